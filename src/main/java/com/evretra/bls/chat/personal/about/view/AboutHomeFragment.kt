/*
 * Shows the About tab of a personal home page, using user info from the view model it shares with
 * the hosting activity. It asks the presenter for interests and team-invite data. The presenter
 * answers through the p2v callbacks, which rebuild the header and interest sections or show the
 * empty state. Each new userInfo value repeats both requests and replaces the views already shown.
 * vm is assigned in initView, so onLazyLoad must run after it.
 */
package com.evretra.bls.chat.personal.about.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evretra.bls.chat.databinding.ChatFragmentPersonalAboutBinding
import com.evretra.bls.chat.personal.about.bean.AllInterestInfo
import com.evretra.bls.chat.personal.about.bean.TeamMemberInviteBean
import com.evretra.bls.chat.personal.about.contract.AboutHomeContract
import com.evretra.bls.chat.personal.about.presenter.ImpAboutHomePresenter
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.ScrollToTop
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.project.ProjectFlavorUtils
import com.galvenia.sim.base.bean.SIMTeamMember

class AboutHomeFragment : BaseLazyBindingFragment<ChatFragmentPersonalAboutBinding>(),
    AboutHomeContract.View, ScrollToTop {
    /**
     * Scoped to the activity, so this fragment sees the same userInfo and paramBean as the rest of
     * the personal home screen.
     */
    private lateinit var vm: PersonalHomeViewModel
    private val iPresenter = ImpAboutHomePresenter(this)

    override fun initArguments(bundle: Bundle) {

    }

    override fun initView() {
        vm = ViewModelProvider(mActivity as ViewModelStoreOwner).get(PersonalHomeViewModel::class.java)
        // The FBCJ flavor hides the interest group, and onLazyLoad never requests interests in
        // that flavor either.
        binding.group.visibility = if (!ProjectFlavorUtils.isFBCJ()) View.VISIBLE else View.GONE
    }

    override fun onLazyLoad() {
        // The observer gets the current value and every later one while this fragment is active,
        // so each update requests both sets of data again.
        vm.userInfo.observe(this) {
            if (!ProjectFlavorUtils.isFBCJ()) {
                iPresenter.v2pGetMyInterest(it!!)
            }
            // Null ids become empty strings. They are stored on the presenter because initHead
            // reads them back to build the jump target.
            iPresenter.relatedTeamId = vm.paramBean.relatedTeamId ?: ""
            iPresenter.account = vm.paramBean.account ?: ""
            iPresenter.v2pGetTeamInfo(iPresenter.relatedTeamId, iPresenter.account)
        }
    }

    override fun p2vGetTeamInfo(
        simTeamMember: SIMTeamMember?,
        inviteBean: TeamMemberInviteBean?
    ) {
        // If no user info is loaded, the team reply is dropped instead of showing a partial
        // header.
        vm.userInfo.value?.run {
            initHead(this, simTeamMember, inviteBean)
        }
    }

    override fun p2vGetMyInterestSuccess(resultList: AllInterestInfo?) {
        // A null result is handled like a failure: the interest label hides and the empty
        // placeholder shows.
        if (resultList != null) {
            binding.tvInterest.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
            initBottom(resultList)
        } else {
            binding.tvInterest.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        }
    }

    override fun p2vGetMyInterestFailure() {
        binding.tvInterest.visibility = View.GONE
        binding.llEmpty.visibility = View.VISIBLE
    }

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            AboutHomeFragment()
    }

    /**
     * 初始化头部
     */
    private fun initHead(
        userInfo: UserInfoDetailModel,
        simTeamMember: SIMTeamMember?,
        inviteBean: TeamMemberInviteBean?
    ) {
        // Returns without drawing when the fragment is detached, because the custom view needs a
        // Context.
        val ctx = context ?: return
        val headView = ChatItemPersonalAboutHeadView(ctx)
        headView.initData(userInfo, simTeamMember, inviteBean) {
            // Clicking the header opens the inviter's personal home. userId is null when there is
            // no invite bean or no invite user id.
            PageJumpUtil.openPersonalHomeActivity(
                OpenPersonalHomeParamBean(
                    userId = inviteBean?.inviteUserId?.toLong(),
                    relatedTeamId = iPresenter.relatedTeamId,
                    relatedChatroomId = iPresenter.relatedChatroomId
                )
            )
        }
        headView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Clearing first keeps a single header when userInfo emits more than once.
        binding.llPersonalProfile.removeAllViews()
        binding.llPersonalProfile.addView(headView)
    }

    /**
     * 初始化主要爱好
     */
    private fun initBottom(resultList: AllInterestInfo) {
        val ctx = context ?: return
        val bottomView = ChatItemPersonalAboutBottomView(ctx)
        bottomView.initData(resultList)
        bottomView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Clearing first means repeated results replace the interest view instead of stacking it.
        binding.llInterest.removeAllViews()
        binding.llInterest.addView(bottomView)
    }

    override fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
    }
}
