// Stand-in for CameraX's mutable option bundle (CameraX is not served), under the name the first-commit files
// use: options stored by key; only the members they call.
package app.config;

import java.util.HashMap;
import java.util.Map;

public class MutableOptions {
    public final Map<ConfigOption, Object> values = new HashMap<>();

    public void insertOption(ConfigOption key, Object value) {
        values.put(key, value);
    }
}
