/*
 * Describes one expression package as a row of the xUtils table tb_all_expression, keyed by an id
 * the data must supply because autoGen is false. The package's items sit in an in-memory list,
 * while expressionChilds is a separate string column.
 */
package com.evretra.bls.uilib.module.chat.entity

import com.evretra.bls.uilib.utils.LanguageUtil
import org.xutils.db.annotation.Column
import org.xutils.db.annotation.Table

@Table(name = "tb_all_expression")
class AllExpressionBean {
    @Column(autoGen = false, isId = true, name = "id")
    var id: Int = 0
    @Column(name = "addDate")
    var addDate: Long = 0
    @Column(name = "bgJson")
    var bgJson: String = ""
    @Column(name = "bgUrl")
    var bgUrl: String = ""
    /**
     * Has no Column annotation, so xUtils never stores this list, and it stays empty on beans read
     * back from the table.
     */
    var expressionDetails: MutableList<ExpressionItem> = ArrayList() //表情包明细
    @Column(name = "faceJson")
    var faceJson: String = ""
    @Column(name = "faceUrl")
    var faceUrl: String = ""
    @Column(name = "introduce")
    var introduce: String = ""
    @Column(name = "languageId")
    var languageId: Int = LanguageUtil.getCurrentLanguageType()
    @Column(name = "name")
    var name: String = ""
    @Column(name = "packageSize")
    var packageSize: Int = 0
    @Column(name = "sort")
    var sort: Int = 0
    @Column(name = "tag")
    var tag: String = ""
    @Column(name = "type")
    var type: Int = 0
    @Column(name = "userId")
    var userId: Long = 0

    //扩展字段
    @Column(name = "expressionChilds")
    var expressionChilds: String = ""

}
