/*
 * Binds the personal-info layout: an avatar, a head-name text, two pairs of text views and an
 * upload spinner. bind looks up seven IDs in order. It returns a holder only if all seven are
 * present; otherwise it throws with the resource name of the first absent ID. This layout has no
 * included title bar.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;
import com.github.ybq.android.spinkit.SpinKitView;

import xyz.dorvazo.hby.utils.view.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * fragment_personal_info: the avatar, nickname and phone rows (PersonalInfoFragment).
 */
public final class ProfileBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final CircleImageView ivHead;
	public final TextView tvHeadName;
	/**
	 * tvNickname and tvNicknameValue are both TextView and sit next to each other in the
	 * constructor; swapping them compiles but binds each field to the other's view.
	 */
	public final TextView tvNickname;
	public final TextView tvNicknameValue;
	public final TextView tvPhone;
	public final TextView tvPhoneValue;
	public final SpinKitView vUploading;
	
	/**
	 * Stores eight references with no checks of its own; callers that build this directly must
	 * pass non-null views.
	 */
	public ProfileBinding(ConstraintLayout rootLayout, CircleImageView ivHead, TextView tvHeadName, TextView tvNickname, TextView tvNicknameValue, TextView tvPhone, TextView tvPhoneValue, SpinKitView vUploading) {
		this.rootLayout = rootLayout;
		this.ivHead = ivHead;
		this.tvHeadName = tvHeadName;
		this.tvNickname = tvNickname;
		this.tvNicknameValue = tvNicknameValue;
		this.tvPhone = tvPhone;
		this.tvPhoneValue = tvPhoneValue;
		this.vUploading = vUploading;
	}
	
	public static ProfileBinding inflate(LayoutInflater inflater) {
		// The layout inflated here is fragment_personal_info, whose name differs from the class
		// name, so search by layout name when tracing where it is used.
		return bind(inflater.inflate(R.layout.fragment_personal_info, null, false));
	}
	
	public static ProfileBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.ivHead;
			CircleImageView ivHead = ViewBindings.findChildViewById(view, R.id.ivHead);
			if (ivHead == null) break bind;
			id = R.id.tvHeadName;
			TextView tvHeadName = ViewBindings.findChildViewById(view, R.id.tvHeadName);
			if (tvHeadName == null) break bind;
			id = R.id.tvNickname;
			TextView tvNickname = ViewBindings.findChildViewById(view, R.id.tvNickname);
			if (tvNickname == null) break bind;
			id = R.id.tvNicknameValue;
			TextView tvNicknameValue = ViewBindings.findChildViewById(view, R.id.tvNicknameValue);
			if (tvNicknameValue == null) break bind;
			id = R.id.tvPhone;
			TextView tvPhone = ViewBindings.findChildViewById(view, R.id.tvPhone);
			if (tvPhone == null) break bind;
			id = R.id.tvPhoneValue;
			TextView tvPhoneValue = ViewBindings.findChildViewById(view, R.id.tvPhoneValue);
			if (tvPhoneValue == null) break bind;
			id = R.id.vUploading;
			SpinKitView vUploading = ViewBindings.findChildViewById(view, R.id.vUploading);
			if (vUploading == null) break bind;
			// The cast requires the root of fragment_personal_info to be a ConstraintLayout.
			return new ProfileBinding((ConstraintLayout) view, ivHead, tvHeadName, tvNickname, tvNicknameValue, tvPhone, tvPhoneValue, vUploading);
		}
		// For example, if tvPhoneValue is absent, the first five lookups succeed, id becomes
		// R.id.tvPhoneValue, and vUploading is never searched for.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
