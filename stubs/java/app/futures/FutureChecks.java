// Stand-in for CameraX's precondition and executor helpers (CameraX is not served), under the name
// app.ui2.MultiHolder uses: checkState throws when the state is false; directExecutor runs tasks
// on the calling thread.
package app.futures;

import app.executors.AdapterUtilsKt;
import app.executors.DirectExecutor;

public final class FutureChecks {
    public static void checkState(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }

    public static DirectExecutor directExecutor() {
        return AdapterUtilsKt.directExecutor();
    }
}
