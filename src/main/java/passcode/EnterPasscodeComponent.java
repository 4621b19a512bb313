package passcode;

/** Hilt's generated injector for EnterPasscodeFragment, written by hand; the fragment component implements it. */
public interface EnterPasscodeComponent {
}
