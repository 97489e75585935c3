// Stand-in for CameraX's still-capture completion callback (CameraX is not served), under the name the first-commit files
// use: the sequence and the completer it finishes; only the members they call.
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class StillCaptureCallback {
    public final CaptureSequence sequence;
    public final CallbackToFutureAdapter.Completer completer;

    public StillCaptureCallback(CaptureSequence sequence, CallbackToFutureAdapter.Completer completer) {
        this.sequence = sequence;
        this.completer = completer;
    }
}
