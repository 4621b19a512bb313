package app.passcode;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.collections.ListOps;
import app.collections.MediaState;
import app.data.OnboardingBinding;
import app.errors.CameraException;
import kotlin.jvm.internal.Intrinsics;
import app.model.PasscodeStep;
import app.navigation.ViewFinder;

import com.milelia.security.presentation.password.PasscodeFragment;
import com.milelia.security.viewmodels.PasscodeViewModel;

import java.util.Collection;
import java.util.List;

public final class PasscodeActionClickListener implements View.OnClickListener {
    public final int action;
    public final PasscodeFragment fragment;

    public PasscodeActionClickListener(PasscodeFragment passcodeFragment, int action) {
        this.action = action;
        this.fragment = passcodeFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PasscodeFragment passcodeFragment = this.fragment;
        switch (action) {
            case 0:
                {
                    // Remove the last digit of the current step's code
                    PasscodeViewModel viewModel = passcodeFragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    int ordinal = ((PasscodeStep) ((kotlinx.coroutines.flow.h_2) viewModel.mode.g_2).getValue()).ordinal();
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
                        if (!((Collection) secondCode.getValue()).isEmpty()) {
                            secondCode.f(ListOps.withoutLast((List) secondCode.getValue()));
                        }
                    } else {
                        PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        kotlinx.coroutines.flow.j_2 firstCode = (kotlinx.coroutines.flow.j_2) currentViewModel.store.firstCode;
                        if (!((Collection) firstCode.getValue()).isEmpty()) {
                            firstCode.f(ListOps.withoutLast((List) firstCode.getValue()));
                        }
                    }
                    break;
                }
            case 1:
                {
                    // Clear the current step's code
                    PasscodeViewModel viewModel = passcodeFragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    int ordinal = ((PasscodeStep) ((kotlinx.coroutines.flow.h_2) viewModel.mode.g_2).getValue()).ordinal();
                    MediaState empty = MediaState.EMPTY;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new CameraException();
                        }
                        PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        ((kotlinx.coroutines.flow.j_2) currentViewModel.store.secondCode).f(empty);
                    } else {
                        PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        ((kotlinx.coroutines.flow.j_2) currentViewModel.store.firstCode).f(empty);
                    }
                    break;
                }
            case 2:
                {
                    PasscodeViewModel viewModel = passcodeFragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    int ordinal = ((PasscodeStep) ((kotlinx.coroutines.flow.h_2) viewModel.mode.g_2).getValue()).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new CameraException();
                        }
                        PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        OnboardingBinding store = currentViewModel.store;
                        List firstValue = (List) ((kotlinx.coroutines.flow.j_2) store.firstCode).getValue();
                        List secondValue = (List) ((kotlinx.coroutines.flow.j_2) store.secondCode).getValue();
                        // Save the passcode only when both entries match and are complete
                        if (Intrinsics.areEqual(firstValue, secondValue) && secondValue.size() == 8) {
                            ((SharedPreferences) store.preferences).edit()
                                    .putString("sp_passcode", ListOps.joinToString(secondValue, "", null, null, null, 62)).apply();
                            Toast.makeText(passcodeFragment.requireContext(), passcodeFragment.getString(2132017328), 0).show();
                            ViewFinder.find(passcodeFragment).navigateBack();
                        } else {
                            Toast.makeText(passcodeFragment.requireContext(), passcodeFragment.getString(2132017253), 0).show();
                        }
                    } else {
                        PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        OnboardingBinding store = currentViewModel.store;
                        store.getClass();
                        PasscodeStep step = PasscodeStep.SELECT_MAIN_CODE;
                        ((kotlinx.coroutines.flow.j_2) store.mode).f(step);
                    }
                    break;
                }
            default:
                ViewFinder.find(passcodeFragment).navigateBack();
                break;
        }
    }
}
