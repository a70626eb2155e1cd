/*
 * Filter criteria for historic detail records by id, process instance, execution, activity
 * instance or task, plus two Boolean switches, on top of whatever PageParam holds. Values are only
 * stored and returned here.
 */
package galnovex.bpm.rest.request.historic;

import galnovex.bpm.rest.request.PageParam;

/**
 * 历史明细查询参数
 */
public class HistoricDetailQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;

	/**
	 * 历史明细ID
	 */
	private String id;

	/**
	 * 流程实例ID
	 */
	private String processInstanceId;

	/**
	 * 执行实例ID
	 */
	private String executionId;

	/**
	 * 活动实例ID
	 */
	private String activityInatanceId;

	/**
	 * 任务ID
	 */
	private String taskId;

	/**
	 * 是否只查询表单属性
	 */
	private Boolean selectOnlyFormProperties;

	/**
	 * 是否只查询变量更新
	 */
	private Boolean selectOnlyVariableUpadates;

	/**
	 * Returns the id as stored, or null when unset.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	public String getExecutionId() {
		return executionId;
	}

	public void setExecutionId(String executionId) {
		this.executionId = executionId;
	}

	/**
	 * The bean property is named activityInatanceId exactly as spelled, so a client must send that
	 * exact name.
	 */
	public String getActivityInatanceId() {
		return activityInatanceId;
	}

	public void setActivityInatanceId(String activityInatanceId) {
		this.activityInatanceId = activityInatanceId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * Boolean, so null leaves the switch unset rather than false.
	 */
	public Boolean getSelectOnlyFormProperties() {
		return selectOnlyFormProperties;
	}

	public void setSelectOnlyFormProperties(Boolean selectOnlyFormProperties) {
		this.selectOnlyFormProperties = selectOnlyFormProperties;
	}

	/**
	 * Likewise bound as selectOnlyVariableUpadates; renaming the accessors changes the name
	 * clients send.
	 */
	public Boolean getSelectOnlyVariableUpadates() {
		return selectOnlyVariableUpadates;
	}

	public void setSelectOnlyVariableUpadates(Boolean selectOnlyVariableUpadates) {
		this.selectOnlyVariableUpadates = selectOnlyVariableUpadates;
	}
}
