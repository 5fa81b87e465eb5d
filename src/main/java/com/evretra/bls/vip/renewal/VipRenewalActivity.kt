/*
 * Shows the member's auto-renewal details and lets the user turn renewal off. Data is requested
 * through the presenter's v2pGetData, and the outcomes arrive as the p2v callbacks. A success
 * stores the bean in renewalBean, which the close button later reads to choose a dialog and to
 * find the order number to cancel. bindView must set binding and stateLayout before the first
 * fetch, because every callback writes into them. A cancel success finishes the screen, and each
 * VipPayStatusEvent triggers a fresh load.
 */
package com.evretra.bls.vip.renewal

import android.view.View
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.vip.event.VipPayStatusEvent
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityRenewalBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "VIP_VIP_RENEWAL_ACTIVITY", type = 0)
class VipRenewalActivity : BaseSwipeBackActivity(), VipRenewalMVP.IView {

    /**
     * Created with this view as soon as the activity is constructed, and handed to the base class
     * through attachPresenter.
     */
    private val presenter = VipRenewalPresenter(this)
    private lateinit var binding: VipActivityRenewalBinding
    private var stateLayout: StateLayout? = null
    /**
     * Stays null until the first successful load, so a close tap before then takes the else branch
     * below with nothing to cancel.
     */
    private var renewalBean: VipRenewalBean? = null

    override fun getLayoutId(): Int {
        return R.layout.vip_activity_renewal
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.black).fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.2f).init()
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun bindView(o: Any, rootView: View) {
        binding = VipActivityRenewalBinding.bind(rootView)
        ActionBar.Builder(this, binding.flActionbar)
                .setBackgroundColor(BLResUtils.getColor(R.color.transparent))
                .setLeftImg(R.drawable.vip_ic_back_yellow)
                .setTitle(getString(R.string.vip_permission_manage))
                .setTextColor(BLResUtils.getColor(R.color.font_30))
                .create()

        // Retry shows the loading state first, then makes the same request as the initial load.
        stateLayout = StateLayout.Builder(binding.flState).setOnRetryClick {
            stateLayout?.showLoadingData()
            presenter.v2pGetData()
        }.create()

        binding.tvClose.setOnClickListener {
            onClickClose()
        }

        presenter.v2pGetData()
    }

    // 点击关闭
    private fun onClickClose() {
        // A null bean or a null way also lands in else. Ways 1 and 2 only show an explanatory
        // dialog with an OK button and make no request.
        when (renewalBean?.way) {
            1 -> {
                BlsAlertDialog(this, 2)
                        .builder()
                        .setTitle(getString(R.string.vip_close_renew_tip))
                        .setMsg(getString(R.string.vip_close_renew_detail))
                        .setNegativeButton(getString(R.string.common_ok), null)
                        .setPositiveButton("", null)
                        .show()
            }
            2 -> {
                BlsAlertDialog(this, 2)
                        .builder()
                        .setTitle(getString(R.string.vip_close_renew_tip))
                        .setMsg(getString(R.string.vip_close_renew_detail_android))
                        .setNegativeButton(getString(R.string.common_ok), null)
                        .setPositiveButton("", null)
                        .show()
            }
            else -> {
                BlsAlertDialog(this, 0)
                        .builder()
                        .setMsg(getString(R.string.vip_close_renew_alert))
                        .setNegativeButton(getString(R.string.common_cancel)) { }
                        .setPositiveButton(getString(R.string.uilib_close)) {
                            // With no order number, the dialog just closes and no cancel request
                            // is sent.
                            renewalBean?.sourceOrderNo?.let {
                                presenter.v2pCancelRenewal(it)
                            }
                        }
                        .show()
            }
        }
    }

    override fun p2vGetDataSuccess(data: VipRenewalBean) {
        stateLayout?.showContent()
        renewalBean = data
        // Each field is written only when it is non-null, so a missing value leaves whatever text
        // the view already held, including text from an earlier load.
        data.priceName?.let {
            binding.tvTitle.text = it
        }
        data.effectiveDate?.let {
            binding.tvEffectiveDate.text =
                    "${getString(R.string.vip_date_until)} ${DateUtils.date2Str(it, "yyyy-MM-dd")}"
        }
        data.nextRenewalDate?.let {
            binding.tvRenewalDate.text =
                    "${getString(R.string.vip_next_renew_time)} ${DateUtils.date2Str(it, "yyyy-MM-dd")}"
        }
        data.nextRenewalAmount?.let {
            binding.tvRenewalAmount.text =
                    "${getString(R.string.vip_next_renew_cost)} ${NumberUtils.formatStrict(it, 2)} ${data.unit}"
        }
        data.payWay?.let {
            binding.tvPayWay.text = it
            // payWay fills both format arguments of the tip string.
            binding.tvRenewalTip.text = getString(R.string.vip_renew_tip, it, it)
        }
        data.payLogo?.let {
            ImageLoadUtils.showImageView(this, it, binding.ivPayWay)
        }
    }

    override fun p2vGetDataEmpty() {
        stateLayout?.showEmptyData()
    }

    /**
     * The server-error flag is passed straight through to the state layout.
     */
    override fun p2vGetDataFail(isServerError: Boolean) {
        stateLayout?.showNoNetwork(isServerError)
    }

    /**
     * The screen closes after a cancel, so the changed data is not reloaded here.
     */
    override fun p2vCancelRenewalSuccess() {
        finish()
    }

    /**
     * Delivered on the main thread, so the views can be touched. The event's contents are ignored,
     * and a full reload with the loading state runs every time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPayStatus(event: VipPayStatusEvent) {
        stateLayout?.showLoadingData()
        presenter.v2pGetData()
    }
}
