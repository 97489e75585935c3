package app.api;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The unit screens' data: the user's unit (UnitModel) and the reply of the unit member list.
 */
public final class ListStateHolder extends ViewModel {

    public final MutableLiveData unitList = new MutableLiveData();

    public final MutableLiveData state = new MutableLiveData();

    public final MutableLiveData users = state;
}
