/*
 * Holds the settings layout's three text views and the included title bar. bind binds the include
 * first, then the three text views, and fails on the first ID it cannot find. getRoot returns the
 * ConstraintLayout that bind was given.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_setting: the password and about rows and the logout button (SettingAct).
 */
public final class SettingBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final TitleBarBinding includeTitle;
	public final TextView tvAbout;
	public final TextView tvChangePassword;
	/**
	 * Only this view is a ShapeTextView; tvAbout and tvChangePassword are plain TextViews.
	 */
	public final ShapeTextView tvLogout;
	
	/**
	 * Keep this argument order: tvAbout and tvChangePassword are both TextView and can be swapped
	 * without a compile error.
	 */
	public SettingBinding(ConstraintLayout rootLayout, TitleBarBinding includeTitle, TextView tvAbout, TextView tvChangePassword, ShapeTextView tvLogout) {
		this.rootLayout = rootLayout;
		this.includeTitle = includeTitle;
		this.tvAbout = tvAbout;
		this.tvChangePassword = tvChangePassword;
		this.tvLogout = tvLogout;
	}
	
	public static SettingBinding inflate(LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.activity_setting, null, false));
	}
	
	public static SettingBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.includeTitle;
			// includeTitle is checked first, so if both the include and tvAbout are absent, the
			// error reports includeTitle.
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			id = R.id.tvAbout;
			TextView tvAbout = ViewBindings.findChildViewById(view, R.id.tvAbout);
			if (tvAbout == null) break bind;
			id = R.id.tvChangePassword;
			TextView tvChangePassword = ViewBindings.findChildViewById(view, R.id.tvChangePassword);
			if (tvChangePassword == null) break bind;
			id = R.id.tvLogout;
			ShapeTextView tvLogout = ViewBindings.findChildViewById(view, R.id.tvLogout);
			if (tvLogout == null) break bind;
			// Reached only after four lookups succeed; a non-ConstraintLayout root still throws
			// here.
			return new SettingBinding((ConstraintLayout) view, includeTitle, tvAbout, tvChangePassword, tvLogout);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
