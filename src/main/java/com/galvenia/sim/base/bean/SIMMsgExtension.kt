/*
 * Holds two optional extension strings, both null until set.
 */
package com.galvenia.sim.base.bean

class SIMMsgExtension {

  var extra: String? = null

  var innerExtra: String? = null

}
