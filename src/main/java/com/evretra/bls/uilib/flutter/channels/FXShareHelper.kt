package com.evretra.bls.uilib.flutter.channels

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evretra.bls.uilib.flutter.BlsFlutter
import kotlin.jvm.JvmStatic

/**
 * Holds one pending share Intent; saving another before it is forwarded replaces it.
 */
object FXShareHelper {

    /**
     * 需要处理的分享Intent
     */
    var needShareIntent: Intent? = null
        private set

    @JvmStatic
    fun tryDealWithShare(lifecycleOwner: LifecycleOwner) {

        // The block waits until the owner is resumed, then clears the Intent and forwards it so it
        // is shared only once; share() saves it again while Dart is not yet listening.
        lifecycleOwner.lifecycleScope.launchWhenResumed {

            if (needShareIntent != null) {
                val intent = needShareIntent!!
                cleanShareIntent()

                BlsFlutter.getFlutterBoostBinding().shareChannel.share(intent)
            }

        }

    }

    fun saveShareIntent(intent: Intent) {
        this.needShareIntent = intent
    }

    /**
     * Kept while the user logs in; forwarded like any pending share once the home screen resumes.
     */
    fun saveFbShareIntent(intent: Intent) {
        this.needShareIntent = intent
    }

    fun cleanShareIntent() {
        needShareIntent = null
    }

}
