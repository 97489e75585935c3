package app.api;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

/**
 * Holds a single final container that is never replaced.
 */
public final class SummaryViewModel extends ViewModel {

    // 总览数据源
    public final c0_2 summary = new c0_2();
}
