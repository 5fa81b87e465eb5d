/*
 * Holds one attribute option as read from data: its id, name and a default-selection flag, exposed
 * through getters only.
 */
package com.evretra.bls.news.calendardateandproperty.entity;

public class AttributeReturnBean {

	/**
	 * 是否默认勾选
	 */
	private int defaultStatus;
	/**
	 * 属性名称
	 */
	private String attributeName;
	/**
	 * 属性id
	 */
	private int id;

	public int getDefaultStatus() {
		return defaultStatus;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public int getId() {
		return id;
	}
}
