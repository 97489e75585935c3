package app.storage

import com.tencent.mmkv.MMKV

/** Holds the default MMKV; first read only after MMKV.initialize (BaseApp). */
object KvStore {
    @JvmField
    val mmkv: MMKV = MMKV.defaultMMKV()

    @JvmField
    val instance: MMKV = mmkv
}
