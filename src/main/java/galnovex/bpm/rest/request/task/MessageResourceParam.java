/*
 * Holds one copy message record as plain string fields with paired getters and setters: its ID,
 * title, task status, the user it is copied to, and the process instance, task and business key it
 * relates to.
 */
package galnovex.bpm.rest.request.task;

import java.io.Serializable;

/**
 * 抄送消息资源参数，批量保存抄送消息时作为请求体提交
 */
public class MessageResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 抄送消息ID
	 */
	private String id;

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 任务状态
	 */
	private String taskStatus;

	/**
	 * 抄送人ID
	 */
	private String copyUserId;

	/**
	 * 流程实例ID
	 */
	private String procssInstId;

	/**
	 * 任务ID
	 */
	private String taskId;

	/**
	 * 业务KEY
	 */
	private String businessKey;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Free text. No set of allowed statuses is defined here.
	 */
	public String getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(String taskStatus) {
		this.taskStatus = taskStatus;
	}

	public String getCopyUserId() {
		return copyUserId;
	}

	public void setCopyUserId(String copyUserId) {
		this.copyUserId = copyUserId;
	}

	/**
	 * The accessors keep the field's spelling, so the derived bean property is procssInstId, and
	 * any name-based mapping must match it exactly.
	 */
	public String getProcssInstId() {
		return procssInstId;
	}

	public void setProcssInstId(String procssInstId) {
		this.procssInstId = procssInstId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}
}
