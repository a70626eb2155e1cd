/*
 * A serializable holder for a single identifier, read and written only through its getter and
 * setter.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;

/**
 * 流程访问权限（选人规则）实体
 */
public class AcessResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 选人规则ID
	 */
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
