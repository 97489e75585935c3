// Stand-in for CameraX's surface request (CameraX is not served), under the name
// app.media.DispatchTask and app.view.TextureViewRenderer use: b is the requested resolution;
// provideSurface answers it with a surface. There is no camera here to draw on it, so the result
// consumer is told at once, with the surface handed back.
package t;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public class a2_2 {
    public Size b;

    public void provideSurface(Surface surface, Executor executor, Consumer result) {
        executor.execute(() -> result.accept(surface));
    }
}
