/*
 * The rename decides everything: only when the sound file moves does the record get its new path,
 * name, date and uid, its serialized details file and its place in the repository's list. The
 * callback runs either way, so a caller cannot tell from it whether the record was added.
 */
package tasks;

import app.records.RecordsRepository;

import callback.RecordCallback;

import com.milelia.security.data.audio.recorder.model.MicRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Moves a saved record's sound (temp_record) to a file named after its title in the
 * records folder, stamps the record, writes its details next to it (a serialized MicRecord, which
 * the records listing reads back), adds it to the repository and then runs the callback.
 */
public final class ExportTask implements Runnable {
    public final MicRecord record;
    public final RecordsRepository repository;
    public final RecordCallback callback;
    public final int kind;

    public ExportTask(MicRecord record, RecordsRepository repository, RecordCallback callback, int kind) {
        this.record = record;
        this.repository = repository;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        File folder = new File(repository.dao.storage.getDirectoryPath());
        long now = System.currentTimeMillis();
        // An empty title falls back to the current time in ms, and both files share the name:
        // title Kitchen gives Kitchen.wav and Kitchen.record.
        String name = record.getTitle().isEmpty() ? String.valueOf(now) : record.getTitle();
        File sound = new File(folder, name + ".wav");
        // renameTo reports failure by returning false rather than throwing; the record and
        // repository are then left unchanged.
        if (new File(record.getPath()).renameTo(sound)) {
            record.setPath(sound.getAbsolutePath());
            record.setFileName(sound.getName());
            record.setDate(now);
            record.setUid(UUID.randomUUID().toString());
            // Written after the record is updated, so the stored copy carries the new path and
            // uid; a write failure is only printed and the record is still added.
            try (ObjectOutputStream details = new ObjectOutputStream(new FileOutputStream(new File(folder, name + ".record")))) {
                details.writeObject(record);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Locks the repository so two tasks finishing together cannot both copy the same old
            // list and lose one record.
            synchronized (repository) {
                // A new list is built and swapped in, so anyone holding the previous list sees it
                // unchanged, and the flow gets a value that differs from the old one.
                List<MicRecord> records = new ArrayList<>(repository.records);
                records.add(record);
                repository.records = records;
                repository.recordsState.setValue(records);
            }
        }
        callback.run();
    }
}
