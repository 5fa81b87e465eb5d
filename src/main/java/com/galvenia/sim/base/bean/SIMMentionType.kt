/*
 * Gives the scope of a mention, held in SIMMention's mentionType.
 */
package com.galvenia.sim.base.bean

enum class SIMMentionType {
  None, All, Part;
}
