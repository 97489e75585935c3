package support

import coil.size.Size

/** Whether hardware bitmaps may be used (implemented by MessagePushHelper). */
interface HardwarePolicy {
    fun hasFreeFileDescriptors(): Boolean

    fun allowsSize(size: Size): Boolean
}
