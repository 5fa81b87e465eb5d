/*
 * Describes one expression image stored as a row of the xUtils table tb_history_expression. A row
 * counts as a Lottie animation when imgJson is non-blank and otherwise as an image at imgUrl, and
 * a decoded Bitmap may be kept on it in memory. id, width and height are private and are read
 * through getter methods.
 */
package com.evretra.bls.uilib.module.chat.entity

import android.graphics.Bitmap
import com.evretra.bls.uilib.utils.LanguageUtil
import org.xutils.db.annotation.Column
import org.xutils.db.annotation.Table

@Table(name = "tb_history_expression")
class ExpressionItem() {

    @Column(autoGen = false, isId = true, name = "id")
    private var id: Int = 0

    @Column(name = "height")
    private var height: Int = 0

    @Column(name = "imgUrl")
    val imgUrl: String = "" //网络地址

    @Column(name = "imgType")
    val imgType: Int = 2

    @Column(name = "imgJson")
    val imgJson: String = ""

    @Column(name = "isEnabled")
    val isEnabled: Int = 1    //// Radio= 1:是, 0:否 是否启用;

    @Column(name = "name")
    val name: String = "" //名称

    @Column(name = "sort")
    var sort: Long = 0  //排序

    @Column(name = "tag")
    val tag: String = "" //标签

    @Column(name = "width")
    private var width: Int = 0

    //扩展字段
    @Column(name = "groupId")
    var groupId: Int = 0

    /**
     * Not a column, so it is never saved and is null on every item read from the table.
     */
    var bitmap: Bitmap? = null    //表情图片



    @Column(name = "languageId")
    val languageId: Int = LanguageUtil.getCurrentLanguageType()

    /**
     * imgJson 不为空白时为 Lottie 表情
     */
    val isLottieJson: Boolean
        get() = imgJson.isNotBlank()

    fun getId(): Int {
        return id
    }

    fun getWidth(): Int {
        return width
    }

    fun getHeight(): Int {
        return height
    }
}
