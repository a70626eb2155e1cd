/*
 * Carries the filters for a paged process definition search. It covers version, name, key and
 * resource name (each name-like field with a like form), category in four forms, application ids,
 * and deployment id singly or as a list. It also covers a user who may start the definition,
 * latest and suspended switches, and tenant filters. All fields are object types that stay null
 * until set, and paging comes from PageParam.
 */
package galnovex.bpm.rest.request.repository;

import java.util.List;
import java.util.Set;
import galnovex.bpm.rest.request.PageParam;

/**
 * 流程定义查询条件。
 */
public class ProcessDefinitionQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;

	/** 版本 */
	private Integer version;

	/** 名称 */
	private String name;

	/** 名称（模糊匹配） */
	private String nameLike;

	/** 流程定义Key */
	private String key;

	/** 流程定义Key（模糊匹配） */
	private String keyLike;

	/** 资源名称 */
	private String resourceName;

	/** 资源名称（模糊匹配） */
	private String resourceNameLike;

	/** 分类 */
	private String category;

	/** 分类（模糊匹配） */
	private String categoryLike;

	/** 不等于该分类 */
	private String categoryNotEquals;

	/** 分类ID集合 */
	private Set<String> categoryIds;

	/** 应用ID集合 */
	private Set<String> applicationIds;

	/** 部署ID */
	private String deploymentId;

	/** 部署ID列表 */
	private List<String> deploymentIds;

	/** 可由该用户发起 */
	private String startableByUser;

	/** 是否只查最新版本 */
	private Boolean latest;

	/** 是否挂起 */
	private Boolean suspended;

	/** 租户ID */
	private String tenantId;

	/** 租户ID（模糊匹配） */
	private String tenantIdLike;

	/** 为 true 时只查无租户的流程定义 */
	private Boolean withoutTenantId;

	/**
	 * version is an Integer wrapper, so an omitted version is null rather than 0.
	 */
	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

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

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKeyLike() {
		return keyLike;
	}

	public void setKeyLike(String keyLike) {
		this.keyLike = keyLike;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getResourceNameLike() {
		return resourceNameLike;
	}

	public void setResourceNameLike(String resourceNameLike) {
		this.resourceNameLike = resourceNameLike;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategoryLike() {
		return categoryLike;
	}

	public void setCategoryLike(String categoryLike) {
		this.categoryLike = categoryLike;
	}

	public String getCategoryNotEquals() {
		return categoryNotEquals;
	}

	public void setCategoryNotEquals(String categoryNotEquals) {
		this.categoryNotEquals = categoryNotEquals;
	}

	/**
	 * categoryIds and applicationIds are Sets returned as stored, not copied. Edits a caller makes
	 * through the getter change this query.
	 */
	public Set<String> getCategoryIds() {
		return categoryIds;
	}

	public void setCategoryIds(Set<String> categoryIds) {
		this.categoryIds = categoryIds;
	}

	public Set<String> getApplicationIds() {
		return applicationIds;
	}

	public void setApplicationIds(Set<String> applicationIds) {
		this.applicationIds = applicationIds;
	}

	public String getDeploymentId() {
		return deploymentId;
	}

	public void setDeploymentId(String deploymentId) {
		this.deploymentId = deploymentId;
	}

	/**
	 * deploymentIds is a List kept by reference, while deploymentId holds a single id. Either may
	 * be set without the other.
	 */
	public List<String> getDeploymentIds() {
		return deploymentIds;
	}

	public void setDeploymentIds(List<String> deploymentIds) {
		this.deploymentIds = deploymentIds;
	}

	public String getStartableByUser() {
		return startableByUser;
	}

	public void setStartableByUser(String startableByUser) {
		this.startableByUser = startableByUser;
	}

	/**
	 * latest, suspended and withoutTenantId are Boolean wrappers, each null, true or false.
	 * Reading one into a boolean without a null check throws a NullPointerException.
	 */
	public Boolean getLatest() {
		return latest;
	}

	public void setLatest(Boolean latest) {
		this.latest = latest;
	}

	public Boolean getSuspended() {
		return suspended;
	}

	public void setSuspended(Boolean suspended) {
		this.suspended = suspended;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	/**
	 * tenantIdLike is the pattern form of tenantId, and withoutTenantId is a separate switch for
	 * definitions that have no tenant.
	 */
	public String getTenantIdLike() {
		return tenantIdLike;
	}

	public void setTenantIdLike(String tenantIdLike) {
		this.tenantIdLike = tenantIdLike;
	}

	public Boolean getWithoutTenantId() {
		return withoutTenantId;
	}

	public void setWithoutTenantId(Boolean withoutTenantId) {
		this.withoutTenantId = withoutTenantId;
	}

}
