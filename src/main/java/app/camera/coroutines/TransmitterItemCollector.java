package app.camera.coroutines;

import com.milelia.security.data.audio.recorder.model.MicRecord;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Reads the saved details of one recording (a serialized MicRecord) from the file at path.
 */
public final class TransmitterItemCollector {
    public final String path;

    public TransmitterItemCollector(String path) {
        this.path = path;
    }

    /** Throws IOException when the file is not a saved record. */
    public MicRecord readRecord() throws IOException {
        try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(path))) {
            return (MicRecord) input.readObject();
        } catch (ClassNotFoundException | ClassCastException e) {
            throw new IOException("Not a saved record: " + path, e);
        }
    }
}
