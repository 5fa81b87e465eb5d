/*
 * Fills a ShareBean's title and content from a chat message attachment and copies them back onto
 * the attachment's data, so both carry the same share text. Only chart-share and
 * competition-registration attachments are handled; a null attachment or any other type leaves
 * both objects unchanged.
 */
package com.evretra.bls.uilib.widget.share

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.customattachment.ChartShareAttachment
import com.evretra.bls.uilib.chat.customattachment.CompetitionRegistrationAttachment
import com.evretra.bls.uilib.utils.ext.getString
import com.galvenia.common.utils.BLResUtils
import com.galvenia.sim.base.bean.SIMMsgAttachment

class FxShareFromH5CovertHelper {

    companion object {

        fun covertData(shareBean: ShareBean, attachment: SIMMsgAttachment?) {
            if (attachment == null) {
                return
            }

            when (attachment) {
                is ChartShareAttachment -> {
                    // A chart share's title is formatted from the chart title, with a null title
                    // becoming an empty string, and its content is a fixed string.
                    shareBean.title =
                        getString(
                            R.string.chat_msg_chat_share_id_desc,
                            attachment.chartShareBean.title ?: ""
                        )
                    shareBean.content = BLResUtils.getString(R.string.uilib_share_swagger)
                    attachment.chartShareBean.shareTitle = shareBean.title
                    attachment.chartShareBean.shareContent = shareBean.content
                }
                is CompetitionRegistrationAttachment -> {
                    if (attachment.competitionData.modeType != null) {
                        // Only mode type 2 changes anything. The attachment's shareTitle gets the
                        // bare competition title rather than the suffixed one, and shareContent
                        // takes whatever content the bean already holds.
                        if (attachment.competitionData.modeType == 2) {
                            shareBean.title =
                                attachment.competitionData.title + " " + getString(R.string.chat_msg_trading_competition_sec)
                            attachment.competitionData.shareTitle =
                                attachment.competitionData.title
                            attachment.competitionData.shareContent = shareBean.content
                        }
                    }

                }
            }
        }
    }
}
