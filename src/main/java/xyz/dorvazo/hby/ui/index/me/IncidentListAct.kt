/*
 * Shows four incident lists as swipeable pages under a tab strip and opens on the page matching
 * the type passed in the launching intent. setupPageData builds the fragments and tab labels in
 * matching order, hands them to the pager adapter and tab mediator so tab i shows page i, then
 * jumps to the requested page. setupPageView fills the title bar.
 */
package xyz.dorvazo.hby.ui.index.me

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.home.tenant.IncidentListFragment
import app.home.tenant.TabPagerAdapter
import app.home.tenant.TabTextConfigurator
import app.ui.callback.IncidentTabSelectListener
import com.google.android.material.tabs.TabLayoutMediator
import com.hby.hby.databinding.ActivityIncidentListBinding
import xyz.dorvazo.hby.base.BaseBindingActivity

class IncidentListAct : BaseBindingActivity<ViewBinding>() {

    /**
     * Read on first use in setupPageData, and null when the extra is absent, which selects the
     * last tab.
     */
    private val incidentType: String? by lazy { intent.getStringExtra("incidentType") }

    override fun createBinding(): ViewBinding = ActivityIncidentListBinding.inflate(layoutInflater)

    override fun setupPageData() {
        super.setupPageData()

        (binding as ActivityIncidentListBinding).tabLayout.addOnTabSelectedListener(IncidentTabSelectListener(this))

        val fragments = listOf(
            IncidentListFragment("incidentTypeAll"),
            IncidentListFragment("incidentTypeIng"),
            IncidentListFragment("incidentTypeFinish"),
            IncidentListFragment("incidentTypeMine")
        )
        // The labels must keep the same order and count as the fragments, since both are indexed
        // by tab position.
        val tabs = arrayListOf(
            "全部",
            "响应中",
            "已完结",
            "我发起"
        )

        ((binding as ActivityIncidentListBinding).vp.getChildAt(0) as RecyclerView).setItemViewCacheSize(tabs.size)
        (binding as ActivityIncidentListBinding).vp.adapter = TabPagerAdapter(fragments, supportFragmentManager, lifecycle, 1)
        // The adapter is set and the mediator attached before the jump below, because ViewPager2
        // ignores setCurrentItem while it has no adapter. For example, "incidentTypeIng" gives
        // page 1, and null or any unknown type gives 3.
        TabLayoutMediator(
            (binding as ActivityIncidentListBinding).tabLayout,
            (binding as ActivityIncidentListBinding).vp,
            TabTextConfigurator(1, tabs)
        ).attach()

        // 根据传过来的类型进行相应的页面跳转
        val position = when(incidentType) {
            "incidentTypeAll" -> 0
            "incidentTypeIng" -> 1
            "incidentTypeFinish" -> 2
            else -> 3
        }

        (binding as ActivityIncidentListBinding).vp.setCurrentItem(position, false)
    }

    override fun setupPageView() {
        super.setupPageView()

        (binding as ActivityIncidentListBinding).includeTitle.tvTitle.text = "预警列表"
        (binding as ActivityIncidentListBinding).includeTitle.ivBack.setOnClickListener { super.onBackPressed() }
    }
}
