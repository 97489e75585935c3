// Stand-in for CameraX's future chain (CameraX is not served), under the name the first-commit files
// use, on Guava's futures: from(future), then transform(function, executor), where a
// Guava Function is applied and anything else passes the value on; only the members they call.
package app.futures;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public class ChainedFuture extends ForwardingListenableFuture.SimpleForwardingListenableFuture {
    private ChainedFuture(ListenableFuture delegate) {
        super(delegate);
    }

    public static ChainedFuture from(ListenableFuture future) {
        return future instanceof ChainedFuture ? (ChainedFuture) future : new ChainedFuture(future);
    }

    public ChainedFuture transform(Object function, Executor executor) {
        return new ChainedFuture(Futures.transform(this, value -> function instanceof Function ? ((Function) function).apply(value) : value, executor));
    }
}
