/*
 * Handles both ends of paged incident loading for IncidentListFragment, with the case index
 * choosing the role. Case 0 gets the PageRefreshLayout and, if the network is up, launches a page
 * load on the fragment's view model. The load uses the layout's current page index and the
 * fragment's page size. When the incident type is "incidentTypeMine" the user's incidents are
 * loaded, otherwise the general list with the current search keyword. Any other index gets a
 * BaseResponse page. An empty page shows the empty state or stops further loading, and a non-empty
 * one is appended to the list.
 */
package app.home.tenant;

import androidx.recyclerview.widget.RecyclerView;

import app.api.IncidentPageLoad;
import app.api.IncidentViewModel;
import app.api.MyIncidentPageLoad;
import app.coroutine.CoroutineUtils;
import app.toolkit.NetworkUtils;
import app.actions.ClickLambda;

import com.drake.brv.PageRefreshLayout;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import viewbinding.RefreshBinding;

import xyz.dorvazo.hby.base.BaseResponse;

/**
 * Only index 0 is the refresh handler. Every other value, not just 1, is treated as a page result.
 */
public final class IncidentRefreshLambda extends Lambda implements Function1
{
	public final int caseIndex;
	public final IncidentListFragment fragment;

	public IncidentRefreshLambda(IncidentListFragment fragment, int caseIndex)
	{
		super(1);
		this.caseIndex = caseIndex;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object value)
	{
		Unit unit = Unit.INSTANCE;
		IncidentListFragment fragment = this.fragment;
		switch (caseIndex)
		{
			case 0:
			{
				// Refresh: load the current page, or stop refreshing when offline
				SmartRefreshLayout pageRefreshLayout = (PageRefreshLayout) value;
				// A null layout is rejected here with an exception before any view is touched.
				Intrinsics.checkNotNullParameter(pageRefreshLayout, "$this$onRefresh");

				if (!NetworkUtils.isNetworkAvailable())
				{
					// Passing false marks the attempt as failed. Both finish calls are made, so
					// neither the refresh nor the load-more indicator is left running.
					pageRefreshLayout.finishRefresh(false);
					pageRefreshLayout.finishLoadMore(false);
				} else if (Intrinsics.areEqual(fragment.incidentType, "incidentTypeMine"))
				{
					IncidentViewModel viewModel = fragment.getViewModel();
					// The page number comes from the layout's own paging state, so refresh and
					// load-more share this same path.
					int index = ((RefreshBinding) fragment.getBinding()).refreshLayout.getIndex();
					int pageSize = fragment.pageSize;
					CoroutineUtils.launchIn(viewModel, new MyIncidentPageLoad(viewModel, null, index, pageSize, null));
				} else
				{
					IncidentViewModel viewModel = fragment.getViewModel();
					int index = ((RefreshBinding) fragment.getBinding()).refreshLayout.getIndex();
					int pageSize = fragment.pageSize;
					// The keyword is read only for the general list. The "incidentTypeMine" branch
					// sends no keyword.
					String keyword = (String) fragment.searchKeyword.getValue();
					CoroutineUtils.launchIn(viewModel, new IncidentPageLoad(viewModel, null, index, pageSize, keyword, null));
				}
				return unit;
			}
			default:
			{
				// Page result: show the data, or an empty / no-more-data state
				BaseResponse baseResponse = (BaseResponse) value;
				List list;
				if (baseResponse != null)
				{
					list = (List) baseResponse.getData();
				} else
				{
					list = null;
				}
				if (list == null || list.isEmpty())
				{
					RecyclerView rv = IncidentListFragment.requireBinding(fragment).recyclerView;
					Intrinsics.checkNotNullExpressionValue(rv, "binding.rv");
					// Null models count the same as an empty adapter.
					Collection models = RecyclerUtilsKt.getBindingAdapter(rv).getModels();
					boolean noModels = models == null || models.isEmpty();
					PageRefreshLayout refreshLayout = ((RefreshBinding) fragment.getBinding()).refreshLayout;
					// Example: an empty first page with nothing shown gives the empty state. An
					// empty later page, with earlier items still listed, ends paging with no more
					// data.
					if (noModels)
					{
						Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.refreshLayout");
						refreshLayout.showEmpty();
					} else
					{
						refreshLayout.finishLoadMoreWithNoMoreData();
					}
				} else
				{
					PageRefreshLayout refreshLayout = IncidentListFragment.requireBinding(fragment).refreshLayout;
					Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.refreshLayout");
					refreshLayout.showContent();

					PageRefreshLayout loadLayout = ((RefreshBinding) fragment.getBinding()).refreshLayout;
					Intrinsics.checkNotNullExpressionValue(loadLayout, "binding.refreshLayout");
					// The data is non-empty on this branch, so the list passed is the page just
					// checked. The response and the fragment also go to ClickLambda.
					loadLayout.addData(baseResponse != null ? (List) baseResponse.getData() : null, new ClickLambda(4, baseResponse, fragment));
				}
				return unit;
			}
		}
	}
}
