package support

import java.io.File

/** State of the open-file-descriptor check behind HardwarePolicy.hasFreeFileDescriptors. */
object FileDescriptorCounter {
    @JvmField
    val lock = Any()

    @JvmField
    var checkCount = 0

    @JvmField
    var lastCheckTime = 0L

    @JvmField
    val fdDir = File("/proc/self/fd")

    @JvmField
    var hasAvailable = true
}
