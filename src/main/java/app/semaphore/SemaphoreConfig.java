package app.semaphore;

import props.SystemProps;
import state.ConditionResult;

/**
 * Holds the marker objects and tuning values for the semaphore. Each marker is its own instance,
 * so markers built with equal arguments are still distinct objects.
 */
public abstract class SemaphoreConfig {
    public static final ConditionResult permitState;
    public static final ConditionResult takenState;
    public static final ConditionResult brokenState;
    public static final ConditionResult cancelledState;
    /**
     * This field initializer runs before the static block, so maxSpinCycles is set before the
     * markers and segmentSize.
     */
    public static final int maxSpinCycles = SystemProps.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final int segmentSize;

    static {
        permitState = new ConditionResult("PERMIT", 1);
        takenState = new ConditionResult("TAKEN", 1);
        brokenState = new ConditionResult("BROKEN", 1);
        cancelledState = new ConditionResult("CANCELLED", 1);
        segmentSize = SystemProps.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
    }
}
