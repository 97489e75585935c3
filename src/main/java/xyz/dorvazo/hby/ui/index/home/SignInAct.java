/*
 * Fills the sign-in page from three sources: the views checked in createBinding, the logged-in
 * user held in CoroutineUtilsKt.currentUser, and the signStatus LiveData of SignViewModel.
 * setupPageData subscribes to signStatus with a SignStatusUpdater. setupPageView launches
 * SignStatusLoader, writes the name, the job and the avatar or initials, and wires the sign-in and
 * sign-out buttons to further SignStatusUpdater instances. The view model is resolved lazily
 * through getSignInViewModel, and every caller shares that one instance.
 */
package xyz.dorvazo.hby.ui.index.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBinding;

import app.api.SignStatusLoader;
import app.api.SignViewModel;

import app.home.tenant.SignStatusUpdater;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.ActivityViewModelProvider;
import app.ui.callback.FunctionWrapper;

import app.util.AppHelper;

import app.util2.CoroutineUtilsKt;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import app.ui.callback.ScreenClickListener;

import kotlin.jvm.internal.Reflection;

import app.toolkit.ViewExtKt;

import app.coroutine.CoroutineUtils;

import text.NameUtils;

import androidx.viewbinding.ViewBindings;

import viewbinding.SignInBinding;
import viewbinding.TitleBarBinding;

import xyz.dorvazo.hby.base.BaseBindingActivity;
import xyz.dorvazo.hby.utils.view.CircleImageView;
import xyz.dorvazo.hby.vm.model.UserModel;

/**
 * Sign-in and sign-out page. It shows the current user's name, job and avatar, and a status driven
 * by SignViewModel.
 */
public final class SignInAct extends BaseBindingActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Read through getSignInViewModel; ViewModelLazy creates it on the first call and caches it
     * afterwards.
     */
    public final ViewModelLazy viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Same lazy view-model wiring as the other screens, with producer indices 10, 11 and 5.
     */
    public SignInAct() {
        ActivityViewModelProvider factoryProducer = new ActivityViewModelProvider(this, 10);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SignViewModel.class), new ActivityViewModelProvider(this, 11), factoryProducer, new ActivityCreationExtrasProvider(this, 5));
    }

    /**
     * Static cast helper giving code that holds only the activity its typed binding; it throws
     * ClassCastException if getBinding() is not a SignInBinding.
     */
    public static final SignInBinding bindingOf(SignInAct signInAct) {
        return (SignInBinding) signInAct.getBinding();
    }

    public final SignViewModel getSignInViewModel() {
        return (SignViewModel) this.viewModel.getValue();
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_sign_in, null, false);
        // Lookups stop at the first missing view, and missingId then holds that view's id for the
        // exception message.
        int missingId = R.id.clBaseInfo;
        if (((ShapeConstraintLayout) ViewBindings.findChildViewById(root, missingId)) != null) {
            missingId = R.id.clSignIn;
            if (((ShapeConstraintLayout) ViewBindings.findChildViewById(root, missingId)) != null) {
                missingId = R.id.clSignOut;
                if (((ShapeConstraintLayout) ViewBindings.findChildViewById(root, missingId)) != null) {
                    missingId = R.id.includeTitle;
                    View includeTitleView = ViewBindings.findChildViewById(root, missingId);
                    if (includeTitleView != null) {
                        TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
                        missingId = R.id.ivHead;
                        CircleImageView ivHead = ViewBindings.findChildViewById(root, missingId);
                        if (ivHead != null) {
                            missingId = R.id.tvHeadName;
                            TextView tvHeadName = ViewBindings.findChildViewById(root, missingId);
                            if (tvHeadName != null) {
                                missingId = R.id.tvJob;
                                TextView tvJob = ViewBindings.findChildViewById(root, missingId);
                                if (tvJob != null) {
                                    missingId = R.id.tvName;
                                    TextView tvName = ViewBindings.findChildViewById(root, missingId);
                                    if (tvName != null) {
                                        missingId = R.id.tvSignIn;
                                        ShapeTextView tvSignIn = ViewBindings.findChildViewById(root, missingId);
                                        if (tvSignIn != null) {
                                            missingId = R.id.tvSignInTime;
                                            TextView tvSignInTime = ViewBindings.findChildViewById(root, missingId);
                                            if (tvSignInTime != null) {
                                                missingId = R.id.tvSignInTitle;
                                                if (((TextView) ViewBindings.findChildViewById(root, missingId)) != null) {
                                                    missingId = R.id.tvSignOut;
                                                    ShapeTextView tvSignOut = ViewBindings.findChildViewById(root, missingId);
                                                    if (tvSignOut != null) {
                                                        missingId = R.id.tvSignOutTime;
                                                        TextView tvSignOutTime = ViewBindings.findChildViewById(root, missingId);
                                                        if (tvSignOutTime != null) {
                                                            missingId = R.id.tvSignOutTitle;
                                                            if (((TextView) ViewBindings.findChildViewById(root, missingId)) != null) {
                                                                // clBaseInfo, clSignIn, clSignOut, tvSignInTitle and
                                                                // tvSignOutTitle are only checked for presence; they
                                                                // are not kept in the binding.
                                                                return new SignInBinding((ConstraintLayout) root, includeTitle, ivHead, tvHeadName, tvJob, tvName, tvSignIn, tvSignInTime, tvSignOut, tvSignOutTime);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setupPageData() {
        super.setupPageData();
        // observe ties the subscription to this activity's lifecycle, so updates reach
        // SignStatusUpdater only while the page is at least started, and the observer is removed
        // on destroy. FunctionWrapper adapts the updater to an Observer.
        LiveData liveData = getSignInViewModel().signStatus;
        SignStatusUpdater signStatusUpdater = new SignStatusUpdater(this, 2);
        liveData.observe(this, new FunctionWrapper(3, signStatusUpdater));
    }

    @Override
    public final void setupPageView() {
        super.setupPageView();
        SignViewModel signInViewModel = getSignInViewModel();
        // getClass() throws NullPointerException if the lazy view model gave null, before the
        // loader is launched.
        signInViewModel.getClass();
        String initial = null;
        // The status request is launched without waiting; the user fields below are filled from
        // currentUser right away.
        CoroutineUtils.launch(signInViewModel, new SignStatusLoader(signInViewModel, null, null));
        ((SignInBinding) getBinding()).includeTitle.tvTitle.setText("签到");
        ((SignInBinding) getBinding()).includeTitle.ivBack.setOnClickListener(new ScreenClickListener(this, 8));
        // currentUser can be null. In that case the name is empty, the job shows "_", and the
        // initials label is shown with no text.
        UserModel userModel = CoroutineUtilsKt.currentUser;
        TextView tvName = ((SignInBinding) getBinding()).tvName;
        String nickname;
        if (userModel != null) {
            nickname = userModel.getNickname();
        } else {
            nickname = null;
        }
        String jobText = "";
        tvName.setText(nickname == null ? "" : nickname);
        TextView tvJob = ((SignInBinding) getBinding()).tvJob;
        String job;
        if (userModel != null) {
            job = userModel.getJob();
        } else {
            job = null;
        }
        if (job != null) {
            jobText = job;
        }
        // Example: a null or empty job gives the label followed by "_", while a job of "Clerk"
        // gives the label followed by "Clerk".
        tvJob.setText("职务：" + String.valueOf(jobText.isEmpty() ? "_" : jobText));
        // If an avatar exists, it is loaded and the initials label is hidden.
        // Otherwise the initials label is shown.
        if ((userModel != null ? userModel.getAvatar() : null) != null) {
            // userModel is non-null here, because the avatar check above can only pass when there
            // is a user.
            CircleImageView ivHead = ((SignInBinding) getBinding()).ivHead;
            AppHelper.loadCircleImage(ivHead, userModel.getAvatar());
            ((SignInBinding) getBinding()).tvHeadName.setVisibility(View.GONE);
        } else {
            TextView tvHeadName = ((SignInBinding) getBinding()).tvHeadName;
            if (userModel != null) {
                String userNickname = userModel.getNickname();
                if (userNickname != null) {
                    // initial stays null when there is no user or no nickname, and TextView shows
                    // a null text as empty.
                    initial = NameUtils.getInitial(userNickname);
                }
            }
            tvHeadName.setText(initial);
            ((SignInBinding) getBinding()).tvHeadName.setVisibility(View.VISIBLE);
        }
        ShapeTextView tvSignIn = ((SignInBinding) getBinding()).tvSignIn;
        // Both buttons use SignStatusUpdater with indices 0 and 1. It is the same class the
        // signStatus observer uses with index 2.
        ViewExtKt.setThrottleClickListener(tvSignIn, new SignStatusUpdater(this, 0));
        ShapeTextView tvSignOut = ((SignInBinding) getBinding()).tvSignOut;
        ViewExtKt.setThrottleClickListener(tvSignOut, new SignStatusUpdater(this, 1));
    }
}
