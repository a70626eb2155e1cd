/*
 * Groups four independent id lists (user groups, duties, posts and organisations) as one
 * Serializable value. Each list is held and returned as the caller gave it.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;
import java.util.List;

/**
 * 按用户组、职务、岗位、组织查询人员的条件
 */
public class Subordinate implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户组ID列表
	 */
	private List<String> userGroupIds;

	/**
	 * 职务ID列表
	 */
	private List<String> dutyIds;

	/**
	 * 岗位ID列表
	 */
	private List<String> postIds;

	/**
	 * 组织ID列表
	 */
	private List<String> orgIds;

	/**
	 * Each getter returns the stored list itself rather than a copy, so changes a caller makes to
	 * it show up in this object. A list that was never set is null, not empty.
	 */
	public List<String> getUserGroupIds() {
		return userGroupIds;
	}

	public void setUserGroupIds(List<String> userGroupIds) {
		this.userGroupIds = userGroupIds;
	}

	public List<String> getDutyIds() {
		return dutyIds;
	}

	public void setDutyIds(List<String> dutyIds) {
		this.dutyIds = dutyIds;
	}

	public List<String> getPostIds() {
		return postIds;
	}

	public void setPostIds(List<String> postIds) {
		this.postIds = postIds;
	}

	public List<String> getOrgIds() {
		return orgIds;
	}

	public void setOrgIds(List<String> orgIds) {
		this.orgIds = orgIds;
	}
}
