package K0;

/** Thrown when the result of a failed task is read; the cause is the task's exception. */
public final class f_2 extends RuntimeException {
    public f_2(Throwable cause) {
        super(cause);
    }
}
