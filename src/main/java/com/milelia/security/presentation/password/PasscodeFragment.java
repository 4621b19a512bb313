/*
 * Shows a passcode entry screen with eight symbol views, a ten-digit keypad, and delete, clear,
 * confirm and back buttons. Hilt support comes from a lazily built FragmentComponentManager: the
 * onAttach overloads wrap the host context and look up the component once, and getContext and
 * onGetLayoutInflater return that wrapped context. onCreateView checks every required view before
 * building the binding. onViewCreated then stores a PasscodeViewModel, gives each digit its index
 * through a listener, records the symbol views, gives the four buttons one listener class with
 * distinct codes, and launches three coroutines tied to the view's lifecycle. The static
 * updateSymbols redraws the symbols and the confirm button for a given length; it needs binding
 * and symbols, which are both set only from onViewCreated until onDestroyView.
 */
package com.milelia.security.presentation.password;

import com.milelia.security.R;
import androidx.viewbinding.ViewBindings;

import app.passcode.PasscodeActionClickListener;

import passcode.PasscodeComponent;

import app.passcode.PasscodeModeLauncher;

import app.passcode.PasscodeDigitClickListener;

import app.passcode.PasscodeFirstCodeLauncher;

import app.passcode.PasscodeSecondCodeLauncher;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.milelia.security.viewmodels.PasscodeViewModel;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


import java.util.List;

import com.milelia.security.databinding.PasscodeBinding;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

@AndroidEntryPoint
public final class PasscodeFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Monitor for the double-checked creation in componentManager; it guards only that single
     * assignment.
     */
    public final Object lock = new Object();
    /**
     * Volatile, so the unlocked first check in componentManager never sees a manager that is only
     * partly built.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    /**
     * Null until the first attach and kept afterwards. onAttach(Activity) refuses an attach from a
     * different activity because this wrapper would otherwise stay bound to the old one.
     */
    public ContextWrapper contextWrapper;
    /**
     * Starts false, so getContext returns null before any attach. It is set together with the
     * wrapper.
     */
    public boolean contextFixDisabled;
    /**
     * Ensures the component is looked up on the first attach only, although both onAttach
     * overloads may run.
     */
    public boolean injected = false;

    /**
     * Set in onCreateView and cleared in onDestroyView. updateSymbols and onViewCreated read it
     * without a null check.
     */
    public PasscodeBinding binding;
    /**
     * Set in onViewCreated and not cleared, so it is null only before the first view is created.
     */
    public PasscodeViewModel viewModel;

    /**
     * Set in onViewCreated to the eight symbol views, binding.symbol1 through binding.symbol8, in
     * that order. updateSymbols relies on this order.
     */
    public List<TextView> symbols;

    // Enables the action view only at length 8 and dims the symbols beyond the entered length.
    public static final void updateSymbols(PasscodeFragment fragment, int size) {
        // Both binding and symbols must be set, so this may only be called while the view exists.
        // The check is exact equality: any size other than 8, including 9, disables the confirm
        // button.
        boolean sizeIs8 = size == 8;
        // Enabled state and opacity both follow sizeIs8, so the button looks dimmed exactly when
        // it is disabled. Size 8 gives enabled with alpha 1; size 5 gives disabled with alpha 0.7.
        fragment.binding.confirmButton.setEnabled(sizeIs8);
        fragment.binding.confirmButton.setAlpha(sizeIs8 ? 1: 0.7F);

        // i counts positions in symbols, from symbol1 at 0 to symbol8 at 7.
        int i = 0;
        float alpha;

        // Example with size 3: positions 0, 1 and 2 get alpha 1.0 and positions 3 to 7 get 0.4. A
        // size of 0 or less dims all eight, and a size of 8 or more lights all eight.
        for (Object s : fragment.symbols) {
            int index = i++;
            // Throws only if the counter wrapped negative, which eight symbols cannot reach.
            if (index < 0) CollectionsKt.throwIndexOverflow();

            // Comparing the zero-based position with size lights exactly the first size symbols.
            alpha = index < size ? 1.0F : 0.4F;
            ((TextView) s).setAlpha(alpha);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so super.getContext() already returns the host context that
        // the wrapper wraps.
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the generated component is not a
            // PasscodeComponent, and getClass below throws if it is null.
            PasscodeComponent component = (PasscodeComponent) generatedComponent();
            PasscodeFragment fragment = (PasscodeFragment) UnsafeCasts.unsafeCast(this);
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Allows the attach only if no wrapper exists yet or the existing wrapper's activity is
        // this one; otherwise it fails with IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            PasscodeComponent component = (PasscodeComponent) generatedComponent();
            PasscodeFragment fragment = (PasscodeFragment) UnsafeCasts.unsafeCast(this);
            component.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // componentManager creates the manager on first use; this method then returns the
        // manager's component.
        return componentManager().generatedComponent();
    }

    /**
     * Lazily creates the component manager for this Fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The first check avoids locking once the manager exists. The second check, under the
        // lock, keeps two racing threads from each creating a manager.
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Wraps the base context once and remembers whether the getContext() fix is disabled.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Done once: later calls see a non-null wrapper and change nothing, including
            // contextFixDisabled.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached with the fix enabled this returns null. With the fix disabled, it keeps
        // returning the wrapper from the last attach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        // Creates the wrapper if getContext is reached before any onAttach has built it, as long
        // as a host context exists.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so new ViewModelProvider(this) in onViewCreated
        // builds PasscodeViewModel through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Binds the layout's views; fails with the id of the first required view that is missing.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // attachToRoot is false: the container is used only for layout parameters, and the
        // fragment adds the returned view.
        View view = inflater.inflate(R.layout.fragment_passcode, container, false);
        // missingId moves forward before each lookup, so the exception names the first absent
        // view. For example, if button and symbol1 to symbol4 exist but symbol5 is absent, the
        // chain stops with missingId at R.id.symbol5.
        int missingId = R.id.button;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.button);
        if (constraintLayout != null) {
            missingId = R.id.symbol1;
            // The local names are shifted by one from the ids: symbol0 holds R.id.symbol1 and
            // symbol7 holds R.id.symbol8.
            TextView symbol0 = (TextView) ViewBindings.findChildViewById(view, R.id.symbol1);
            if (symbol0 != null) {
                missingId = R.id.symbol2;
                TextView symbol1 = (TextView) ViewBindings.findChildViewById(view, R.id.symbol2);
                if (symbol1 != null) {
                    missingId = R.id.symbol3;
                    TextView symbol2 = (TextView) ViewBindings.findChildViewById(view, R.id.symbol3);
                    if (symbol2 != null) {
                        missingId = R.id.symbol4;
                        TextView symbol3 = (TextView) ViewBindings.findChildViewById(view, R.id.symbol4);
                        if (symbol3 != null) {
                            missingId = R.id.symbol5;
                            TextView symbol4 = (TextView) ViewBindings.findChildViewById(view, R.id.symbol5);
                            if (symbol4 != null) {
                                missingId = R.id.symbol6;
                                TextView symbol5 = (TextView) ViewBindings.findChildViewById(view, R.id.symbol6);
                                if (symbol5 != null) {
                                    missingId = R.id.symbol7;
                                    TextView symbol6 = (TextView) ViewBindings.findChildViewById(view, R.id.symbol7);
                                    if (symbol6 != null) {
                                        missingId = R.id.symbol8;
                                        TextView symbol7 = (TextView) ViewBindings.findChildViewById(view, R.id.symbol8);
                                        if (symbol7 != null) {
                                            missingId = R.id.clear;
                                            // The clear view is a FrameLayout, while the delete
                                            // view found further down is a LinearLayout; each cast
                                            // throws ClassCastException if the layout uses another
                                            // type.
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.clear);
                                            if (frameLayout != null) {
                                                missingId = R.id.digit0;
                                                FrameLayout frame0 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit0);
                                                if (frame0 != null) {
                                                    missingId = R.id.digit1;
                                                    FrameLayout frame1 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit1);
                                                    if (frame1 != null) {
                                                        missingId = R.id.digit2;
                                                        FrameLayout frame2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit2);
                                                        if (frame2 != null) {
                                                            missingId = R.id.digit3;
                                                            FrameLayout frame3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.digit3);
                                                            if (frame3 != null) {
                                                                missingId = R.id.digit4;
                                                                FrameLayout frame4 = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.digit4);
                                                                if (frame4 != null) {
                                                                    missingId = R.id.digit5;
                                                                    FrameLayout frame5 = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                            R.id.digit5);
                                                                    if (frame5 != null) {
                                                                        missingId = R.id.digit6;
                                                                        FrameLayout frame6 = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                R.id.digit6);
                                                                        if (frame6 != null) {
                                                                            missingId = R.id.digit7;
                                                                            FrameLayout frame7 = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                    R.id.digit7);
                                                                            if (frame7 != null) {
                                                                                missingId = R.id.digit8;
                                                                                FrameLayout frame8 = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                        R.id.digit8);
                                                                                if (frame8 != null) {
                                                                                    missingId = R.id.digit9;
                                                                                    FrameLayout frame9 = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                                            R.id.digit9);
                                                                                    if (frame9 != null) {
                                                                                        missingId = R.id.delete;
                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                                                R.id.delete);
                                                                                        if (linearLayout != null) {
                                                                                            missingId = R.id.guideline_start;
                                                                                            // The guidelines, icon, header image, keypad,
                                                                                            // toolbar, hint text and toolbar title are checked
                                                                                            // for presence only and are not kept in the binding.
                                                                                            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start) != null) {
                                                                                                missingId = R.id.guideline_end;
                                                                                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end) != null) {
                                                                                                missingId = R.id.icon;
                                                                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon) != null) {
                                                                                                missingId = R.id.back;
                                                                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.back);
                                                                                                if (imageView != null) {
                                                                                                missingId = R.id.header_image;
                                                                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.header_image) != null) {
                                                                                                missingId = R.id.keypad;
                                                                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.keypad)
                                                                                                        != null) {
                                                                                                missingId = R.id.toolbar;
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar)
                                                                                                        != null) {
                                                                                                missingId = R.id.title_text;
                                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        R.id.title_text);
                                                                                                if (textView != null) {
                                                                                                missingId = R.id.hint_text;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.hint_text) != null) {
                                                                                                missingId = R.id.toolbar_title;
                                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.toolbar_title) != null) {
                                                                                                // Throws ClassCastException if the layout root is
                                                                                                // not a ConstraintLayout.
                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                // Argument order: the R.id.button layout, the eight
                                                                                                // symbol views, the clear frame, the ten digit
                                                                                                // frames in order, the delete layout, the back image
                                                                                                // view and the title text view.
                                                                                                binding = new PasscodeBinding(root,
                                                                                                        constraintLayout, symbol0, symbol1, symbol2, symbol3,
                                                                                                        symbol4, symbol5, symbol6, symbol7, frameLayout,
                                                                                                        frame0, frame1, frame2, frame3,
                                                                                                        frame4, frame5, frame6, frame7,
                                                                                                        frame8, frame9, linearLayout, imageView,
                                                                                                        textView);
                                                                                                return root;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the id's
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed views. Calling updateSymbols after this throws
        // NullPointerException until a new view is created.
        binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt-wrapped context, and onCreateView receives this
        // cloned inflater.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept in a field, so code given this fragment can reach it through viewModel. It is
        // scoped to the fragment, so the same instance survives view recreation.
        viewModel = new ViewModelProvider(this).get(PasscodeViewModel.class);

        // Array order fixes the index each digit listener receives: binding.digit0 gets 0 and
        // binding.digit9 gets 9.
        FrameLayout[] btns = new FrameLayout[]{
                binding.digit0,
                binding.digit1,
                binding.digit2,
                binding.digit3,
                binding.digit4,
                binding.digit5,
                binding.digit6,
                binding.digit7,
                binding.digit8,
                binding.digit9
        };

        // Listed from symbol1 to symbol8, the order in which updateSymbols maps views to positions
        // 0 to 7.
        List<TextView> tvs = CollectionsKt.listOf(new TextView[]{

                binding.symbol1,
                binding.symbol2,
                binding.symbol3,
                binding.symbol4,
                binding.symbol5,
                binding.symbol6,
                binding.symbol7,
                binding.symbol8
        });

        // Counter for the digit loop; the frame at position k receives index k.
        int i = 0;

        for (Object fl : CollectionsKt.listOf(btns)) {
            final int index = i++;
            // Throws only if the counter wrapped negative, which ten frames cannot reach. Each
            // frame then gets its own PasscodeDigitClickListener holding this fragment and its
            // index.
            if (index < 0) CollectionsKt.throwIndexOverflow();

            ((FrameLayout) fl).setOnClickListener(new PasscodeDigitClickListener(this, index));
        }

        // Assigned before the coroutines are launched, so a launched block that calls
        // updateSymbols finds the list set. It is replaced with the new views on every
        // onViewCreated.
        symbols = tvs;
        // Delete, clear, confirm and back share PasscodeActionClickListener and differ only in the
        // code passed with this fragment: 0, 1, 2 and 3 in that order.
        binding.deleteButton.setOnClickListener(new PasscodeActionClickListener(this, 0));
        binding.clearButton.setOnClickListener(new PasscodeActionClickListener(this, 1));
        // Until updateSymbols runs, the confirm button keeps whatever enabled state the layout
        // gives it, because setEnabled is called only there.
        binding.confirmButton.setOnClickListener(new PasscodeActionClickListener(this, 2));

        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The view owner's lifecycleScope is cancelled when the view is destroyed, so these
        // coroutines stop with the view and are launched again each time it is recreated.
        final CoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
        // EmptyCoroutineContext adds nothing to the scope's context, and CoroutineStart.DEFAULT
        // schedules the block right away. The returned Job is not kept, so only the scope cancels
        // it.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasscodeFirstCodeLauncher(this, null));

        final LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final CoroutineScope coroutineScope2 = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2);
        // The second coroutine runs independently of the first; neither waits for the other, and
        // both end with the same view lifecycle.
        BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasscodeSecondCodeLauncher(this, null));

        final LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        final CoroutineScope coroutineScope3 = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner3);
        // The third coroutine is likewise independent and shares the same view-lifecycle
        // cancellation.
        BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasscodeModeLauncher(this, null));

        // The back image view uses code 3 of the shared action listener, and it is wired last,
        // after the three coroutines are launched.
        binding.backButton.setOnClickListener(new PasscodeActionClickListener(this, 3));
    }
}
