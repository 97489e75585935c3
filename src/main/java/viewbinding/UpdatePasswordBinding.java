/*
 * Turns the update-password layout into typed view fields, or fails with the ID of the first view
 * it cannot find. inflate builds the layout with no parent and passes the result to bind. bind
 * looks up each child by ID in a fixed order and wraps the included title bar with
 * TitleBarBinding.bind. Only when all four lookups succeed is a binding built. The first miss
 * jumps to a NullPointerException that names that ID. getRoot returns the same root the lookups
 * ran against.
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
 * activity_update_password: the two password inputs and the submit button (UpdatePasswordAct).
 */
public final class UpdatePasswordBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final ShapeEditText edtPassword;
	public final ShapeEditText edtPasswordAgain;
	public final TitleBarBinding includeTitle;
	public final ShapeTextView tvSubmit;
	
	public UpdatePasswordBinding(ConstraintLayout rootLayout, ShapeEditText edtPassword, ShapeEditText edtPasswordAgain, TitleBarBinding includeTitle, ShapeTextView tvSubmit) {
		this.rootLayout = rootLayout;
		this.edtPassword = edtPassword;
		this.edtPasswordAgain = edtPasswordAgain;
		this.includeTitle = includeTitle;
		this.tvSubmit = tvSubmit;
	}
	
	public static UpdatePasswordBinding inflate(LayoutInflater inflater) {
		// The layout is inflated with no parent and is not attached, so the caller must place
		// getRoot in a window itself.
		return bind(inflater.inflate(R.layout.activity_update_password, null, false));
	}
	
	public static UpdatePasswordBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.edtPassword;
			ShapeEditText edtPassword = ViewBindings.findChildViewById(view, R.id.edtPassword);
			if (edtPassword == null) break bind;
			id = R.id.edtPasswordAgain;
			ShapeEditText edtPasswordAgain = ViewBindings.findChildViewById(view, R.id.edtPasswordAgain);
			if (edtPasswordAgain == null) break bind;
			id = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			id = R.id.tvSubmit;
			ShapeTextView tvSubmit = ViewBindings.findChildViewById(view, R.id.tvSubmit);
			if (tvSubmit == null) break bind;
			// The cast assumes the bound view is the layout's ConstraintLayout root; any other
			// root type throws ClassCastException here.
			return new UpdatePasswordBinding((ConstraintLayout) view, edtPassword, edtPasswordAgain, includeTitle, tvSubmit);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
