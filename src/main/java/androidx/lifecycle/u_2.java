package androidx.lifecycle;

import com.lxj.xpopup.core.BasePopupView_LifecycleAdapter;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

/**
 * Pairs a lifecycle observer with the last state dispatched to it.
 */
public final class u_2 {
    public final r_2 b;
    public m_2 a;

    public u_2(s_2 observer, m_2 initialState) {
        r_2 eventObserver;
        s2.a_2.f(observer);
        HashMap observerCache = w_2.a;
        boolean isEventObserver = observer instanceof r_2;
        boolean isDefaultObserver = observer instanceof e_2;
        // An observer of both kinds gets one adapter that forwards to both interfaces.
        if (isEventObserver && isDefaultObserver) {
            eventObserver = new DefaultLifecycleObserverAdapter((e_2) observer, (r_2) observer);
        } else if (isDefaultObserver) {
            eventObserver = new DefaultLifecycleObserverAdapter((e_2) observer, null);
        } else if (isEventObserver) {
            eventObserver = (r_2) observer;
        } else {
            Class<?> cls = observer.getClass();
            // Type 2 means generated adapters exist for this observer class.
            if (w_2.b(cls) != 2) {
                eventObserver = new ReflectiveGenericLifecycleObserver(observer);
            } else {
                Object obj = w_2.b.get(cls);
                s2.a_2.f(obj);
                List list = (List) obj;
                int size = list.size();
                int i = 0;
                // One generated adapter is wrapped directly. Several are combined so each receives
                // every event.
                if (size == 1) {
                    BasePopupView_LifecycleAdapter generatedAdapter = w_2.a((Constructor) list.get(0), observer);
                    eventObserver = new SingleGeneratedAdapterObserver(generatedAdapter);
                } else {
                    int count = list.size();
                    BasePopupView_LifecycleAdapter[] adapters = new BasePopupView_LifecycleAdapter[count];
                    while (i < count) {
                        adapters[i] = w_2.a((Constructor) list.get(i), observer);
                        i++;
                    }
                    eventObserver = new CompositeGeneratedAdaptersObserver(adapters);
                }
            }
        }
        this.b = eventObserver;
        this.a = initialState;
    }

    public final void a(t_2 owner, l_2 event) {
        m_2 targetState = event.a();
        m_2 state1 = this.a;
        s2.a_2.i(state1, "state1");
        // During the callback the stored state is the lower of old and target. On a downward event
        // it already shows the target. On an upward event it stays at the old state until the
        // callback returns.
        if (targetState.compareTo(state1) < 0) {
            state1 = targetState;
        }
        this.a = state1;
        this.b.d(owner, event);
        this.a = targetState;
    }
}
