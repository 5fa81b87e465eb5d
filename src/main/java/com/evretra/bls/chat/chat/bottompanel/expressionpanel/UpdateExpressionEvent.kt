/*
 * Declares an empty class with no fields, so an instance carries only its type.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

class UpdateExpressionEvent
