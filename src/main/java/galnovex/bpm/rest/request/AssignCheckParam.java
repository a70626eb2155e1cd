/*
 * Carries the inputs for an assignment check on a process step: the process definition by id or
 * key, the activity, execution and task ids, task variables and a judge-assemble flag. It is a
 * serializable bean with accessors only and no checks of its own.
 */
package galnovex.bpm.rest.request;

import java.io.Serializable;
import java.util.List;

/**
 * 指派检查的请求参数。
 */
public class AssignCheckParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 流程定义ID */
	private String processDefinitionId;

	/** 流程定义Key */
	private String processDefinitionKey;

	/** 环节ID */
	private String activityId;

	/** 执行ID */
	private String executionId;

	/** 任务ID */
	private String taskId;

	/** 任务变量 */
	private List<RestVariable> taskVariables;

	/** 是否判断组装 */
	private boolean judgeAssemble;

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	public String getProcessDefinitionKey() {
		return processDefinitionKey;
	}

	public void setProcessDefinitionKey(String processDefinitionKey) {
		this.processDefinitionKey = processDefinitionKey;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getExecutionId() {
		return executionId;
	}

	public void setExecutionId(String executionId) {
		this.executionId = executionId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * The list is stored and returned as given, and stays null until set.
	 */
	public List<RestVariable> getTaskVariables() {
		return taskVariables;
	}

	public void setTaskVariables(List<RestVariable> taskVariables) {
		this.taskVariables = taskVariables;
	}

	/**
	 * A primitive boolean, so it reads false unless set; there is no separate not-given state.
	 */
	public boolean isJudgeAssemble() {
		return judgeAssemble;
	}

	public void setJudgeAssemble(boolean judgeAssemble) {
		this.judgeAssemble = judgeAssemble;
	}

}
