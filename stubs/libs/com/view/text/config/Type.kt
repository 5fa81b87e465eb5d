/*
 * Stand-in for TagTextView (com.view.text, not served by any registry): only the members this app calls,
 * written from the callers.
 * What a tag shows: text in a coloured pill, or an image.
 */
package com.view.text.config

enum class Type {
    TEXT,
    IMAGE
}
