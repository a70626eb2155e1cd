/*
 * Describes one participant inside an assignment: id, code, name, priority and type.
 */
package galnovex.bpm.rest.request;

import java.io.Serializable;

/**
 * 参与者（指派信息中某环节的办理人）。
 */
public class Participant implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 参与者ID */
	private String id;

	/** 参与者编码 */
	private String code;

	/** 参与者名称 */
	private String name;

	/** 优先级 */
	private Integer priority;

	/** 参与者类型，如 user、post、rule */
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Integer, so a participant with no priority reads as null instead of 0.
	 */
	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
