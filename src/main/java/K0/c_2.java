package K0;

/** Told when a task is canceled. */
public interface c_2 {
    void a();
}
