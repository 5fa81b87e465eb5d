/*
 * Empty open base class that bounds every state view's config type.
 */
package com.galvenia.common.ui.mutlistate.base

open class STLBaseConfig {
}
