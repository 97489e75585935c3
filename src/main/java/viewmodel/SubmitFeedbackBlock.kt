/*
 * Posts the feedback form to the feedback endpoint inside the caller's coroutine scope and awaits
 * a BaseResponse<Boolean>. The whole reply is then stored in vm.content, and the optional callback
 * gets its data and desc.
 */
package viewmodel

import app.api.ContentViewModel
import app.api.ScopeBlock
import app.api.SubmitBodyLambda
import app.core.ApiPaths
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import xyz.dorvazo.hby.base.BaseResponse
import kotlin.coroutines.Continuation

/** Sends the feedback (tag, text, contact, uploaded photo keys); the reply goes to vm.content. */
class SubmitFeedbackBlock(
    private val vm: ContentViewModel,
    private val callback: ((Any?, String?) -> Any?)?,
    private val content: String?,
    private val contact: String?,
    private val category: String?,
    private val imageList: List<*>?,
    continuation: Continuation<*>?
) : ScopeBlock() {
    override suspend fun execute(scope: CoroutineScope) {
        val block = SubmitBodyLambda(0, imageList, category, content, contact)
        val response = scope.Post<BaseResponse<Boolean>>(ApiPaths.FEEDBACK, null, block).await()
        // vm.content is updated before the callback runs, and it is updated even when no callback
        // was given.
        vm.content.value = response
        callback?.invoke(response.data, response.desc)
    }
}
