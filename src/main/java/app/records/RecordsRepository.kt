package app.records

import com.milelia.security.data.audio.recorder.model.MicRecord
import kotlinx.coroutines.flow.MutableStateFlow
import storage.AppDatabase

/** The saved audio records: their folders, the list, and the list as a flow. */
class RecordsRepository(@JvmField val database: AppDatabase) {
    @JvmField var records: List<MicRecord> = emptyList()
    @JvmField val recordsState = MutableStateFlow<List<MicRecord>>(emptyList())
}
