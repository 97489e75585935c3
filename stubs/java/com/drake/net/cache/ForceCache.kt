// Stand-in for Drake Net's com.drake.net.cache.ForceCache: the app only builds it around the
// client's disk cache and stores it in NetConfig.forceCache.
package com.drake.net.cache

import okhttp3.internal.cache.DiskLruCache

class ForceCache(val cache: DiskLruCache)
