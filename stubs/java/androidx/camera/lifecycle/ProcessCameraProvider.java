// Stand-in for CameraX's process camera provider (CameraX is not served), under the name the first-commit files
// use: its lock (a_5) and CameraX start-up future (c), named as
// app.camera.CallbackDispatcher reads them; only the members they call.
package androidx.camera.lifecycle;

import com.google.common.util.concurrent.ListenableFuture;

public class ProcessCameraProvider {
    public final Object a_5 = new Object();
    public ListenableFuture c;
}
