// Stand-in for CameraX's future-cancelling listener (CameraX is not served), under the name the first-commit files
// use: run, it cancels the future; only the members they call.
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

public class FutureCanceller implements Runnable {
    public final ListenableFuture future;
    public final int kind;

    public FutureCanceller(ListenableFuture future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}
