/*
 * Four independent untyped LiveData containers with no logic, so the code that observes or writes
 * them decides what each carries.
 */
package app.api;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class FormViewModel extends ViewModel {

    // 创建数据源
    public final MutableLiveData firstState = new MutableLiveData();

    // 第二个状态
    public final MutableLiveData secondState = new MutableLiveData();

    // 第三个状态
    public final MutableLiveData thirdState = new MutableLiveData();

    // 第四个状态
    public final MutableLiveData fourthState = new MutableLiveData();

    /**
     * This is a second name for fourthState, not a new container, so writes through either name
     * reach the same observers.
     */
    public final MutableLiveData fourth = fourthState;
}
