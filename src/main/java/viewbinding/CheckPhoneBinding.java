/*
 * Gives typed access to the phone-check layout: two inputs, the code text, the next button, a
 * divider-like bare View and the included title bar. bind runs six child lookups in a fixed order
 * and stops at the first one that fails. Because of this, a layout change that drops any of these
 * IDs breaks both inflate and bind at runtime, not at compile time.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_check_phone: phone and code inputs and the next button (CheckPhoneAct).
 */
public final class CheckPhoneBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final ShapeEditText edtCaptcha;
	public final ShapeEditText edtPhone;
	public final TitleBarBinding includeTitle;
	/**
	 * This is a plain TextView, unlike tvNext, so ShapeTextView-specific calls are not available
	 * on it.
	 */
	public final TextView tvGetCaptcha;
	public final ShapeTextView tvNext;
	/**
	 * Typed as a bare View, so the layout can change this element's class without breaking the
	 * binding.
	 */
	public final View vPhoneLine;
	
	/**
	 * Stores the arguments as given, with no null checks; only bind guarantees that each one is
	 * non-null.
	 */
	public CheckPhoneBinding(ConstraintLayout rootLayout, ShapeEditText edtCaptcha, ShapeEditText edtPhone, TitleBarBinding includeTitle, TextView tvGetCaptcha, ShapeTextView tvNext, View vPhoneLine) {
		this.rootLayout = rootLayout;
		this.edtCaptcha = edtCaptcha;
		this.edtPhone = edtPhone;
		this.includeTitle = includeTitle;
		this.tvGetCaptcha = tvGetCaptcha;
		this.tvNext = tvNext;
		this.vPhoneLine = vPhoneLine;
	}
	
	public static CheckPhoneBinding inflate(LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.activity_check_phone, null, false));
	}
	
	public static CheckPhoneBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.edtCaptcha;
			// Lookups follow the alphabetical field order. That order decides which ID the error
			// names when several are absent.
			ShapeEditText edtCaptcha = ViewBindings.findChildViewById(view, R.id.edtCaptcha);
			if (edtCaptcha == null) break bind;
			id = R.id.edtPhone;
			ShapeEditText edtPhone = ViewBindings.findChildViewById(view, R.id.edtPhone);
			if (edtPhone == null) break bind;
			id = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			id = R.id.tvGetCaptcha;
			TextView tvGetCaptcha = ViewBindings.findChildViewById(view, R.id.tvGetCaptcha);
			if (tvGetCaptcha == null) break bind;
			id = R.id.tvNext;
			ShapeTextView tvNext = ViewBindings.findChildViewById(view, R.id.tvNext);
			if (tvNext == null) break bind;
			id = R.id.vPhoneLine;
			View vPhoneLine = ViewBindings.findChildViewById(view, R.id.vPhoneLine);
			if (vPhoneLine == null) break bind;
			return new CheckPhoneBinding((ConstraintLayout) view, edtCaptcha, edtPhone, includeTitle, tvGetCaptcha, tvNext, vPhoneLine);
		}
		// If both edtCaptcha and edtPhone were absent, only edtCaptcha would be reported, because
		// the block exits at the first null.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
