/*
 * Gson factory that puts a post-processing wrapper around the normal reflective adapter for
 * classes marked with NullAdapter or carrying Kotlin's Metadata annotation. After the delegate
 * reads an object, the wrapper sets every still-null field typed exactly String, List or Map to
 * "", an empty list or an empty map. Other fields are left as read. Superclass fields are filled
 * only when NullAdapter has supper set to true. Writing is passed through unchanged.
 */
package com.evretra.commonlib.utils.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Field

/**
 *
 * @ClassName:      BvKtAdapterFactory
 */
class BvKtAdapterFactory : TypeAdapterFactory {

    private fun needAdapter(clazz: Class<*>): Boolean {
        var sign = clazz.getAnnotation(NullAdapter::class.java) != null
        if (sign) return sign
        for (a in clazz.declaredAnnotations) {
            // The Metadata annotation is matched by qualified name, which picks up Kotlin-compiled
            // classes that have no NullAdapter.
            if (a.annotationClass.qualifiedName == Metadata::class.java.name) {
                sign = true
                break
            }
        }
        return sign
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val clazz = type.rawType
        // Returning null lets Gson try its other factories. getDelegateAdapter skips this factory,
        // so the wrapped adapter cannot recurse back into it.
        return if (needAdapter(clazz)) NullToEmptyStringTypeAdapter(
            gson.getDelegateAdapter(
                this,
                type
            )
        ) else null
    }

    inner class NullToEmptyStringTypeAdapter<T>(private val delegateAdapter: TypeAdapter<T>) :
        TypeAdapter<T>() {

        override fun write(out: JsonWriter, value: T) {
            delegateAdapter.write(out, value)
        }

        override fun read(reader: JsonReader): T? {
            // A JSON null yields null without filling in defaults.
            val data = delegateAdapter.read(reader) ?: return null

            val `object` = data as T
            // Uses the runtime class, so a subclass instance has its own declared fields filled.
            var clazz: Class<*> = `object`!!::class.java
            setDefaultValue(`object`, clazz)
            return `object`
        }

        @Throws(Exception::class)
        private fun setDefaultValue(`object`: T, clazz: Class<*>) {
            val declaredFields = clazz.declaredFields
            setDefaultValue(`object`, declaredFields)

            val nullAdapter = clazz.getAnnotation(NullAdapter::class.java)
            // Moves one level up only when the current class has NullAdapter(supper = true). The
            // climb continues only while each superclass carries the same flag.
            if (nullAdapter != null && nullAdapter.supper) {
                val superClass = clazz.superclass
                if (superClass != null && superClass != clazz) setDefaultValue(`object`, superClass)
            }
        }

        @Throws(Exception::class)
        private fun setDefaultValue(`object`: T?, array: Array<Field>) {
            for (field in array) {
                // Lets private fields be read and set.
                field.isAccessible = true
                // Non-null values, whether from the JSON or from constructor defaults, are kept.
                // Primitive fields read as boxed non-null values, so they are always skipped.
                if (field.get(`object`) != null) continue
                val fieldClass = field.type
                when {
                    // Types are compared for exact equality. For example, a String field read from
                    // {"name":null} becomes "".
                    fieldClass == String::class.java -> {
                        field.set(`object`, "")
                    }
                    fieldClass == List::class.java -> {
                        field.set(`object`, mutableListOf<Any>())
                    }
                    fieldClass == List::class.java -> {
                        field.set(`object`, mutableListOf<Any>())
                    }
                    fieldClass == Map::class.java -> {
                        field.set(`object`, mutableMapOf<Any, Any>())
                    }
                    fieldClass == Map::class.java -> {
                        field.set(`object`, mutableMapOf<Any, Any>())
                    }
                }
            }
        }
    }


}
