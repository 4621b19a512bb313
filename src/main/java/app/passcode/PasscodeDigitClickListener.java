package app.passcode;

import android.view.View;

import app.collections.ListOps;
import app.errors.CameraException;
import kotlin.jvm.internal.Intrinsics;
import app.model.PasscodeStep;

import com.milelia.security.presentation.password.PasscodeFragment;
import com.milelia.security.viewmodels.PasscodeViewModel;

import java.util.Collection;
import java.util.List;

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
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        int ordinal = ((PasscodeStep) ((kotlinx.coroutines.flow.h_2) viewModel.mode.g_2).getValue()).ordinal();
        int digit = this.digit;
        // Append the digit to the code of the current step while it has fewer than 8 digits
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new CameraException();
            }
            PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            kotlinx.coroutines.flow.j_2 secondCode = (kotlinx.coroutines.flow.j_2) currentViewModel.store.secondCode;
            if (((List) secondCode.getValue()).size() != 8) {
                secondCode.f(ListOps.plus((Collection) secondCode.getValue(), digit));
            }
        } else {
            PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            kotlinx.coroutines.flow.j_2 firstCode = (kotlinx.coroutines.flow.j_2) currentViewModel.store.firstCode;
            if (((List) firstCode.getValue()).size() != 8) {
                firstCode.f(ListOps.plus((Collection) firstCode.getValue(), digit));
            }
        }
    }
}
