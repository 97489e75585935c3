/*
 * Hosts the main screen: a bottom navigation bar above a container that switches between a home
 * page and a personal page. The constructor prepares a lazily created DataViewModel and a
 * back-press handler. createBinding inflates and checks the layout, and preSetContentView lets
 * content draw behind a transparent status bar. setupPageData starts the version loader, the
 * incident-popup receiver and the network-state receivers; setupPageView wires the navigation bar
 * and shows the home page. switchFragment keeps both pages alive by hiding and showing them, and
 * each resume checks the notification permission and then the overlay permission.
 */
package xyz.dorvazo.hby.ui.index;

import android.content.Context;
import android.graphics.Color;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;

import app.list.SetupLambda;

import app.api.AppVersionLoader;
import app.api.DataViewModel;

import xyz.elvilor.androidutils.AndroidUtils;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.hby.hby.R;


import databinding.ActivityIndexBinding;

import app.toolkit.AppLogger;
import app.toolkit.NetworkUtils;
import app.toolkit.StickyBus;

import app.ui.callback.SelectionListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

import app.coroutine.CoroutineUtils;

import app.ui.callback.ActivityViewModelProvider;
import app.ui.callback.ActivityCreationExtrasProvider;

import app.ui.callback.BackPressHandler;
import app.task.EventReceiveTask;
import app.task.NetErrorPopupTask;
import app.ui.callback.NetworkAvailableTask;
import app.ui.callback.PermissionAction;
import androidx.viewbinding.ViewBindings;

import app.home.tenant.HomeFragment;

import app.profile.MineFragment;

import upload.PopupManager;

import xyz.dorvazo.hby.base.BaseBindingActivity;

public class IndexAct extends BaseBindingActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Lazy: the DataViewModel is only resolved on the first getValue, which happens in
     * setupPageData.
     */
    public final ViewModelLazy viewModel;
    public final BackPressHandler backPressedCallback;
    public final String homeFragmentKey = "keyFragmentHome";
    public final String mineFragmentKey = "keyFragmentMine";
    /**
     * Starts as a tag that no page is added under, so the first switch finds nothing to hide.
     */
    public String currentFragmentTag = "currentFragmentKey";
    
    public IndexAct() {
        ActivityViewModelProvider factoryProducer = new ActivityViewModelProvider(this, 4);
        // The three providers all wrap this activity and give ViewModelLazy its store, factory and
        // creation extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DataViewModel.class),
                new ActivityViewModelProvider(this, 5), factoryProducer,
                new ActivityCreationExtrasProvider(this, 2));
        this.backPressedCallback = new BackPressHandler(0);
    }
    
    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; its root is cast to ConstraintLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_index, null, false);
        // Id of the view reported when a required child view is missing
        int missingId = R.id.bnv;
        // missingId is moved on before each lookup, so the message names the first view absent.
        BottomNavigationView bnv = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bnv);
        if (bnv != null) {
            missingId = R.id.fragmentContainer;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentContainer);
            if (fragmentContainer != null) {
                return new ActivityIndexBinding((ConstraintLayout) view, bnv, fragmentContainer);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void preSetContentView() {
        super.preSetContentView();
        Window window = getWindow();
        
        // Clearing the translucent flag and enabling system bar backgrounds lets setStatusBarColor
        // take effect; the two layout flags place content beneath the status bar, which is then
        // made transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // ORing with the current visibility keeps any flags already set.
        int flags = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
    
    @Override
    public final void setupPageData() {
        super.setupPageData();
        // Added without a lifecycle owner, so the handler stays registered until it is removed.
        getOnBackPressedDispatcher().addCallback(backPressedCallback);
        DataViewModel dataViewModel = (DataViewModel) viewModel.getValue();
        SetupLambda onLoaded = new SetupLambda(this, 4);
        // Starts AppVersionLoader through CoroutineUtils.launch with the view model, passing
        // onLoaded, which wraps this activity.
        CoroutineUtils.launch(dataViewModel, new AppVersionLoader(dataViewModel, onLoaded, null));
        String[] tags = {"tagIncidentPopup"};
        Lifecycle.Event cancelEvent = Lifecycle.Event.ON_DESTROY;
        CoroutineDispatcher backgroundDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
        // A SupervisorJob keeps one failed child from cancelling the whole scope; Main.immediate
        // skips the re-dispatch when the code is already on the main thread.
        CompletableJob job = SupervisorKt.SupervisorJob((Job) null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(job));
        // Starts a receiver for the tagIncidentPopup tag in this scope and passes it the main
        // dispatcher.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventReceiveTask(false, tags, mainDispatcher, null));
        // The incident popup receiver is cancelled once the activity is destroyed
        getLifecycle().addObserver(new ScopeCancelObserver(cancelEvent, scope));
        // Receivers for both network tags are registered before the state is posted below.
        StickyBus.receive(this, "tagNetworkAvailable", true, new NetworkAvailableTask(null), 2);
        StickyBus.receive(this, "tagNetworkLost", true, new NetErrorPopupTask(this, null), 2);
        // Posts the current state once under the matching tag, so that receiver acts as the screen
        // starts.
        StickyBus.send(true, !NetworkUtils.isNetworkAvailable() ? "tagNetworkLost" : "tagNetworkAvailable", this);
    }
    
    @Override
    public final void setupPageView() {
        super.setupPageView();
        NavigationBarView bottomNavigationView = ((ActivityIndexBinding) getBinding()).bnv;
        // Home is selected before the listener is attached, so no selection callback fires for it;
        // the home page is shown directly below.
        bottomNavigationView.setSelectedItemId(R.id.menuHome);
        // A null tint keeps the menu icons' own colours.
        bottomNavigationView.setItemIconTintList(null);
        bottomNavigationView.setOnItemSelectedListener(new SelectionListener(this, 28));
        switchFragment(this.homeFragmentKey);
    }
    
    public final void switchFragment(String tag) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // Fade in/out when switching, no pop animations
        beginTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        Fragment last = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
        Fragment now = getSupportFragmentManager().findFragmentByTag(tag);
        
        // A page already added under this tag is reused, so each page is created once and keeps
        // its state; any tag other than the home key gets a MineFragment.
        if (now == null) {
            if (Intrinsics.areEqual(tag, homeFragmentKey)) {
                now = new HomeFragment();
            } else {
                now = new MineFragment();
            }
        }
        // Hiding rather than removing keeps the previous page's view and state.
        if (last != null) {
            beginTransaction.hide(last);
        }
        // Adding only when not yet attached avoids a second add under the same tag.
        if (!now.isAdded()) {
            beginTransaction.add(((ActivityIndexBinding) getBinding()).fragmentContainer.getId(), now, tag);
        }
        // Switching to the page already shown hides and shows the same fragment in one
        // transaction, so it stays visible.
        currentFragmentTag = tag;
        beginTransaction.show(now);
        // commit schedules the transaction to run later on the main thread instead of applying it
        // at once.
        beginTransaction.commit();
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Logs the destroy at error level.
        AppLogger.writeLog(Log.ERROR, "onDestroy", AppLogger.TAG, AppLogger.callerLocation(), false);
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // The shared application context must be set up first; otherwise this throws.
        Context app = AndroidUtils.appContext;
        if (app == null) {
            throw new NullPointerException("AndroidUtils has not been initialized.");
        }
        // Ask for the notification permission first, then for the overlay permission
        boolean isNotificationEnable = NotificationManagerCompat.from(app.getApplicationContext()).areNotificationsEnabled();
        if (!isNotificationEnable) {
            // Checked on every resume, so the prompt comes back each time the activity resumes
            // while notifications are still off.
            PopupManager.showCommonPopup(this, "为保证程序正常运行，你需要开启通知权限", null,
                    "确定",
                    new PermissionAction(this, 0), null, null, 484);
        } else {
            Context overlayApp = AndroidUtils.appContext;
            if (overlayApp == null) {
                throw new NullPointerException("AndroidUtils has not been initialized.");
            }
            // The overlay prompt only appears once notifications are on, so at most one prompt is
            // shown per resume.
            if (!Settings.canDrawOverlays(overlayApp.getApplicationContext())) {
                PopupManager.showCommonPopup(this, "为保证程序正常运行，你还需要开启悬浮窗权限", null,
                        "确定",
                        new PermissionAction(this, 1), null, null, 484);
            }
        }
    }
}
