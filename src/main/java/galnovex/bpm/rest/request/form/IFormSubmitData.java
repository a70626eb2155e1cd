/*
 * Holds one submitted field as a code and value pair, both plain strings.
 */
package galnovex.bpm.rest.request.form;

import java.io.Serializable;

/**
 * iform表单提交的一个字段数据
 */
public class IFormSubmitData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 字段编码
	 */
	private String code;

	/**
	 * 字段值
	 */
	private String value;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Returned as stored; null when the value was never set.
	 */
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
