/*
 * Hosts the copy-trade payment confirmation screen, registered with SimpleRouter under
 * VIP_CONFIRM_PAY. bindView sets up the action bar and two buttons that open PasswordDialog and
 * RechargeDialog. It shows the price array passed in the intent, then asks ConfirmPayPresenter for
 * page data. p2vSetDataToUI later replaces the account number and the price.
 */
package com.evretra.bls.vip.copytrade.confirmpay

import android.view.View
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.vip.R
import com.evretra.bls.vip.copytrade.confirmpay.contract.ConfirmPayContract
import com.evretra.bls.vip.copytrade.confirmpay.presenter.ConfirmPayPresenter
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountBean
import com.evretra.bls.vip.databinding.VipActivityConfirmPayBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "VIP_CONFIRM_PAY", type = 0)
class ConfirmPayActivity : BaseSwipeBackActivity(), ConfirmPayContract.View {
    private lateinit var binding: VipActivityConfirmPayBinding
    /**
     * Created at construction so attachPresenter returns the same instance that bindView later
     * calls.
     */
    private val iPresenter = ConfirmPayPresenter(this)
    override fun attachPresenter(): IBasePresenter  = iPresenter
    override fun getLayoutId(): Int = R.layout.vip_activity_confirm_pay
    override fun bindView(t: Any?, rootView: View) {
        binding = VipActivityConfirmPayBinding.bind(rootView)

        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fx_niu_confirm_info))
            .create()

        binding.btnGoToPay.setOnClickListener {
            PasswordDialog(this).show()
        }
        binding.tvRechargeNow.setOnClickListener {
            RechargeDialog(this).show()
        }

        // 接收传递过来的参数
        binding.tvPrice.text = getPrice()?.joinToString() ?: ""

        // A missing action_id falls back to 0, which reaches the presenter as the text "0".
        val id:String = intent.getLongExtra("action_id", 0).toString()
        iPresenter.v2pGetPageData(id)

    }
    /**
     * Returns the action_data extra. Joined with commas, [9.9, 19.9] displays as "9.9, 19.9", and
     * a missing extra gives empty text.
     */
    private fun getPrice():DoubleArray? {
        return intent.getDoubleArrayExtra("action_data")
    }

    override fun p2vSetDataToUI(preSubscribeAccountBean: PreSubscribeAccountBean?) {
        // A null bean leaves the intent-supplied price on screen.
        preSubscribeAccountBean?.let {
            binding.tvSignalAccountNum.text = it.accountNum.toString()
            binding.tvPrice.text = it.subscribePrice.toString()
        }
    }
}
