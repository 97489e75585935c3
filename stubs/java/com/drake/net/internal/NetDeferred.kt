// Stand-in for Drake Net's NetDeferred: the Deferred that Net's Get/Post/Put return; await() gives
// the converted result or throws the request's failure.
package com.drake.net.internal

import kotlinx.coroutines.Deferred

class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred {
    override suspend fun await(): M = deferred.await()
}
