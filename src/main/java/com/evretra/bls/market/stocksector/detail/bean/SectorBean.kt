/*
 * Holds one sector's market and section ids, its name, its total change rate and its hot-spot sort
 * type, and lets Android pass it between components as a Parcelable. writeToParcel writes the five
 * fields in declaration order, and the Parcel constructor reads them back in that same order.
 * CREATOR builds each instance through that constructor.
 */
package com.evretra.bls.market.stocksector.detail.bean

import android.os.Parcel
import android.os.Parcelable

import com.evretra.bls.uilib.module.market.entity.HeatMapSortType

/**
 * 板块
 */
data class SectorBean(val marketId: String,
                      val sectionId: String,
                      val sectionName: String,
                      val totalChangeRate: Double,
                      /**
                       * 热点排序类型
                       */
                      @HeatMapSortType val sortType: Int
) : Parcelable {
    /**
     * Reads must match the order in writeToParcel exactly. The !! throws a NullPointerException if
     * a null string is read back.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(marketId)
        parcel.writeString(sectionId)
        parcel.writeString(sectionName)
        parcel.writeDouble(totalChangeRate)
        parcel.writeInt(sortType)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectorBean> {
        override fun createFromParcel(parcel: Parcel): SectorBean {
            return SectorBean(parcel)
        }

        override fun newArray(size: Int): Array<SectorBean?> {
            return arrayOfNulls(size)
        }
    }
}
