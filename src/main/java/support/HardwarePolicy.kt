package support

import coil.size.Size

/** Whether hardware bitmaps may be used for a size (Coil residue implemented by MessagePushHelper). */
interface HardwarePolicy {
    fun allowsSize(size: Size): Boolean
}
