/*
 * Binds the read-photo layout: a back image, a zoomable photo view, a time label, a tips text and
 * a loading spinner. bind checks five IDs in order and then casts the root. There is no include,
 * so bind fails on an absent ID or on a view of the wrong class.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_read_photo: the photo, its countdown, tips and loading views (ReadPhotoAct).
 */
public final class ReadPhotoBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final ImageView ivBack;
	/**
	 * bind sets no image or zoom state on this PhotoView; it only finds it.
	 */
	public final PhotoView pvIncidentImg;
	/**
	 * This is a ShapeTextView, while tvTips is a plain TextView.
	 */
	public final ShapeTextView tvTime;
	public final TextView tvTips;
	public final SpinKitView vLoading;
	
	public ReadPhotoBinding(ConstraintLayout rootLayout, ImageView ivBack, PhotoView pvIncidentImg, ShapeTextView tvTime, TextView tvTips, SpinKitView vLoading) {
		this.rootLayout = rootLayout;
		this.ivBack = ivBack;
		this.pvIncidentImg = pvIncidentImg;
		this.tvTime = tvTime;
		this.tvTips = tvTips;
		this.vLoading = vLoading;
	}
	
	public static ReadPhotoBinding inflate(LayoutInflater inflater) {
		// Passing no parent leaves the tree unattached until the caller adds getRoot() somewhere.
		return bind(inflater.inflate(R.layout.activity_read_photo, null, false));
	}
	
	public static ReadPhotoBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		bind: {
			id = R.id.ivBack;
			ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
			if (ivBack == null) break bind;
			id = R.id.pvIncidentImg;
			// If the view with this ID is not a PhotoView, the assignment throws
			// ClassCastException before the null check runs.
			PhotoView pvIncidentImg = ViewBindings.findChildViewById(view, R.id.pvIncidentImg);
			if (pvIncidentImg == null) break bind;
			id = R.id.tvTime;
			ShapeTextView tvTime = ViewBindings.findChildViewById(view, R.id.tvTime);
			if (tvTime == null) break bind;
			id = R.id.tvTips;
			TextView tvTips = ViewBindings.findChildViewById(view, R.id.tvTips);
			if (tvTips == null) break bind;
			id = R.id.vLoading;
			SpinKitView vLoading = ViewBindings.findChildViewById(view, R.id.vLoading);
			if (vLoading == null) break bind;
			return new ReadPhotoBinding((ConstraintLayout) view, ivBack, pvIncidentImg, tvTime, tvTips, vLoading);
		}
		// If vLoading is absent, all four earlier views are found first and the message names
		// vLoading.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
