/*
 * Shows profile fields from fragment_personal_info (head image, head name, nickname and phone
 * labels and values) and keeps an upload spinner. The constructor builds two separate lazy owner
 * chains, one for a SummaryViewModel and one for a StatusViewModel. setupData subscribes to the
 * sticky tagUserData event with a ProfileRefreshCoroutine, and onResume posts that same tag each
 * time the fragment resumes, so the subscriber hears from it on every return to the foreground.
 * setupView attaches click handlers to the nickname and phone rows and a throttled handler to the
 * head image.
 */
package app.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentOwnerProducer;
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

public final class PersonalInfoFragment extends BaseBindingFragment {
    public static final int DEFAULT_ID = 0;
    public final Lazy userViewModel;
    public final Lazy infoViewModel;

    public PersonalInfoFragment() {
        // The user and info chains use separate producer and store objects; neither store Lazy is
        // resolved until its view model is first read.
        FragmentOwnerProducer userOwner = new FragmentOwnerProducer(this, 8);
        Lazy userStore = AppHelper.createLazy(new OwnerStoreLambda(userOwner, 7));
        // Nothing is created yet; the SummaryViewModel is built on the first getValue of
        // userViewModel.
        userViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SummaryViewModel.class), new ViewModelStoreLambda(userStore, 7), new CreationExtrasLambda(userStore, 7), new FragmentFactoryLambda(this, userStore, 8));
        FragmentOwnerProducer infoOwner = new FragmentOwnerProducer(this, 9);
        Lazy infoStore = AppHelper.createLazy(new OwnerStoreLambda(infoOwner, 8));
        // The StatusViewModel is likewise built only on the first getValue of infoViewModel.
        infoViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatusViewModel.class), new ViewModelStoreLambda(infoStore, 8), new CreationExtrasLambda(infoStore, 8), new FragmentFactoryLambda(this, infoStore, 7));
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the root carries no container layout
        // params here.
        View root = getLayoutInflater().inflate(R.layout.fragment_personal_info, null, false);
        // missingId holds the id currently being looked up, so the exception below names the first
        // missing view. ivHeadRight, ivNicknameRight, ivPhoneRight and tvHead are only checked for
        // presence and are not kept in the binding.
        int missingId = R.id.ivHead;
        CircleImageView ivHead = (CircleImageView) ViewBindings.findChildViewById(root, R.id.ivHead);
        if (ivHead != null) {
            missingId = R.id.ivHeadRight;
            if (((ImageView) ViewBindings.findChildViewById(root, R.id.ivHeadRight)) != null) {
                missingId = R.id.ivNicknameRight;
                if (((ImageView) ViewBindings.findChildViewById(root, R.id.ivNicknameRight)) != null) {
                    missingId = R.id.ivPhoneRight;
                    if (((ImageView) ViewBindings.findChildViewById(root, R.id.ivPhoneRight)) != null) {
                        missingId = R.id.tvHead;
                        if (((TextView) ViewBindings.findChildViewById(root, R.id.tvHead)) != null) {
                            missingId = R.id.tvHeadName;
                            TextView tvHeadName = (TextView) ViewBindings.findChildViewById(root, R.id.tvHeadName);
                            if (tvHeadName != null) {
                                missingId = R.id.tvNickname;
                                TextView tvNickname = (TextView) ViewBindings.findChildViewById(root, R.id.tvNickname);
                                if (tvNickname != null) {
                                    missingId = R.id.tvNicknameValue;
                                    TextView tvNicknameValue = (TextView) ViewBindings.findChildViewById(root, R.id.tvNicknameValue);
                                    if (tvNicknameValue != null) {
                                        missingId = R.id.tvPhone;
                                        TextView tvPhone = (TextView) ViewBindings.findChildViewById(root, R.id.tvPhone);
                                        if (tvPhone != null) {
                                            missingId = R.id.tvPhoneValue;
                                            TextView tvPhoneValue = (TextView) ViewBindings.findChildViewById(root, R.id.tvPhoneValue);
                                            if (tvPhoneValue != null) {
                                                missingId = R.id.vUploading;
                                                SpinKitView vUploading = (SpinKitView) ViewBindings.findChildViewById(root, R.id.vUploading);
                                                if (vUploading != null) {
                                                    // The binding holds eight views: the root, ivHead,
                                                    // the five text views and vUploading. The root cast
                                                    // throws ClassCastException if the layout root is
                                                    // not a ConstraintLayout.
                                                    return new ProfileBinding((ConstraintLayout) root, ivHead, tvHeadName, tvNickname, tvNicknameValue, tvPhone, tvPhoneValue, vUploading);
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
        // name of the id held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment, androidx.fragment.app.Fragment
    public final void onResume() {
        // The base fragment's onResume runs before the event is posted.
        super.onResume();
        // The event is posted on every resume, not only the first, with false and this fragment
        // passed to StickyBus as they are.
        StickyBus.postStickyOrEmpty(false, "tagUserData", this);
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment
    public final void setupData() {
        super.setupData();
        // This fragment is the owner of the subscription, and ProfileRefreshCoroutine handles each
        // tagUserData event; false and 6 are passed through unchanged.
        StickyBus.observe(this, "tagUserData", false, new ProfileRefreshCoroutine(this, null), 6);
    }

    @Override // xyz.dorvazo.hby.base.BaseBindingFragment
    public final void setupView() {
        super.setupView();
        ((ProfileBinding) getBinding()).tvNickname.setOnClickListener(new app.ui.callback.ScreenClickListener(this, 17));
        ((ProfileBinding) getBinding()).tvPhone.setOnClickListener(new NavClickListener(17));
        // Only the head image goes through setThrottleClickListener; the nickname and phone rows
        // above use plain setOnClickListener.
        CircleImageView circleImageView = ((ProfileBinding) getBinding()).ivHead;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "binding.ivHead");
        ViewExtKt.setThrottleClickListener(circleImageView, new ActionLambda(this, 15));
    }
}
