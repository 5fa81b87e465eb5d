/*
 * Moves the first element matching the selector to the front and keeps the rest in their order;
 * with no match the same list is returned.
 */
package com.galvenia.lib_avchat_ui.avchat.uitls

import java.util.ArrayList

inline fun <T> List<T>.top(topSelector: (T) -> Boolean): List<T> {
    var resultTop: T? = null
    for (element in this) {
        if (topSelector(element)) {
            resultTop = element
            break
        }
    }
    if (resultTop == null) {
        return this
    }
    // For [a,b,c,d] with c selected: starts [d], adds a and b, then puts c in slot 0 and appends
    // d, giving [c,a,b,d].
    val resultList = ArrayList<T>()
    resultList.add(this[size - 1])
    var i = 0
    while (resultList.size < this.size) {
        val element = this[i]
        if (topSelector(element)) {
            resultList[0] = element
            resultList.addAll(subList(i + 1, this.size))
            break
        }
        resultList.add(element)
        i++
    }
    return resultList
}
