// Stand-in for CameraX's preview surface holder (CameraX is not served), under the name the first-commit files
// use: the completer of its pending size request; only the members they call.
package app.preview;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class SizedSurfaceHolder {
    public CallbackToFutureAdapter.Completer resultCompleter;
}
