/*
 * Settings screen with a title bar and three entries: change password, about, and logout.
 * createBinding requires two arrow icons in the layout but keeps only the title bar, both text
 * entries, and the logout button in SettingBinding. setupPageView sets the title and attaches the
 * listeners. The back arrow and logout go through SettingClickListener with the activity, while
 * the two text entries use NavClickListener codes 18 and 19, which need no activity reference. The
 * PhoneCodeViewModel is declared lazily but not read by the methods here.
 */
package xyz.dorvazo.hby.ui.index.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBinding;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.NavClickListener;

import com.hby.hby.R;
import com.hjq.shape.view.ShapeTextView;

import kotlin.jvm.internal.Reflection;

import app.profile.SettingClickListener;
import app.profile.ViewModelLambda;

import androidx.viewbinding.ViewBindings;

import viewbinding.SettingBinding;
import viewbinding.TitleBarBinding;

import app.api.PhoneCodeViewModel;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * 设置
 */
public final class SettingAct extends BaseBindingActivity {

    /**
     * Public constant set to 0; nothing in this class reads it.
     */
    public static final int defaultIndex = 0;

    public final ViewModelLazy viewModel;


    {
        // Resolved lazily; ViewModelLambda 5 gives the store and 4 the factory, so no view model
        // exists until getValue is first called.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PhoneCodeViewModel.class), new ViewModelLambda(this, 5), new ViewModelLambda(this, 4), new ActivityCreationExtrasProvider(this, 17));
    }


    @Override
    public final ViewBinding createBinding() {
        // Each required child is looked up in order; id always names the one under test so the
        // exception can report it.
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        int id = R.id.includeTitle;
        View includeTitle = ViewBindings.findChildViewById(view, R.id.includeTitle);
        if (includeTitle != null) {
            // The included title bar gets its own binding, which exposes tvTitle and ivBack to
            // setupPageView.
            TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
            id = R.id.ivAboutRight;
            // Both arrows are only checked for presence and are not stored; the layout is rejected
            // if either is absent.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivAboutRight) != null) {
                id = R.id.ivChangePasswordRight;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivChangePasswordRight) != null) {
                    id = R.id.tvAbout;
                    TextView tvAbout = ViewBindings.findChildViewById(view, R.id.tvAbout);
                    if (tvAbout != null) {
                        id = R.id.tvChangePassword;
                        TextView tvChangePassword = ViewBindings.findChildViewById(view, R.id.tvChangePassword);
                        if (tvChangePassword != null) {
                            id = R.id.tvLogout;
                            ShapeTextView tvLogout = ViewBindings.findChildViewById(view, R.id.tvLogout);
                            if (tvLogout != null) {
                                return new SettingBinding((ConstraintLayout) view, titleBar, tvAbout, tvChangePassword, tvLogout);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup above returned null, with id naming that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupPageData() {
        // Adds nothing to the base data setup; there is nothing to observe on this screen.
        super.setupPageData();

    }

    /**
     * 初始化视图
     */
    @Override
    public final void setupPageView() {
        // Must run after createBinding, since every line below casts getBinding to SettingBinding.
        super.setupPageView();

        ((SettingBinding) getBinding()).includeTitle.tvTitle.setText("设置");

        ((SettingBinding) getBinding()).includeTitle.ivBack.setOnClickListener(new SettingClickListener(this, 0));
        ((SettingBinding) getBinding()).tvChangePassword.setOnClickListener(new NavClickListener(18));
        ((SettingBinding) getBinding()).tvAbout.setOnClickListener(new NavClickListener(19));
        ((SettingBinding) getBinding()).tvLogout.setOnClickListener(new SettingClickListener(this, 1));
    }

}
