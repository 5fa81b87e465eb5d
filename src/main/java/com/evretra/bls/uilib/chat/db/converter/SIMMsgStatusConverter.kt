/*
 * Stores SIMMsgStatus in an INTEGER column as its ordinal and decodes it by indexing values(), so
 * saved rows depend on the order of the enum's constants.
 */
package com.evretra.bls.uilib.chat.db.converter

import android.database.Cursor

import com.galvenia.sim.base.constant.SIMMsgStatus

import org.xutils.db.converter.ColumnConverter
import org.xutils.db.sqlite.ColumnDbType

/**
 * desc : 转换器
 */
class SIMMsgStatusConverter: ColumnConverter<SIMMsgStatus> {
    /**
     * A stored number with no matching ordinal throws ArrayIndexOutOfBoundsException.
     */
    override fun getFieldValue(cursor: Cursor, index: Int): SIMMsgStatus {
        return SIMMsgStatus.values()[cursor.getInt(index)]
    }

    override fun getColumnDbType(): ColumnDbType {
        return ColumnDbType.INTEGER
    }

    override fun fieldValue2DbValue(fieldValue: SIMMsgStatus): Any {
        return fieldValue.ordinal
    }
}
