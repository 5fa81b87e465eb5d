/*
 * Room converters store a List<String> column as JSON array text using Gson.
 */
package com.galvenia.sim.base.db.covert

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class StringListConverter {
    @TypeConverter
    fun fromString(value: String): List<String> {
        // The anonymous TypeToken subclass keeps the String element type, which a plain class
        // literal would lose.
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, listType)
    }
 
    @TypeConverter
    fun fromArrayList(list: List<String>): String {
        return Gson().toJson(list)
    }
}
