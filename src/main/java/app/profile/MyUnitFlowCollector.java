package app.profile;

import app.api.FetchCurrentUnit;
import app.api.ListStateHolder;

import xyz.dorvazo.hby.ui.index.me.MyUnitAct;

/**
 * Coroutine body that asks the activity's unit view model to fetch the current unit.
 */
public final class MyUnitFlowCollector extends h5.h_2 implements m5.p_2 {
    public final MyUnitAct activity;

    public MyUnitFlowCollector(MyUnitAct activity, f5.e_2 continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final f5.e_2 create(Object obj, f5.e_2 completion) {
        // Builds a fresh instance each run, carrying over only the activity.
        return new MyUnitFlowCollector(activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs straight through and the unit value is returned; it never suspends.
        MyUnitFlowCollector collector = (MyUnitFlowCollector) create((v5.s_2) obj, (f5.e_2) obj2);
        c5.k_2 result = c5.k_2.a;
        collector.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m3.b_2.t(obj);
        int i = MyUnitAct.b;
        ListStateHolder viewModel = (ListStateHolder) this.activity.unitViewModel.getValue();
        // FetchCurrentUnit receives the same view model it is launched on.
        s5.n_2.D(viewModel, new FetchCurrentUnit(viewModel, null, null));
        return c5.k_2.a;
    }
}
