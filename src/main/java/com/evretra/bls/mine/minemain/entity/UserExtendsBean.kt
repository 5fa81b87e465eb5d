/*
 * A Parcelable holder for a user id, a flag for whether a BeeMarkets account exists, and that
 * account's user id. writeToParcel writes a leading int and then the three fields, and the nested
 * Creator reads them back in the same order. The setters are private, so outside code can only
 * fill a bean through unparcelling.
 */
package com.evretra.bls.mine.minemain.entity

import android.os.Parcel
import android.os.Parcelable

class UserExtendsBean : Parcelable {
    var uid: Long? = null
        private set
    var isExistBeeMarketsAccount = false
        private set
    var beeMarketsUserId: Long? = null
        private set
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        // writeValue stores a type tag with the value, so a null uid comes back as null rather
        // than failing.
        dest.writeValue(uid)
        // The boolean is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(if (isExistBeeMarketsAccount) 1 else 0)
        dest.writeValue(beeMarketsUserId)
    }

    class Creator : Parcelable.Creator<UserExtendsBean> {
        override fun createFromParcel(parcel: Parcel): UserExtendsBean {
            // Consumes the leading int writeToParcel writes, keeping reads in step with writes.
            parcel.readInt()
            val bean = UserExtendsBean()
            // The private setters are reachable here because Creator is nested inside
            // UserExtendsBean.
            bean.uid = parcel.readValue(Long::class.java.classLoader) as Long?
            bean.isExistBeeMarketsAccount = parcel.readByte().toInt() != 0
            bean.beeMarketsUserId = parcel.readValue(Long::class.java.classLoader) as Long?
            return bean
        }

        override fun newArray(size: Int): Array<UserExtendsBean?> {
            return arrayOfNulls<UserExtendsBean>(size)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserExtendsBean> = Creator()

    }


}
