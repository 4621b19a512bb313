/*
 * Static validators that reject a bad header name or value by throwing, with the bad character's
 * code and index in the message.
 */
package app.net;

/** OkHttp's header name and value checks: no empty name, no control characters. */
public final class HeaderChecks {
    private HeaderChecks() {
    }

    public static void checkName(String name) {
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // A name refuses space and every lower code, DEL and everything above it; for example,
            // "X Y" fails at index 1.
            if (c <= '\u0020' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    public static void checkValue(String value, String name) {
        if (value == null) {
            throw new NullPointerException("value for name " + name + " == null");
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Values may hold spaces and tabs but no other control character, no DEL and nothing
            // above it; an empty value passes.
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }
}
