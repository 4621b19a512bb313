// Part of the Firebase Remote Config stand-in (stubs/com/google/firebase/remoteconfig): one cache
// of config values, kept in a file of the app's files folder so values outlive the process.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import com.google.android.gms.tasks.ResultTask;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;

public final class ConfigCacheClient {
    private final File file;
    private ConfigContainer values;
    private boolean loaded;

    public ConfigCacheClient(Context context, String name) {
        this.file = new File(context.getFilesDir(), "frc_" + name + ".json");
    }

    /** The values, read from the file the first time; null when there are none. */
    public synchronized ConfigContainer read() {
        if (!loaded) {
            loaded = true;
            try {
                values = ConfigContainer.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                values = null;
            }
        }
        return values;
    }

    public ResultTask get() {
        return Tasks.forResult(read());
    }

    /** Writes values to the file and makes them the cache's; the task fails when writing does. */
    public synchronized ResultTask put(ConfigContainer values) {
        ResultTask task = new ResultTask();
        try {
            Files.write(file.toPath(), values.toJson().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            task.setException(e);
            return task;
        }
        this.values = values;
        this.loaded = true;
        task.setResult(values);
        return task;
    }
}
