package app.semaphore;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A segment whose cell array length always equals SemaphoreConfig.segmentSize.
 */
public final class SemaphoreSegment extends Segment<SemaphoreSegment> {

    public final AtomicReferenceArray cells = new AtomicReferenceArray(SemaphoreConfig.segmentSize);

    /**
     * This returns the same constant used to size cells, so indexes below it stay inside the
     * array.
     */
    @Override public final int getNumberOfSlots() {
        return SemaphoreConfig.segmentSize;
    }

    /**
     * Whatever value is passed, the cell ends up holding the cancelled marker. onSlotCleaned runs
     * after the store, so it sees the new content.
     */
    @Override public final void onCancellation(int index, Throwable cause, CoroutineContext value) {
        cells.set(index, SemaphoreConfig.cancelledState);
        onSlotCleaned();
    }

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
    }
}
