/*
 * Content provider built on FileProvider that reports itself ready as soon as the system creates
 * it.
 */
package xyz.elvilor.androidutils.utils.provider;

import androidx.core.content.FileProvider;

/**
 * 文件内容提供器
 */
public final class AucFileProvider extends FileProvider {
    @Override
    public final boolean onCreate() { // 不调用父类实现, 直接返回成功
        return true;
    }
}
