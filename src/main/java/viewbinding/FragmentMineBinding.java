/*
 * Exposes fourteen child views of the mine-page layout, plus its root, as public final fields.
 * inflate builds the tree without a parent and delegates to bind. bind checks each ID in
 * alphabetical order and fails fast, naming the first absent one; it then casts the given view to
 * ConstraintLayout and stores everything. This layout has no include, so every field is a direct
 * view reference.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

import xyz.dorvazo.hby.utils.view.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * fragment_mine: the user header, warning shortcuts and the unit/feedback rows (MineFragment).
 */
public final class FragmentMineBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final ImageView ivAllWarnBg;
	public final CircleImageView ivHead;
	public final ImageView ivNotice;
	/**
	 * Typed as ShapeView rather than ImageView despite the iv prefix, so callers get ShapeView's
	 * API here.
	 */
	public final ShapeView ivNoticeRedDot;
	public final ImageView ivSetting;
	public final ShapeConstraintLayout layFeedBack;
	public final ShapeConstraintLayout layUnit;
	public final LinearLayout llFinishWarn;
	public final LinearLayout llInfoEdit;
	public final LinearLayout llIngWarn;
	public final LinearLayout llMineWarn;
	public final TextView tvHeadName;
	public final TextView tvJob;
	public final TextView tvName;
	
	/**
	 * Takes fifteen parameters in field order. Swapping two of the same type, such as tvJob and
	 * tvName, still compiles but binds the wrong views, so keep the call in bind aligned with this
	 * order.
	 */
	public FragmentMineBinding(ConstraintLayout rootLayout, ImageView ivAllWarnBg, CircleImageView ivHead, ImageView ivNotice, ShapeView ivNoticeRedDot, ImageView ivSetting, ShapeConstraintLayout layFeedBack, ShapeConstraintLayout layUnit, LinearLayout llFinishWarn, LinearLayout llInfoEdit, LinearLayout llIngWarn, LinearLayout llMineWarn, TextView tvHeadName, TextView tvJob, TextView tvName) {
		this.rootLayout = rootLayout;
		this.ivAllWarnBg = ivAllWarnBg;
		this.ivHead = ivHead;
		this.ivNotice = ivNotice;
		this.ivNoticeRedDot = ivNoticeRedDot;
		this.ivSetting = ivSetting;
		this.layFeedBack = layFeedBack;
		this.layUnit = layUnit;
		this.llFinishWarn = llFinishWarn;
		this.llInfoEdit = llInfoEdit;
		this.llIngWarn = llIngWarn;
		this.llMineWarn = llMineWarn;
		this.tvHeadName = tvHeadName;
		this.tvJob = tvJob;
		this.tvName = tvName;
	}
	
	public static FragmentMineBinding inflate(LayoutInflater inflater) {
		// The tree is inflated without a parent, so nothing appears until the caller attaches
		// getRoot().
		return bind(inflater.inflate(R.layout.fragment_mine, null, false));
	}
	
	public static FragmentMineBinding bind(View view) {
		// id tracks the ID being looked up, so the error names the missing view.
		int id;
		// The labeled block lets each failed lookup jump straight to the throw below with id
		// already set, so one throw serves all fourteen checks.
		bind: {
			id = R.id.ivAllWarnBg;
			ImageView ivAllWarnBg = ViewBindings.findChildViewById(view, R.id.ivAllWarnBg);
			if (ivAllWarnBg == null) break bind;
			id = R.id.ivHead;
			// The generic result is assigned to CircleImageView. If the view with this ID has
			// another class, this line throws ClassCastException instead of the missing-view
			// error.
			CircleImageView ivHead = ViewBindings.findChildViewById(view, R.id.ivHead);
			if (ivHead == null) break bind;
			id = R.id.ivNotice;
			ImageView ivNotice = ViewBindings.findChildViewById(view, R.id.ivNotice);
			if (ivNotice == null) break bind;
			id = R.id.ivNoticeRedDot;
			ShapeView ivNoticeRedDot = ViewBindings.findChildViewById(view, R.id.ivNoticeRedDot);
			if (ivNoticeRedDot == null) break bind;
			id = R.id.ivSetting;
			ImageView ivSetting = ViewBindings.findChildViewById(view, R.id.ivSetting);
			if (ivSetting == null) break bind;
			id = R.id.layFeedBack;
			ShapeConstraintLayout layFeedBack = ViewBindings.findChildViewById(view, R.id.layFeedBack);
			if (layFeedBack == null) break bind;
			id = R.id.layUnit;
			ShapeConstraintLayout layUnit = ViewBindings.findChildViewById(view, R.id.layUnit);
			if (layUnit == null) break bind;
			id = R.id.llFinishWarn;
			LinearLayout llFinishWarn = ViewBindings.findChildViewById(view, R.id.llFinishWarn);
			if (llFinishWarn == null) break bind;
			id = R.id.llInfoEdit;
			LinearLayout llInfoEdit = ViewBindings.findChildViewById(view, R.id.llInfoEdit);
			if (llInfoEdit == null) break bind;
			id = R.id.llIngWarn;
			LinearLayout llIngWarn = ViewBindings.findChildViewById(view, R.id.llIngWarn);
			if (llIngWarn == null) break bind;
			id = R.id.llMineWarn;
			LinearLayout llMineWarn = ViewBindings.findChildViewById(view, R.id.llMineWarn);
			if (llMineWarn == null) break bind;
			id = R.id.tvHeadName;
			TextView tvHeadName = ViewBindings.findChildViewById(view, R.id.tvHeadName);
			if (tvHeadName == null) break bind;
			id = R.id.tvJob;
			TextView tvJob = ViewBindings.findChildViewById(view, R.id.tvJob);
			if (tvJob == null) break bind;
			id = R.id.tvName;
			TextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);
			if (tvName == null) break bind;
			// All fourteen lookups have succeeded at this point; the root cast is the last step
			// that can fail.
			return new FragmentMineBinding((ConstraintLayout) view, ivAllWarnBg, ivHead, ivNotice, ivNoticeRedDot, ivSetting, layFeedBack, layUnit, llFinishWarn, llInfoEdit, llIngWarn, llMineWarn, tvHeadName, tvJob, tvName);
		}
		// Only the first absent ID is reported. For example, if both tvJob and tvName are absent,
		// the block breaks at tvJob and tvName is never looked up.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}
	
	@Override
	public final View getRoot() {
		// Returns the same view that bind received, already cast to ConstraintLayout.
		return this.rootLayout;
	}
}
