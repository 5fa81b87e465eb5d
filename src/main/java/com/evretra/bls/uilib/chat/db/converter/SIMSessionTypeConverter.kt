/*
 * Uses the same scheme for SIMSessionType: the ordinal goes into an INTEGER column and values()[n]
 * turns it back, so reordering the constants changes what existing rows mean.
 */
package com.evretra.bls.uilib.chat.db.converter

import android.database.Cursor

import com.galvenia.sim.base.constant.SIMSessionType

import org.xutils.db.converter.ColumnConverter
import org.xutils.db.sqlite.ColumnDbType

class SIMSessionTypeConverter : ColumnConverter<SIMSessionType> {
    /**
     * An integer outside the constant range throws ArrayIndexOutOfBoundsException.
     */
    override fun getFieldValue(cursor: Cursor, index: Int): SIMSessionType {
        return SIMSessionType.values()[cursor.getInt(index)]
    }

    override fun getColumnDbType(): ColumnDbType {
        return ColumnDbType.INTEGER
    }

    override fun fieldValue2DbValue(fieldValue: SIMSessionType): Any {
        return fieldValue.ordinal
    }
}
