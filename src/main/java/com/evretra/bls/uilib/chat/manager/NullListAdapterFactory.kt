/*
 * Gson factory that wraps every type's adapter. After reading, any null field declared as
 * MutableList (java.util.List) is set to an empty list. Writing passes straight through.
 */
package com.evretra.bls.uilib.chat.manager

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class NullListAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // getDelegateAdapter skips this factory, so the wrapper never wraps itself.
        val delegateAdapter = gson.getDelegateAdapter(this, type)!!
        return NullTypeAdapter(delegateAdapter)
    }


    inner class NullTypeAdapter<T>(private val delegateAdapter: TypeAdapter<T>) : TypeAdapter<T>() {
        override fun write(out: JsonWriter, value: T) {
            delegateAdapter.write(out, value)
        }

        override fun read(reader: JsonReader): T? {
            val data = delegateAdapter.read(reader) ?: return null
            // Only fields declared on the runtime class are checked, not inherited ones, and only
            // an exact List field type matches.
            val fields = data.javaClass.declaredFields
            for (field in fields) {
                field.isAccessible = true
                if (field.get(data) == null && field.type == MutableList::class.java) {
                    field.set(data, mutableListOf<Any?>())
                }
            }

            return data
        }

    }

}
