/*
 * Filter and output options for querying historic task instances, on top of PageParam's fields.
 * Most attributes come as a family of criteria: an exact value, a Like pattern, a list, a NotIn
 * exclusion list, or On, After and Before date bounds. Alongside these are flags that ask for
 * extra data such as participants, comments, category or the historic process instance. Unlike
 * HistoricProcessInstancesQueryParam, every flag here is a Boolean wrapper, so each can be true,
 * false or null. Every member is a plain field with a getter and setter, and nothing here checks
 * or combines the criteria.
 */
package galnovex.bpm.rest.request.historic;

import java.util.Date;
import java.util.List;

import galnovex.bpm.rest.request.PageParam;
import galnovex.bpm.rest.request.QueryVariable;

/**
 * 历史任务实例查询参数
 */
public class HistoricTaskQueryParam extends PageParam {

	/**
	 * Held at 1L; if it differs from a reader's copy of the class, deserialization fails, so
	 * change it only on incompatible changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 任务ID
	 */
	private String taskId;

	/**
	 * 是否处理组任务
	 */
	private Boolean isDealWithGroup;

	/**
	 * 流程实例ID
	 */
	private String processInstanceId;

	/**
	 * 流程定义Key
	 */
	private String processDefinitionKey;

	/**
	 * 流程定义Key模糊匹配
	 */
	private String processDefinitionKeyLike;

	/**
	 * 流程定义ID
	 */
	private String processDefinitionId;

	/**
	 * 流程定义名称
	 */
	private String processDefinitionName;

	/**
	 * 流程定义名称模糊匹配
	 */
	private String processDefinitionNameLike;

	/**
	 * 流程业务主键
	 */
	private String processBusinessKey;

	/**
	 * 流程业务主键模糊匹配
	 */
	private String processBusinessKeyLike;

	/**
	 * 流程业务主键列表
	 */
	private List<String> processBusinessKeyList;

	/**
	 * 流程业务主键模糊匹配列表
	 */
	private List<String> processBusinessKeyListLike;

	/**
	 * 组织ID
	 */
	private String orgId;

	/**
	 * 分类ID
	 */
	private String categoryId;

	/**
	 * 分类ID列表
	 */
	private List<String> categoryIds;

	/**
	 * 执行实例ID
	 */
	private String executionId;

	/**
	 * 任务名称
	 */
	private String taskName;

	/**
	 * 任务名称模糊匹配
	 */
	private String taskNameLike;

	/**
	 * 任务描述
	 */
	private String taskDescription;

	/**
	 * 任务描述模糊匹配
	 */
	private String taskDescriptionLike;

	/**
	 * 任务定义Key
	 */
	private String taskDefinitionKey;

	/**
	 * 任务删除原因
	 */
	private String taskDeleteReason;

	/**
	 * 任务删除原因模糊匹配
	 */
	private String taskDeleteReasonLike;

	/**
	 * 排除的任务删除原因列表
	 */
	private List<String> taskDeleteReasonNotIn;

	/**
	 * 任务办理人
	 */
	private String taskAssignee;

	/**
	 * 任务办理人模糊匹配
	 */
	private String taskAssigneeLike;

	/**
	 * 任务拥有人
	 */
	private String taskOwner;

	/**
	 * 任务拥有人模糊匹配
	 */
	private String taskOwnerLike;

	/**
	 * 任务参与人
	 */
	private String taskInvolvedUser;

	/**
	 * 任务优先级
	 */
	private Integer taskPriority;

	/**
	 * 任务是否已完成
	 */
	private Boolean finished;

	/**
	 * 流程是否已结束
	 */
	private Boolean processFinished;

	/**
	 * 父任务ID
	 */
	private String parentTaskId;

	/**
	 * 到期时间
	 */
	private Date dueDate;

	/**
	 * 到期时间晚于
	 */
	private Date dueDateAfter;

	/**
	 * 到期时间早于
	 */
	private Date dueDateBefore;

	/**
	 * 是否只查询无到期时间的任务
	 */
	private Boolean withoutDueDate;

	/**
	 * 任务完成时间
	 */
	private Date taskCompletedOn;

	/**
	 * 任务完成时间晚于
	 */
	private Date taskCompletedAfter;

	/**
	 * 任务完成时间早于
	 */
	private Date taskCompletedBefore;

	/**
	 * 任务创建时间
	 */
	private Date taskCreatedOn;

	/**
	 * 任务创建时间晚于
	 */
	private Date taskCreatedAfter;

	/**
	 * 任务创建时间早于
	 */
	private Date taskCreatedBefore;

	/**
	 * 是否包含任务本地变量
	 */
	private Boolean includeTaskLocalVariables;

	/**
	 * 是否包含流程变量
	 */
	private Boolean includeProcessVariables;

	/**
	 * 是否返回参与人
	 */
	private Boolean returnParticipants;

	/**
	 * 是否返回分类
	 */
	private Boolean returnCategory;

	/**
	 * 是否返回任务意见
	 */
	private Boolean returnTaskComment;

	/**
	 * 是否同时查询运行中的任务
	 */
	private Boolean orActive;

	/**
	 * 是否返回意见参与人
	 */
	private Boolean returnCommentParticipant;

	/**
	 * 流程实例名称
	 */
	private String processInstanceName;

	/**
	 * 流程实例名称模糊匹配
	 */
	private String processInstanceNameLike;

	/**
	 * 流程实例名称正则匹配
	 */
	private String processInstanceNameRegexp;

	/**
	 * 流程实例名称模糊匹配列表
	 */
	private List<String> processInstanceNamesLike;

	/**
	 * 流程删除原因
	 */
	private String processDeleteReason;

	/**
	 * 流程删除原因不匹配
	 */
	private String processDeleteReasonNotLike;

	/**
	 * 流程删除原因列表
	 */
	private List<String> processDeleteReasonIn;

	/**
	 * 排除的流程删除原因列表
	 */
	private List<String> processDeleteReasonNotIn;

	/**
	 * 是否返回活动（节点）信息
	 */
	private Boolean returnActivity;

	/**
	 * 是否返回历史流程实例
	 */
	private Boolean returnHistoricProcessInstance;

	/**
	 * 是否只返回历史流程实例
	 */
	private Boolean returnHistoricProcessInstanceOnly;

	/**
	 * 公文类型列表
	 */
	private List<String> officialTypes;

	/**
	 * 审批类型
	 */
	private String approveType;

	/**
	 * 排除的审批类型列表
	 */
	private List<String> approveTypeNotIn;

	/**
	 * 排除的表单Key列表
	 */
	private List<String> formKeyNotIn;

	/**
	 * 任务变量查询条件
	 */
	private List<QueryVariable> taskVariables;

	/**
	 * 流程变量查询条件
	 */
	private List<QueryVariable> processVariables;

	/**
	 * 流程实例创建时间晚于
	 */
	private Date processInstanceCreatedAfter;

	/**
	 * 流程实例创建时间早于
	 */
	private Date processInstanceCreatedBefore;

	/**
	 * A single task id; null leaves the filter unset.
	 */
	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * Because the field is isDealWithGroup and the getter is getIsDealWithGroup, bean
	 * introspection names the property isDealWithGroup, with the is prefix kept.
	 */
	public Boolean getIsDealWithGroup() {
		return isDealWithGroup;
	}

	/**
	 * Boolean wrapper: null means not sent, distinct from an explicit false.
	 */
	public void setIsDealWithGroup(Boolean isDealWithGroup) {
		this.isDealWithGroup = isDealWithGroup;
	}

	/**
	 * Matches on a single process instance id, null when unset.
	 */
	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	/**
	 * processDefinitionKey and processDefinitionKeyLike are separate fields; setting one leaves
	 * the other untouched.
	 */
	public String getProcessDefinitionKey() {
		return processDefinitionKey;
	}

	public void setProcessDefinitionKey(String processDefinitionKey) {
		this.processDefinitionKey = processDefinitionKey;
	}

	public String getProcessDefinitionKeyLike() {
		return processDefinitionKeyLike;
	}

	public void setProcessDefinitionKeyLike(String processDefinitionKeyLike) {
		this.processDefinitionKeyLike = processDefinitionKeyLike;
	}

	/**
	 * Definition id, key and name filters can be set together; this class keeps each as sent.
	 */
	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	/**
	 * The exact name and the Like pattern for the definition name are likewise independent.
	 */
	public String getProcessDefinitionName() {
		return processDefinitionName;
	}

	public void setProcessDefinitionName(String processDefinitionName) {
		this.processDefinitionName = processDefinitionName;
	}

	public String getProcessDefinitionNameLike() {
		return processDefinitionNameLike;
	}

	public void setProcessDefinitionNameLike(String processDefinitionNameLike) {
		this.processDefinitionNameLike = processDefinitionNameLike;
	}

	/**
	 * The process business key comes in four forms: exact, Like, list, and Like list; each is its
	 * own field.
	 */
	public String getProcessBusinessKey() {
		return processBusinessKey;
	}

	public void setProcessBusinessKey(String processBusinessKey) {
		this.processBusinessKey = processBusinessKey;
	}

	public String getProcessBusinessKeyLike() {
		return processBusinessKeyLike;
	}

	public void setProcessBusinessKeyLike(String processBusinessKeyLike) {
		this.processBusinessKeyLike = processBusinessKeyLike;
	}

	/**
	 * Returns the stored list reference, so edits through it reach this object.
	 */
	public List<String> getProcessBusinessKeyList() {
		return processBusinessKeyList;
	}

	/**
	 * Stores the caller's list as is; null and an empty list are kept distinct.
	 */
	public void setProcessBusinessKeyList(List<String> processBusinessKeyList) {
		this.processBusinessKeyList = processBusinessKeyList;
	}

	public List<String> getProcessBusinessKeyListLike() {
		return processBusinessKeyListLike;
	}

	public void setProcessBusinessKeyListLike(List<String> processBusinessKeyListLike) {
		this.processBusinessKeyListLike = processBusinessKeyListLike;
	}

	/**
	 * orgId is a plain string filter, null when unset.
	 */
	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	/**
	 * categoryId and categoryIds may both be set; neither overrides the other here.
	 */
	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public List<String> getCategoryIds() {
		return categoryIds;
	}

	public void setCategoryIds(List<String> categoryIds) {
		this.categoryIds = categoryIds;
	}

	/**
	 * Execution id as a plain string, null when unset.
	 */
	public String getExecutionId() {
		return executionId;
	}

	public void setExecutionId(String executionId) {
		this.executionId = executionId;
	}

	/**
	 * taskName and taskNameLike are independent; the same holds for the description pair below.
	 */
	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTaskNameLike() {
		return taskNameLike;
	}

	public void setTaskNameLike(String taskNameLike) {
		this.taskNameLike = taskNameLike;
	}

	public String getTaskDescription() {
		return taskDescription;
	}

	public void setTaskDescription(String taskDescription) {
		this.taskDescription = taskDescription;
	}

	/**
	 * Like pattern for the description, stored as given.
	 */
	public String getTaskDescriptionLike() {
		return taskDescriptionLike;
	}

	public void setTaskDescriptionLike(String taskDescriptionLike) {
		this.taskDescriptionLike = taskDescriptionLike;
	}

	public String getTaskDefinitionKey() {
		return taskDefinitionKey;
	}

	public void setTaskDefinitionKey(String taskDefinitionKey) {
		this.taskDefinitionKey = taskDefinitionKey;
	}

	/**
	 * The task delete reason has exact, Like and NotIn forms, each a separate field.
	 */
	public String getTaskDeleteReason() {
		return taskDeleteReason;
	}

	public void setTaskDeleteReason(String taskDeleteReason) {
		this.taskDeleteReason = taskDeleteReason;
	}

	/**
	 * Stored as given; any pattern syntax is left to whatever reads it.
	 */
	public String getTaskDeleteReasonLike() {
		return taskDeleteReasonLike;
	}

	public void setTaskDeleteReasonLike(String taskDeleteReasonLike) {
		this.taskDeleteReasonLike = taskDeleteReasonLike;
	}

	/**
	 * The NotIn list is kept as given, duplicates and order included.
	 */
	public List<String> getTaskDeleteReasonNotIn() {
		return taskDeleteReasonNotIn;
	}

	public void setTaskDeleteReasonNotIn(List<String> taskDeleteReasonNotIn) {
		this.taskDeleteReasonNotIn = taskDeleteReasonNotIn;
	}

	/**
	 * Assignee and owner each have an exact and a Like field; taskInvolvedUser is a further,
	 * separate user filter.
	 */
	public String getTaskAssignee() {
		return taskAssignee;
	}

	public void setTaskAssignee(String taskAssignee) {
		this.taskAssignee = taskAssignee;
	}

	public String getTaskAssigneeLike() {
		return taskAssigneeLike;
	}

	public void setTaskAssigneeLike(String taskAssigneeLike) {
		this.taskAssigneeLike = taskAssigneeLike;
	}

	public String getTaskOwner() {
		return taskOwner;
	}

	public void setTaskOwner(String taskOwner) {
		this.taskOwner = taskOwner;
	}

	/**
	 * Like pattern for the owner, kept separate from taskOwner.
	 */
	public String getTaskOwnerLike() {
		return taskOwnerLike;
	}

	public void setTaskOwnerLike(String taskOwnerLike) {
		this.taskOwnerLike = taskOwnerLike;
	}

	public String getTaskInvolvedUser() {
		return taskInvolvedUser;
	}

	public void setTaskInvolvedUser(String taskInvolvedUser) {
		this.taskInvolvedUser = taskInvolvedUser;
	}

	/**
	 * Boxed Integer: null means no priority was given, while 0 is an explicit value.
	 */
	public Integer getTaskPriority() {
		return taskPriority;
	}

	public void setTaskPriority(Integer taskPriority) {
		this.taskPriority = taskPriority;
	}

	/**
	 * finished concerns the task and processFinished the process; both are Boolean and set
	 * independently.
	 */
	public Boolean getFinished() {
		return finished;
	}

	public void setFinished(Boolean finished) {
		this.finished = finished;
	}

	public Boolean getProcessFinished() {
		return processFinished;
	}

	public void setProcessFinished(Boolean processFinished) {
		this.processFinished = processFinished;
	}

	/**
	 * Parent task id as a string; null leaves it unset.
	 */
	public String getParentTaskId() {
		return parentTaskId;
	}

	public void setParentTaskId(String parentTaskId) {
		this.parentTaskId = parentTaskId;
	}

	/**
	 * dueDate is an exact date, with dueDateAfter and dueDateBefore as separate bounds; nothing
	 * here ties them together or orders them.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * The Date is kept by reference, so later changes to it by the caller show here.
	 */
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public Date getDueDateAfter() {
		return dueDateAfter;
	}

	public void setDueDateAfter(Date dueDateAfter) {
		this.dueDateAfter = dueDateAfter;
	}

	public Date getDueDateBefore() {
		return dueDateBefore;
	}

	public void setDueDateBefore(Date dueDateBefore) {
		this.dueDateBefore = dueDateBefore;
	}

	/**
	 * withoutDueDate may be set together with the due date fields; this class does not reconcile
	 * them.
	 */
	public Boolean getWithoutDueDate() {
		return withoutDueDate;
	}

	public void setWithoutDueDate(Boolean withoutDueDate) {
		this.withoutDueDate = withoutDueDate;
	}

	/**
	 * Completion time uses the same On, After and Before trio as the due date.
	 */
	public Date getTaskCompletedOn() {
		return taskCompletedOn;
	}

	public void setTaskCompletedOn(Date taskCompletedOn) {
		this.taskCompletedOn = taskCompletedOn;
	}

	public Date getTaskCompletedAfter() {
		return taskCompletedAfter;
	}

	public void setTaskCompletedAfter(Date taskCompletedAfter) {
		this.taskCompletedAfter = taskCompletedAfter;
	}

	/**
	 * Upper bound for completion time, stored by reference like the other Date fields.
	 */
	public Date getTaskCompletedBefore() {
		return taskCompletedBefore;
	}

	public void setTaskCompletedBefore(Date taskCompletedBefore) {
		this.taskCompletedBefore = taskCompletedBefore;
	}

	/**
	 * Creation time follows the same trio; an inverted After and Before pair is stored without
	 * complaint.
	 */
	public Date getTaskCreatedOn() {
		return taskCreatedOn;
	}

	public void setTaskCreatedOn(Date taskCreatedOn) {
		this.taskCreatedOn = taskCreatedOn;
	}

	public Date getTaskCreatedAfter() {
		return taskCreatedAfter;
	}

	public void setTaskCreatedAfter(Date taskCreatedAfter) {
		this.taskCreatedAfter = taskCreatedAfter;
	}

	public Date getTaskCreatedBefore() {
		return taskCreatedBefore;
	}

	public void setTaskCreatedBefore(Date taskCreatedBefore) {
		this.taskCreatedBefore = taskCreatedBefore;
	}

	/**
	 * includeTaskLocalVariables and includeProcessVariables are two separate Boolean switches.
	 */
	public Boolean getIncludeTaskLocalVariables() {
		return includeTaskLocalVariables;
	}

	public void setIncludeTaskLocalVariables(Boolean includeTaskLocalVariables) {
		this.includeTaskLocalVariables = includeTaskLocalVariables;
	}

	public Boolean getIncludeProcessVariables() {
		return includeProcessVariables;
	}

	public void setIncludeProcessVariables(Boolean includeProcessVariables) {
		this.includeProcessVariables = includeProcessVariables;
	}

	/**
	 * The return switches are Boolean wrappers, so each is null until set.
	 */
	public Boolean getReturnParticipants() {
		return returnParticipants;
	}

	public void setReturnParticipants(Boolean returnParticipants) {
		this.returnParticipants = returnParticipants;
	}

	public Boolean getReturnCategory() {
		return returnCategory;
	}

	public void setReturnCategory(Boolean returnCategory) {
		this.returnCategory = returnCategory;
	}

	/**
	 * Boolean flag; a null value lets a reader tell not requested from declined.
	 */
	public Boolean getReturnTaskComment() {
		return returnTaskComment;
	}

	public void setReturnTaskComment(Boolean returnTaskComment) {
		this.returnTaskComment = returnTaskComment;
	}

	/**
	 * Boolean here, where the process instance query uses a primitive boolean for its orActive; in
	 * this class an unsent value stays null rather than false.
	 */
	public Boolean getOrActive() {
		return orActive;
	}

	public void setOrActive(Boolean orActive) {
		this.orActive = orActive;
	}

	/**
	 * Separate from returnTaskComment and returnParticipants; each flag is set on its own.
	 */
	public Boolean getReturnCommentParticipant() {
		return returnCommentParticipant;
	}

	public void setReturnCommentParticipant(Boolean returnCommentParticipant) {
		this.returnCommentParticipant = returnCommentParticipant;
	}

	/**
	 * Four process instance name filters exist: exact, Like, Regexp and a Like list, all
	 * independent.
	 */
	public String getProcessInstanceName() {
		return processInstanceName;
	}

	public void setProcessInstanceName(String processInstanceName) {
		this.processInstanceName = processInstanceName;
	}

	public String getProcessInstanceNameLike() {
		return processInstanceNameLike;
	}

	public void setProcessInstanceNameLike(String processInstanceNameLike) {
		this.processInstanceNameLike = processInstanceNameLike;
	}

	public String getProcessInstanceNameRegexp() {
		return processInstanceNameRegexp;
	}

	/**
	 * The regular expression is stored as raw text; nothing here compiles it, so a malformed one
	 * passes the setter.
	 */
	public void setProcessInstanceNameRegexp(String processInstanceNameRegexp) {
		this.processInstanceNameRegexp = processInstanceNameRegexp;
	}

	public List<String> getProcessInstanceNamesLike() {
		return processInstanceNamesLike;
	}

	public void setProcessInstanceNamesLike(List<String> processInstanceNamesLike) {
		this.processInstanceNamesLike = processInstanceNamesLike;
	}

	/**
	 * The process delete reason comes as exact, NotLike, In list and NotIn list, each stored
	 * separately.
	 */
	public String getProcessDeleteReason() {
		return processDeleteReason;
	}

	public void setProcessDeleteReason(String processDeleteReason) {
		this.processDeleteReason = processDeleteReason;
	}

	public String getProcessDeleteReasonNotLike() {
		return processDeleteReasonNotLike;
	}

	public void setProcessDeleteReasonNotLike(String processDeleteReasonNotLike) {
		this.processDeleteReasonNotLike = processDeleteReasonNotLike;
	}

	public List<String> getProcessDeleteReasonIn() {
		return processDeleteReasonIn;
	}

	public void setProcessDeleteReasonIn(List<String> processDeleteReasonIn) {
		this.processDeleteReasonIn = processDeleteReasonIn;
	}

	public List<String> getProcessDeleteReasonNotIn() {
		return processDeleteReasonNotIn;
	}

	public void setProcessDeleteReasonNotIn(List<String> processDeleteReasonNotIn) {
		this.processDeleteReasonNotIn = processDeleteReasonNotIn;
	}

	/**
	 * Boolean, so activity data can be requested, declined, or left unstated.
	 */
	public Boolean getReturnActivity() {
		return returnActivity;
	}

	public void setReturnActivity(Boolean returnActivity) {
		this.returnActivity = returnActivity;
	}

	/**
	 * returnHistoricProcessInstance and returnHistoricProcessInstanceOnly are separate flags; both
	 * may be true at once, and nothing here resolves that.
	 */
	public Boolean getReturnHistoricProcessInstance() {
		return returnHistoricProcessInstance;
	}

	public void setReturnHistoricProcessInstance(Boolean returnHistoricProcessInstance) {
		this.returnHistoricProcessInstance = returnHistoricProcessInstance;
	}

	public Boolean getReturnHistoricProcessInstanceOnly() {
		return returnHistoricProcessInstanceOnly;
	}

	public void setReturnHistoricProcessInstanceOnly(Boolean returnHistoricProcessInstanceOnly) {
		this.returnHistoricProcessInstanceOnly = returnHistoricProcessInstanceOnly;
	}

	/**
	 * Official types and approve types are list filters stored by reference.
	 */
	public List<String> getOfficialTypes() {
		return officialTypes;
	}

	public void setOfficialTypes(List<String> officialTypes) {
		this.officialTypes = officialTypes;
	}

	/**
	 * approveType is a single value, while approveTypeNotIn is a list of values to leave out.
	 */
	public String getApproveType() {
		return approveType;
	}

	public void setApproveType(String approveType) {
		this.approveType = approveType;
	}

	/**
	 * An exclusion list; null and empty are kept distinct here.
	 */
	public List<String> getApproveTypeNotIn() {
		return approveTypeNotIn;
	}

	public void setApproveTypeNotIn(List<String> approveTypeNotIn) {
		this.approveTypeNotIn = approveTypeNotIn;
	}

	/**
	 * Form keys to exclude, kept as the given list.
	 */
	public List<String> getFormKeyNotIn() {
		return formKeyNotIn;
	}

	public void setFormKeyNotIn(List<String> formKeyNotIn) {
		this.formKeyNotIn = formKeyNotIn;
	}

	/**
	 * taskVariables and processVariables are two separate QueryVariable lists, one per variable
	 * scope as named.
	 */
	public List<QueryVariable> getTaskVariables() {
		return taskVariables;
	}

	/**
	 * Replaces the whole list reference; passing null drops any earlier list.
	 */
	public void setTaskVariables(List<QueryVariable> taskVariables) {
		this.taskVariables = taskVariables;
	}

	/**
	 * Returns the same list object that was set.
	 */
	public List<QueryVariable> getProcessVariables() {
		return processVariables;
	}

	public void setProcessVariables(List<QueryVariable> processVariables) {
		this.processVariables = processVariables;
	}

	/**
	 * Bounds on the process instance's creation time, separate from the task's own taskCreated
	 * fields.
	 */
	public Date getProcessInstanceCreatedAfter() {
		return processInstanceCreatedAfter;
	}

	/**
	 * Stored by reference; the caller's later changes to this Date show here.
	 */
	public void setProcessInstanceCreatedAfter(Date processInstanceCreatedAfter) {
		this.processInstanceCreatedAfter = processInstanceCreatedAfter;
	}

	/**
	 * Either bound may be null independently of the other.
	 */
	public Date getProcessInstanceCreatedBefore() {
		return processInstanceCreatedBefore;
	}

	public void setProcessInstanceCreatedBefore(Date processInstanceCreatedBefore) {
		this.processInstanceCreatedBefore = processInstanceCreatedBefore;
	}
}
