/*
 * Collects fifteen required login views plus the root. No include is bound here, so every field is
 * a direct widget. inflate produces a detached root. bind looks up each ID alphabetically and
 * remembers the current one in id, so the thrown NullPointerException names the first absent view.
 * A successful pass returns a binding whose fields are all non-null.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_login: phone/account and code/password inputs, the mode switch, agreement and login button (LoginAct).
 */
public final class ActivityLoginBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final ShapeEditText edtCaptcha;
	public final ShapeEditText edtPhone;
	/**
	 * Four ImageView fields. The lookup is generic, so an ID that points to another widget class
	 * fails with ClassCastException at assignment.
	 */
	public final ImageView ivAgree;
	public final ImageView ivCaptcha;
	public final ImageView ivEye;
	public final ImageView ivPhone;
	/**
	 * layoutCaptcha and layoutPassword are both required at once. Hiding either with visibility
	 * keeps binding valid; removing either from the layout makes bind throw.
	 */
	public final LinearLayout layoutCaptcha;
	public final LinearLayout layoutPassword;
	public final LinearLayout llRegister;
	public final TextView tvAgreement;
	public final TextView tvForgotPassword;
	public final TextView tvGetCaptcha;
	/**
	 * A ShapeTextView, while the neighbouring text fields are plain TextViews. Each field type
	 * must match the layout's declared class.
	 */
	public final ShapeTextView tvLogin;
	public final TextView tvPolicy;
	public final TextView tvSwitch;
	
	public ActivityLoginBinding(ConstraintLayout rootLayout, ShapeEditText edtCaptcha, ShapeEditText edtPhone, ImageView ivAgree, ImageView ivCaptcha, ImageView ivEye, ImageView ivPhone, LinearLayout layoutCaptcha, LinearLayout layoutPassword, LinearLayout llRegister, TextView tvAgreement, TextView tvForgotPassword, TextView tvGetCaptcha, ShapeTextView tvLogin, TextView tvPolicy, TextView tvSwitch) {
		this.rootLayout = rootLayout;
		this.edtCaptcha = edtCaptcha;
		this.edtPhone = edtPhone;
		this.ivAgree = ivAgree;
		this.ivCaptcha = ivCaptcha;
		this.ivEye = ivEye;
		this.ivPhone = ivPhone;
		this.layoutCaptcha = layoutCaptcha;
		this.layoutPassword = layoutPassword;
		this.llRegister = llRegister;
		this.tvAgreement = tvAgreement;
		this.tvForgotPassword = tvForgotPassword;
		this.tvGetCaptcha = tvGetCaptcha;
		this.tvLogin = tvLogin;
		this.tvPolicy = tvPolicy;
		this.tvSwitch = tvSwitch;
	}
	
	public static ActivityLoginBinding inflate(LayoutInflater inflater) {
		// The root is returned detached, for the caller to attach.
		return bind(inflater.inflate(R.layout.activity_login, null, false));
	}
	
	public static ActivityLoginBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		// Lookups search only below the root. The labeled block lets any null jump straight to the
		// throw without nested ifs.
		bind: {
			id = R.id.edtCaptcha;
			ShapeEditText edtCaptcha = ViewBindings.findChildViewById(view, R.id.edtCaptcha);
			if (edtCaptcha == null) break bind;
			id = R.id.edtPhone;
			ShapeEditText edtPhone = ViewBindings.findChildViewById(view, R.id.edtPhone);
			if (edtPhone == null) break bind;
			id = R.id.ivAgree;
			ImageView ivAgree = ViewBindings.findChildViewById(view, R.id.ivAgree);
			if (ivAgree == null) break bind;
			id = R.id.ivCaptcha;
			ImageView ivCaptcha = ViewBindings.findChildViewById(view, R.id.ivCaptcha);
			if (ivCaptcha == null) break bind;
			id = R.id.ivEye;
			ImageView ivEye = ViewBindings.findChildViewById(view, R.id.ivEye);
			if (ivEye == null) break bind;
			id = R.id.ivPhone;
			ImageView ivPhone = ViewBindings.findChildViewById(view, R.id.ivPhone);
			if (ivPhone == null) break bind;
			id = R.id.layoutCaptcha;
			LinearLayout layoutCaptcha = ViewBindings.findChildViewById(view, R.id.layoutCaptcha);
			if (layoutCaptcha == null) break bind;
			id = R.id.layoutPassword;
			LinearLayout layoutPassword = ViewBindings.findChildViewById(view, R.id.layoutPassword);
			if (layoutPassword == null) break bind;
			id = R.id.llRegister;
			LinearLayout llRegister = ViewBindings.findChildViewById(view, R.id.llRegister);
			if (llRegister == null) break bind;
			id = R.id.tvAgreement;
			TextView tvAgreement = ViewBindings.findChildViewById(view, R.id.tvAgreement);
			if (tvAgreement == null) break bind;
			id = R.id.tvForgotPassword;
			TextView tvForgotPassword = ViewBindings.findChildViewById(view, R.id.tvForgotPassword);
			if (tvForgotPassword == null) break bind;
			id = R.id.tvGetCaptcha;
			TextView tvGetCaptcha = ViewBindings.findChildViewById(view, R.id.tvGetCaptcha);
			if (tvGetCaptcha == null) break bind;
			id = R.id.tvLogin;
			ShapeTextView tvLogin = ViewBindings.findChildViewById(view, R.id.tvLogin);
			if (tvLogin == null) break bind;
			id = R.id.tvPolicy;
			TextView tvPolicy = ViewBindings.findChildViewById(view, R.id.tvPolicy);
			if (tvPolicy == null) break bind;
			id = R.id.tvSwitch;
			TextView tvSwitch = ViewBindings.findChildViewById(view, R.id.tvSwitch);
			if (tvSwitch == null) break bind;
			// Fifteen non-null views reach this call. The root cast to ConstraintLayout is the
			// last thing that can fail.
			return new ActivityLoginBinding((ConstraintLayout) view, edtCaptcha, edtPhone, ivAgree, ivCaptcha, ivEye, ivPhone, layoutCaptcha, layoutPassword, llRegister, tvAgreement, tvForgotPassword, tvGetCaptcha, tvLogin, tvPolicy, tvSwitch);
		}
		// Example: if tvSwitch, the final lookup, is missing, the fourteen earlier views were
		// found and dropped, and the message names tvSwitch.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
