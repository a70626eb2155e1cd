/*
 * A serializable bean carrying the id, code and name of one basic data entry; no method enforces
 * which fields must be present for a create or an update.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;

/**
 * 基础数据实体
 */
public class BasicDataResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 基础数据ID，修改时不能为空
	 */
	private String id;

	/**
	 * 编码，新增时不能为空
	 */
	private String code;

	/**
	 * 名称，新增时不能为空
	 */
	private String name;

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
}
