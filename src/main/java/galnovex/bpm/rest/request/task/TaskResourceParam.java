/*
 * Holds the fields a caller fills in to create or update a task, all starting as null. Each getter
 * and setter only stores or returns the value as given, with no checks or conversion, so any
 * validation has to happen where the object is read.
 */
package galnovex.bpm.rest.request.task;

import java.io.Serializable;
import java.util.Date;

/**
 * 任务资源参数，创建、更新任务时作为请求体提交（字段同Activiti REST的任务请求）
 */
public class TaskResourceParam implements Serializable {

	/**
	 * Fixed serialVersionUID, so the serialized form keeps the same identifier instead of one
	 * computed from the class structure.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 任务所有人
	 */
	private String owner;

	/**
	 * 办理人
	 */
	private String assignee;

	/**
	 * 委派状态：pending或resolved
	 */
	private String delegationState;

	/**
	 * 任务名称
	 */
	private String name;

	/**
	 * 任务描述
	 */
	private String description;

	/**
	 * 到期时间
	 */
	private Date dueDate;

	/**
	 * 优先级
	 */
	private Integer priority;

	/**
	 * 父任务ID
	 */
	private String parentTaskId;

	/**
	 * 分类
	 */
	private String category;

	/**
	 * 租户ID
	 */
	private String tenantId;

	/**
	 * 表单key
	 */
	private String formKey;

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public String getDelegationState() {
		return delegationState;
	}

	/**
	 * Any string is accepted here; nothing checks it against pending or resolved.
	 */
	public void setDelegationState(String delegationState) {
		this.delegationState = delegationState;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * Stores the given Date reference itself, so later changes the caller makes to that object
	 * show up in this parameter.
	 */
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public Integer getPriority() {
		return priority;
	}

	/**
	 * Boxed Integer, so an unset priority stays null and can be told apart from 0.
	 */
	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getParentTaskId() {
		return parentTaskId;
	}

	public void setParentTaskId(String parentTaskId) {
		this.parentTaskId = parentTaskId;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getFormKey() {
		return formKey;
	}

	public void setFormKey(String formKey) {
		this.formKey = formKey;
	}
}
