// Stand-in for CameraX's direct executor (CameraX is not served), under the name the first-commit files
// use: runs each task on the calling thread; only the members they call.
package app.executors;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
