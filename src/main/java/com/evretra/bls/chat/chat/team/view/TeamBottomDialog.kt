/*
 * Bottom sheet dialog showing one team member's card: avatar, name, serial number, rank, TWR
 * percentage, profit and ticket count, all filled in the constructor from a TeamItem. Its buttons
 * either close it, ask the presenter to open the group leaderboard, or open the member's personal
 * home through BlsFlutterRouter. Every one of them dismisses the dialog afterwards.
 */
package com.evretra.bls.chat.chat.team.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.team.bean.TeamItem
import com.evretra.bls.chat.chat.team.contract.TeamChatContract
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

class TeamBottomDialog(
    context: Context,
    teamItem: TeamItem,
    mPresenter: TeamChatContract.Presenter
) : Dialog(context, R.style.bottomDialogStyle) {
    init {
        setContentView(R.layout.chat_team_dialog_bottom)
        val window: Window? = window
        // Stretches the window to full width with wrapped height and removes the decor padding, so
        // the sheet sits flush against the screen bottom.
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM //底部位置
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = layoutParams
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // These lookups must come after setContentView, because findViewById searches the layout
        // it set.
        val ivAvatar = findViewById<ImageView>(R.id.iv_avatar)
        val tvName = findViewById<TextView>(R.id.tv_name)
        val tvRank = findViewById<TextView>(R.id.tv_rank)
        val ivRank = findViewById<AppCompatImageView>(R.id.iv_rank)
        val tvTwr = findViewById<TextView>(R.id.tv_twr)
        val tvProfit = findViewById<TextView>(R.id.tv_profit)
        val tvProfitTitle = findViewById<TextView>(R.id.tv_profit_title)
        val tvTicketCnt = findViewById<TextView>(R.id.tv_ticketCnt)
        val tvGroupRanking = findViewById<TextView>(R.id.tv_group_ranking)
        val tvAccountDetails = findViewById<TextView>(R.id.tv_account_details)
        val llClose = findViewById<LinearLayout>(R.id.ll_close)
        val tvSerialNumber = findViewById<TextView>(R.id.tv_serial_number)

        ImageLoadUtils.showAvatar(ivAvatar, teamItem.avatarUrl)
        tvName.text = teamItem.username
        tvSerialNumber.text = "#${teamItem.serialNumber}"
        // Ranks 1 to 3 show a medal image. Any other rank, such as 7, shows the ranking label
        // followed by 7 as text and hides the image.
        if(teamItem.rank == 1){
            ivRank.setImageResource(R.drawable.chat_team_niu_rank_first)
        }else if (teamItem.rank == 2){
            ivRank.setImageResource(R.drawable.chat_team_niu_rank_second)
        }else if(teamItem.rank == 3){
            ivRank.setImageResource(R.drawable.chat_team_niu_rank_third)
        }else{
            tvRank.text = "${id2String(R.string.fxchat_chat_group_niu_yield_ranking)} ${teamItem.rank}"
            ivRank.visibility = View.GONE
        }

        // The English locale fixes '.' as the decimal point. twr is scaled by 100, so 0.1234
        // becomes "12.34" and shows as "+12.34" in the up color. -0.05 formats as "-5.00" in the
        // down color, and the formatter itself supplies that minus sign. A tiny positive value
        // such as 0.00004 still takes the plus branch and shows "+0.00".
        val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
        val twrStr = decimalFormat.format(teamItem.twr * 100)
        if (teamItem.twr > 0) {
            tvTwr.text = "+$twrStr"
            tvTwr.setTextColor(MarketUiHelper.getInstance().getUpColor())
        } else if (teamItem.twr < 0) {
            tvTwr.text = twrStr
            tvTwr.setTextColor(MarketUiHelper.getInstance().getDownColor())
        } else {
            tvTwr.text = "0.00"
        }
        //profit
        tvProfitTitle.text = id2String(R.string.fxchat_chat_group_niu_profit_and_loss, "$")
        tvProfit.setTextColor(MarketUiHelper.getInstance().showChangeColor(teamItem.profit))
        // The sign is chosen here and only the absolute value is formatted below, so neither
        // formatter sees a negative number; zero gets no sign.
        var mark = ""
        if (teamItem.profit > 0) {
            mark = "+"
        } else if (teamItem.profit < 0) {
            mark = "-"
        }
        val profitAbs = abs(teamItem.profit)
        // Below one million, NumberUtils formats the value with 2 decimals. From 1,000,000 up, a
        // profit of -2,500,000, for example, gives "-" followed by
        // UnitUtil.formatBigDataStr(2500000.0).
        if (profitAbs < 1_000_000.0) {
            tvProfit.text = mark + NumberUtils.formatWithMillenniums2(
                profitAbs,
                2
            )
        } else {
            tvProfit.text = mark + UnitUtil.formatBigDataStr(profitAbs)
        }
        tvTicketCnt.text = teamItem.ticketCnt.toString()
        llClose.setOnClickListener {
            dismiss()
        }
        tvGroupRanking.setOnClickListener {
            mPresenter.v2pOpenGroupLeaderboardPage()
            dismiss()
        }
        tvAccountDetails.setOnClickListener {
            // The avatar click below does the same: both open the member's personal home by user
            // id and serial number.
            BlsFlutterRouter.openPersonalHome(teamItem.userId.toLong(), serialNum = teamItem.serialNumber)
            dismiss()
        }
        ivAvatar.setOnClickListener {
            BlsFlutterRouter.openPersonalHome(teamItem.userId.toLong(), serialNum = teamItem.serialNumber)
            dismiss()
        }
    }
}
