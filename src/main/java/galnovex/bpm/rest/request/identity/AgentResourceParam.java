/*
 * Holds the fields of one agent record as a serializable mutable bean: each setter stores its
 * argument unchanged, and each getter returns it as stored. No method validates, defaults or links
 * fields. Rules such as a non-empty userId and agentUserId, or startTime coming before endTime,
 * are therefore not enforced by this class.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;
import java.util.Date;

/**
 * 代理实体
 */
public class AgentResourceParam implements Serializable {

	/**
	 * Fixed version identifier for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 代理ID
	 */
	private String id;

	/**
	 * 版本，为0时新增，否则按ID修改
	 */
	private Integer revision;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 代理类型
	 */
	private String type;

	/**
	 * 委托人ID，不能为空
	 */
	private String userId;

	/**
	 * 代理人ID，不能为空
	 */
	private String agentUserId;

	/**
	 * 组织ID
	 */
	private String orgId;

	/**
	 * 代理开始时间
	 */
	private Date startTime;

	/**
	 * 代理结束时间
	 */
	private Date endTime;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 修改时间
	 */
	private Date modifyTime;

	/**
	 * 是否启用
	 */
	private Boolean enable;

	/**
	 * 流程分类ID
	 */
	private String categoryId;

	/**
	 * 流程定义Key
	 */
	private String processDefinitionKey;

	/**
	 * 流程定义ID
	 */
	private String processDefinitionId;

	/**
	 * 流程实例ID
	 */
	private String processInstanceId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Integer rather than int, so besides 0 and other numbers it can be null when unset, which is
	 * a separate case from 0.
	 */
	public Integer getRevision() {
		return revision;
	}

	public void setRevision(Integer revision) {
		this.revision = revision;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getAgentUserId() {
		return agentUserId;
	}

	public void setAgentUserId(String agentUserId) {
		this.agentUserId = agentUserId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	/**
	 * Returns the stored mutable Date itself, so altering it through the returned reference
	 * changes this object's start time.
	 */
	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	/**
	 * createTime and modifyTime are plain settable fields; nothing here fills them automatically.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	/**
	 * May return null when enable was never set, and unboxing that null into a boolean throws
	 * NullPointerException.
	 */
	public Boolean isEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getProcessDefinitionKey() {
		return processDefinitionKey;
	}

	public void setProcessDefinitionKey(String processDefinitionKey) {
		this.processDefinitionKey = processDefinitionKey;
	}

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}
}
