/*
 * Builds a pairing screen with eight single-character code fields, a GIF loaded into a framed
 * image, a mode-selection panel and a header, and keeps the typed code in the static
 * BaseFragment.enteredCode so it outlives the view. onCreateView inflates the layout, checks that
 * every required child view exists, and throws with the missing view's resource name if one does
 * not. onViewCreated then collects the eight fields into codeFields in code_1 to code_8 order,
 * refills them from a saved eight-character code, and gives each field a filter, a text watcher
 * and a key listener. hideKeyboard and saveEnteredCode read codeFields, so they only work after
 * onViewCreated and before onDestroyView, which nulls both the binding and the list.
 */
package com.milelia.security.presentation.camera.mode.pair;

import androidx.viewbinding.ViewBindings;

import app.common.SystemServices;

import app.camera.coroutines.BackspaceKeyListener;
import app.camera.coroutines.CodeFieldWatcher;
import app.camera.coroutines.EditTextToStringFunction;
import app.camera.coroutines.PrepareReceiverClickListener;
import app.camera.coroutines.RoomJoinClickListener;
import app.camera.coroutines.UpperCaseInputFilter;

import app.installation.HeaderContainerBinding;

import util.BaseFragment;

import kotlin.collections.CollectionsKt;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.milelia.security.R;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.ListIterator;

import com.milelia.security.databinding.ModeItemBinding;
import com.milelia.security.databinding.ReceiverPairingBinding;

public final class PrepareReceiverFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through
     * Intrinsics.checkNotNull, so touching it outside that window fails at once.
     */
    public ReceiverPairingBinding binding;
    /**
     * The eight code fields in code_1 to code_8 order, so list index i pairs with character i of
     * enteredCode. Null before onViewCreated and after onDestroyView, and every reader throws
     * UninitializedPropertyAccessException in that state.
     */
    public List<EditText> codeFields;

    /**
     * Looks up the focused code field and passes its window token to the input method manager. If
     * no field has focus, it passes a null token. If the service lookup returns null, nothing is
     * done.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = SystemServices.requireService(requireContext(), InputMethodManager.class);
        List list = this.codeFields;
        IBinder currentFocus = null;
        if (list == null) {
            // throwUninitializedPropertyAccessException always throws, so the list = null
            // assignment after it is never reached. The same pattern appears at each codeFields
            // read below.
            Intrinsics.throwUninitializedPropertyAccessException("codeFields");
            list = null;
        }
        // Find the last code field that currently has focus
        ListIterator it = list.listIterator(list.size());
        Object obj;
        // The iterator starts past the last element and walks backwards. The loop ends with obj
        // set to the first focused field met from the end, or with obj null once all eight have
        // been checked.
        while (true) {
            if (!it.hasPrevious()) {
                obj = null;
                break;
            }
            obj = it.previous();
            EditText field = (EditText) obj;
            if (field.isFocused()) {
                break;
            }
        }
        EditText focusedField = (EditText) obj;
        if (imm != null) {
            if (focusedField != null) {
                // The token is only taken from a focused field. Otherwise currentFocus keeps its
                // initial null.
                currentFocus = focusedField.getWindowToken();
            }
            imm.hideSoftInputFromWindow(currentFocus, 0);
        }
    }

    /**
     * Stores the current code in the shared static so onViewCreated can restore it after the view
     * is rebuilt. Each field is mapped through EditTextToStringFunction(0), and the results are
     * concatenated with no separator, prefix or postfix. The limit of -1 means no truncation, so
     * the "..." marker is never appended. Example: mappings A, B, C, D, E, F, G, H give
     * "ABCDEFGH". A mapping that yields empty strings gives a shorter result, which the
     * exact-length check in onViewCreated then ignores.
     */
    public final void saveEnteredCode() {
        List list = this.codeFields;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("codeFields");
            list = null;
        }
        BaseFragment.enteredCode = CollectionsKt.joinToString(list, "", "", "", -1, "...", new EditTextToStringFunction(0));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.receiver_pairing, container, false);
        int id = R.id.header_container;
        // The header is a nested layout, so its own children are looked up inside it rather than
        // in the whole inflated tree.
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.header_container);
        if (findChildViewById != null) {
            // The two guidelines, the home button and the subtitle are only checked for presence.
            // They are not handed to any binding.
            if (((Guideline) ViewBindings.findChildViewById(findChildViewById, R.id.guideline_bottom)) != null) {
                if (((Guideline) ViewBindings.findChildViewById(findChildViewById, R.id.guideline_top)) != null) {
                    if (((ImageView) ViewBindings.findChildViewById(findChildViewById, R.id.home_button)) != null) {
                        if (((TextView) ViewBindings.findChildViewById(findChildViewById, R.id.tv_subtitle)) != null) {
                            id = R.id.tv_title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(findChildViewById, R.id.tv_title);
                            if (textView != null) {
                                // Only the header root and its title view are kept from the
                                // header.
                                HeaderContainerBinding headerContainer = new HeaderContainerBinding((ConstraintLayout) findChildViewById, 28, textView);
                                int inputContainerId = R.id.inputContainer;
                                // The input container is only checked for presence. Its id is
                                // assigned in the else branch, because id still names the header
                                // title at this point.
                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.inputContainer)) != null) {
                                    id = R.id.receiver_pairing_screen_editText_code_1;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.receiver_pairing_screen_editText_code_1);
                                    if (editText != null) {
                                        id = R.id.receiver_pairing_screen_editText_code_2;
                                        EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.receiver_pairing_screen_editText_code_2);
                                        if (editText2 != null) {
                                            id = R.id.receiver_pairing_screen_editText_code_3;
                                            EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, R.id.receiver_pairing_screen_editText_code_3);
                                            if (editText3 != null) {
                                                id = R.id.receiver_pairing_screen_editText_code_4;
                                                EditText editText4 = (EditText) ViewBindings.findChildViewById(inflate, R.id.receiver_pairing_screen_editText_code_4);
                                                if (editText4 != null) {
                                                    id = R.id.receiver_pairing_screen_editText_code_5;
                                                    EditText editText5 = (EditText) ViewBindings.findChildViewById(inflate, R.id.receiver_pairing_screen_editText_code_5);
                                                    if (editText5 != null) {
                                                        id = R.id.receiver_pairing_screen_editText_code_6;
                                                        EditText editText6 = (EditText) ViewBindings.findChildViewById(inflate, R.id.receiver_pairing_screen_editText_code_6);
                                                        if (editText6 != null) {
                                                            id = R.id.receiver_pairing_screen_editText_code_7;
                                                            EditText editText7 = (EditText) ViewBindings.findChildViewById(inflate, R.id.receiver_pairing_screen_editText_code_7);
                                                            if (editText7 != null) {
                                                                id = R.id.receiver_pairing_screen_editText_code_8;
                                                                EditText editText8 = (EditText) ViewBindings.findChildViewById(inflate, R.id.receiver_pairing_screen_editText_code_8);
                                                                if (editText8 != null) {
                                                                    id = R.id.receiver_pairing_screen_gifImage_qr_1;
                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.receiver_pairing_screen_gifImage_qr_1);
                                                                    if (imageView != null) {
                                                                        id = R.id.receiver_pairing_screen_imageButton_back;
                                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.receiver_pairing_screen_imageButton_back);
                                                                        if (imageView2 != null) {
                                                                            id = R.id.receiver_pairing_screen_imageButton_skip;
                                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.receiver_pairing_screen_imageButton_skip);
                                                                            if (imageView3 != null) {
                                                                                id = R.id.receiver_pairing_screen_materialCardView_gifImage_qr_1;
                                                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.receiver_pairing_screen_materialCardView_gifImage_qr_1);
                                                                                if (frameLayout != null) {
                                                                                    id = R.id.receiver_pairing_screen_selectedModeServiceLayout_preparation_screen_mode_selection_view;
                                                                                    View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.receiver_pairing_screen_selectedModeServiceLayout_preparation_screen_mode_selection_view);
                                                                                    if (findChildViewById2 != null) {
                                                                                        // The mode-selection view gets its own
                                                                                        // ModeItemBinding. onViewCreated later uses its
                                                                                        // container and its back button.
                                                                                        ModeItemBinding bind = ModeItemBinding.bind(findChildViewById2);
                                                                                        id = R.id.tv_instruction_main;
                                                                                        // The two instruction texts are presence checks only
                                                                                        // and are not stored in the binding.
                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_instruction_main)) != null) {
                                                                                            id = R.id.tv_instruction_sub;
                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_instruction_sub)) != null) {
                                                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                // Built only once every lookup has succeeded, so a
                                                                                                // non-null binding always holds all eight fields and
                                                                                                // the other views.
                                                                                                this.binding = new ReceiverPairingBinding(root, headerContainer, editText, editText2, editText3, editText4, editText5, editText6, editText7, editText8, imageView, imageView2, imageView3, frameLayout, bind);
                                                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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
                                } else {
                                    id = inputContainerId;
                                }
                            }
                        } else {
                            id = R.id.tv_subtitle;
                        }
                    } else {
                        id = R.id.home_button;
                    }
                } else {
                    id = R.id.guideline_top;
                }
            } else {
                id = R.id.guideline_bottom;
            }
        }
        // If the header container itself was missing, id still holds its initial
        // R.id.header_container, so that is the name reported.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Dropping the binding and the code fields lets the old views be collected while the
        // fragment stays alive. Any later access through either fails its null check.
        super.onDestroyView();
        this.binding = null;
        this.codeFields = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Intent intent = requireActivity().getIntent();
        final boolean audioInJoin = intent != null ? intent.getBooleanExtra("isAudioOnlyArg", false) : false;
        ReceiverPairingBinding receiverPairingBinding = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding);
        ((ConstraintLayout) receiverPairingBinding.receiverPairingScreenSelectedModeServicePreparationScreenModeSelectionView.container).setBackground(null);
        ReceiverPairingBinding receiverPairingBinding2 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding2);
        ((ImageView) receiverPairingBinding2.receiverPairingScreenSelectedModeServicePreparationScreenModeSelectionView.backButton).setOnClickListener(new PrepareReceiverClickListener(this, 0));
        ReceiverPairingBinding receiverPairingBinding3 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding3);
        // Clips the frame's children to its outline, so the GIF drawn inside takes the frame's
        // shape.
        receiverPairingBinding3.receiverPairingScreenMaterialCardViewGifImageQr1.setClipToOutline(true);
        // Glide.with(this) ties the request to this fragment's lifecycle. asGif decodes the raw
        // resource as an animated GifDrawable before it is loaded into the image view.
        RequestBuilder<GifDrawable> load = Glide.with(this).asGif().load(Integer.valueOf(R.raw.loader));
        ReceiverPairingBinding receiverPairingBinding4 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding4);
        load.into(receiverPairingBinding4.receiverPairingScreenGifImageQr1);
        // Reads the binding eight times with a null check each, once per code field.
        ReceiverPairingBinding receiverPairingBinding5 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding5);
        ReceiverPairingBinding receiverPairingBinding6 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding6);
        ReceiverPairingBinding receiverPairingBinding7 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding7);
        ReceiverPairingBinding receiverPairingBinding8 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding8);
        ReceiverPairingBinding receiverPairingBinding9 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding9);
        ReceiverPairingBinding receiverPairingBinding10 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding10);
        ReceiverPairingBinding receiverPairingBinding11 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding11);
        ReceiverPairingBinding receiverPairingBinding12 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding12);
        EditText[] editTextArr = new EditText[8];
        editTextArr[0] = receiverPairingBinding5.receiverPairingScreenEditTextCode1;
        editTextArr[1] = receiverPairingBinding6.receiverPairingScreenEditTextCode2;
        editTextArr[2] = receiverPairingBinding7.receiverPairingScreenEditTextCode3;
        EditText receiverPairingScreenEditTextCode4 = receiverPairingBinding8.receiverPairingScreenEditTextCode4;
        EditText receiverPairingScreenEditTextCode5 = receiverPairingBinding9.receiverPairingScreenEditTextCode5;
        EditText receiverPairingScreenEditTextCode6 = receiverPairingBinding10.receiverPairingScreenEditTextCode6;
        EditText receiverPairingScreenEditTextCode7 = receiverPairingBinding11.receiverPairingScreenEditTextCode7;
        editTextArr[3] = receiverPairingScreenEditTextCode4;
        editTextArr[4] = receiverPairingScreenEditTextCode5;
        editTextArr[5] = receiverPairingScreenEditTextCode6;
        editTextArr[6] = receiverPairingScreenEditTextCode7;
        editTextArr[7] = receiverPairingBinding12.receiverPairingScreenEditTextCode8;
        // Fixes the field order used everywhere else: watchers and key listeners get the same 0 to
        // 7 positions, and saveEnteredCode joins in this order.
        this.codeFields = CollectionsKt.listOf(editTextArr);
        // Restore a previously entered complete code
        if (BaseFragment.enteredCode.length() > 0 && BaseFragment.enteredCode.length() == 8) {
            List list = this.codeFields;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("codeFields");
                list = null;
            }
            Iterable fields = list;
            int index = 0;
            // The list and the string both have eight entries, so charAt(index) stays in range.
            // Field 0 gets character 0, and so on up to field 7 and character 7.
            for (Object item : fields) {
                int nextIndex = index + 1;
                // Overflow guard for the running index. It cannot trip with eight items.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                EditText field = (EditText) item;
                field.setText(String.valueOf(BaseFragment.enteredCode.charAt(index)));
                // Every restored field is enabled, whatever state the layout gave it.
                field.setEnabled(true);
                index = nextIndex;
            }
            List list2 = this.codeFields;
            if (list2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("codeFields");
                list2 = null;
            }
            ((EditText) CollectionsKt.first(list2)).requestFocus();
            hideKeyboard();
        }
        List list3 = this.codeFields;
        if (list3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("codeFields");
            list3 = null;
        }
        Iterable fields2 = list3;
        int position = 0;
        // Runs on every view creation, whether or not a code was restored.
        for (Object item2 : fields2) {
            int nextPosition = position + 1;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            EditText field = (EditText) item2;
            int index = position;
            InputFilter[] filters = {new UpperCaseInputFilter()};
            // setFilters replaces the field's whole filter array, so UpperCaseInputFilter becomes
            // the only filter on each field.
            field.setFilters(filters);
            // The watcher and the key listener each get the field, its position 0 to 7 and this
            // fragment.
            field.addTextChangedListener(new CodeFieldWatcher(field, index, this));
            field.setOnKeyListener(new BackspaceKeyListener(field, index, this));
            position = nextPosition;
        }
        ReceiverPairingBinding receiverPairingBinding13 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding13);
        PrepareReceiverClickListener prepareReceiverClickListener = new PrepareReceiverClickListener(this, 1);
        // The skip button and the screen back button get listener instances 1 and 2.
        receiverPairingBinding13.receiverPairingScreenImageButtonSkip.setOnClickListener(prepareReceiverClickListener);
        ReceiverPairingBinding receiverPairingBinding14 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding14);
        PrepareReceiverClickListener prepareReceiverClickListener2 = new PrepareReceiverClickListener(this, 2);
        receiverPairingBinding14.receiverPairingScreenImageButtonBack.setOnClickListener(prepareReceiverClickListener2);
        ReceiverPairingBinding receiverPairingBinding15 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding15);
        ((TextView) receiverPairingBinding15.headerContainer.title).setText(getString(R.string.main_device_setup_join));
        ReceiverPairingBinding receiverPairingBinding16 = this.binding;
        Intrinsics.checkNotNull(receiverPairingBinding16);
        // The whole header layout is clickable, and this listener receives the audio-only flag
        // read from the intent.
        RoomJoinClickListener roomJoinClickListener = new RoomJoinClickListener(this, audioInJoin, 0);
        ((ConstraintLayout) receiverPairingBinding16.headerContainer.headerLayout).setOnClickListener(roomJoinClickListener);
    }
}
