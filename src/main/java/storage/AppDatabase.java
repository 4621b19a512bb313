package storage;

import android.content.Context;

import java.io.File;

/**
 * The folders under the app's files folder where the records are kept; directory 0 holds the
 * audio records, next to the recorder's temp_record.
 */
public final class AppDatabase {
    private final Context context;

    public AppDatabase(Context context) {
        this.context = context;
    }

    public File getDirectory(int kind) {
        File dir = new File(context.getFilesDir(), kind == 0 ? "records" : "records" + kind);
        dir.mkdirs();
        return dir;
    }
}
