/*
 * Handles a click on a fragment's button, with the action picking the fragment type. Action 0
 * joins the PrepareReceiverFragment code fields into a room id and, if it is valid, navigates to a
 * remote screen with the id as an argument. Any other action starts SecretCameraActivity from
 * PrepareSecretCameraFragment, passing flag as the isPhoto extra. flag is fixed at construction
 * and is read differently in each branch.
 */
package app.camera.coroutines;

import androidx.navigation.fragment.NavHostFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.milelia.security.R;
import com.milelia.security.presentation.camera.mode.pair.PrepareReceiverFragment;
import com.milelia.security.presentation.secret.PrepareSecretCameraFragment;
import com.milelia.security.presentation.secret.SecretCameraActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

public final class RoomJoinClickListener implements View.OnClickListener {

    public final int action;

    public final Fragment fragment;

    public final boolean flag;

    public RoomJoinClickListener(Fragment fragment, boolean flag, int action) {
        this.action = action;
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        boolean flag = this.flag;
        switch (this.action) {
            case 0:
                PrepareReceiverFragment prepareReceiverFragment = (PrepareReceiverFragment) fragment;
                List list = prepareReceiverFragment.codeFields;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("codeFields");
                    throw null;
                }
                // Joins every field's text with no separator, prefix or postfix; a limit of -1
                // means no truncation, so "..." never appears. Example: fields A, B, C and D give
                // "ABCD", and an empty field adds nothing.
                String roomId = CollectionsKt.joinToString(list, "", "", "", -1, "...", new EditTextToStringFunction(1));
                // Navigation only happens for an id accepted by CommonUtils.isValidRoomId.
                // Otherwise a long toast is shown.
                if (CommonUtils.isValidRoomId(roomId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("roomIdArg", roomId);
                    // In this branch flag picks the destination: true goes to the remote camera,
                    // false to the remote microphone.
                    // The flag is the chooser's isAudioOnlyArg: an audio-only receiver goes to the
                    // microphone screen, a camera receiver to the camera screen.
                    int destination = flag ? R.id.action_pairMode_to_remoteMic : R.id.action_pairMode_to_remoteCamera;
                    NavHostFragment.findNavController(prepareReceiverFragment).navigate(destination, bundle, null);
                    return;
                }
                // requireContext throws if the fragment is not attached to a context.
                Toast.makeText(prepareReceiverFragment.requireContext(), prepareReceiverFragment.getString(R.string.invalid_room_id), Toast.LENGTH_LONG).show();
                return;
            default:
                PrepareSecretCameraFragment prepareSecretCameraFragment = (PrepareSecretCameraFragment) fragment;
                // requireActivity throws if the fragment is not attached to an activity.
                Intent intent = new Intent(prepareSecretCameraFragment.requireActivity(), (Class<?>) SecretCameraActivity.class);
                intent.putExtra("isPhoto", flag);
                prepareSecretCameraFragment.startActivity(intent);
                return;
        }
    }
}
