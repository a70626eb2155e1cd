/*
 * One variable condition in a query: a name, a comparison operation, a value and an optional type.
 */
package galnovex.bpm.rest.request;

import java.io.Serializable;

/**
 * 查询条件中的变量（Activiti REST 查询变量格式：name、operation、value、type）。
 */
public class QueryVariable implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 变量名称 */
	private String name;

	/** 比较操作：equals、notEquals、equalsIgnoreCase、notEqualsIgnoreCase、lessThan、greaterThan、lessThanOrEquals、greaterThanOrEquals、like */
	private String operation;

	/** 变量值 */
	private Object value;

	/** 变量类型，为空时由值推断 */
	private String type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	/**
	 * Declared as Object, so any value type is accepted here; no conversion or check takes place
	 * in this class.
	 */
	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
