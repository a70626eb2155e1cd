/*
 * Holds a post's id, code and name, with a revision that selects create or update, as a
 * Serializable bean.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;

/**
 * 岗位（职务）实体
 */
public class PostResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 岗位ID
	 */
	private String id;

	/**
	 * 版本，为0时新增，大于0时按ID修改
	 */
	private int revision;

	/**
	 * 编码，不能为空
	 */
	private String code;

	/**
	 * 名称，不能为空
	 */
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Revision is a primitive int, so a missing value reads 0 and the request counts as a create.
	 * A negative value fits neither case named in the field comment.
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
}
