/*
 * Base type with an optional releaseDate, null unless a subclass overrides it.
 */
package com.evretra.bls.news.calendartab.dividend

open class DateBean {
    open val releaseDate: Long? = null
}
