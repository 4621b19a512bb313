/*
 * Checks that the gallery's loaders fill MediaViewModel from the app's media folders. Each test
 * creates files with fixed modification times through place, runs an emitter to completion through
 * load, then reads the matching LiveData list. Items carry the absolute path, the modification
 * time as their date, and a kind, and lists come out newest first. Deleting goes through
 * MediaFileDeleter, which must update the same model that a loader filled.
 */
package app.recorder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.milelia.security.viewmodels.MediaViewModel;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.media.MediaItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaLoadersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MediaViewModel model = new MediaViewModel(app);

    // Runs a loader the way the gallery's Java fragments hand it to launch(...)
    private void load(Function2 loader) throws InterruptedException {
        // runBlocking holds the test thread until the loader's coroutine has finished, so the
        // LiveData values read next are already set.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, loader);
    }

    /** A file, made unless App's start made it already (the recorder's buffer), last modified then. */
    private static File place(File folder, String name, long modified) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        file.createNewFile();
        // Asserting the change makes a test fail at once if the date could not be set, rather than
        // later on a wrong order.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    private static List<String> paths(List<MediaItem> items) {
        // Comparing paths alone keeps the order assertion short; kind and date are checked
        // separately.
        return items.stream().map(MediaItem::path).toList();
    }

    @Test
    public void recordsTabListsTheRecordingsNewestFirstWithoutTheRecordersBuffer() throws Exception {
        File folder = MediaFolders.records(app);
        File older = place(folder, "Local2026-01-01.m4a", 1_000_000L);
        File newer = place(folder, "Local2026-01-02.m4a", 2_000_000L);
        // The buffer is the newest file here, so its absence shows it is left out rather than
        // merely sorted last.
        place(folder, "temp_record", 3_000_000L);

        load(new AudioMediaEmitter(model, null));

        List<MediaItem> records = model.getRecords().getValue();
        // Newest first: 2_000_000 comes before 1_000_000, and the buffer at 3_000_000 is absent.
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), paths(records));
        assertEquals(MediaItem.AUDIO, records.get(0).kind());
        assertEquals(2_000_000L, records.get(0).dateTaken());
    }

    @Test
    public void videosTabListsTheCamerasVideos() throws Exception {
        File video = place(MediaFolders.videos(app), "Video2026-01-01.mp4", 1_000_000L);

        load(new VideoMediaEmitter(model, null));

        // The whole item is compared, so its date must equal the file's modification time and its
        // kind must be VIDEO.
        assertEquals(Arrays.asList(new MediaItem(video.getAbsolutePath(), 1_000_000L, MediaItem.VIDEO)), model.getVideos().getValue());
    }

    @Test
    public void secretsTabListsPhotosAndVideosEachWithItsPage() throws Exception {
        File photo = place(MediaFolders.secrets(app), "secret1.jpg", 2_000_000L);
        File video = place(MediaFolders.secrets(app), "secret2.mp4", 1_000_000L);

        load(new SecretMediaEmitter(model, null));

        // One folder holds both kinds: the .jpg comes back as IMAGE and the .mp4 as VIDEO, still
        // newest first.
        assertEquals(Arrays.asList(
                new MediaItem(photo.getAbsolutePath(), 2_000_000L, MediaItem.IMAGE),
                new MediaItem(video.getAbsolutePath(), 1_000_000L, MediaItem.VIDEO)), model.getSecrets().getValue());
    }

    @Test
    public void aTabListsNothingWhenItsFolderHoldsNothing() throws Exception {
        // A recording in another folder must not leak into the videos tab.
        place(MediaFolders.records(app), "Local2026-01-01.m4a", 1_000_000L);
        // A stale list set beforehand shows that the loader replaces the value with an empty list
        // instead of leaving the old one.
        model.getVideos().setValue(Arrays.asList(new MediaItem("/gone.mp4", 1L, MediaItem.VIDEO)));

        load(new VideoMediaEmitter(model, null));

        assertTrue(model.getVideos().getValue().isEmpty());
    }

    @Test
    public void deleteRemovesTheFileFromStorageAndFromTheList() throws Exception {
        File record = place(MediaFolders.records(app), "Local2026-01-01.m4a", 1_000_000L);
        load(new AudioMediaEmitter(model, null));

        // The deleter reports true, and it must both remove the file and drop its item from the
        // records list the loader built.
        assertTrue(MediaFileDeleterKt.MediaFileDeleter(model, record.getAbsolutePath()));

        assertFalse(record.exists());
        assertTrue(model.getRecords().getValue().isEmpty());
    }
}
