package K0;

/**
 * Completes d from the task that continuation c returned: its result, failure or cancellation.
 */
public final class k_2 implements c_2, d_2, e_2 {
    public final b_2 c;
    public final o_2 d;

    public k_2(b_2 continuation, o_2 result) {
        this.c = continuation;
        this.d = result;
    }

    @Override
    public void a() {
        d.k();
    }

    @Override
    public void c(Exception exception) {
        d.i(exception);
    }

    @Override
    public void onSuccess(Object result) {
        d.j(result);
    }
}
