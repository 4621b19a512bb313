package app.sorting;

import com.milelia.security.data.audio.recorder.model.MicRecord;

import java.util.Comparator;

/**
 * Orders records. Kind 2: newest first, by date.
 */
public final class RecordComparator implements Comparator<MicRecord> {
    public final int kind;

    public RecordComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(MicRecord first, MicRecord second) {
        return second.compareTo(first);
    }
}
