package shared;

import java.util.HashMap;

/** Values that an answer handler keeps for the screen shown next, such as the receipt fields. */
public final class KeyValueStore {
    private static final HashMap<String, String> VALUES = new HashMap<>();

    private KeyValueStore() {
    }

    public static void put(String key, String value) {
        // A repeated key replaces its value; null keys and values are allowed.
        VALUES.put(key, value);
    }
}
