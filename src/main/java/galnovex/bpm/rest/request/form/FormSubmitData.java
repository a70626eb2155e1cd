/*
 * Holds one submitted field as name, value and type strings, built either empty and filled through
 * setters or all at once by the three-argument constructor.
 */
package galnovex.bpm.rest.request.form;

import java.io.Serializable;

/**
 * yform表单提交的一个字段数据
 */
public class FormSubmitData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 字段名
	 */
	private String name;

	/**
	 * 字段值
	 */
	private String value;

	/**
	 * 字段类型
	 */
	private String type;

	/**
	 * No-argument constructor that leaves all three fields null, for callers that fill them
	 * through setters.
	 */
	public FormSubmitData() {

	}

	public FormSubmitData(String name, String value, String type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
