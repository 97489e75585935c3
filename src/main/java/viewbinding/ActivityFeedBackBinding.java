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
		return bind(inflater.inflate(R.layout.activity_feed_back, null, false));
	}
	
	public static ActivityFeedBackBinding bind(View view) {
		// i tracks the ID being looked up, so the error names the missing view.
		int i;
		bind: {
			i = R.id.etContact;
			AppCompatEditText etContact = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.etContact);
			if (etContact == null) break bind;
			i = R.id.etFeedBack;
			AppCompatEditText etFeedBack = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.etFeedBack);
			if (etFeedBack == null) break bind;
			i = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			i = R.id.layPost;
			ConstraintLayout layPost = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layPost);
			if (layPost == null) break bind;
			i = R.id.rvPhoto;
			RecyclerView rvPhoto = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvPhoto);
			if (rvPhoto == null) break bind;
			i = R.id.rvTag;
			RecyclerView rvTag = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvTag);
			if (rvTag == null) break bind;
			i = R.id.tvInputLimit;
			AppCompatTextView tvInputLimit = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvInputLimit);
			if (tvInputLimit == null) break bind;
			i = R.id.vUploading;
			SpinKitView vUploading = (SpinKitView) ViewBindings.findChildViewById(view, R.id.vUploading);
			if (vUploading == null) break bind;
			return new ActivityFeedBackBinding((ConstraintLayout) view, etContact, etFeedBack, includeTitle, layPost, rvPhoto, rvTag, tvInputLimit, vUploading);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
