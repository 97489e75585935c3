package app.api;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

/**
 * first and second are the same objects as firstState and secondState.
 */
public final class StatusViewModel extends ViewModel {

    // 第一个状态
    public final c0_2 firstState = new c0_2();

    public final c0_2 first = firstState;

    // 第二个状态
    public final c0_2 secondState = new c0_2();

    public final c0_2 second = secondState;
}
