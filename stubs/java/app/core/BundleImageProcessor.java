// Stand-in for CameraX's capture-bundle image processor (CameraX is not served), under the name the first-commit files
// use: its lock, callback executor and image callback, the tag key of its requests; only the members they call.
package app.core;

import java.util.concurrent.Executor;

public class BundleImageProcessor {
    public final Object lock = new Object();
    public Executor callbackExecutor;
    public Object imageCallback;
    public String tagKey;
    public CaptureBundle captureBundle;

    public void setCaptureBundle(CaptureBundle bundle) {
        captureBundle = bundle;
    }
}
