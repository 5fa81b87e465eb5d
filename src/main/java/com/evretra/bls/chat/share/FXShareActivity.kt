/*
 * Routes an incoming share intent by app state, then closes itself: before the home activity
 * exists, the intent is stored and the app launched; after that, it goes to the Flutter share
 * channel when logged in, or else it is stored and login opened.
 */
package com.evretra.bls.chat.share

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.channels.FXShareHelper
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.simpleRouter.SimpleRouter
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLAppUtils

class FXShareActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(FrameLayout(this))

        if (!hasLaunch()) {
            FXShareHelper.saveShareIntent(intent)
            BLAppUtils.launchApp(packageName)
        } else {
            if (LoginUtil.isLogin()) {
                BlsFlutter.flutterBoostBinding.shareChannel.share(intent)
            } else {
                FXShareHelper.saveFbShareIntent(intent)
                PageJumpUtil.startLogin(4)
            }
        }

        // Every branch reaches this call, so the activity never stays on screen after routing.
        finish()
    }

    private fun hasLaunch(): Boolean {
        // The home class is looked up from the router by key, and the cast to an Activity class is
        // unchecked.
        val cls = SimpleRouter.getInstance().getClass("HOME_ACTIVITY") as Class<Activity>
        return BLActivityUtils.isActivityExistsInStack(cls)
    }
}
