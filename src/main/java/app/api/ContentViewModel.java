/*
 * Holds one untyped LiveData container for screen content and contains no logic.
 */
package app.api;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ContentViewModel extends ViewModel {

    // 内容数据
    public final MutableLiveData content = new MutableLiveData();
}
