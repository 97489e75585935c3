/*
 * Holds the my-unit screen's views: the title include, a PageRefreshLayout and several text views,
 * all required. inflate inflates detached. bind resolves the seven IDs alphabetically, wraps the
 * include in a TitleBarBinding, and throws with the first missing ID's name.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hby.hby.R;
import com.drake.brv.PageRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_my_unit: the unit header and the duty user list (MyUnitAct).
 */
public final class ActivityMyUnitBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final TitleBarBinding includeTitle;
	/**
	 * Each ID is found anywhere under the root, so nesting views inside the refresh layout does
	 * not change the lookup.
	 */
	public final PageRefreshLayout refreshLayout;
	public final RecyclerView rv;
	/**
	 * AppCompatTextView here, TextView for the other three text fields. Each field type must match
	 * the class the layout declares, or bind throws ClassCastException.
	 */
	public final AppCompatTextView tvCheckAll;
	public final TextView tvDutyNumber;
	public final TextView tvTenantName;
	public final TextView tvUnitName;
	
	public ActivityMyUnitBinding(ConstraintLayout rootLayout, TitleBarBinding includeTitle, PageRefreshLayout refreshLayout, RecyclerView rv, AppCompatTextView tvCheckAll, TextView tvDutyNumber, TextView tvTenantName, TextView tvUnitName) {
		this.rootLayout = rootLayout;
		this.includeTitle = includeTitle;
		this.refreshLayout = refreshLayout;
		this.rv = rv;
		this.tvCheckAll = tvCheckAll;
		this.tvDutyNumber = tvDutyNumber;
		this.tvTenantName = tvTenantName;
		this.tvUnitName = tvUnitName;
	}
	
	public static ActivityMyUnitBinding inflate(LayoutInflater inflater) {
		// With a null parent, the root is not attached anywhere until the caller does so.
		return bind(inflater.inflate(R.layout.activity_my_unit, null, false));
	}
	
	public static ActivityMyUnitBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			id = R.id.refreshLayout;
			PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.refreshLayout);
			if (refreshLayout == null) break bind;
			id = R.id.rv;
			RecyclerView rv = ViewBindings.findChildViewById(view, R.id.rv);
			if (rv == null) break bind;
			id = R.id.tvCheckAll;
			AppCompatTextView tvCheckAll = ViewBindings.findChildViewById(view, R.id.tvCheckAll);
			if (tvCheckAll == null) break bind;
			id = R.id.tvDutyNumber;
			TextView tvDutyNumber = ViewBindings.findChildViewById(view, R.id.tvDutyNumber);
			if (tvDutyNumber == null) break bind;
			id = R.id.tvTenantName;
			TextView tvTenantName = ViewBindings.findChildViewById(view, R.id.tvTenantName);
			if (tvTenantName == null) break bind;
			id = R.id.tvUnitName;
			TextView tvUnitName = ViewBindings.findChildViewById(view, R.id.tvUnitName);
			if (tvUnitName == null) break bind;
			// All seven lookups have succeeded. The root must still be a ConstraintLayout for the
			// cast to pass.
			return new ActivityMyUnitBinding((ConstraintLayout) view, includeTitle, refreshLayout, rv, tvCheckAll, tvDutyNumber, tvTenantName, tvUnitName);
		}
		// Example: without tvDutyNumber, the pass stops there and id holds R.id.tvDutyNumber.
		// tvTenantName and tvUnitName are never searched.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
