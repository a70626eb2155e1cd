/*
 * Holds one tenant link for a create or update call: the tenant id, the linked target id and the
 * link type. The revision chooses whether the record is added or changed by id.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;

/**
 * 租户关系实体
 */
public class TenantLinkResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 租户关系ID
	 */
	private String id;

	/**
	 * 版本，为0时新增，否则按ID修改
	 */
	private int revision;

	/**
	 * 租户ID，不能为空
	 */
	private String tenantId;

	/**
	 * 关联对象ID，不能为空
	 */
	private String targetId;

	/**
	 * 关系类型，不能为空
	 */
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * A primitive int, so an omitted revision reads 0 and the call is treated as a create, per the
	 * field comment.
	 */
	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
