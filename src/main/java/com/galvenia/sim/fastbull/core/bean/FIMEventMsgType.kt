/*
 * Integer event type codes kept as constants on a source-only annotation for marking properties
 * and parameters.
 */
package com.galvenia.sim.fastbull.core.bean

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class FIMEventMsgType {
    companion object {
        const val Undefined: Int = 0
        const val TeamUpdate: Int = 1000
        const val TeamMemberChange: Int = 1001
        const val TeamAdded: Int = 1002
        const val FriendChange: Int = 2
        const val CustomNotification: Int = 3


        /**
         * Values are distinct across both groups, running 0 to 7 and 1000 to 1002, and a new code
         * must avoid all of them.
         */
        const val TeamUpdateExtension: Int = 4
        const val TeamMemberUpdate: Int = 1
        const val TeamMemberAdd: Int = 5
        const val TeamMemberRemove: Int = 6
        const val UserInfoChange: Int = 7
    }
}
