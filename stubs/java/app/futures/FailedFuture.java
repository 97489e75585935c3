// Stand-in for CameraX's immediately failed future (CameraX is not served), under the name the first-commit files
// use, on Guava's AbstractFuture; only the members they call.
package app.futures;

import com.google.common.util.concurrent.AbstractFuture;

public class FailedFuture extends AbstractFuture {
    public FailedFuture(Throwable cause) {
        setException(cause);
    }
}
