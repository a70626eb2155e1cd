/*
 * Carries one binary task variable: its name, type, scope string and content stream.
 */
package galnovex.bpm.rest.request.task;

import java.io.InputStream;
import java.io.Serializable;

/**
 * 任务二进制变量资源参数
 */
public class TaskBinaryVariableResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 变量名称
	 */
	private String name;

	/**
	 * 变量类型
	 */
	private String type;

	/**
	 * 变量范围：local或global
	 */
	private String scope;

	/**
	 * 变量内容（二进制流）
	 */
	private InputStream value;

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

	public String getScope() {
		return scope;
	}

	/**
	 * Stored as given. Nothing here limits it to the two values in the field comment.
	 */
	public void setScope(String scope) {
		this.scope = scope;
	}

	public InputStream getValue() {
		return value;
	}

	/**
	 * Keeps the caller's stream by reference, so whoever reads it consumes it.
	 */
	public void setValue(InputStream value) {
		this.value = value;
	}
}
