/*
 * Configures the shared indicator settings screen for ATR with a single numeric period field, its
 * bounds and its default values. It also hides the layout's indicator-line and period sections.
 * openSelf starts the screen and passes the target type and name as intent extras.
 */
package com.evretra.bls.market.setting.view

import android.content.Context
import android.content.Intent
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.entity.SciBaseSettingBean
import com.evretra.bls.market.utils.SciDefaultSettingUtil
import com.galvenia.common.utils.BLResUtils

class ATRSettingActivity : BaseSciSettingActivity() {

    override fun getPeriodNames(): Array<String> {
        return arrayOf(BLResUtils.getString(R.string.market_k_compute_cycle))
    }

    override fun getSciPeriodColorIds(): IntArray {
        return intArrayOf()
    }

    override fun getSciCbColorIds(): IntArray {
        return intArrayOf()
    }

    override fun getSciNames(): Array<String> {
        return arrayOf()
    }

    /**
     * There is one bound per name from getPeriodNames, in the same order, so the compute cycle may
     * range from 2 to 2000.
     */
    override fun getMins(): IntArray {
        return intArrayOf(2)
    }

    override fun getMaxs(): IntArray {
        return intArrayOf(2000)
    }

    override fun getDefaultModel(): SciBaseSettingBean {
        return SciDefaultSettingUtil.getATRDefaultModel()
    }

    override fun initView() {
        super.initView()
        // This runs after super.initView, so the base setup is finished before these title and
        // list views are hidden.
        findViewById<View>(R.id.tv_sci_title).visibility = View.GONE
        findViewById<View>(R.id.rv_show_sci).visibility = View.GONE
        findViewById<View>(R.id.tv_period_title).visibility = View.GONE
        findViewById<View>(R.id.rv_sci_peroid).visibility = View.GONE
    }

    companion object {
        fun openSelf(context: Context, target: Int, name: String) {
            val intent = Intent(context, ATRSettingActivity::class.java)
            intent.putExtra("TARGET_TYPE", target)
            intent.putExtra("TARGET_NAME", name)
            context.startActivity(intent)
        }
    }
}
