package app.common;

import java.util.Collections;
import java.util.List;

/** Argument checks and small collection helpers of the copied library internals. */
public class Checks {
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** An unmodifiable view of the list. */
    public static <T> List<T> fromList(List<T> list) {
        return Collections.unmodifiableList(list);
    }
}
