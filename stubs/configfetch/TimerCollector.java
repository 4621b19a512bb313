// Part of the Firebase Remote Config stand-in (stubs/config): the builder of ConfigValues, under
// the name App calls.
package configfetch;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimerCollector {
    public JSONObject configs = new JSONObject();
    public long fetchTime;

    /** Copies configs, so later changes to the builder's object do not reach the values. */
    public ConfigValues build() throws JSONException {
        return new ConfigValues(new JSONObject(configs.toString()), fetchTime);
    }
}
