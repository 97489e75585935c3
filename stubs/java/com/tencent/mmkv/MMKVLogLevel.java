// Stand-in for MMKV's MMKVLogLevel (MMKV's native library cannot load on a desktop JVM).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
