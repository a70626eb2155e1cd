/*
 * Holds the body for creating or updating a process model: name, key, category, version, meta
 * info, deployment id and tenant id. Each is a nullable object field with a getter and setter.
 */
package galnovex.bpm.rest.request.repository;

import java.io.Serializable;

/**
 * 流程模型（新建或更新模型的请求体，Activiti REST 模型格式）。
 */
public class ProcessDefinitionModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 模型名称 */
	private String name;

	/** 模型Key */
	private String key;

	/** 分类 */
	private String category;

	/** 版本 */
	private Integer version;

	/** 元信息（JSON 字符串） */
	private String metaInfo;

	/** 部署ID */
	private String deploymentId;

	/** 租户ID */
	private String tenantId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * version is an Integer wrapper and stays null when the request omits it.
	 */
	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	/**
	 * metaInfo is kept as a raw string. Any JSON inside it is neither parsed nor checked by this
	 * class.
	 */
	public String getMetaInfo() {
		return metaInfo;
	}

	public void setMetaInfo(String metaInfo) {
		this.metaInfo = metaInfo;
	}

	public String getDeploymentId() {
		return deploymentId;
	}

	public void setDeploymentId(String deploymentId) {
		this.deploymentId = deploymentId;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

}
