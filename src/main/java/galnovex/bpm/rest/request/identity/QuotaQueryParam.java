/*
 * Carries the filters for a paged quota search: id, type, quota value and user id as strings, plus
 * two flags that narrow the result to department or non-department quotas. Paging comes from
 * PageParam.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 配额查询参数
 */
public class QuotaQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;

	/**
	 * 配额ID
	 */
	private String id;

	/**
	 * 配额类型
	 */
	private String type;

	/**
	 * 配额
	 */
	private String quota;

	/**
	 * 用户ID
	 */
	private String userId;

	/**
	 * 只查部门配额
	 */
	private boolean dept;

	/**
	 * 只查非部门配额
	 */
	private boolean notdept;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getQuota() {
		return quota;
	}

	public void setQuota(String quota) {
		this.quota = quota;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * dept and notdept are independent primitive flags that default to false. Leaving both unset
	 * therefore reads the same as sending false for each.
	 */
	public boolean isDept() {
		return dept;
	}

	public void setDept(boolean dept) {
		this.dept = dept;
	}

	public boolean isNotdept() {
		return notdept;
	}

	public void setNotdept(boolean notdept) {
		this.notdept = notdept;
	}
}
