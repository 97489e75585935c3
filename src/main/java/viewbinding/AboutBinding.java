/*
 * Holds typed references to the about screen's views, looked up once. inflate builds the layout
 * with no parent and hands it to bind. bind searches each required child in a fixed order and
 * stops at the first one missing. The title bar include is wrapped in its own TitleBarBinding
 * during that pass.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_about: the title bar, the agreement, policy and version rows (AboutAct).
 */
public final class AboutBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	/**
	 * Nested binding built from the include's root view, not filled field by field here.
	 */
	public final TitleBarBinding includeTitle;
	public final TextView tvAgreement;
	public final TextView tvPolicy;
	public final TextView tvVersion;
	public final TextView tvVersionCode;
	
	public AboutBinding(ConstraintLayout rootLayout, TitleBarBinding includeTitle, TextView tvAgreement, TextView tvPolicy, TextView tvVersion, TextView tvVersionCode) {
		this.rootLayout = rootLayout;
		this.includeTitle = includeTitle;
		this.tvAgreement = tvAgreement;
		this.tvPolicy = tvPolicy;
		this.tvVersion = tvVersion;
		this.tvVersionCode = tvVersionCode;
	}
	
	public static AboutBinding inflate(LayoutInflater inflater) {
		// With a null parent and attachToRoot false, the inflated root comes back detached, so the
		// caller must add getRoot() to a window or container.
		return bind(inflater.inflate(R.layout.activity_about, null, false));
	}
	
	public static AboutBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			id = R.id.tvAgreement;
			TextView tvAgreement = ViewBindings.findChildViewById(view, R.id.tvAgreement);
			if (tvAgreement == null) break bind;
			id = R.id.tvPolicy;
			TextView tvPolicy = ViewBindings.findChildViewById(view, R.id.tvPolicy);
			if (tvPolicy == null) break bind;
			id = R.id.tvVersion;
			TextView tvVersion = ViewBindings.findChildViewById(view, R.id.tvVersion);
			if (tvVersion == null) break bind;
			id = R.id.tvVersionCode;
			TextView tvVersionCode = ViewBindings.findChildViewById(view, R.id.tvVersionCode);
			if (tvVersionCode == null) break bind;
			// The root is cast only after every lookup succeeds. A root that is not a
			// ConstraintLayout fails here with ClassCastException, not with the missing-view
			// error.
			return new AboutBinding((ConstraintLayout) view, includeTitle, tvAgreement, tvPolicy, tvVersion, tvVersionCode);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
