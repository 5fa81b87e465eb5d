/*
 * Defines the MVP contract for the chat picture and video preview screen. The presenter pushes
 * message lists and deletions to the View through its p2v methods. The View sends user actions and
 * the launch Bundle to the Presenter through its v2p methods. View also extends IActivityContract,
 * so whatever implements View must provide the activity-level actions that preview fragments call
 * on their host.
 */
package com.evretra.bls.chat.picturevideopreview.contract

import android.os.Bundle
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.galvenia.sim.base.bean.SIMMessage

/**
 * V(View)P(Present)M(Model)规范
 */
interface PictureVideoPreviewContract {

    /**
     * Both the list callbacks and the IActivityContract actions must be implemented here. The
     * startIndex passed with a loaded list is the position to show first.
     */
    interface View : IBaseView, IActivityContract {
        /**
         * 获取消息列表成功
         */
        fun getMessageListSuccess(list: List<SIMMessage>, startIndex: Int)

        /**
         * 添加消息列表
         */
        fun p2vAddMessageList(newData: List<SIMMessage>)

        /**
         * 添加消息列表顶部
         */
        fun p2vAddFirstMessageList(newData: List<SIMMessage>)

        /**
         * 点击删除
         */
        fun p2vDeleteMessages(selectList: List<out SIMMessage>)

        /**
         * 获取当前消息
         */
        fun p2vGetCurMessage(): SIMMessage?

        /**
         * 获取消息列表
         */
        fun p2vGetMessageList(): List<SIMMessage>
    }

    /**
     * No members are declared, so the model adds nothing beyond IBaseModel.
     */
    interface Model : IBaseModel {


    }


    /**
     * Receives the view's requests. Loading older or newer messages is meant to come back through
     * p2vAddFirstMessageList or p2vAddMessageList.
     */
    interface Presenter : IBasePresenter {
        /**
         * 是否静音播放
         */
        fun getMutePlay(): Boolean

        /**
         *  v 给到 p处理Bundle
         */
        fun v2pParseBundle(extra: Bundle)

        /**
         * v 给到 p加载旧的消息
         */
        fun v2pLoadFrontMessages()

        /**
         * v 给到 p加载新的消息
         */
        fun v2pLoadNextMessages()

        /**
         * v 给到 p 点击保存
         */
        fun v2pSave2Album(message: SIMMessage)
        /**
         * v 给到 p 点击收藏
         */
        fun v2pCollectMessage()

        /**
         * v 给到 p 点击转发
         */
        fun v2pForwardMessage()

        /**
         * v 给到 p 点击编辑图片
         */
        fun v2pEditPicture()

    }

    /**
     * The host activity exposes these actions. Fragments reach them by casting their activity, so
     * the host must implement this interface.
     */
    interface IActivityContract {
        /**
         * 收藏消息
         */
        fun collect()

        /**
         * 转发消息
         */
        fun forwardMessage()

        /**
         * 定位到消息
         */
        fun positionToChat()

        /**
         * 编辑图片
         */
        fun editPicture()

        /**
         * 获取当前消息
         */
        fun getCurMessage(): SIMMessage?
    }
}
