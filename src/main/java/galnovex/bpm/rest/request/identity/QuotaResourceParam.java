/*
 * Holds one quota for a create or update call: its id, owning user, quota value, type and a
 * department marker. The revision decides between create and update, as its field comment states.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;

/**
 * 配额实体
 */
public class QuotaResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 配额ID
	 */
	private String id;

	/**
	 * 版本，为0时新增，否则按ID修改
	 */
	private int revision;

	/**
	 * 用户ID，新增时不能为空
	 */
	private String userId;

	/**
	 * 配额，新增时不能为空
	 */
	private String quota;

	/**
	 * 配额类型
	 */
	private String type;

	/**
	 * 是否部门配额
	 */
	private Boolean dept;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * A primitive int, so an omitted revision reads 0, which means a create.
	 */
	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getQuota() {
		return quota;
	}

	public void setQuota(String quota) {
		this.quota = quota;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * dept is a Boolean wrapper, so unlike the primitive fields it can be null when not sent.
	 * Unboxing the getter's result into a boolean would then throw a NullPointerException.
	 */
	public Boolean getDept() {
		return dept;
	}

	public void setDept(Boolean dept) {
		this.dept = dept;
	}
}
