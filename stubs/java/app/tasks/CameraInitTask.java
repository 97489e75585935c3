// Stand-in for CameraX's CameraX start-up task (CameraX is not served), under the name the first-commit files
// use. There is no camera here: the start-up completes with no
// cameras; only the members they call.
package app.tasks;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

import app.core.CameraRuntime;

public class CameraInitTask implements Runnable {
    public final CameraRuntime camera;
    public final Context context;
    public final Executor executor;
    public final CallbackToFutureAdapter.Completer completer;
    public final long startTime;
    public final int attempt;

    public CameraInitTask(CameraRuntime camera, Context context, Executor executor, CallbackToFutureAdapter.Completer completer, long startTime, int attempt) {
        this.camera = camera;
        this.context = context;
        this.executor = executor;
        this.completer = completer;
        this.startTime = startTime;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        completer.set(null);
    }
}
