package app.api;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

/**
 * Holds a single final container that is never replaced.
 */
public final class DataViewModel extends ViewModel {

    // 数据容器
    public final c0_2 data = new c0_2();
}
