/*
 * Binds a layout made of a PageRefreshLayout, a RecyclerView and the included title bar. bind
 * finds the include, refreshLayout and rv in that order and throws naming the first that is
 * absent; it performs no setup on the list.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hby.hby.R;
import com.drake.brv.PageRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_system_notice: the refreshable notice list (SystemNoticeAct).
 */
public final class SystemNoticeBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final TitleBarBinding includeTitle;
	public final PageRefreshLayout refreshLayout;
	/**
	 * Nothing here sets an adapter or layout manager; that is left to the layout or the caller.
	 */
	public final RecyclerView rv;
	
	public SystemNoticeBinding(ConstraintLayout rootLayout, TitleBarBinding includeTitle, PageRefreshLayout refreshLayout, RecyclerView rv) {
		this.rootLayout = rootLayout;
		this.includeTitle = includeTitle;
		this.refreshLayout = refreshLayout;
		this.rv = rv;
	}
	
	public static SystemNoticeBinding inflate(LayoutInflater inflater) {
		// The tree is detached because there is no parent; the caller attaches getRoot().
		return bind(inflater.inflate(R.layout.activity_system_notice, null, false));
	}
	
	public static SystemNoticeBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			id = R.id.refreshLayout;
			// rv is looked up from the root, not from inside refreshLayout, so this works wherever
			// rv sits below the root.
			PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.refreshLayout);
			if (refreshLayout == null) break bind;
			id = R.id.rv;
			RecyclerView rv = ViewBindings.findChildViewById(view, R.id.rv);
			if (rv == null) break bind;
			return new SystemNoticeBinding((ConstraintLayout) view, includeTitle, refreshLayout, rv);
		}
		// For example, if rv is absent, the include and refreshLayout are bound first and the
		// message names rv.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
