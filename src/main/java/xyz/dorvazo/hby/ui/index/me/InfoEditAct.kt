/*
 * Shows personal and company information as two pages under a tab strip, with a title bar whose
 * back button leaves the activity. All wiring happens in setupPageView: the tab listener, the
 * pager's cache size, its adapter and the mediator that binds the two tab labels to the pages.
 * setupPageData adds nothing beyond the base class.
 */
package xyz.dorvazo.hby.ui.index.me

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.profile.CompanyInfoFragment
import app.ui.callback.IncidentTabSelectListener
import app.profile.PersonalInfoFragment
import app.home.tenant.TabPagerAdapter
import app.home.tenant.TabTextConfigurator
import com.google.android.material.tabs.TabLayoutMediator
import com.hby.hby.databinding.ActivityInfoEditBinding
import xyz.dorvazo.hby.base.BaseBindingActivity

class InfoEditAct : BaseBindingActivity<ViewBinding>() {

    val fragments = listOf(
        PersonalInfoFragment(),
        CompanyInfoFragment()
    )

    override fun createBinding(): ViewBinding = ActivityInfoEditBinding.inflate(layoutInflater)

    override fun setupPageData() {
        super.setupPageData()
    }

    override fun setupPageView() {
        super.setupPageView()

        (binding as ActivityInfoEditBinding).includeTitle.tvTitle.text = "信息编辑"
        (binding as ActivityInfoEditBinding).includeTitle.ivBack.setOnClickListener { super.onBackPressed() }

        (binding as ActivityInfoEditBinding).tabLayout.addOnTabSelectedListener(IncidentTabSelectListener(this))

        // The cache size equals the tab count, so the inner RecyclerView of the ViewPager2 keeps
        // both pages' views rather than rebinding them when swiping back.
        val tabs = arrayListOf(
            "个人信息",
            "企业信息"
        )
        ((binding as ActivityInfoEditBinding).vp.getChildAt(0) as RecyclerView).setItemViewCacheSize(tabs.size)
        (binding as ActivityInfoEditBinding).vp.adapter = TabPagerAdapter(this, supportFragmentManager, lifecycle, 2)
        TabLayoutMediator(
            (binding as ActivityInfoEditBinding).tabLayout,
            (binding as ActivityInfoEditBinding).vp,
            TabTextConfigurator(2, tabs)
        ).attach()
    }
}
