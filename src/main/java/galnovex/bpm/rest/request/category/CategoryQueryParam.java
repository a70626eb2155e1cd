/*
 * Filter options for a process category query: identifiers for the category, organization, role
 * and user, a keyword, paging bounds and free key/value conditions.
 */
package galnovex.bpm.rest.request.category;

import java.io.Serializable;
import java.util.Map;

/**
 * 流程分类查询参数
 */
public class CategoryQueryParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 查询标识
	 */
	private String flag;

	/**
	 * 分类ID
	 */
	private String categoryId;

	/**
	 * 分类编码
	 */
	private String categoryCode;

	/**
	 * 组织ID
	 */
	private String orgId;

	/**
	 * 分类关联ID
	 */
	private String categoryLinkId;

	/**
	 * 起始记录位置
	 */
	private int firstResult;

	/**
	 * 每页记录数
	 */
	private int maxResults;

	/**
	 * 查询关键字
	 */
	private String key;

	/**
	 * 角色ID
	 */
	private String roleId;

	/**
	 * 用户ID
	 */
	private String userId;

	/**
	 * 个性化的查询条件（key/value）
	 */
	private Map<String, String> others;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getCategoryLinkId() {
		return categoryLinkId;
	}

	public void setCategoryLinkId(String categoryLinkId) {
		this.categoryLinkId = categoryLinkId;
	}

	/**
	 * A primitive int, so an unset value reads 0 and cannot be told apart from an explicit 0.
	 */
	public int getFirstResult() {
		return firstResult;
	}

	public void setFirstResult(int firstResult) {
		this.firstResult = firstResult;
	}

	/**
	 * Also a primitive, so 0 means both unset and zero; how the service reads 0 is decided there.
	 */
	public int getMaxResults() {
		return maxResults;
	}

	public void setMaxResults(int maxResults) {
		this.maxResults = maxResults;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Stored and returned as given; null until set.
	 */
	public Map<String, String> getOthers() {
		return others;
	}

	public void setOthers(Map<String, String> others) {
		this.others = others;
	}
}
