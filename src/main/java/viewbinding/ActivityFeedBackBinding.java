/*
 * Caches the feedback screen's views in final fields after one validating pass. inflate creates
 * the layout detached and delegates to bind. bind walks the required IDs in alphabetical order and
 * records each in id before searching, so the first absent view is the one named in the thrown
 * NullPointerException. The inputs, both lists and the spinner come back as their declared widget
 * types, and the included title bar becomes a nested TitleBarBinding.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hby.hby.R;
import com.github.ybq.android.spinkit.SpinKitView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_feed_back: contact and feedback inputs, tag and photo lists, the post bar (FeedBackAct).
 */
public final class ActivityFeedBackBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final AppCompatEditText etContact;
	public final AppCompatEditText etFeedBack;
	public final TitleBarBinding includeTitle;
	public final ConstraintLayout layPost;
	public final RecyclerView rvPhoto;
	public final RecyclerView rvTag;
	public final AppCompatTextView tvInputLimit;
	/**
	 * Typed as SpinKitView; the generic lookup casts to this type. If the layout declares another
	 * class under this ID, the assignment in bind throws ClassCastException instead of the
	 * missing-view error.
	 */
	public final SpinKitView vUploading;
	
	public ActivityFeedBackBinding(ConstraintLayout rootLayout, AppCompatEditText etContact, AppCompatEditText etFeedBack, TitleBarBinding includeTitle, ConstraintLayout layPost, RecyclerView rvPhoto, RecyclerView rvTag, AppCompatTextView tvInputLimit, SpinKitView vUploading) {
		this.rootLayout = rootLayout;
		this.etContact = etContact;
		this.etFeedBack = etFeedBack;
		this.includeTitle = includeTitle;
		this.layPost = layPost;
		this.rvPhoto = rvPhoto;
		this.rvTag = rvTag;
		this.tvInputLimit = tvInputLimit;
		this.vUploading = vUploading;
	}
	
	public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
		// Detached inflation: the root is not attached and gets no parent layout params, so the
		// caller attaches getRoot().
		return bind(inflater.inflate(R.layout.activity_feed_back, null, false));
	}
	
	public static ActivityFeedBackBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.etContact;
			AppCompatEditText etContact = ViewBindings.findChildViewById(view, R.id.etContact);
			if (etContact == null) break bind;
			id = R.id.etFeedBack;
			AppCompatEditText etFeedBack = ViewBindings.findChildViewById(view, R.id.etFeedBack);
			if (etFeedBack == null) break bind;
			id = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			// The include is wrapped as soon as it is found, so anything TitleBarBinding.bind
			// throws surfaces before layPost and the later IDs are searched.
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			id = R.id.layPost;
			ConstraintLayout layPost = ViewBindings.findChildViewById(view, R.id.layPost);
			if (layPost == null) break bind;
			id = R.id.rvPhoto;
			RecyclerView rvPhoto = ViewBindings.findChildViewById(view, R.id.rvPhoto);
			if (rvPhoto == null) break bind;
			id = R.id.rvTag;
			RecyclerView rvTag = ViewBindings.findChildViewById(view, R.id.rvTag);
			if (rvTag == null) break bind;
			id = R.id.tvInputLimit;
			AppCompatTextView tvInputLimit = ViewBindings.findChildViewById(view, R.id.tvInputLimit);
			if (tvInputLimit == null) break bind;
			id = R.id.vUploading;
			SpinKitView vUploading = ViewBindings.findChildViewById(view, R.id.vUploading);
			if (vUploading == null) break bind;
			return new ActivityFeedBackBinding((ConstraintLayout) view, etContact, etFeedBack, includeTitle, layPost, rvPhoto, rvTag, tvInputLimit, vUploading);
		}
		// Example: if rvTag is absent, id still holds R.id.rvTag and the message ends with that
		// ID's resource name, in the package:id/rvTag form.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
