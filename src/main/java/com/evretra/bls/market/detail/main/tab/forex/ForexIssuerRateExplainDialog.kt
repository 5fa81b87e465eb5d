/*
 * Shows a bottom sheet that explains issuer ratings. The title comes from a shared string, and the
 * close button on its bar dismisses the sheet. Callers must call builder before show, because show
 * and the close listener both dereference the dialog that builder creates. Both methods return the
 * instance, so the calls can be chained.
 */
package com.evretra.bls.market.detail.main.tab.forex

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evretra.bls.market.databinding.MarketDialogIssuerRateExplainBinding
import com.evretra.bls.uilib.R
import com.galvenia.common.utils.BLResUtils

class ForexIssuerRateExplainDialog(private val mContext: Context) {

    private var mDialog: Dialog? = null
    private lateinit var binding: MarketDialogIssuerRateExplainBinding

    /**
     * Inflates the layout with no parent so the dialog supplies the root, then wraps it in a
     * dialog styled as an action sheet.
     */
    fun builder(): ForexIssuerRateExplainDialog {
        val inflater = LayoutInflater.from(mContext)
        binding = MarketDialogIssuerRateExplainBinding.inflate(inflater, null, false)

        binding.apply {
            issuerRateExplainBar.setTitle(BLResUtils.getString(R.string.vip_forex_nation_issuer))
            issuerRateExplainBar.setCloseListener {
                mDialog!!.dismiss()
            }
        }

        mDialog = Dialog(mContext, R.style.ActionSheetDialogStyle)
        mDialog!!.setContentView(binding.root)
        return this
    }

    fun show(): ForexIssuerRateExplainDialog {
        setLayout()
        mDialog!!.show()
        return this
    }

    /**
     * Pins the window to the bottom at full screen width with no decor padding, so the sheet spans
     * edge to edge and takes its height from its content.
     */
    private fun setLayout() {
        val window = mDialog!!.window
        val attributes = window!!.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes
        window.decorView.setPadding(0, 0, 0, 0)
        val width = window.context.resources.displayMetrics.widthPixels
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
