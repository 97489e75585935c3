/*
 * A ViewModel exposing one untyped MutableLiveData container and nothing else.
 */
package app.api;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class DataViewModel extends ViewModel {

    // 数据容器
    public final MutableLiveData data = new MutableLiveData();
}
