// Stand-in for CameraX's handler-scheduled future (CameraX is not served), under the name
// app.ui2.MultiHolder uses: the completer of the scheduled call, once attached.
package app.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public class HandlerFuture<T> {
    public final AtomicReference<CallbackToFutureAdapter.Completer<T>> completerRef = new AtomicReference<>();
}
