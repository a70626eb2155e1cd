/*
 * Holds the filter criteria for a historic variable query as plain mutable state. Each setter
 * stores its argument unchanged in one private field, and the matching getter returns that same
 * value; there is no validation, no defaulting and no check across fields. Fields left unset stay
 * null, and the class adds these fields to whatever it inherits from PageParam.
 */
package galnovex.bpm.rest.request.historic;

import java.util.List;

import galnovex.bpm.rest.request.PageParam;
import galnovex.bpm.rest.request.QueryVariable;

/**
 * 历史变量实例查询参数
 */
public class HistoricVariableQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;

	/**
	 * 任务ID
	 */
	private String taskId;

	/**
	 * 是否排除任务变量
	 */
	private Boolean excludeTaskVariables;

	/**
	 * 变量名称
	 */
	private String variableName;

	/**
	 * 变量名称模糊匹配
	 */
	private String variableNameLike;

	/**
	 * 流程实例ID
	 */
	private String processInstanceId;

	/**
	 * 变量查询条件
	 */
	private List<QueryVariable> variables;

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public Boolean getExcludeTaskVariables() {
		return excludeTaskVariables;
	}

	public void setExcludeTaskVariables(Boolean excludeTaskVariables) {
		this.excludeTaskVariables = excludeTaskVariables;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	public String getVariableNameLike() {
		return variableNameLike;
	}

	public void setVariableNameLike(String variableNameLike) {
		this.variableNameLike = variableNameLike;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes the caller makes to it are seen by
	 * this object.
	 */
	public List<QueryVariable> getVariables() {
		return variables;
	}

	public void setVariables(List<QueryVariable> variables) {
		this.variables = variables;
	}
}
