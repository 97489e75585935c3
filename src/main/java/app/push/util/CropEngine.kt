package app.push.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine

/**
 * Crop engine for the avatar picker. The picked image is handed back as its own crop result, in
 * uCrop's output extra: the whole picture is kept.
 */
class CropEngine : CropFileEngine {
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        @Suppress("DEPRECATION")
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", srcUri))
    }
}
