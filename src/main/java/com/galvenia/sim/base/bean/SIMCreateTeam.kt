/*
 * Holds a team's creator, name, member ids and optional image and introduction.
 */
package com.galvenia.sim.base.bean

data class SIMCreateTeam(
  var createUser: String,
  var teamName: String,
  var userIds: List<String>,
  var teamImage: String? = null,
  var introduce: String? = null,
)
