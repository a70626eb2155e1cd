/*
 * Describes one auto-coded form field: its id, column, current value, code rule type and new
 * value, and the code rule elements, each pairing a field id with a value.
 */
package galnovex.bpm.rest.request.form;

import java.io.Serializable;
import java.util.List;

/**
 * 自动编码字段参数
 */
public class AutoFieldParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 字段id
	 */
	private String fieldId;

	/**
	 * 数据库列名
	 */
	private String columncode;

	/**
	 * 字段值
	 */
	private String fieldValue;

	/**
	 * 编码规则类型值
	 */
	private String codeRuleTypeValue;

	/**
	 * 编码规则新值
	 */
	private String codeRuleNewValue;

	/**
	 * 编码规则元素
	 */
	private List<CodeRuleElm> codeRuleElms;

	public String getFieldId() {
		return fieldId;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getColumncode() {
		return columncode;
	}

	public void setColumncode(String columncode) {
		this.columncode = columncode;
	}

	public String getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}

	public String getCodeRuleTypeValue() {
		return codeRuleTypeValue;
	}

	public void setCodeRuleTypeValue(String codeRuleTypeValue) {
		this.codeRuleTypeValue = codeRuleTypeValue;
	}

	public String getCodeRuleNewValue() {
		return codeRuleNewValue;
	}

	public void setCodeRuleNewValue(String codeRuleNewValue) {
		this.codeRuleNewValue = codeRuleNewValue;
	}

	/**
	 * Stored and returned as given, and null until set; the elements' order is the caller's order.
	 */
	public List<CodeRuleElm> getCodeRuleElms() {
		return codeRuleElms;
	}

	public void setCodeRuleElms(List<CodeRuleElm> codeRuleElms) {
		this.codeRuleElms = codeRuleElms;
	}

	/**
	 * 编码规则元素
	 */
	public static class CodeRuleElm implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * 字段id
		 */
		private String fieldId;

		/**
		 * 值
		 */
		private String value;

		/**
		 * Field id of one code rule element, held by the nested class apart from the outer field's
		 * own fieldId.
		 */
		public String getFieldId() {
			return fieldId;
		}

		public void setFieldId(String fieldId) {
			this.fieldId = fieldId;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
