// Stand-in for two CameraX preview-stream steps (CameraX is not served), under the name
// app.media.DispatchTask uses: kind 3 waits for the stream (async, here at once), kind 18 marks
// the step as done.
package n;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.camera.j1_2;

public class e_2 implements AsyncFunction, Function {
    public final j1_2 tracker;
    public final int kind;

    public e_2(j1_2 tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    /** Kind 3 (async step): the input at once; kind 18 (plain step): no value. */
    @Override
    public ListenableFuture apply(Object input) {
        return kind == 18 ? null : Futures.immediateFuture(input);
    }
}
