package K0;

/** The executors tasks use. b runs each listener at once on the completing thread. */
public final class i_2 {
    public static final D0.c_2 b = new D0.c_2();

    private i_2() {
    }
}
