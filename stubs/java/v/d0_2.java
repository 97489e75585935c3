// Stand-in for CameraX's deferrable surface (CameraX is not served), under the name
// app.media.DispatchTask uses: a lock (a), use count (b), closed flag (c), termination future (e),
// the shared size (g) and the global use/total counters (i, j), and f, the debug-count print.
package v;

import android.util.Log;
import android.util.Size;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicInteger;

public class d0_2 {
    public static final Size g = new Size(0, 0);
    public static final AtomicInteger i = new AtomicInteger(0);
    public static final AtomicInteger j = new AtomicInteger(0);

    public final Object a = new Object();
    public int b;
    public boolean c;
    public ListenableFuture e;

    /** Logs the surface counts: used and total, with the reason. */
    public void f(int total, int used, String reason) {
        Log.d("DeferrableSurface", "Surface " + reason + " [total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}
