/*
 * Drives SingleMicActivity under Robolectric with the microphone permission granted, reaching into
 * its RecordingFragment and RecorderViewModel to click the real views and read state. Each test
 * starts from openRecorder and ends in releaseEngine, which stops any recording and frees the
 * process-wide engine. Recording and saving finish off the main thread, so tests alternate clicks
 * with idle, which drains the main looper, and waitFor, which polls with sleeps. Checks cover
 * control visibility, the record, pause, resume and stop cycle and its WAV file, saving on back,
 * effect sliders reaching the engine and preferences, refusal without free space, and choosing an
 * input device.
 */
package app.recorder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import app.device.DeviceEntry;
import app.media.MediaItem;
import app.recorder.jobs.AudioMediaEmitter;
import app.recorder.jobs.MediaFolders;

import com.it4you.petralex.Petralex2Bridge;
import com.it4you.petralex.PetralexOptions;
import com.milelia.security.R;
import com.milelia.security.data.audio.recorder.model.MicRecord;
import com.milelia.security.presentation.microphone.mode.single.SingleMicActivity;
import com.milelia.security.viewmodels.MediaViewModel;
import com.milelia.security.viewmodels.RecorderViewModel;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

import androidx.recyclerview.widget.RecyclerView;

import recording.RecorderState;

/** The single-phone recorder: SingleMicActivity's RecordingFragment records through RecorderViewModel and the engine. */
@RunWith(RobolectricTestRunner.class)
public class SingleMicRecordingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SingleMicActivity activity;
    private RecordingFragment fragment;
    private RecorderViewModel viewModel;

    @Before
    public void openRecorder() {
        // Granted before setup, so it is in place when the activity and fragment are created.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity = Robolectric.buildActivity(SingleMicActivity.class).setup().get();
        // Runs what the activity posted during setup before the fragment and its model are looked
        // up.
        idle();
        fragment = (RecordingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        viewModel = fragment.recorderViewModel;
    }

    @After
    public void releaseEngine() {
        // A recording left running keeps its controller's ticks going into the next test.
        viewModel.recorderController.stopRecorder();
        // The engine is process-wide, so releasing it keeps options and playback from one test out
        // of the next.
        Petralex2Bridge.INSTANCE.nativeRelease();
    }

    private void idle() {
        // Robolectric holds main-thread tasks until the looper is idled, so state posted from
        // other threads only becomes visible after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View view) {
        view.performClick();
        // Idling after each click runs what the click posted, so the assertions that follow see
        // the resulting state.
        idle();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart (about 5 seconds), draining the main looper each time
        // so posted updates arrive.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Checking again after the loop turns a timeout into a failed assertion.
        assertTrue(condition.getAsBoolean());
    }

    private List<MicRecord> saved() {
        // The repository's list of saved records, which grows by one for each saved recording.
        return viewModel.getRecordsRepository().records;
    }

    @Test
    public void pauseAndStopWithTheirWordsShowOnlyWhileRecording() {
        int[] ids = {R.id.pause_resume_button, R.id.pause_resume_word, R.id.stop_button, R.id.stop_word};
        // Before recording, all four pause and stop controls are GONE; after the start click they
        // are VISIBLE.
        for (int id : ids) assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        click(fragment.binding.btnStartRecording);
        for (int id : ids) assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
    }

    @Test
    public void recordPauseResumeStopLeavesOneSavedRecordWithItsDuration() throws Exception {
        click(fragment.binding.btnStartRecording);
        assertEquals(RecorderState.RECORDING_TO_FILE, viewModel.recorderState.getValue());
        assertEquals(View.GONE, fragment.binding.btnStartRecording.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.groupMicRecording.getVisibility());
        // Waiting for a non-zero elapsed time shows the clock runs while recording and gives the
        // duration text something to show.
        waitFor(() -> viewModel.getDurationHolder().getValue().elapsedMillis > 0);
        String shownTime = fragment.binding.tvDuration.getText().toString();
        assertFalse(shownTime.isEmpty());

        // ivRecordingState toggles: the first click pauses and the second resumes.
        click(fragment.binding.ivRecordingState);
        assertEquals(RecorderState.PAUSED, viewModel.recorderState.getValue());
        click(fragment.binding.ivRecordingState);
        assertEquals(RecorderState.RECORDING_TO_FILE, viewModel.recorderState.getValue());
        // Records for about 0.7 s after resuming, so the file gets audio after the pause.
        Thread.sleep(700);
        idle();

        // Clicking btnStartService ends the recording here; the save and the return to IDLE happen
        // asynchronously, hence the two waits.
        click(fragment.binding.btnStartService);
        waitFor(() -> saved().size() == 1);
        waitFor(() -> viewModel.recorderState.getValue() == RecorderState.IDLE);

        MicRecord record = saved().get(0);
        assertTrue(record.getLength() > 0);
        File sound = new File(record.getPath());
        assertTrue(sound.getName().endsWith(".wav"));
        // A canonical WAV header is 44 bytes, so a larger file holds sample data after it.
        assertTrue(sound.length() > 44);
        // Stopping removes the recorder's temporary buffer from the records folder.
        assertFalse(new File(MediaFolders.records(app), MediaFolders.TEMP_RECORD).exists());
        // The gallery's records tab lists the folder: the one record, once.
        MediaViewModel gallery = new MediaViewModel(app);
        // A fresh gallery model reads the folder the way the gallery does; exactly one item shows
        // that the saved WAV is listed and no leftover file is.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AudioMediaEmitter(gallery, null));
        List<MediaItem> listed = gallery.getRecords().getValue();
        assertEquals(1, listed.size());
        assertEquals(sound.getAbsolutePath(), listed.get(0).path());
    }

    @Test
    public void backAfterAPauseSavesTheRecordAndClosesTheScreen() throws Exception {
        click(fragment.binding.btnStartRecording);
        // Records for a moment before pausing, so there is something to save.
        Thread.sleep(700);
        idle();
        click(fragment.binding.ivRecordingState);
        assertEquals(RecorderState.PAUSED, viewModel.recorderState.getValue());

        // Pressing back while paused must both save the record, with a title filled in, and finish
        // the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        waitFor(() -> saved().size() == 1);
        waitFor(() -> activity.isFinishing());
        assertNotEquals("", saved().get(0).getTitle());
    }

    @Test
    public void theBalanceSliderReachesTheEngine() {
        // resolution1Label selects effect 2 and shows the balance markers.
        click(fragment.binding.resolution1Label);
        assertEquals(2, (int) viewModel.selectedEffect.getValue());
        assertEquals(View.VISIBLE, fragment.binding.ivBalanceLeft.getVisibility());

        // The listener is called directly instead of dragging the seek bar; a progress of 0.75
        // reaches the engine as a balance of 0.5.
        fragment.binding.verticalSeekBar.progressListener.onProgressChanged(0.75f);
        idle();
        assertEquals(0.5, viewModel.getMediaManager().getPetralexOptions().getBalance(), 1e-6);
    }

    private void slide(View effect, float progress) {
        // slide: selects an effect, sets its slider, then drains the looper so the value is
        // applied.
        click(effect);
        fragment.binding.verticalSeekBar.progressListener.onProgressChanged(progress);
        idle();
    }

    @Test
    public void theEffectsChosenBeforeRecordingAreInTheEngineFromItsStartAndBoostFollowsDuringIt() {
        // Four effects are set while the recorder is still idle.
        slide(fragment.binding.googleMic1Btn, 0.5f);
        slide(fragment.binding.chestMic1Btn, 0.5f);
        slide(fragment.binding.resolution1Label, 0.75f);
        slide(fragment.binding.resolution2Label, 0.75f);

        click(fragment.binding.btnStartRecording);
        // Read right after the start click, these values show the chosen effects reached the
        // engine when recording began: gain 0.5, noise reduction 0.5, balance 0.5 from a 0.75
        // slider, and compression 3 from a 0.75 slider.
        PetralexOptions engine = Petralex2Bridge.INSTANCE.getOptions();
        assertEquals(0.5, engine.getOutputGain(), 1e-6);
        assertEquals(0.5, engine.getNoiseReduction(), 1e-6);
        assertEquals(0.5, engine.getBalance(), 1e-6);
        assertEquals(3, engine.getCompression());

        // Changing gain mid-recording reaches the engine at once.
        slide(fragment.binding.googleMic1Btn, 0.25f);
        assertEquals(0.25, Petralex2Bridge.INSTANCE.getOptions().getOutputGain(), 1e-6);
        // The same choices are stored in the default preferences: gain as the float 0.25, noise
        // reduction as the int 2, balance as 0.5 and compression as 3.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(0.25f, prefs.getFloat("SP Output Gain", 0f), 0f);
        assertEquals(2, prefs.getInt("SP Denoiser Value", 0));
        assertEquals(0.5f, prefs.getFloat("SP Balance", 0f), 0f);
        assertEquals(3, prefs.getInt("SP Compression Value", 0));
    }

    @Test
    public void tooLittleFreeSpaceStartsNothing() {
        // A records folder that is not there reports no free space.
        File folder = MediaFolders.records(app);
        // The folder is emptied first because File.delete only removes an empty directory, and the
        // assertion below needs that delete to succeed.
        for (File f : folder.listFiles()) f.delete();
        assertTrue(folder.delete());

        click(fragment.binding.btnStartRecording);
        // With no space, the start click leaves the state IDLE, the start button shown and the
        // recorder not recording.
        assertEquals(RecorderState.IDLE, viewModel.recorderState.getValue());
        assertEquals(View.VISIBLE, fragment.binding.btnStartRecording.getVisibility());
        assertFalse(viewModel.getMediaManager().getRecorder().getRecording());
    }

    @Test
    public void aMicrophonePickedFromTheListBecomesTheInput() throws Exception {
        // A USB headset device is built, then its port's role, name and handle id are set by
        // reflection; id 41 is what the list row and the current input are matched on.
        AudioDeviceInfo usb = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_HEADSET).build();
        Object port = ReflectionHelpers.getField(usb, "mPort");
        ReflectionHelpers.setField(port, "mRole", 1);
        ReflectionHelpers.setField(port, "mName", "USB mic");
        ReflectionHelpers.setField(ReflectionHelpers.getField(port, "mHandle"), "mId", 41);
        // Registering it with the shadow AudioManager makes it an available input.
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).addInputDevice(usb, true);
        idle();

        // brightnessBtn opens the microphone list checked through layoutAllMics.
        click(fragment.binding.brightnessBtn);
        assertEquals(View.VISIBLE, fragment.binding.layoutAllMics.getVisibility());
        RecyclerView list = fragment.binding.audioSourceInfo;
        View row = null;
        for (int attempt = 0; attempt < 100 && row == null; attempt++) {
            idle();
            // The RecyclerView is measured and laid out by hand, 1080 wide and at most 1500 tall,
            // so its rows get view holders; without that, findViewHolderForAdapterPosition finds
            // none.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            // The adapter's list is read again on each pass, since its items may not have arrived
            // yet.
            List<Object> rows = ((adapters.ItemListAdapter) list.getAdapter()).getCurrentList();
            for (int i = 0; i < rows.size(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // The row is the one bound to the DeviceEntry whose id is 41.
                if (holder != null && rows.get(i) instanceof DeviceEntry entry && entry.id == 41) row = holder.itemView;
            }
            // Tries up to 100 passes, 20 ms apart.
            if (row == null) Thread.sleep(20);
        }
        click(row);

        // Clicking the row must set the device manager's current input, read from the
        // MicsViewModel held for the fragment, to id 41, and the shown name to "USB mic".
        DeviceEntry current = new androidx.lifecycle.ViewModelProvider(fragment).get(com.milelia.security.viewmodels.MicsViewModel.class).deviceManager.currentInput;
        assertEquals(41, current.id);
        assertEquals("USB mic", fragment.binding.micName.getText().toString());
    }
}
