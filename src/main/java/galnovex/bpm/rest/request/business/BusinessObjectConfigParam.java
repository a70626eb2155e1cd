/*
 * Fields for creating or updating a business object configuration: its id and name.
 */
package galnovex.bpm.rest.request.business;

import java.io.Serializable;

/**
 * 业务对象配置参数
 */
public class BusinessObjectConfigParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 配置id，更新时必填
	 */
	private String id;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * Must be set for an update per its field note; this class does not check it.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
