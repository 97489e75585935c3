package app.api;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

/**
 * Holds a single final container that is never replaced.
 */
public final class ContentViewModel extends ViewModel {

    // 内容数据
    public final c0_2 content = new c0_2();
}
