/*
 * Drives paging for the system-notice list, with the role chosen by mode. In mode 0, it is a
 * PageRefreshLayout refresh callback that launches a NoticePageRequest for the layout's current
 * page index and the activity's pageSize. In any other mode, it takes the BaseResponse for that
 * page and updates the layout. A null list marks the load as failed, and a non-empty list is added
 * as the next page. An empty list shows the empty state when nothing is on screen, otherwise it
 * marks that there is no more data.
 */
package app.profile;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

import java.util.Collection;
import java.util.List;

import app.actions.ClickLambda;
import app.api.NoticePageRequest;
import app.api.SystemNoticeViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.coroutine.CoroutineUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.drake.brv.utils.RecyclerUtilsKt;
import viewbinding.SystemNoticeBinding;
import xyz.dorvazo.hby.base.BaseResponse;
import xyz.dorvazo.hby.ui.index.me.SystemNoticeAct;

public final class NoticeRefreshHandler extends Lambda implements Function1 {
    /**
     * 0 starts a page request; any other value handles the response.
     */
    public final int mode;
    public final SystemNoticeAct activity;

    public NoticeRefreshHandler(SystemNoticeAct activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                PageRefreshLayout onRefresh = (PageRefreshLayout) obj;
                Intrinsics.checkNotNullParameter(onRefresh, "$this$onRefresh");
                // The view model comes from the activity's lazy holder, so the first refresh may
                // create it.
                SystemNoticeViewModel systemNoticeViewModel = (SystemNoticeViewModel) this.activity.viewModel.getValue();
                // The page index is the one PageRefreshLayout keeps, so the request asks for
                // whatever page the layout is on now.
                int index = ((SystemNoticeBinding) this.activity.getBinding()).refreshLayout.getIndex();
                int pageSize = this.activity.pageSize;
                systemNoticeViewModel.getClass();
                // The page request is launched as a coroutine on the view model and returns at
                // once; its result is delivered separately.
                CoroutineUtils.launch(systemNoticeViewModel, new NoticePageRequest(systemNoticeViewModel, null, index, pageSize, null));
                break;
            default:
                BaseResponse baseResponse = (BaseResponse) obj;
                // The response's data is read as the page's notice list.
                List list = (List) baseResponse.getData();
                // A null data list (a failed request) only finishes the refresh, as a failure.
                if (list == null) {
                    ((SystemNoticeBinding) this.activity.getBinding()).refreshLayout.finish(false, true);
                } else {
                    if (!list.isEmpty()) {
                        PageRefreshLayout pageRefreshLayout = ((SystemNoticeBinding) this.activity.getBinding()).refreshLayout;
                        Intrinsics.checkNotNullExpressionValue(pageRefreshLayout, "binding.refreshLayout");
                        SystemNoticeAct systemNoticeAct = this.activity;
                        // The page is handed to the layout together with a ClickLambda holding
                        // this page and the activity.
                        pageRefreshLayout.addData(list, new ClickLambda(10, list, systemNoticeAct));
                    } else {
                        RecyclerView rv = ((SystemNoticeBinding) this.activity.getBinding()).rv;
                        Intrinsics.checkNotNullExpressionValue(rv, "binding.rv");
                        // The models already shown decide between the empty state and the end of
                        // data.
                        Collection models = RecyclerUtilsKt.getBindingAdapter(rv).getModels();
                        // No new data: an empty list shows the empty state, otherwise loading just finishes
                        if (models == null || models.isEmpty()) {
                            PageRefreshLayout pageRefreshLayout2 = ((SystemNoticeBinding) this.activity.getBinding()).refreshLayout;
                            Intrinsics.checkNotNullExpressionValue(pageRefreshLayout2, "binding.refreshLayout");
                            pageRefreshLayout2.showEmpty();
                        } else {
                            ((SystemNoticeBinding) this.activity.getBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    break;
                }
                break;
        }
        return unit;
    }
}
