/*
 * Sub-category under a market category, with a code, a name and a mutable int type, parceled as
 * two strings and then an int. Its writer and creator are also called directly by StockTypeBean to
 * nest children inside the parent's parcel.
 */
package com.evretra.bls.market.marketmain.stock.bean

import android.os.Parcel
import android.os.Parcelable

class StockTypeChildBean(
    // 子分类code
    val code:String,
    // 子分类名称
    val name:String,
    var type:Int
):Parcelable {


    companion object CREATOR : Parcelable.Creator<StockTypeChildBean> {
        override fun createFromParcel(parcel: Parcel): StockTypeChildBean {
            return StockTypeChildBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StockTypeChildBean?> {
            return arrayOfNulls(size)
        }

        const val RANK_UP_DOWN = "3"//涨跌
        const val RANK_VOLUME = "4"//成交量
        const val RANK_DIVIDEND = "5"//股息
        const val RANK_MARKET_VALUE = "9"// 市值
        const val RANK_DIVIDEND_TTM = "7"//股息TTM
        const val RANK_ANOMALY = "12"
        const val RANK_SHORT = "18"//卖空比例
        const val RANK_PRE = "53"//盘前
        const val RANK_AFTER = "63"//盘后

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order must match createFromParcel; changing it also shifts every child nested in a
     * StockTypeBean parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeInt(type)
    }


}
