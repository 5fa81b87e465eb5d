/*
 * Turns share requests that arrive from Flutter as a MethodCall into native share calls.
 * showShareDialog reads the call's arguments as a JSON string and parses it once only to read
 * msgType. It then hands the same raw string to one handler, which parses it again into its own
 * bean type. Each handler fills a ShareBean with title, content, link or image and passes it to
 * AndroidShareUtils.nativeShare, together with a mode number and a serialized payload. The two
 * public copy-text builders turn account and AI rating beans into one localized summary line, and
 * no state is kept between calls.
 */
package com.evretra.bls.uilib.chat.helper

import androidx.core.text.BidiFormatter

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.bean.FXCommonShareType
import com.evretra.bls.uilib.chat.bean.FXFlutterShareBean
import com.evretra.bls.uilib.chat.bean.FXShareAccountBean
import com.evretra.bls.uilib.chat.bean.FXShareImageBean
import com.evretra.bls.uilib.chat.customattachment.AccountAIAttachment
import com.evretra.bls.uilib.chat.customattachment.AccountAIShareBean
import com.evretra.bls.uilib.chat.customattachment.AccountAttachment
import com.evretra.bls.uilib.chat.customattachment.AccountBean
import com.evretra.bls.uilib.chat.customattachment.CommonShareBean
import com.evretra.bls.uilib.chat.customattachment.UserCardAttachment
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.widget.share.FxShareCommonHelper
import com.evretra.bls.uilib.widget.share.ShareBean
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.utils.BLResUtils

import io.flutter.plugin.common.MethodCall

import org.json.JSONObject

/**
 * A stateless singleton, so any thread or caller can use its methods without setup or call order.
 */
object FXFlutterShareHelp {
    fun showShareDialog(call: MethodCall) {
        // The string form of the arguments is kept and passed on, so each handler can parse fields
        // that FXFlutterShareBean does not declare.
        val args = call.arguments.toString()
        val fxFlutterShareBean = BvGsonParse.GSON.fromJson(
            args, FXFlutterShareBean::class.java
        )

        // A msgType with no matching branch falls into the empty else, so nothing is shared and no
        // error is raised.
        when (fxFlutterShareBean.msgType) {
            1406 -> {
                showHomePageShare(args)
            }
            7777 -> {
                showImageShare(args)
            }
            8888 -> {
                showTextShare(args)
            }
            2007 -> {
                showCommon(args)
            }
            2008->{ //ai 分享
                showAIShare(args)
            }
            else -> {

            }
        }
    }

    /**
     * AI 评级分享
     */
    private fun showAIShare(args: String) {
        val fxAIShareBean = BvGsonParse.GSON.fromJson(args, AccountAIShareBean::class.java)
        val accountAttachment = AccountAIAttachment()
        val shareBean = ShareBean()
        // For a serialNumber of 12 this gives "#12", and the title becomes the username, a space,
        // then "#12".
        val serNum: String = "#${fxAIShareBean.serialNumber}"
        val aiRank: String = showAIShareCopyText(fxAIShareBean)
        shareBean.run {
            title = "${fxAIShareBean.username} $serNum"
            content = aiRank
            // In the FBCJ flavor the link is a fixed string resource; otherwise evaluationPeriod
            // is added as a query parameter to the link sent from Flutter.
            linkUrl = if (ProductFlavorsManager.isFBCJ()) id2String(R.string.mine_about_app_official_url)
            else FxShareCommonHelper.urlAddQueryParameter(
                FXCommonShareType.SHARE_AI,
                fxAIShareBean.linkUrl,
                mutableListOf("evaluationPeriod" to fxAIShareBean.evaluationPeriod.toString())
            )
            imageUrl = ShareHelper.getLogo()
        }
        // The whole parsed AI bean goes into the attachment unchanged, so the native side gets the
        // raw rating data as well as the built text.
        accountAttachment.accountAIShareBean = fxAIShareBean

        // Unlike the other handlers, the payload here is the serialized AccountAIAttachment rather
        // than a plain string.
        AndroidShareUtils.nativeShare(
            1,
            shareBean,
            accountAttachment.toJson()
        )
    }

    /**
     * Maps accountRating 1 to 5 onto A+, A, B+, B and C+, and any other value, including 0 or
     * negatives, onto C.
     */
    fun showAIShareCopyText(bean: AccountAIShareBean): String {
        var accountRating = "C"
        when (bean.accountRating) {
            1 -> {
                accountRating = "A+"
            }

            2 -> {
                accountRating = "A"
            }

            3 -> {
                accountRating = "B+"
            }

            4 -> {
                accountRating = "B"
            }

            5 -> {
                accountRating = "C+"
            }

            else -> {
                accountRating = "C"
            }

        }
        // The score string is parsed before it goes into the score format resource, so the
        // resource gets a number rather than the raw text.
        val score = MarketFormat.parseMarketDouble(bean.score)
        // Ratings 1 to 4 take the "outstanding" suffix; rating 5 (C+) and every unmapped value
        // take the "normal" suffix, with the rest of the text identical.
        return if (bean.accountRating == 1 || bean.accountRating == 2 || bean.accountRating == 3 || bean.accountRating == 4) {
            "${BLResUtils.getString(R.string.fx_common_trading_doctor)}："+ accountRating + "  " + "${BLResUtils.getString(R.string.fx_niu_rating_score)}：" + BLResUtils.getString(
                R.string.fx_chat_trading_doctor_score_format , score
            ) + " " + BLResUtils.getString(R.string.fx_chat_ai_rank_outstanding)
        } else {
            "${BLResUtils.getString(R.string.fx_common_trading_doctor)}："+ accountRating + "  "+ "${BLResUtils.getString(R.string.fx_niu_rating_score)}：" + BLResUtils.getString(
                R.string.fx_chat_trading_doctor_score_format , score
            ) + " " + BLResUtils.getString(R.string.fx_chat_ai_rank_normal)
        }
    }

    /**
     * 分享 账户主页  or 个人名片
     */
    fun showHomePageShare(args: String) {
        val fxAccountBean = BvGsonParse.GSON.fromJson(
            args, FXShareAccountBean::class.java
        )
        val shareBean = ShareBean()
        var userDataStr = ""

        // A non-empty trade account list builds an account card; otherwise the user card is
        // shared.
        if (!fxAccountBean.tradeAccountList.isNullOrEmpty()) {
            val accountAttachment = AccountAttachment()
            var tradeAccountBean: AccountBean? = null
            // A null or non-zero tradeAccount picks the entry whose accountId equals it, and null
            // entries in the list are skipped by the safe call. A tradeAccount of 0 picks the
            // first entry.
            if (fxAccountBean.tradeAccount == null || fxAccountBean.tradeAccount != 0L) {
                for (account in fxAccountBean.tradeAccountList) {
                    if (account?.accountId == fxAccountBean.tradeAccount) {
                        tradeAccountBean = account
                        break
                    }
                }
            } else {
                // first() cannot throw here, because the list was checked to be non-empty.
                tradeAccountBean = fxAccountBean.tradeAccountList.first()
            }

            // If no account matched, this block is skipped, so the ShareBean stays blank and an
            // attachment with no accountBean is still serialized and shared.
            tradeAccountBean?.run {
                // Copied before the copy text is built, because showHomePageShareCopyText reads
                // subscribeCnt to decide whether to add the subscriber part.
                this.subscribeCnt = subscribedCnt
                shareBean.imageUrl = fxAccountBean.headImg
                shareBean.title = "$username #$serialNumber"
                shareBean.content = showHomePageShareCopyText(this)
                shareBean.linkUrl =
                    if (ProductFlavorsManager.isFBCJ()) id2String(R.string.mine_about_app_official_url)
                    else FxShareCommonHelper.urlAddQueryParameter(
                        FXCommonShareType.SHARE_ACCOUNT,
                        fxAccountBean.linkUrl,
                        mutableListOf(
                            "accountId" to accountId.toString(),
                            "userId" to userId.toString(),
                            "serialNumber" to serialNumber.toString()
                        )
                    )
                // This must run after linkUrl is assigned, so the attachment carries the same link
                // as the share.
                this.shareUrl = shareBean.linkUrl
                this.unit = this.currency
                accountAttachment.accountBean = this
            }
            userDataStr = accountAttachment.toJson()
        } else {
            val userCardAttachment = UserCardAttachment()
            fxAccountBean.userCard?.run {
                // The user card is round-tripped through JSON into the attachment's own format; a
                // null userCard leaves both the attachment and the ShareBean at their defaults.
                userCardAttachment.fromJson(JSONObject(this.toJson()))
                userCardAttachment.userCardBean.apply {

                    shareBean.imageUrl = fxAccountBean.headImg
                    shareBean.title = name
                    shareBean.content = "ID:$fxCode"
                    shareBean.linkUrl =
                        if (ProductFlavorsManager.isFBCJ()) id2String(R.string.mine_about_app_official_url)
                        else FxShareCommonHelper.urlAddQueryParameter(
                            FXCommonShareType.SHARE_USER_CARD,
                            fxAccountBean.linkUrl,
                            mutableListOf("userId" to this@run.userId.toString())
                        )
                    // The computed link is written back into the attachment, so the serialized
                    // card and the share agree.
                    userCardAttachment.userCardBean.shareLink = shareBean.linkUrl
                }
            }
            userDataStr = userCardAttachment.toJson()
        }

        AndroidShareUtils.nativeShare(
            1,
            shareBean,
            userDataStr
        )
    }

    /**
     * Builds one line with profit in USD, win rate, maximum drawdown and account age, adding the
     * subscriber count only when it is positive.
     */
    fun showHomePageShareCopyText(bean: AccountBean): String {
        var profit = "0.00"
        var twr: String? = "0.00"
        var maxEquityDrawdownRate = "0.00"
        var subProfit = ""
        if (bean.totalProfit != null) {
            val d = bean.totalProfit!!.toDouble()

            // Positive profits get a leading "+". Above 1,000,000 the value is divided by 1000 and
            // given a "K" suffix, so 2,500,000 is formatted as 2500.0 plus "K". Exactly 1,000,000
            // is not scaled. A null totalProfit or zero stays "0.00".
            profit = if (d > 0) {
                //超过 1,000,000 时以 K 为单位展示
                if (d > 1000.0 * 1000.0) {
                    "+" + NumberUtils.formatWithMillenniums2(d / 1000.0, 2) + "K"
                } else {
                    "+" + NumberUtils.formatWithMillenniums2(d, 2)
                }
            } else if (d < 0) {
                //低于 -1,000,000 时以 K 为单位展示
                if (d < -1000.0 * 1000.0) {
                    // Negative values keep the sign from the number itself; below -1,000,000 they
                    // are scaled to K the same way.
                    NumberUtils.formatWithMillenniums2(d / 1000.0, 2) + "K"
                } else {
                    NumberUtils.formatWithMillenniums2(d, 2)!!
                }
            } else "0.00"
        }
        if (bean.winRate != null) {
            twr = NumberUtils.formatLocalizedPercent(bean.winRate!!, 2)
        }
        // Values of 9.9999 or more are not formatted and show the fixed text "999.99%".
        if (bean.maxEquityDrawdownRate >= 9.9999) {
            maxEquityDrawdownRate = "999.99%"
        } else {
            maxEquityDrawdownRate =
                NumberUtils.formatLocalizedPercent(bean.maxEquityDrawdownRate, 2)!!
        }
        // With subscribers, the account-age part and the subscriber part are joined by ", ";
        // otherwise only the account-age part is used.
        if (bean.subscribeCnt > 0) {
            val part1 = String.format(
                BLResUtils.getString(R.string.chat_group_account_trade_info1),
                bean.openAccountTime
            )
            val part2 = String.format(
                BLResUtils.getString(R.string.chat_group_account_trade_info2),
                bean.subscribeCnt
            )
            subProfit = "$part1, $part2"
        } else subProfit = String.format(
            BLResUtils.getString(R.string.chat_group_account_trade_info1),
            bean.openAccountTime
        )
        // The profit and "USD" are bidi-wrapped, so the sign, digits and unit keep their order
        // inside right-to-left text.
        val shareText =
            "${BLResUtils.getString(R.string.chat_group_account_trade_rank)}：${BidiFormatter.getInstance().unicodeWrap("${profit}USD")} " +
                    "${BLResUtils.getString(R.string.chat_group_account_trade_twr)}：$twr " +
                    "${BLResUtils.getString(R.string.chat_group_account_trade_maxEquityDrawdownRate)}：$maxEquityDrawdownRate $subProfit"

        return shareText
    }

    private fun showImageShare(args: String) {

        // Only the image path and URL are set, and the payload is an empty string.
        val fxFlutterShareBean = BvGsonParse.GSON.fromJson(
            args, FXShareImageBean::class.java
        )
        val shareBean = ShareBean()
        shareBean.apply {
            imagePath = fxFlutterShareBean.imagePath
            imageUrl = fxFlutterShareBean.imageUrl
        }

        AndroidShareUtils.nativeShare(
            0,
            shareBean,
            ""
        )
    }

    private fun showTextShare(args: String) {
        // Text shares reuse FXShareImageBean, and the same content is sent both in the ShareBean
        // and as the payload.
        val fxFlutterShareBean = BvGsonParse.GSON.fromJson(
            args, FXShareImageBean::class.java
        )
        val shareBean = ShareBean()
        shareBean.apply {
            content = fxFlutterShareBean.content
        }

        AndroidShareUtils.nativeShare(
            2,
            shareBean,
            fxFlutterShareBean.content
        )
    }

    private fun showCommon(args: String) {
        // Only SHARE_GROUP produces a share; any other shareType returns without doing anything.
        val fxFlutterShareBean = BvGsonParse.GSON.fromJson(
            args, CommonShareBean::class.java
        )
        // 邀请分享群
        if (fxFlutterShareBean.shareType == FXCommonShareType.SHARE_GROUP) {
            val shareBean = ShareBean()
            shareBean.apply {
                title = getString(R.string.fxchat_chat_invite_join_group)
                // The group title is put in square brackets with a leading space before it is
                // placed in the invite text.
                content = getString(
                    R.string.fxchat_chat_join_group_detail, " [${fxFlutterShareBean.shareTitle}]"
                )
                linkUrl = fxFlutterShareBean.shareLink
                imageUrl = fxFlutterShareBean.shareImg
            }

            // The payload is built from the filled ShareBean plus the group name, so it has to be
            // filled first.
            AndroidShareUtils.nativeShare(
                1,
                shareBean,
                FxShareCommonHelper.createGroupData(
                    shareBean,
                    fxFlutterShareBean.groupName
                )
            )
        }

    }


}
