package app.api;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The sign-in state (SignModel) shared by the home page and the sign-in screen.
 */
public final class SignViewModel extends ViewModel {

    public final MutableLiveData signStatus = new MutableLiveData();

    public final MutableLiveData signData = signStatus;
}
