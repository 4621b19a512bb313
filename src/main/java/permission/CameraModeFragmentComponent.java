package permission;

/** Hilt's generated injector for CameraModeFragment, written by hand; the fragment component implements it. */
public interface CameraModeFragmentComponent {
}
