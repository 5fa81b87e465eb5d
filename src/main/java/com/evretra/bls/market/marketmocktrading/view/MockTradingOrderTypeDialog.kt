/*
 * Shows a bottom sheet dialog that lists the three order types for one trade direction and reports
 * the user's choice. The list depends on operation: 0, 2 or 4 gives the entries 0, 2 and 4, and
 * any other value gives 1, 3 and 5. Each entry is labeled through
 * Operation.operationDirectionString and a description string. OrderTypeAdapter draws the rows and
 * marks the one whose type equals operation. A tap passes the position and bean to the callback
 * from setOnItemClickListener and then closes the dialog.
 */
package com.evretra.bls.market.marketmocktrading.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.market.R
import com.evretra.bls.market.marketmocktrading.bean.OrderTypeBean
import com.evretra.bls.uilib.entity.market.Operation
import com.evretra.bls.uilib.utils.id2String

class MockTradingOrderTypeDialog(context: Context, val operation: Int) : Dialog(context, com.evretra.bls.market.R.style.bottomDialogStyle) {

    private lateinit var mRecyclerview: RecyclerView
    private lateinit var ivShutDown: ImageView

    /**
     * Lateinit with no default, so a row tap before setOnItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mListener: (Int, OrderTypeBean) -> Unit

    init {
        setContentView(com.evretra.bls.market.R.layout.mock_trading_order_type_dialog)
        // Anchors the window to the bottom edge at full width, with height fitted to the content.
        // Zero decor padding lets the content reach the screen edges, and the attributes are
        // assigned back so the window applies them.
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
        mRecyclerview = findViewById<RecyclerView>(com.evretra.bls.market.R.id.recyclerView)
        val adapter by lazy { OrderTypeAdapter() }

        mRecyclerview.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mRecyclerview.adapter = adapter
        val list = arrayListOf<OrderTypeBean>()
        if (operation == 0 || operation == 2 || operation == 4) {
            list.add(
                OrderTypeBean(
                    0, Operation.operationDirectionString(0), R.string.market_trade_type_buy_desc.id2String()
                )
            )
            list.add(
                OrderTypeBean(2, Operation.operationDirectionString(2), R.string.market_trade_type_buyLimit_desc.id2String())
            )
            list.add(
                OrderTypeBean(4, Operation.operationDirectionString(4), R.string.market_trade_type_buyStop_desc.id2String())
            )
        } else {
            list.add(
                OrderTypeBean(1, Operation.operationDirectionString(1), R.string.market_trade_type_sell_desc.id2String())
            )
            list.add(
                OrderTypeBean(3, Operation.operationDirectionString(3), R.string.market_trade_type_sellLimit_desc.id2String())
            )
            list.add(
                OrderTypeBean(5, Operation.operationDirectionString(5), R.string.market_trade_type_sellStop_desc.id2String())
            )
        }
        // Example: operation 3 takes the sell list [1, 3, 5] and gives index 1, while a value such
        // as 6 matches no type and gives -1, so no row is marked. This is set before
        // setNewInstance so the first bind already shows the mark.
        adapter.selectPosition = list.indexOfFirst { it.type == operation }
        adapter.setNewInstance(list)
        ivShutDown.setOnClickListener {
            dismiss()
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectPosition = list.indexOfFirst { it.type == operation }
            adapter.notifyDataSetChanged()
            // Hands over both the tapped position and its bean, so callers read the chosen type
            // from the bean's type rather than from the position.
            mListener.invoke(position, list[position])
            dismiss()
        }


    }


    fun setOnItemClickListener(onListener: ((position: Int, item: OrderTypeBean) -> Unit)) {
        mListener = onListener
    }
}
