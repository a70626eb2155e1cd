/*
 * Request body describing an action on a task, with variables, assignees and a message for the
 * next step, plus flags choosing what the response returns. The return-flag setters are linked:
 * setting most of them to TRUE also turns on returnHistoricProcessInstance. The two participant
 * flags also turn on their matching task flag. Setting a flag to false or null clears only that
 * flag, so the result depends on the order in which the setters are called.
 */
package galnovex.bpm.rest.request.task;

import java.io.Serializable;
import java.util.List;

import galnovex.bpm.rest.request.AssignInfo;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.TaskActionTypeEnum;

/**
 * 任务操作信息类。
 * 
 * 
 */
public class TaskActionParam implements Serializable{
    
	
	
	private static final long serialVersionUID = 1L;

	/**抢办*/
    public static final String ACTION_COUNTERSIGN_GRAB = "grab";

    /**会签*/
    public static final String ACTION_COUNTERSIGN_COUNTERSIGN = "countersign";
	
	//操作类型，见枚举TaskActionTypeEnum
	private TaskActionTypeEnum action;
	
	//传递到下一节点的流程变量列表
	private List<RestVariable> taskVariables;
	
	//为下一节点设定默认指定办理人。用于沟通操作、转办操作
	private String assignee;
	
	/**
	 * Structured assignment details, kept alongside the single assignee and the assignees list; no
	 * method here relates the three.
	 */
	private AssignInfo assignInfo;
	
	private List<String> assignees;
	
	//消息类型：消息(message)
	private String messageType;
	
	//消息内容 
	private String message;
	
	//是否返回历史流程实例(默认为false)
	private Boolean returnHistoricProcessInstance = false;
	
	//是否返回流程变量
	private Boolean returnVariables;
	
	//是否返回历史任务实例
	private Boolean returnHistoricTasks;
	
	//是否返回历史任务实例中的参与者
	private Boolean returnHistoricTaskParticipants;
	
	//是否返回流程任务
	private Boolean returnTasks;
	
	//是否返回流程任务和流程参与者
	private Boolean returnTaskParticipants;
	
	//是否返回历史活动实例
	private Boolean returnHistoricActivityInstances;
	
	//是否返回流程执行信息
	private Boolean returnExecutions;
		
	/**
	 * Boxed Boolean, null when not sent.
	 */
	private Boolean samepostApprove;
	
	/**
	 * Free-form string; nothing here checks it against the constants above.
	 */
	private String counterSignType;
	

	/**
	 * Returns the caller's list reference as stored, or null when none was set.
	 */
	public List<RestVariable> getTaskVariables() {
		return taskVariables;
	}

	public void setTaskVariables(List<RestVariable> taskVariables) {
		this.taskVariables = taskVariables;
	}

	public TaskActionTypeEnum getAction() {
		return action;
	}

	public void setAction(TaskActionTypeEnum action) {
		this.action = action;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public List<String> getAssignees() {
		return assignees;
	}

	public void setAssignees(List<String> assignees) {
		this.assignees = assignees;
	}

	public AssignInfo getAssignInfo() {
		return assignInfo;
	}

	public void setAssignInfo(AssignInfo assignInfo) {
		this.assignInfo = assignInfo;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * returnVariables has no linked effect, unlike the other return flags.
	 */
	public Boolean getReturnVariables() {
		return returnVariables;
	}

	public void setReturnVariables(Boolean returnVariables) {
		this.returnVariables = returnVariables;
	}

	/**
	 * Starts false rather than null, and any of the linked setters below can switch it to true.
	 */
	public Boolean getReturnHistoricProcessInstance() {
		return returnHistoricProcessInstance;
	}

	/**
	 * If this setter runs after a linked setter, a false here overrides the instance flag that
	 * setter turned on.
	 */
	public void setReturnHistoricProcessInstance(
			Boolean returnHistoricProcessInstance) {
		this.returnHistoricProcessInstance = returnHistoricProcessInstance;
	}

	public Boolean getReturnHistoricTasks() {
		return returnHistoricTasks;
	}

	public void setReturnHistoricTasks(Boolean returnHistoricTasks) {
		this.returnHistoricTasks = returnHistoricTasks;
		// Boolean.TRUE.equals handles null input: null and false store the flag but leave
		// returnHistoricProcessInstance as it was.
		if(Boolean.TRUE.equals(returnHistoricTasks)){
			this.returnHistoricProcessInstance = true;
		}
	}

	public Boolean getReturnTasks() {
		return returnTasks;
	}

	public void setReturnTasks(Boolean returnTasks) {
		this.returnTasks = returnTasks;
		if(Boolean.TRUE.equals(returnTasks)){
			this.returnHistoricProcessInstance = true;
		}
	}

	public Boolean getReturnTaskParticipants() {
		return returnTaskParticipants;
	}

	public void setReturnTaskParticipants(Boolean returnTaskParticipants) {
		this.returnTaskParticipants = returnTaskParticipants;
		if(Boolean.TRUE.equals(returnTaskParticipants)){
			this.returnHistoricProcessInstance = true;
			// Goes through setReturnTasks rather than the field, so that setter's own cascade runs
			// too. For example, setReturnTaskParticipants(true) leaves returnTaskParticipants,
			// returnTasks and returnHistoricProcessInstance all true.
			this.setReturnTasks(true);
		}
	}

	public Boolean getReturnHistoricActivityInstances() {
		return returnHistoricActivityInstances;
	}

	public void setReturnHistoricActivityInstances(
			Boolean returnHistoricActivityInstances) {
		this.returnHistoricActivityInstances = returnHistoricActivityInstances;
		if(Boolean.TRUE.equals(returnHistoricActivityInstances)){
			this.returnHistoricProcessInstance = true;
		}
	}

	public Boolean getReturnExecutions() {
		return returnExecutions;
	}

	public void setReturnExecutions(Boolean returnExecutions) {
		this.returnExecutions = returnExecutions;
		if(Boolean.TRUE.equals(returnExecutions)){
			this.returnHistoricProcessInstance = true;
		}
	}

	public Boolean getReturnHistoricTaskParticipants() {
		return returnHistoricTaskParticipants;
	}

	public void setReturnHistoricTaskParticipants(
			Boolean returnHistoricTaskParticipants) {
		this.returnHistoricTaskParticipants = returnHistoricTaskParticipants;
		if(Boolean.TRUE.equals(returnHistoricTaskParticipants)){
			this.returnHistoricProcessInstance = true;
			// Chains into setReturnHistoricTasks, which sets returnHistoricProcessInstance again;
			// a later call with false here does not undo returnHistoricTasks.
			this.setReturnHistoricTasks(true);
		}
	}

	public Boolean getSamepostApprove() {
		return samepostApprove;
	}

	public void setSamepostApprove(Boolean samepostApprove) {
		this.samepostApprove = samepostApprove;
	}

	public String getCounterSignType() {
		return counterSignType;
	}

	public void setCounterSignType(String counterSignType) {
		this.counterSignType = counterSignType;
	}


	
	
}
