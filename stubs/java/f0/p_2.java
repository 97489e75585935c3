// Stand-in for CameraX's surface-view surface request callback (CameraX is not served), under the
// name app.media.DispatchTask uses: a the target size, b the request, d whether it was answered,
// e the implementation; a() resets it, b() tries to answer the request with the current surface.
package f0;

import android.util.Size;
import android.view.Surface;

import t.a2_2;

public class p_2 {
    public Size a;
    public a2_2 b;
    public boolean d;
    public q_2 e;

    public void a() {
        b = null;
        a = null;
        d = false;
    }

    public boolean b() {
        Surface surface = e == null || e.e == null ? null : e.e.getHolder().getSurface();
        if (b == null || a == null || surface == null || !surface.isValid()) return false;
        d = true;
        return true;
    }
}
