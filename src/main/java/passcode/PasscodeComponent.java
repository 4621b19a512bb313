package passcode;

/** Hilt's generated injector for PasscodeFragment, written by hand; the fragment component implements it. */
public interface PasscodeComponent {
}
