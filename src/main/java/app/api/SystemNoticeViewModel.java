package app.api;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The system notice screen's data: the reply of the last notice page.
 */
public final class SystemNoticeViewModel extends ViewModel {

    public final MutableLiveData notices = new MutableLiveData();
}
