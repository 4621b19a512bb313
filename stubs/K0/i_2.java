// Stand-in for Google Play services Tasks (com.google.android.gms.tasks, served by no registry here),
// under the names the copied task code calls; only the members it calls.
package K0;

/** The executors tasks use. b runs each listener at once on the completing thread. */
public final class i_2 {
    public static final D0.c_2 b = new D0.c_2();

    private i_2() {
    }
}
