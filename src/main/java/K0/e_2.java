package K0;

/** Told the result a task succeeded with. */
public interface e_2 {
    void onSuccess(Object result);
}
