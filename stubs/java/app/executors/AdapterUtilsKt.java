// Stand-in for CameraX's executor helpers (CameraX is not served), under the name the first-commit files
// use: the main-thread and direct executors; only the members they call.
package app.executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AdapterUtilsKt {
    private static final DirectExecutor DIRECT = new DirectExecutor();

    public static Executor mainExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    public static DirectExecutor directExecutor() {
        return DIRECT;
    }
}
