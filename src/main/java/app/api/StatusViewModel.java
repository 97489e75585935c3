/*
 * Two LiveData containers, each reachable under three field names.
 */
package app.api;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class StatusViewModel extends ViewModel {

    // 第一个状态
    public final MutableLiveData firstState = new MutableLiveData();

    public final MutableLiveData first = firstState;

    /**
     * userResponse aliases firstState, so values set through it reach observers of first and
     * firstState.
     */
    public final MutableLiveData userResponse = firstState;

    // 第二个状态
    public final MutableLiveData secondState = new MutableLiveData();

    public final MutableLiveData second = secondState;

    /**
     * status is the third name for secondState.
     */
    public final MutableLiveData status = secondState;
}
