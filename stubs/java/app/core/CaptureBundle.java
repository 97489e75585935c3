// Stand-in for CameraX's capture bundle (CameraX is not served), under the name the first-commit files
// use: the stages of one capture; defaultBundle() has one default stage; only the members they call.
package app.core;

import java.util.Collections;
import java.util.List;

import app.config.CaptureConfig;
import app.config.CaptureStage;

public class CaptureBundle {
    public List stages;

    public static CaptureBundle defaultBundle() {
        CaptureStage stage = new CaptureStage();
        stage.captureConfig = new CaptureConfig();
        CaptureBundle bundle = new CaptureBundle();
        bundle.stages = Collections.singletonList(stage);
        return bundle;
    }
}
