// Stand-in for CameraX's capture configuration (CameraX is not served), under the name the first-commit files
// use: a template type and options, and the rotation and JPEG quality option keys; only the members they call.
package app.config;

public class CaptureConfig {
    public static final ConfigOption OPTION_ROTATION = new ConfigOption("camerax.core.captureConfig.rotation");
    public static final ConfigOption OPTION_QUALITY = new ConfigOption("camerax.core.captureConfig.jpegQuality");

    public int templateType;
    public Object options;
}
