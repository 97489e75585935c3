/*
 * Holds two page refresh layouts and a recycler view, all supplied by the caller. getRoot returns
 * refreshLayout, so that layout acts as the outermost view, while loadLayout is kept only as a
 * field.
 */
package viewbinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshBinding implements ViewBinding {
	public final PageRefreshLayout refreshLayout;
	public final PageRefreshLayout loadLayout;
	public final RecyclerView recyclerView;
	
	public RefreshBinding(PageRefreshLayout refreshLayout, PageRefreshLayout loadLayout, RecyclerView recyclerView) {
		this.refreshLayout = refreshLayout;
		this.loadLayout = loadLayout;
		this.recyclerView = recyclerView;
	}
	
	/**
	 * 获取根布局视图
	 *
	 * @return 根布局视图
	 */
	@Override
	public final View getRoot() {
		return this.refreshLayout;
	}
}
