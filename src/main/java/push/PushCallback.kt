package push

import app.toolkit.AppLogger
import com.alibaba.sdk.android.push.CommonCallback

/** Push SDK callback: kind 0 for register, 1 for unbindAccount; both only log. */
class PushCallback(private val kind: Int) : CommonCallback {
    /**
     * Any kind other than 0 is labelled unbindAccount.
     */
    private val action get() = if (kind == 0) "register" else "unbindAccount"

    /**
     * The response is only logged. Nothing is returned to the caller.
     */
    override fun onSuccess(response: String?) {
        AppLogger.logInfo(AppLogger.INSTANCE, "$action onSuccess: $response")
    }

    /**
     * Failures are logged at info level, the same as successes.
     */
    override fun onFailed(errorCode: String?, errorMessage: String?) {
        AppLogger.logInfo(AppLogger.INSTANCE, "$action onFailed: $errorCode $errorMessage")
    }
}
