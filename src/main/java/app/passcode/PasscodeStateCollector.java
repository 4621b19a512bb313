package app.passcode;

import app.base.Unit;
import app.coroutines.ContinuationCallback;
import app.databinding.PasscodeBinding;
import app.errors.CameraException;
import kotlin.jvm.internal.Intrinsics;
import app.model.PasscodeStep;

import com.milelia.security.presentation.password.PasscodeFragment;
import com.milelia.security.viewmodels.PasscodeViewModel;

import java.util.List;

public final class PasscodeStateCollector implements kotlinx.coroutines.flow.a_2 {
    public final int kind;
    public final PasscodeFragment fragment;

    public PasscodeStateCollector(PasscodeFragment passcodeFragment, int kind) {
        this.kind = kind;
        this.fragment = passcodeFragment;
    }

    @Override
    public final Object k(Object obj, ContinuationCallback continuationCallback) {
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
                    if (((kotlinx.coroutines.flow.h_2) viewModel.mode.g_2).getValue() == PasscodeStep.SELECT_TEMP_CODE) {
                        Intrinsics.checkNotNullParameter("temp code " + list, "message");
                        PasscodeFragment.showCodeLength(passcodeFragment, list.size());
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
                    if (((kotlinx.coroutines.flow.h_2) viewModel.mode.g_2).getValue() == PasscodeStep.SELECT_MAIN_CODE) {
                        Intrinsics.checkNotNullParameter("main code " + list, "message");
                        PasscodeFragment.showCodeLength(passcodeFragment, list.size());
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Update the title for the new step
                    int ordinal = ((PasscodeStep) obj).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new CameraException();
                        }
                        PasscodeViewModel viewModel = passcodeFragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        PasscodeFragment.showCodeLength(passcodeFragment, ((List) ((kotlinx.coroutines.flow.h_2) viewModel.secondCode.g_2).getValue()).size());
                        PasscodeBinding binding = passcodeFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        String string = passcodeFragment.getString(2132017199);
                        binding.title.setText(string);
                    } else {
                        Intrinsics.checkNotNull(passcodeFragment.binding);
                        PasscodeBinding binding = passcodeFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        String string = passcodeFragment.getString(2132017200);
                        binding.title.setText(string);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
