/*
 * Holds filter criteria for listing process instances, on top of PageParam paging data: identity,
 * business key, definition, involved user, instance hierarchy, tenant and variable conditions,
 * plus several flags. Unlike ExecutionQueryParam, its flags are primitive booleans. Each flag
 * therefore reads false when not set, and a request cannot leave a flag unspecified.
 */
package galnovex.bpm.rest.request.runtime;

import java.util.List;
import galnovex.bpm.rest.request.PageParam;
import galnovex.bpm.rest.request.QueryVariable;

/**
 * 流程实例查询条件。
 */
public class ProcessInstanceParam extends PageParam {

	private static final long serialVersionUID = 1L;

	/** 流程实例ID */
	private String id;

	/** 业务主键 */
	private String businessKey;

	/** 业务主键（模糊匹配） */
	private String businessKeyLike;

	/** 流程定义Key */
	private String processDefinitionKey;

	/** 流程定义ID */
	private String processDefinitionId;

	/** 参与用户 */
	private String involvedUser;

	/** 是否挂起 */
	private boolean suspended;

	/** 是否返回流程变量 */
	private boolean includeProcessVariables;

	/** 父流程实例ID */
	private String superProcessInstanceId;

	/** 子流程实例ID */
	private String subProcessInstanceId;

	/** 是否只查无租户的流程实例 */
	private boolean withoutTenantId;

	/** 是否排除子流程 */
	private boolean excludeSubprocesses;

	/** 租户ID */
	private String tenantId;

	/** 租户ID（模糊匹配） */
	private String tenantIdLike;

	/** 流程变量条件 */
	private List<QueryVariable> variables;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	/**
	 * The LIKE form sits beside the exact businessKey. Both can be filled at once, and this class
	 * keeps both.
	 */
	public String getBusinessKeyLike() {
		return businessKeyLike;
	}

	public void setBusinessKeyLike(String businessKeyLike) {
		this.businessKeyLike = businessKeyLike;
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

	public String getInvolvedUser() {
		return involvedUser;
	}

	public void setInvolvedUser(String involvedUser) {
		this.involvedUser = involvedUser;
	}

	/**
	 * Because the field is primitive, an unset value and false are the same thing. A query built
	 * with defaults carries suspended false, not an absent value.
	 */
	public boolean isSuspended() {
		return suspended;
	}

	public void setSuspended(boolean suspended) {
		this.suspended = suspended;
	}

	/**
	 * Also primitive and false by default, so a caller has to set it explicitly to ask for process
	 * variables.
	 */
	public boolean isIncludeProcessVariables() {
		return includeProcessVariables;
	}

	public void setIncludeProcessVariables(boolean includeProcessVariables) {
		this.includeProcessVariables = includeProcessVariables;
	}

	/**
	 * superProcessInstanceId and subProcessInstanceId are independent strings. Either, both or
	 * neither may be set.
	 */
	public String getSuperProcessInstanceId() {
		return superProcessInstanceId;
	}

	public void setSuperProcessInstanceId(String superProcessInstanceId) {
		this.superProcessInstanceId = superProcessInstanceId;
	}

	public String getSubProcessInstanceId() {
		return subProcessInstanceId;
	}

	public void setSubProcessInstanceId(String subProcessInstanceId) {
		this.subProcessInstanceId = subProcessInstanceId;
	}

	/**
	 * Primitive here, while ExecutionQueryParam and TaskQueryParam use a boxed Boolean for the
	 * same filter. This flag and tenantId can both be set, and the class does not choose between
	 * them.
	 */
	public boolean isWithoutTenantId() {
		return withoutTenantId;
	}

	public void setWithoutTenantId(boolean withoutTenantId) {
		this.withoutTenantId = withoutTenantId;
	}

	public boolean isExcludeSubprocesses() {
		return excludeSubprocesses;
	}

	public void setExcludeSubprocesses(boolean excludeSubprocesses) {
		this.excludeSubprocesses = excludeSubprocesses;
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
	 * Returns the stored list itself. Changes made through it alter this query's variable
	 * conditions.
	 */
	public List<QueryVariable> getVariables() {
		return variables;
	}

	public void setVariables(List<QueryVariable> variables) {
		this.variables = variables;
	}

}
