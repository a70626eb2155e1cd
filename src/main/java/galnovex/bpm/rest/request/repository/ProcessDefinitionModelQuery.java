/*
 * Carries the filters for a paged process model search. It holds id, key, version, name in exact
 * and like forms, and category in exact, like, not-equal and id-set forms. It also carries
 * deployment state and deployment id, plus a latest-version switch. Every field is an object type,
 * so each stays null until set, and paging comes from PageParam.
 */
package galnovex.bpm.rest.request.repository;

import java.util.Set;
import galnovex.bpm.rest.request.PageParam;

/**
 * 流程模型查询条件。
 */
public class ProcessDefinitionModelQuery extends PageParam {

	private static final long serialVersionUID = 1L;

	/** 模型ID */
	private String id;

	/** 分类 */
	private String category;

	/** 分类（模糊匹配） */
	private String categoryLike;

	/** 不等于该分类 */
	private String categoryNotEquals;

	/** 分类ID集合 */
	private Set<String> categoryIds;

	/** 名称 */
	private String name;

	/** 名称（模糊匹配） */
	private String nameLike;

	/** 模型Key */
	private String key;

	/** 版本 */
	private Integer version;

	/** 是否已部署 */
	private Boolean deployed;

	/** 是否未部署 */
	private Boolean notDeployed;

	/** 部署ID */
	private String deploymentId;

	/** 是否只查最新版本 */
	private Boolean latest;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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
	 * The getter returns the stored Set itself, so a caller that adds to it alters this query. The
	 * set is null when never assigned.
	 */
	public Set<String> getCategoryIds() {
		return categoryIds;
	}

	public void setCategoryIds(Set<String> categoryIds) {
		this.categoryIds = categoryIds;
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

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	/**
	 * deployed and notDeployed are separate Boolean wrappers, so each can be null, true or false
	 * on its own. Nothing in this class ties the two together.
	 */
	public Boolean getDeployed() {
		return deployed;
	}

	public void setDeployed(Boolean deployed) {
		this.deployed = deployed;
	}

	public Boolean getNotDeployed() {
		return notDeployed;
	}

	public void setNotDeployed(Boolean notDeployed) {
		this.notDeployed = notDeployed;
	}

	public String getDeploymentId() {
		return deploymentId;
	}

	public void setDeploymentId(String deploymentId) {
		this.deploymentId = deploymentId;
	}

	/**
	 * latest is a Boolean wrapper and null when not sent. Unboxing it without a check throws a
	 * NullPointerException.
	 */
	public Boolean getLatest() {
		return latest;
	}

	public void setLatest(Boolean latest) {
		this.latest = latest;
	}

}
