/*
 * Holds one news navigation entry, with optional second-level entries in navs, and passes it
 * between Android components as a Parcel. writeToParcel and Creator.createFromParcel must handle
 * fields in the same order. Each nullable Int is written as a 0/1 presence flag, followed by the
 * value only when present. navs is written as a flag, a count, then each child in turn.
 * getSingleSelectedTab and getSelectedNav use the children's defaultSelect to pick the starting
 * selection.
 */
package com.evretra.bls.news.entity

import android.os.Parcel
import android.os.Parcelable
import com.evretra.bls.uilib.widget.tab.SingleTabSelectView

class AINewsNavListBean(
    /**
     * 是否默认选中 1 是  0 否
     */
    val defaultSelect: Int = 0,
    /**
     * 语言id
     */
    val langId: Int = 1,
    /**
     * 是否展示该广告参数（ 0:不展示，1:展示）
     */
    val showAdStatus: Int? = 0,
    /**
     * 一级导航id
     */
    val parentId: Int = 1,
    /**
     *一级导航名称
     */
    val parentName: String = "",
    /**
     * 二级导航名称
     */
    val navName: String = "",
    val sortIndex: Int? = null,

    /**
     * 导航id
     */
    val navId:Int? =null,
    /**
     * 标签id
     */
    val tagIds: String = "",
    val navs: List<AINewsNavListBean>? = null

) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a change on one side must be
     * mirrored on the other, or later fields are read from the wrong positions.
     */
    class Creator : Parcelable.Creator<AINewsNavListBean> {
        override fun createFromParcel(parcel: Parcel): AINewsNavListBean {
            val defaultSelect = parcel.readInt()
            val langId = parcel.readInt()
            val hasAdStatus = parcel.readInt()
            val showAdStatus = if (hasAdStatus != 0) parcel.readInt() else null
            val parentId = parcel.readInt()
            // The !! throws if the Parcel holds null here; writeToParcel writes these from
            // non-null String properties.
            val parentName = parcel.readString()!!
            val navName = parcel.readString()!!
            val hasSortIndex = parcel.readInt()
            val sortIndex = if (hasSortIndex != 0) parcel.readInt() else null
            val hasNavId = parcel.readInt()
            val navId = if (hasNavId != 0) parcel.readInt() else null
            val tagIds = parcel.readString()!!
            val hasNavs = parcel.readInt()
            // For example, two children are read as flag 1, count 2, then each child's full field
            // sequence through CREATOR.
            val navs = if (hasNavs != 0) {
                val size = parcel.readInt()
                ArrayList<AINewsNavListBean>(size).apply {
                    repeat(size) { add(CREATOR.createFromParcel(parcel)) }
                }
            } else null
            return AINewsNavListBean(defaultSelect, langId, showAdStatus, parentId, parentName, navName, sortIndex, navId, tagIds, navs)
        }

        override fun newArray(size: Int): Array<AINewsNavListBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AINewsNavListBean> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(defaultSelect)
        parcel.writeInt(langId)
        // Nullable Int: 写入 null 标志 + 值
        if (showAdStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showAdStatus)
        }
        parcel.writeInt(parentId)
        parcel.writeString(parentName)
        parcel.writeString(navName)
        if (sortIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortIndex)
        }
        if (navId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(navId)
        }
        parcel.writeString(tagIds)
        if (navs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(navs.size)
            navs.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Only exactly 1 counts; null or 0 gives false.
     */
    val isShowAd: Boolean get() = showAdStatus == 1

    fun getSingleSelectedTab(): List<SingleTabSelectView.SelectTab> {
        // If no child has defaultSelect 1, indexOfFirst gives -1, which is coerced to 0 so the
        // first tab is selected; null navs yields an empty list.
        val pos = navs?.indexOfFirst { it.defaultSelect == 1 }?.coerceAtLeast(0) ?: 0
        return navs?.mapIndexed { index, it ->
            SingleTabSelectView.SelectTab(it.navName, index == pos, it)
        } ?: ArrayList()
    }

    /**
     * Unlike getSingleSelectedTab, returns null instead of the first child when none has
     * defaultSelect 1.
     */
    fun getSelectedNav(): AINewsNavListBean?{
        val nav = navs?.find {
            it.defaultSelect == 1
        }
        return nav
    }
}
