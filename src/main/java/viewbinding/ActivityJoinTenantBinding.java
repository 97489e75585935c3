/*
 * Binds the join-tenant form: two text inputs, the title include and the join button, plus the
 * root. inflate creates the layout detached. bind searches each ID in turn and either returns the
 * filled binding or throws with the first absent ID's resource name.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_join_tenant: nickname and tenant id inputs and the join button (JoinTenantAct).
 */
public final class ActivityJoinTenantBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	/**
	 * edtNickname and edtTenantId share one type, so only argument order in the constructor call
	 * keeps them apart.
	 */
	public final ShapeEditText edtNickname;
	public final ShapeEditText edtTenantId;
	public final TitleBarBinding includeTitle;
	public final ShapeTextView tvJoin;
	
	public ActivityJoinTenantBinding(ConstraintLayout rootLayout, ShapeEditText edtNickname, ShapeEditText edtTenantId, TitleBarBinding includeTitle, ShapeTextView tvJoin) {
		this.rootLayout = rootLayout;
		this.edtNickname = edtNickname;
		this.edtTenantId = edtTenantId;
		this.includeTitle = includeTitle;
		this.tvJoin = tvJoin;
	}
	
	public static ActivityJoinTenantBinding inflate(LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.activity_join_tenant, null, false));
	}
	
	public static ActivityJoinTenantBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.edtNickname;
			ShapeEditText edtNickname = ViewBindings.findChildViewById(view, R.id.edtNickname);
			if (edtNickname == null) break bind;
			id = R.id.edtTenantId;
			ShapeEditText edtTenantId = ViewBindings.findChildViewById(view, R.id.edtTenantId);
			if (edtTenantId == null) break bind;
			id = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			// Wrapped right away, so the title bar's binding is ready before tvJoin is checked.
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			id = R.id.tvJoin;
			ShapeTextView tvJoin = ViewBindings.findChildViewById(view, R.id.tvJoin);
			if (tvJoin == null) break bind;
			return new ActivityJoinTenantBinding((ConstraintLayout) view, edtNickname, edtTenantId, includeTitle, tvJoin);
		}
		// Example: a layout without tvJoin ends here with id equal to R.id.tvJoin; the three
		// earlier views were found but are discarded.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
