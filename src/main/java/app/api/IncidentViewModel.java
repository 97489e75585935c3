package app.api;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import app.coroutine.CoroutineUtils;

/**
 * Eight containers. first, second, fifth, sixth and eighth are second references to the same
 * objects, and so are incidents (second), eventResponse (fifth) and myIncidents (seventh).
 */
public final class IncidentViewModel extends ViewModel {

    public final MutableLiveData firstState = new MutableLiveData();
    public final MutableLiveData first = firstState;
    public final MutableLiveData secondState = new MutableLiveData();
    public final MutableLiveData second = secondState;
    public final MutableLiveData incidents = secondState;

    public final MutableLiveData thirdState = new MutableLiveData();
    public final MutableLiveData fourthState = new MutableLiveData();

    public final MutableLiveData fifthState = new MutableLiveData();
    public final MutableLiveData fifth = fifthState;
    public final MutableLiveData eventResponse = fifthState;

    public final MutableLiveData sixthState = new MutableLiveData();
    public final MutableLiveData sixth = sixthState;

    public final MutableLiveData seventhState = new MutableLiveData();
    public final MutableLiveData myIncidents = seventhState;
    public final MutableLiveData eighthState = new MutableLiveData();
    public final MutableLiveData eighth = eighthState;

    // 以事件 id 在该 ViewModel 上启动协程
    public static void launchRefresh(IncidentViewModel viewModel, long id) {
        CoroutineUtils.launch(viewModel,

                new IncidentDetailLoader(id, viewModel, null, null));
    }
}
