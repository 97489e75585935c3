/*
 * Shows a three-image intro pager. Before it does, it checks MMKV for the stored terms consent. If
 * consent is missing, it shows a FirstStartPopup that cannot be dismissed: agreeing stores true,
 * and refusing finishes every activity in the task. The popup is kept in
 * PopupManager.firstStartPopup, and any earlier one is dismissed first, so this screen and
 * LoginAct never stack two of them.
 */
package xyz.dorvazo.hby.ui.auth

import com.hby.hby.R
import app.ui.callback.IntroImageAdapter
import app.ui.callback.IntroPageCallback
import com.lxj.xpopup.core.PopupInfo
import viewbinding.PagerBinding
import app.util.AppHelper
import upload.PopupManager
import app.storage.KvStore
import xyz.dorvazo.hby.base.BaseBindingActivity
import xyz.dorvazo.hby.ui.dialog.FirstStartPopup

class FirstInAct : BaseBindingActivity<PagerBinding>() {
    val images = arrayListOf(
        R.drawable.test1, R.drawable.test2, R.drawable.test3
    )

    override fun createBinding(): PagerBinding {
        return PagerBinding.inflate(layoutInflater)
    }

    override fun setupPageView() {
        super.setupPageView()
        // An absent key decodes to null and falls back to false, so a first launch always shows
        // the popup.
        val cache = AppHelper.decodeFromMmkv(KvStore.mmkv, Boolean::class.javaObjectType, "cacheTermsAgree") ?: false
        // 阅读并同意合作协议
        if (!(cache as Boolean)) {
            PopupManager.firstStartPopup?.dismiss()
            val config = PopupInfo()
            config.autoDismiss = false
            config.isDismissOnTouchOutside = false
            config.isDismissOnBackPressed = false
            val popup = FirstStartPopup(this, {
                // 同意
                AppHelper.putAllToMmkv("cacheTermsAgree" to true)
            }, {
                // 拒绝
                finishAffinity()
            })
            popup.popupInfo = config
            popup.show()
            PopupManager.firstStartPopup = popup
        }
        binding.viewPager.apply {
            // A limit of 3 keeps the other two pages built while one is shown.
            offscreenPageLimit = 3
            adapter = IntroImageAdapter(this@FirstInAct, images)
            registerOnPageChangeCallback(IntroPageCallback(this@FirstInAct, 2))
            setCurrentItem(0, false)
        }
    }
}
