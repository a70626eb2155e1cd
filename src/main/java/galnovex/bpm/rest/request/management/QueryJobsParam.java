/*
 * Carries the filters for a paged job search. It holds ids for the job, process instance,
 * execution and process definition, a due-date window, an exception message, and tenant id in
 * exact and like forms. Five primitive flags narrow the kind or state of job returned. Paging
 * comes from PageParam.
 */
package galnovex.bpm.rest.request.management;

import galnovex.bpm.rest.request.PageParam;
import java.util.Date;

/**
 * 作业（job）查询参数
 */
public class QueryJobsParam extends PageParam {

	private static final long serialVersionUID = 1L;

	/**
	 * 作业ID
	 */
	private String id;

	/**
	 * 流程实例ID
	 */
	private String processInstanceId;

	/**
	 * 执行ID
	 */
	private String executionId;

	/**
	 * 流程定义ID
	 */
	private String processDefinitionId;

	/**
	 * 只查询还有重试次数的作业
	 */
	private boolean withRetriesLeft;

	/**
	 * 只查询可执行的作业
	 */
	private boolean executable;

	/**
	 * 只查询定时器作业
	 */
	private boolean timersOnly;

	/**
	 * 只查询消息作业
	 */
	private boolean messagesOnly;

	/**
	 * 只查询执行时出现异常的作业
	 */
	private boolean withException;

	/**
	 * 到期时间早于此时间
	 */
	private Date dueBefore;

	/**
	 * 到期时间晚于此时间
	 */
	private Date dueAfter;

	/**
	 * 异常信息
	 */
	private String exceptionMessage;

	/**
	 * 租户ID
	 */
	private String tenantId;

	/**
	 * 租户ID（模糊匹配）
	 */
	private String tenantIdLike;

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

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	/**
	 * withRetriesLeft, executable, timersOnly, messagesOnly and withException are primitive
	 * booleans that default to false. An omitted flag therefore reads the same as one sent as
	 * false.
	 */
	public boolean isWithRetriesLeft() {
		return withRetriesLeft;
	}

	public void setWithRetriesLeft(boolean withRetriesLeft) {
		this.withRetriesLeft = withRetriesLeft;
	}

	public boolean isExecutable() {
		return executable;
	}

	public void setExecutable(boolean executable) {
		this.executable = executable;
	}

	public boolean isTimersOnly() {
		return timersOnly;
	}

	public void setTimersOnly(boolean timersOnly) {
		this.timersOnly = timersOnly;
	}

	public boolean isMessagesOnly() {
		return messagesOnly;
	}

	public void setMessagesOnly(boolean messagesOnly) {
		this.messagesOnly = messagesOnly;
	}

	public boolean isWithException() {
		return withException;
	}

	public void setWithException(boolean withException) {
		this.withException = withException;
	}

	/**
	 * dueBefore and dueAfter are mutable Date objects stored by reference and may each be null
	 * when that bound is not wanted.
	 */
	public Date getDueBefore() {
		return dueBefore;
	}

	public void setDueBefore(Date dueBefore) {
		this.dueBefore = dueBefore;
	}

	public Date getDueAfter() {
		return dueAfter;
	}

	public void setDueAfter(Date dueAfter) {
		this.dueAfter = dueAfter;
	}

	public String getExceptionMessage() {
		return exceptionMessage;
	}

	public void setExceptionMessage(String exceptionMessage) {
		this.exceptionMessage = exceptionMessage;
	}

	/**
	 * tenantId is the exact form and tenantIdLike the pattern form of the same filter. Either or
	 * both may be set.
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
}
