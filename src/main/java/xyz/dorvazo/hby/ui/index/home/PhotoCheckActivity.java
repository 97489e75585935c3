/*
 * Full-screen viewer for one image. The URL comes from the launching intent's "imgUrl" extra and
 * is loaded into a zoomable PhotoView. A back view gets a click listener. Before the content view
 * is set, the status bar is made transparent and the window is marked secure.
 */
package xyz.dorvazo.hby.ui.index.home;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.SharedLambda;

import app.util.AppHelper;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import com.hby.hby.R;
import app.ui.callback.ScreenClickListener;
import com.luck.picture.lib.photoview.PhotoView;

import viewbinding.PhotoBinding;

import xyz.dorvazo.hby.base.BaseBindingActivity;

public final class PhotoCheckActivity extends BaseBindingActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_photo_check, null, false);
        // Lookups stop at the first missing view, and missingId then holds that view's id for the
        // exception message.
        int missingId = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(root, missingId);
        if (ivBack != null) {
            missingId = R.id.ivPhoto;
            PhotoView ivPhoto = ViewBindings.findChildViewById(root, missingId);
            if (ivPhoto != null) {
                return new PhotoBinding((ConstraintLayout) root, ivBack, ivPhoto);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void preSetContentView() {
        super.preSetContentView();
        AppHelper.setTransparentStatusBar(this);
        AppHelper.clearLightStatusBar(this);
        // FLAG_SECURE: keeps the photo out of screenshots and recordings
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public final void setupPageView() {
        super.setupPageView();
        ((PhotoBinding) getBinding()).imageView.setOnClickListener(new ScreenClickListener(this, 7));
        PhotoView ivPhoto = ((PhotoBinding) getBinding()).photoView;
        // getStringExtra returns null when the intent has no "imgUrl" extra, and that null is
        // passed to loadImage as the URL.
        AppHelper.loadImage(ivPhoto, getIntent().getStringExtra("imgUrl"), SharedLambda.NO_OP_IMAGE_18);
    }
}
