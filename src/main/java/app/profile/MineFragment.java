package app.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n1_2;
import androidx.lifecycle.b1_2;

import app.api.ListStateHolder;
import app.api.StatusViewModel;
import app.home.tenant.CreationExtrasLambda;
import app.home.tenant.FragmentFactoryLambda;
import app.home.tenant.OwnerStoreLambda;
import app.home.tenant.ViewModelStoreLambda;
import app.toolkit.StickyBus;
import app.ui.callback.FunctionWrapper;
import app.ui.callback.NavClickListener;
import viewbinding.FragmentMineBinding;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

import java.util.concurrent.TimeUnit;

import xyz.dorvazo.hby.base.BaseBindingFragment;
import xyz.dorvazo.hby.utils.view.CircleImageView;

/**
 * Profile tab screen. It binds fragment_mine and holds two lazily resolved view models:
 * unitViewModel typed to ListStateHolder and userViewModel typed to StatusViewModel.
 */
public final class MineFragment extends BaseBindingFragment {
    public static final int INITIAL_VALUE;
    public final b1_2 unitViewModel;
    public final b1_2 userViewModel;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Both view models use the same lazy pattern. Nothing is created here; setupData resolves
     * userViewModel on its first getValue() call.
     */
    public MineFragment() {
        n1_2 ownerProducer = new n1_2(this, 6);
        c5.b_2 ownerLazy = k3.a_2.m(new OwnerStoreLambda(ownerProducer, 5));
        this.unitViewModel = m3.g_2.b(this, n5.o_2.a(ListStateHolder.class), new ViewModelStoreLambda(ownerLazy, 5), new CreationExtrasLambda(ownerLazy, 5), new FragmentFactoryLambda(this, ownerLazy, 6));
        n1_2 ownerProducer2 = new n1_2(this, 7);
        c5.b_2 ownerLazy2 = k3.a_2.m(new OwnerStoreLambda(ownerProducer2, 6));
        this.userViewModel = m3.g_2.b(this, n5.o_2.a(StatusViewModel.class), new ViewModelStoreLambda(ownerLazy2, 6), new CreationExtrasLambda(ownerLazy2, 6), new FragmentFactoryLambda(this, ownerLazy2, 5));
    }

    @Override
    public final b2.a_2 createBinding() {
        // The layout is inflated without a parent. The root is cast to ConstraintLayout when the
        // binding is built, so the layout's root must stay a ConstraintLayout.
        View instance = getLayoutInflater().inflate(R.layout.fragment_mine, null, false);
        // viewId tracks the child being looked up, so a missing one can be reported by name
        int viewId = R.id.ivAllWarn;
        // ivAllWarn, ivFeedbackRight, ivUnitRight, tvWarnList and vWarnListBg are only checked for
        // presence and never passed to the binding. Removing any of them from the layout still
        // makes this method throw.
        if ((ImageView) v5.t_2.f(R.id.ivAllWarn, instance) != null) {
            viewId = R.id.ivAllWarnBg;
            ImageView imageView2 = (ImageView) v5.t_2.f(R.id.ivAllWarnBg, instance);
            if (imageView2 != null) {
                viewId = R.id.ivFeedbackRight;
                if ((ImageView) v5.t_2.f(R.id.ivFeedbackRight, instance) != null) {
                    viewId = R.id.ivHead;
                    CircleImageView circleImageView = (CircleImageView) v5.t_2.f(R.id.ivHead, instance);
                    if (circleImageView != null) {
                        viewId = R.id.ivNotice;
                        ImageView imageView4 = (ImageView) v5.t_2.f(R.id.ivNotice, instance);
                        if (imageView4 != null) {
                            viewId = R.id.ivNoticeRedDot;
                            ShapeView shapeView = (ShapeView) v5.t_2.f(R.id.ivNoticeRedDot, instance);
                            if (shapeView != null) {
                                viewId = R.id.ivSetting;
                                ImageView imageView5 = (ImageView) v5.t_2.f(R.id.ivSetting, instance);
                                if (imageView5 != null) {
                                    viewId = R.id.ivUnitRight;
                                    if ((ImageView) v5.t_2.f(R.id.ivUnitRight, instance) != null) {
                                        viewId = R.id.layFeedBack;
                                        ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) v5.t_2.f(R.id.layFeedBack, instance);
                                        if (shapeConstraintLayout != null) {
                                            viewId = R.id.layUnit;
                                            ShapeConstraintLayout shapeConstraintLayout2 = (ShapeConstraintLayout) v5.t_2.f(R.id.layUnit, instance);
                                            if (shapeConstraintLayout2 != null) {
                                                viewId = R.id.llFinishWarn;
                                                LinearLayout linearLayout = (LinearLayout) v5.t_2.f(R.id.llFinishWarn, instance);
                                                if (linearLayout != null) {
                                                    viewId = R.id.llInfoEdit;
                                                    LinearLayout linearLayout2 = (LinearLayout) v5.t_2.f(R.id.llInfoEdit, instance);
                                                    if (linearLayout2 != null) {
                                                        viewId = R.id.llIngWarn;
                                                        LinearLayout linearLayout3 = (LinearLayout) v5.t_2.f(R.id.llIngWarn, instance);
                                                        if (linearLayout3 != null) {
                                                            viewId = R.id.llMineWarn;
                                                            LinearLayout linearLayout4 = (LinearLayout) v5.t_2.f(R.id.llMineWarn, instance);
                                                            if (linearLayout4 != null) {
                                                                viewId = R.id.tvHeadName;
                                                                TextView textView = (TextView) v5.t_2.f(R.id.tvHeadName, instance);
                                                                if (textView != null) {
                                                                    viewId = R.id.tvJob;
                                                                    TextView textView2 = (TextView) v5.t_2.f(R.id.tvJob, instance);
                                                                    if (textView2 != null) {
                                                                        viewId = R.id.tvName;
                                                                        TextView textView3 = (TextView) v5.t_2.f(R.id.tvName, instance);
                                                                        if (textView3 != null) {
                                                                            viewId = R.id.tvWarnList;
                                                                            if ((TextView) v5.t_2.f(R.id.tvWarnList, instance) != null) {
                                                                                viewId = R.id.vWarnListBg;
                                                                                if ((ShapeView) v5.t_2.f(R.id.vWarnListBg, instance) != null) {
                                                                                    return new FragmentMineBinding((ConstraintLayout) instance,
                                                                                            imageView2, circleImageView, imageView4, shapeView, imageView5,
                                                                                            shapeConstraintLayout, shapeConstraintLayout2, linearLayout, linearLayout2,
                                                                                            linearLayout3, linearLayout4, textView, textView2, textView3);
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
                        }
                    }
                }
            }
        }
        // Lookups stop at the first null, so viewId holds the first missing view's id.
        // getResourceName expands it to the "package:type/name" form in the message.
        String missingId = instance.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only the change to visible posts on "tagUserInstantData", the same tag setupData subscribes
     * InstantUnreadLoader to. Hiding the fragment posts nothing.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StickyBus.send(false, "tagUserInstantData", this);
        }
    }

    @Override
    public final void setupData() {
        super.setupData();
        // "tagUpdaterUserUi" drives UserInfoLoader. "tagUserInstantData" must match the tag sent
        // from onHiddenChanged, or showing the fragment again would not reach InstantUnreadLoader.
        StickyBus.receive(this, "tagUpdaterUserUi", true, new UserInfoLoader(this, null), 2);
        StickyBus.receive(this, "tagUserInstantData", false, new InstantUnreadLoader(this, null), 6);
        // Ticks every five minutes until the view is destroyed
        n3.e_2 interval = new n3.e_2(-1L, 5L, TimeUnit.MINUTES, 0L, 24);
        androidx.lifecycle.l_2 lifeEvent = androidx.lifecycle.l_2.ON_DESTROY;
        // The ON_DESTROY hook is attached before c() starts the interval, so it is in place before
        // the first tick.
        getViewLifecycleOwnerLiveData().e(this, new n3.a_2(lifeEvent, interval));
        interval.f.add(f5.c_2.k);
        interval.c();
        // Status changes go to UnreadDotHandler mode 0. Mode 1 of the same class handles layUnit
        // in setupView. The observer is tied to the view lifecycle owner rather than the fragment.
        androidx.lifecycle.z_2 status = ((StatusViewModel) this.userViewModel.getValue()).status;
        androidx.lifecycle.t_2 viewLifecycleOwner = getViewLifecycleOwner();
        UnreadDotHandler unreadDotHandler = new UnreadDotHandler(this, 0);
        status.e(viewLifecycleOwner, new FunctionWrapper(6, unreadDotHandler));
    }

    @Override
    public final void setupView() {
        // Every target comes from getBinding(), so createBinding must already have found all
        // required views. layUnit is the only one wired through s2.a_2.A instead of
        // setOnClickListener.
        super.setupView();
        ((FragmentMineBinding) getBinding()).ivNotice.setOnClickListener(new com.luck.lib.camerax.a_2(this, 15));
        ((FragmentMineBinding) getBinding()).ivSetting.setOnClickListener(new NavClickListener(9));
        ((FragmentMineBinding) getBinding()).llInfoEdit.setOnClickListener(new NavClickListener(10));
        ShapeConstraintLayout layUnit = ((FragmentMineBinding) getBinding()).layUnit;
        s2.a_2.A(layUnit, new UnreadDotHandler(this, 1));
        ((FragmentMineBinding) getBinding()).layFeedBack.setOnClickListener(new NavClickListener(11));
        ((FragmentMineBinding) getBinding()).ivAllWarnBg.setOnClickListener(new NavClickListener(12));
        ((FragmentMineBinding) getBinding()).llIngWarn.setOnClickListener(new NavClickListener(13));
        ((FragmentMineBinding) getBinding()).llFinishWarn.setOnClickListener(new NavClickListener(14));
        ((FragmentMineBinding) getBinding()).llMineWarn.setOnClickListener(new NavClickListener(15));
    }
}
