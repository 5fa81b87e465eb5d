/*
 * Shows a bottom sheet dialog that lists CT4 accounts, marks the one whose acctId equals
 * curAccount and reports which account the user tapped. While it is showing, it listens on the
 * event bus and keeps a CT4 connection open for every listed account. show opens both and dismiss
 * closes both. Incoming AccountOrderEventCT4 events go to the adapter, which refreshes the equity
 * and profit of the matching row in place. The callback from setOnItemClickListener must be set
 * before any row is tapped, or the tap throws.
 */
package com.evretra.bls.market.marketmocktrading.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.marketmocktrading.bean.Ct4Account
import com.evretra.bls.uilib.module.niu.order.AccountOrderEventCT4
import com.evretra.bls.uilib.module.niu.order.AccountOrderZmqManager
import com.evretra.commonlib.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("SetTextI18n")
class MockTradingSwitchAccountDialog(context: Context, val stAcctItem: List<Ct4Account> , val curAccount: Long?=null) :
    Dialog(context, com.evretra.bls.market.R.style.bottomDialogStyle) {

    private lateinit var mRecyclerview: RecyclerView
    private lateinit var ivShutDown: ImageView
    private val accountAdapter = SwitchAccountAdapter()

    private lateinit var mListener: (Int, String) -> Unit

    init {
        setContentView(com.evretra.bls.market.R.layout.mock_trading_switch_account_dialog)
        with(window!!) {
            val mLayoutParams = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            decorView.setPadding(0, 0, 0, 0)
            attributes = mLayoutParams
        }

        setCanceledOnTouchOutside(true)
        setCancelable(true)

        initView()
    }

    private fun initView() {

        ivShutDown = findViewById<ImageView>(com.evretra.bls.market.R.id.iv_shut_down)

        mRecyclerview = findViewById<RecyclerView>(com.evretra.bls.market.R.id.recyclerView).apply {
            // Change animations are off so rows refreshed by live updates redraw in place without
            // flicker.
            itemAnimator = null
        }

        mRecyclerview.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mRecyclerview.adapter = accountAdapter

        val pos = stAcctItem.indexOfFirst { it.acctId == curAccount  }
        // When no account matches, for example curAccount is null and every acctId is set,
        // thisPosition keeps its default 0 and the first row shows as selected.
        if (pos>=0){
            accountAdapter.thisPosition = pos
        }

        accountAdapter.setNewInstance(stAcctItem as MutableList<Ct4Account>?)
        ivShutDown.setOnClickListener {
            dismiss()
        }

        accountAdapter.setOnItemClickListener { _, _, position ->
            accountAdapter.thisPosition = position
            accountAdapter.notifyDataSetChanged()
            val item = stAcctItem[position]
            // The label is the account number followed by the server name in parentheses, e.g.
            // 1001 and "Demo" give "1001(Demo)".
            mListener.invoke(position, "${item.accountNum}(${item.brokerServerName})")
            dismiss()

        }


    }


    fun setOnItemClickListener(onListener: ((position: Int, item: String) -> Unit)) {
        mListener = onListener
    }

    override fun show() {
        super.show()
        EventBusUtil.register(this)
        // Connects all account ids using the token of the first account that has one. If no
        // account has a token, no connection starts. requireNoNulls throws
        // IllegalArgumentException if any acctId is null.
        stAcctItem.firstOrNull { it.token != null }?.let { account ->
            AccountOrderZmqManager.getIntance()
                .startConnectCt4(stAcctItem.map { it.acctId }.requireNoNulls(), account.token!!)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs on every dismiss, whether from a row tap, the close icon or an outside touch, and
        // also when show started no connection.
        AccountOrderZmqManager.getIntance().disConnectCt4()
        EventBusUtil.unregister(this)
    }


    /**
     * Delivered on the main thread, so the adapter can notify the RecyclerView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAccountOrderCT4(eventCT4: AccountOrderEventCT4) {
        accountAdapter.receiveAccountOrderUpdate(eventCT4.data)
    }

}
