/*
 * Identifies a form plan by id and name, both plain strings with no checks.
 */
package galnovex.bpm.rest.request.formplan;

import java.io.Serializable;

/**
 * 表单方案参数
 */
public class FormPlanParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 表单方案ID
	 */
	private String id;

	/**
	 * 表单方案名称
	 */
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the name as stored, or null when unset.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
