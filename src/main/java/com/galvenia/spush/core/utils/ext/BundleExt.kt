package com.galvenia.spush.core.utils.ext

import android.os.Bundle

/**
 * The bundle's entries as "key=value" lines, for logging.
 */
fun Bundle.log(): String {
    return keySet().joinToString(separator = "\n") { key -> "$key=${get(key)}" }
}
