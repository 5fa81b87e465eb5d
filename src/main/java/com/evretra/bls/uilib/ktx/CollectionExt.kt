/*
 * Provides list helpers: flattening nested results, comparing strings that may be null, and
 * removing matches in place through an iterator.
 */
package com.evretra.bls.uilib.ktx

/**
 * 二级列表扁平化
 */
inline fun <T, S> List<T>.mapReduceList(operation: (T) -> List<S>): List<S> {
    // Keeps input order, e.g. "ab" and "c" mapped with toList() give [a, b, c].
    val result: MutableList<S> = ArrayList()
    for (element in this) {
        result.addAll(operation(element))
    }
    return result
}

/**
 * 比较字符串，支持null
 */
fun String?.xCompareTo(other: String?): Int {
    // The identity check returns 0 when both are null; otherwise null sorts before any string.
    if (this === other) {
        return 0
    }
    if (this == null) {
        return -1
    }
    if (other == null) {
        return 1
    }
    return this.compareTo(other)
}

/**
 * 移除元素，支持拦截器
 */
inline fun <T> MutableList<T>.removeIfx(predicate: (T) -> Boolean): Boolean {
    // Removing through the iterator lets the list shrink during the loop; the result is true if at
    // least one element was removed.
    val iterator = iterator()
    var removed = false
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
            removed = true
        }
    }
    return removed
}

/**
 * 移除元素，另存
 */
inline fun <T, C : MutableCollection<in T>> MutableList<T>.removeTo(
    destination: C,
    predicate: (T) -> Boolean
): C {
    // Matches move to destination in their original order and leave this list; the same
    // destination instance is returned.
    val iterator = iterator()
    while (iterator.hasNext()) {
        val t = iterator.next()
        if (predicate(t)) {
            destination.add(t)
            iterator.remove()
        }
    }
    return destination
}
