// Stand-in for CameraX's still-image capture use case (CameraX is not served), under the name the first-commit files
// use. There is no camera here: submitted requests fail; only the members they call.
package app.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.config.CaptureConfig;

public class StillImageCapture {
    public static final Object DEFAULT_CONFIG = new Object();

    public final Pending pendingFuture = new Pending();
    public BundleImageProcessor bundleProcessor;
    public Object captureProcessor;
    public int maxCaptureStages = 1;
    public CaptureConfig captureConfig = new CaptureConfig();
    public final SessionConfigBuilder sessionConfigBuilder = new SessionConfigBuilder();
    public Object captureSetting;
    public Object captureCallback;
    public Executor callbackExecutor;
    public int imageFormat = 256;

    public int getImageFormat() {
        return imageFormat;
    }

    public void prepareForCapture() {
    }

    public CaptureBundle resolveCaptureBundle(CaptureBundle bundle) {
        return bundle;
    }

    public ListenableFuture submitRequests(List requests) {
        return Futures.immediateFailedFuture(new IllegalStateException("No camera"));
    }

    /** The capture in progress: listeners are kept until it ends. */
    public static class Pending {
        public final List listeners = new ArrayList();

        public void addCompletionListener(Object listener, Executor executor) {
            listeners.add(listener);
        }
    }

    /** The session's surfaces. */
    public static class SessionConfigBuilder {
        public final List surfaces = new ArrayList();
    }
}
