/*
 * Describes one binary process variable by name and type, with its content as a stream.
 */
package galnovex.bpm.rest.request;

import java.io.InputStream;
import java.io.Serializable;

/**
 * 二进制流程变量（以 multipart 方式上传）。
 */
public class BinaryVariable implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 变量名称 */
	private String name;

	/** 变量类型，如 binary、serializable */
	private String type;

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

	public InputStream getValue() {
		return value;
	}

	/**
	 * Only the reference is held; this class neither reads nor closes the stream.
	 */
	public void setValue(InputStream value) {
		this.value = value;
	}

}
