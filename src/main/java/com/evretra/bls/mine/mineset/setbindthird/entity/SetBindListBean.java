/*
 * Holds one row of the third-party binding list. Each row has a display name from the item
 * resource array and a bound platform record. That record stays null while the row is unbound, and
 * the presenter reads that null to choose between bind and unbind.
 */
package com.evretra.bls.mine.mineset.setbindthird.entity;

import com.evretra.bls.mine.login.thirdlogin.bindingphone.entity.PlatTypeBean;

public class SetBindListBean {
  private String userName;
  private String itemName;
  private PlatTypeBean typeBean;

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public SetBindListBean(String itemName, PlatTypeBean typeBean) {
    this.itemName = itemName;
    this.typeBean = typeBean;
  }

  public PlatTypeBean getTypeBean() {
    return typeBean;
  }

  public void setTypeBean(PlatTypeBean typeBean) {
    this.typeBean = typeBean;
  }

  public SetBindListBean() {
  }

  public String getItemName() {
    return itemName;
  }

  public void setItemName(String itemName) {
    this.itemName = itemName;
  }
}
