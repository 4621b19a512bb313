package com.milelia.security.viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * The receiver/transmitter chooser's view model (fragment-scoped). It remembers the option the
 * user last picked (0 receive, 1 transmit), which the option listeners set before asking for the
 * permission.
 */
public final class MainViewModel extends ViewModel {
    /** -1 until an option is picked. */
    public int selectedOption = -1;

    public MainViewModel() {
    }
}
