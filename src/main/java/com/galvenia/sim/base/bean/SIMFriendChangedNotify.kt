/*
 * Reports which friends were added or updated and which friend ids were deleted.
 */
package com.galvenia.sim.base.bean

class SIMFriendChangedNotify(
  addedOrUpdatedFriends: List<SIMFriend>,
  deletedFriends: List<String>,
) {
  val addedOrUpdatedFriends: List<SIMFriend>
  val deletedFriends: List<String>

  init {
    // Copies both lists, so later changes to the caller's lists do not show here.
    this.addedOrUpdatedFriends = ArrayList(addedOrUpdatedFriends)
    this.deletedFriends = ArrayList(deletedFriends)
  }
}
