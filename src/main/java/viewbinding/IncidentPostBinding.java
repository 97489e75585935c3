/*
 * Binds the incident-post layout: an extra-text input, three title and choose pairs, a photo list,
 * a post bar, a loading spinner and the included title bar. bind performs eleven lookups in
 * alphabetical order and turns the include into a TitleBarBinding along the way. It throws for the
 * first ID it does not find. inflate is simply bind applied to a freshly inflated, unattached
 * tree.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hby.hby.R;
import com.github.ybq.android.spinkit.SpinKitView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_incident_post: the warn/location/event choosers, the extra text, photos and the post bar (IncidentPostAct).
 */
public final class IncidentPostBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	/**
	 * After bind this field is non-null; nothing here reads or checks its contents.
	 */
	public final AppCompatEditText etExtra;
	public final TitleBarBinding includeTitle;
	/**
	 * A nested ConstraintLayout distinct from rootLayout. Both share a type, so mixing the two up
	 * compiles silently.
	 */
	public final ConstraintLayout layPost;
	public final RecyclerView rvPhoto;
	/**
	 * The three choose fields are AppCompatTextView, while their title fields are plain TextView;
	 * keep that split in mind when passing them to helpers typed on either class.
	 */
	public final AppCompatTextView tvEventChoose;
	public final TextView tvEventTitle;
	public final AppCompatTextView tvLocationChoose;
	public final TextView tvLocationTitle;
	public final AppCompatTextView tvWarnChoose;
	public final TextView tvWarnTitle;
	/**
	 * bind only finds this spinner; its visibility stays as the layout sets it.
	 */
	public final SpinKitView vUploading;
	
	/**
	 * Takes twelve arguments by position. The three choose views share one type and the three
	 * titles share another, so an ordering mistake is not caught by the compiler.
	 */
	public IncidentPostBinding(ConstraintLayout rootLayout, AppCompatEditText etExtra, TitleBarBinding includeTitle, ConstraintLayout layPost, RecyclerView rvPhoto, AppCompatTextView tvEventChoose, TextView tvEventTitle, AppCompatTextView tvLocationChoose, TextView tvLocationTitle, AppCompatTextView tvWarnChoose, TextView tvWarnTitle, SpinKitView vUploading) {
		this.rootLayout = rootLayout;
		this.etExtra = etExtra;
		this.includeTitle = includeTitle;
		this.layPost = layPost;
		this.rvPhoto = rvPhoto;
		this.tvEventChoose = tvEventChoose;
		this.tvEventTitle = tvEventTitle;
		this.tvLocationChoose = tvLocationChoose;
		this.tvLocationTitle = tvLocationTitle;
		this.tvWarnChoose = tvWarnChoose;
		this.tvWarnTitle = tvWarnTitle;
		this.vUploading = vUploading;
	}
	
	public static IncidentPostBinding inflate(LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.activity_incident_post, null, false));
	}
	
	public static IncidentPostBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.etExtra;
			AppCompatEditText etExtra = ViewBindings.findChildViewById(view, R.id.etExtra);
			if (etExtra == null) break bind;
			id = R.id.includeTitle;
			View includeTitleView = ViewBindings.findChildViewById(view, R.id.includeTitle);
			if (includeTitleView == null) break bind;
			// The include's binding is built before layPost is looked up, so any effect of
			// TitleBarBinding.bind comes first.
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
			id = R.id.layPost;
			ConstraintLayout layPost = ViewBindings.findChildViewById(view, R.id.layPost);
			if (layPost == null) break bind;
			id = R.id.rvPhoto;
			// Nothing here sets an adapter or layout manager on the list; that is left to the
			// layout or the caller.
			RecyclerView rvPhoto = ViewBindings.findChildViewById(view, R.id.rvPhoto);
			if (rvPhoto == null) break bind;
			id = R.id.tvEventChoose;
			AppCompatTextView tvEventChoose = ViewBindings.findChildViewById(view, R.id.tvEventChoose);
			if (tvEventChoose == null) break bind;
			id = R.id.tvEventTitle;
			TextView tvEventTitle = ViewBindings.findChildViewById(view, R.id.tvEventTitle);
			if (tvEventTitle == null) break bind;
			id = R.id.tvLocationChoose;
			AppCompatTextView tvLocationChoose = ViewBindings.findChildViewById(view, R.id.tvLocationChoose);
			if (tvLocationChoose == null) break bind;
			id = R.id.tvLocationTitle;
			TextView tvLocationTitle = ViewBindings.findChildViewById(view, R.id.tvLocationTitle);
			if (tvLocationTitle == null) break bind;
			id = R.id.tvWarnChoose;
			AppCompatTextView tvWarnChoose = ViewBindings.findChildViewById(view, R.id.tvWarnChoose);
			if (tvWarnChoose == null) break bind;
			id = R.id.tvWarnTitle;
			TextView tvWarnTitle = ViewBindings.findChildViewById(view, R.id.tvWarnTitle);
			if (tvWarnTitle == null) break bind;
			id = R.id.vUploading;
			SpinKitView vUploading = ViewBindings.findChildViewById(view, R.id.vUploading);
			if (vUploading == null) break bind;
			return new IncidentPostBinding((ConstraintLayout) view, etExtra, includeTitle, layPost, rvPhoto, tvEventChoose, tvEventTitle, tvLocationChoose, tvLocationTitle, tvWarnChoose, tvWarnTitle, vUploading);
		}
		// If vUploading is absent, every earlier lookup has already run and succeeded, and the
		// message names vUploading alone.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
