/*
 * Source-only annotation holding int codes 1 to 5 for the add, set, delete, clean and query alias
 * and tag actions.
 */
package com.galvenia.spush.core.constant

@Retention(AnnotationRetention.SOURCE)
annotation class AliasTagsActionType {
    companion object {
        const val ACTION_ADD = 1
        const val ACTION_SET = 2
        const val ACTION_DELETE = 3
        const val ACTION_CLEAN = 4
        const val ACTION_QUERY = 5
    }
}
