/*
 * Holds typed references to the views of the nickname-edit layout. inflate builds a detached view
 * tree and passes it to bind. bind looks up each required ID in turn and either constructs the
 * holder or throws, naming the first ID it could not find.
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
 * activity_update_nickname: the nickname input with its counter and the submit button (UpdateNicknameAct).
 */
public final class ActivityUpdateNicknameBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final ShapeEditText edtNickname;
	/**
	 * This is a nested binding, not a View, so the title bar's child views are reached through
	 * this object.
	 */
	public final TitleBarBinding includeTitle;
	public final ShapeTextView tvSubmit;
	public final TextView tvSurplusText;
	
	public ActivityUpdateNicknameBinding(ConstraintLayout rootLayout, ShapeEditText edtNickname, TitleBarBinding includeTitle, ShapeTextView tvSubmit, TextView tvSurplusText) {
		this.rootLayout = rootLayout;
		this.edtNickname = edtNickname;
		this.includeTitle = includeTitle;
		this.tvSubmit = tvSubmit;
		this.tvSurplusText = tvSurplusText;
	}
	
	public static ActivityUpdateNicknameBinding inflate(LayoutInflater inflater) {
		// With a null parent and attachToRoot false, the tree is attached to nothing; the caller
		// must add getRoot() to a window or container before it shows.
		return bind(inflater.inflate(R.layout.activity_update_nickname, null, false));
	}
	
	public static ActivityUpdateNicknameBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.edtNickname;
			ShapeEditText edtNickname = ViewBindings.findChildViewById(view, R.id.edtNickname);
			if (edtNickname == null) break bind;
			id = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			// The include is found as a plain View and then bound here, so its own lookups run
			// before tvSubmit and tvSurplusText are checked.
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			id = R.id.tvSubmit;
			ShapeTextView tvSubmit = ViewBindings.findChildViewById(view, R.id.tvSubmit);
			if (tvSubmit == null) break bind;
			id = R.id.tvSurplusText;
			TextView tvSurplusText = ViewBindings.findChildViewById(view, R.id.tvSurplusText);
			if (tvSurplusText == null) break bind;
			return new ActivityUpdateNicknameBinding((ConstraintLayout) view, edtNickname, includeTitle, tvSubmit, tvSurplusText);
		}
		// Control reaches this line only through break. For example, if tvSubmit is absent, id
		// still holds R.id.tvSubmit and the message ends with a resource name of the form
		// package:id/tvSubmit.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
