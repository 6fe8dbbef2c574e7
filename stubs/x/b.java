package x;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the support library's saved-state registry under its shrunk name: it keeps each
 * provider under its key.
 */
public final class b {

    public static final Map<String, Object> providers = new HashMap<>();

    public static void b(String key, Object provider) {
        providers.put(key, provider);
    }
}
