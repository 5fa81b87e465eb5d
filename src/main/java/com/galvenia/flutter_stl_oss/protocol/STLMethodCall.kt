/*
 * Decodes a Flutter method call whose arguments hold JSON text of an id and args, giving args
 * either as a given class or as an untyped map.
 */
package com.galvenia.flutter_stl_oss.protocol

import com.google.gson.Gson
import com.galvenia.flutter_stl_oss.bean.ImpParameterizedType
import io.flutter.plugin.common.MethodCall
import java.lang.reflect.Type

class STLMethodCall(methodCall: MethodCall) {

    var methodCall: MethodCall = methodCall
    val method: String = methodCall.method
    /**
     * Both parsers decode this string.
     */
    private val arguments = this.methodCall.arguments.toString()

    fun <T> arguments(clazz:Class<T>): STLArguments<T> {
        val type = ImpParameterizedType(STLArguments::class.java, arrayOf<Type>(clazz),null)
        val argus: STLArguments<T> = Gson().fromJson(arguments, type)
        return STLArguments<T>(argus.id, argus.args)
    }

    @Suppress("UNCHECKED_CAST")
    fun <K,V> argumentMap(): STLArguments<Map<K,V>> {
        // With the raw class, Gson returns JSON objects as maps with Double numbers; K and V go
        // unchecked.
        val argus = Gson().fromJson(arguments, STLArguments::class.java)
        return STLArguments<Map<K,V>>(argus.id, argus.args as Map<K,V>)
    }
}
