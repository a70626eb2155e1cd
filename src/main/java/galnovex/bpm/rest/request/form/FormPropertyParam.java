/*
 * Holds one id and value pair, both strings, and serves as the properties member of
 * FormProcessDefinitionParam.
 */
package galnovex.bpm.rest.request.form;

import java.io.Serializable;

/**
 * 表单属性（字段id和值）
 */
public class FormPropertyParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 属性id
	 */
	private String id;

	/**
	 * 属性值
	 */
	private String value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Stored as given; no trimming or checking is done here.
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
