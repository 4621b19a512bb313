package app.modeselect;

/** The mode carousel's host: the arrows on its pages move the carousel one page back or on. */
public interface OnModeNavigationListener {
    void onPreviousClicked();

    void onNextClicked();
}
