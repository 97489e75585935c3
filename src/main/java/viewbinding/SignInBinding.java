/*
 * Binds the sign-in layout: a user header with avatar and texts, two ShapeTextView actions with
 * their time labels, and the included title bar. bind resolves the include first and then eight
 * direct views in alphabetical order. Either every field is filled or a NullPointerException names
 * the first absent ID.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeTextView;

import xyz.dorvazo.hby.utils.view.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_sign_in: the user card and the sign-in / sign-out cards (SignInAct).
 */
public final class SignInBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final TitleBarBinding includeTitle;
	public final CircleImageView ivHead;
	public final TextView tvHeadName;
	public final TextView tvJob;
	public final TextView tvName;
	/**
	 * tvSignIn and tvSignOut are ShapeTextView, while their time fields are plain TextView;
	 * helpers typed on one class will not accept the other.
	 */
	public final ShapeTextView tvSignIn;
	public final TextView tvSignInTime;
	public final ShapeTextView tvSignOut;
	public final TextView tvSignOutTime;
	
	/**
	 * Takes ten positional arguments. tvHeadName, tvJob, tvName, tvSignInTime and tvSignOutTime
	 * are all TextView, so a misordered call compiles and binds the wrong text.
	 */
	public SignInBinding(ConstraintLayout rootLayout, TitleBarBinding includeTitle, CircleImageView ivHead, TextView tvHeadName, TextView tvJob, TextView tvName, ShapeTextView tvSignIn, TextView tvSignInTime, ShapeTextView tvSignOut, TextView tvSignOutTime) {
		this.rootLayout = rootLayout;
		this.includeTitle = includeTitle;
		this.ivHead = ivHead;
		this.tvHeadName = tvHeadName;
		this.tvJob = tvJob;
		this.tvName = tvName;
		this.tvSignIn = tvSignIn;
		this.tvSignInTime = tvSignInTime;
		this.tvSignOut = tvSignOut;
		this.tvSignOutTime = tvSignOutTime;
	}
	
	public static SignInBinding inflate(LayoutInflater inflater) {
		// Inflation uses no parent, so the returned root is detached and must be attached by the
		// caller.
		return bind(inflater.inflate(R.layout.activity_sign_in, null, false));
	}
	
	public static SignInBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			// The title bar binding is created before any direct child is searched for.
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			id = R.id.ivHead;
			CircleImageView ivHead = ViewBindings.findChildViewById(view, R.id.ivHead);
			if (ivHead == null) break bind;
			id = R.id.tvHeadName;
			TextView tvHeadName = ViewBindings.findChildViewById(view, R.id.tvHeadName);
			if (tvHeadName == null) break bind;
			id = R.id.tvJob;
			TextView tvJob = ViewBindings.findChildViewById(view, R.id.tvJob);
			if (tvJob == null) break bind;
			id = R.id.tvName;
			TextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);
			if (tvName == null) break bind;
			id = R.id.tvSignIn;
			ShapeTextView tvSignIn = ViewBindings.findChildViewById(view, R.id.tvSignIn);
			if (tvSignIn == null) break bind;
			id = R.id.tvSignInTime;
			TextView tvSignInTime = ViewBindings.findChildViewById(view, R.id.tvSignInTime);
			if (tvSignInTime == null) break bind;
			id = R.id.tvSignOut;
			ShapeTextView tvSignOut = ViewBindings.findChildViewById(view, R.id.tvSignOut);
			if (tvSignOut == null) break bind;
			id = R.id.tvSignOutTime;
			TextView tvSignOutTime = ViewBindings.findChildViewById(view, R.id.tvSignOutTime);
			if (tvSignOutTime == null) break bind;
			// The root cast happens only after all nine lookups succeed.
			return new SignInBinding((ConstraintLayout) view, includeTitle, ivHead, tvHeadName, tvJob, tvName, tvSignIn, tvSignInTime, tvSignOut, tvSignOutTime);
		}
		// For example, if tvSignOutTime alone is absent, id holds R.id.tvSignOutTime when the
		// block breaks, and the message names it.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
