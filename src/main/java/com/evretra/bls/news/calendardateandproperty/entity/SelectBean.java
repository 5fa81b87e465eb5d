package com.evretra.bls.news.calendardateandproperty.entity;

/**
 * One checkable row of the calendar date/property filter, built from a category or an attribute.
 */
public class SelectBean {

	private final String name;
	private final int id;
	/**
	 * 1 means checked by default.
	 */
	private final int defaultStatus;
	private boolean isSelect;

	public SelectBean(String name, int id, int defaultStatus) {
		this.name = name;
		this.id = id;
		this.defaultStatus = defaultStatus;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public int getDefaultStatus() {
		return defaultStatus;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}
}
