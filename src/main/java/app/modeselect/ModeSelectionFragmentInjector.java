package app.modeselect;

/** Hilt's generated injector for ModeSelectionFragment, written by hand; the fragment component implements it. */
public interface ModeSelectionFragmentInjector {
}
