/*
 * Builds the home screen for tenant incidents. createBinding inflates fragment_home and checks
 * each required child view before wrapping them in a TopOrgBinding. setupData starts the user-info
 * and tenant-list loads on their view models and observes the user response. It also listens for
 * tenant-change events on a main-thread scope that is cancelled at ON_DESTROY, and subscribes to
 * two sticky-bus tags. setupView wires the tab colour listener and the click handlers, then backs
 * a ViewPager2 with two incident-list pages whose tab titles come from tabNames.
 */
package app.home.tenant

import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.api.FormViewModel
import app.api.SignViewModel
import app.api.StatusViewModel
import app.api.TenantListLoader
import app.api.UserInfoUpdate
import app.coroutine.CoroutineUtils
import app.toolkit.StickyBus
import app.toolkit.throttleClick
import app.ui.callback.FunctionWrapper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hby.hby.R
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import viewbinding.TopOrgBinding
import xyz.dorvazo.hby.base.BaseBindingFragment
import xyz.dorvazo.hby.ui.index.home.SignInAct
import xyz.dorvazo.hby.utils.view.CircleImageView

/**
 *    desc   : 首页
 */
class HomeFragment : BaseBindingFragment<TopOrgBinding>() {

    /**
     * Two incident list pages, created together with the fragment; their count and order match the
     * two tab names used in setupView.
     */
    val tabItems = listOf(
        IncidentListFragment("incidentTypeAll"),
        IncidentListFragment("incidentTypeIng"),
    )


    /**
     * Each viewModels delegate creates its view model lazily on first access, scoped to this
     * fragment.
     */
    val userViewModel by viewModels<SignViewModel>()
    val incidentViewModel by viewModels<StatusViewModel>()
    val tenantViewModel by viewModels<FormViewModel>()

    /**
     * Inflates with no parent, then looks up each required child; ivSignIcon, layTab, layTop and
     * tvPostIncident are only checked for presence and are not kept in the binding.
     */
    override fun createBinding(): TopOrgBinding {
        val view = layoutInflater.inflate(R.layout.fragment_home, null, false)
        // id is reassigned before every lookup, so after a failed lookup it still holds the id of
        // the view that was missing.
        var id = R.id.ivPostIncident
        val ivPostIncident = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (ivPostIncident != null) {
            id = R.id.ivSignIcon
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                id = R.id.ivTopOrgLogo
                val ivTopOrgLogo = ViewBindings.findChildViewById<CircleImageView>(view, id)
                if (ivTopOrgLogo != null) {
                    id = R.id.ivTopOrgLogoDes
                    val ivTopOrgLogoDes = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (ivTopOrgLogoDes != null) {
                        id = R.id.laySignTop
                        val laySignTop = ViewBindings.findChildViewById<ShapeConstraintLayout>(view, id)
                        if (laySignTop != null) {
                            id = R.id.layTab
                            if (ViewBindings.findChildViewById<ShapeLinearLayout>(view, id) != null) {
                                id = R.id.layTop
                                if (ViewBindings.findChildViewById<ShapeConstraintLayout>(view, id) != null) {
                                    id = R.id.tabLayout
                                    val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
                                    if (tabLayout != null) {
                                        id = R.id.tvPostIncident
                                        if (ViewBindings.findChildViewById<ShapeTextView>(view, id) != null) {
                                            id = R.id.tvTopOrgName
                                            val tvTopOrgName = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                            if (tvTopOrgName != null) {
                                                id = R.id.vp
                                                val vp = ViewBindings.findChildViewById<ViewPager2>(view, id)
                                                if (vp != null) {
                                                    // The root is cast to ConstraintLayout, so a layout
                                                    // with a different root type fails here with a
                                                    // ClassCastException.
                                                    return TopOrgBinding(
                                                        view as ConstraintLayout, ivPostIncident, ivTopOrgLogo, ivTopOrgLogoDes,
                                                        laySignTop, tabLayout, tvTopOrgName, vp,
                                                    )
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
        // Reached only when a lookup returned null; for example, if tabLayout is absent, the
        // message names R.id.tabLayout's resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupData() {
        super.setupData()

        // Launches the user info update on incidentViewModel, whose userResponse is observed
        // below.
        CoroutineUtils.launchWith(incidentViewModel, UserInfoUpdate(incidentViewModel, null, null))
        // Loads the tenant list on tenantViewModel, passing a PopupShower bound to this fragment.
        CoroutineUtils.launchWith(tenantViewModel, TenantListLoader(null, PopupShower(this, 0), tenantViewModel))
        // Bound to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        incidentViewModel.userResponse.observe(viewLifecycleOwner, FunctionWrapper(1, ThrottleClickHandler(this, 2)))
        val tags = arrayOf("tagChangeTenantData")
        val lifeEvent = Lifecycle.Event.ON_DESTROY
        val dispatcher = Dispatchers.Main.immediate
        // SupervisorJob keeps one failing child coroutine from cancelling the others in this
        // scope; Main.immediate runs them on the main thread without re-posting when already
        // there.
        val scope = CoroutineScope(dispatcher + SupervisorJob())
        // With replay off, only live events tagged "tagChangeTenantData" are handled.
        scope.launch { TenantTagDispatcher(false, tags, dispatcher, this@HomeFragment).dispatch(this) }
        // Cancel the receiver scope once the lifecycle reaches lifeEvent
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // The check uses the fragment's own lifecycle, not the view lifecycle, so the
                // receiver lives until the fragment itself is destroyed.
                if (event == lifeEvent) scope.cancel()
            }
        })
        // Two more bus subscriptions keyed by tag strings, one loading tenant user data and one
        // updating the top header.
        StickyBus.observe(this@HomeFragment, "tagTenantUserData", false, TenantDataLoader(this, null))
        StickyBus.observe(this@HomeFragment, "tagUpdaterUserUi", true, TopOrgHeaderUpdate(this@HomeFragment, null))
    }

    override fun setupView() {
        super.setupView()
        // The size of this list drives both the page cache size and the number of tab titles.
        val tabNames = arrayListOf("全部", "响应中")
        binding.tabLayout.addOnTabSelectedListener(TabColorListener(this))
        binding.tvTopOrgName.throttleClick(ThrottleClickHandler(this, 0))
        // Opens the sign-in screen.
        binding.laySignTop.setOnClickListener { startActivity(Intent(requireContext(), SignInAct::class.java)) }
        binding.ivPostIncident.throttleClick(ThrottleClickHandler(this, 1))
        // ViewPager2's first child is its internal RecyclerView; a cache size of 2 keeps both
        // pages' views alive instead of rebinding them on each swipe.
        binding.vp.getChildAt(0).let { received -> (received as RecyclerView).setItemViewCacheSize(tabNames.size) }
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter.
        binding.vp.adapter = TabPagerAdapter(this, childFragmentManager, lifecycle, 0)
        TabLayoutMediator(binding.tabLayout, binding.vp, TabTextConfigurator(0, tabNames)).attach()
    }

    /**
     * Holds a shared starting index of 0.
     */
    companion object {
        @JvmField
        val defaultIndex = 0
    }
}
