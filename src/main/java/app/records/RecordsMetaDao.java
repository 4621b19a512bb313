/*
 * Holds the RecordsStorage it was given; the reference is fixed when the object is built.
 */
package app.records;

/**
 * Where the recordings' files and their saved details are read from.
 */
public final class RecordsMetaDao {
    public final RecordsStorage storage;

    public RecordsMetaDao(RecordsStorage storage) {
        this.storage = storage;
    }
}
