package tasks;

import app.records.RecordsRepository;

import callback.RecordCallback;

import com.milelia.security.data.audio.recorder.model.MicRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Kind 2: moves a saved record's file (temp_record) to a file named after its title in the
 * records folder, stamps the record, adds it to the repository and then runs the callback.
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
        File source = new File(record.getPath());
        long now = System.currentTimeMillis();
        String name = (record.getTitle().isEmpty() ? String.valueOf(now) : record.getTitle()) + ".wav";
        File target = new File(repository.database.getDirectory(0), name);
        if (source.renameTo(target)) {
            record.setPath(target.getAbsolutePath());
            record.setFileName(name);
            record.setDate(now);
            record.setUid(UUID.randomUUID().toString());
            synchronized (repository) {
                List<MicRecord> records = new ArrayList<>(repository.records);
                records.add(record);
                repository.records = records;
                repository.recordsState.setValue(records);
            }
        }
        callback.run();
    }
}
