// Part of the Firebase Remote Config stand-in (stubs/com/google/firebase/remoteconfig): a set of
// config values and the time they were fetched, and its builder.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configs;
    public final long fetchTime;

    ConfigContainer(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    String toJson() throws JSONException {
        return new JSONObject().put("configs", configs).put("fetch_time", fetchTime).toString();
    }

    static ConfigContainer fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new ConfigContainer(object.getJSONObject("configs"), object.getLong("fetch_time"));
    }

    public static final class Builder {
        public JSONObject configs = new JSONObject();
        public long fetchTime;

        /** Copies configs, so later changes to the builder's object do not reach the values. */
        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(configs.toString()), fetchTime);
        }
    }
}
