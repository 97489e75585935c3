package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.core.ApiPaths
import app.util2.currentUser
import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

suspend fun CoroutineScope.PasswordResetRequest(callback: ((Boolean?, String?) -> Any?)?, phone:String, captcha:String, password:String) {
    val response = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        BooleanPostRequest(
            url = ApiPaths.PASSWORD_RESET,
            block = PasswordResetBody(
                phone,
                captcha,
                password,
                1
            )
        )
    }).await()
    // The three values are passed through as given, with no parsing here. A null callback discards
    // the result.
    callback?.invoke(response.data, response.desc)
}
