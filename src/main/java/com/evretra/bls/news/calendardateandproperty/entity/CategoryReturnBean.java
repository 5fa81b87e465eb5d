package com.evretra.bls.news.calendardateandproperty.entity;

/**
 * One economic-data category as the server lists it for the calendar filter.
 */
public class CategoryReturnBean {

	/**
	 * 是否默认勾选
	 */
	private int defaultStatus;
	/**
	 * 分类名称
	 */
	private String categoryName;
	/**
	 * 分类id
	 */
	private int id;

	public int getDefaultStatus() {
		return defaultStatus;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public int getId() {
		return id;
	}
}
