/*
 * Fills a profile header from a user detail model and, when a team membership is given, from that
 * membership and its invite record. initData writes each labelled row and makes it visible only
 * when its source value is present, then passes the member and invite data to setTeamWay.
 * setTeamWay builds the join-way line, which only Manager or Owner members get, and can make part
 * of it a clickable span that runs the caller's callback.
 */
package com.evretra.bls.chat.personal.about.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemPersonalAboutHeadBinding
import com.evretra.bls.chat.personal.about.bean.TeamMemberApplyType
import com.evretra.bls.chat.personal.about.bean.TeamMemberInviteBean
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.chat.personal.common.bean.UserSex
import com.evretra.bls.uilib.chat.bean.FXMsgClickableSpan
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.utils.ext.getString
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.constant.SIMTeamMemberType

class ChatItemPersonalAboutHeadView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = 0
) : LinearLayout(context, attr, def) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
     * as soon as the view is constructed.
     */
    val binding = ChatItemPersonalAboutHeadBinding
        .inflate(LayoutInflater.from(context), this@ChatItemPersonalAboutHeadView, true)

    /**
     * 初始化数据
     */
    fun initData(
        userInfo: UserInfoDetailModel,
        simTeamMember: SIMTeamMember?,
        inviteBean: TeamMemberInviteBean?,
        onInviteClick: () -> Unit
    ) {
        binding.tvUsername.text =
            "${getString(R.string.fxchat_mine_personal_link_username)} : ${userInfo.linkUsername}"

        // The nickname row is skipped for the signed-in user: it shows only when userId is null or
        // differs from FXUserHelper.getUserId().
        if (!userInfo.nickName.isNullOrEmpty()) {
            val id = userInfo.userId
            val uid = FXUserHelper.getUserId()
            if (id == null || id != uid) {
                binding.tvNickname.text =
                    "${getString(R.string.fx_niu_nick_name)} : ${userInfo.nickName}"
                binding.llNickname.visibility = View.VISIBLE
            }
        }

        if (!userInfo.location.isNullOrEmpty()) {
            binding.tvPosition.text = userInfo.location
            binding.llPosition.visibility = View.VISIBLE
        }

        if (!userInfo.occupationValue.isNullOrEmpty()) {
            binding.tvOccupation.text = userInfo.occupationValue
            binding.llOccupation.visibility = View.VISIBLE
        }

        // Sex is stored as an enum ordinal; null and SECRET leave the row untouched, while MALE,
        // FEMALE or OTHER pick the matching icon and label.
        if (userInfo.sex != null && userInfo.sex != UserSex.SECRET.ordinal) {
            when (userInfo.sex) {
                UserSex.MALE.ordinal -> {
                    binding.ivSex.setImageResource(R.drawable.chat_ic_personal_male)
                    binding.tvSex.text = getString(R.string.fxchat_mine_my_personal_basic_information_sex_man)
                }

                UserSex.FEMALE.ordinal -> {
                    binding.ivSex.setImageResource(R.drawable.chat_ic_personal_female)
                    binding.tvSex.text = getString(R.string.fxchat_mine_my_personal_basic_information_sex_women)
                }

                UserSex.OTHER.ordinal -> {
                    binding.ivSex.setImageResource(R.drawable.chat_personal_ic_gender_other)
                    binding.tvSex.text =
                        getString(R.string.fxchat_mine_my_personal_basic_information_sex_other)
                }
            }
            binding.llSex.visibility = View.VISIBLE
        }
        // Without a team member record, neither the group nickname row nor the join-way row is
        // filled.
        if (simTeamMember != null) {
            if (!simTeamMember.teamNick.isNullOrEmpty()) {
                binding.tvGroupName.text =
                    getString(R.string.fxchat_mine_group_nickname, simTeamMember.teamNick)
                binding.llGroup.visibility = View.VISIBLE
            }
            setTeamWay(simTeamMember, inviteBean, onInviteClick)
        }
    }

    private fun setTeamWay(
        simTeamMember: SIMTeamMember,
        inviteBean: TeamMemberInviteBean?,
        onInviteClick: () -> Unit
    ) {
        // Only Manager or Owner member types get the join-way row; for any other type, setTeamWay
        // leaves the row untouched.
        val isManager = simTeamMember.teamMemberType == SIMTeamMemberType.Manager
                || simTeamMember.teamMemberType == SIMTeamMemberType.Owner

        val appType = inviteBean?.appType

        // Any appType other than the three handled ones, including a null inviteBean, gives null,
        // so no row is shown.
        val teamWay = when (appType) {
            TeamMemberApplyType.applyAdd -> getString(R.string.fxchat_mine_into_group_way_apply)
            TeamMemberApplyType.beInvited -> getString(R.string.fxchat_mine_into_group_way_invite)
            TeamMemberApplyType.scanAdd -> getString(R.string.fxchat_mine_into_group_way_scan)
            else -> null
        }
        if (isManager && !teamWay.isNullOrEmpty()) {
            if (!simTeamMember.invitorAccId.isNullOrEmpty()) {
                // The "%s" placeholder is replaced by the clickable member nickname
                val span = teamWay.split("%s")
                val ssb = SpannableStringBuilder()
                // For a way string "A %s B", the split gives "A " and " B". The prefix is
                // formatted into the row label, teamNick is appended with a click span, and then
                // the suffix follows. Any other part count falls back to plain text.
                if (span.size == 2) {
                    ssb.append(getString(R.string.fxchat_mine_into_group_way, span[0]))
                    val clickSpanInvite = FXMsgClickableSpan { onInviteClick() }
                    // start is read before the nickname is appended, so the span covers exactly
                    // those characters. EXCLUSIVE_EXCLUSIVE keeps text added at either edge, such
                    // as span[1], out of the clickable range.
                    val start = ssb.length
                    ssb.append(simTeamMember.teamNick)
                        .setSpan(clickSpanInvite, start, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.append(span[1])
                } else {
                    ssb.append(getString(R.string.fxchat_mine_into_group_way, teamWay))
                }
                binding.tvWay.text = ssb
                binding.llWay.visibility = View.VISIBLE
                // Returning here keeps the plain-text assignment below from overwriting the
                // spanned text.
                return
            }
            // Reached when invitorAccId is empty: the way text is shown with no click target.
            binding.tvWay.text = getString(R.string.fxchat_mine_into_group_way, teamWay)
            binding.llWay.visibility = View.VISIBLE

        }
    }
}
