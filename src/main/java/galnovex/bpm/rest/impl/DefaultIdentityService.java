/*
 * Client for an identity and organization REST backend covering agents, users, tenants, groups,
 * orgs, posts, documents, access rules, common phrases, quotas, form transforms and event sync.
 * Each method checks its arguments, builds a relative URL through RestUrls and a request body,
 * then passes both to the HTTP helpers inherited from AbstractBaseService. Bodies take one of
 * three forms: a Jackson ObjectNode filled field by field, the output of getJsonStringWriter on a
 * whole parameter object, or a fastjson JSONObject or string. Most save methods follow one rule:
 * revision 0 creates by POST to a collection URL, and any other revision updates by PUT to an item
 * URL built from the id. Object-returning methods throw RestIllegalArgumentException on bad input,
 * while several String-returning ones report errors through getErrorResult instead.
 */
package galnovex.bpm.rest.impl;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.IdentityService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.BpmBatchRequestParam;
import galnovex.bpm.rest.request.diwork.DiworkToRestParam;
import galnovex.bpm.rest.request.form.FormTransParam;
import galnovex.bpm.rest.request.form.FormTransQueryParam;
import galnovex.bpm.rest.request.identity.AcessQueryParam;
import galnovex.bpm.rest.request.identity.AcessResourceParam;
import galnovex.bpm.rest.request.identity.AgentQueryParam;
import galnovex.bpm.rest.request.identity.AgentResourceParam;
import galnovex.bpm.rest.request.identity.AysProcInstQueryParam;
import galnovex.bpm.rest.request.identity.AysProcInstResourceParam;
import galnovex.bpm.rest.request.identity.BasicDataResourceParam;
import galnovex.bpm.rest.request.identity.BasicdataQueryParam;
import galnovex.bpm.rest.request.identity.CommonQueryParam;
import galnovex.bpm.rest.request.identity.CommonResourceParam;
import galnovex.bpm.rest.request.identity.DocItemQueryParam;
import galnovex.bpm.rest.request.identity.DocItemResourceParam;
import galnovex.bpm.rest.request.identity.DocQueryParam;
import galnovex.bpm.rest.request.identity.DocResourceParam;
import galnovex.bpm.rest.request.identity.OrgQueryParam;
import galnovex.bpm.rest.request.identity.OrgResourceParam;
import galnovex.bpm.rest.request.identity.PostQueryParam;
import galnovex.bpm.rest.request.identity.PostResourceParam;
import galnovex.bpm.rest.request.identity.QuotaQueryParam;
import galnovex.bpm.rest.request.identity.QuotaResourceParam;
import galnovex.bpm.rest.request.identity.Subordinate;
import galnovex.bpm.rest.request.identity.TenantLinkQueryParam;
import galnovex.bpm.rest.request.identity.TenantLinkResourceParam;
import galnovex.bpm.rest.request.identity.TenantQueryParam;
import galnovex.bpm.rest.request.identity.TenantResourceParam;
import galnovex.bpm.rest.request.identity.UserGroupQueryParam;
import galnovex.bpm.rest.request.identity.UserGroupResourceParam;
import galnovex.bpm.rest.request.identity.UserLinkQueryParam;
import galnovex.bpm.rest.request.identity.UserLinkResourceParam;
import galnovex.bpm.rest.request.identity.UserQueryParam;
import galnovex.bpm.rest.request.identity.UserResourceParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.StringUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * Declares no fields of its own; objectMapper and the execute and exec helpers come from
 * AbstractBaseService. The exec helpers are called only from methods returning String, and their
 * result is returned as is. The execute helpers are used where a RestException may reach the
 * caller or is caught and turned into an error string.
 */
public class DefaultIdentityService extends AbstractBaseService implements IdentityService {

	/**
	 * Null and whitespace-only ids are both rejected before any request. The id is trimmed only
	 * for that test; the untrimmed id is what goes into the URL. The GET response is returned
	 * without passing through getData, unlike the query methods.
	 */
	@Override
	public Object getAgent(String agentId) throws RestException {
		if (agentId == null || "".equals(agentId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils
					.argumentExceptionMessage("agentId"));
		}
		return this.executeHttpGetRequest(RestUrls.createRelativeResourceUrl(
				RestUrls.URL_AGENT_BPM, agentId));
	}

	/**
	 * The only value this method can return is true, because nothing inspects the result of
	 * executeHttpDeleteRequest. A failure can reach the caller only as an exception thrown from
	 * that call or from the argument check.
	 */
	@Override
	public boolean deleteAgent(String agentId) throws RestException {
		if (agentId == null || "".equals(agentId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils
					.argumentExceptionMessage("agentId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_AGENT_BPM, agentId);
		// Same id check as getAgent, with the untrimmed id used in the URL, so an id with
		// surrounding spaces passes the check and keeps its spaces in the request.
		this.executeHttpDeleteRequest(url);
		return true;
	}

	/**
	 * Builds the body by hand so that only fields the caller actually set are sent. A null field
	 * is left out rather than written as JSON null. agentQueryParam must not be null, because it
	 * is dereferenced with no check. Paging and sorting are merged in last by
	 * BaseUtils.bindPagetSort, and getData receives the POST response.
	 */
	@Override
	public Object queryAgents(AgentQueryParam agentQueryParam)
			throws RestException {
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_AGENT_QUERY_BPM);
		final ObjectNode requestNode = this.objectMapper.createObjectNode();
		if (agentQueryParam.getAgentId() != null) {
			requestNode.put("agentId", agentQueryParam.getAgentId());
		}
		if (agentQueryParam.getType() != null) {
			requestNode.put("type", agentQueryParam.getType());
		}
		if (agentQueryParam.getName() != null) {
			requestNode.put("name", agentQueryParam.getName());
		}
		// The two like-patterns are skipped when empty as well as when null. The exact-match
		// fields above are tested only for null, so an empty name is still sent as an empty
		// string.
		if ((agentQueryParam.getNameLike() != null)
				&& (agentQueryParam.getNameLike().length() > 0)) {
			requestNode.put("nameLike", agentQueryParam.getNameLike());
		}
		if ((agentQueryParam.getNameLikeIgnoreCase() != null)
				&& (agentQueryParam.getNameLikeIgnoreCase().length() > 0)) {
			requestNode.put("nameLikeIgnoreCase",
					agentQueryParam.getNameLikeIgnoreCase());
		}

		if (agentQueryParam.getUserId() != null) {
			requestNode.put("userId", agentQueryParam.getUserId());
		}
		// Copies each id into a new JSON array under userIds. Only a null list is skipped, so an
		// empty list still sends an empty array.
		if (agentQueryParam.getUserIds() != null) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String userId : agentQueryParam.getUserIds()) {
				arrayNode.add(userId);
			}
			requestNode.put("userIds", arrayNode);
		}
		if (agentQueryParam.getUserName() != null) {
			requestNode.put("userName", agentQueryParam.getUserName());
		}
		// Written with no null check, so every agent query carries this key whatever the caller
		// set.
		requestNode.put("notIncludeProcesskeyNull",
				agentQueryParam.isNotIncludeProcesskeyNull());

		if (agentQueryParam.getAgentUserId() != null) {
			requestNode.put("agentUserId", agentQueryParam.getAgentUserId());
		}

		if (agentQueryParam.getAgentUserName() != null) {
			requestNode.put("agentUserName",
					agentQueryParam.getAgentUserName());
		}

		// Each date bound is put only when non-null and is converted by getISODateString first.
		// The same conversion is applied to every date field in this class's hand-built bodies.
		if (agentQueryParam.getCreateAfter() != null) {
			requestNode.put("createAfter",
					this.getISODateString(agentQueryParam.getCreateAfter()));
		}
		if (agentQueryParam.getCreateBefore() != null) {
			requestNode.put("createBefore",
					this.getISODateString(agentQueryParam.getCreateBefore()));
		}
		if (agentQueryParam.getModifyAfter() != null) {
			requestNode.put("modifyAfter",
					this.getISODateString(agentQueryParam.getModifyAfter()));
		}
		if (agentQueryParam.getModifyBefore() != null) {
			requestNode.put("modifyBefore",
					this.getISODateString(agentQueryParam.getModifyBefore()));
		}
		if (agentQueryParam.isEnable() != null) {
			requestNode.put("enable", agentQueryParam.isEnable());
		}

		if (agentQueryParam.getCategoryId() != null) {
			requestNode.put("categoryId", agentQueryParam.getCategoryId());
		}
		if (agentQueryParam.getProcessDefinitionKey() != null) {
			requestNode.put("processDefinitionKey",
					agentQueryParam.getProcessDefinitionKey());
		}
		if (agentQueryParam.getProcessDefinitionId() != null) {
			requestNode.put("processDefinitionId",
					agentQueryParam.getProcessDefinitionId());
		}
		if (agentQueryParam.getProcessInstanceId() != null) {
			requestNode.put("processInstanceId",
					agentQueryParam.getProcessInstanceId());
		}
		if (agentQueryParam.getStartAfter() != null) {
			requestNode.put("startAfter",
					this.getISODateString(agentQueryParam.getStartAfter()));
		}
		if (agentQueryParam.getStartBefore() != null) {
			requestNode.put("startBefore",
					this.getISODateString(agentQueryParam.getStartBefore()));
		}
		if (agentQueryParam.getEndAfter() != null) {
			requestNode.put("endAfter",
					this.getISODateString(agentQueryParam.getEndAfter()));
		}
		// The getter is spelled getEndtBefore, but the key written is endBefore, which pairs with
		// the endAfter key above.
		if (agentQueryParam.getEndtBefore() != null) {
			requestNode.put("endBefore",
					this.getISODateString(agentQueryParam.getEndtBefore()));
		}
		if (agentQueryParam.getIncludeAgents() != null) {
			requestNode.put("includeAgents",
					agentQueryParam.getIncludeAgents());
		}
		if (agentQueryParam.getIncludeCategorys() != null) {
			requestNode.put("includeCategorys",
					agentQueryParam.getIncludeCategorys());
		}
		if (agentQueryParam.getIncludeUsers() != null) {
			requestNode.put("includeUsers", agentQueryParam.getIncludeUsers());
		}
		if (agentQueryParam.getOrderBy() != null) {
			requestNode.put("orderBy", agentQueryParam.getOrderBy());
		}
		if (agentQueryParam.getId() != null) {
			requestNode.put("id", agentQueryParam.getId());
		}
		if (agentQueryParam.getOrgId() != null) {
			requestNode.put("orgId", agentQueryParam.getOrgId());
		}
		// The three return flags ask for extra name fields in the result. Like the other filters,
		// each is sent only when non-null.
		if (agentQueryParam.getReturnCategoryName() != null) {
			requestNode.put("returnCategoryName",
					agentQueryParam.getReturnCategoryName());
		}
		if (agentQueryParam.getReturnProcessDefinitionName() != null) {
			requestNode.put("returnProcessDefinitionName",
					agentQueryParam.getReturnProcessDefinitionName());
		}
		if (agentQueryParam.getReturnUserName() != null) {
			requestNode.put("returnUserName",
					agentQueryParam.getReturnUserName());
		}
		// Paging and sort fields are added to the same node just before the POST, so they sit next
		// to the filters in one JSON object.
		BaseUtils.bindPagetSort(requestNode, agentQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				requestNode);
		return this.getData(rootNode);

	}

	/**
	 * agentUserId and userId are required for both create and update. Every other field is copied
	 * only when non-null. The raw POST or PUT response is returned, not the result of getData.
	 */
	@Override
	public Object saveAgent(AgentResourceParam agentResourceParam)
			throws RestException {
		// Starts as the collection URL used for a create; the update branch below replaces it with
		// the item URL.
		String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_AGENT_COLLECTION_BPM);
		// Checks run before the body is built, so a blank agentUserId throws before userId is
		// looked at.
		if (agentResourceParam.getAgentUserId() == null
				|| "".equals(agentResourceParam.getAgentUserId().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("agentUserId"));
		}
		if (agentResourceParam.getUserId() == null
				|| "".equals(agentResourceParam.getUserId().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userId"));
		}

		final ObjectNode requestNode = this.objectMapper.createObjectNode();

		if (agentResourceParam.getId() != null) {
			requestNode.put("id", agentResourceParam.getId());
		}
		if (agentResourceParam.getRevision() != null) {
			requestNode.put("revision", agentResourceParam.getRevision());
		}
		if (agentResourceParam.getName() != null) {
			requestNode.put("name", agentResourceParam.getName());
		}
		if (agentResourceParam.getType() != null) {
			requestNode.put("type", agentResourceParam.getType());
		}
		// Both checks above have already passed, so userId is non-blank here and this guard always
		// holds; the same applies to agentUserId just below.
		if (agentResourceParam.getUserId() != null) {
			requestNode.put("userId", agentResourceParam.getUserId());
		}
		if (agentResourceParam.getAgentUserId() != null) {
			requestNode
					.put("agentUserId", agentResourceParam.getAgentUserId());
		}
		if (agentResourceParam.getOrgId() != null) {
			requestNode.put("orgId", agentResourceParam.getOrgId());
		}
		if (agentResourceParam.getStartTime() != null) {
			requestNode.put("startTime",
					this.getISODateString(agentResourceParam.getStartTime()));
		}
		if (agentResourceParam.getEndTime() != null) {
			requestNode.put("endTime",
					this.getISODateString(agentResourceParam.getEndTime()));
		}
		if (agentResourceParam.getCreateTime() != null) {
			requestNode.put("createTime",
					this.getISODateString(agentResourceParam.getCreateTime()));
		}
		if (agentResourceParam.getModifyTime() != null) {
			requestNode.put("modifyTime",
					this.getISODateString(agentResourceParam.getModifyTime()));
		}
		if (agentResourceParam.isEnable() != null) {
			requestNode.put("enable", agentResourceParam.isEnable());
		}

		if (agentResourceParam.getCategoryId() != null) {
			requestNode.put("categoryId", agentResourceParam.getCategoryId());
		}
		if (agentResourceParam.getProcessDefinitionKey() != null) {
			requestNode.put("processDefinitionKey",
					agentResourceParam.getProcessDefinitionKey());
		}
		if (agentResourceParam.getProcessDefinitionId() != null) {
			requestNode.put("processDefinitionId",
					agentResourceParam.getProcessDefinitionId());
		}
		if (agentResourceParam.getProcessInstanceId() != null) {
			requestNode.put("processInstanceId",
					agentResourceParam.getProcessInstanceId());
		}
		JsonNode rootNode = null;
		// getRevision() must be non-null because intValue() is called on it. Example: revision 0
		// posts to the agent collection URL, while revision 3 with id "a1" PUTs to the agent URL
		// built from "a1". In both cases the body includes the revision the caller gave.
		if (agentResourceParam.getRevision().intValue() == 0) {
			rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		} else {
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_AGENT_BPM,
					agentResourceParam.getId());
			rootNode = (JsonNode) this.executeHttpPutRequest(url, requestNode);
		}
		return rootNode;
	}

	/** USER ************************************************************* */
	@Override
	public Object getUser(String userId) throws RestException {
		// Same trimmed-blank check used by most single-id methods here. The GET response is
		// returned unchanged.
		if (userId == null || "".equals(userId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils
					.argumentExceptionMessage("userId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(
				RestUrls.URL_USER_BPM, userId));
	}

	/**
	 * Reports errors as a String instead of throwing. A null or empty list gives error code 30002
	 * without any request. A RestException from the POST is caught and becomes code -1 carrying
	 * the exception message.
	 */
	@Override
	public String getUsersByIds(List<String> userIds) {
		if (userIds == null || userIds.size() == 0) {
			return getErrorResult(30002, "userIds must not be null");
		}

		// The fixed value "ids" is passed as the URL argument, not caller data. The caller's ids
		// travel only in the body.
		String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_USER_IDS_BPM, "ids");
		// The ids are wrapped in a fresh UserQueryParam whose only field set here is ids. The
		// whole object is the POST body and getRestResult converts the response.
		UserQueryParam userQueryParam = new UserQueryParam();
		userQueryParam.setIds(userIds);
		try {
			Object o = executeHttpPostRequest(url, userQueryParam);
			return getRestResult(o);
		} catch (RestException e) {
			return getErrorResult(-1, e.getMessage());
		}
	}

	/**
	 * Both code and password must be non-blank. They are sent in the POST body of a new
	 * UserResourceParam rather than in the URL, and the raw response is returned.
	 */
	@Override
	public Object getUserByUserCode(String userCode, String password)
			throws RestException {
		if (userCode == null || "".equals(userCode.trim())) {
			throw new RestIllegalArgumentException(BaseUtils
					.argumentExceptionMessage("userCode"));
		}
		if (password == null || "".equals(password.trim())) {
			throw new RestIllegalArgumentException(BaseUtils
					.argumentExceptionMessage("password"));
		}
		UserResourceParam userResourceParam = new UserResourceParam();
		userResourceParam.setPassword(password);
		userResourceParam.setCode(userCode);
		String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_USER_USERCODE_BPM);
		return executeHttpPostRequest(url, userResourceParam);
	}

	/**
	 * The code is placed in the URL of a GET, and whatever the backend returns is handed back
	 * unchanged.
	 */
	@Override
	public Object userCodeCheck(String userCode) throws RestException {
		if (userCode == null || "".equals(userCode.trim())) {
			throw new RestIllegalArgumentException(BaseUtils
					.argumentExceptionMessage("userCode"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(
				RestUrls.URL_USER_USERCODECHECK_BPM, userCode));
	}

	/**
	 * 用户查询
	 */
	@Override
	public Object queryUsers(UserQueryParam userQueryParam)
			throws RestException {
		// Unlike queryAgents, the whole parameter object goes through getJsonStringWriter, so
		// which fields are sent depends on that helper, not on code here. userQueryParam is not
		// checked for null here.
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_USER_QUERY_BPM);
		StringWriter sw = this.getJsonStringWriter(userQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				sw);
		return this.getData(rootNode);
	}

	@Override
	public Object queryUsersFromyht(UserQueryParam userQueryParam)
			throws RestException {
		// Same flow as queryUsers; only the target URL constant differs.
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_USER_QUERY_BPM_YHT);
		StringWriter sw = this.getJsonStringWriter(userQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				sw);
		return this.getData(rootNode);
	}

	/**
	 * A null parameter gives error 30002 with no request. Otherwise the parameter object is posted
	 * as is, the response goes through getRestResult, and a RestException becomes code -1.
	 */
	@Override
	public String queryNCUsers(UserQueryParam userQueryParam) {
		if (userQueryParam == null) {
			return getErrorResult(30002, "UserQueryParam must not be null");
		}

		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_NC_USER_QUERY_BPM);
		try {
			Object o = executeHttpPostRequest(url, userQueryParam);
			return getRestResult(o);
		} catch (RestException e) {
			return getErrorResult(-1, e.getMessage());
		}
	}

	/**
	 * A null parameter gives error 30002. Otherwise the endpoint depends on the id. Example: id
	 * "u9" targets the single-user relation URL built from "u9", while an id of "  " or null uses
	 * the batch relation URL. The same object is the body either way.
	 */
	@Override
	public String getUserRelations(UserQueryParam userQueryParam) {
		if (userQueryParam == null) {
			return getErrorResult(30002, "UserQueryParam must not be null");
		}

		String url = null;
		if (StringUtils.isNotBlank(userQueryParam.getId())) {
			url = RestUrls.createRelativeResourceUrl(
					RestUrls.URL_USER_RELATION_QUERY_BPM,
					userQueryParam.getId());
		} else {
			url = RestUrls
					.createRelativeResourceUrl(RestUrls.URL_USER_RELATION_BATCH_QUERY_BPM);
		}
		// There is no try block here, so any error handling for this request is left to
		// execHttpPostRequest, whose String result is returned.
		return execHttpPostRequest(url, userQueryParam);
	}

	/**
	 * Only a null check; the parameter is posted unchanged, with no dept swap and no field checks.
	 */
	@Override
	public String saveUserMsg(UserResourceParam userResourceParam) {
		if (userResourceParam == null) {
			return getErrorResult(30002, "userResourceParam must not be null");
		}
		String url = RestUrls.createRelativeResourceUrl(URL_USER_MSG_SAVE);
		return execHttpPostRequest(url, userResourceParam);
	}

	/**
	 * 保存一个用户。dept和deptCode都不填时，取org和orgCode作为dept对待。
	 * revision==0时新增，code、name、source不能为空，dept和deptCode不能同时为空；否则按id修改。
	 * 
	 * @param userResourceParam
	 *            不可以传空，拒绝执行
	 * @throws RestException
	 */
	@Override
	public Object saveUser(UserResourceParam userResourceParam)
			throws RestException {
		// Order matters. orgReplaceDept runs first, because checkUserResourceParam requires dept
		// or deptCode, and those may only be filled from org and orgCode. getJsonStringWriter also
		// runs after the swap, so the request carries the moved values. The field checks run only
		// on create.
		if (userResourceParam == null) {
			throw new RestIllegalArgumentException(BaseUtils
					.argumentExceptionMessage("userResourceParam"));
		} else {
			// Example: dept null, deptCode "", org "Sales", orgCode "S01" becomes dept "Sales",
			// deptCode "S01", with org and orgCode null, and the create check then passes. The
			// swap changes the caller's object.
			orgReplaceDept(userResourceParam);
			StringWriter sw = this.getJsonStringWriter(userResourceParam);
			JsonNode rootNode = null;
			// getRevision() must be non-null here because intValue() is called on it. Any non-zero
			// revision takes the PUT branch with no field checks.
			if (userResourceParam.getRevision().intValue() == 0) {
				checkUserResourceParam(userResourceParam);
				String url = RestUrls
						.createRelativeResourceUrl(RestUrls.URL_USER_COLLECTION_BPM);
				rootNode = (JsonNode) this.executeHttpPostRequest(url, sw);
			} else {
				String url = RestUrls.createRelativeResourceUrl(
						RestUrls.URL_USER_BPM, userResourceParam.getId());
				rootNode = (JsonNode) this.executeHttpPutRequest(url, sw);
			}

			return rootNode;
		}
	}

	/***
	 * 保存用户，新增时不校验必填字段
	 * 
	 * @param userResourceParam
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object saveManagerUser(UserResourceParam userResourceParam)
			throws RestException {
		// Same flow as saveUser, including the in-place dept swap, except that
		// checkUserResourceParam is never called. A create can therefore be sent with no code,
		// name, source or dept value.
		if (userResourceParam == null) {
			throw new RestIllegalArgumentException(BaseUtils
					.argumentExceptionMessage("userResourceParam"));
		} else {
			orgReplaceDept(userResourceParam);
			StringWriter sw = this.getJsonStringWriter(userResourceParam);
			JsonNode rootNode = null;
			if (userResourceParam.getRevision().intValue() == 0) {
				String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_COLLECTION_BPM);
				rootNode = (JsonNode) this.executeHttpPostRequest(url, sw);
			} else {
				String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_BPM, userResourceParam.getId());
				rootNode = (JsonNode) this.executeHttpPutRequest(url, sw);
			}

			return rootNode;
		}
	}

	/**
	 * Blank ids throw. Otherwise the method returns true once the DELETE call returns, as with the
	 * other single deletes.
	 */
	@Override
	public boolean deleteUser(String userId) throws RestException {
		if (userId == null || "".equals(userId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils
					.argumentExceptionMessage("userId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_USER_BPM, userId);
		executeHttpDeleteRequest(url);
		return true;
	}

	/**
	 * 批量删除用户 请按照UserResourceParam[]数组来传入对象。
	 * 
	 * @param userResourceParams
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object deleteUsers(UserResourceParam[] userResourceParams)
			throws RestException {
		// A null array and a zero-length array both count as empty and throw. If every element is
		// null, the loop leaves an empty list, and the batch is still posted with that empty body.
		final int len = userResourceParams != null ? userResourceParams.length
				: 0;
		if (len == 0) {
			throw new RestIllegalArgumentException(
					"Parameter userResourceParams length cannot be zero");
		}

		final List<UserResourceParam> params = new ArrayList<UserResourceParam>(
				len);

		// Null elements are skipped. Each remaining element gets orgReplaceDept applied in place,
		// so the caller's objects come back modified even for a delete.
		for (UserResourceParam param : userResourceParams) {
			if (param != null) {
				orgReplaceDept(param);
				params.add(param);
			}
		}

		// The filtered list becomes the body of a BpmBatchRequestParam. getJsonStringWriter is
		// applied to that wrapper, not to the bare list.
		final BpmBatchRequestParam<UserResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<UserResourceParam>();
		bpmBatchRequestParam.setReuqestBody(params);
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_USER_BATCH_BPM_DELETE);
		return this.executeHttpPostRequest(url, this.getJsonStringWriter(bpmBatchRequestParam));
	}

	/** TENANT ************************************************************* */
	@Override
	public Object getTenant(String tenantId) throws RestException {
		// Blank tenant ids throw before the GET. The response is returned without getData.
		if (tenantId == null || "".equals(tenantId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("tenatId"));
		}

		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(
				RestUrls.URL_TENANT_BPM, tenantId));
	}

	@Override
	public String getTenantShow(String tenantId) {
		// Uses StringUtils.isBlank and returns error 30002 instead of throwing. The GET goes
		// through execHttpGetRequest, whose String is returned directly.
		if (StringUtils.isBlank(tenantId)) {
			return getErrorResult(30002, "tenantId can not be empty");
		}

		return execHttpGetRequest(RestUrls.createRelativeResourceUrl(
				RestUrls.URL_GET_TENANT_SHOW, tenantId));
	}

	/**
	 * 租户查询
	 */
	@Override
	public Object queryTenants(TenantQueryParam tenantQueryParam)
			throws RestException {
		// Hand-built like queryAgents: null fields are omitted, and most like-patterns are also
		// omitted when empty. codeLike is tested only for null, so codeLike "" is still sent while
		// codeLikeIgnoreCase "" is not.
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_TENANT_QUERY_BPM);
		final ObjectNode requestNode = this.objectMapper.createObjectNode();
		if (tenantQueryParam.getId() != null) {
			requestNode.put("id", tenantQueryParam.getId());
		}
		if (tenantQueryParam.getAdmin() != null) {
			requestNode.put("admin", tenantQueryParam.getAdmin());
		}
		if (tenantQueryParam.getName() != null) {
			requestNode.put("name", tenantQueryParam.getName());
		}
		if ((tenantQueryParam.getNameLike() != null)
				&& (tenantQueryParam.getNameLike().length() > 0)) {
			requestNode.put("nameLike", tenantQueryParam.getNameLike());
		}
		if ((tenantQueryParam.getNameLikeIgnoreCase() != null)
				&& (tenantQueryParam.getNameLikeIgnoreCase().length() > 0)) {
			requestNode.put("nameLikeIgnoreCase",
					tenantQueryParam.getNameLikeIgnoreCase());
		}
		if (tenantQueryParam.getCode() != null) {
			requestNode.put("code", tenantQueryParam.getCode());
		}
		if (tenantQueryParam.getCodeLike() != null) {
			requestNode.put("codeLike", tenantQueryParam.getCodeLike());
		}
		if (tenantQueryParam.getCodeLikeIgnoreCase() != null
				&& tenantQueryParam.getCodeLikeIgnoreCase().length() > 0) {
			requestNode.put("codeLikeIgnoreCase",
					tenantQueryParam.getCodeLikeIgnoreCase());
		}
		if (tenantQueryParam.getAddress() != null) {
			requestNode.put("address", tenantQueryParam.getAddress());
		}
		if (tenantQueryParam.getAddressLike() != null
				&& tenantQueryParam.getAddressLike().length() > 0) {
			requestNode.put("addressLike", tenantQueryParam.getAddressLike());
		}
		if (tenantQueryParam.getCurl() != null) {
			requestNode.put("curl", tenantQueryParam.getCurl());
		}
		// The value of getCurlLike is written under the key cUrlLike, while the exact match above
		// uses curl. The backend sees these two different spellings.
		if (tenantQueryParam.getCurlLike() != null
				&& tenantQueryParam.getCurlLike().length() > 0) {
			requestNode.put("cUrlLike", tenantQueryParam.getCurlLike());
		}
		if (tenantQueryParam.getCreateAfter() != null) {
			requestNode.put("createAfter",
					this.getISODateString(tenantQueryParam.getCreateAfter()));
		}
		if (tenantQueryParam.getCreateBefore() != null) {
			requestNode.put("createBefore",
					this.getISODateString(tenantQueryParam.getCreateBefore()));
		}
		if (tenantQueryParam.getModifyAfter() != null) {
			requestNode.put("modifyAfter",
					this.getISODateString(tenantQueryParam.getModifyAfter()));
		}
		if (tenantQueryParam.getModifyBefore() != null) {
			requestNode.put("modifyBefore",
					this.getISODateString(tenantQueryParam.getModifyBefore()));
		}
		// enable and type are sent whenever they are non-null, with no empty-string test on type.
		if (tenantQueryParam.getEnable() != null) {
			requestNode.put("enable", tenantQueryParam.getEnable());
		}
		if (tenantQueryParam.getType() != null) {
			requestNode.put("type", tenantQueryParam.getType());
		}
		// Paging and sort go into the same node before the POST, and getData processes the
		// response.
		BaseUtils.bindPagetSort(requestNode, tenantQueryParam);

		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				requestNode);
		return this.getData(rootNode);

	}

	@Override
	public Object saveTenant(TenantResourceParam tenantResourceParam)
			throws RestException {
		// Name and code are required for both create and update. After that, every non-null field
		// is copied one by one into a Jackson node.
		String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_TENANT_COLLECTION_BPM);
		// Both required checks come before the node is built, so an invalid tenant never reaches
		// the HTTP layer.
		if (tenantResourceParam.getName() == null
				|| "".equals(tenantResourceParam.getName().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("name"));
		}
		if (tenantResourceParam.getCode() == null
				|| "".equals(tenantResourceParam.getCode().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("code"));
		}
		final ObjectNode requestNode = this.objectMapper.createObjectNode();

		if (tenantResourceParam.getId() != null) {
			requestNode.put("id", tenantResourceParam.getId());
		}
		if (tenantResourceParam.getRevision() != null) {
			requestNode.put("revision", tenantResourceParam.getRevision());
		}
		// Already known non-blank from the checks above, so code and name are always present in
		// the body.
		if (tenantResourceParam.getCode() != null) {
			requestNode.put("code", tenantResourceParam.getCode());
		}
		if (tenantResourceParam.getName() != null) {
			requestNode.put("name", tenantResourceParam.getName());
		}
		if (tenantResourceParam.getParent() != null) {
			requestNode.put("parent", tenantResourceParam.getParent());
		}
		if (tenantResourceParam.getParentCode() != null) {
			requestNode.put("parentCode", tenantResourceParam.getParentCode());
		}
		if (tenantResourceParam.getCreateTime() != null) {
			requestNode.put("createTime",
					this.getISODateString(tenantResourceParam.getCreateTime()));
		}
		if (tenantResourceParam.getModifyTime() != null) {
			requestNode.put("modifyTime",
					this.getISODateString(tenantResourceParam.getModifyTime()));
		}
		if (tenantResourceParam.getEnable() != null) {
			requestNode.put("enable", tenantResourceParam.getEnable());
		}

		if (tenantResourceParam.getAdmin() != null) {
			requestNode.put("admin", tenantResourceParam.getAdmin());
		}
		if (tenantResourceParam.getAddress() != null) {
			requestNode.put("address", tenantResourceParam.getAddress());
		}
		if (tenantResourceParam.getCurl() != null) {
			requestNode.put("curl", tenantResourceParam.getCurl());
		}
		if (tenantResourceParam.getCreateOther() != null) {
			requestNode.put("createOther", tenantResourceParam.getCreateOther());
		}
		if (tenantResourceParam.getTenantContent() != null) {
			requestNode.put("tenantContent",
					tenantResourceParam.getTenantContent());
		}
		if (tenantResourceParam.getSource() != null) {
			requestNode.put("source", tenantResourceParam.getSource());
		}
		if (tenantResourceParam.getType() != null) {
			requestNode.put("type", tenantResourceParam.getType());
		}

		JsonNode rootNode = null;
		// getRevision() must be non-null for intValue(). Revision 0 posts to the tenant collection
		// URL; any other value PUTs to the tenant URL built from getId().
		if (tenantResourceParam.getRevision().intValue() == 0) {
			rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		} else {
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANT_BPM,
					tenantResourceParam.getId());
			rootNode = (JsonNode) this.executeHttpPutRequest(url, requestNode);
		}
		return rootNode;
	}

	/**
	 * Same blank check as getTenant. The result is true whenever no exception is thrown.
	 */
	@Override
	public boolean deleteTenant(String tenantId) throws RestException {
		if (tenantId == null || "".equals(tenantId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("tenatId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_TENANT_BPM, tenantId);
		executeHttpDeleteRequest(url);
		return true;
	}


	/** TenantLink *********************************************************** */
	@Override
	public Object queryTenantLinks(TenantLinkQueryParam tenantLinkQueryParam) throws RestException {
		// The whole query object is passed through getJsonStringWriter and the POST response is
		// handed to getData.
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANTLINK_QUERY_BPM);
		final StringWriter sw = this.getJsonStringWriter(tenantLinkQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url, sw);
		return this.getData(rootNode);
	}

	@Override
	public Object saveTenantLink(TenantLinkResourceParam param) throws RestException {
		// targetId, tenantId and type are required on both create and update. They are checked in
		// that order, and the first blank one throws.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANTLINK_COLLECTION_BPM);
		if (StringUtils.isBlank(param.getTargetId())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("targetId"));
		}
		if (StringUtils.isBlank(param.getTenantId())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("tenantId"));
		}
		if (StringUtils.isBlank(param.getType())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("type"));
		}

		// The body comes from fastjson's JSONObject.toJSON over the whole parameter rather than
		// from Jackson. Field names therefore follow fastjson's bean mapping.
		final Object requestNode = JSONObject.toJSON(param);
		JsonNode rootNode = null;
		// Revision 0 posts to the link collection URL. Any other revision PUTs to the link URL
		// built from getId().
		if (param.getRevision() == 0) {
			rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		}else {
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANTLINK_BPM, param.getId());
			rootNode = (JsonNode) this.executeHttpPutRequest(url, requestNode);
		}

		return rootNode;
	}

	@Override
	public boolean deleteTenantLink(String id) throws RestException {
		// The test is inverted compared with the other deletes: the request is made in the if
		// branch and a blank id throws in the else. The outcome is the same.
		if (StringUtils.isNotBlank(id)) {
			final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TENANTLINK_BPM, id);
			this.executeHttpDeleteRequest(url);
			return true;
		} else {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("id"));
		}
	}

	/** USERGROUP ************************************************************* */
	@Override
	public Object getUserGroup(String userGroupId) throws RestException {
		// Blank ids throw before the GET, and the response is returned without getData.
		if (userGroupId == null || "".equals(userGroupId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(
				RestUrls.URL_USERGROUP_BPM, userGroupId));
	}

	@Override
	public Object queryUserGroups(UserGroupQueryParam userGroupQueryParam)
			throws RestException {
		// Parameter serialized by getJsonStringWriter, posted, and the response passed to getData.
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_USERGROUP_QUERY_BPM);
		StringWriter sw = this.getJsonStringWriter(userGroupQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				sw);
		return this.getData(rootNode);
	}

	/**
	 * 保存一个用户组。 revision==0时新增，code和name不能为空；否则按id修改。
	 * 
	 * @param userGroupResourceParam
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object saveUserGroup(UserGroupResourceParam userGroupResourceParam)
			throws RestException {
		// getJsonStringWriter runs before the revision test, so serialization happens even when a
		// create then fails its checks.
		String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_USERGROUP_COLLECTION_BPM);
		StringWriter sw = this.getJsonStringWriter(userGroupResourceParam);
		JsonNode rootNode = null;
		// Only creates require code and name. An update goes to the item URL built from getId()
		// with no field checks.
		if (userGroupResourceParam.getRevision() == 0) {
			if (userGroupResourceParam.getCode() == null
					|| "".equals(userGroupResourceParam.getCode().trim())) {
				throw new RestIllegalArgumentException(
						BaseUtils.argumentExceptionMessage("code"));
			}
			if (userGroupResourceParam.getName() == null
					|| "".equals(userGroupResourceParam.getName().trim())) {
				throw new RestIllegalArgumentException(
						BaseUtils.argumentExceptionMessage("name"));
			}
			rootNode = (JsonNode) this.executeHttpPostRequest(url, sw);
		} else {
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERGROUP_BPM,
					userGroupResourceParam.getId());
			rootNode = (JsonNode) this.executeHttpPutRequest(url, sw);
		}
		return rootNode;
	}

	@Override
	public boolean deleteUserGroup(String userGroupId) throws RestException {
		if (userGroupId == null || "".equals(userGroupId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userGroupId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_USERGROUP_BPM, userGroupId);
		executeHttpDeleteRequest(url);
		return true;
	}

	/** ORG ************************************************************* */
	@Override
	public Object getOrg(String orgId) throws RestException {
		if (orgId == null || "".equals(orgId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("orgId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(
				RestUrls.URL_ORG_BPM, orgId));
	}

	@Override
	public Object queryOrgs(OrgQueryParam orgQueryParam) throws RestException {
		// Same pattern as the other serialized queries: whole parameter as body, response through
		// getData.
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_ORG_QUERY_BPM);
		StringWriter sw = this.getJsonStringWriter(orgQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				sw);
		return this.getData(rootNode);
	}

	@Override
	public Object queryAllOrgAndUser(OrgQueryParam orgQueryParam) throws RestException {
		// Takes the same OrgQueryParam as queryOrgs but posts it to the combined org-and-user URL.
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ALL_ORG_USER_QUERY_BPM);
		StringWriter sw = this.getJsonStringWriter(orgQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url, sw);
		return this.getData(rootNode);
	}

	/**
	 * 保存一个部门。 revision==0时新增，code和name不能为空；否则按id修改。
	 * 
	 * @param orgResourceParam
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object saveOrg(OrgResourceParam orgResourceParam)
			throws RestException {
		// Mirrors saveUserGroup: serialization comes first, code and name are checked only for
		// revision 0, and updates PUT to the org URL built from getId().
		String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_ORG_COLLECTION_BPM);
		StringWriter sw = this.getJsonStringWriter(orgResourceParam);
		JsonNode rootNode = null;
		if (orgResourceParam.getRevision() == 0) {
			if (orgResourceParam.getCode() == null
					|| "".equals(orgResourceParam.getCode().trim())) {
				throw new RestIllegalArgumentException(
						BaseUtils.argumentExceptionMessage("code"));
			}
			if (orgResourceParam.getName() == null
					|| "".equals(orgResourceParam.getName().trim())) {
				throw new RestIllegalArgumentException(
						BaseUtils.argumentExceptionMessage("name"));
			}

			rootNode = (JsonNode) this.executeHttpPostRequest(url, sw);
		} else {
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ORG_BPM,
					orgResourceParam.getId());
			rootNode = (JsonNode) this.executeHttpPutRequest(url, sw);
		}
		return rootNode;
	}

	/**
	 * String-returning update. It checks the parameter first and then the id, each failure giving
	 * error 30002. A RestException from the PUT is caught and returned as code -1 with its
	 * message.
	 */
	@Override
	public String updateOrg(String id, OrgResourceParam orgResourceParam) {
		if (orgResourceParam == null) {
			return getErrorResult(30002, "Param must not be null");
		}

		if (StringUtils.isBlank(id)) {
			return getErrorResult(30002, "Id must not be null");
		}

		// The id is trimmed here, so " o1 " and "o1" address the same URL, unlike the throwing
		// deletes, which keep surrounding spaces.
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ORG_BPM, id.trim());
		// The body is a fastjson JSON string of the whole object rather than a Jackson node or a
		// getJsonStringWriter result.
		final String jsonStr = JSONObject.toJSONString(orgResourceParam);
		try {
			Object o = executeHttpPutRequest(url, jsonStr);
			return getRestResult(o);
		} catch (RestException e) {
			return getErrorResult(-1, e.getMessage());
		}
	}

	@Override
	public boolean deleteOrg(String orgId) throws RestException {
		// Blank ids throw. Otherwise the method returns true after the DELETE.
		if (orgId == null || "".equals(orgId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("orgId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_ORG_BPM, orgId);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public Object deleteOrgs(OrgResourceParam[] orgResourceParams)
			throws RestException {
		// Null and zero-length arrays throw. Any non-empty array goes through to the wrap below.
		final int len = orgResourceParams != null ? orgResourceParams.length
				: 0;
		if (len == 0) {
			throw new RestIllegalArgumentException(
					"Parameter orgResourceParams length cannot be zero");
		}

		final BpmBatchRequestParam<OrgResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<OrgResourceParam>();
		// Arrays.asList wraps the array without copying or filtering, so null elements are sent
		// inside the batch body. Unlike deleteUsers, no dept swap is applied.
		bpmBatchRequestParam.setReuqestBody(Arrays.asList(orgResourceParams));

		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_ORG_BATCH_BPM_DELETE);
		return this.executeHttpPostRequest(url, this.getJsonStringWriter(bpmBatchRequestParam));
	}

	/**
	 * Each non-null element gets orgReplaceDept and then checkUserResourceParam before being
	 * queued. The first element that fails throws and nothing is sent, but earlier elements have
	 * already been swapped in place. Example: with [u1 valid, u2 missing code], u1's dept fields
	 * are already changed when u2 throws.
	 */
	@Override
	public Object saveUsers(UserResourceParam[] userResourceParams)throws RestException {
		final int len = userResourceParams != null ? userResourceParams.length : 0;
		if (len == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userResourceParams"));
		}
		final List<UserResourceParam> params = new ArrayList<UserResourceParam>(len);

		// Nulls are skipped rather than rejected, so [null, u1] sends a batch holding only u1.
		for (UserResourceParam param : userResourceParams) {
			if (param != null) {
				orgReplaceDept(param);
				checkUserResourceParam(param);
				params.add(param);
			}
		}

		final BpmBatchRequestParam<UserResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<UserResourceParam>();
		bpmBatchRequestParam.setReuqestBody(params);
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_BATCH_BPM);
		return this.executeHttpPostRequest(url,
				this.getJsonStringWriter(bpmBatchRequestParam));
	}
	
	/**
	 * 供云表单批量保存人员，不做dept替换和字段校验
	 * @param userResourceParams
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object saveUsers_iform(UserResourceParam[] userResourceParams)throws RestException {
		// Only null filtering happens here. The batch is posted to the iform batch URL without
		// setIncrement.
		final int len = userResourceParams != null ? userResourceParams.length : 0;
		if (len == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userResourceParams"));
		}
		final List<UserResourceParam> params = new ArrayList<UserResourceParam>(len);

		for (UserResourceParam param : userResourceParams) {
			if (param != null) {
				params.add(param);
			}
		}

		final BpmBatchRequestParam<UserResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<UserResourceParam>();
		bpmBatchRequestParam.setReuqestBody(params);
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_BATCH_BPM_IFORM);
		return this.executeHttpPostRequest(url, this.getJsonStringWriter(bpmBatchRequestParam));
	}

	@Override
	public Object incrementUsers_iform(UserResourceParam[] userResourceParams)throws RestException {
		// Same preparation as saveUsers_iform, with no dept swap and no field checks, only null
		// filtering.
		final int len = userResourceParams != null ? userResourceParams.length : 0;
		if (len == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userResourceParams"));
		}
		final List<UserResourceParam> params = new ArrayList<UserResourceParam>(len);

		for (UserResourceParam param : userResourceParams) {
			if (param != null) {
				params.add(param);
			}
		}

		final BpmBatchRequestParam<UserResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<UserResourceParam>();
		bpmBatchRequestParam.setReuqestBody(params);
		// increment is set to TRUE on the same iform URL, so this flag alone tells the backend
		// this request apart from saveUsers_iform.
		bpmBatchRequestParam.setIncrement(Boolean.TRUE);
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_BATCH_BPM_IFORM);
		return this.executeHttpPostRequest(url, this.getJsonStringWriter(bpmBatchRequestParam));
	}
	
	@Override
	public Object incrementUsers(UserResourceParam[] userResourceParams)throws RestException {
		// Same per-element preparation as saveUsers, including the in-place dept swap and the
		// create checks, which throw on the first invalid element.
		final int len = userResourceParams != null ? userResourceParams.length : 0;
		if (len == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userResourceParams"));
		}
		final List<UserResourceParam> params = new ArrayList<UserResourceParam>(len);

		for (UserResourceParam param : userResourceParams) {
			if (param != null) {
				orgReplaceDept(param);
				checkUserResourceParam(param);
				params.add(param);
			}
		}

		final BpmBatchRequestParam<UserResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<UserResourceParam>();
		bpmBatchRequestParam.setReuqestBody(params);
		// The increment flag is the only difference from saveUsers; both use the same batch URL.
		bpmBatchRequestParam.setIncrement(Boolean.TRUE);
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_BATCH_BPM);
		return this.executeHttpPostRequest(url, this.getJsonStringWriter(bpmBatchRequestParam));
	}
	
	/**
	 * Validates only creates. For revision 0, code, name and source must be non-blank, and at
	 * least one of dept and deptCode must be too; any other revision passes with no checks. A null
	 * parameter is ignored, so callers that must reject null check it first.
	 */
	protected void checkUserResourceParam(UserResourceParam userResourceParam) {
		if (userResourceParam == null) return;
		
		// The checks run in order and the first failure throws. Example: code "u1", name "A",
		// deptCode "D1", source blank passes the dept rule and throws on source.
		if (userResourceParam.getRevision() == 0) {
			if (userResourceParam.getCode() == null	|| "".equals(userResourceParam.getCode().trim())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("code"));
			}
			if (userResourceParam.getName() == null	|| "".equals(userResourceParam.getName().trim())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
			}
			// Fails only when both dept values are blank, so deptCode "D1" with dept null passes.
			// Callers run orgReplaceDept before this, so org values already count.
			if ((userResourceParam.getDept() == null || "".equals(userResourceParam.getDept().trim()))
					&& (userResourceParam.getDeptCode() == null || "".equals(userResourceParam.getDeptCode().trim()))){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("dept、deptCode不能同时为空！"));
			}
			// Source is checked last, so it is reported only when code, name and the dept rule all
			// pass.
			if(userResourceParam.getSource() == null || "".equals(userResourceParam.getSource().trim())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("source来源字段必须设置！"));
			}
		}
		
	}
	
	/**
	 * dept和deptCode都为空时，以org和orgCode作为dept和deptCode，并清空org和orgCode。
	 * @param param
	 */
	protected void orgReplaceDept(UserResourceParam param){
		// A null parameter returns at once, which lets the batch loops call this without a
		// separate guard.
		if(param == null) return;
		
		// The swap happens only when both dept fields are blank. If either has text, org and
		// orgCode stay as they are.
		if(StringUtils.isBlank(param.getDept()) && StringUtils.isBlank(param.getDeptCode())){
			param.setDept(param.getOrg());
			param.setDeptCode(param.getOrgCode());
			// The org values are moved, not copied: clearing them means a second call finds dept
			// or deptCode already filled and does nothing. The one exception is when org and
			// orgCode were both blank to begin with.
			param.setOrg(null);
			param.setOrgCode(null);
		}
	}
	
	/**
	 * 批量插入用户
	 */
	@Override
	public Object insertUsers(UserResourceParam[] userResourceParams)
			throws RestException {
		// Like deleteUsers, this drops nulls and swaps dept in place, but runs no field checks. It
		// posts to the batch insert URL, and an all-null array still sends an empty list.
		final int len = userResourceParams != null ? userResourceParams.length
				: 0;
		if (len == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userResourceParams"));
		}
		final List<UserResourceParam> params = new ArrayList<UserResourceParam>(
				len);

		// Nulls are skipped. orgReplaceDept runs on the caller's objects, so they keep the swapped
		// values after the call.
		for (UserResourceParam param : userResourceParams) {
			if (param != null) {
				orgReplaceDept(param);
				params.add(param);
			}
		}

		final BpmBatchRequestParam<UserResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<UserResourceParam>();
		bpmBatchRequestParam.setReuqestBody(params);
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_USER_BATCH_BPM_INSERT);
		return this.executeHttpPostRequest(url, this.getJsonStringWriter(bpmBatchRequestParam));
	}
	
	/** UserLink *********************************************************** */
	@Override
	public Object getUserLink(String userLinkId) throws RestException {
		// Blank ids throw. The GET response is returned without getData.
		if (userLinkId == null || "".equals(userLinkId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userLinkId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(
				RestUrls.URL_USERLINK_BPM, userLinkId));
	}

	@Override
	public Object queryUserLinks(UserLinkQueryParam userLinkQueryParam)
			throws RestException {
		// Whole parameter serialized and posted; the response is passed through getData.
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_USERLINK_QUERY_BPM);
		StringWriter sw = this.getJsonStringWriter(userLinkQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				sw);
		return this.getData(rootNode);
	}

	/**
	 * 保存一个用户组和用户的关联。 revision==0时新增，type、userId/userCode、targetId/targetCode不能为空；
	 * 否则按id修改。
	 * 
	 * @param userLinkResourceParam
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object saveUserLink(UserLinkResourceParam userLinkResourceParam)
			throws RestException {
		// url stays null until a branch sets it, because create and update use different URLs.
		// getJsonStringWriter runs before any check.
		String url = null;
		StringWriter sw = this.getJsonStringWriter(userLinkResourceParam);
		JsonNode rootNode = null;
		if (userLinkResourceParam.getRevision() == 0) {

			// On create, each pair needs at least one non-blank member. Example: targetCode "G1"
			// with targetId null passes, but both blank throws naming the pair.
			if(StringUtils.isBlank(userLinkResourceParam.getTargetId()) && StringUtils.isBlank(userLinkResourceParam.getTargetCode())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("targetId 或 targetCode"));
			}

			if(StringUtils.isBlank(userLinkResourceParam.getUserId()) && StringUtils.isBlank(userLinkResourceParam.getUserCode())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId 或 userCode"));
			}
			
			if(StringUtils.isBlank(userLinkResourceParam.getType())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("type"));
			}

			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERLINK_COLLECTION_BPM);
			rootNode = (JsonNode) this.executeHttpPostRequest(url, sw);
		} else {
			// Updates skip all three create checks and PUT to the link URL built from getId().
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERLINK_BPM, userLinkResourceParam.getId());
			rootNode = (JsonNode) this.executeHttpPutRequest(url, sw);
		}
		return rootNode;
	}

	@Override
	public boolean deleteUserLink(String userLinkId) throws RestException {
		// Blank ids throw. Otherwise the method returns true after the DELETE.
		if (userLinkId == null || "".equals(userLinkId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userLinkId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_USERLINK_BPM, userLinkId);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public Object saveUserLinks(UserLinkResourceParam[] userLinkResourceParams)
			throws RestException {
		// Only emptiness is checked. The array is passed through Arrays.asList as is, with no
		// per-element checks and no null filtering.
		if (userLinkResourceParams == null || userLinkResourceParams.length == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userLinkResourceParams"));
		}

		final BpmBatchRequestParam<UserLinkResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<UserLinkResourceParam>();
		bpmBatchRequestParam.setReuqestBody(Arrays.asList(userLinkResourceParams));

		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERLINK_BATCH_BPM);
		return this.executeHttpPostRequest(url,	this.getJsonStringWriter(bpmBatchRequestParam));
	}

	@Override
	public Object incrementUserLinks(UserLinkResourceParam[] userLinkResourceParams)
			throws RestException {
		if (userLinkResourceParams == null || userLinkResourceParams.length == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userLinkResourceParams"));
		}

		final BpmBatchRequestParam<UserLinkResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<UserLinkResourceParam>();
		bpmBatchRequestParam.setReuqestBody(Arrays.asList(userLinkResourceParams));
		// The only difference from saveUserLinks is setIncrement(true); both post to the same
		// batch URL.
		bpmBatchRequestParam.setIncrement(true);

		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERLINK_BATCH_BPM);
		return this.executeHttpPostRequest(url,	this.getJsonStringWriter(bpmBatchRequestParam));
	}
	
	@Override
	public Object saveUserGroups(UserGroupResourceParam[] userGroupResourceParams)
			throws RestException {
		// Emptiness is the only check. Elements, nulls included, go into the batch unchanged.
		if (userGroupResourceParams == null || userGroupResourceParams.length == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userGroupResourceParams"));
		}

		final BpmBatchRequestParam<UserGroupResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<UserGroupResourceParam>();
		bpmBatchRequestParam.setReuqestBody(Arrays.asList(userGroupResourceParams));

		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USERGROUP_BATCH_BPM);
		return this.executeHttpPostRequest(url,	this.getJsonStringWriter(bpmBatchRequestParam));
	}

	@Override
	public Object saveOrgs(OrgResourceParam[] orgResourceParams)
			throws RestException {
		// Same as saveUserGroups but for orgs, posting to the org batch save URL with no increment
		// flag.
		if (orgResourceParams == null || orgResourceParams.length == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("orgResourceParams"));
		}

		final BpmBatchRequestParam<OrgResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<OrgResourceParam>();
		bpmBatchRequestParam.setReuqestBody(Arrays.asList(orgResourceParams));

		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ORG_BATCH_BPM_SAVE);
		return this.executeHttpPostRequest(url,	this.getJsonStringWriter(bpmBatchRequestParam));
	}


	/**
	 * Validates the whole batch before sending. Nulls are skipped, every other element needs a
	 * non-blank code and name, and codes must be unique. The first problem returns error 30002 at
	 * once and nothing is sent.
	 */
	@Override
	public String incrementOrgs(OrgResourceParam[] orgResourceParams) {
		final int len = orgResourceParams != null ? orgResourceParams.length : 0;
		if (len == 0) {
			return getErrorResult(30002, "OrgResourceParams must not be null");
		}

		final List<OrgResourceParam> list = new ArrayList<OrgResourceParam>(len);
		final Set<String> codes = new HashSet<String>(len);

		for (OrgResourceParam p : orgResourceParams) {
			if (p != null) {
				if (StringUtils.isBlank(p.getCode()) || StringUtils.isBlank(p.getName())) {
					return getErrorResult(30002,
							"Org code and name must not be null, code(" + p.getCode() + "), name(" + p.getName() + ")");
				}

				// HashSet.add returns false for a code already seen. Example: codes A, B, A
				// returns the duplicate error naming A. The match is exact, so "A" and "a" count
				// as different codes.
				if (!codes.add(p.getCode())) {
					return getErrorResult(30002, "Org code must not be repeat, code(" + p.getCode() + ")");
				}

				list.add(p);
			}
		}

		// Reached with an empty list only when every element was null. This case is reported with
		// the same message as an empty array.
		if (list.size() == 0) {
			return getErrorResult(30002, "OrgResourceParams must not be null");
		}

		final BpmBatchRequestParam<OrgResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<OrgResourceParam>();
		bpmBatchRequestParam.setReuqestBody(list);
		bpmBatchRequestParam.setIncrement(true);

		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ORG_BATCH_BPM_SAVE);
		// Serialized with fastjson and posted as a string. A RestException is caught and returned
		// as code -1 with its message.
		final String jsonStr = JSONObject.toJSONString(bpmBatchRequestParam);
		try {
			Object o = executeHttpPostRequest(url, jsonStr);
			return getRestResult(o);
		} catch (RestException e) {
			return getErrorResult(-1, e.getMessage());
		}
	}

	@Override
	public Object insertOrgs(OrgResourceParam[] orgResourceParams)
			throws RestException {
		// Emptiness is the only check. The array goes through Arrays.asList unfiltered to the
		// batch insert URL.
		if (orgResourceParams == null || orgResourceParams.length == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("orgResourceParams"));
		}

		final BpmBatchRequestParam<OrgResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<OrgResourceParam>();
		bpmBatchRequestParam.setReuqestBody(Arrays.asList(orgResourceParams));

		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ORG_BATCH_BPM_INSERT);
		return this.executeHttpPostRequest(url,	this.getJsonStringWriter(bpmBatchRequestParam));
	}

	/** Post ************************************************************* */
	@Override
	public Object getPost(String postId) throws RestException {
		// Blank ids throw. The GET response is returned without getData.
		if (postId == null || "".equals(postId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("postId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_POST_BPM, postId));
	}

	@Override
	public Object queryPosts(PostQueryParam postQueryParam) throws RestException {
		// Whole PostQueryParam serialized, posted, and the response passed through getData.
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_POST_QUERY_BPM);
		StringWriter sw = this.getJsonStringWriter(postQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url, sw);
		return this.getData(rootNode);
	}

	@Override
	public Object queryDutys(PostQueryParam postQueryParam) throws RestException {
		// Uses the same PostQueryParam type as queryPosts but posts it to the duty URL.
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_POST_DUTY_BPM);
		StringWriter sw = this.getJsonStringWriter(postQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url, sw);
		return this.getData(rootNode);
	}

	/**
	 * 新增一个岗位。 仅当revision==0时执行，code和name不能为空；否则返回null。
	 * 
	 * @param postResouceParam
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object insertPost(PostResourceParam postResouceParam)
			throws RestException {
		// getJsonStringWriter runs before the revision test, so it is evaluated even on the path
		// that returns null without a request.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_POST_COLLECTION_BPM);
		StringWriter sw = this.getJsonStringWriter(postResouceParam);
		JsonNode rootNode = null;
		// Code and name are checked only inside this branch, so a non-zero revision is not checked
		// at all.
		if (postResouceParam.getRevision()==0) {
			if (postResouceParam.getCode() == null
					|| "".equals(postResouceParam.getCode().trim())) {
				throw new RestIllegalArgumentException(
						BaseUtils.argumentExceptionMessage("code"));
			}
			if (postResouceParam.getName() == null
					|| "".equals(postResouceParam.getName().trim())) {
				throw new RestIllegalArgumentException(
						BaseUtils.argumentExceptionMessage("name"));
			}
			rootNode = (JsonNode) this.executeHttpPostRequest(url, sw);
		}
		return rootNode;

	}

	/**
	 * 按id修改一个岗位。 code和name不能为空，revision必须大于0。
	 * 
	 * @param postResouceParam
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object updatePost(PostResourceParam postResouceParam)
			throws RestException {
		// Checks run in the order code, name, revision. A parameter failing several of them
		// reports only code.
		StringWriter sw = this.getJsonStringWriter(postResouceParam);
		JsonNode rootNode = null;
		if (postResouceParam.getCode() == null
				|| "".equals(postResouceParam.getCode().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("code"));
		}
		if (postResouceParam.getName() == null
				|| "".equals(postResouceParam.getName().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("name"));
		}
		// Revision must be at least 1, the opposite of the create rule. Revision 0 or any negative
		// value throws with the name revision.
		if (postResouceParam.getRevision() <= 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("revision"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_POST_BPM, postResouceParam.getId());
		rootNode = (JsonNode) this.executeHttpPutRequest(url, sw);
		return rootNode;
	}

	@Override
	public boolean deletePost(String postId) throws RestException {
		if (postId == null || "".equals(postId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("postId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_POST_BPM, postId);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public Object savePosts(PostResourceParam[] postResourceParams)
			throws RestException {
		// Only emptiness is checked. The array is sent through Arrays.asList with no per-post
		// checks.
		if (postResourceParams == null || postResourceParams.length == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("postResourceParams"));
		}

		final BpmBatchRequestParam<PostResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<PostResourceParam>();
		bpmBatchRequestParam.setReuqestBody(Arrays.asList(postResourceParams));

		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_POST_BATCH_BPM_SAVE);
		return this.executeHttpPostRequest(url, this.getJsonStringWriter(bpmBatchRequestParam));
	}

	/**
	 * Same validation as incrementOrgs, with post-specific messages: nulls skipped, blank code or
	 * name rejected, duplicate codes rejected. All of it happens before any request.
	 */
	@Override
	public String incrementPosts(PostResourceParam[] postResourceParams) {
		final int len = postResourceParams != null ? postResourceParams.length : 0;
		if (len == 0) {
			return getErrorResult(30002, "PostResourceParams can not be empty");
		}

		final List<PostResourceParam> list = new ArrayList<PostResourceParam>(len);
		final Set<String> codes = new HashSet<String>(len);

		for (PostResourceParam p : postResourceParams) {
			if (p != null) {
				if (StringUtils.isBlank(p.getCode()) || StringUtils.isBlank(p.getName())) {
					return getErrorResult(30002,
							"Post code and name can not be empty, code("	+ p.getCode() + "), name(" + p.getName() + ")");
				}

				if (!codes.add(p.getCode())) {
					return getErrorResult(30002, "Post code can not be repeat, code(" + p.getCode() + ")");
				}

				list.add(p);
			}
		}

		if (list.size() == 0) {
			return getErrorResult(30002, "PostResourceParams can not be empty");
		}

		final BpmBatchRequestParam<PostResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<PostResourceParam>();
		bpmBatchRequestParam.setReuqestBody(list);
		bpmBatchRequestParam.setIncrement(true);

		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_POST_BATCH_BPM_SAVE);
		// Unlike incrementOrgs, the batch object goes straight to execHttpPostRequest with no
		// fastjson string and no try block. Its String result is returned.
		return execHttpPostRequest(url, bpmBatchRequestParam);
	}

	/**
	 * 新增一个基础数据。 code和name不能为空。
	 * 
	 * @param basicDataResouceParam
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object insertBasicData(BasicDataResourceParam basicDataResouceParam)
			throws RestException {
		// Requires code and name. There is no revision branch, so every call creates through a
		// POST to the collection URL.
		String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_BASICDATA_COLLECTION_BPM);
		StringWriter sw = this.getJsonStringWriter(basicDataResouceParam);
		JsonNode rootNode = null;
		if (basicDataResouceParam.getCode() == null
				|| "".equals(basicDataResouceParam.getCode().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("code"));
		}
				
		if (basicDataResouceParam.getName() == null
				|| "".equals(basicDataResouceParam.getName().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("name"));
		}
		rootNode = (JsonNode) this.executeHttpPostRequest(url, sw);
		return rootNode;
	}

	/**
	 * 按id更新一个基础数据。 id不能为空。
	 * 
	 * @param basicDataResouceParam
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object updateBasicData(BasicDataResourceParam basicDataResouceParam)
			throws RestException {
		// url first holds the collection URL and is then replaced by the update URL built from the
		// id. Only the update URL is ever used.
		String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_BASICDATA_COLLECTION_BPM);
		StringWriter sw = this.getJsonStringWriter(basicDataResouceParam);
		JsonNode rootNode = null;
		if (basicDataResouceParam.getId() == null
				|| "".equals(basicDataResouceParam.getId().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("id"));
		}
		
		// A blank id has already thrown before this point, so the PUT always targets a non-blank
		// id.
		url = RestUrls.createRelativeResourceUrl(RestUrls.URL_UPDATE_BASICDATA_BPM,
				basicDataResouceParam.getId());		
		rootNode = (JsonNode) this.executeHttpPutRequest(url, sw);
		return rootNode;
	}

	@Override
	public boolean deleteBasicData(String basicDataCode, String tenantId)
			throws RestException {
		// Only the code is checked. tenantId is passed to createRelativeResourceUrl as a second
		// value whether or not it is null or blank.
		if (basicDataCode == null || "".equals(basicDataCode.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("basicDataCode"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_BASICDATA_BPM, basicDataCode, tenantId);
		executeHttpDeleteRequest(url);
		return true;
	}

	/** ACCESS **************************************************************** */
	@Override
	public Object getProcessAcess(String acessId) throws RestException {
		// Blank ids throw. The GET response is returned without getData.
		if (acessId == null || "".equals(acessId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("acessId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(
				RestUrls.URL_ACCESS_BPM, acessId));
	}

	/**
	 * 新增一条流程访问权限
	 * 
	 * @param acessResourceParam
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object insertAcess(AcessResourceParam acessResourceParam)
			throws RestException {
		// No argument checks. getId() is passed into the collection URL even for a create, so
		// acessResourceParam must not be null.
		String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_ACCESS_COLLECTION_BPM, acessResourceParam.getId());
		JsonNode rootNode = null;

		StringWriter sw = this.getJsonStringWriter(acessResourceParam);
		rootNode = (JsonNode) this.executeHttpPostRequest(url, sw);
		return rootNode;
	}

	@Override
	public boolean deleteAcess(String acessId) throws RestException {
		if (acessId == null || "".equals(acessId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("acessId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_ACCESS_BPM, acessId);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public Object queryProcessesAcess(AcessQueryParam acessQueryParam)
			throws RestException {

		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_ACESS_QUERY_BPM);
		StringWriter sw = this.getJsonStringWriter(acessQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				sw);
		return this.getData(rootNode);
	}

	/**
	 * 按id修改一条流程访问权限
	 * 
	 * @param acessResourceParam
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object updateAcess(AcessResourceParam acessResourceParam)
			throws RestException {
		// PUTs to the item URL built from getId(), with no check on the id or the revision.
		StringWriter sw = this.getJsonStringWriter(acessResourceParam);
		JsonNode rootNode = null;
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ACCESS_BPM,
				acessResourceParam.getId());

		rootNode = (JsonNode) this.executeHttpPutRequest(url, sw);
		return rootNode;
	}

	@Override
	public Object saveAcess(AcessResourceParam[] acessResourceParams)
			throws RestException {
		// Null and zero-length arrays throw. Null elements are dropped and the rest are posted
		// with no per-item checks and no increment flag.
		final int len = acessResourceParams != null ? acessResourceParams.length
				: 0;
		if (len == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("accessResourceParams"));
		}
		final List<AcessResourceParam> params = new ArrayList<AcessResourceParam>(
				len);

		for (AcessResourceParam param : acessResourceParams) {
			if (param != null) {
				params.add(param);
			}
		}

		final BpmBatchRequestParam<AcessResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<AcessResourceParam>();
		bpmBatchRequestParam.setReuqestBody(params);
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_ACCESS_BATCH_BPM);
		return this.executeHttpPostRequest(url,
				this.getJsonStringWriter(bpmBatchRequestParam));
	}

	/** FORMS **************************************************************** */
	/**
	 * 根据传入的userId查询该人员的表单权限信息
	 * 
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object queryFormsByUserId(String userId) throws RestException {
		// The user id goes into the form-access URL of a GET, and the response is returned as is.
		if (userId == null || "".equals(userId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(
				RestUrls.URL_ACCESS_FORM_BPM, userId));
	}

	/**
	 * 按id更新人员，userResourceParam的id必须指定
	 */
	@Override
	public Object updateUser(UserResourceParam userResourceParam)
			throws RestException {
		// Throwing variant. It rejects a null parameter and then a blank id, trims the id for the
		// URL, and sends the fastjson string of the whole object as the PUT body. No dept swap is
		// applied here.
		if (userResourceParam == null) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userResourceParam"));
		}
		if (StringUtils.isBlank(userResourceParam.getId())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("id"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_USER_UPDATE_BPM, userResourceParam.getId().trim());
		final String jsonStr = JSONObject.toJSONString(userResourceParam);
		return executeHttpPutRequest(url, jsonStr);
	}
	
	@Override
	public String updateUser(String id, UserResourceParam userResourceParam) {
		if (StringUtils.isBlank(id)) {
			return getErrorResult(30002, "Id must not be null");
		}
		
		if (userResourceParam == null) {
			return getErrorResult(30002, "Param must not be null");
		}

		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_UPDATE_BPM, id.trim());
		final String jsonStr = JSONObject.toJSONString(userResourceParam);
		try {
			Object o = executeHttpPutRequest(url, jsonStr);
			return getRestResult(o);
		} catch (RestException e) {
			return getErrorResult(-1, e.getMessage());
		}
	}

	/**
	 * 查询基础数据
	 * 
	 * @param basicdataQueryParam
	 * @return
	 * @throws RestException
	 */
	@Override
	public Object queryBasicdatas(BasicdataQueryParam basicdataQueryParam)
			throws RestException {
		// Whole parameter serialized, posted, and the response passed through getData.
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_BASICDATA_QUERY_BPM);
		StringWriter sw = this.getJsonStringWriter(basicdataQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				sw);
		return this.getData(rootNode);
	}

	/**
	 * 单据模板的创建与修改。 revision==0时code、name、type不能为空。
	 * 
	 * @param docResourceParam
	 */
	@Override
	public Object saveDoc(DocResourceParam docResourceParam)
			throws RestException {
		// Revision decides only whether code, name and type are checked. The method has no PUT
		// branch.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_DOC_COLLECTION_BPM);
		StringWriter sw = this.getJsonStringWriter(docResourceParam);
		JsonNode rootNode = null;
		// Checks run in the order code, name, type, and only when revision is 0.
		if (docResourceParam.getRevision() == 0) {
			if (docResourceParam.getCode() == null
					|| "".equals(docResourceParam.getCode().trim())) {
				throw new RestIllegalArgumentException(
						BaseUtils.argumentExceptionMessage("code"));
			}
			if (docResourceParam.getName() == null
					|| "".equals(docResourceParam.getName().trim())) {
				throw new RestIllegalArgumentException(
						BaseUtils.argumentExceptionMessage("name"));
			}
			if (docResourceParam.getType() == null
					|| "".equals(docResourceParam.getType().trim())) {
				throw new RestIllegalArgumentException(
						BaseUtils.argumentExceptionMessage("type"));
			}
		}
		
		// Reached for every revision, so updates also go by POST to the doc collection URL.
		rootNode = (JsonNode) this.executeHttpPostRequest(url, sw);
		
		return rootNode;
	}

	@Override
	public Object queryDocs(DocQueryParam docQueryParam) throws RestException {
		// Whole DocQueryParam serialized and posted. getData processes the response.
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_DOC_QUERY_BPM);
		StringWriter sw = this.getJsonStringWriter(docQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				sw);
		return this.getData(rootNode);
	}

	/**
	 * 删除单据
	 * 
	 * @param docId
	 * @return
	 * @throws RestException
	 */
	@Override
	public boolean deleteDoc(String docId) throws RestException {
		// Blank ids throw. Otherwise the method returns true after the DELETE.
		if (docId == null || "".equals(docId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("docId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_DOC_BPM, docId);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public boolean deleteDocItem(String docItemId) throws RestException {
		// Same pattern as deleteDoc, using the doc item URL.
		if (docItemId == null || "".equals(docItemId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("docItemId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_DOCITEM_BPM, docItemId);
		executeHttpDeleteRequest(url);
		return true;
	}

	/**********************
	 * 向docitem表批量插入数据。 空项会被移除，至少一项须带有docId。
	 ***********************/
	@Override
	public Object insertDocItems(List<DocItemResourceParam> docItemResourceParams) throws RestException {
		// Removes nulls from the caller's list in place, so the list must support remove whenever
		// it holds a null. Only one non-blank docId is required across the whole batch; other
		// items may leave theirs blank.
		int size = docItemResourceParams != null ? docItemResourceParams.size() : 0;
		if (size == 0) {
			throw new RestIllegalArgumentException("docItemResourceParams must not be null.");
		}

		String docId = null;
		// Walks from the end so that remove(i) does not shift elements not yet visited. docId
		// keeps being looked up until a non-blank one is found. Example: [a with docId "", null, b
		// with docId "D1"] removes the null, takes "D1" from b, and leaves [a, b].
		for (int i = size - 1; i >= 0; i--) {
			if (docItemResourceParams.get(i) == null) {
				docItemResourceParams.remove(i);
			} else if (StringUtils.isBlank(docId)) {
				docId = docItemResourceParams.get(i).getDocId();
			}
		}

		// Re-measured after the removals, so a list of only nulls is rejected here with the same
		// message as an empty one.
		size = docItemResourceParams.size();
		if (size == 0) {
			throw new RestIllegalArgumentException("docItemResourceParams must not be null.");
		}

		// Thrown when no surviving element had a non-blank docId.
		if (StringUtils.isBlank(docId)) {
			throw new RestIllegalArgumentException("docId must not be null.");
		}

		final BpmBatchRequestParam<DocItemResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<DocItemResourceParam>();
		bpmBatchRequestParam.setReuqestBody(docItemResourceParams);
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_DOCITEM_COLLECTION_BPM);

		// The batch is serialized by fastjson's toJSONString and posted as a string, not through
		// getJsonStringWriter.
		final String data = JSONObject.toJSONString(bpmBatchRequestParam);
		return this.executeHttpPostRequest(url, data);
	}

	/**
	 * 查询DocItem数据
	 */
	@Override
	public Object queryDocItem(DocItemQueryParam docItemQueryParam)
			throws RestException {
		// Whole parameter serialized, posted, and the response passed through getData.
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_DOCITEM_QUERY_BPM);
		StringWriter sw = this.getJsonStringWriter(docItemQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				sw);
		return this.getData(rootNode);
	}

	/**
	 * 查询常用语
	 */
	@Override
	public Object getCommon(String commonId) throws RestException {
		// Blank ids throw before the GET. The response is returned unchanged.
		if (commonId == null || "".equals(commonId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("commonId"));
		}
		return this.executeHttpGetRequest(
				RestUrls.createRelativeResourceUrl(RestUrls.URL_COMMON_BPM,
						commonId));
	}

	@Override
	public Object queryCommons(CommonQueryParam queryParam) throws RestException {
		// Hand-built body. keyWords is sent only when non-empty. Paging and sort are merged in by
		// bindPagetSort before the POST.
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_COMMON_QUERY_BPM);
		final ObjectNode requestNode = this.objectMapper.createObjectNode();
		if (queryParam.getSort() != null) {
			requestNode.put("sort", queryParam.getSort());
		}
		if (queryParam.getValue() != null) {
			requestNode.put("value", queryParam.getValue());
		}
		if ((queryParam.getKeyWords() != null)
				&& (queryParam.getKeyWords().length() > 0)) {
			requestNode.put("keyWords", queryParam.getKeyWords());
		}
		if (queryParam.getUserId() != null) {
			requestNode.put("userId", queryParam.getUserId());
		}
		// When neither enable nor unable is set, the enable key is absent and that filter is not
		// sent.
		if (queryParam.isEnable()) {
			requestNode.put("enable", true);
		}
		// Writes the same key as the enable branch and runs after it, so if both flags are true
		// the request carries enable false.
		if (queryParam.isUnable()) {
			requestNode.put("enable", false);
		}
		// includeSystem is only ever sent as true; when the flag is off the key is left out.
		if (queryParam.isIncludeSystem()) {
			requestNode.put("includeSystem", true);
		}
		if (queryParam.getSource() != null) {
			requestNode.put("source", queryParam.getSource());
		}
		if (queryParam.getOrderBy() != null) {
			requestNode.put("orderBy", queryParam.getOrderBy());
		}
		if (queryParam.getId() != null) {
			requestNode.put("id", queryParam.getId());
		}
		BaseUtils.bindPagetSort(requestNode, queryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,requestNode);
		return this.getData(rootNode);
	}

	@Override
	public Object saveCommon(CommonResourceParam commonResourceParam)
			throws RestException {
		/**
		 * revision==0时新增，userId和value不能为空，source未设置时取"personal"；否则按id修改。
		 ***/
		String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_COMMON_COLLECTION_BPM);
		// On create, userId and value are required. On update neither is required, and blank
		// values are simply left out of the body.
		if (commonResourceParam.getRevision() == 0
				&& (commonResourceParam.getUserId() == null || "".equals(commonResourceParam
						.getUserId().trim()))) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userId"));
		}

		if ((commonResourceParam.getRevision() == 0)
				&& (commonResourceParam.getValue() == null || "".equals(commonResourceParam
						.getValue().trim()))) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("value"));
		}
		final ObjectNode requestNode = this.objectMapper.createObjectNode();

		// Uses isNotBlank, so a whitespace-only userId or value is left out of the body, not sent
		// as is.
		if (StringUtils.isNotBlank(commonResourceParam.getUserId())) {
			requestNode.put("userId", commonResourceParam.getUserId());
		}
		if (StringUtils.isNotBlank(commonResourceParam.getValue())) {
			requestNode.put("value", commonResourceParam.getValue());
		}
		if (commonResourceParam.getId() != null) {
			requestNode.put("id", commonResourceParam.getId());
		}
		// revision is sent only when non-zero, so a create body never carries it.
		if (commonResourceParam.getRevision() != 0) {
			requestNode.put("revision", commonResourceParam.getRevision());
		}

		if (commonResourceParam.getSort() != 0) {
			requestNode.put("sort", commonResourceParam.getSort());
		}
		// often is sent only on updates, and only when non-zero, so a create never carries it.
		if (commonResourceParam.getRevision() != 0) {
			if (commonResourceParam.getOften() != 0) {
				requestNode.put("often", commonResourceParam.getOften());
			}
		}
		// source is written only on create. An update body has no source key at all.
		if (commonResourceParam.getRevision() == 0) {
			if (commonResourceParam.getSource() != null) {
				requestNode.put("source", commonResourceParam.getSource());
			} else {
				requestNode.put("source", "personal");
			}
		}

		// enable is written on every call, with no null or change check, so an update that leaves
		// it false sends false.
		requestNode.put("enable", commonResourceParam.isEnable());
		JsonNode rootNode = null;
		// Revision 0 posts to the common collection URL. Otherwise the PUT goes to the item URL
		// built from getId().
		if (commonResourceParam.getRevision() == 0) {
			rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		} else {
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_COMMON_BPM,
					commonResourceParam.getId());
			rootNode = (JsonNode) this.executeHttpPutRequest(url, requestNode);
		}
		return rootNode;
	}

	/**
	 * 删除常用语
	 */
	@Override
	public boolean deleteCommon(String commonId) throws RestException {
		// Blank ids throw. Otherwise the method returns true after the DELETE.
		if (commonId == null || "".equals(commonId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("commonId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_COMMON_BPM, commonId);
		executeHttpDeleteRequest(url);
		return true;
	}

	/** aysProcInst ********************************************************* */
	@Override
	public Object queryAysProcInsts(AysProcInstQueryParam aysProcInstQueryParam)
			throws RestException {
		// Blank strings are left out through isNotBlank. aysProcInstQueryParam must not be null,
		// since it is dereferenced with no check.
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_AYSPROCINST_QUERY_BPM);
		final ObjectNode requestNode = this.objectMapper.createObjectNode();

		if (StringUtils.isNotBlank(aysProcInstQueryParam.getType())) {
			requestNode.put("type", aysProcInstQueryParam.getType());
		}
		if (StringUtils.isNotBlank(aysProcInstQueryParam.getCategoryId())) {
			requestNode.put("categoryId", aysProcInstQueryParam.getCategoryId());
		}
		if (StringUtils.isNotBlank(aysProcInstQueryParam.getProcessKey())) {
			requestNode.put("processKey", aysProcInstQueryParam.getProcessKey());
		}

		if (StringUtils.isNotBlank(aysProcInstQueryParam.getDeptId())) {
			requestNode.put("deptId", aysProcInstQueryParam.getDeptId());
		}
		if (StringUtils.isNotBlank(aysProcInstQueryParam.getOrgId())) {
			requestNode.put("orgId", aysProcInstQueryParam.getOrgId());
		}
		if (StringUtils.isNotBlank(aysProcInstQueryParam.getOrgName())) {
			requestNode.put("orgName", aysProcInstQueryParam.getOrgName());
		}

		// Each id list is sent as a JSON array only when it is non-null and non-empty; an empty
		// list sends nothing, unlike userIds in queryAgents.
		if (aysProcInstQueryParam.getOrgIds() != null
				&& aysProcInstQueryParam.getOrgIds().size() > 0) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String orgId : aysProcInstQueryParam.getOrgIds()) {
				arrayNode.add(orgId);
			}
			requestNode.put("orgIds", arrayNode);
		}

		if (aysProcInstQueryParam.getDeptIds() != null
				&& aysProcInstQueryParam.getDeptIds().size() > 0) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String deptId : aysProcInstQueryParam.getDeptIds()) {
				arrayNode.add(deptId);
			}
			requestNode.put("deptIds", arrayNode);
		}
		if (aysProcInstQueryParam.getCategoryIds() != null
				&& aysProcInstQueryParam.getCategoryIds().size() > 0) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String categoryId : aysProcInstQueryParam.getCategoryIds()) {
				arrayNode.add(categoryId);
			}
			requestNode.put("categoryIds", arrayNode);
		}
		// dayAfter and dayBefore are put as they are whenever non-null, without the
		// getISODateString conversion used for dates elsewhere.
		if (aysProcInstQueryParam.getDayAfter() != null) {
			requestNode.put("dayAfter", aysProcInstQueryParam.getDayAfter());
		}
		if (aysProcInstQueryParam.getDayBefore() != null) {
			requestNode.put("dayBefore", aysProcInstQueryParam.getDayBefore());
		}

		if (StringUtils.isNotBlank(aysProcInstQueryParam.getUserId())) {
			requestNode.put("userId", aysProcInstQueryParam.getUserId());
		}
		// year, month, quarter and week are sent only when non-zero, so 0 means no filter on that
		// field.
		if (aysProcInstQueryParam.getYear() != 0) {
			requestNode.put("year", aysProcInstQueryParam.getYear());
		}
		if (aysProcInstQueryParam.getMonth() != 0) {
			requestNode.put("month", aysProcInstQueryParam.getMonth());
		}
		if (aysProcInstQueryParam.getQuarter() != 0) {
			requestNode.put("quarter", aysProcInstQueryParam.getQuarter());
		}
		if (aysProcInstQueryParam.getWeek() != 0) {
			requestNode.put("week", aysProcInstQueryParam.getWeek());
		}

		if (StringUtils.isNotBlank(aysProcInstQueryParam.getTenantId())) {
			requestNode.put("tenantId", aysProcInstQueryParam.getTenantId());
		}

		if (aysProcInstQueryParam.getOrderBy() != null) {
			requestNode.put("orderBy", aysProcInstQueryParam.getOrderBy());
		}
		if (aysProcInstQueryParam.getId() != null) {
			requestNode.put("id", aysProcInstQueryParam.getId());
		}
		// Paging and sort are merged into the same node. getData processes the POST response.
		BaseUtils.bindPagetSort(requestNode, aysProcInstQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				requestNode);
		return this.getData(rootNode);
	}

	@Override
	public Object saveAysProcInsts(
			List<AysProcInstResourceParam> aysProcInstResourceParams)
			throws RestException {
		// Null and empty lists throw. The list itself becomes the batch body, nulls included, with
		// no per-item checks.
		if (aysProcInstResourceParams == null
				|| aysProcInstResourceParams.size() == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("aysProcInstResourceParams"));
		}

		final BpmBatchRequestParam<AysProcInstResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<AysProcInstResourceParam>();
		bpmBatchRequestParam.setReuqestBody(aysProcInstResourceParams);

		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_AYSPROCINST_COLLECTION_BPM);
		return this.executeHttpPostRequest(url,
				this.getJsonStringWriter(bpmBatchRequestParam));
	}

	@Override
	public boolean deleteAysProcInsts() throws RestException {
		// Sends a DELETE to the collection URL with no tenant in it, and returns true.
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_AYSPROCINST_COLLECTION_BPM);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public boolean deleteAysProcInsts(String teanantId) throws RestException {
		// No blank check on the tenant id; it goes straight into the URL.
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_AYSPROCINST_BPM, teanantId);
		executeHttpDeleteRequest(url);
		return true;
	}

	/** quota ********************************************************* */
	@Override
	public Object getQuota(String quotaId) throws RestException {
		// Blank ids throw before the GET. The response is returned unchanged.
		if (quotaId == null || "".equals(quotaId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("quotaId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(
				RestUrls.URL_QUOTA_BPM, quotaId));
	}

	@Override
	public Object queryQuotas(QuotaQueryParam quotaQueryParam)
			throws RestException {
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_QUOTA_QUERY_BPM);
		// Hand-built body with isNotBlank checks on the string filters; quotaQueryParam must not
		// be null.
		final ObjectNode requestNode = this.objectMapper.createObjectNode();
		if (StringUtils.isNotBlank(quotaQueryParam.getType())) {
			requestNode.put("type", quotaQueryParam.getType());
		}
		if (StringUtils.isNotBlank(quotaQueryParam.getQuota())) {
			requestNode.put("quota", quotaQueryParam.getQuota());
		}
		if (StringUtils.isNotBlank(quotaQueryParam.getUserId())) {
			requestNode.put("userId", quotaQueryParam.getUserId());
		}

		// When neither dept nor notdept is set, the dept key is absent.
		if (quotaQueryParam.isDept()) {
			requestNode.put("dept", true);
		}
		// Writes the same key as the branch above and runs second, so notdept wins when both flags
		// are true.
		if (quotaQueryParam.isNotdept()) {
			requestNode.put("dept", false);
		}
		if (quotaQueryParam.getId() != null) {
			requestNode.put("id", quotaQueryParam.getId());
		}
		BaseUtils.bindPagetSort(requestNode, quotaQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				requestNode);
		return this.getData(rootNode);
	}

	@Override
	public Object saveQuota(QuotaResourceParam quotaResourceParam)
			throws RestException {
		/** revision==0时新增，userId和quota不能为空；否则按id修改 **/
		String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_QUOTA_COLLECTION_BPM);
		// On create, userId and quota are required; on update neither is. The revision test
		// repeats in each condition, so updates skip both checks.
		if (quotaResourceParam.getRevision() == 0
				&& (quotaResourceParam.getUserId() == null || "".equals(quotaResourceParam
						.getUserId().trim()))) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userId"));
		}

		if ((quotaResourceParam.getRevision() == 0)
				&& (quotaResourceParam.getQuota() == null || "".equals(quotaResourceParam
						.getQuota().trim()))) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("quota"));
		}
		final ObjectNode requestNode = this.objectMapper.createObjectNode();

		// Blank strings are left out, revision is written only when non-zero, and dept is written
		// whenever non-null.
		if (StringUtils.isNotBlank(quotaResourceParam.getUserId())) {
			requestNode.put("userId", quotaResourceParam.getUserId());
		}
		if (StringUtils.isNotBlank(quotaResourceParam.getQuota())) {
			requestNode.put("quota", quotaResourceParam.getQuota());
		}
		if (quotaResourceParam.getId() != null) {
			requestNode.put("id", quotaResourceParam.getId());
		}
		if (quotaResourceParam.getRevision() != 0) {
			requestNode.put("revision", quotaResourceParam.getRevision());
		}

		if (StringUtils.isNotBlank(quotaResourceParam.getType())) {
			requestNode.put("type", quotaResourceParam.getType());
		}
		if (quotaResourceParam.getDept() != null) {
			requestNode.put("dept", quotaResourceParam.getDept());
		}

		JsonNode rootNode = null;
		// Revision 0 posts to the quota collection URL; otherwise the PUT goes to the item URL
		// built from getId().
		if (quotaResourceParam.getRevision() == 0) {
			rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		} else {
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_QUOTA_BPM,
					quotaResourceParam.getId());
			rootNode = (JsonNode) this.executeHttpPutRequest(url, requestNode);
		}
		return rootNode;
	}

	/**
	 * 删除quota
	 */
	@Override
	public boolean deleteQuota(String quotaId) throws RestException {
		// Blank ids throw. Otherwise the method returns true after the DELETE.
		if (quotaId == null || "".equals(quotaId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("commonId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_QUOTA_BPM, quotaId);
		executeHttpDeleteRequest(url);
		return true;
	}

	/** transForm ********************************************************* */
	@Override
	public Object getTransForm(String transFormId) throws RestException {
		// Blank ids throw before the GET. The response is returned unchanged.
		if (transFormId == null || "".equals(transFormId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("transFormId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(
				RestUrls.URL_TRANSFORM_BPM, transFormId));
	}

	@Override
	public Object queryTransForms(FormTransQueryParam formTransQueryParam)
			throws RestException {
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_TRANSFORM_QUERY_BPM);
		// Only the three non-blank ids and a non-null id are sent, plus paging and sort from
		// bindPagetSort.
		final ObjectNode requestNode = this.objectMapper.createObjectNode();
		// getCallActivityId is written under the key callActivitId, the same spelling
		// saveTransForm uses, so both requests name this field alike.
		if (StringUtils.isNotBlank(formTransQueryParam.getCallActivityId())) {
			requestNode.put("callActivitId",
					formTransQueryParam.getCallActivityId());
		}
		if (StringUtils.isNotBlank(formTransQueryParam.getFromTempId())) {
			requestNode.put("fromTempId",
					formTransQueryParam.getFromTempId());
		}

		if (StringUtils.isNotBlank(formTransQueryParam.getToTempId())) {
			requestNode.put("toTempId", formTransQueryParam.getToTempId());
		}

		if (formTransQueryParam.getId() != null) {
			requestNode.put("id", formTransQueryParam.getId());
		}
		BaseUtils.bindPagetSort(requestNode, formTransQueryParam);
		final JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,
				requestNode);
		return this.getData(rootNode);
	}

	@Override
	public Object saveTransForm(FormTransParam formTransParam)
			throws RestException {
		/** callActivityId、fromTempId、toTempId、transFields不能为空；revision==0时新增，否则按id修改 **/
		final String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_TRANSFORM_COLLECTION_BPM);
		// All four inputs are required on create and update alike. Most other saves check only on
		// create.
		if (formTransParam.getCallActivityId() == null || "".equals(formTransParam.getCallActivityId().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("callActivityId"));
		}

		if (formTransParam.getFromTempId() == null || "".equals(formTransParam.getFromTempId().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("fromTempId"));
		}
		if (formTransParam.getToTempId() == null || "".equals(formTransParam.getToTempId().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("toTempId"));
		}
		// transFields must hold at least one entry; a null or empty collection throws.
		if (formTransParam.getTransFields() == null || formTransParam.getTransFields().size() == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("transFields"));
		}
		final ObjectNode requestNode = this.objectMapper.createObjectNode();

		if (formTransParam.getId() != null) {
			requestNode.put("id", formTransParam.getId());
		}

		// revision is written on every call, including 0, unlike saveCommon and saveQuota.
		requestNode.put("revision", formTransParam.getRevision());
		if (formTransParam.getCallActivityId() != null) {
			requestNode.put("callActivitId", formTransParam.getCallActivityId());
		}
		if (formTransParam.getFromTempId() != null) {
			requestNode.put("fromTempId", formTransParam.getFromTempId());
		}
		if (formTransParam.getToTempId() != null) {
			requestNode.put("toTempId", formTransParam.getToTempId());
		}
		if (formTransParam.getTransFields() != null && formTransParam.getTransFields().size() > 0) {
			// transFields becomes a single JSON string from fastjson under the key transfield, not
			// a nested array. A two-item collection is sent as one text value containing the JSON
			// array.
			requestNode.put("transfield", JSONObject.toJSONString(formTransParam.getTransFields()));
		}
		if (formTransParam.getCreator() != null) {
			requestNode.put("creator", formTransParam.getCreator());
		}
		if (formTransParam.getModifier() != null) {
			requestNode.put("modifier", formTransParam.getModifier());
		}
		if (formTransParam.getCreateTime() != null) {
			requestNode.put("createTime", this.getISODateString(formTransParam.getCreateTime()));
		}
		if (formTransParam.getModifyTime() != null) {
			requestNode.put("modifyTime", this.getISODateString(formTransParam.getModifyTime()));
		}
		// enable is written on every call with no null check.
		requestNode.put("enable", formTransParam.isEnable());
		JsonNode rootNode = null;
		if (formTransParam.getRevision() == 0) {
			rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		} else {
			// A separate updateUrl variable is needed because url is final.
			final String updateUrl = RestUrls.createRelativeResourceUrl(RestUrls.URL_TRANSFORM_BPM,
							formTransParam.getId());
			rootNode = (JsonNode) this.executeHttpPutRequest(updateUrl, requestNode);
		}
		return rootNode;
	}

	/**
	 * 删除表单转换
	 */
	@Override
	public boolean deleteTransForm(String transFormId) throws RestException {
		if (transFormId == null || "".equals(transFormId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("transFormId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(
				RestUrls.URL_TRANSFORM_BPM, transFormId);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public String transformUPESNBDId2ApproveId(String dataType, List<String> esnIdList) {
		// Returns a String but throws on a blank dataType or an empty list, instead of using
		// getErrorResult.
		if (StringUtils.isBlank(dataType)) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("dataType"));
		}

		if (esnIdList == null || esnIdList.size() == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("esnIdList"));
		}

		String url = RestUrls.createRelativeResourceUrl(
				URL_TRANSFORM_UPESN_BD_ID_2_APPROVE_ID);

		// The body is a fastjson JSONObject holding dataType and the whole esnIdList. Elements of
		// the list are not checked.
		JSONObject data = new JSONObject();
		data.put("dataType", dataType);
		data.put("esnIdList", esnIdList);

		return execHttpPostRequest(url, data);
	}

	/** 单据调整界面 ************************************************************* */
	@Override
	public boolean updateDocs(String[] docIds) throws RestException {
		// Nothing is sent for a null or empty array, yet true is still returned. The result
		// therefore does not show whether a request was made.
		String url = RestUrls
				.createRelativeResourceUrl(RestUrls.URL_DOC_UPDATE_BPM);
		// The array itself is the POST body. The response is discarded.
		if (docIds != null && docIds.length > 0) {
			this.executeHttpPostRequest(url, docIds);
		}
		return true;
	}

	/**
	 * This method and the next three differ only in URL. Each posts the serialized parameter,
	 * discards the response and returns true.
	 */
	@Override
	public boolean updateDocToPreviousPage(DocResourceParam docResourceParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_DOC_UPDATE_BPM_PREVIOUSPAGE);
		StringWriter sw = this.getJsonStringWriter(docResourceParam);
		this.executeHttpPostRequest(url, sw);
		return true;
	}

	/**
	 * Same as updateDocToPreviousPage, but posted to the next-page URL.
	 */
	@Override
	public boolean updateDocToNextPage(DocResourceParam docResourceParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_DOC_UPDATE_BPM_NEXTPAGE);
		StringWriter sw = this.getJsonStringWriter(docResourceParam);
		this.executeHttpPostRequest(url, sw);
		return true;
	}

	/**
	 * Same as updateDocToPreviousPage, but posted to the top URL.
	 */
	@Override
	public boolean updateDocToTop(DocResourceParam docResourceParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_DOC_UPDATE_BPM_TOP);
		StringWriter sw = this.getJsonStringWriter(docResourceParam);
		this.executeHttpPostRequest(url, sw);
		return true;
	}

	/**
	 * Same as updateDocToPreviousPage, but posted to the bottom URL.
	 */
	@Override
	public boolean updateDocToBottom(DocResourceParam docResourceParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_DOC_UPDATE_BPM_BOTTOM);
		StringWriter sw = this.getJsonStringWriter(docResourceParam);
		this.executeHttpPostRequest(url, sw);
		return true;
	}

	/** 租户token ************************************************************* */
	@Override
	public boolean createTenantToken(String tenantId) throws RestException {
		// Blank tenant ids throw.
		if (tenantId == null || "".equals(tenantId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("tenantId"));
		}
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_KEY_TENANT_BPM, tenantId);
		// A GET on the tenant key URL whose response is discarded; the method returns true.
		executeHttpGetRequest(url);
		return true;
	}

	@Override
	public Object exportTenantToken(String tenantId) throws RestException {
		// Uses the same tenant key URL as createTenantToken. The two differ in HTTP method, and
		// this one returns the response.
		if (tenantId == null || "".equals(tenantId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("tenantId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_KEY_TENANT_BPM, tenantId);
		// The POST is sent with a null body.
		return executeHttpPostRequest(url, null);
	}
	
	/**
	 * 按用户组、职务、岗位、组织查询友户通人员
	 */
	@Override
	public Object getUserfromYHT(Subordinate subordinate) throws RestException {
		// subordinate must not be null.
		final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_USER_QUERY_BPM_YHT_OTHER);
		final ObjectNode requestNode = this.objectMapper.createObjectNode();
		// Each of the four id lists is added as a JSON array only when non-empty. An all-empty
		// Subordinate posts an empty object node.
		if (subordinate.getUserGroupIds() != null
				&& subordinate.getUserGroupIds().size() > 0) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String userGroupId : subordinate.getUserGroupIds()) {
				arrayNode.add(userGroupId);
			}
			requestNode.put("userGroupIds", arrayNode);
		}

		if (subordinate.getDutyIds() != null
				&& subordinate.getDutyIds().size() > 0) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String dutyId : subordinate.getDutyIds()) {
				arrayNode.add(dutyId);
			}
			requestNode.put("dutyIds", arrayNode);
		}

		if (subordinate.getPostIds() != null
				&& subordinate.getPostIds().size() > 0) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String postId : subordinate.getPostIds()) {
				arrayNode.add(postId);
			}
			requestNode.put("postIds", arrayNode);
		}

		if (subordinate.getOrgIds() != null && subordinate.getOrgIds().size() > 0) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String orgId : subordinate.getOrgIds()) {
				arrayNode.add(orgId);
			}
			requestNode.put("orgIds", arrayNode);
		}
		// The raw response is returned without getData.
		return this.executeHttpPostRequest(url, requestNode);
	}
	
	/**根据用户ID查询该用户管理的组织信息*/
	@Override
	public Object queryManageOrgs(String userId, String source)
			throws RestException {
		// A blank userId throws. A blank source is replaced before the URL is built.
		if (userId == null || "".equals(userId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userId"));
		}
        if(source == null || "".equals(source.trim())) {
        	//默认填写iform
        	source = "iform";
        }
        // userId and the resolved source both become URL values. The request body carries no
        // fields.
        final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MANAGEORGS_QUERY_BPM, userId, source);
        final ObjectNode requestNode = this.objectMapper.createObjectNode();
        // An empty object node is posted, and getData processes the response.
        final JsonNode rootNode =(JsonNode)this.executeHttpPostRequest(url, requestNode);
		return this.getData(rootNode);
	}

	/**
	 * 转换Diwork 对外的RPC调用为 Rest 调用
	 * @param diworkToRestParam
	 * @throws RestException
	 * @return
	 */
	@Override
	public Object transRpcToRest(DiworkToRestParam diworkToRestParam) throws RestException {
		// serverName is read only when the parameter is non-null, so a single condition covers
		// both a null parameter and a blank serverName. Both cases give the serverName message.
		String serverName = diworkToRestParam != null ? diworkToRestParam.getServerName() : null;
		if(diworkToRestParam == null || serverName == null || "".equals(serverName.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("serverName"));
		}
		
		// methodName is checked only after serverName passes.
		String methodName = diworkToRestParam.getMethodName();
		if(methodName == null || "".equals(methodName.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("methodName"));
		}
		
	    final String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_DIWORK_SERVICE_TRANSRPC);
		// The whole parameter is serialized and posted. The response is returned without getData.
		final StringWriter sw = this.getJsonStringWriter(diworkToRestParam);
		final JsonNode rootNode =(JsonNode) this.executeHttpPostRequest(url, sw);
		return rootNode;
	}

	/**************************
	 * 圈子信息中，有用户发生了变化。
	 ****************************/
	@Override
	public String esnUserEventSyncData(String qzId, List<String> memberIdList) {
		// Delegates with no extra data; the private overload then starts from an empty JSONObject.
		return esnUserEventSyncData(qzId, memberIdList, null);
	}

	/**************************
	 * 圈子信息中，有用户被禁用了。
	 ****************************/
	@Override
	public String esnUserEventDisable(String qzId, List<String> memberIdList) {
		// The disable flag is put first, and the private overload adds qzId and the member ids to
		// the same object. The request therefore carries all of them.
		JSONObject data = new JSONObject();
		data.put("disable", true);

		return esnUserEventSyncData(qzId, memberIdList, data);
	}

	/**
	 * Returns error 30002 for a blank qzId or an empty or null list. It never throws for bad
	 * input.
	 */
	private String esnUserEventSyncData(String qzId, List<String> memberIdList, JSONObject data) {
		if (StringUtils.isBlank(qzId)) {
			return getErrorResult(30002, "qzId can not be empty");
		}

		// size is computed once and used both for the empty check and for picking the payload
		// shape below.
		int size = memberIdList != null ? memberIdList.size() : 0;
		if (size == 0) {
			return getErrorResult(30002, "memberIdList can not be empty");
		}

		String url = RestUrls.createRelativeResourceUrl(URL_ESN_USER_EVENT_SYNC_DATA);

		// A fresh object is created only when the public overload passed null, so a
		// caller-supplied object keeps its own keys.
		if (data == null) {
			data = new JSONObject();
		}

		// A one-element list sends a scalar memberId, and a longer list sends memberIds. Example:
		// ["u1"] gives qzId plus memberId "u1", while ["u1","u2"] gives qzId plus memberIds with
		// both.
		if (size == 1) {
			String memberId = memberIdList.get(0);
			if (StringUtils.isBlank(memberId)) {
				return getErrorResult(30002, "memberIdList can not be empty");
			}

			data.put("qzId", qzId);
			data.put("memberId", memberId);
		}else {
			// Elements are not checked in this branch, so ["u1", ""] is sent as is. Only the
			// single-element case rejects a blank id.
			data.put("qzId", qzId);
			data.put("memberIds", memberIdList);
		}

		return execHttpPostRequest(url, data);
	}

	/**************************
	 * 圈子信息中，有部门发生了变化。
	 ****************************/
	@Override
	public String esnDeptEventSyncData(String qzId, List<String> esnDeptIdList) {
		// Delegates with no extra data, like esnUserEventSyncData.
		return esnDeptEventSyncData(qzId, esnDeptIdList, null);
	}

	/**************************
	 * 圈子信息中，有部门被禁用了。
	 ****************************/
	@Override
	public String esnDeptEventDisable(String qzId, List<String> esnDeptIdList) {
		// Adds the disable flag, which the private overload keeps alongside qzId and the dept ids.
		JSONObject data = new JSONObject();
		data.put("disable", true);

		return esnDeptEventSyncData(qzId, esnDeptIdList, data);
	}

	/**
	 * Same flow as the user variant. A blank qzId or an empty list gives error 30002 and nothing
	 * is sent.
	 */
	private String esnDeptEventSyncData(String qzId, List<String> esnDeptIdList, JSONObject data) {
		if (StringUtils.isBlank(qzId)) {
			return getErrorResult(30002, "qzId can not be empty");
		}

		int size = esnDeptIdList != null ? esnDeptIdList.size() : 0;
		if (size == 0) {
			return getErrorResult(30002, "esnDeptIdList can not be empty");
		}

		final String url = RestUrls.createRelativeResourceUrl(URL_ESN_DEPT_EVENT_SYNC_DATA);

		if (data == null) {
			data = new JSONObject();
		}

		// A one-element list sends a scalar esnDeptId and rejects it if blank. A longer list sends
		// esnDeptIds with no element checks.
		if (size == 1) {
			String esnDeptId = esnDeptIdList.get(0);
			if (StringUtils.isBlank(esnDeptId)) {
				return getErrorResult(30002, "esnDeptIdList can not be empty");
			}

			data.put("qzId", qzId);
			data.put("esnDeptId", esnDeptId);
		}else {
			// The list itself is put under esnDeptIds, and the result of execHttpPostRequest is
			// returned as is.
			data.put("qzId", qzId);
			data.put("esnDeptIds", esnDeptIdList);
		}

		return execHttpPostRequest(url, data);
	}
}
