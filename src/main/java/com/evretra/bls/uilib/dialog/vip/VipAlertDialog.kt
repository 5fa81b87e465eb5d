/*
 * Shows an alert on the top activity offering to open VIP, with isShow blocking further calls
 * while it is set. Either button clears the flag, and the positive button also opens the VIP page.
 */
package com.evretra.bls.uilib.dialog.vip

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils

object VipAlertDialog {
    
    var isShow = false
    
    fun show(title: String) {
        // A second call while the flag is set is dropped rather than queued.
        if(isShow) return
        isShow = true
        BlsAlertDialog(
            BLActivityUtils.getTopActivity(),
            0
        ).builder()
            .setMsg(title)
            .setNegativeButton(BLResUtils.getString(R.string.common_cancel)) {
                isShow = false
            }
            .setPositiveButton(BLResUtils.getString(com.evretra.bls.uilib.R.string.vip_open_vip)) {
                isShow = false
                PageJumpUtil.startGetVip()
            }
            .show()

        // Clears the flag after 2000 ms even if the alert is still open, so a later call can show
        // another alert on top.
        BLThreadUtils.runOnUiThreadDelayed({
            isShow = false
        }, 2000)

    }
}
