/*
 * Appends one fixed digit to the passcode being entered when its key is pressed. Each instance
 * holds the fragment and the digit it adds. onClick reads the mode ordinal from the fragment's
 * view model and picks the store's firstCode for ordinal 0 or secondCode for ordinal 1. Any other
 * ordinal throws NoWhenBranchMatchedException.
 */
package app.passcode;

import android.view.View;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.milelia.security.presentation.password.PasscodeFragment;
import com.milelia.security.viewmodels.PasscodeViewModel;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PasscodeDigitClickListener implements View.OnClickListener {
    public final PasscodeFragment fragment;
    public final int digit;

    public PasscodeDigitClickListener(PasscodeFragment passcodeFragment, int digit) {
        this.fragment = passcodeFragment;
        this.digit = digit;
    }

    @Override
    public final void onClick(View view) {
        PasscodeFragment passcodeFragment = this.fragment;
        PasscodeViewModel viewModel = passcodeFragment.viewModel;
        // Reading viewModel before the fragment assigns it throws
        // UninitializedPropertyAccessException.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        int ordinal = viewModel.mode.getValue().ordinal();
        int digit = this.digit;
        // Append the digit to the code of the current step while it has fewer than 8 digits
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            MutableStateFlow<List<Integer>> secondCode = currentViewModel.store.secondCode;
            // Codes grow by one digit per press from empty, so the check caps them at eight. At
            // size 7 a press makes size 8, and every later press is ignored until a digit is
            // removed or the code is cleared.
            if (secondCode.getValue().size() != 8) {
                // plus builds a new list instead of changing the old one, so the MutableStateFlow
                // receives a different value and emits it.
                secondCode.setValue(CollectionsKt.plus(secondCode.getValue(), digit));
            }
        } else {
            PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            MutableStateFlow<List<Integer>> firstCode = currentViewModel.store.firstCode;
            if (firstCode.getValue().size() != 8) {
                firstCode.setValue(CollectionsKt.plus(firstCode.getValue(), digit));
            }
        }
    }
}
