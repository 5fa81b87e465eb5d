/*
 * Holds a list of cell strings with top and group-bottom flags; only the group-bottom flag can
 * change.
 */
package com.evretra.bls.data.organization.cme.entity

data class TableContent(val content: List<String>, val isTopData: Boolean, var isGroupBottomData: Boolean)
