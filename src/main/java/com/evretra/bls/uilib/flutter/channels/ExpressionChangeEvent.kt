/*
 * Event-bus payload for expression changes: eventKey holds one of the method-name constants below,
 * and value carries the raw or parsed call arguments.
 */
package com.evretra.bls.uilib.flutter.channels

data class ExpressionChangeEvent(
    val eventKey: String,
    val value: Any) {
    companion object {
        const val METHOD_DELETE_PACKAGE_EXPRESSION = "deletePackageExpression"
        const val METHOD_ADD_PACKAGE_EXPRESSION = "addPackageExpression"
        const val METHOD_FB_ADD_COLLECTION_EXPRESSION_ITEM = "addCollectionExpressionItem"
        const val METHOD_COLLECT_EXPRESSION_CHANGED = "collectExpressionChanged"
    }
}
