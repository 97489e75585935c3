package app.push.util

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.OnNewCompressListener
import java.io.File

/** Luban listener: hands each compressed file (or null on failure) back to the picker. */
class CompressCallback(private val call: OnKeyValueResultCallbackListener) : OnNewCompressListener {
    override fun onStart() {}

    override fun onSuccess(source: String?, compressFile: File?) {
        call.onCallback(source, compressFile?.absolutePath)
    }

    override fun onError(source: String?, e: Throwable?) {
        call.onCallback(source, null)
    }
}
