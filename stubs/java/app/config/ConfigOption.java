// Stand-in for CameraX's configuration option key (CameraX is not served), under the name the first-commit files
// use: a key named by its id; only the members they call.
package app.config;

public class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }
}
