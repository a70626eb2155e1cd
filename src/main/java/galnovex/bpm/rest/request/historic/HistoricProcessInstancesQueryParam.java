/*
 * Filter and output options for querying historic process instances, on top of PageParam's fields.
 * Criteria come in groups per attribute: an exact value, a Like pattern, a list, a NotIn exclusion
 * list, and After and Before date bounds. A second group of flags asks for extra data in the
 * result, such as tasks, activity, icon or participants. Every member is a plain field with a
 * getter and setter, and nothing here validates or combines them, so a new object leaves all
 * criteria null except the primitive booleans, which default to false.
 */
package galnovex.bpm.rest.request.historic;

import java.util.Date;
import java.util.List;

import galnovex.bpm.rest.request.PageParam;
import galnovex.bpm.rest.request.QueryVariable;

/**
 * 历史流程实例查询参数
 */
public class HistoricProcessInstancesQueryParam extends PageParam {

	/**
	 * Fixed at 1L; a mismatch with a reader's copy of the class raises an error on
	 * deserialization, so keep it when the class changes compatibly.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 流程实例ID
	 */
	private String processInstanceId;

	/**
	 * 流程实例ID列表
	 */
	private List<String> processInstanceIds;

	/**
	 * 组织ID
	 */
	private String orgId;

	/**
	 * 流程定义Key
	 */
	private String processDefinitionKey;

	/**
	 * 排除的流程定义Key列表
	 */
	private List<String> processDefinitionKeyNotIn;

	/**
	 * 发起人列表
	 */
	private List<String> startedBys;

	/**
	 * 流程定义ID
	 */
	private String processDefinitionId;

	/**
	 * 业务主键
	 */
	private String businessKey;

	/**
	 * 业务主键模糊匹配
	 */
	private String businessKeyLike;

	/**
	 * 业务主键列表
	 */
	private List<String> businessKeyList;

	/**
	 * 业务主键模糊匹配列表
	 */
	private List<String> processBusinessKeyListLike;

	/**
	 * 参与人
	 */
	private String involvedUser;

	/**
	 * 是否已结束
	 */
	private Boolean finished;

	/**
	 * 是否同时查询运行中的流程实例（默认false）
	 */
	private boolean orActive;

	/**
	 * 父流程实例ID
	 */
	private String superProcessInstanceId;

	/**
	 * 是否排除子流程
	 */
	private Boolean excludeSubprocesses;

	/**
	 * 结束时间晚于
	 */
	private Date finishedAfter;

	/**
	 * 结束时间早于
	 */
	private Date finishedBefore;

	/**
	 * 发起时间晚于
	 */
	private Date startedAfter;

	/**
	 * 发起时间早于
	 */
	private Date startedBefore;

	/**
	 * 发起人
	 */
	private String startedBy;

	/**
	 * 是否包含流程变量
	 */
	private Boolean includeProcessVariables;

	/**
	 * 租户ID
	 */
	private String tenantId;

	/**
	 * 租户ID模糊匹配
	 */
	private String tenantIdLike;

	/**
	 * 是否只查询无租户的数据
	 */
	private Boolean withoutTenantId;

	/**
	 * 是否返回流程状态
	 */
	private Boolean withState;

	/**
	 * 是否返回任务
	 */
	private Boolean returnTasks;

	/**
	 * 删除原因
	 */
	private String deleteReason;

	/**
	 * 删除原因不匹配
	 */
	private String deleteReasonNotLike;

	/**
	 * 排除的删除原因列表
	 */
	private List<String> deleteReasonNotIn;

	/**
	 * 删除原因列表
	 */
	private List<String> deleteReasonList;

	/**
	 * 分类ID列表
	 */
	private List<String> categoryIds;

	/**
	 * 公文类型列表
	 */
	private List<String> officialTypes;

	/**
	 * 是否返回历史任务
	 */
	private boolean returnHistoricTasks;

	/**
	 * 是否返回活动（节点）信息
	 */
	private Boolean returnActivity;

	/**
	 * 是否返回图标
	 */
	private boolean returnIcon;

	/**
	 * 是否返回可撤回信息
	 */
	private boolean returnWithDraw;

	/**
	 * 是否返回表单删除设置
	 */
	private boolean returnFormDeleteSet;

	/**
	 * 是否返回已办参与人
	 */
	private Boolean returnCompleteParticipants;

	/**
	 * 是否返回任务参与人
	 */
	private Boolean returnTaskParticipants;

	/**
	 * 是否返回流程定义
	 */
	private Boolean returnProcessDef;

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
	 * 流程变量查询条件
	 */
	private List<QueryVariable> variables;

	/**
	 * processInstanceId and processInstanceIds are separate fields; setting one leaves the other
	 * as it was.
	 */
	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	/**
	 * Returns the stored list itself, not a copy; an empty list and null are both possible and are
	 * kept distinct.
	 */
	public List<String> getProcessInstanceIds() {
		return processInstanceIds;
	}

	/**
	 * Stores the caller's list without copying, so later edits by the caller show here.
	 */
	public void setProcessInstanceIds(List<String> processInstanceIds) {
		this.processInstanceIds = processInstanceIds;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	/**
	 * Exact-match key; processDefinitionKeyNotIn is the separate exclusion list.
	 */
	public String getProcessDefinitionKey() {
		return processDefinitionKey;
	}

	public void setProcessDefinitionKey(String processDefinitionKey) {
		this.processDefinitionKey = processDefinitionKey;
	}

	/**
	 * The exclusion list is kept as given, duplicates included.
	 */
	public List<String> getProcessDefinitionKeyNotIn() {
		return processDefinitionKeyNotIn;
	}

	public void setProcessDefinitionKeyNotIn(List<String> processDefinitionKeyNotIn) {
		this.processDefinitionKeyNotIn = processDefinitionKeyNotIn;
	}

	/**
	 * startedBys sits beside the single startedBy; both may be set at once and neither overrides
	 * the other here.
	 */
	public List<String> getStartedBys() {
		return startedBys;
	}

	public void setStartedBys(List<String> startedBys) {
		this.startedBys = startedBys;
	}

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	/**
	 * The Like variant is its own field; setting it does not touch businessKey.
	 */
	public String getBusinessKeyLike() {
		return businessKeyLike;
	}

	public void setBusinessKeyLike(String businessKeyLike) {
		this.businessKeyLike = businessKeyLike;
	}

	public List<String> getBusinessKeyList() {
		return businessKeyList;
	}

	public void setBusinessKeyList(List<String> businessKeyList) {
		this.businessKeyList = businessKeyList;
	}

	/**
	 * The bean property is processBusinessKeyListLike, matching the accessor name.
	 */
	public List<String> getProcessBusinessKeyListLike() {
		return processBusinessKeyListLike;
	}

	public void setProcessBusinessKeyListLike(List<String> processBusinessKeyListLike) {
		this.processBusinessKeyListLike = processBusinessKeyListLike;
	}

	/**
	 * A single user id string; null when not used.
	 */
	public String getInvolvedUser() {
		return involvedUser;
	}

	public void setInvolvedUser(String involvedUser) {
		this.involvedUser = involvedUser;
	}

	/**
	 * Boolean: null leaves finished unset, while false and true are explicit values.
	 */
	public Boolean getFinished() {
		return finished;
	}

	public void setFinished(Boolean finished) {
		this.finished = finished;
	}

	/**
	 * Primitive boolean with a get-prefixed getter; bean introspection still maps it to orActive,
	 * and an unsent value reads as false.
	 */
	public boolean getOrActive() {
		return orActive;
	}

	public void setOrActive(boolean orActive) {
		this.orActive = orActive;
	}

	public String getSuperProcessInstanceId() {
		return superProcessInstanceId;
	}

	public void setSuperProcessInstanceId(String superProcessInstanceId) {
		this.superProcessInstanceId = superProcessInstanceId;
	}

	/**
	 * Boolean, so null means the exclusion was not asked for either way.
	 */
	public Boolean getExcludeSubprocesses() {
		return excludeSubprocesses;
	}

	public void setExcludeSubprocesses(Boolean excludeSubprocesses) {
		this.excludeSubprocesses = excludeSubprocesses;
	}

	/**
	 * finishedAfter and finishedBefore form a range; nothing here checks that After precedes
	 * Before, so an inverted pair is stored as is.
	 */
	public Date getFinishedAfter() {
		return finishedAfter;
	}

	/**
	 * The Date is stored by reference; changing it after the call changes this object too.
	 */
	public void setFinishedAfter(Date finishedAfter) {
		this.finishedAfter = finishedAfter;
	}

	public Date getFinishedBefore() {
		return finishedBefore;
	}

	public void setFinishedBefore(Date finishedBefore) {
		this.finishedBefore = finishedBefore;
	}

	/**
	 * Same pattern for the start time: two independent bounds, either of which may be null.
	 */
	public Date getStartedAfter() {
		return startedAfter;
	}

	public void setStartedAfter(Date startedAfter) {
		this.startedAfter = startedAfter;
	}

	public Date getStartedBefore() {
		return startedBefore;
	}

	public void setStartedBefore(Date startedBefore) {
		this.startedBefore = startedBefore;
	}

	public String getStartedBy() {
		return startedBy;
	}

	public void setStartedBy(String startedBy) {
		this.startedBy = startedBy;
	}

	/**
	 * Boolean: null and false are distinct states for callers that test for null.
	 */
	public Boolean getIncludeProcessVariables() {
		return includeProcessVariables;
	}

	public void setIncludeProcessVariables(Boolean includeProcessVariables) {
		this.includeProcessVariables = includeProcessVariables;
	}

	/**
	 * tenantId, tenantIdLike and withoutTenantId are stored independently; a request may set any
	 * mix of them.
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

	public Boolean getWithoutTenantId() {
		return withoutTenantId;
	}

	public void setWithoutTenantId(Boolean withoutTenantId) {
		this.withoutTenantId = withoutTenantId;
	}

	/**
	 * The with and return switches below are Boolean or boolean depending on the field; only the
	 * Boolean ones can be null.
	 */
	public Boolean getWithState() {
		return withState;
	}

	public void setWithState(Boolean withState) {
		this.withState = withState;
	}

	public Boolean getReturnTasks() {
		return returnTasks;
	}

	public void setReturnTasks(Boolean returnTasks) {
		this.returnTasks = returnTasks;
	}

	/**
	 * deleteReason, deleteReasonNotLike, deleteReasonNotIn and deleteReasonList are four separate
	 * filters on the same attribute, each null when unset.
	 */
	public String getDeleteReason() {
		return deleteReason;
	}

	public void setDeleteReason(String deleteReason) {
		this.deleteReason = deleteReason;
	}

	public String getDeleteReasonNotLike() {
		return deleteReasonNotLike;
	}

	public void setDeleteReasonNotLike(String deleteReasonNotLike) {
		this.deleteReasonNotLike = deleteReasonNotLike;
	}

	public List<String> getDeleteReasonNotIn() {
		return deleteReasonNotIn;
	}

	public void setDeleteReasonNotIn(List<String> deleteReasonNotIn) {
		this.deleteReasonNotIn = deleteReasonNotIn;
	}

	public List<String> getDeleteReasonList() {
		return deleteReasonList;
	}

	public void setDeleteReasonList(List<String> deleteReasonList) {
		this.deleteReasonList = deleteReasonList;
	}

	/**
	 * Lists are returned as the same reference that was set.
	 */
	public List<String> getCategoryIds() {
		return categoryIds;
	}

	public void setCategoryIds(List<String> categoryIds) {
		this.categoryIds = categoryIds;
	}

	public List<String> getOfficialTypes() {
		return officialTypes;
	}

	public void setOfficialTypes(List<String> officialTypes) {
		this.officialTypes = officialTypes;
	}

	/**
	 * Primitive boolean with an is-prefixed getter; unset reads as false.
	 */
	public boolean isReturnHistoricTasks() {
		return returnHistoricTasks;
	}

	public void setReturnHistoricTasks(boolean returnHistoricTasks) {
		this.returnHistoricTasks = returnHistoricTasks;
	}

	/**
	 * Boolean with a get-prefixed getter, unlike the primitive returnHistoricTasks just above.
	 */
	public Boolean getReturnActivity() {
		return returnActivity;
	}

	public void setReturnActivity(Boolean returnActivity) {
		this.returnActivity = returnActivity;
	}

	/**
	 * Primitive, so this flag is false unless set.
	 */
	public boolean isReturnIcon() {
		return returnIcon;
	}

	public void setReturnIcon(boolean returnIcon) {
		this.returnIcon = returnIcon;
	}

	/**
	 * The bean property name is returnWithDraw, following the accessor casing.
	 */
	public boolean isReturnWithDraw() {
		return returnWithDraw;
	}

	public void setReturnWithDraw(boolean returnWithDraw) {
		this.returnWithDraw = returnWithDraw;
	}

	/**
	 * Primitive, defaulting to false.
	 */
	public boolean isReturnFormDeleteSet() {
		return returnFormDeleteSet;
	}

	public void setReturnFormDeleteSet(boolean returnFormDeleteSet) {
		this.returnFormDeleteSet = returnFormDeleteSet;
	}

	/**
	 * Boolean, so three states: true, false, or null when unsent.
	 */
	public Boolean getReturnCompleteParticipants() {
		return returnCompleteParticipants;
	}

	public void setReturnCompleteParticipants(Boolean returnCompleteParticipants) {
		this.returnCompleteParticipants = returnCompleteParticipants;
	}

	public Boolean getReturnTaskParticipants() {
		return returnTaskParticipants;
	}

	public void setReturnTaskParticipants(Boolean returnTaskParticipants) {
		this.returnTaskParticipants = returnTaskParticipants;
	}

	public Boolean getReturnProcessDef() {
		return returnProcessDef;
	}

	public void setReturnProcessDef(Boolean returnProcessDef) {
		this.returnProcessDef = returnProcessDef;
	}

	/**
	 * Four name filters exist: exact, Like, Regexp and a Like list; each is independent and null
	 * when unset.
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

	/**
	 * Stored as raw text; no pattern compilation happens here, so the setter accepts a malformed
	 * expression.
	 */
	public String getProcessInstanceNameRegexp() {
		return processInstanceNameRegexp;
	}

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
	 * Returns the QueryVariable list as stored, with its entries in the order the caller gave.
	 */
	public List<QueryVariable> getVariables() {
		return variables;
	}

	/**
	 * Replaces the whole list reference; a null argument clears any earlier list.
	 */
	public void setVariables(List<QueryVariable> variables) {
		this.variables = variables;
	}
}
