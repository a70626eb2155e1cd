/*
 * Carries the filters for a paged deployment search. It holds name in exact and like forms,
 * category as an equal and a not-equal test, tenant id in exact and like forms, and a switch for
 * deployments without a tenant. Unset string fields stay null, and paging comes from PageParam.
 */
package galnovex.bpm.rest.request.repository;

import galnovex.bpm.rest.request.PageParam;

/**
 * 部署查询条件。
 */
public class DeploymentsParam extends PageParam {

	private static final long serialVersionUID = 1L;

	/** 部署名称 */
	private String name;

	/** 部署名称（模糊匹配） */
	private String nameLike;

	/** 分类 */
	private String category;

	/** 不等于该分类 */
	private String categoryNotEquals;

	/** 租户ID */
	private String tenantId;

	/** 租户ID（模糊匹配） */
	private String tenantIdLike;

	/** 为 true 时只查无租户的部署 */
	private Boolean withoutTenantId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameLike() {
		return nameLike;
	}

	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategoryNotEquals() {
		return categoryNotEquals;
	}

	public void setCategoryNotEquals(String categoryNotEquals) {
		this.categoryNotEquals = categoryNotEquals;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getTenantIdLike() {
		return tenantIdLike;
	}

	public void setTenantIdLike(String tenantIdLike) {
		this.tenantIdLike = tenantIdLike;
	}

	/**
	 * withoutTenantId is a Boolean wrapper, so null, true and false are three distinct inputs.
	 * Only true is described by the field comment.
	 */
	public Boolean getWithoutTenantId() {
		return withoutTenantId;
	}

	public void setWithoutTenantId(Boolean withoutTenantId) {
		this.withoutTenantId = withoutTenantId;
	}

}
