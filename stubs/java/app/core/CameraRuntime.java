// Stand-in for CameraX's camera runtime (CameraX) (CameraX is not served), under the name the first-commit files
// use: the executor its start-up runs on; only the members they call.
package app.core;

import java.util.concurrent.Executor;

public class CameraRuntime {
    public Executor executor;
}
