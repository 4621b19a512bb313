/*
 * Keeps the saved recordings twice, as a plain list and as a state flow, and both start empty.
 */
package app.records;

import com.milelia.security.data.audio.recorder.model.MicRecord;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The saved recordings: the list last read from storage, and the same list as a flow for screens.
 */
public final class RecordsRepository {
    public final RecordsMetaDao dao;
    /**
     * A separate field from recordsState, so a writer must set both for readers and collectors to
     * agree.
     */
    public List<MicRecord> records = Collections.emptyList();
    public final MutableStateFlow<List<MicRecord>> recordsState = StateFlowKt.MutableStateFlow(Collections.emptyList());

    public RecordsRepository(RecordsMetaDao dao) {
        this.dao = dao;
    }
}
