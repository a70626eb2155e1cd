/*
 * Collects the optional filters, range bounds and result switches of an agent query as mutable
 * state that callers fill through setters. Each accessor pair maps to one private field, with no
 * validation, no copying and no interplay between fields. Nothing here decides how combinations
 * such as name and nameLike, or userId and userIds, interact. The wrapper fields (String, Boolean,
 * Date and List) stay null until set, so an omitted filter can be told apart from an explicit
 * false. The one primitive boolean field cannot express that difference.
 */
package galnovex.bpm.rest.request.identity;

import java.util.Date;
import java.util.List;

import galnovex.bpm.rest.request.PageParam;

/**
 * 代理查询参数
 */
public class AgentQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;

	/**
	 * 代理ID
	 */
	private String id;

	/**
	 * 代理ID
	 */
	private String agentId;

	/**
	 * 代理类型
	 */
	private String type;

	/**
	 * 名称，精确匹配
	 */
	private String name;

	/**
	 * 名称，模糊匹配
	 */
	private String nameLike;

	/**
	 * 名称，模糊匹配（忽略大小写）
	 */
	private String nameLikeIgnoreCase;

	/**
	 * 委托人ID
	 */
	private String userId;

	/**
	 * 委托人ID列表
	 */
	private List<String> userIds;

	/**
	 * 委托人名称
	 */
	private String userName;

	/**
	 * 是否不包含流程定义Key为空的代理
	 */
	private boolean notIncludeProcesskeyNull;

	/**
	 * 代理人ID
	 */
	private String agentUserId;

	/**
	 * 代理人名称
	 */
	private String agentUserName;

	/**
	 * 创建时间之后
	 */
	private Date createAfter;

	/**
	 * 创建时间之前
	 */
	private Date createBefore;

	/**
	 * 修改时间之后
	 */
	private Date modifyAfter;

	/**
	 * 修改时间之前
	 */
	private Date modifyBefore;

	/**
	 * 是否启用
	 */
	private Boolean enable;

	/**
	 * 流程分类ID
	 */
	private String categoryId;

	/**
	 * 流程定义Key
	 */
	private String processDefinitionKey;

	/**
	 * 流程定义ID
	 */
	private String processDefinitionId;

	/**
	 * 流程实例ID
	 */
	private String processInstanceId;

	/**
	 * 代理开始时间之后
	 */
	private Date startAfter;

	/**
	 * 代理开始时间之前
	 */
	private Date startBefore;

	/**
	 * 代理结束时间之后
	 */
	private Date endAfter;

	/**
	 * 代理结束时间之前
	 */
	private Date endtBefore;

	/**
	 * 是否返回代理人信息
	 */
	private Boolean includeAgents;

	/**
	 * 是否返回流程分类信息
	 */
	private Boolean includeCategorys;

	/**
	 * 是否返回委托人信息
	 */
	private Boolean includeUsers;

	/**
	 * 排序
	 */
	private String orderBy;

	/**
	 * 组织ID
	 */
	private String orgId;

	/**
	 * 是否返回流程分类名称
	 */
	private Boolean returnCategoryName;

	/**
	 * 是否返回流程定义名称
	 */
	private Boolean returnProcessDefinitionName;

	/**
	 * 是否返回用户名称
	 */
	private Boolean returnUserName;

	/**
	 * id and agentId are separate fields, and setting one leaves the other untouched, so a
	 * consumer may see either, both or neither filled.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * name, nameLike and nameLikeIgnoreCase are three independent fields; all three may be set at
	 * once, and nothing here picks which one applies.
	 */
	public String getNameLike() {
		return nameLike;
	}

	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	public String getNameLikeIgnoreCase() {
		return nameLikeIgnoreCase;
	}

	public void setNameLikeIgnoreCase(String nameLikeIgnoreCase) {
		this.nameLikeIgnoreCase = nameLikeIgnoreCase;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Returns the caller's list reference itself, so edits made to that list after setUserIds
	 * change this query's criteria too.
	 */
	public List<String> getUserIds() {
		return userIds;
	}

	/**
	 * Stores the given reference, including null, without copying it.
	 */
	public void setUserIds(List<String> userIds) {
		this.userIds = userIds;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * This is a primitive boolean, so an untouched query reports false here; unlike the Boolean
	 * switches, it has no unset state to distinguish.
	 */
	public boolean isNotIncludeProcesskeyNull() {
		return notIncludeProcesskeyNull;
	}

	public void setNotIncludeProcesskeyNull(boolean notIncludeProcesskeyNull) {
		this.notIncludeProcesskeyNull = notIncludeProcesskeyNull;
	}

	public String getAgentUserId() {
		return agentUserId;
	}

	public void setAgentUserId(String agentUserId) {
		this.agentUserId = agentUserId;
	}

	public String getAgentUserName() {
		return agentUserName;
	}

	public void setAgentUserName(String agentUserName) {
		this.agentUserName = agentUserName;
	}

	/**
	 * Date is mutable and is returned as stored, so a caller who changes the returned Date alters
	 * this bound in place; no check keeps createAfter before createBefore.
	 */
	public Date getCreateAfter() {
		return createAfter;
	}

	public void setCreateAfter(Date createAfter) {
		this.createAfter = createAfter;
	}

	public Date getCreateBefore() {
		return createBefore;
	}

	public void setCreateBefore(Date createBefore) {
		this.createBefore = createBefore;
	}

	public Date getModifyAfter() {
		return modifyAfter;
	}

	public void setModifyAfter(Date modifyAfter) {
		this.modifyAfter = modifyAfter;
	}

	public Date getModifyBefore() {
		return modifyBefore;
	}

	public void setModifyBefore(Date modifyBefore) {
		this.modifyBefore = modifyBefore;
	}

	/**
	 * Returns the Boolean wrapper, so the result is null when enable was never set; unboxing that
	 * null into a boolean throws NullPointerException.
	 */
	public Boolean isEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getProcessDefinitionKey() {
		return processDefinitionKey;
	}

	public void setProcessDefinitionKey(String processDefinitionKey) {
		this.processDefinitionKey = processDefinitionKey;
	}

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

	/**
	 * startAfter with startBefore, and endAfter with endtBefore, form two independent ranges, one
	 * on the start time and one on the end time; none of the four bounds is checked against the
	 * others here.
	 */
	public Date getStartAfter() {
		return startAfter;
	}

	public void setStartAfter(Date startAfter) {
		this.startAfter = startAfter;
	}

	public Date getStartBefore() {
		return startBefore;
	}

	public void setStartBefore(Date startBefore) {
		this.startBefore = startBefore;
	}

	public Date getEndAfter() {
		return endAfter;
	}

	public void setEndAfter(Date endAfter) {
		this.endAfter = endAfter;
	}

	public Date getEndtBefore() {
		return endtBefore;
	}

	public void setEndtBefore(Date endtBefore) {
		this.endtBefore = endtBefore;
	}

	/**
	 * The include and return switches are Boolean, so each holds true, false or null, and null
	 * stays distinct from false for any consumer that checks it.
	 */
	public Boolean getIncludeAgents() {
		return includeAgents;
	}

	public void setIncludeAgents(Boolean includeAgents) {
		this.includeAgents = includeAgents;
	}

	public Boolean getIncludeCategorys() {
		return includeCategorys;
	}

	public void setIncludeCategorys(Boolean includeCategorys) {
		this.includeCategorys = includeCategorys;
	}

	public Boolean getIncludeUsers() {
		return includeUsers;
	}

	public void setIncludeUsers(Boolean includeUsers) {
		this.includeUsers = includeUsers;
	}

	/**
	 * Stored as free text with no parsing or whitelist here; whatever string is set is handed on
	 * unchanged.
	 */
	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public Boolean getReturnCategoryName() {
		return returnCategoryName;
	}

	public void setReturnCategoryName(Boolean returnCategoryName) {
		this.returnCategoryName = returnCategoryName;
	}

	public Boolean getReturnProcessDefinitionName() {
		return returnProcessDefinitionName;
	}

	public void setReturnProcessDefinitionName(Boolean returnProcessDefinitionName) {
		this.returnProcessDefinitionName = returnProcessDefinitionName;
	}

	public Boolean getReturnUserName() {
		return returnUserName;
	}

	public void setReturnUserName(Boolean returnUserName) {
		this.returnUserName = returnUserName;
	}
}
