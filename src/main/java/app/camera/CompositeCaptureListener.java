/*
 * Combines the pipeline steps registered on a CaptureSequence into one step. Each method walks
 * owner.pendingCallbacks in list order, so steps added or removed there change what later calls
 * reach.
 */
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

import java.util.ArrayList;

// Fans each call out to every step registered on the owning sequence.
public final class CompositeCaptureListener implements CapturePipelineStep {
    public final CaptureSequence owner;

    public CompositeCaptureListener(CaptureSequence sequence) {
        this.owner = sequence;
    }

    @Override
    public final ListenableFuture process(TotalCaptureResult result) {
        ArrayList list = new ArrayList();
        for (CapturePipelineStep callback : (ArrayList<CapturePipelineStep>) owner.pendingCallbacks) {
            list.add(callback.process(result));
        }
        // Resolves true when any step resolves to TRUE: results [false, true] give true, and no
        // steps give false. allAsList fails the whole future if any step's future fails.
        return Futures.transform(Futures.allAsList(list), (List results) -> results.contains(Boolean.TRUE), MoreExecutors.directExecutor());
    }

    @Override
    public final boolean requiresCaptureResult() {
        for (CapturePipelineStep callback : (ArrayList<CapturePipelineStep>) owner.pendingCallbacks) {
            if (callback.requiresCaptureResult()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void complete() {
        for (CapturePipelineStep callback : (ArrayList<CapturePipelineStep>) owner.pendingCallbacks) {
            callback.complete();
        }
    }
}
