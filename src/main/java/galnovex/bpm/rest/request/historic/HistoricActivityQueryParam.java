/*
 * Filter criteria for looking up historic activity instances, layered on the fields of PageParam.
 * Each criterion is a nullable object, so a client can leave any of them out. The two Boolean
 * flags can be true, false or null, which lets the null case mean not given. The accessors only
 * store and return values; nothing here combines or checks the criteria.
 */
package galnovex.bpm.rest.request.historic;

import galnovex.bpm.rest.request.PageParam;

/**
 * 历史活动（节点）实例查询参数
 */
public class HistoricActivityQueryParam extends PageParam {

	/**
	 * Kept at 1L; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 活动ID
	 */
	private String activityId;

	/**
	 * 活动名称
	 */
	private String activityName;

	/**
	 * 活动类型，如userTask
	 */
	private String activityType;

	/**
	 * 流程实例ID
	 */
	private String processInstanceId;

	/**
	 * 流程定义ID
	 */
	private String processDefinitionId;

	/**
	 * 任务办理人
	 */
	private String taskAssignee;

	/**
	 * 是否只查询无租户的数据
	 */
	private Boolean withoutTenantId;

	/**
	 * 租户ID
	 */
	private String tenantId;

	/**
	 * 租户ID模糊匹配
	 */
	private String tenantIdLike;

	/**
	 * 执行实例ID
	 */
	private String executionId;

	/**
	 * 活动实例ID
	 */
	private String activityInstanceId;

	/**
	 * 是否返回活动（节点）信息
	 */
	private Boolean returnActivity;

	/**
	 * Accessor names follow the bean pattern, so renaming a pair changes the property name clients
	 * must use.
	 */
	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityType() {
		return activityType;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	public String getTaskAssignee() {
		return taskAssignee;
	}

	public void setTaskAssignee(String taskAssignee) {
		this.taskAssignee = taskAssignee;
	}

	/**
	 * Boolean rather than boolean: null means the flag was not sent, which is distinct from an
	 * explicit false.
	 */
	public Boolean getWithoutTenantId() {
		return withoutTenantId;
	}

	public void setWithoutTenantId(Boolean withoutTenantId) {
		this.withoutTenantId = withoutTenantId;
	}

	/**
	 * tenantId, tenantIdLike and withoutTenantId are independent fields; setting one does not
	 * clear the others.
	 */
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

	public String getExecutionId() {
		return executionId;
	}

	public void setExecutionId(String executionId) {
		this.executionId = executionId;
	}

	public String getActivityInstanceId() {
		return activityInstanceId;
	}

	public void setActivityInstanceId(String activityInstanceId) {
		this.activityInstanceId = activityInstanceId;
	}

	/**
	 * Same three-state Boolean as withoutTenantId: true, false or null.
	 */
	public Boolean getReturnActivity() {
		return returnActivity;
	}

	public void setReturnActivity(Boolean returnActivity) {
		this.returnActivity = returnActivity;
	}
}
