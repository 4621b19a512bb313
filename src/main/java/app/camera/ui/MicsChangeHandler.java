/*
 * Adds nothing to MicsUpdateAction; all four arguments pass through, so kind 0 or 1 still selects
 * which screen's label is set.
 */
package app.camera.ui;

import androidx.fragment.app.Fragment;

import adapters.ItemListAdapter;

import com.milelia.security.viewmodels.MicsViewModel;

/** The camera screen's name for MicsUpdateAction. */
public final class MicsChangeHandler extends MicsUpdateAction {
    public MicsChangeHandler(MicsViewModel viewModel, Fragment host, ItemListAdapter adapter, int kind) {
        super(viewModel, host, adapter, kind);
    }
}
