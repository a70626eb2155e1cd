/*
 * Names the task and execution an assignment belongs to and carries one AssignInfoItem per
 * following activity with its chosen participants.
 */
package galnovex.bpm.rest.request;

import java.io.Serializable;

/**
 * 指派信息：为后续环节指定参与者。
 */
public class AssignInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 任务ID */
	private String taskId;

	/** 执行ID */
	private String executionId;

	/** 各环节的指派 */
	private AssignInfoItem[] assignInfoItems;

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getExecutionId() {
		return executionId;
	}

	public void setExecutionId(String executionId) {
		this.executionId = executionId;
	}

	/**
	 * The array itself is returned, so changes to its slots change this object; it is null until
	 * set.
	 */
	public AssignInfoItem[] getAssignInfoItems() {
		return assignInfoItems;
	}

	public void setAssignInfoItems(AssignInfoItem[] assignInfoItems) {
		this.assignInfoItems = assignInfoItems;
	}

}
