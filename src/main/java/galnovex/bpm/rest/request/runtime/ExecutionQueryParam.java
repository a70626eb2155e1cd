/*
 * Holds filter criteria for looking up executions, on top of the paging data inherited from
 * PageParam: execution, process, activity, event subscription, tenant and variable conditions.
 * Every field is a nullable reference, so a criterion that was never set stays null and can be
 * told apart from one set explicitly.
 */
package galnovex.bpm.rest.request.runtime;

import java.util.List;
import galnovex.bpm.rest.request.PageParam;
import galnovex.bpm.rest.request.QueryVariable;

/**
 * 执行查询条件。
 */
public class ExecutionQueryParam extends PageParam {

	/**
	 * The UID is fixed at 1L, so Java serialization does not reject an older stream just because
	 * fields were added to or removed from this class.
	 */
	private static final long serialVersionUID = 1L;

	/** 执行ID */
	private String id;

	/** 流程实例业务主键 */
	private String processInstanceBusinessKey;

	/** 流程定义Key */
	private String processDefinitionKey;

	/** 流程定义ID */
	private String processDefinitionId;

	/** 父执行ID */
	private String parentId;

	/** 活动节点ID */
	private String activityId;

	/** 订阅的消息名称 */
	private String messageEventSubscriptionName;

	/** 订阅的信号名称 */
	private String signalEventSubscriptionName;

	/** 是否只查无租户的执行 */
	private Boolean withoutTenantId;

	/** 租户ID */
	private String tenantId;

	/** 租户ID（模糊匹配） */
	private String tenantIdLike;

	/** 变量条件 */
	private List<QueryVariable> taskVariables;

	/** 流程实例变量条件 */
	private List<QueryVariable> processInstanceVariables;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProcessInstanceBusinessKey() {
		return processInstanceBusinessKey;
	}

	public void setProcessInstanceBusinessKey(String processInstanceBusinessKey) {
		this.processInstanceBusinessKey = processInstanceBusinessKey;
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

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getMessageEventSubscriptionName() {
		return messageEventSubscriptionName;
	}

	public void setMessageEventSubscriptionName(String messageEventSubscriptionName) {
		this.messageEventSubscriptionName = messageEventSubscriptionName;
	}

	public String getSignalEventSubscriptionName() {
		return signalEventSubscriptionName;
	}

	public void setSignalEventSubscriptionName(String signalEventSubscriptionName) {
		this.signalEventSubscriptionName = signalEventSubscriptionName;
	}

	/**
	 * Returns the boxed flag, so null means the caller never set it. Unboxing the result straight
	 * into a boolean throws NullPointerException when it is unset.
	 */
	public Boolean getWithoutTenantId() {
		return withoutTenantId;
	}

	public void setWithoutTenantId(Boolean withoutTenantId) {
		this.withoutTenantId = withoutTenantId;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	/**
	 * The LIKE form is kept separately from tenantId. Both may be set at once, because nothing
	 * here makes them exclusive.
	 */
	public String getTenantIdLike() {
		return tenantIdLike;
	}

	public void setTenantIdLike(String tenantIdLike) {
		this.tenantIdLike = tenantIdLike;
	}

	/**
	 * Returns the stored list itself rather than a copy. Adding conditions to the returned list
	 * changes this query object.
	 */
	public List<QueryVariable> getTaskVariables() {
		return taskVariables;
	}

	/**
	 * Stores the caller's list by reference. Later changes the caller makes to that list show
	 * through here, and a null argument leaves no task variable conditions at all.
	 */
	public void setTaskVariables(List<QueryVariable> taskVariables) {
		this.taskVariables = taskVariables;
	}

	public List<QueryVariable> getProcessInstanceVariables() {
		return processInstanceVariables;
	}

	public void setProcessInstanceVariables(List<QueryVariable> processInstanceVariables) {
		this.processInstanceVariables = processInstanceVariables;
	}

}
