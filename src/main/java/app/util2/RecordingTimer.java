package app.util2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The elapsed-time timer under the name a recording screen gives it; see ListenerHolder. */
public class RecordingTimer extends ListenerHolder {
    public RecordingTimer() {
    }

    public RecordingTimer(Function1<? super String, Unit> listener) {
        super(listener);
    }
}
