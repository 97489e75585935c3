// Stand-in for Drake Net's com.drake.net.request.Method: the HTTP methods this app sends.
package com.drake.net.request

enum class Method {
    GET,
    POST,
    PUT
}
