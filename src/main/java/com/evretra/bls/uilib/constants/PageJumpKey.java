/*
 * String keys that pages use to pass values when opening other pages; writer and reader must use
 * the same constant.
 */
package com.evretra.bls.uilib.constants;

/**
 * blcomponent 把跳转所需的key都定义在这里吧
 */
public interface PageJumpKey {

    String USER_ID = "user_id";
    //导签
    String ACTION_DATA = "action_data";
    String ACTION_ID = "action_id";
    String ACTION_FLAG = "action_flag";
    String TAB_INDEX = "tab_index";
    /**
     * FLASH_FLAG and CALENDAR_FLAG are the int values 0 and 1, not keys, unlike the strings around
     * them.
     */
    int FLASH_FLAG = 0;
    int CALENDAR_FLAG = 1;

    String IS_OPEN = "isOpen";

    String ACTION_TYPE = "action_type";

    String ACTION_TITLE = "action_title";

    String ACTION_TAG = "action_tag";

    String ACTION_TAG_NAME = "action_tag_name";

    String IS_CUSTOMER_SERVICE = "isCustomerService";//聊聊界面用

    String FROM_USER_ID = "fromUserId";//聊天聊天参数

    String FROM_ACCOUNT_ID = "fromAccountId";

    String TO_USER_ID = "toUserId";

    String TO_ACCOUNT_ID = "toAccountId";

    String KEY_STOCK_NAME = "key_stock_name";

}
