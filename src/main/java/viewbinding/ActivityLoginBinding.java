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
	public final ImageView ivAgree;
	public final ImageView ivCaptcha;
	public final ImageView ivEye;
	public final ImageView ivPhone;
	public final LinearLayout layoutCaptcha;
	public final LinearLayout layoutPassword;
	public final LinearLayout llRegister;
	public final TextView tvAgreement;
	public final TextView tvForgotPassword;
	public final TextView tvGetCaptcha;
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
		return bind(inflater.inflate(R.layout.activity_login, null, false));
	}
	
	public static ActivityLoginBinding bind(View view) {
		// i tracks the ID being looked up, so the error names the missing view.
		int i;
		bind: {
			i = R.id.edtCaptcha;
			ShapeEditText edtCaptcha = (ShapeEditText) ViewBindings.findChildViewById(view, R.id.edtCaptcha);
			if (edtCaptcha == null) break bind;
			i = R.id.edtPhone;
			ShapeEditText edtPhone = (ShapeEditText) ViewBindings.findChildViewById(view, R.id.edtPhone);
			if (edtPhone == null) break bind;
			i = R.id.ivAgree;
			ImageView ivAgree = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAgree);
			if (ivAgree == null) break bind;
			i = R.id.ivCaptcha;
			ImageView ivCaptcha = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCaptcha);
			if (ivCaptcha == null) break bind;
			i = R.id.ivEye;
			ImageView ivEye = (ImageView) ViewBindings.findChildViewById(view, R.id.ivEye);
			if (ivEye == null) break bind;
			i = R.id.ivPhone;
			ImageView ivPhone = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPhone);
			if (ivPhone == null) break bind;
			i = R.id.layoutCaptcha;
			LinearLayout layoutCaptcha = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutCaptcha);
			if (layoutCaptcha == null) break bind;
			i = R.id.layoutPassword;
			LinearLayout layoutPassword = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutPassword);
			if (layoutPassword == null) break bind;
			i = R.id.llRegister;
			LinearLayout llRegister = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRegister);
			if (llRegister == null) break bind;
			i = R.id.tvAgreement;
			TextView tvAgreement = (TextView) ViewBindings.findChildViewById(view, R.id.tvAgreement);
			if (tvAgreement == null) break bind;
			i = R.id.tvForgotPassword;
			TextView tvForgotPassword = (TextView) ViewBindings.findChildViewById(view, R.id.tvForgotPassword);
			if (tvForgotPassword == null) break bind;
			i = R.id.tvGetCaptcha;
			TextView tvGetCaptcha = (TextView) ViewBindings.findChildViewById(view, R.id.tvGetCaptcha);
			if (tvGetCaptcha == null) break bind;
			i = R.id.tvLogin;
			ShapeTextView tvLogin = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvLogin);
			if (tvLogin == null) break bind;
			i = R.id.tvPolicy;
			TextView tvPolicy = (TextView) ViewBindings.findChildViewById(view, R.id.tvPolicy);
			if (tvPolicy == null) break bind;
			i = R.id.tvSwitch;
			TextView tvSwitch = (TextView) ViewBindings.findChildViewById(view, R.id.tvSwitch);
			if (tvSwitch == null) break bind;
			return new ActivityLoginBinding((ConstraintLayout) view, edtCaptcha, edtPhone, ivAgree, ivCaptcha, ivEye, ivPhone, layoutCaptcha, layoutPassword, llRegister, tvAgreement, tvForgotPassword, tvGetCaptcha, tvLogin, tvPolicy, tvSwitch);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
