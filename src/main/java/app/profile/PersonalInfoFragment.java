package app.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n1_2;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.viewbinding.ViewBinding;

import app.ui.callback.NavClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.github.ybq.android.spinkit.SpinKitView;
import com.hby.hby.R;

import kotlin.Lazy;

import app.dispatch.ActionLambda;

import app.util.AppHelper;

import kotlin.jvm.internal.Reflection;

import app.home.tenant.CreationExtrasLambda;
import app.home.tenant.FragmentFactoryLambda;
import app.home.tenant.OwnerStoreLambda;
import app.home.tenant.ViewModelStoreLambda;

import app.toolkit.StickyBus;
import app.toolkit.ViewExtKt;

import viewbinding.ProfileBinding;

import app.api.StatusViewModel;
import app.api.SummaryViewModel;

import androidx.viewbinding.ViewBindings;

import xyz.dorvazo.hby.base.BaseBindingFragment;
import xyz.dorvazo.hby.utils.view.CircleImageView;

/**
 * Profile screen backed by two lazily created view models, SummaryViewModel and StatusViewModel.
 */
public final class PersonalInfoFragment extends BaseBindingFragment {
    public static final int DEFAULT_ID = 0;
    public final Lazy userViewModel;
    public final Lazy infoViewModel;

    /**
     * Each view model has its own owner and store chain. The int arguments differ between the two
     * chains, so keep each chain's values together when editing.
     */
    public PersonalInfoFragment() {
        n1_2 userOwner = new n1_2(this, 8);
        Lazy userStore = AppHelper.createLazy(new OwnerStoreLambda(userOwner, 7));
        userViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SummaryViewModel.class), new ViewModelStoreLambda(userStore, 7), new CreationExtrasLambda(userStore, 7), new FragmentFactoryLambda(this, userStore, 8));
        n1_2 infoOwner = new n1_2(this, 9);
        Lazy infoStore = AppHelper.createLazy(new OwnerStoreLambda(infoOwner, 8));
        infoViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatusViewModel.class), new ViewModelStoreLambda(infoStore, 8), new CreationExtrasLambda(infoStore, 8), new FragmentFactoryLambda(this, infoStore, 7));
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment
    public final ViewBinding createBinding() {
        // The layout is inflated with no parent. Its root must be a ConstraintLayout, or the cast
        // when building ProfileBinding fails.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_personal_info, null, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // missing view. ivHeadRight, ivNicknameRight, ivPhoneRight and tvHead are only checked for
        // presence and are not kept in the binding.
        int i = R.id.ivHead;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, R.id.ivHead);
        if (circleImageView != null) {
            i = R.id.ivHeadRight;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivHeadRight)) != null) {
                i = R.id.ivNicknameRight;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivNicknameRight)) != null) {
                    i = R.id.ivPhoneRight;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivPhoneRight)) != null) {
                        i = R.id.tvHead;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvHead)) != null) {
                            i = R.id.tvHeadName;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvHeadName);
                            if (textView != null) {
                                i = R.id.tvNickname;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNickname);
                                if (textView2 != null) {
                                    i = R.id.tvNicknameValue;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNicknameValue);
                                    if (textView3 != null) {
                                        i = R.id.tvPhone;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPhone);
                                        if (textView4 != null) {
                                            i = R.id.tvPhoneValue;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPhoneValue);
                                            if (textView5 != null) {
                                                i = R.id.vUploading;
                                                SpinKitView spinKitView = (SpinKitView) ViewBindings.findChildViewById(inflate, R.id.vUploading);
                                                if (spinKitView != null) {
                                                    return new ProfileBinding((ConstraintLayout) inflate, circleImageView, textView, textView2, textView3, textView4, textView5, spinKitView);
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
        // Reached when any required view is absent from the layout. The message uses the resource
        // name of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment, androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Posting "tagUserData" on every resume refreshes the profile each time the screen
        // returns. The key must match the one observed in setupData.
        StickyBus.postStickyOrEmpty(false, "tagUserData", this);
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment
    public final void setupData() {
        super.setupData();
        // The observer is registered with this fragment under the same "tagUserData" key that
        // onResume posts.
        StickyBus.observe(this, "tagUserData", false, new ProfileRefreshCoroutine(this, null), 6);
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment
    public final void setupView() {
        super.setupView();
        ((ProfileBinding) getBinding()).tvNickname.setOnClickListener(new app.ui.callback.ScreenClickListener(this, 17));
        ((ProfileBinding) getBinding()).tvPhone.setOnClickListener(new NavClickListener(17));
        CircleImageView circleImageView = ((ProfileBinding) getBinding()).ivHead;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "binding.ivHead");
        // Only the head image uses the throttled listener. The nickname and phone rows use plain
        // click listeners.
        ViewExtKt.setThrottleClickListener(circleImageView, new ActionLambda(this, 15));
    }
}
