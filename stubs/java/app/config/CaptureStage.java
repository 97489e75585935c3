// Stand-in for CameraX's capture stage (CameraX is not served), under the name the first-commit files
// use: the capture configuration of one stage; only the members they call.
package app.config;

public class CaptureStage {
    public CaptureConfig captureConfig;
}
