package K0;

/** Turns a task's result into the next task. */
public interface g {
    o_2 f(Object result) throws Exception;
}
