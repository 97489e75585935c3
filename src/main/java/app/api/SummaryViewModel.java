/*
 * Holds one untyped LiveData container for summary data and no other state.
 */
package app.api;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SummaryViewModel extends ViewModel {

    // 总览数据源
    public final MutableLiveData summary = new MutableLiveData();
}
