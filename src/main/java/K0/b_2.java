package K0;

/** Turns a completed task into a value, or into the next task. */
public interface b_2 {
    Object i(h_2 task) throws Exception;
}
