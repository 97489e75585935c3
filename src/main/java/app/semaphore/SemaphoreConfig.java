/*
 * Shared constants for a segmented semaphore: four marker symbols for cell states, plus spin and
 * segment sizes read from system properties with defaults.
 */
package app.semaphore;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SemaphoreConfig {
    public static final Symbol permitState;
    public static final Symbol takenState;
    public static final Symbol brokenState;
    public static final Symbol cancelledState;
    /**
     * Defaults to 100 when the property is unset, bounded to 1 through Integer.MAX_VALUE.
     */
    public static final int maxSpinCycles = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
    public static final int segmentSize;

    static {
        permitState = new Symbol("PERMIT");
        takenState = new Symbol("TAKEN");
        brokenState = new Symbol("BROKEN");
        cancelledState = new Symbol("CANCELLED");
        // Defaults to 16 cells per segment, and SemaphoreSegment sizes its cell array from this
        // value.
        segmentSize = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
    }
}
