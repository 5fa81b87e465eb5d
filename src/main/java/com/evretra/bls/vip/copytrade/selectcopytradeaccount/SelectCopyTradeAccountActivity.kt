/*
 * Shows the target account's name, avatar, tags and price, plus the user's accounts in two lists:
 * ones that can still subscribe and ones already subscribing. The presenter pushes data through
 * p2vSetData, which fills the header, both lists and the empty state. A tap on an unfollowed row
 * goes back to the presenter, which replies with p2vSubscribeSuccess or p2vGoToConfirmInfoPage.
 * The unfollowed list folds to four rows when it is longer, and isExpanded keeps the user's choice
 * across refreshes. bindView must run first, because it creates the binding that every other
 * method uses and sets the target account id before data is requested.
 */
package com.evretra.bls.vip.copytrade.selectcopytradeaccount

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.vip.R
import com.evretra.bls.vip.copytrade.CopyTradeUtil
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountBean
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountSubscribingBean
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountUnsubscribeBean
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.contract.SelectCopyTradeAccountContract
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.presenter.ImpPreSubscribePresenter
import com.evretra.bls.vip.databinding.VipActivitySelectCopyTradeAccountBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLResUtils

@SimpleRouterClassRegister(key = "VIP_SELECT_COPY_TRADE_ACCOUNT", type = 0)
class SelectCopyTradeAccountActivity : BaseSwipeBackActivity(),
    SelectCopyTradeAccountContract.View {
    /**
     * A null bean is ignored and the previous contents stay. The empty state appears only when
     * both lists are null or empty; for example, zero unsubscribed and two subscribed accounts
     * keeps it hidden and shows just the subscribed section.
     */
    override fun p2vSetData(preSubscribeAccountBean: PreSubscribeAccountBean?) {
        preSubscribeAccountBean?.apply {
            CopyTradeUtil.bindAccountInfo(this@SelectCopyTradeAccountActivity,binding.tvName,binding.ivHead,this)
            CopyTradeUtil.updateTagsView(binding.tagsView,this)
            CopyTradeUtil.updatePrice(binding.tvPrice,binding.ivCoin,this)
            updateNotSubscribeAccountList(unsubscribeAccountInfoVOList)
            updateSubscribedAccountList(this.subscribeAccountInfoVOList)
            showEmpty(unsubscribeAccountInfoVOList.isNullOrEmpty() && subscribeAccountInfoVOList.isNullOrEmpty())
        }
    }

    override fun p2vSubscribeSuccess(fromAccountId: Long, toAccountId: Long) {
        // The negative button only closes the dialog, while the positive one opens the web
        // subscription settings for the same pair of account ids.
        BlsAlertDialog(this,0).builder().setMsg(R.string.fx_niu_subscribe_success.getString()).setNegativeButton(
            BLResUtils.getString(
                R.string.fxchat_niu_complete
            )
        ) {
        }
            .setPositiveButton(
                BLResUtils.getString(
                    R.string.fx_niu_subscribe_setting
                )
            ) {
                goToSubscribeSetting(fromAccountId, toAccountId)
            }.show()
    }

    override fun p2vGoToConfirmInfoPage(accountNum: Long, toAccountId: Long) {
        PageJumpUtil.startConfirmCopyTradeInfoActivity(accountNum, toAccountId, false)
    }

    private fun goToSubscribeSetting(fromAccountId: Long, toAccountId: Long) {
        // The stored flag is read before it is written below, so the first visit sends
        // hasShowCloseTips=false and every later one sends true; swapping the two steps would mean
        // false is never sent.
        val hasShowCloseTips =
            BLSpUtils.getInstance().getInt(KEY_SP_SUBSCRIBE_SETTING_TIPS) != 0
        // The URL is the locale's subscribe-setting address plus query parameters, including the
        // current H5 theme mode, a zero status bar height and native=true.
        PageJumpUtil.startCommonWeb(
            CurLocales.instance().API.niuSubscribeApi
                .subscribeSetting + "?fromAccountId=$fromAccountId&toAccountId=$toAccountId&hasShowCloseTips=${hasShowCloseTips}&isDark=${ThemeHelper.getH5ThemeMode()}&statusBarHeight=0&native=true"
        )
        BLSpUtils.getInstance().putInt(KEY_SP_SUBSCRIBE_SETTING_TIPS, 1)
    }

    companion object {
        /**
         * 跟单设置提示只显示一次
         */
        const val KEY_SP_SUBSCRIBE_SETTING_TIPS = "SubscribeSettingHasShowCloseTips"
    }

    private lateinit var binding: VipActivitySelectCopyTradeAccountBinding
    /**
     * Created with this activity as its view when the activity is constructed; bindView assigns
     * its toAccountId before the first request.
     */
    private val iPresenter = ImpPreSubscribePresenter(this)
    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.vip_activity_select_copy_trade_account
    }

    private fun updateSubscribedAccountList(accountList: List<PreSubscribeAccountSubscribingBean>?) {
        val isEmpty = accountList.isNullOrEmpty()
        binding.tvSubscribed.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.rvSubscribed.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // A null list passes null to the adapter, which then keeps its previous rows while the
        // section views are hidden.
        mFollowedAdapter.updateData(accountList?.toMutableList())
    }

    private fun updateNotSubscribeAccountList(accountList: List<PreSubscribeAccountUnsubscribeBean>?) {
        val isEmpty = accountList.isNullOrEmpty()
        binding.tvNotSubscribe.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.rvNotSubscribe.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // updateData resets the adapter to show every row, so the fold state has to be reapplied
        // after it.
        mUnfollowedAdapter.updateData(accountList?.toMutableList())
        // Folding applies only past four rows: with six accounts the fold bar appears and, when
        // collapsed, the first four show; with four or fewer the bar is hidden and all rows show.
        if (mUnfollowedAdapter.itemCount > maxVisibleItems) {
            binding.llFoldStatus.visibility = View.VISIBLE
            toggleUnfollowedListVisibility(isExpanded)
        } else {
            binding.llFoldStatus.visibility = View.GONE
        }
    }

    private fun toggleUnfollowedListVisibility(isExpanded: Boolean) {
        if (isExpanded) {
            // Int.MAX_VALUE is never below the list size, so the adapter falls back to the full
            // list.
            mUnfollowedAdapter.setVisibleItems(Int.MAX_VALUE)
            binding.tvFoldStatus.text = getString(R.string.news_fold)
            binding.ivFoldStatus.setImageResource(R.drawable.uilib_ic_arrow_up)
        } else {
            mUnfollowedAdapter.setVisibleItems(maxVisibleItems)
            binding.tvFoldStatus.text = getString(R.string.news_unfold)
            binding.ivFoldStatus.setImageResource(R.drawable.uilib_ic_arrow_down)
        }
    }

    /**
     * The flag is kept in the activity, so a later refresh through updateNotSubscribeAccountList
     * keeps the user's choice.
     */
    private fun onFoldStatusClick() {
        isExpanded = !isExpanded
        toggleUnfollowedListVisibility(isExpanded)
    }


    /**
     * Collapsed by default, and read again on each refresh of the unfollowed list.
     */
    private var isExpanded = false
    private val mUnfollowedAdapter = UnfollowedAdapter()
    private val mFollowedAdapter = FollowedAdapter()
    /**
     * Row limit for the collapsed unfollowed list, and also the threshold for showing the fold
     * bar.
     */
    private val maxVisibleItems = 4
    override fun bindView(extra: Any?, rootView: View) {
        // A missing "action_id" yields 0, which is still sent to the presenter, as the string "0".
        iPresenter.toAccountId = intent.getLongExtra("action_id", 0)
        // The binding is set here and every other view method relies on it, so presenter callbacks
        // must not arrive before this line.
        binding = VipActivitySelectCopyTradeAccountBinding.bind(rootView)
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fx_niu_select_copy_account))
            .setRightTxt1(getString(R.string.mine_add_account)) {
                jumpToAddMtAccount()
            }
            .create()
        binding.btnBindAccount.setOnClickListener {
            jumpToAddMtAccount()
        }
        binding.llFoldStatus.setOnClickListener {
            onFoldStatusClick()
        }
        // Adapters and listeners are attached before the data request, so the first results have
        // lists to fill.
        setupRecyclerView()
        iPresenter.v2pInitData(iPresenter.toAccountId.toString())
    }

    private fun jumpToAddMtAccount() {
        PageJumpUtil.startTradeAccountAddActivity()
    }

    private fun setupRecyclerView() {
        mUnfollowedAdapter.setOnItemListener(object : UnfollowedAdapter.OnItemListener {
            override fun handleTapAdd(bean: PreSubscribeAccountUnsubscribeBean) {
                iPresenter.v2pHandleTapAdd(bean)
            }

        })
        binding.rvNotSubscribe.layoutManager = LinearLayoutManager(this)
        binding.rvNotSubscribe.adapter = mUnfollowedAdapter

        mFollowedAdapter.setOnItemListener(object : FollowedAdapter.OnItemListener {
            override fun handleTapExtend(bean: PreSubscribeAccountSubscribingBean) {
                // Opens the page from PageJumpUtil.startGetVip; the tapped bean is not passed on.
                PageJumpUtil.startGetVip()
            }

        })
        binding.rvSubscribed.layoutManager = LinearLayoutManager(this)
        binding.rvSubscribed.adapter = mFollowedAdapter
    }

    /**
     * The bind button shown here opens the same add-account page as the action bar's right text.
     */
    private fun showEmpty(isEmpty: Boolean) {
        binding.ivNoBindAccount.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.tvNoBindAccount.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.btnBindAccount.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }
}
