/*
 * Builds a ParameterizedType from a raw class, type arguments and an optional owner, describing a
 * generic type at runtime.
 */
package com.galvenia.flutter_stl_oss.bean

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ImpParameterizedType(
    var raw: Class<*>,
    var args: Array<Type>,
    var owner: Type?
) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> = args

    override fun getRawType(): Type = raw

    override fun getOwnerType(): Type? = owner

}
