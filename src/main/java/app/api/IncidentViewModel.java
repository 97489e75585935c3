package app.api;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;
import coroutine.CoroutineUtils;

/**
 * Eight containers. first, second, fifth, sixth and eighth are second references to the same
 * objects, while third, fourth and seventh have none.
 */
public final class IncidentViewModel extends ViewModel {

    public final c0_2 firstState = new c0_2();
    public final c0_2 first = firstState;
    public final c0_2 secondState = new c0_2();
    public final c0_2 second = secondState;

    public final c0_2 thirdState = new c0_2();
    public final c0_2 fourthState = new c0_2();

    public final c0_2 fifthState = new c0_2();
    public final c0_2 fifth = fifthState;

    public final c0_2 sixthState = new c0_2();
    public final c0_2 sixth = sixthState;

    public final c0_2 seventhState = new c0_2();
    public final c0_2 eighthState = new c0_2();
    public final c0_2 eighth = eighthState;

    // 以事件 id 在该 ViewModel 上启动协程
    public static void launchRefresh(IncidentViewModel inci, long id) {
        CoroutineUtils.launch(inci,

                new CacheRefreshCoroutine(id, inci, null, null));
    }
}
