/*
 * Handles the non-digit buttons of the passcode screen, with each instance bound to one
 * PasscodeFragment and one action code that onClick switches on. Actions 0 and 1 remove the last
 * digit or the whole code. Each acts on firstCode or secondCode in the view model's store, chosen
 * by the ordinal of the current mode. Action 2 either sets the store's mode to SELECT_MAIN_CODE
 * or, at the other step, compares both codes and saves a hash on a full eight-digit match. Any
 * other action only navigates up.
 */
package app.passcode;

import com.milelia.security.R;

import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;
import app.data.PasscodeStore;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.model.PasscodeStep;

import com.milelia.security.presentation.password.PasscodeFragment;
import com.milelia.security.viewmodels.PasscodeViewModel;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PasscodeActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 deletes one digit, 1 clears, 2 confirms, and every other value
     * navigates up.
     */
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
                    // viewModel is a late-initialized property, so reading it before the fragment
                    // assigns it makes Kotlin's helper throw UninitializedPropertyAccessException;
                    // the following throw is never reached.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Mode ordinal 0 edits firstCode and ordinal 1 edits secondCode, and any other
                    // ordinal throws NoWhenBranchMatchedException; the same split recurs in the
                    // other two actions.
                    int ordinal = viewModel.mode.getValue().ordinal();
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
                        // The empty check skips the update when no digit is entered. Otherwise
                        // dropLast yields a list one shorter, e.g. [4, 7, 1] becomes [4, 7], and
                        // assigning it to the MutableStateFlow publishes it to collectors.
                        if (!secondCode.getValue().isEmpty()) {
                            secondCode.setValue(CollectionsKt.dropLast(secondCode.getValue(), 1));
                        }
                    } else {
                        PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        MutableStateFlow<List<Integer>> firstCode = currentViewModel.store.firstCode;
                        if (!firstCode.getValue().isEmpty()) {
                            firstCode.setValue(CollectionsKt.dropLast(firstCode.getValue(), 1));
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
                    int ordinal = viewModel.mode.getValue().ordinal();
                    // One empty list is assigned to whichever code the mode ordinal selects, so
                    // clearing never touches the other step's code.
                    List empty = CollectionsKt.emptyList();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        currentViewModel.store.secondCode.setValue(empty);
                    } else {
                        PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        currentViewModel.store.firstCode.setValue(empty);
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
                    int ordinal = viewModel.mode.getValue().ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        PasscodeStore store = currentViewModel.store;
                        // Both codes come from the same store at the moment of the click, so the
                        // match is judged on what is currently entered.
                        List firstValue = store.firstCode.getValue();
                        List secondValue = store.secondCode.getValue();
                        // Save the passcode only when both entries match and are complete
                        if (Intrinsics.areEqual(firstValue, secondValue) && secondValue.size() == 8) {
                            // The digits are joined with no separator, prefix, postfix or limit,
                            // so [1,2,3,4,5,6,7,8] becomes "12345678". Only the result of
                            // PasscodeViewModel.hashPasscode is stored under "sp_passcode", and
                            // apply writes the preferences edit without blocking the click.
                            store.preferences.edit()
                                    .putString("sp_passcode", PasscodeViewModel.hashPasscode(CollectionsKt.joinToString(secondValue, "", "", "", -1, "...", null))).apply();
                            Toast.makeText(passcodeFragment.requireContext(), passcodeFragment.getString(R.string.passcode_saved), Toast.LENGTH_SHORT).show();
                            // After a save the screen is left. On a mismatch or a code shorter
                            // than eight digits, only a toast is shown and both codes stay as they
                            // are, so the user can correct them.
                            NavHostFragment.findNavController(passcodeFragment).navigateUp();
                        } else {
                            Toast.makeText(passcodeFragment.requireContext(), passcodeFragment.getString(R.string.passcode_mismatch), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        PasscodeViewModel currentViewModel = passcodeFragment.viewModel;
                        if (currentViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        PasscodeStore store = currentViewModel.store;
                        store.getClass();
                        // At ordinal 0 confirming checks neither the length nor the content of the
                        // code; it only moves the store's mode to SELECT_MAIN_CODE.
                        PasscodeStep step = PasscodeStep.SELECT_MAIN_CODE;
                        store.mode.setValue(step);
                    }
                    break;
                }
            default:
                // Every action value other than 0, 1 and 2 ends here and leaves the passcode
                // screen.
                NavHostFragment.findNavController(passcodeFragment).navigateUp();
                break;
        }
    }
}
