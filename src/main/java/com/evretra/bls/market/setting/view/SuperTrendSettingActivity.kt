/*
 * Configures the shared indicator settings screen for SuperTrend with two numeric fields, compute
 * cycle and multiplier, along with their bounds and default values. It also hides the layout's
 * indicator-line and period sections. openSelf starts the screen and passes the target type and
 * name as intent extras.
 */
package com.evretra.bls.market.setting.view

import android.content.Context
import android.content.Intent
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.entity.SciBaseSettingBean
import com.evretra.bls.market.utils.SciDefaultSettingUtil
import com.galvenia.common.utils.BLResUtils

class SuperTrendSettingActivity : BaseSciSettingActivity() {

    override fun getPeriodNames(): Array<String> {
        return arrayOf(
            BLResUtils.getString(R.string.market_k_compute_cycle),
            BLResUtils.getString(R.string.market_indicator_suppertrend_multiplier)
        )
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
     * The bounds follow getPeriodNames by position: compute cycle from 2 to 2000 and multiplier
     * from 1 to 2000. Because they are held in an IntArray, the bounds are whole numbers.
     */
    override fun getMins(): IntArray {
        return intArrayOf(2, 1)
    }

    override fun getMaxs(): IntArray {
        return intArrayOf(2000, 2000)
    }

    override fun getDefaultModel(): SciBaseSettingBean {
        return SciDefaultSettingUtil.getSuperTrendDefaultModel()
    }

    override fun initView() {
        super.initView()
        // These views are hidden only after super.initView has finished the base setup, and the
        // set of views is the same one the ATR screen hides.
        findViewById<View>(R.id.tv_sci_title).visibility = View.GONE
        findViewById<View>(R.id.rv_show_sci).visibility = View.GONE
        findViewById<View>(R.id.tv_period_title).visibility = View.GONE
        findViewById<View>(R.id.rv_sci_peroid).visibility = View.GONE
    }

    companion object {
        fun openSelf(context: Context, target: Int, name: String) {
            val intent = Intent(context, SuperTrendSettingActivity::class.java)
            intent.putExtra("TARGET_TYPE", target)
            intent.putExtra("TARGET_NAME", name)
            context.startActivity(intent)
        }
    }
}
