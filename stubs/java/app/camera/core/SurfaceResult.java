// Stand-in for CameraX's surface request result (CameraX is not served), under the name
// app.ui2.MultiHolder uses: a result code (0 used, 1 cancelled) and the surface.
package app.camera.core;

import android.view.Surface;

public class SurfaceResult {
    public final int code;
    public final Surface surface;

    public SurfaceResult(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
