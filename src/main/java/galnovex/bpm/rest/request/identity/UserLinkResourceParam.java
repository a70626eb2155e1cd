/*
 * Holds one user link for a create or update call. Each side of the link can be named by id or by
 * code, alongside a link type and a revision that picks create or update.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;

/**
 * 用户管理关系实体
 */
public class UserLinkResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户管理关系ID
	 */
	private String id;

	/**
	 * 版本，为0时新增，否则按ID修改
	 */
	private int revision;

	/**
	 * 关系类型，新增时不能为空
	 */
	private String type;

	/**
	 * 用户ID，新增时与userCode不能同时为空
	 */
	private String userId;

	/**
	 * 用户编码
	 */
	private String userCode;

	/**
	 * 关联对象ID，新增时与targetCode不能同时为空
	 */
	private String targetId;

	/**
	 * 关联对象编码
	 */
	private String targetCode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * A primitive int, so an omitted revision reads 0, meaning a create.
	 */
	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * userCode is the alternative to userId for naming the user side, just as targetCode is to
	 * targetId for the other side. A create needs at least one value from each pair.
	 */
	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getTargetCode() {
		return targetCode;
	}

	public void setTargetCode(String targetCode) {
		this.targetCode = targetCode;
	}
}
