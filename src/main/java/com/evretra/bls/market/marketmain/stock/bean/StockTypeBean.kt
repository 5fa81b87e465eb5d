/*
 * Market category with a code, a display name and its sub-categories, made Parcelable so it can be
 * passed between Android components. writeToParcel writes the code, the name, the child count and
 * then each child in turn, and CREATOR reads them back in the same order.
 */
package com.evretra.bls.market.marketmain.stock.bean

import android.os.Parcel
import android.os.Parcelable

class StockTypeBean(
    val code: String,
    // 分类名称，如美股
    val name: String,
    // 分类下对应的数据
    val childrenList: List<StockTypeChildBean>
):Parcelable {



    companion object CREATOR : Parcelable.Creator<StockTypeBean> {
        override fun createFromParcel(parcel: Parcel): StockTypeBean {
            val code = parcel.readString()!!
            val name = parcel.readString()!!
            // The count written ahead of the children tells the reader how many to read back; a
            // null string read above throws through !!.
            val size = parcel.readInt()
            val childrenList = ArrayList<StockTypeChildBean>(size)
            repeat(size) {
                childrenList.add(StockTypeChildBean.createFromParcel(parcel))
            }
            return StockTypeBean(code, name, childrenList)
        }

        override fun newArray(size: Int): Array<StockTypeBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeInt(childrenList.size)
        childrenList.forEach { it.writeToParcel(dest, flags) }
    }
}
