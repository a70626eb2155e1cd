/*
 * Carries the data for starting a process instance: the definition by ID or by key, the business
 * key, tenant, variables and assignment. It also holds follow-up options for submitting right
 * after the start and for going to the reject activity of the original instance. Both definition
 * selectors are plain fields, and nothing here requires exactly one of them to be set.
 */
package galnovex.bpm.rest.request.runtime;

import java.io.Serializable;
import java.util.List;
import galnovex.bpm.rest.request.AssignInfo;
import galnovex.bpm.rest.request.RestVariable;

/**
 * 启动流程实例的请求信息。
 */
public class ProcessInstanceStartParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 流程定义ID */
	private String processDefinitionId;

	/** 流程定义Key */
	private String processDefinitionKey;

	/** 业务主键 */
	private String businessKey;

	/** 租户ID */
	private String tenantId;

	/** 流程变量 */
	private List<RestVariable> variables;

	/** 指派信息 */
	private AssignInfo assignInfo;

	/** 启动后是否提交到下一环节 */
	private Boolean isNext;

	/** 启动后提交时的办理人 */
	private String assignee;

	/** 是否跳到原流程的驳回环节 */
	private Boolean gotoRejectActivity;

	/** 原流程实例ID */
	private String oldProcessInstanceId;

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

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	/**
	 * Returns the caller-supplied list by reference. It is null when no variables were given.
	 */
	public List<RestVariable> getVariables() {
		return variables;
	}

	public void setVariables(List<RestVariable> variables) {
		this.variables = variables;
	}

	public AssignInfo getAssignInfo() {
		return assignInfo;
	}

	public void setAssignInfo(AssignInfo assignInfo) {
		this.assignInfo = assignInfo;
	}

	/**
	 * With a get prefix on a field named isNext, the bean property name becomes isNext. The boxed
	 * type lets null stand for "not specified", as a value separate from false.
	 */
	public Boolean getIsNext() {
		return isNext;
	}

	public void setIsNext(Boolean isNext) {
		this.isNext = isNext;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	/**
	 * Null when not specified. It is read together with oldProcessInstanceId, which identifies the
	 * original instance the field comments refer to.
	 */
	public Boolean getGotoRejectActivity() {
		return gotoRejectActivity;
	}

	public void setGotoRejectActivity(Boolean gotoRejectActivity) {
		this.gotoRejectActivity = gotoRejectActivity;
	}

	public String getOldProcessInstanceId() {
		return oldProcessInstanceId;
	}

	public void setOldProcessInstanceId(String oldProcessInstanceId) {
		this.oldProcessInstanceId = oldProcessInstanceId;
	}

}
