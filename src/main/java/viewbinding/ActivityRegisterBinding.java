/*
 * Binds the registration form: five ShapeEditText inputs, three ImageViews, three TextViews, the
 * register button and the title include. inflate builds a detached root for bind. bind checks the
 * thirteen IDs alphabetically. It either throws a NullPointerException naming the first absent one
 * or returns a binding with every field non-null.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_register: the registration inputs, eye toggles, agreement and register button (RegisterAct).
 */
public final class ActivityRegisterBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	/**
	 * Five fields of one type sit side by side. The constructor matches them by position only, so
	 * reordering arguments would bind the wrong inputs without a compile error.
	 */
	public final ShapeEditText edtAccount;
	public final ShapeEditText edtCaptcha;
	public final ShapeEditText edtPassword;
	public final ShapeEditText edtPasswordAgain;
	public final ShapeEditText edtPhone;
	public final TitleBarBinding includeTitle;
	/**
	 * Three ImageView fields, each looked up by its own ID; none may be missing.
	 */
	public final ImageView ivAgainEye;
	public final ImageView ivAgree;
	public final ImageView ivEye;
	public final TextView tvAgreement;
	public final TextView tvGetCaptcha;
	public final TextView tvPolicy;
	public final ShapeTextView tvRegister;
	
	public ActivityRegisterBinding(ConstraintLayout rootLayout, ShapeEditText edtAccount, ShapeEditText edtCaptcha, ShapeEditText edtPassword, ShapeEditText edtPasswordAgain, ShapeEditText edtPhone, TitleBarBinding includeTitle, ImageView ivAgainEye, ImageView ivAgree, ImageView ivEye, TextView tvAgreement, TextView tvGetCaptcha, TextView tvPolicy, ShapeTextView tvRegister) {
		this.rootLayout = rootLayout;
		this.edtAccount = edtAccount;
		this.edtCaptcha = edtCaptcha;
		this.edtPassword = edtPassword;
		this.edtPasswordAgain = edtPasswordAgain;
		this.edtPhone = edtPhone;
		this.includeTitle = includeTitle;
		this.ivAgainEye = ivAgainEye;
		this.ivAgree = ivAgree;
		this.ivEye = ivEye;
		this.tvAgreement = tvAgreement;
		this.tvGetCaptcha = tvGetCaptcha;
		this.tvPolicy = tvPolicy;
		this.tvRegister = tvRegister;
	}
	
	public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
		// The root is returned detached; the caller attaches it.
		return bind(inflater.inflate(R.layout.activity_register, null, false));
	}
	
	public static ActivityRegisterBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.edtAccount;
			ShapeEditText edtAccount = ViewBindings.findChildViewById(view, R.id.edtAccount);
			if (edtAccount == null) break bind;
			id = R.id.edtCaptcha;
			ShapeEditText edtCaptcha = ViewBindings.findChildViewById(view, R.id.edtCaptcha);
			if (edtCaptcha == null) break bind;
			id = R.id.edtPassword;
			ShapeEditText edtPassword = ViewBindings.findChildViewById(view, R.id.edtPassword);
			if (edtPassword == null) break bind;
			id = R.id.edtPasswordAgain;
			ShapeEditText edtPasswordAgain = ViewBindings.findChildViewById(view, R.id.edtPasswordAgain);
			if (edtPasswordAgain == null) break bind;
			id = R.id.edtPhone;
			ShapeEditText edtPhone = ViewBindings.findChildViewById(view, R.id.edtPhone);
			if (edtPhone == null) break bind;
			// The title include is searched after the five inputs, so a layout missing an input
			// fails before TitleBarBinding.bind runs.
			id = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			id = R.id.ivAgainEye;
			ImageView ivAgainEye = ViewBindings.findChildViewById(view, R.id.ivAgainEye);
			if (ivAgainEye == null) break bind;
			id = R.id.ivAgree;
			ImageView ivAgree = ViewBindings.findChildViewById(view, R.id.ivAgree);
			if (ivAgree == null) break bind;
			id = R.id.ivEye;
			ImageView ivEye = ViewBindings.findChildViewById(view, R.id.ivEye);
			if (ivEye == null) break bind;
			id = R.id.tvAgreement;
			TextView tvAgreement = ViewBindings.findChildViewById(view, R.id.tvAgreement);
			if (tvAgreement == null) break bind;
			id = R.id.tvGetCaptcha;
			TextView tvGetCaptcha = ViewBindings.findChildViewById(view, R.id.tvGetCaptcha);
			if (tvGetCaptcha == null) break bind;
			id = R.id.tvPolicy;
			TextView tvPolicy = ViewBindings.findChildViewById(view, R.id.tvPolicy);
			if (tvPolicy == null) break bind;
			id = R.id.tvRegister;
			ShapeTextView tvRegister = ViewBindings.findChildViewById(view, R.id.tvRegister);
			if (tvRegister == null) break bind;
			// All thirteen lookups have passed; the root cast is the last step that can fail.
			return new ActivityRegisterBinding((ConstraintLayout) view, edtAccount, edtCaptcha, edtPassword, edtPasswordAgain, edtPhone, includeTitle, ivAgainEye, ivAgree, ivEye, tvAgreement, tvGetCaptcha, tvPolicy, tvRegister);
		}
		// Example: with edtPasswordAgain absent, the three IDs before it pass, id is
		// R.id.edtPasswordAgain, and the message ends with that ID's resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		// Returns the root stored at construction; it stays detached unless the caller attached
		// it.
		return this.rootLayout;
	}
}
