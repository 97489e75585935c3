// Stand-in for Drake Net's com.drake.net.request.UrlRequest: a request without a body (GET).
package com.drake.net.request

open class UrlRequest : BaseRequest()
