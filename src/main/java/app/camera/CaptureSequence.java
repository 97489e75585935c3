/*
 * Holds the fixed settings of one still capture sequence and its mutable parts: the capture mode,
 * executor, ImageLoader, ZSL flag and state holder. The timeout starts at the one-second value,
 * with a five-second value also defined. pendingCallbacks holds the steps that compositeListener
 * fans each call out to, so steps added there join every later process, requirement check and
 * completion.
 */
package app.camera;

import app.state.CaptureStateHolder;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class CaptureSequence {

    public static final int IDLE_STATE = 0;
    public static final long SHORT_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(1);
    public static final long LONG_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(5);

    public final Executor executor;
    public final CaptureStateHolder stateHolder;
    public final boolean enableZsl;
    public final ImageLoader controller;
    public final int captureMode;

    public long timeoutNanos = SHORT_TIMEOUT_NANOS;
    public final ArrayList pendingCallbacks = new ArrayList();
    public final CompositeCaptureListener compositeListener = new CompositeCaptureListener(this);

    public CaptureSequence(int captureMode, Executor executor, ImageLoader controller, boolean zsl, CaptureStateHolder stateHolder) {
        this.captureMode = captureMode;
        this.executor = executor;
        this.controller = controller;
        this.enableZsl = zsl;
        this.stateHolder = stateHolder;
    }
}
