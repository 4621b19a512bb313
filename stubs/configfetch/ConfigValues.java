// Part of the Firebase Remote Config stand-in (stubs/config): a set of config values and the time
// they were fetched, under the name App calls.
package configfetch;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigValues {
    public final JSONObject configs;
    public final long fetchTime;

    ConfigValues(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static TimerCollector newBuilder() {
        return new TimerCollector();
    }

    String toJson() throws JSONException {
        return new JSONObject().put("configs", configs).put("fetch_time", fetchTime).toString();
    }

    static ConfigValues fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new ConfigValues(object.getJSONObject("configs"), object.getLong("fetch_time"));
    }
}
