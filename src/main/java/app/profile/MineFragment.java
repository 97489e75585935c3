package app.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentOwnerProducer;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import app.api.ListStateHolder;
import app.api.StatusViewModel;
import app.home.tenant.CreationExtrasLambda;
import app.home.tenant.FragmentFactoryLambda;
import app.home.tenant.OwnerStoreLambda;
import app.home.tenant.ViewModelStoreLambda;
import app.toolkit.StickyBus;
import app.toolkit.ViewExtKt;
import app.ui.callback.FunctionWrapper;
import app.ui.callback.NavClickListener;
import viewbinding.FragmentMineBinding;

import com.hby.hby.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xyz.elvilor.androidutils.utils.IntervalUtils;

import xyz.dorvazo.hby.base.BaseBindingFragment;
import xyz.dorvazo.hby.utils.view.CircleImageView;

/**
 * Profile tab screen. It binds fragment_mine and holds two lazily resolved view models:
 * unitViewModel typed to ListStateHolder and userViewModel typed to StatusViewModel.
 */
public final class MineFragment extends BaseBindingFragment {
    public static final int INITIAL_VALUE;
    public final Lazy unitViewModel;
    public final Lazy userViewModel;

    static {
        INITIAL_VALUE = 0;
    }

    /** Each five-minute tick asks for the unread count again (InstantUnreadLoader). */
    public static final Function2 UNREAD_TICK = (controller, tick) -> {
        StickyBus.send(false, "tagUserInstantData", null);
        return Unit.INSTANCE;
    };

    /**
     * Both view models use the same lazy pattern. Nothing is created here; setupData resolves
     * userViewModel on its first getValue() call.
     */
    public MineFragment() {
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this, 6);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreLambda(ownerProducer, 5));
        this.unitViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ListStateHolder.class), new ViewModelStoreLambda(ownerLazy, 5), new CreationExtrasLambda(ownerLazy, 5), new FragmentFactoryLambda(this, ownerLazy, 6));
        FragmentOwnerProducer ownerProducer2 = new FragmentOwnerProducer(this, 7);
        Lazy ownerLazy2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreLambda(ownerProducer2, 6));
        this.userViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StatusViewModel.class), new ViewModelStoreLambda(ownerLazy2, 6), new CreationExtrasLambda(ownerLazy2, 6), new FragmentFactoryLambda(this, ownerLazy2, 5));
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // The layout is inflated without a parent. The root is cast to ConstraintLayout when the
        // binding is built, so the layout's root must stay a ConstraintLayout.
        View root = getLayoutInflater().inflate(R.layout.fragment_mine, null, false);
        // viewId tracks the child being looked up, so a missing one can be reported by name
        int viewId = R.id.ivAllWarn;
        // ivAllWarn, ivFeedbackRight, ivUnitRight, tvWarnList and vWarnListBg are only checked for
        // presence and never passed to the binding. Removing any of them from the layout still
        // makes this method throw.
        if ((ImageView) ViewBindings.findChildViewById(root, R.id.ivAllWarn) != null) {
            viewId = R.id.ivAllWarnBg;
            ImageView ivAllWarnBg = (ImageView) ViewBindings.findChildViewById(root, R.id.ivAllWarnBg);
            if (ivAllWarnBg != null) {
                viewId = R.id.ivFeedbackRight;
                if ((ImageView) ViewBindings.findChildViewById(root, R.id.ivFeedbackRight) != null) {
                    viewId = R.id.ivHead;
                    CircleImageView ivHead = (CircleImageView) ViewBindings.findChildViewById(root, R.id.ivHead);
                    if (ivHead != null) {
                        viewId = R.id.ivNotice;
                        ImageView ivNotice = (ImageView) ViewBindings.findChildViewById(root, R.id.ivNotice);
                        if (ivNotice != null) {
                            viewId = R.id.ivNoticeRedDot;
                            ShapeView ivNoticeRedDot = (ShapeView) ViewBindings.findChildViewById(root, R.id.ivNoticeRedDot);
                            if (ivNoticeRedDot != null) {
                                viewId = R.id.ivSetting;
                                ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(root, R.id.ivSetting);
                                if (ivSetting != null) {
                                    viewId = R.id.ivUnitRight;
                                    if ((ImageView) ViewBindings.findChildViewById(root, R.id.ivUnitRight) != null) {
                                        viewId = R.id.layFeedBack;
                                        ShapeConstraintLayout layFeedBack = (ShapeConstraintLayout) ViewBindings.findChildViewById(root, R.id.layFeedBack);
                                        if (layFeedBack != null) {
                                            viewId = R.id.layUnit;
                                            ShapeConstraintLayout layUnit = (ShapeConstraintLayout) ViewBindings.findChildViewById(root, R.id.layUnit);
                                            if (layUnit != null) {
                                                viewId = R.id.llFinishWarn;
                                                LinearLayout llFinishWarn = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llFinishWarn);
                                                if (llFinishWarn != null) {
                                                    viewId = R.id.llInfoEdit;
                                                    LinearLayout llInfoEdit = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llInfoEdit);
                                                    if (llInfoEdit != null) {
                                                        viewId = R.id.llIngWarn;
                                                        LinearLayout llIngWarn = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llIngWarn);
                                                        if (llIngWarn != null) {
                                                            viewId = R.id.llMineWarn;
                                                            LinearLayout llMineWarn = (LinearLayout) ViewBindings.findChildViewById(root, R.id.llMineWarn);
                                                            if (llMineWarn != null) {
                                                                viewId = R.id.tvHeadName;
                                                                TextView tvHeadName = (TextView) ViewBindings.findChildViewById(root, R.id.tvHeadName);
                                                                if (tvHeadName != null) {
                                                                    viewId = R.id.tvJob;
                                                                    TextView tvJob = (TextView) ViewBindings.findChildViewById(root, R.id.tvJob);
                                                                    if (tvJob != null) {
                                                                        viewId = R.id.tvName;
                                                                        TextView tvName = (TextView) ViewBindings.findChildViewById(root, R.id.tvName);
                                                                        if (tvName != null) {
                                                                            viewId = R.id.tvWarnList;
                                                                            if ((TextView) ViewBindings.findChildViewById(root, R.id.tvWarnList) != null) {
                                                                                viewId = R.id.vWarnListBg;
                                                                                if ((ShapeView) ViewBindings.findChildViewById(root, R.id.vWarnListBg) != null) {
                                                                                    return new FragmentMineBinding((ConstraintLayout) root,
                                                                                            ivAllWarnBg, ivHead, ivNotice, ivNoticeRedDot, ivSetting,
                                                                                            layFeedBack, layUnit, llFinishWarn, llInfoEdit,
                                                                                            llIngWarn, llMineWarn, tvHeadName, tvJob, tvName);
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
        String missingId = root.getResources().getResourceName(viewId);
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
        IntervalUtils.IntervalController interval = new IntervalUtils.IntervalController(-1L, 5L, TimeUnit.MINUTES, 0L, 0L);
        androidx.lifecycle.Lifecycle.Event lifeEvent = androidx.lifecycle.Lifecycle.Event.ON_DESTROY;
        // The ON_DESTROY hook is attached before start() starts the interval, so it is in place before
        // the first tick.
        getViewLifecycleOwnerLiveData().observe(this, owner -> { if (owner != null) interval.life(owner, lifeEvent); });
        interval.onTickListeners.add(UNREAD_TICK);
        interval.start();
        // Status changes go to UnreadDotHandler mode 0. Mode 1 of the same class handles layUnit
        // in setupView. The observer is tied to the view lifecycle owner rather than the fragment.
        androidx.lifecycle.LiveData status = ((StatusViewModel) this.userViewModel.getValue()).status;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        UnreadDotHandler unreadDotHandler = new UnreadDotHandler(this, 0);
        status.observe(viewLifecycleOwner, new FunctionWrapper(6, unreadDotHandler));
    }

    @Override
    public final void setupView() {
        // Every target comes from getBinding(), so createBinding must already have found all
        // required views. layUnit is the only one wired through setThrottleClickListener instead of
        // setOnClickListener.
        super.setupView();
        ((FragmentMineBinding) getBinding()).ivNotice.setOnClickListener(new app.ui.callback.ScreenClickListener(this, 15));
        ((FragmentMineBinding) getBinding()).ivSetting.setOnClickListener(new NavClickListener(9));
        ((FragmentMineBinding) getBinding()).llInfoEdit.setOnClickListener(new NavClickListener(10));
        ShapeConstraintLayout layUnit = ((FragmentMineBinding) getBinding()).layUnit;
        ViewExtKt.setThrottleClickListener(layUnit, new UnreadDotHandler(this, 1));
        ((FragmentMineBinding) getBinding()).layFeedBack.setOnClickListener(new NavClickListener(11));
        ((FragmentMineBinding) getBinding()).ivAllWarnBg.setOnClickListener(new NavClickListener(12));
        ((FragmentMineBinding) getBinding()).llIngWarn.setOnClickListener(new NavClickListener(13));
        ((FragmentMineBinding) getBinding()).llFinishWarn.setOnClickListener(new NavClickListener(14));
        ((FragmentMineBinding) getBinding()).llMineWarn.setOnClickListener(new NavClickListener(15));
    }
}
