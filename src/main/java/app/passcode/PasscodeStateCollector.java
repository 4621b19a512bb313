/*
 * Reacts to values emitted by the passcode flows and keeps the fragment's display in step with
 * them. The kind field decides how emit reads its value. Kinds 0 and 1 expect a list of digits and
 * pass its size to PasscodeFragment.updateSymbols, but only while the view model is at
 * SELECT_TEMP_CODE or SELECT_MAIN_CODE respectively. Any other kind expects a PasscodeStep and
 * sets the screen title. emit never suspends and always returns Unit.INSTANCE once the UI work is
 * done.
 */
package app.passcode;

import com.milelia.security.R;

import com.milelia.security.databinding.PasscodeBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import app.model.PasscodeStep;

import com.milelia.security.presentation.password.PasscodeFragment;
import com.milelia.security.viewmodels.PasscodeViewModel;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

public final class PasscodeStateCollector implements FlowCollector {
    public final int kind;
    public final PasscodeFragment fragment;

    public PasscodeStateCollector(PasscodeFragment passcodeFragment, int kind) {
        this.kind = kind;
        this.fragment = passcodeFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int kind = this.kind;
        PasscodeFragment passcodeFragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    List list = (List) obj;
                    PasscodeViewModel viewModel = passcodeFragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // A list emitted while the view model is at another step is ignored, so only
                    // the code of the active step drives the symbols.
                    if (viewModel.mode.getValue() == PasscodeStep.SELECT_TEMP_CODE) {
                        Intrinsics.checkNotNullParameter("temp code " + list, "message");
                        PasscodeFragment.updateSymbols(passcodeFragment, list.size());
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List list = (List) obj;
                    PasscodeViewModel viewModel = passcodeFragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (viewModel.mode.getValue() == PasscodeStep.SELECT_MAIN_CODE) {
                        Intrinsics.checkNotNullParameter("main code " + list, "message");
                        PasscodeFragment.updateSymbols(passcodeFragment, list.size());
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Update the title for the new step
                    int ordinal = ((PasscodeStep) obj).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        PasscodeViewModel viewModel = passcodeFragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Entering the confirm step redraws the symbols at once from the count in
                        // viewModel.secondCode, because the list branches redraw only when a list
                        // is emitted. The ordinal 0 branch leaves the symbols as they are.
                        PasscodeFragment.updateSymbols(passcodeFragment, viewModel.secondCode.getValue().size());
                        PasscodeBinding binding = passcodeFragment.binding;
                        // checkNotNull throws NullPointerException if binding is null, so this
                        // branch must only run while the fragment's binding is set.
                        Intrinsics.checkNotNull(binding);
                        binding.title.setText(passcodeFragment.getString(R.string.passcode_confirm_title));
                    } else {
                        Intrinsics.checkNotNull(passcodeFragment.binding);
                        PasscodeBinding binding = passcodeFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.title.setText(passcodeFragment.getString(R.string.passcode_new_title));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
