/*
 * Wraps the recordings folder; the path comes back as given, so a relative folder stays relative.
 */
package app.records;

import java.io.File;

/**
 * The folder the recordings are kept in.
 */
public final class RecordsStorage {
    public final File directory;

    public RecordsStorage(File directory) {
        this.directory = directory;
    }

    public String getDirectoryPath() {
        return directory.getPath();
    }
}
