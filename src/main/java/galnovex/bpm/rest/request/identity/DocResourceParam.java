/*
 * Holds the code, name and type of a document, together with a revision that tells creation apart
 * from update. All four are plain values with matching getters and setters.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;

/**
 * 单据（通知）实体
 */
public class DocResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 版本，为0时新增
	 */
	private int revision;

	/**
	 * 编码，新增时不能为空
	 */
	private String code;

	/**
	 * 名称，新增时不能为空
	 */
	private String name;

	/**
	 * 类型，新增时不能为空
	 */
	private String type;

	/**
	 * Revision is a primitive int, so it reads 0 when not sent, which the field comment treats as
	 * a create.
	 */
	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
