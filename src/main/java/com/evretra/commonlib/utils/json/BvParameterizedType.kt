/*
 * Implements ParameterizedType by hand, so that a generic type whose argument is known only at run
 * time can be built and passed to reflection-based readers. Equality and hashing compare the raw
 * type, the owner and the arguments by content, so two instances that describe the same type
 * match.
 */
package com.evretra.commonlib.utils.json

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A generic type put together at run time, e.g. List<clazz>, for Gson to read elements as clazz.
 */
class BvParameterizedType(
    private val raw: Class<*>,
    args: Array<out Type>,
    private val owner: Type?
) : ParameterizedType {

    /**
     * The arguments are copied here and again in getActualTypeArguments, so callers cannot change
     * the stored array.
     */
    private val args: Array<Type> = arrayOf(*args)

    override fun getRawType(): Type = raw

    override fun getActualTypeArguments(): Array<Type> = args.copyOf()

    override fun getOwnerType(): Type? = owner

    override fun equals(other: Any?): Boolean {
        if (other !is ParameterizedType) return false
        return raw == other.rawType && owner == other.ownerType &&
            args.contentEquals(other.actualTypeArguments)
    }

    override fun hashCode(): Int = args.contentHashCode() xor raw.hashCode() xor (owner?.hashCode() ?: 0)

    override fun toString(): String =
        raw.name + args.joinToString(prefix = "<", postfix = ">") { it.typeName }
}
