/*
 * Handles clicks for the prepare-receiver fragment, choosing by viewAction: 0 closes the host
 * activity, 1 pastes a clipboard code into the fragment's code fields, and any other value focuses
 * the first field and asks for the soft keyboard. The paste path fills the fields, hides the
 * keyboard, then saves the code, while unusable clipboard text shows a toast instead.
 */
package app.camera.coroutines

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.util.CommonUtils
import com.milelia.security.presentation.camera.mode.pair.PrepareReceiverFragment

class PrepareReceiverClickListener(
    private val fragment: PrepareReceiverFragment,
    private val viewAction: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // viewAction is fixed at construction, so one listener instance always performs the same
        // action.
        when(viewAction) {
            0 -> finishActivity()
            1 -> pasteCode()
            else -> requestCodeFocus()
        }

    }

    private fun finishActivity() {
        fragment.requireActivity().finish()
    }

    private fun pasteCode() {

        val clipboard = ContextCompat.getSystemService(
            fragment.requireContext(),
            ClipboardManager::class.java
        )

        // Only the first clip item is read; a missing clipboard, clip or text item yields null.
        val clip = clipboard?.primaryClip?.getItemAt(0)?.text?.toString()

        if (!clip.isNullOrEmpty() && CommonUtils.isValidRoomId(clip)) {

            // One pasted character per code field
            fragment.codeFields.forEachIndexed { index, field ->
                field.apply {
                    setText(clip[index].toString())
                    isEnabled = true
                }
            }

            fragment.hideKeyboard()
            fragment.saveEnteredCode()

        } else {

            Toast.makeText(fragment.requireContext(),
                fragment.getString(com.milelia.security.R.string.invalid_room_id), Toast.LENGTH_SHORT).show()
        }

    }

    private fun requestCodeFocus() {

        val firstField = fragment.codeFields.firstOrNull()
        firstField?.requestFocus()
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(firstField, InputMethodManager.SHOW_IMPLICIT)

    }

}
