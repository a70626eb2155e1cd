/*
 * Collects task search criteria on top of PageParam paging data: exact, LIKE and
 * regular-expression text filters, priority and date ranges, assignment and candidate filters,
 * process, tenant, category and variable conditions, and flags asking for extra data in results.
 * Every field except or is a reference type, so null marks a criterion that was never set. The one
 * primitive, or, defaults to false. Getters hand back the stored references, so Dates and lists
 * read from this object can be changed in place. No setter clears or checks another field, so the
 * exact and LIKE forms of one filter may both be present.
 */
package galnovex.bpm.rest.request.task;

import java.util.Date;
import java.util.List;

import galnovex.bpm.rest.request.PageParam;
import galnovex.bpm.rest.request.QueryVariable;

/**
 * 任务查询参数类
 */
public class TaskQueryParam extends PageParam {

	/**
	 * Fixed at 1L, so Java serialization keeps reading older streams of this class after fields
	 * change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 是否只查询任务
	 */
	private Boolean onlyTask;

	/**
	 * 是否只包含流程实例
	 */
	private Boolean onlyIncludeProcessInstance;

	/**
	 * 任务ID
	 */
	private String taskId;

	/**
	 * 任务名称，精确匹配
	 */
	private String name;

	/**
	 * 任务名称，模糊匹配
	 */
	private String nameLike;

	/**
	 * 任务描述，精确匹配
	 */
	private String description;

	/**
	 * 任务描述，模糊匹配
	 */
	private String descriptionLike;

	/**
	 * 优先级
	 */
	private Integer priority;

	/**
	 * 最小优先级
	 */
	private Integer minimumPriority;

	/**
	 * 最大优先级
	 */
	private Integer maximumPriority;

	/**
	 * 任务拥有者
	 */
	private String owner;

	/**
	 * 任务拥有者，模糊匹配
	 */
	private String ownerLike;

	/**
	 * 办理人
	 */
	private String assignee;

	/**
	 * 办理人，模糊匹配
	 */
	private String assigneeLike;

	/**
	 * 是否未分配办理人
	 */
	private Boolean unassigned;

	/**
	 * 委托状态：pending或resolved
	 */
	private String delegationState;

	/**
	 * 候选人
	 */
	private String candidateUser;

	/**
	 * 候选组
	 */
	private String candidateGroup;

	/**
	 * 候选组列表
	 */
	private List<String> candidateGroupIn;

	/**
	 * 候选人或办理人
	 */
	private String candidateOrAssigned;

	/**
	 * 参与人
	 */
	private String involvedUser;

	/**
	 * 流程实例ID
	 */
	private String processInstanceId;

	/**
	 * 执行ID
	 */
	private String executionId;

	/**
	 * 流程实例业务KEY
	 */
	private String processInstanceBusinessKey;

	/**
	 * 流程实例业务KEY，模糊匹配
	 */
	private String processInstanceBusinessKeyLike;

	/**
	 * 流程实例业务KEY列表
	 */
	private List<String> processBusinessKeyList;

	/**
	 * 流程实例业务KEY列表，模糊匹配
	 */
	private List<String> processBusinessKeyListLike;

	/**
	 * 流程定义KEY
	 */
	private String processDefinitionKey;

	/**
	 * 流程定义KEY，模糊匹配
	 */
	private String processDefinitionKeyLike;

	/**
	 * 流程定义名称
	 */
	private String processDefinitionName;

	/**
	 * 流程定义名称，模糊匹配
	 */
	private String processDefinitionNameLike;

	/**
	 * 流程实例名称（标题）
	 */
	private String processInstanceName;

	/**
	 * 流程实例名称，模糊匹配
	 */
	private String processInstanceNameLike;

	/**
	 * 流程实例名称，正则匹配
	 */
	private String processInstanceNameRegexp;

	/**
	 * 流程实例名称列表，使用LIKE匹配
	 */
	private List<String> processInstanceNamesLike;

	/**
	 * 流程实例创建起始时间
	 */
	private Date processInstanceCreatedAfter;

	/**
	 * 流程实例创建截止时间
	 */
	private Date processInstanceCreatedBefore;

	/**
	 * 任务创建时间
	 */
	private Date createdOn;

	/**
	 * 任务创建起始时间
	 */
	private Date createdAfter;

	/**
	 * 任务创建截止时间
	 */
	private Date createdBefore;

	/**
	 * 是否排除子任务
	 */
	private Boolean excludeSubTasks;

	/**
	 * 任务定义KEY（环节ID）
	 */
	private String taskDefinitionKey;

	/**
	 * 任务定义KEY，模糊匹配
	 */
	private String taskDefinitionKeyLike;

	/**
	 * 到期时间
	 */
	private Date dueDate;

	/**
	 * 到期起始时间
	 */
	private Date dueAfter;

	/**
	 * 到期截止时间
	 */
	private Date dueBefore;

	/**
	 * 是否无到期时间
	 */
	private Boolean withoutDueDate;

	/**
	 * 是否激活状态
	 */
	private Boolean active;

	/**
	 * 是否返回任务本地变量
	 */
	private Boolean includeTaskLocalVariables;

	/**
	 * 是否返回流程变量
	 */
	private Boolean includeProcessVariables;

	/**
	 * 租户ID
	 */
	private String tenantId;

	/**
	 * 租户ID，模糊匹配
	 */
	private String tenantIdLike;

	/**
	 * 是否无租户
	 */
	private Boolean withoutTenantId;

	/**
	 * 审批类型
	 */
	private String approveType;

	/**
	 * 排除的审批类型列表
	 */
	private List<String> approveTypeNotIn;

	/**
	 * 分类ID
	 */
	private String categoryId;

	/**
	 * 分类ID列表
	 */
	private List<String> categoryIds;

	/**
	 * 排除的表单KEY列表
	 */
	private List<String> formKeyNotIn;

	/**
	 * 任务变量查询条件
	 */
	private List<QueryVariable> taskVariables;

	/**
	 * 流程变量查询条件
	 */
	private List<QueryVariable> processInstanceVariables;

	/**
	 * 是否返回参与者
	 */
	private Boolean returnParticipants;

	/**
	 * 是否返回环节信息
	 */
	private Boolean returnActivity;

	/**
	 * 是否返回分类
	 */
	private Boolean returnCategory;

	/**
	 * 是否返回流程实例
	 */
	private Boolean returnProcessInstance;

	/**
	 * 是否返回任务意见
	 */
	private Boolean returnTaskComment;

	/**
	 * 是否返回可用操作
	 */
	private Boolean returnOperations;

	/**
	 * 查询条件是否为OR关系
	 */
	private boolean or;

	/**
	 * Boxed, so null means not set. onlyTask and onlyIncludeProcessInstance are separate flags,
	 * and both may be true at once.
	 */
	public Boolean getOnlyTask() {
		return onlyTask;
	}

	public void setOnlyTask(Boolean onlyTask) {
		this.onlyTask = onlyTask;
	}

	public Boolean getOnlyIncludeProcessInstance() {
		return onlyIncludeProcessInstance;
	}

	public void setOnlyIncludeProcessInstance(Boolean onlyIncludeProcessInstance) {
		this.onlyIncludeProcessInstance = onlyIncludeProcessInstance;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * name holds the exact value, while nameLike is a separate field for the LIKE pattern. Setting
	 * one leaves the other untouched.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameLike() {
		return nameLike;
	}

	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescriptionLike() {
		return descriptionLike;
	}

	public void setDescriptionLike(String descriptionLike) {
		this.descriptionLike = descriptionLike;
	}

	/**
	 * Integer has no default value, so an unset priority is null rather than 0, and a stored 0 is
	 * an explicit priority.
	 */
	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	/**
	 * The lower and upper bounds are stored independently. Nothing relates them, so
	 * minimumPriority 5 with maximumPriority 3 is kept exactly as given.
	 */
	public Integer getMinimumPriority() {
		return minimumPriority;
	}

	public void setMinimumPriority(Integer minimumPriority) {
		this.minimumPriority = minimumPriority;
	}

	public Integer getMaximumPriority() {
		return maximumPriority;
	}

	public void setMaximumPriority(Integer maximumPriority) {
		this.maximumPriority = maximumPriority;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getOwnerLike() {
		return ownerLike;
	}

	public void setOwnerLike(String ownerLike) {
		this.ownerLike = ownerLike;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public String getAssigneeLike() {
		return assigneeLike;
	}

	public void setAssigneeLike(String assigneeLike) {
		this.assigneeLike = assigneeLike;
	}

	/**
	 * Three states: null when not set, or an explicit false or true. It can coexist with assignee
	 * or assigneeLike, because this class does not reconcile them.
	 */
	public Boolean getUnassigned() {
		return unassigned;
	}

	public void setUnassigned(Boolean unassigned) {
		this.unassigned = unassigned;
	}

	/**
	 * A plain string. The two values named in the field comment are not enforced here.
	 */
	public String getDelegationState() {
		return delegationState;
	}

	public void setDelegationState(String delegationState) {
		this.delegationState = delegationState;
	}

	public String getCandidateUser() {
		return candidateUser;
	}

	public void setCandidateUser(String candidateUser) {
		this.candidateUser = candidateUser;
	}

	public String getCandidateGroup() {
		return candidateGroup;
	}

	public void setCandidateGroup(String candidateGroup) {
		this.candidateGroup = candidateGroup;
	}

	/**
	 * Returns the list reference. A null list and an empty list are different states on this
	 * object.
	 */
	public List<String> getCandidateGroupIn() {
		return candidateGroupIn;
	}

	public void setCandidateGroupIn(List<String> candidateGroupIn) {
		this.candidateGroupIn = candidateGroupIn;
	}

	/**
	 * A single user identifier, stored separately from candidateUser and assignee. Any of these
	 * may be combined.
	 */
	public String getCandidateOrAssigned() {
		return candidateOrAssigned;
	}

	public void setCandidateOrAssigned(String candidateOrAssigned) {
		this.candidateOrAssigned = candidateOrAssigned;
	}

	public String getInvolvedUser() {
		return involvedUser;
	}

	public void setInvolvedUser(String involvedUser) {
		this.involvedUser = involvedUser;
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

	public String getProcessInstanceBusinessKey() {
		return processInstanceBusinessKey;
	}

	public void setProcessInstanceBusinessKey(String processInstanceBusinessKey) {
		this.processInstanceBusinessKey = processInstanceBusinessKey;
	}

	public String getProcessInstanceBusinessKeyLike() {
		return processInstanceBusinessKeyLike;
	}

	public void setProcessInstanceBusinessKeyLike(String processInstanceBusinessKeyLike) {
		this.processInstanceBusinessKeyLike = processInstanceBusinessKeyLike;
	}

	/**
	 * Exact-match keys. processBusinessKeyListLike is a separate list for LIKE patterns, and both
	 * may be filled in one query.
	 */
	public List<String> getProcessBusinessKeyList() {
		return processBusinessKeyList;
	}

	public void setProcessBusinessKeyList(List<String> processBusinessKeyList) {
		this.processBusinessKeyList = processBusinessKeyList;
	}

	public List<String> getProcessBusinessKeyListLike() {
		return processBusinessKeyListLike;
	}

	public void setProcessBusinessKeyListLike(List<String> processBusinessKeyListLike) {
		this.processBusinessKeyListLike = processBusinessKeyListLike;
	}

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

	/**
	 * Kept as raw text. This class neither compiles nor validates it as a pattern.
	 */
	public String getProcessInstanceNameRegexp() {
		return processInstanceNameRegexp;
	}

	public void setProcessInstanceNameRegexp(String processInstanceNameRegexp) {
		this.processInstanceNameRegexp = processInstanceNameRegexp;
	}

	/**
	 * Holds several LIKE patterns, separate from the single processInstanceNameLike string.
	 */
	public List<String> getProcessInstanceNamesLike() {
		return processInstanceNamesLike;
	}

	public void setProcessInstanceNamesLike(List<String> processInstanceNamesLike) {
		this.processInstanceNamesLike = processInstanceNamesLike;
	}

	/**
	 * Returns the stored Date itself. Date is mutable, so calling setTime on the result moves this
	 * filter's bound without calling the setter.
	 */
	public Date getProcessInstanceCreatedAfter() {
		return processInstanceCreatedAfter;
	}

	/**
	 * Stores the caller's Date by reference. Later changes the caller makes to that object alter
	 * this query.
	 */
	public void setProcessInstanceCreatedAfter(Date processInstanceCreatedAfter) {
		this.processInstanceCreatedAfter = processInstanceCreatedAfter;
	}

	public Date getProcessInstanceCreatedBefore() {
		return processInstanceCreatedBefore;
	}

	public void setProcessInstanceCreatedBefore(Date processInstanceCreatedBefore) {
		this.processInstanceCreatedBefore = processInstanceCreatedBefore;
	}

	/**
	 * createdOn can be set alongside createdAfter and createdBefore, and all three are kept. A
	 * range where createdAfter is later than createdBefore is stored unchanged as well.
	 */
	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public Date getCreatedAfter() {
		return createdAfter;
	}

	public void setCreatedAfter(Date createdAfter) {
		this.createdAfter = createdAfter;
	}

	public Date getCreatedBefore() {
		return createdBefore;
	}

	public void setCreatedBefore(Date createdBefore) {
		this.createdBefore = createdBefore;
	}

	public Boolean getExcludeSubTasks() {
		return excludeSubTasks;
	}

	public void setExcludeSubTasks(Boolean excludeSubTasks) {
		this.excludeSubTasks = excludeSubTasks;
	}

	public String getTaskDefinitionKey() {
		return taskDefinitionKey;
	}

	public void setTaskDefinitionKey(String taskDefinitionKey) {
		this.taskDefinitionKey = taskDefinitionKey;
	}

	public String getTaskDefinitionKeyLike() {
		return taskDefinitionKeyLike;
	}

	public void setTaskDefinitionKeyLike(String taskDefinitionKeyLike) {
		this.taskDefinitionKeyLike = taskDefinitionKeyLike;
	}

	/**
	 * dueDate, dueAfter, dueBefore and withoutDueDate are independent fields. A request may set
	 * withoutDueDate to true together with a due bound, and nothing here resolves the two.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public Date getDueAfter() {
		return dueAfter;
	}

	public void setDueAfter(Date dueAfter) {
		this.dueAfter = dueAfter;
	}

	public Date getDueBefore() {
		return dueBefore;
	}

	public void setDueBefore(Date dueBefore) {
		this.dueBefore = dueBefore;
	}

	public Boolean getWithoutDueDate() {
		return withoutDueDate;
	}

	public void setWithoutDueDate(Boolean withoutDueDate) {
		this.withoutDueDate = withoutDueDate;
	}

	/**
	 * Boxed, so it can be null, false or true. Null is the only value meaning it was not supplied.
	 */
	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	/**
	 * The include flags for task local variables and process variables are separate Boolean
	 * fields. Each stays null until set.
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

	/**
	 * Boxed here, as in ExecutionQueryParam, whereas ProcessInstanceParam uses a primitive. A null
	 * result therefore means not set, not false.
	 */
	public Boolean getWithoutTenantId() {
		return withoutTenantId;
	}

	public void setWithoutTenantId(Boolean withoutTenantId) {
		this.withoutTenantId = withoutTenantId;
	}

	/**
	 * approveType names one type. approveTypeNotIn lists types to exclude, and the two fields may
	 * be set together.
	 */
	public String getApproveType() {
		return approveType;
	}

	public void setApproveType(String approveType) {
		this.approveType = approveType;
	}

	public List<String> getApproveTypeNotIn() {
		return approveTypeNotIn;
	}

	public void setApproveTypeNotIn(List<String> approveTypeNotIn) {
		this.approveTypeNotIn = approveTypeNotIn;
	}

	/**
	 * categoryId holds one value, and categoryIds holds a list. Both are kept side by side.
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
	 * Returns the exclusion list by reference. Null means no form keys were listed.
	 */
	public List<String> getFormKeyNotIn() {
		return formKeyNotIn;
	}

	public void setFormKeyNotIn(List<String> formKeyNotIn) {
		this.formKeyNotIn = formKeyNotIn;
	}

	/**
	 * Task variable conditions and process variable conditions are separate QueryVariable lists.
	 * Each is returned by reference.
	 */
	public List<QueryVariable> getTaskVariables() {
		return taskVariables;
	}

	public void setTaskVariables(List<QueryVariable> taskVariables) {
		this.taskVariables = taskVariables;
	}

	public List<QueryVariable> getProcessInstanceVariables() {
		return processInstanceVariables;
	}

	public void setProcessInstanceVariables(List<QueryVariable> processInstanceVariables) {
		this.processInstanceVariables = processInstanceVariables;
	}

	/**
	 * The return flags each ask for extra data in results. They are boxed, so each stays null
	 * unless a caller sets it.
	 */
	public Boolean getReturnParticipants() {
		return returnParticipants;
	}

	public void setReturnParticipants(Boolean returnParticipants) {
		this.returnParticipants = returnParticipants;
	}

	public Boolean getReturnActivity() {
		return returnActivity;
	}

	public void setReturnActivity(Boolean returnActivity) {
		this.returnActivity = returnActivity;
	}

	public Boolean getReturnCategory() {
		return returnCategory;
	}

	public void setReturnCategory(Boolean returnCategory) {
		this.returnCategory = returnCategory;
	}

	public Boolean getReturnProcessInstance() {
		return returnProcessInstance;
	}

	public void setReturnProcessInstance(Boolean returnProcessInstance) {
		this.returnProcessInstance = returnProcessInstance;
	}

	public Boolean getReturnTaskComment() {
		return returnTaskComment;
	}

	public void setReturnTaskComment(Boolean returnTaskComment) {
		this.returnTaskComment = returnTaskComment;
	}

	public Boolean getReturnOperations() {
		return returnOperations;
	}

	public void setReturnOperations(Boolean returnOperations) {
		this.returnOperations = returnOperations;
	}

	/**
	 * The only primitive field in this class, so it reads false on a new query. The accessor uses
	 * a get prefix, and java.beans.Introspector accepts that form for a boolean, so the property
	 * is named or.
	 */
	public boolean getOr() {
		return or;
	}

	public void setOr(boolean or) {
		this.or = or;
	}
}
