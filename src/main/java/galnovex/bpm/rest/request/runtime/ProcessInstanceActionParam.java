/*
 * Describes one operation on a process instance: the action from ProcessInstanceActionEnum, the
 * target activity and task, reasons and comments, participants and assignment data, variables, and
 * jump options. Every field is set on its own through setters. Nothing in this class links the
 * chosen action to the fields it needs, so a request can carry any mix of them.
 */
package galnovex.bpm.rest.request.runtime;

import java.io.Serializable;
import java.util.List;
import galnovex.bpm.rest.request.AssignInfo;
import galnovex.bpm.rest.request.JumpTypeEnum;
import galnovex.bpm.rest.request.Participant;
import galnovex.bpm.rest.request.ProcessInstanceActionEnum;
import galnovex.bpm.rest.request.RestVariable;

/**
 * 对流程实例的操作（挂起、激活、删除、跳转、驳回等）。
 */
public class ProcessInstanceActionParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 操作类型，见枚举ProcessInstanceActionEnum */
	private ProcessInstanceActionEnum action;

	/** 目标环节ID（##initial## 为开始环节，##previous## 为上一环节） */
	private String activityId;

	/** 任务ID */
	private String taskId;

	/** 跳转或驳回意见 */
	private String jumpOrigin;

	/** 删除或驳回原因 */
	private String deleteReason;

	/** 驳回到开始环节的原因 */
	private String rejectInitialReason;

	/** 意见 */
	private String comments;

	/** 新流程实例所用的流程定义ID */
	private String processDefinitionId;

	/** 是否在新流程实例中跳转 */
	private boolean createNewProcesInstance;

	/** 目标环节的参与者 */
	private List<Participant> participants;

	/** 是否指定办理人 */
	private boolean assigned;

	/** 是否使用历史办理人 */
	private boolean useHistory;

	/** 指派信息 */
	private AssignInfo assignInfo;

	/** 流程变量 */
	private List<RestVariable> variables;

	/** 关键特征 */
	private String keyFeature;

	/** 跳转类型 */
	private JumpTypeEnum jumpType;

	/** 是否更新历史任务 */
	private boolean updateHisTask;

	/**
	 * The enum field has no default, so this returns null until setAction is called.
	 */
	public ProcessInstanceActionEnum getAction() {
		return action;
	}

	public void setAction(ProcessInstanceActionEnum action) {
		this.action = action;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getJumpOrigin() {
		return jumpOrigin;
	}

	public void setJumpOrigin(String jumpOrigin) {
		this.jumpOrigin = jumpOrigin;
	}

	public String getDeleteReason() {
		return deleteReason;
	}

	public void setDeleteReason(String deleteReason) {
		this.deleteReason = deleteReason;
	}

	public String getRejectInitialReason() {
		return rejectInitialReason;
	}

	public void setRejectInitialReason(String rejectInitialReason) {
		this.rejectInitialReason = rejectInitialReason;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	/**
	 * The accessor names keep the field's spelling, so the bean property derived from them is
	 * createNewProcesInstance, and any code that binds by property name must use that exact
	 * spelling. The flag is primitive, so it reads false unless it was set.
	 */
	public boolean isCreateNewProcesInstance() {
		return createNewProcesInstance;
	}

	public void setCreateNewProcesInstance(boolean createNewProcesInstance) {
		this.createNewProcesInstance = createNewProcesInstance;
	}

	/**
	 * Returns the stored list reference, not a copy. It is null when no participants were given,
	 * which is a different state from an empty list.
	 */
	public List<Participant> getParticipants() {
		return participants;
	}

	public void setParticipants(List<Participant> participants) {
		this.participants = participants;
	}

	/**
	 * assigned and useHistory are separate primitives that both default to false. Both can be true
	 * at the same time, and nothing here ranks one over the other.
	 */
	public boolean isAssigned() {
		return assigned;
	}

	public void setAssigned(boolean assigned) {
		this.assigned = assigned;
	}

	public boolean isUseHistory() {
		return useHistory;
	}

	public void setUseHistory(boolean useHistory) {
		this.useHistory = useHistory;
	}

	public AssignInfo getAssignInfo() {
		return assignInfo;
	}

	public void setAssignInfo(AssignInfo assignInfo) {
		this.assignInfo = assignInfo;
	}

	/**
	 * Returns the live list. Entries added through the result become part of this request.
	 */
	public List<RestVariable> getVariables() {
		return variables;
	}

	public void setVariables(List<RestVariable> variables) {
		this.variables = variables;
	}

	public String getKeyFeature() {
		return keyFeature;
	}

	public void setKeyFeature(String keyFeature) {
		this.keyFeature = keyFeature;
	}

	/**
	 * Unlike the boolean flags on this class, a reference enum can be null, so a request can leave
	 * the jump type unspecified.
	 */
	public JumpTypeEnum getJumpType() {
		return jumpType;
	}

	public void setJumpType(JumpTypeEnum jumpType) {
		this.jumpType = jumpType;
	}

	/**
	 * Primitive, so it reads false unless the caller sets it.
	 */
	public boolean isUpdateHisTask() {
		return updateHisTask;
	}

	public void setUpdateHisTask(boolean updateHisTask) {
		this.updateHisTask = updateHisTask;
	}

}
