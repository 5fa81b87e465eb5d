/*
 * When invoked with a view, adds the second novice guide page for that view at most once, then
 * asks the activity whether to show the guide.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import android.view.View
import com.app.hubert.guide.core.Builder
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.vip.R
import com.galvenia.common.utils.BLResUtils

internal class VipPloyBullDetailGuideAction(
        private val stepCheck: Array<Boolean>,
        private val builder: Builder,
        private val activity: VipPloyBullDetailActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // stepCheck is shared with the activity; index 1 marks this page as added, so repeated
        // invocations do not add it again.
        if (!stepCheck[1]) {
            builder.addGuidePage(NoviceGuideHelper.getVipPloyDetailGuide(2, it, BLResUtils.getString(R.string.vip_strategy_guide_tip_introduction)))
            stepCheck[1] = true
        }
        activity.checkShowGuide(builder,stepCheck)
    }
}
