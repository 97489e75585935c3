// Stand-in for CameraX's future callback (CameraX is not served), under the name the first-commit files
// use: the result, or the failure, goes to the completer; only the members they call.
package app.tasks;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.FutureCallback;

public class IndexedCallback implements FutureCallback {
    public final int kind;
    public final Object owner;
    public final CallbackToFutureAdapter.Completer completer;

    public IndexedCallback(int kind, Object owner, CallbackToFutureAdapter.Completer completer) {
        this.kind = kind;
        this.owner = owner;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object result) {
        completer.set(result);
    }

    @Override
    public void onFailure(Throwable t) {
        completer.setException(t);
    }
}
