/*
 * One binary variable of an execution: name, type, scope and content as a stream.
 */
package galnovex.bpm.rest.request.execution;

import java.io.InputStream;
import java.io.Serializable;

/**
 * 执行的二进制变量（以 multipart 方式上传）。
 */
public class ExecutionBinaryVariableParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 变量名称 */
	private String name;

	/** 变量类型，如 binary、serializable */
	private String type;

	/** 作用域：local 或 global */
	private String scope;

	/** 变量内容 */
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

	/**
	 * A free string rather than the RestVariableScope enum, so no check limits it to local or
	 * global here.
	 */
	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public InputStream getValue() {
		return value;
	}

	/**
	 * Only the reference is kept; this class neither reads nor closes the stream.
	 */
	public void setValue(InputStream value) {
		this.value = value;
	}

}
