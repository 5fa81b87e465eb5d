/*
 * Identifies a call participant by ID; name and portrait are optional and default to null.
 */
package com.galvenia.sim.base.bean.avchat

class SIMAVChatUser(var id: String, var name: String? = null, var portrait: String? = null)
