/*
 * Sets a text view to the time zone label formatted from the page's attach data.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import android.widget.TextView
import com.evretra.bls.vip.R
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TicketBean
import com.evretra.commonlib.entity.ApiPageBean
import com.galvenia.common.utils.BLStringUtils

internal class VipPloyBullDetailTicketTimeZoneAction(
        private val pageBean: ApiPageBean<TicketBean>) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        // When attach is null the text view keeps its current text.
        if (pageBean.attach != null) {
            it.text = BLStringUtils.getString(R.string.web_vip_strategy_time_zone, pageBean.attach!!.timeZone)
        }
    }
}
