/*
 * A ConstraintLayout panel that shows a group's top-rank list as a horizontal row of avatars with
 * percentages, or a tip line with one clickable link when the group has no account or loading
 * fails. Callers pass in data and a presenter through setData or setDataFail. Each of these sets
 * which sub-views are visible and then calls show, unless a retry from the link is in progress.
 * show works as a toggle. dismiss plays an exit animation whose end callback hides the view and
 * clears mIsShowing. Clicks use the presenter, so one of the two setters must run before any
 * click.
 */
package com.evretra.bls.chat.chat.team.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.team.bean.GroupTopRankListBean
import com.evretra.bls.chat.chat.team.bean.TeamItem
import com.evretra.bls.chat.chat.team.contract.TeamChatContract
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.databinding.ChatTeamMenuBinding
import com.evretra.bls.uilib.chat.bean.FXMsgClickableSpan
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.id2String
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TeamMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ChatTeamMenuBinding.bind(LayoutInflater.from(context).inflate(R.layout.chat_team_menu, this))
    private val mAdapter: MenuAdapter by lazy { MenuAdapter() }
    /**
     * Assigned only in setData and setDataFail; tapping clMore or a list item before either has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: TeamChatContract.Presenter
    /**
     * Built on the first dismiss and reused after that, so its listener is attached only once.
     */
    private var mAnimation: Animation? = null

    private var mIsShowing: Boolean = false
    /**
     * Set true only by the retry link in setDataFail. The next setter consumes it and skips show,
     * because the panel is already open and show would toggle it closed.
     */
    private var mIsRefresh: Boolean = false

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = mAdapter
        // The tapped TeamItem and the current presenter are handed to a new bottom dialog for each
        // tap.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position).let { TeamBottomDialog(context, it, mPresenter).show() }
        }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.clMore.setOnClickListener {
            mPresenter.v2pOpenGroupLeaderboardPage()
        }
        binding.flBind.setOnClickListener { BlsFlutterRouter.addTradeAccount() }
    }

    /**
     * There are three cases. If the group has no account, the bind tip is shown. If the user has
     * an account, the full list is shown, or the no-rank text. Otherwise at most five items are
     * shown together with the bind button.
     */
    fun setData(bean: GroupTopRankListBean, presenter: TeamChatContract.Presenter) {
        mPresenter = presenter
        binding.clRank.visibility = View.VISIBLE
        binding.clTip.visibility = View.GONE
        if (!bean.groupExistAcct) {
            setDataAdd()
            // setDataAdd does the refresh check and the show call itself, so returning here keeps
            // both from running twice.
            return
        } else if (bean.userExistAcct) {
            if (bean.itemList.isNotEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.flBind.visibility = View.GONE
                binding.tvNoRank.visibility = View.GONE
                mAdapter.setNewInstance(bean.itemList as ArrayList<TeamItem>)
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.flBind.visibility = View.GONE
                binding.tvNoRank.visibility = View.VISIBLE
            }
        } else {
            if (bean.itemList.isNotEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.flBind.visibility = View.VISIBLE
                binding.tvNoRank.visibility = View.GONE
                // Users without an account see at most the first five entries: eight items show
                // five, and three items show all three.
                mAdapter.setNewInstance(if (bean.itemList.size > 5) bean.itemList.take(5) as ArrayList<TeamItem> else bean.itemList as ArrayList<TeamItem>)
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.flBind.visibility = View.VISIBLE
                binding.tvNoRank.visibility = View.VISIBLE
            }
        }
        // While a refresh is in progress the panel stays open and only its contents change;
        // otherwise the panel is opened.
        if (mIsRefresh) {
            mIsRefresh = false
            return
        }
        show()
    }

    fun setDataFail(presenter: TeamChatContract.Presenter) {
        mPresenter = presenter
        binding.clRank.visibility = View.GONE
        binding.clTip.visibility = View.VISIBLE
        // Shows the load-failure text followed by a refresh link. Tapping it marks a refresh,
        // shows loading and requests the rank list again.
        changeNiuRankStatus(
            "${id2String(R.string.fx_common_refresher_load_fail)},",
            id2String(R.string.fx_common_load_data_refresh_click), onClickListener = {
                mIsRefresh = true
                mPresenter.showLoading()
                mPresenter.v2pGetGroupTopRankList()
            },
        )
        if (mIsRefresh) {
            mIsRefresh = false
            return
        }
        show()
    }

    private fun setDataAdd() {
        binding.clRank.visibility = View.GONE
        binding.clTip.visibility = View.VISIBLE
        changeNiuRankStatus(
            id2String(R.string.fx_chat_common_same_group_bind_tips_prefix),
            id2String(R.string.fx_chat_common_same_group_bind_tips_suffix),
            onClickListener = {
                BlsFlutterRouter.addTradeAccount()
            },
        )
        if (mIsRefresh) {
            mIsRefresh = false
            return
        }
        show()
    }

    /**
     * The link span starts where text ends and covers only linkText. For example, 5 characters of
     * text and a 4-character link give a span from 5 to 9.
     */
    private fun changeNiuRankStatus(text: String, linkText: String, onClickListener: OnClickListener) {
        val charSequence = SpannableStringBuilder()
        charSequence.append(text)
        val msgEndIndex = charSequence.length
        charSequence.append(linkText)
        charSequence.setSpan(
            FXMsgClickableSpan(onClickListener = onClickListener),
            msgEndIndex,
            msgEndIndex + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.tvTip.text = charSequence
        // Without LinkMovementMethod the clickable span would never get touch events; the
        // transparent highlight hides the tint when the link is pressed.
        binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTip.highlightColor = getColor(android.R.color.transparent)
    }

    /**
     * Acts as a toggle: if the panel is not marked as showing it is made visible with the entry
     * animation, otherwise it is dismissed.
     */
    fun show() {
        if (!mIsShowing) {
            visibility = View.VISIBLE
            binding.clContent.animation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_in)
            mIsShowing = true
        } else {
            dismiss()
        }
    }

    fun isShow(): Boolean {
        return mIsShowing
    }

    /**
     * mIsShowing stays true until the exit animation ends. A show call during the animation
     * therefore calls dismiss again and restarts the exit.
     */
    fun dismiss() {
        if (mAnimation == null) {
            mAnimation = AnimationUtils.loadAnimation(context, R.anim.ddm_menu_out)?.apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        visibility = View.GONE
                        mIsShowing = false
                    }

                    override fun onAnimationStart(animation: Animation?) {}
                })
            }
        }
        binding.clContent.startAnimation(mAnimation)
    }

    private inner class MenuAdapter : BaseQuickAdapter<TeamItem, BaseViewHolder>(R.layout.chat_team_menu_item) {
        override fun convert(holder: BaseViewHolder, item: TeamItem) {
            val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
            val tvPercent = holder.getView<TextView>(R.id.tv_percent)
            ImageLoadUtils.showAvatar(ivAvatar, item.avatarUrl)
            // twr is multiplied by 100 before formatting, so 0.25 becomes 25 and then gets a
            // percent sign.
            tvPercent.text = "${UnitUtil.formatBigDataStr(item.twr * 100)}%"
            var bgRes: Int
            var colorRes: Int
            // Ranks 1, 2 and 3 each get their own background and text colour. Any other rank,
            // including 0 or a negative value, uses the default background with white text.
            if (item.rank == 1) {
                bgRes = R.drawable.chat_team_niu_rank_first_bg
                colorRes = R.color.color_rank_first
            } else if (item.rank == 2) {
                bgRes = R.drawable.chat_team_niu_rank_second_bg
                colorRes = R.color.color_rank_second
            } else if (item.rank == 3) {
                bgRes = R.drawable.chat_team_niu_rank_third_bg
                colorRes = R.color.color_rank_third
            } else {
                bgRes = R.drawable.chat_team_bg
                colorRes = R.color.white
            }
            tvPercent.setTextColor(ContextCompat.getColor(context, colorRes))
            tvPercent.background = ContextCompat.getDrawable(context, bgRes)
        }
    }
}
