/*
 * Payload marker that tells the cell adapter to restyle cells without rebinding their text.
 */
package com.evretra.bls.uilib.report

const val PAYLOAD = "payload_style"
