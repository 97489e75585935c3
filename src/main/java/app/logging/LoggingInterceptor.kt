/*
 * Times each HTTP call through the OkHttp chain, collects request and response headers and bodies,
 * and writes them as one info entry through AppLogger before returning the response untouched.
 * Header maps are serialized with Gson and then stripped of brackets, and the request body is
 * copied into an okio Buffer.
 */
package app.logging

import app.toolkit.AppLogger
import app.toolkit.GsonHolder
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.concurrent.TimeUnit

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 请求
        val request = chain.request()
        val t1 = System.nanoTime()
        // 响应
        val response = chain.proceed(request)
        val t2 = System.nanoTime()
        // The elapsed time spans chain.proceed, so it includes downstream interceptors and the
        // network exchange, truncated to whole milliseconds.
        val durationMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1)
        // A peek reads at most 1 MiB for the log and leaves the body itself, with its bytes and media type, unread
        val responseBodyStr = response.peekBody(1024 * 1024).string()

        val method = request.method
        val url = request.url

        // Headers are read from response.request, which is the request OkHttp actually sent and
        // can differ from chain.request() if later interceptors changed it.
        val requestHeaders = response.request.headers.toMultimap()
        val requestHeadersStr = GsonHolder.gson.toJson(requestHeaders)

        // Stripping brackets flattens each value list, so {"Accept":["a","b"]} becomes
        // {"Accept":"a","b"}.
        val requestHeadersMapJson = requestHeadersStr?.replace("[", "")
        val requestHeadersFlat = requestHeadersMapJson?.replace("]", "")

        val requestBody = request.body
        val requestBodyStr = if(requestBody == null) {
            "null"
        } else {
            // 写入请求体可能出现异常，使用try-catch
            var requestBodyJson = "did not work"
            // An IOException from writeTo is swallowed, which leaves the placeholder text in the
            // log.
            try {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                requestBodyJson = buffer.readUtf8()
            } catch (_: IOException) {
            }
            requestBodyJson
        }

        val responseHeaders = response.headers.toMultimap()
        val responseHeadersStr = GsonHolder.gson.toJson(responseHeaders)

        val responseHeadersMapJson = responseHeadersStr?.replace("[", "")
        val responseHeadersFlat = responseHeadersMapJson?.replace("]", "")

        AppLogger.logInfo(AppLogger.INSTANCE, "$method $url ${durationMs}ms\nQH: $requestHeadersFlat\nQB: $requestBodyStr\n\nRH: $responseHeadersFlat\nRB: $responseBodyStr")

        return response
    }
}
