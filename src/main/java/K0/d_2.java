package K0;

/** Told the exception a task failed with. */
public interface d_2 {
    void c(Exception exception);
}
