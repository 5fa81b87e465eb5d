/*
 * Extends BaseStockBean with a utc float field that starts at zero.
 */
package com.evretra.bls.news.calendardataimpact.bean

import com.evretra.bls.uilib.entity.BaseStockBean

class HotStockBean: BaseStockBean() {
    var utc = 0f
}
