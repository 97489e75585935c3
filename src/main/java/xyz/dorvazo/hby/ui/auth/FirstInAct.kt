package xyz.dorvazo.hby.ui.auth

import androidx.viewpager2.adapter.b_2
import com.hby.hby.R
import com.wdullaer.materialdatetimepicker.date.j_2
import config.PopupConfig
import viewbinding.PagerBinding
import app.util.AppHelper
import upload.PopupManager
import storage.KvStore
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
        // A missing value reads as false.
        val cache = AppHelper.read(KvStore.instance, Boolean::class.javaObjectType, "cacheTermsAgree") ?: false
        // 阅读并同意合作协议
        if (cache as Boolean) {
            PopupManager.current?.e()
            // The popup cannot be closed by tapping outside or pressing back. The user must agree,
            // which stores the flag, or refuse, which finishes every activity in the task.
            val config = PopupConfig()
            config.autoDismiss = false
            config.dismissOnTouchOutside = false
            config.dismissOnBackPressed = false
            val popup = FirstStartPopup(this, {
                // 同意
                AppHelper.write("cacheTermsAgree" to true)
            }, {
                // 拒绝
                finishAffinity()
            })
            popup.a = config
            popup.t()
            PopupManager.current = popup
        }
        binding.viewpager.apply {
            // With three images, a limit of 3 keeps every page alive while swiping.
            offscreenPageLimit = 3
            adapter = j_2(this@FirstInAct, images)
            registerOnPageChangeCallback(b_2(this@FirstInAct, 2))
            c(0, false)
        }
    }
}
