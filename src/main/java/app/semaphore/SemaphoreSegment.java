package app.semaphore;

import app.context.ContextChain;
import concurrent.Segment;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A segment whose cell array length always equals SemaphoreConfig.segmentSize.
 */
public final class SemaphoreSegment extends Segment {

    public final AtomicReferenceArray cells = new AtomicReferenceArray(SemaphoreConfig.segmentSize);

    /**
     * This returns the same constant used to size cells, so indexes below it stay inside the
     * array.
     */
    @Override public final int segmentSize() {
        return SemaphoreConfig.segmentSize;
    }

    /**
     * Whatever value is passed, the cell ends up holding the cancelled marker. onCellUpdated runs
     * after the store, so it sees the new content.
     */
    @Override public final void setCell(int index, ContextChain value) {
        cells.set(index, SemaphoreConfig.cancelledState);
        onCellUpdated();
    }

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
    }
}
