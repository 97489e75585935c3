package app.api;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

/**
 * Holds four containers. Only fourthState has a second reference, fourth.
 */
public final class FormViewModel extends ViewModel {

    // 创建数据源
    public final c0_2 firstState = new c0_2();

    // 第二个状态
    public final c0_2 secondState = new c0_2();

    // 第三个状态
    public final c0_2 thirdState = new c0_2();

    // 第四个状态
    public final c0_2 fourthState = new c0_2();

    public final c0_2 fourth = fourthState;
}
