/*
 * Gives a message's deletion state: none, deleted or cleared.
 */
package com.galvenia.sim.base.bean

enum class SIMMsgDeleteStatus {
  None,
  Delete,
  Clear;
}
