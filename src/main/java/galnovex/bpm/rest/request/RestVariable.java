/*
 * One process variable with name, type, value, value URL and scope, plus the scope enum used for
 * it.
 */
package galnovex.bpm.rest.request;

import java.io.Serializable;

/**
 * 流程变量（Activiti REST 变量格式：name、type、value、valueUrl、scope）。
 */
public class RestVariable implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 变量作用域：local(本地变量)、global(全局变量) */
	public enum RestVariableScope {
		/**
		 * The two scope values; the scope field stays null until one is set.
		 */
		LOCAL, GLOBAL
	}

	/** 变量名称 */
	private String name;

	/** 变量类型，如 string、integer、long、short、double、boolean、date、binary、serializable；为空时由值推断 */
	private String type;

	/** 变量值 */
	private Object value;

	/** 二进制或序列化变量的值地址 */
	private String valueUrl;

	/** 变量作用域 */
	private RestVariableScope variableScope;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Declared as Object, so the value keeps whatever Java type the caller set, with no conversion
	 * here.
	 */
	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String getValueUrl() {
		return valueUrl;
	}

	public void setValueUrl(String valueUrl) {
		this.valueUrl = valueUrl;
	}

	/**
	 * May be null when no scope has been chosen.
	 */
	public RestVariableScope getVariableScope() {
		return variableScope;
	}

	public void setVariableScope(RestVariableScope variableScope) {
		this.variableScope = variableScope;
	}

}
