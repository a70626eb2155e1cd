/*
 * Client-side implementation of the history queries and operations of a BPM REST service. Each
 * public method checks its identifiers, fills a RestUrls template to get a relative URL, and sends
 * a GET, POST or DELETE through helpers inherited from its supertypes. Query methods copy each
 * non-null field of a parameter object into a Jackson ObjectNode under the key matching its
 * getter, turn string lists into JSON arrays, dates into text through getISODateString and query
 * variables into objects through ConverterObject, then POST that node. Most list queries hand the
 * parsed response to getData, while a few return the raw node or the helper's result as it is. The
 * class declares no fields, and every call builds a fresh request node from the shared
 * objectMapper, so calls need no particular order.
 */
package galnovex.bpm.rest.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.HistoryService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.QueryVariable;
import galnovex.bpm.rest.request.historic.BpmHistoricProcessInstanceParam;
import galnovex.bpm.rest.request.historic.HistoricActivityQueryParam;
import galnovex.bpm.rest.request.historic.HistoricDetailQueryParam;
import galnovex.bpm.rest.request.historic.HistoricProcessInstancesQueryParam;
import galnovex.bpm.rest.request.historic.HistoricTaskQueryParam;
import galnovex.bpm.rest.request.historic.HistoricVariableQueryParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.ConverterObject;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * Declares no fields of its own. objectMapper, the execute helpers, getData, encode and
 * getISODateString all come from AbstractBaseService or HistoryService, so any state or thread
 * rules live there rather than in this class.
 */
public class DefaultHistoryService extends AbstractBaseService implements HistoryService {

	/**
	 * Builds the activity-instance query body from the non-null fields of the param, POSTs it to
	 * the activity query URL and returns what getData takes from the response. A null param is
	 * allowed: the body is then an empty object {} with nothing from bindPagetSort, because that
	 * call sits inside the null guard.
	 */
	@Override
	public Object getHistoricActivityInstances(HistoricActivityQueryParam historicActivityQueryParam)
			throws RestException {
		// The template takes no placeholders, so every call posts to the same URL and only the
		// body changes.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_ACTIVITY_INSTANCE_QUERY);
		// A new node on each call keeps filters from an earlier query out of this one.
		ObjectNode requestNode = objectMapper.createObjectNode();
		if (historicActivityQueryParam != null) {
			// Each filter is written only when its getter returns non-null, so unset fields are
			// absent from the JSON rather than sent as null; activityId "a1" with every other
			// field null gives {"activityId":"a1"} plus whatever bindPagetSort adds.
			if (historicActivityQueryParam.getActivityId() != null) {
				requestNode.put("activityId", historicActivityQueryParam.getActivityId());
			}
			if (historicActivityQueryParam.getActivityName() != null) {
				requestNode.put("activityName", historicActivityQueryParam.getActivityName());
			}
			if (historicActivityQueryParam.getActivityType() != null) {
				requestNode.put("activityType", historicActivityQueryParam.getActivityType());
			}
			// processInstanceId and processDefinitionId are independent keys, and both may be sent
			// in the same request.
			if (historicActivityQueryParam.getProcessInstanceId() != null) {
				requestNode.put("processInstanceId", historicActivityQueryParam.getProcessInstanceId());
			}
			if (historicActivityQueryParam.getProcessDefinitionId() != null) {
				requestNode.put("processDefinitionId", historicActivityQueryParam.getProcessDefinitionId());
			}
			if (historicActivityQueryParam.getTaskAssignee() != null) {
				requestNode.put("taskAssignee", historicActivityQueryParam.getTaskAssignee());
			}
			// withoutTenantId, tenantId and tenantIdLike are each copied on their own when set,
			// with no cross-check between them in this method.
			if (historicActivityQueryParam.getWithoutTenantId() != null) {
				requestNode.put("withoutTenantId", historicActivityQueryParam.getWithoutTenantId());
			}
			if (historicActivityQueryParam.getTenantId() != null) {
				requestNode.put("tenantId", historicActivityQueryParam.getTenantId());
			}
			if (historicActivityQueryParam.getTenantIdLike() != null) {
				requestNode.put("tenantIdLike", historicActivityQueryParam.getTenantIdLike());
			}
			// executionId and activityInstanceId narrow the query further and follow the same
			// null-skip rule as the fields above.
			if (historicActivityQueryParam.getExecutionId() != null) {
				requestNode.put("executionId", historicActivityQueryParam.getExecutionId());
			}
			if (historicActivityQueryParam.getActivityInstanceId() != null) {
				requestNode.put("activityInstanceId", historicActivityQueryParam.getActivityInstanceId());
			}
			// Runs last, after every filter key is in place, and receives the same node and param;
			// it stays inside the guard because it reads the param.
			BaseUtils.bindPagetSort(requestNode, historicActivityQueryParam);
		}
		// The cast assumes the POST helper returns a JsonNode for this endpoint; any other runtime
		// type would raise ClassCastException at this point.
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		// Whatever getData selects from rootNode is what the caller receives; this method does no
		// further processing of the response.
		return getData(rootNode);
	}

	/**
	 * Fetches a single historic process instance with a GET and returns the helper's result
	 * unchanged, without passing it through getData.
	 */
	@Override
	public Object getHistoricProcessInstance(String processInstanceId) throws RestException {
		// Null and whitespace-only ids are rejected before any request is sent: "  " trims to ""
		// and throws RestIllegalArgumentException, while " p1 " passes and goes into the URL
		// untrimmed. The null test must come first, or trim() would throw NullPointerException.
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		// The id fills the single placeholder of the instance template.
		return executeHttpGetRequest(
				RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE, processInstanceId));
	}

	/**
	 * POSTs the param object itself as the body to a separate BPM instance URL instead of a
	 * hand-built ObjectNode, so the request body is whatever the POST helper makes of that object.
	 * Only the id is validated; bpmProcessInstanceParam is passed through even when null.
	 */
	@Override
	public Object getHistoricProcessInstance(String processInstanceId,
			BpmHistoricProcessInstanceParam bpmProcessInstanceParam) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		// The same id check as the GET overload guards this URL, since the id fills the template's
		// placeholder.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE_BPM, processInstanceId);
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, bpmProcessInstanceParam);
		// Returns the whole response node, not getData of it, unlike the list queries in this
		// class.
		return rootNode;
	}

	/**
	 * Sends only officialTypes, returnActivity and whatever bindPagetSort adds, posting to the
	 * same URL as getHistoricProcessInstances. There is no null guard, so the param must be
	 * non-null: getOfficialTypes() is called on it directly and a null param throws
	 * NullPointerException.
	 */
	@Override
	public Object getHistoricProcessInstancesByOfficialTypes(
			HistoricProcessInstancesQueryParam historicProcessInstancesParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE_QUERY_BPM);
		ObjectNode requestNode = objectMapper.createObjectNode();
		// An empty officialTypes list still produces "officialTypes":[] because only a null list
		// skips this block.
		if (historicProcessInstancesParam.getOfficialTypes() != null) {
			// arrayNode() creates a detached array from the node's factory; it becomes part of the
			// request only when put under its key after the loop.
			ArrayNode arrayNode = requestNode.arrayNode();
			// Elements are copied in iteration order, so a list ["A","B"] appears in the body as
			// ["A","B"].
			for (String officialType : historicProcessInstancesParam.getOfficialTypes()) {
				arrayNode.add(officialType);
			}
			requestNode.put("officialTypes", arrayNode);
		}
		// Written with no null check, so the returnActivity key is present on every call of this
		// method.
		requestNode.put("returnActivity", historicProcessInstancesParam.getReturnActivity());
		BaseUtils.bindPagetSort(requestNode, historicProcessInstancesParam);
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return getData(rootNode);

	}

	/**
	 * The broadest process-instance query: it copies every supported filter of the param into one
	 * node, POSTs it to the BPM query URL and returns getData of the response. Scalars and dates
	 * go in only when non-null, string lists become JSON arrays, query variables are converted one
	 * by one, and five return flags are written every time. A null param yields an empty object {}
	 * and skips bindPagetSort.
	 */
	@Override
	public Object getHistoricProcessInstances(HistoricProcessInstancesQueryParam historicProcessInstancesParam)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE_QUERY_BPM);
		ObjectNode requestNode = objectMapper.createObjectNode();
		if (historicProcessInstancesParam != null) {
			// processInstanceId and processInstanceIds are independent keys; both are sent when
			// both are set, and this method does not merge them.
			if (historicProcessInstancesParam.getProcessInstanceId() != null) {
				requestNode.put("processInstanceId", historicProcessInstancesParam.getProcessInstanceId());
			}
			// Every string-list filter in this method follows one pattern: a null list is skipped,
			// an empty list is sent as [], and ["p1","p2"] is sent as
			// "processInstanceIds":["p1","p2"] in the same order.
			if (historicProcessInstancesParam.getProcessInstanceIds() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String processInstanceId : historicProcessInstancesParam.getProcessInstanceIds()) {
					arrayNode.add(processInstanceId);
				}
				requestNode.put("processInstanceIds", arrayNode);
			}
			// orgId is forwarded here and in getHistoricProcessInstancesCount, but
			// queryHistoricProcessInstanceCount does not send it.
			if (historicProcessInstancesParam.getOrgId() != null) {
				requestNode.put("orgId", historicProcessInstancesParam.getOrgId());
			}
			if (historicProcessInstancesParam.getProcessDefinitionKey() != null) {
				requestNode.put("processDefinitionKey", historicProcessInstancesParam.getProcessDefinitionKey());
			}
			// processDefinitionKeyNotIn is sent even when processDefinitionKey is also set; the
			// two are separate keys in the body.
			if (historicProcessInstancesParam.getProcessDefinitionKeyNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String processDefinitionKey : historicProcessInstancesParam.getProcessDefinitionKeyNotIn()) {
					arrayNode.add(processDefinitionKey);
				}
				requestNode.put("processDefinitionKeyNotIn", arrayNode);
			}
			// startedBys is the list form and startedBy further down the single form; both may
			// appear in one request.
			if (historicProcessInstancesParam.getStartedBys() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String startedBy : historicProcessInstancesParam.getStartedBys()) {
					arrayNode.add(startedBy);
				}
				requestNode.put("startedBys", arrayNode);
			}
			if (historicProcessInstancesParam.getProcessDefinitionId() != null) {
				requestNode.put("processDefinitionId", historicProcessInstancesParam.getProcessDefinitionId());
			}
			// businessKey, businessKeyLike, businessKeyList and processBusinessKeyListLike are
			// four separate keys, each governed by its own null check.
			if (historicProcessInstancesParam.getBusinessKey() != null) {
				requestNode.put("businessKey", historicProcessInstancesParam.getBusinessKey());
			}
			if (historicProcessInstancesParam.getBusinessKeyLike() != null) {
				requestNode.put("businessKeyLike", historicProcessInstancesParam.getBusinessKeyLike());
			}
			if (historicProcessInstancesParam.getInvolvedUser() != null) {
				requestNode.put("involvedUser", historicProcessInstancesParam.getInvolvedUser());
			}
			// finished is copied only when non-null, so an explicit false is sent while an unset
			// value leaves the key out.
			if (historicProcessInstancesParam.getFinished() != null) {
				requestNode.put("finished", historicProcessInstancesParam.getFinished());
			}
			// Unlike the flags around it, this test reads the getter's value rather than its
			// nullness, so orActive is sent only when true; a false value leaves the key out of
			// the body.
			if (historicProcessInstancesParam.getOrActive()) {
				requestNode.put("orActive", historicProcessInstancesParam.getOrActive());
			}
			if (historicProcessInstancesParam.getSuperProcessInstanceId() != null) {
				requestNode.put("superProcessInstanceId", historicProcessInstancesParam.getSuperProcessInstanceId());
			}
			if (historicProcessInstancesParam.getExcludeSubprocesses() != null) {
				requestNode.put("excludeSubprocesses", historicProcessInstancesParam.getExcludeSubprocesses());
			}
			// Each of the four time bounds is checked and converted through getISODateString on
			// its own, so any subset of them may be sent and the body carries text rather than a
			// date object.
			if (historicProcessInstancesParam.getFinishedAfter() != null) {
				requestNode.put("finishedAfter", this.getISODateString(historicProcessInstancesParam.getFinishedAfter()));
			}
			if (historicProcessInstancesParam.getFinishedBefore() != null) {
				requestNode.put("finishedBefore",
						this.getISODateString(historicProcessInstancesParam.getFinishedBefore()));
			}
			if (historicProcessInstancesParam.getStartedAfter() != null) {
				requestNode.put("startedAfter", this.getISODateString(historicProcessInstancesParam.getStartedAfter()));
			}
			if (historicProcessInstancesParam.getStartedBefore() != null) {
				requestNode.put("startedBefore",
						this.getISODateString(historicProcessInstancesParam.getStartedBefore()));
			}
			if (historicProcessInstancesParam.getStartedBy() != null) {
				requestNode.put("startedBy", historicProcessInstancesParam.getStartedBy());
			}
			// includeProcessVariables is a plain flag and is copied only when non-null.
			if (historicProcessInstancesParam.getIncludeProcessVariables() != null) {
				requestNode.put("includeProcessVariables", historicProcessInstancesParam.getIncludeProcessVariables());
			}
			// The three tenant keys are copied independently, with no check that only one of them
			// is set.
			if (historicProcessInstancesParam.getTenantId() != null) {
				requestNode.put("tenantId", historicProcessInstancesParam.getTenantId());
			}
			if (historicProcessInstancesParam.getTenantIdLike() != null) {
				requestNode.put("tenantIdLike", historicProcessInstancesParam.getTenantIdLike());
			}
			if (historicProcessInstancesParam.getWithoutTenantId() != null) {
				requestNode.put("withoutTenantId", historicProcessInstancesParam.getWithoutTenantId());
			}
			// withState and returnTasks are copied as given when non-null, with no conversion.
			if (historicProcessInstancesParam.getWithState() != null) {
				requestNode.put("withState", historicProcessInstancesParam.getWithState());
			}
			if (historicProcessInstancesParam.getReturnTasks() != null) {
				requestNode.put("returnTasks", historicProcessInstancesParam.getReturnTasks());
			}
			// deleteReason, deleteReasonNotLike, deleteReasonNotIn and deleteReasonList are four
			// separate keys, each present only when its getter is non-null.
			if (historicProcessInstancesParam.getDeleteReason() != null) {
				requestNode.put("deleteReason", historicProcessInstancesParam.getDeleteReason());
			}
			if (historicProcessInstancesParam.getDeleteReasonNotLike() != null) {
				requestNode.put("deleteReasonNotLike", historicProcessInstancesParam.getDeleteReasonNotLike());
			}
			if (historicProcessInstancesParam.getDeleteReasonNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String deleteReason : historicProcessInstancesParam.getDeleteReasonNotIn()) {
					arrayNode.add(deleteReason);
				}
				requestNode.put("deleteReasonNotIn", arrayNode);
			}
			// categoryIds follows the list pattern above: null skips the key and an empty list is
			// sent as [].
			if (historicProcessInstancesParam.getCategoryIds() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String cagtegoryId : historicProcessInstancesParam.getCategoryIds()) {
					arrayNode.add(cagtegoryId);
				}
				requestNode.put("categoryIds", arrayNode);
			}
			if (historicProcessInstancesParam.getDeleteReasonList() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String deleteReason : historicProcessInstancesParam.getDeleteReasonList()) {
					arrayNode.add(deleteReason);
				}
				requestNode.put("deleteReasonList", arrayNode);
			}
			// processBusinessKeyListLike and businessKeyList are list counterparts of the single
			// business-key filters and may be sent alongside them.
			if (historicProcessInstancesParam.getProcessBusinessKeyListLike() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String businessKey : historicProcessInstancesParam.getProcessBusinessKeyListLike()) {
					arrayNode.add(businessKey);
				}
				requestNode.put("processBusinessKeyListLike", arrayNode);
			}
			if (historicProcessInstancesParam.getBusinessKeyList() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String businessKey : historicProcessInstancesParam.getBusinessKeyList()) {
					arrayNode.add(businessKey);
				}
				requestNode.put("businessKeyList", arrayNode);
			}
			// These five return flags are written with no null check, so each key appears in every
			// non-null-param request even when the caller never set it.
			requestNode.put("returnHistoricTasks", historicProcessInstancesParam.isReturnHistoricTasks());
			requestNode.put("returnActivity", historicProcessInstancesParam.getReturnActivity());
			requestNode.put("returnIcon", historicProcessInstancesParam.isReturnIcon());
			requestNode.put("returnWithDraw", historicProcessInstancesParam.isReturnWithDraw());
			requestNode.put("returnFormDeleteSet", historicProcessInstancesParam.isReturnFormDeleteSet());
			// From here the return options are again sent only when their getters are non-null.
			if (historicProcessInstancesParam.getReturnCompleteParticipants() != null) {
				requestNode.put("returnCompleteParticipants",
						historicProcessInstancesParam.getReturnCompleteParticipants());
			}
			if (historicProcessInstancesParam.getReturnTaskParticipants() != null) {
				requestNode.put("returnTaskParticipants", historicProcessInstancesParam.getReturnTaskParticipants());
			}
			if (historicProcessInstancesParam.getReturnProcessDef() != null) {
				requestNode.put("returnProcessDef", historicProcessInstancesParam.getReturnProcessDef());
			}
			// Exact, like and regexp name filters use separate keys and may all be sent together;
			// processInstanceNamesLike below adds a list form.
			if (historicProcessInstancesParam.getProcessInstanceName() != null) {
				requestNode.put("processInstanceName", historicProcessInstancesParam.getProcessInstanceName());
			}
			if (historicProcessInstancesParam.getProcessInstanceNameLike() != null) {
				requestNode.put("processInstanceNameLike", historicProcessInstancesParam.getProcessInstanceNameLike());
			}
			if (historicProcessInstancesParam.getProcessInstanceNameRegexp() != null) {
				requestNode.put("processInstanceNameRegexp",
						historicProcessInstancesParam.getProcessInstanceNameRegexp());
			}
			if (historicProcessInstancesParam.getProcessInstanceNamesLike() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String name : historicProcessInstancesParam.getProcessInstanceNamesLike()) {
					arrayNode.add(name);
				}
				requestNode.put("processInstanceNamesLike", arrayNode);
			}
			// Variables are sent only when the list is non-null and non-empty, unlike the plain
			// string lists, so an empty variable list leaves the key out instead of sending [].
			if (historicProcessInstancesParam.getVariables() != null
					&& historicProcessInstancesParam.getVariables().size() > 0) {
				// One converter serves every variable of this call.
				ConverterObject converterObject = new ConverterObject();
				ArrayNode variableArray = objectMapper.createArrayNode();
				for (QueryVariable queryVariable : historicProcessInstancesParam.getVariables()) {
					// Each variable gets its own new node, filled by converterObject and then
					// appended, so the array keeps list order; two variables give an array of two
					// objects.
					ObjectNode variableNode = objectMapper.createObjectNode();
					converterObject.converterObject(variableNode, queryVariable);
					variableArray.add(variableNode);
				}
				requestNode.put("variables", variableArray);
			}
			// Runs after the variables block, so every filter key is already in the node when
			// bindPagetSort sees it.
			BaseUtils.bindPagetSort(requestNode, historicProcessInstancesParam);
		}
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return getData(rootNode);

	}

	/**
	 * Counts process instances using a narrower set of filters than getHistoricProcessInstances,
	 * posting to the BPM count URL and returning getData of the response. It never calls
	 * bindPagetSort and writes none of the return flags, so the body holds filters only; a null
	 * param sends {}. Fields such as processInstanceIds, businessKeyLike, businessKeyList, the
	 * name regexp and processInstanceNamesLike are not forwarded even when set on the param.
	 */
	@Override
	public Object getHistoricProcessInstancesCount(HistoricProcessInstancesQueryParam historicProcessInstancesParam)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE_QUERY_BPM_COUNT);
		ObjectNode requestNode = objectMapper.createObjectNode();
		if (historicProcessInstancesParam != null) {
			// Scalar filters use the same null-skip rule as the list query, so the two requests
			// agree on every key they share.
			if (historicProcessInstancesParam.getProcessInstanceId() != null) {
				requestNode.put("processInstanceId", historicProcessInstancesParam.getProcessInstanceId());
			}
			if (historicProcessInstancesParam.getProcessDefinitionKey() != null) {
				requestNode.put("processDefinitionKey", historicProcessInstancesParam.getProcessDefinitionKey());
			}
			// String lists follow the same null-skip, empty-as-[] rule as in the list query.
			if (historicProcessInstancesParam.getProcessDefinitionKeyNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String processDefinitionKey : historicProcessInstancesParam.getProcessDefinitionKeyNotIn()) {
					arrayNode.add(processDefinitionKey);
				}
				requestNode.put("processDefinitionKeyNotIn", arrayNode);
			}
			if (historicProcessInstancesParam.getOrgId() != null) {
				requestNode.put("orgId", historicProcessInstancesParam.getOrgId());
			}
			if (historicProcessInstancesParam.getProcessDefinitionId() != null) {
				requestNode.put("processDefinitionId", historicProcessInstancesParam.getProcessDefinitionId());
			}
			if (historicProcessInstancesParam.getBusinessKey() != null) {
				requestNode.put("businessKey", historicProcessInstancesParam.getBusinessKey());
			}
			if (historicProcessInstancesParam.getInvolvedUser() != null) {
				requestNode.put("involvedUser", historicProcessInstancesParam.getInvolvedUser());
			}
			if (historicProcessInstancesParam.getFinished() != null) {
				requestNode.put("finished", historicProcessInstancesParam.getFinished());
			}
			// processBusinessKeyListLike and deleteReasonList are sent here but not by
			// queryHistoricProcessInstanceCount, so the two count methods can return different
			// totals for the same param.
			if (historicProcessInstancesParam.getProcessBusinessKeyListLike() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String businessKey : historicProcessInstancesParam.getProcessBusinessKeyListLike()) {
					arrayNode.add(businessKey);
				}
				requestNode.put("processBusinessKeyListLike", arrayNode);
			}
			if (historicProcessInstancesParam.getDeleteReasonList() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String deleteReason : historicProcessInstancesParam.getDeleteReasonList()) {
					arrayNode.add(deleteReason);
				}
				requestNode.put("deleteReasonList", arrayNode);
			}
			if (historicProcessInstancesParam.getSuperProcessInstanceId() != null) {
				requestNode.put("superProcessInstanceId", historicProcessInstancesParam.getSuperProcessInstanceId());
			}
			if (historicProcessInstancesParam.getExcludeSubprocesses() != null) {
				requestNode.put("excludeSubprocesses", historicProcessInstancesParam.getExcludeSubprocesses());
			}
			// Date bounds are converted through getISODateString exactly as in the list query, so
			// a count and a list built from one param use the same text values.
			if (historicProcessInstancesParam.getFinishedAfter() != null) {
				requestNode.put("finishedAfter", this.getISODateString(historicProcessInstancesParam.getFinishedAfter()));
			}
			if (historicProcessInstancesParam.getFinishedBefore() != null) {
				requestNode.put("finishedBefore",
						this.getISODateString(historicProcessInstancesParam.getFinishedBefore()));
			}
			if (historicProcessInstancesParam.getStartedAfter() != null) {
				requestNode.put("startedAfter", this.getISODateString(historicProcessInstancesParam.getStartedAfter()));
			}
			if (historicProcessInstancesParam.getStartedBefore() != null) {
				requestNode.put("startedBefore",
						this.getISODateString(historicProcessInstancesParam.getStartedBefore()));
			}
			if (historicProcessInstancesParam.getStartedBy() != null) {
				requestNode.put("startedBy", historicProcessInstancesParam.getStartedBy());
			}
			if (historicProcessInstancesParam.getIncludeProcessVariables() != null) {
				requestNode.put("includeProcessVariables", historicProcessInstancesParam.getIncludeProcessVariables());
			}
			if (historicProcessInstancesParam.getTenantId() != null) {
				requestNode.put("tenantId", historicProcessInstancesParam.getTenantId());
			}
			if (historicProcessInstancesParam.getTenantIdLike() != null) {
				requestNode.put("tenantIdLike", historicProcessInstancesParam.getTenantIdLike());
			}
			if (historicProcessInstancesParam.getWithoutTenantId() != null) {
				requestNode.put("withoutTenantId", historicProcessInstancesParam.getWithoutTenantId());
			}
			if (historicProcessInstancesParam.getWithState() != null) {
				requestNode.put("withState", historicProcessInstancesParam.getWithState());
			}
			if (historicProcessInstancesParam.getDeleteReason() != null) {
				requestNode.put("deleteReason", historicProcessInstancesParam.getDeleteReason());
			}
			if (historicProcessInstancesParam.getDeleteReasonNotLike() != null) {
				requestNode.put("deleteReasonNotLike", historicProcessInstancesParam.getDeleteReasonNotLike());
			}
			if (historicProcessInstancesParam.getDeleteReasonNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String deleteReason : historicProcessInstancesParam.getDeleteReasonNotIn()) {
					arrayNode.add(deleteReason);
				}
				requestNode.put("deleteReasonNotIn", arrayNode);
			}
			// startedBys appears later in this body than in the list query; key order in the node
			// does not change which filters are sent.
			if (historicProcessInstancesParam.getStartedBys() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String startedBy : historicProcessInstancesParam.getStartedBys()) {
					arrayNode.add(startedBy);
				}
				requestNode.put("startedBys", arrayNode);
			}
			if (historicProcessInstancesParam.getCategoryIds() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String cagtegoryId : historicProcessInstancesParam.getCategoryIds()) {
					arrayNode.add(cagtegoryId);
				}
				requestNode.put("categoryIds", arrayNode);
			}
			if (historicProcessInstancesParam.getProcessInstanceName() != null) {
				requestNode.put("processInstanceName", historicProcessInstancesParam.getProcessInstanceName());
			}
			if (historicProcessInstancesParam.getProcessInstanceNameLike() != null) {
				requestNode.put("processInstanceNameLike", historicProcessInstancesParam.getProcessInstanceNameLike());
			}
			// As in the list query, variables are sent only for a non-empty list, each converted
			// to its own object by one shared converter.
			if (historicProcessInstancesParam.getVariables() != null
					&& historicProcessInstancesParam.getVariables().size() > 0) {
				ConverterObject converterObject = new ConverterObject();
				ArrayNode variableArray = objectMapper.createArrayNode();
				for (QueryVariable queryVariable : historicProcessInstancesParam.getVariables()) {
					ObjectNode variableNode = objectMapper.createObjectNode();
					converterObject.converterObject(variableNode, queryVariable);
					variableArray.add(variableNode);
				}
				requestNode.put("variables", variableArray);
			}
		}
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		// The count comes back through getData, so its shape depends on that helper rather than on
		// this method.
		return getData(rootNode);
	}

	/**
	 * Deletes one historic process instance with a DELETE on the same URL that
	 * getHistoricProcessInstance reads. It returns true whenever the helper returns without
	 * throwing; there is no false path, so any failure reaches the caller only as an exception.
	 */
	@Override
	@Deprecated
	public boolean deleteHistoricProcessInstance(String processInstanceId) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE, processInstanceId);
		executeHttpDeleteRequest(url);
		return true;
	}

	/**
	 * Shortcut for the two-argument form with callback set to true.
	 */
	@Override
	public boolean deleteHistoricProcessInstanceWithAll(String processInstanceId) throws RestException {
		return this.deleteHistoricProcessInstanceWithAll(processInstanceId, true);
	}

	/**
	 * Deletes through the process-instance with-all template after the usual blank-id check, and
	 * returns true once the DELETE helper returns.
	 */
	@Override
	public boolean deleteHistoricProcessInstanceWithAll(String processInstanceId, boolean callback)
			throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		// The explicit Object array matches a varargs parameter; the boolean is boxed and fills
		// the second placeholder, so callback false and true yield different URLs for the same id.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_WITHALL,
				new Object[] { processInstanceId, callback });
		executeHttpDeleteRequest(url);
		return true;
	}

	/**
	 * Reads the identity links of a historic process instance with a GET and returns the helper's
	 * result unchanged.
	 */
	@Override
	public Object getHistoricProcessInstancesIdentityLinks(String processInstanceId) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		return executeHttpGetRequest(RestUrls
				.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE_IDENTITY_LINKS, processInstanceId));
	}

	/**
	 * Posts a body {"message": message} to the instance's comment collection and returns the
	 * helper's result unchanged. Both the id and the message must be non-blank.
	 */
	@Override
	public Object createHistoricProcessInstancesComment(String processInstanceId, String message) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		// A whitespace-only message such as "   " is rejected; a message with surrounding spaces
		// passes and is sent as given, untrimmed.
		if (message == null || "".equals(message.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("VariablesName"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE_COMMENT_COLLECTION,
				processInstanceId);
		// The body has exactly one key, message; addComment with two arguments builds the same
		// body for the same URL.
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("message", message);
		return executeHttpPostRequest(url, requestNode);
	}

	/**
	 * Reads the whole comment collection of an instance with a GET, using the same template that
	 * the comment POST methods write to.
	 */
	@Override
	public Object getHistoricProcessInstancesComments(String processInstanceId) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		return executeHttpGetRequest(RestUrls
				.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE_COMMENT_COLLECTION, processInstanceId));
	}

	/**
	 * Reads comments through a separate BPM template from the one-argument overload and adds an
	 * optional type filter as a query parameter.
	 */
	@Override
	public Object getHistoricProcessInstancesComments(String processInstanceId, String type) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}

		// The template is filled first and the query string appended afterwards, so the
		// placeholder filler only ever sees the path.
		String url = RestUrls.URL_HISTORIC_PROCESS_INSTANCE_COMMENT_COLLECTION_BPM;
		url = RestUrls.createRelativeResourceUrl(url, processInstanceId);
		// A null type leaves the URL without a query string; any other value goes through encode
		// before being appended after ?type=.
		if (type != null) {
			url = url + "?type=" + encode(type);
		}
		return executeHttpGetRequest(url);
	}

	/**
	 * Reads one comment; both ids are validated and fill the template in order, instance first and
	 * comment second.
	 */
	@Override
	public Object getHistoricProcessInstancesComment(String processInstanceId, String commentId) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (commentId == null || "".equals(commentId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("commentId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE_COMMENT,
				processInstanceId, commentId));

	}

	/**
	 * Deletes one comment with the same two-id template used by the single-comment GET, and
	 * returns true once the helper returns without throwing.
	 */
	@Override
	public boolean deleteHistoricProcessInstancesComment(String processInstanceId, String commentId)
			throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (commentId == null || "".equals(commentId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("commentId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE_COMMENT,
				processInstanceId, commentId);
		executeHttpDeleteRequest(url);
		return true;
	}

	/**
	 * Reads one historic task by id with a GET; the same template is used by
	 * deleteHistoricTaskInstance.
	 */
	@Override
	public Object getSingleHistoricTaskInstance(String taskId) throws RestException {
		if (taskId == null || "".equals(taskId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_TASK_INSTANCE, taskId));
	}

	/**
	 * The fullest task query: it copies task, process, date, deletion, approval and variable
	 * filters plus return options from the param into one node and POSTs it to the BPM task query
	 * URL, returning getData of the response. A null param sends {} and skips bindPagetSort.
	 * queryHistoricProcessInstancesByTasksQueryParam and queryHistoricTaskCategoryCount build
	 * near-copies of this body for other URLs.
	 */
	@Override
	public Object getHistoricTaskInstances(HistoricTaskQueryParam historicTaskQueryParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_TASK_INSTANCE_QUERY_BPM);
		ObjectNode requestNode = objectMapper.createObjectNode();
		// Created before the null guard, even when the param is null; the single instance is
		// shared by the taskVariables and processVariables loops.
		ConverterObject converterObject = new ConverterObject();
		if (historicTaskQueryParam != null) {
			if (historicTaskQueryParam.getTaskId() != null) {
				requestNode.put("taskId", historicTaskQueryParam.getTaskId());
			}
			// isDealWithGroup is a flag copied only when non-null, so an explicit false is sent.
			if (historicTaskQueryParam.getIsDealWithGroup() != null) {
				requestNode.put("isDealWithGroup", historicTaskQueryParam.getIsDealWithGroup());
			}
			if (historicTaskQueryParam.getProcessInstanceId() != null) {
				requestNode.put("processInstanceId", historicTaskQueryParam.getProcessInstanceId());
			}
			if (historicTaskQueryParam.getProcessDefinitionKey() != null) {
				requestNode.put("processDefinitionKey", historicTaskQueryParam.getProcessDefinitionKey());
			}
			if (historicTaskQueryParam.getProcessDefinitionKeyLike() != null) {
				requestNode.put("processDefinitionKeyLike", historicTaskQueryParam.getProcessDefinitionKeyLike());
			}
			if (historicTaskQueryParam.getProcessInstanceNameRegexp() != null) {
				requestNode.put("processInstanceNameRegexp", historicTaskQueryParam.getProcessInstanceNameRegexp());
			}
			if (historicTaskQueryParam.getProcessDefinitionId() != null) {
				requestNode.put("processDefinitionId", historicTaskQueryParam.getProcessDefinitionId());
			}
			if (historicTaskQueryParam.getProcessDefinitionName() != null) {
				requestNode.put("processDefinitionName", historicTaskQueryParam.getProcessDefinitionName());
			}
			if (historicTaskQueryParam.getProcessDefinitionNameLike() != null) {
				requestNode.put("processDefinitionNameLike", historicTaskQueryParam.getProcessDefinitionNameLike());
			}
			if (historicTaskQueryParam.getProcessBusinessKey() != null) {
				requestNode.put("processBusinessKey", historicTaskQueryParam.getProcessBusinessKey());
			}
			// orgId is forwarded by this method but not by queryHistoricTaskCategoryCount or
			// queryHistoricProcessInstancesByTasksQueryParam.
			if (historicTaskQueryParam.getOrgId() != null) {
				requestNode.put("orgId", historicTaskQueryParam.getOrgId());
			}
			// Exact and like forms of the business key exist both as single values and as lists,
			// and all four keys may be sent together.
			if (historicTaskQueryParam.getProcessBusinessKeyList() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String businessKey : historicTaskQueryParam.getProcessBusinessKeyList()) {
					arrayNode.add(businessKey);
				}
				requestNode.put("processBusinessKeyList", arrayNode);
			}
			if (historicTaskQueryParam.getProcessBusinessKeyListLike() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String businessKey : historicTaskQueryParam.getProcessBusinessKeyListLike()) {
					arrayNode.add(businessKey);
				}
				requestNode.put("processBusinessKeyListLike", arrayNode);
			}
			if (historicTaskQueryParam.getProcessBusinessKeyLike() != null) {
				requestNode.put("processBusinessKeyLike", historicTaskQueryParam.getProcessBusinessKeyLike());
			}
			if (historicTaskQueryParam.getCategoryId() != null) {
				requestNode.put("categoryId", historicTaskQueryParam.getCategoryId());
			}
			if (historicTaskQueryParam.getExecutionId() != null) {
				requestNode.put("executionId", historicTaskQueryParam.getExecutionId());
			}
			// Each task text field has an exact and a like key, copied independently when
			// non-null.
			if (historicTaskQueryParam.getTaskName() != null) {
				requestNode.put("taskName", historicTaskQueryParam.getTaskName());
			}
			if (historicTaskQueryParam.getTaskNameLike() != null) {
				requestNode.put("taskNameLike", historicTaskQueryParam.getTaskNameLike());
			}
			if (historicTaskQueryParam.getTaskDescription() != null) {
				requestNode.put("taskDescription", historicTaskQueryParam.getTaskDescription());
			}
			if (historicTaskQueryParam.getTaskDescriptionLike() != null) {
				requestNode.put("taskDescriptionLike", historicTaskQueryParam.getTaskDescriptionLike());
			}
			if (historicTaskQueryParam.getTaskDefinitionKey() != null) {
				requestNode.put("taskDefinitionKey", historicTaskQueryParam.getTaskDefinitionKey());
			}
			if (historicTaskQueryParam.getTaskDeleteReason() != null) {
				requestNode.put("taskDeleteReason", historicTaskQueryParam.getTaskDeleteReason());
			}
			if (historicTaskQueryParam.getTaskDeleteReasonLike() != null) {
				requestNode.put("taskDeleteReasonLike", historicTaskQueryParam.getTaskDeleteReasonLike());
			}
			if (historicTaskQueryParam.getTaskAssignee() != null) {
				requestNode.put("taskAssignee", historicTaskQueryParam.getTaskAssignee());
			}
			if (historicTaskQueryParam.getTaskAssigneeLike() != null) {
				requestNode.put("taskAssigneeLike", historicTaskQueryParam.getTaskAssigneeLike());
			}
			if (historicTaskQueryParam.getTaskOwner() != null) {
				requestNode.put("taskOwner", historicTaskQueryParam.getTaskOwner());
			}
			if (historicTaskQueryParam.getTaskOwnerLike() != null) {
				requestNode.put("taskOwnerLike", historicTaskQueryParam.getTaskOwnerLike());
			}
			if (historicTaskQueryParam.getTaskInvolvedUser() != null) {
				requestNode.put("taskInvolvedUser", historicTaskQueryParam.getTaskInvolvedUser());
			}
			// taskPriority is put with the getter's own type, selecting the matching
			// ObjectNode.put overload.
			if (historicTaskQueryParam.getTaskPriority() != null) {
				requestNode.put("taskPriority", historicTaskQueryParam.getTaskPriority());
			}
			if (historicTaskQueryParam.getFinished() != null) {
				requestNode.put("finished", historicTaskQueryParam.getFinished());
			}
			if (historicTaskQueryParam.getProcessFinished() != null) {
				requestNode.put("processFinished", historicTaskQueryParam.getProcessFinished());
			}
			if (historicTaskQueryParam.getParentTaskId() != null) {
				requestNode.put("parentTaskId", historicTaskQueryParam.getParentTaskId());
			}
			// Three due-date keys, three completion keys and three creation keys, each converted
			// separately through getISODateString; withoutDueDate in between is a plain flag and
			// is not converted.
			if (historicTaskQueryParam.getDueDate() != null) {
				requestNode.put("dueDate", this.getISODateString(historicTaskQueryParam.getDueDate()));
			}
			if (historicTaskQueryParam.getDueDateAfter() != null) {
				requestNode.put("dueDateAfter", this.getISODateString(historicTaskQueryParam.getDueDateAfter()));
			}
			if (historicTaskQueryParam.getDueDateBefore() != null) {
				requestNode.put("dueDateBefore", this.getISODateString(historicTaskQueryParam.getDueDateBefore()));
			}
			if (historicTaskQueryParam.getWithoutDueDate() != null) {
				requestNode.put("withoutDueDate", historicTaskQueryParam.getWithoutDueDate());
			}
			if (historicTaskQueryParam.getTaskCompletedOn() != null) {
				requestNode.put("taskCompletedOn", this.getISODateString(historicTaskQueryParam.getTaskCompletedOn()));
			}
			if (historicTaskQueryParam.getTaskCompletedAfter() != null) {
				requestNode.put("taskCompletedAfter",
						this.getISODateString(historicTaskQueryParam.getTaskCompletedAfter()));
			}
			if (historicTaskQueryParam.getTaskCompletedBefore() != null) {
				requestNode.put("taskCompletedBefore",
						this.getISODateString(historicTaskQueryParam.getTaskCompletedBefore()));
			}
			if (historicTaskQueryParam.getTaskCreatedOn() != null) {
				requestNode.put("taskCreatedOn", this.getISODateString(historicTaskQueryParam.getTaskCreatedOn()));
			}
			if (historicTaskQueryParam.getTaskCreatedBefore() != null) {
				requestNode.put("taskCreatedBefore",
						this.getISODateString(historicTaskQueryParam.getTaskCreatedBefore()));
			}
			if (historicTaskQueryParam.getTaskCreatedAfter() != null) {
				requestNode.put("taskCreatedAfter", this.getISODateString(historicTaskQueryParam.getTaskCreatedAfter()));
			}
			// The include and return options that follow are copied only when non-null, so an
			// explicit false is sent and an unset option is omitted.
			if (historicTaskQueryParam.getIncludeTaskLocalVariables() != null) {
				requestNode.put("includeTaskLocalVariables", historicTaskQueryParam.getIncludeTaskLocalVariables());
			}
			if (historicTaskQueryParam.getIncludeProcessVariables() != null) {
				requestNode.put("includeProcessVariables", historicTaskQueryParam.getIncludeProcessVariables());
			}
			if (historicTaskQueryParam.getReturnParticipants() != null) {
				requestNode.put("returnParticipants", historicTaskQueryParam.getReturnParticipants());
			}
			if (historicTaskQueryParam.getReturnCategory() != null) {
				requestNode.put("returnCategory", historicTaskQueryParam.getReturnCategory());
			}
			if (historicTaskQueryParam.getReturnTaskComment() != null) {
				requestNode.put("returnTaskComment", historicTaskQueryParam.getReturnTaskComment());
			}
			// Here orActive is null-checked like the other flags, so an explicit false is sent,
			// unlike the process-instance list query where only true is sent.
			if (historicTaskQueryParam.getOrActive() != null) {
				requestNode.put("orActive", historicTaskQueryParam.getOrActive());
			}
			if (historicTaskQueryParam.getReturnCommentParticipant() != null) {
				requestNode.put("returnCommentParticipant", historicTaskQueryParam.getReturnCommentParticipant());
			}
			if (historicTaskQueryParam.getProcessInstanceName() != null) {
				requestNode.put("processInstanceName", historicTaskQueryParam.getProcessInstanceName());
			}
			if (historicTaskQueryParam.getProcessInstanceNameLike() != null) {
				requestNode.put("processInstanceNameLike", historicTaskQueryParam.getProcessInstanceNameLike());
			}
			if (historicTaskQueryParam.getProcessDeleteReason() != null) {
				requestNode.put("processDeleteReason", historicTaskQueryParam.getProcessDeleteReason());
			}
			if (historicTaskQueryParam.getProcessDeleteReasonNotLike() != null) {
				requestNode.put("processDeleteReasonNotLike", historicTaskQueryParam.getProcessDeleteReasonNotLike());
			}
			// processInstanceNamesLike uses the common list pattern: null skips the key and an
			// empty list gives [].
			if (historicTaskQueryParam.getProcessInstanceNamesLike() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String name : historicTaskQueryParam.getProcessInstanceNamesLike()) {
					arrayNode.add(name);
				}
				requestNode.put("processInstanceNamesLike", arrayNode);
			}
			// processDeleteReasonIn and processDeleteReasonNotIn are separate arrays and may both
			// be sent in one request.
			if (historicTaskQueryParam.getProcessDeleteReasonIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String deleteReason : historicTaskQueryParam.getProcessDeleteReasonIn()) {
					arrayNode.add(deleteReason);
				}
				requestNode.put("processDeleteReasonIn", arrayNode);
			}
			if (historicTaskQueryParam.getProcessDeleteReasonNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String deleteReason : historicTaskQueryParam.getProcessDeleteReasonNotIn()) {
					arrayNode.add(deleteReason);
				}
				requestNode.put("processDeleteReasonNotIn", arrayNode);
			}
			if (historicTaskQueryParam.getReturnActivity() != null) {
				requestNode.put("returnActivity", historicTaskQueryParam.getReturnActivity());
			}
			// returnHistoricProcessInstanceOnly and returnHistoricProcessInstance are independent
			// keys; both are copied when both are non-null.
			if (historicTaskQueryParam.getReturnHistoricProcessInstanceOnly() != null) {
				requestNode.put("returnHistoricProcessInstanceOnly",
						historicTaskQueryParam.getReturnHistoricProcessInstanceOnly());
			}
			if (historicTaskQueryParam.getReturnHistoricProcessInstance() != null) {
				requestNode.put("returnHistoricProcessInstance",
						historicTaskQueryParam.getReturnHistoricProcessInstance());
			}
			if (historicTaskQueryParam.getCategoryIds() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String cagtegoryId : historicTaskQueryParam.getCategoryIds()) {
					arrayNode.add(cagtegoryId);
				}
				requestNode.put("categoryIds", arrayNode);
			}
			// officialTypes, approveType and approveTypeNotIn are approval filters; the two list
			// forms follow the null-skip, empty-as-[] rule.
			if (historicTaskQueryParam.getOfficialTypes() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String officialType : historicTaskQueryParam.getOfficialTypes()) {
					arrayNode.add(officialType);
				}
				requestNode.put("officialTypes", arrayNode);
			}
			if (historicTaskQueryParam.getApproveType() != null) {
				requestNode.put("approveType", historicTaskQueryParam.getApproveType());
			}
			if (historicTaskQueryParam.getApproveTypeNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String approveTypeNotIn : historicTaskQueryParam.getApproveTypeNotIn()) {
					arrayNode.add(approveTypeNotIn);
				}
				requestNode.put("approveTypeNotIn", arrayNode);
			}
			// formKeyNotIn and taskDeleteReasonNotIn follow the same list pattern as the arrays
			// above.
			if (historicTaskQueryParam.getFormKeyNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String formKey : historicTaskQueryParam.getFormKeyNotIn()) {
					arrayNode.add(formKey);
				}
				requestNode.put("formKeyNotIn", arrayNode);
			}
			if (historicTaskQueryParam.getTaskDeleteReasonNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String deleteReason : historicTaskQueryParam.getTaskDeleteReasonNotIn()) {
					arrayNode.add(deleteReason);
				}
				requestNode.put("taskDeleteReasonNotIn", arrayNode);
			}
			// Task variables are sent only for a non-empty list; each one is converted into its
			// own object and appended in list order.
			if (historicTaskQueryParam.getTaskVariables() != null
					&& historicTaskQueryParam.getTaskVariables().size() > 0) {
				ArrayNode variableArray = objectMapper.createArrayNode();
				for (QueryVariable queryVariable : historicTaskQueryParam.getTaskVariables()) {
					ObjectNode variableNode = objectMapper.createObjectNode();
					converterObject.converterObject(variableNode, queryVariable);
					variableArray.add(variableNode);
				}
				requestNode.put("taskVariables", variableArray);
			}
			// The process-instance creation bounds are converted through getISODateString like the
			// task dates above.
			if (historicTaskQueryParam.getProcessInstanceCreatedAfter() != null) {
				requestNode.put("processInstanceCreatedAfter",
						this.getISODateString(historicTaskQueryParam.getProcessInstanceCreatedAfter()));
			}
			if (historicTaskQueryParam.getProcessInstanceCreatedBefore() != null) {
				requestNode.put("processInstanceCreatedBefore",
						this.getISODateString(historicTaskQueryParam.getProcessInstanceCreatedBefore()));
			}
			// Uses the same converter as taskVariables but a new array, so the two variable lists
			// stay under separate keys.
			if (historicTaskQueryParam.getProcessVariables() != null
					&& historicTaskQueryParam.getProcessVariables().size() > 0) {
				ArrayNode variableArray = objectMapper.createArrayNode();
				for (QueryVariable queryVariable : historicTaskQueryParam.getProcessVariables()) {
					ObjectNode variableNode = objectMapper.createObjectNode();
					converterObject.converterObject(variableNode, queryVariable);
					variableArray.add(variableNode);
				}
				requestNode.put("processVariables", variableArray);
			}
			// Called after both variable blocks, so bindPagetSort sees the finished filter set.
			BaseUtils.bindPagetSort(requestNode, historicTaskQueryParam);
		}
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return getData(rootNode);
	}

	/**
	 * Counts historic tasks using a flat list of filters, with no return options, variables or
	 * bindPagetSort, and returns the raw response node rather than getData of it.
	 */
	@Override
	public Object getHistoricTasksCount(HistoricTaskQueryParam historicTaskQueryParam) throws RestException {
		// A null param is replaced by a new instance so the checks below can call getters without
		// a guard; whatever that instance's getters return decides which keys are sent.
		if (historicTaskQueryParam == null) {
			historicTaskQueryParam = new HistoricTaskQueryParam();
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_TASK_INSTANCE_QUERY_BPM_COUNT);
		ObjectNode requestNode = objectMapper.createObjectNode();
		// taskAssignee is checked here and again further down; both writes use the same value.
		if (historicTaskQueryParam.getTaskAssignee() != null) {
			requestNode.put("taskAssignee", historicTaskQueryParam.getTaskAssignee());
		}
		if (historicTaskQueryParam.getCategoryId() != null) {
			requestNode.put("categoryId", historicTaskQueryParam.getCategoryId());
		}
		// processBusinessKeyListLike is the only business-key list this count sends;
		// processBusinessKeyList is not copied.
		if (historicTaskQueryParam.getProcessBusinessKeyListLike() != null) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String businessKey : historicTaskQueryParam.getProcessBusinessKeyListLike()) {
				arrayNode.add(businessKey);
			}
			requestNode.put("processBusinessKeyListLike", arrayNode);
		}
		if (historicTaskQueryParam.getTaskId() != null) {
			requestNode.put("taskId", historicTaskQueryParam.getTaskId());
		}
		if (historicTaskQueryParam.getProcessInstanceId() != null) {
			requestNode.put("processInstanceId", historicTaskQueryParam.getProcessInstanceId());
		}
		if (historicTaskQueryParam.getProcessDefinitionKey() != null) {
			requestNode.put("processDefinitionKey", historicTaskQueryParam.getProcessDefinitionKey());
		}
		if (historicTaskQueryParam.getProcessDefinitionKeyLike() != null) {
			requestNode.put("processDefinitionKeyLike", historicTaskQueryParam.getProcessDefinitionKeyLike());
		}
		if (historicTaskQueryParam.getProcessDefinitionId() != null) {
			requestNode.put("processDefinitionId", historicTaskQueryParam.getProcessDefinitionId());
		}
		if (historicTaskQueryParam.getProcessDefinitionName() != null) {
			requestNode.put("processDefinitionName", historicTaskQueryParam.getProcessDefinitionName());
		}
		if (historicTaskQueryParam.getProcessDefinitionNameLike() != null) {
			requestNode.put("processDefinitionNameLike", historicTaskQueryParam.getProcessDefinitionNameLike());
		}
		if (historicTaskQueryParam.getProcessBusinessKey() != null) {
			requestNode.put("processBusinessKey", historicTaskQueryParam.getProcessBusinessKey());
		}
		if (historicTaskQueryParam.getProcessBusinessKeyLike() != null) {
			requestNode.put("processBusinessKeyLike", historicTaskQueryParam.getProcessBusinessKeyLike());
		}
		// categoryId is checked a second time; ObjectNode.put replaces the value under an existing
		// key, so the body still holds one categoryId with the same value.
		if (historicTaskQueryParam.getCategoryId() != null) {
			requestNode.put("categoryId", historicTaskQueryParam.getCategoryId());
		}
		if (historicTaskQueryParam.getExecutionId() != null) {
			requestNode.put("executionId", historicTaskQueryParam.getExecutionId());
		}
		if (historicTaskQueryParam.getTaskName() != null) {
			requestNode.put("taskName", historicTaskQueryParam.getTaskName());
		}
		if (historicTaskQueryParam.getTaskNameLike() != null) {
			requestNode.put("taskNameLike", historicTaskQueryParam.getTaskNameLike());
		}
		if (historicTaskQueryParam.getTaskDescription() != null) {
			requestNode.put("taskDescription", historicTaskQueryParam.getTaskDescription());
		}
		if (historicTaskQueryParam.getTaskDescriptionLike() != null) {
			requestNode.put("taskDescriptionLike", historicTaskQueryParam.getTaskDescriptionLike());
		}
		if (historicTaskQueryParam.getTaskDefinitionKey() != null) {
			requestNode.put("taskDefinitionKey", historicTaskQueryParam.getTaskDefinitionKey());
		}
		if (historicTaskQueryParam.getTaskDeleteReason() != null) {
			requestNode.put("taskDeleteReason", historicTaskQueryParam.getTaskDeleteReason());
		}
		if (historicTaskQueryParam.getTaskDeleteReasonLike() != null) {
			requestNode.put("taskDeleteReasonLike", historicTaskQueryParam.getTaskDeleteReasonLike());
		}
		// The second taskAssignee write replaces the first under the same key, leaving a single
		// entry.
		if (historicTaskQueryParam.getTaskAssignee() != null) {
			requestNode.put("taskAssignee", historicTaskQueryParam.getTaskAssignee());
		}
		if (historicTaskQueryParam.getTaskAssigneeLike() != null) {
			requestNode.put("taskAssigneeLike", historicTaskQueryParam.getTaskAssigneeLike());
		}
		if (historicTaskQueryParam.getTaskOwner() != null) {
			requestNode.put("taskOwner", historicTaskQueryParam.getTaskOwner());
		}
		if (historicTaskQueryParam.getTaskOwnerLike() != null) {
			requestNode.put("taskOwnerLike", historicTaskQueryParam.getTaskOwnerLike());
		}
		if (historicTaskQueryParam.getTaskInvolvedUser() != null) {
			requestNode.put("taskInvolvedUser", historicTaskQueryParam.getTaskInvolvedUser());
		}
		if (historicTaskQueryParam.getTaskPriority() != null) {
			requestNode.put("taskPriority", historicTaskQueryParam.getTaskPriority());
		}
		if (historicTaskQueryParam.getFinished() != null) {
			requestNode.put("finished", historicTaskQueryParam.getFinished());
		}
		if (historicTaskQueryParam.getProcessFinished() != null) {
			requestNode.put("processFinished", historicTaskQueryParam.getProcessFinished());
		}
		if (historicTaskQueryParam.getParentTaskId() != null) {
			requestNode.put("parentTaskId", historicTaskQueryParam.getParentTaskId());
		}
		// Date filters are converted through getISODateString exactly as in
		// getHistoricTaskInstances, so a list and a count built from one param send the same text.
		if (historicTaskQueryParam.getDueDate() != null) {
			requestNode.put("dueDate", this.getISODateString(historicTaskQueryParam.getDueDate()));
		}
		if (historicTaskQueryParam.getDueDateAfter() != null) {
			requestNode.put("dueDateAfter", this.getISODateString(historicTaskQueryParam.getDueDateAfter()));
		}
		if (historicTaskQueryParam.getDueDateBefore() != null) {
			requestNode.put("dueDateBefore", this.getISODateString(historicTaskQueryParam.getDueDateBefore()));
		}
		if (historicTaskQueryParam.getWithoutDueDate() != null) {
			requestNode.put("withoutDueDate", historicTaskQueryParam.getWithoutDueDate());
		}
		if (historicTaskQueryParam.getTaskCompletedOn() != null) {
			requestNode.put("taskCompletedOn", this.getISODateString(historicTaskQueryParam.getTaskCompletedOn()));
		}
		if (historicTaskQueryParam.getTaskCompletedAfter() != null) {
			requestNode.put("taskCompletedAfter", this.getISODateString(historicTaskQueryParam.getTaskCompletedAfter()));
		}
		if (historicTaskQueryParam.getTaskCompletedBefore() != null) {
			requestNode.put("taskCompletedBefore",
					this.getISODateString(historicTaskQueryParam.getTaskCompletedBefore()));
		}
		if (historicTaskQueryParam.getTaskCreatedOn() != null) {
			requestNode.put("taskCreatedOn", this.getISODateString(historicTaskQueryParam.getTaskCreatedOn()));
		}
		if (historicTaskQueryParam.getTaskCreatedBefore() != null) {
			requestNode.put("taskCreatedBefore", this.getISODateString(historicTaskQueryParam.getTaskCreatedBefore()));
		}
		if (historicTaskQueryParam.getTaskCreatedAfter() != null) {
			requestNode.put("taskCreatedAfter", this.getISODateString(historicTaskQueryParam.getTaskCreatedAfter()));
		}
		if (historicTaskQueryParam.getProcessInstanceName() != null) {
			requestNode.put("processInstanceName", historicTaskQueryParam.getProcessInstanceName());
		}
		if (historicTaskQueryParam.getProcessInstanceNameLike() != null) {
			requestNode.put("processInstanceNameLike", historicTaskQueryParam.getProcessInstanceNameLike());
		}
		if (historicTaskQueryParam.getProcessInstanceCreatedAfter() != null) {
			requestNode.put("processInstanceCreatedAfter",
					this.getISODateString(historicTaskQueryParam.getProcessInstanceCreatedAfter()));
		}
		if (historicTaskQueryParam.getProcessInstanceCreatedBefore() != null) {
			requestNode.put("processInstanceCreatedBefore",
					this.getISODateString(historicTaskQueryParam.getProcessInstanceCreatedBefore()));
		}
		// categoryIds, officialTypes and the approve-type filters are sent here as in the list
		// query, so counts can be narrowed the same way.
		if (historicTaskQueryParam.getCategoryIds() != null) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String cagtegoryId : historicTaskQueryParam.getCategoryIds()) {
				arrayNode.add(cagtegoryId);
			}
			requestNode.put("categoryIds", arrayNode);
		}
		if (historicTaskQueryParam.getOfficialTypes() != null) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String officialType : historicTaskQueryParam.getOfficialTypes()) {
				arrayNode.add(officialType);
			}
			requestNode.put("officialTypes", arrayNode);
		}
		if (historicTaskQueryParam.getApproveType() != null) {
			requestNode.put("approveType", historicTaskQueryParam.getApproveType());
		}
		if (historicTaskQueryParam.getTaskDeleteReasonNotIn() != null) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String deleteReason : historicTaskQueryParam.getTaskDeleteReasonNotIn()) {
				arrayNode.add(deleteReason);
			}
			requestNode.put("taskDeleteReasonNotIn", arrayNode);
		}
		if (historicTaskQueryParam.getApproveTypeNotIn() != null) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String approveTypeNotIn : historicTaskQueryParam.getApproveTypeNotIn()) {
				arrayNode.add(approveTypeNotIn);
			}
			requestNode.put("approveTypeNotIn", arrayNode);
		}
		if (historicTaskQueryParam.getFormKeyNotIn() != null) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String formKey : historicTaskQueryParam.getFormKeyNotIn()) {
				arrayNode.add(formKey);
			}
			requestNode.put("formKeyNotIn", arrayNode);
		}
		// taskDeleteReasonNotIn is built again into a new array with the same elements; putting it
		// under the existing key replaces the earlier array, so one array remains.
		if (historicTaskQueryParam.getTaskDeleteReasonNotIn() != null) {
			ArrayNode arrayNode = requestNode.arrayNode();
			for (String deleteReason : historicTaskQueryParam.getTaskDeleteReasonNotIn()) {
				arrayNode.add(deleteReason);
			}
			requestNode.put("taskDeleteReasonNotIn", arrayNode);
		}
		// processDeleteReason and processDeleteReasonNotLike are the only process-deletion filters
		// this count sends; the In and NotIn lists are not copied.
		if (historicTaskQueryParam.getProcessDeleteReason() != null) {
			requestNode.put("processDeleteReason", historicTaskQueryParam.getProcessDeleteReason());
		}
		if (historicTaskQueryParam.getProcessDeleteReasonNotLike() != null) {
			requestNode.put("processDeleteReasonNotLike", historicTaskQueryParam.getProcessDeleteReasonNotLike());
		}
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		// Returned as the whole node, unlike the other count methods, which pass their response
		// through getData.
		return rootNode;
	}

	/**
	 * Sends at most one filter, processInstanceId; a null param and a null id both produce {} for
	 * the assign-name query URL, and no other field of the param is read.
	 */
	@Override
	public Object getHistoricTaskInstancesAssignName(HistoricTaskQueryParam historicTaskQueryParam)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_TASK_INSTANCE_ASSIGNNAME_QUERY);
		ObjectNode requestNode = objectMapper.createObjectNode();
		if (historicTaskQueryParam != null && historicTaskQueryParam.getProcessInstanceId() != null) {
			requestNode.put("processInstanceId", historicTaskQueryParam.getProcessInstanceId());
		}
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return getData(rootNode);
	}

	/**
	 * Deletes one historic task with a DELETE on the same template the single-task GET uses; true
	 * is returned once the helper returns without throwing.
	 */
	@Override
	public boolean deleteHistoricTaskInstance(String taskId) throws RestException {
		if (taskId == null || "".equals(taskId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_TASK_INSTANCE, taskId);
		executeHttpDeleteRequest(url);
		return true;
	}

	/**
	 * Reads the identity links of one historic task with a GET and returns the helper's result
	 * unchanged.
	 */
	@Override
	public Object getHistoricTaskInstancesIdentityLink(String taskId) throws RestException {
		if (taskId == null || "".equals(taskId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
		}
		return executeHttpGetRequest(
				RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_TASK_INSTANCE_IDENTITY_LINKS, taskId));
	}

	/**
	 * Queries historic variable instances with task, name and process filters plus query
	 * variables, returning getData of the response. A null param sends {} and skips bindPagetSort.
	 */
	@Override
	public Object getHistoricVariableInstances(HistoricVariableQueryParam historicVariableQueryParam)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_VARIABLE_INSTANCE_QUERY_BPM);
		ObjectNode requestNode = objectMapper.createObjectNode();
		if (historicVariableQueryParam != null) {
			if (historicVariableQueryParam.getTaskId() != null) {
				requestNode.put("taskId", historicVariableQueryParam.getTaskId());
			}
			// excludeTaskVariables is a flag copied only when non-null, so an explicit false is
			// sent.
			if (historicVariableQueryParam.getExcludeTaskVariables() != null) {
				requestNode.put("excludeTaskVariables", historicVariableQueryParam.getExcludeTaskVariables());
			}
			// variableName and variableNameLike are separate keys and may both be sent.
			if (historicVariableQueryParam.getVariableName() != null) {
				requestNode.put("variableName", historicVariableQueryParam.getVariableName());
			}
			if (historicVariableQueryParam.getVariableNameLike() != null) {
				requestNode.put("variableNameLike", historicVariableQueryParam.getVariableNameLike());
			}
			if (historicVariableQueryParam.getProcessInstanceId() != null) {
				requestNode.put("processInstanceId", historicVariableQueryParam.getProcessInstanceId());
			}
			// Query variables are sent only for a non-empty list, each converted to its own object
			// by a converter made just for this block.
			if (historicVariableQueryParam.getVariables() != null
					&& historicVariableQueryParam.getVariables().size() > 0) {
				ConverterObject converterObject = new ConverterObject();
				ArrayNode variableArray = objectMapper.createArrayNode();
				for (QueryVariable queryVariable : historicVariableQueryParam.getVariables()) {
					ObjectNode variableNode = objectMapper.createObjectNode();
					converterObject.converterObject(variableNode, queryVariable);
					variableArray.add(variableNode);
				}
				requestNode.put("variables", variableArray);
			}
			BaseUtils.bindPagetSort(requestNode, historicVariableQueryParam);
		}
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return getData(rootNode);

	}

	/**
	 * Queries historic details with id, instance, execution, activity and task filters plus two
	 * selection flags, returning getData of the response. A null param sends {} and skips
	 * bindPagetSort.
	 */
	@Override
	public Object getHistoricDetail(HistoricDetailQueryParam historicDetailQueryParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_DETAIL_QUERY);
		ObjectNode requestNode = objectMapper.createObjectNode();
		if (historicDetailQueryParam != null) {
			if (historicDetailQueryParam.getId() != null) {
				requestNode.put("id", historicDetailQueryParam.getId());
			}
			if (historicDetailQueryParam.getProcessInstanceId() != null) {
				requestNode.put("processInstanceId", historicDetailQueryParam.getProcessInstanceId());
			}
			if (historicDetailQueryParam.getExecutionId() != null) {
				requestNode.put("executionId", historicDetailQueryParam.getExecutionId());
			}
			// The key is written exactly as the getter is named, activityInatanceId, so whatever
			// reads the body must expect that spelling.
			if (historicDetailQueryParam.getActivityInatanceId() != null) {
				requestNode.put("activityInatanceId", historicDetailQueryParam.getActivityInatanceId());
			}
			if (historicDetailQueryParam.getTaskId() != null) {
				requestNode.put("taskId", historicDetailQueryParam.getTaskId());
			}
			// The two selection flags are copied independently when non-null; nothing here stops
			// both from being sent at once.
			if (historicDetailQueryParam.getSelectOnlyFormProperties() != null) {
				requestNode.put("selectOnlyFormProperties", historicDetailQueryParam.getSelectOnlyFormProperties());
			}
			if (historicDetailQueryParam.getSelectOnlyVariableUpadates() != null) {
				requestNode.put("selectOnlyVariableUpadates", historicDetailQueryParam.getSelectOnlyVariableUpadates());
			}
			BaseUtils.bindPagetSort(requestNode, historicDetailQueryParam);
		}
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return getData(rootNode);

	}

	/**
	 * Downloads the stored content of a named process-instance variable as raw bytes; both the
	 * instance id and the variable name must be non-blank.
	 */
	@Override
	public byte[] getHistoricProcessInstancesVariableData(String processInstanceId, String variableName)
			throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (variableName == null || "".equals(variableName.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("variableName"));
		}
		// Goes through the binary GET helper, so the content comes back as a byte array instead of
		// a parsed response.
		return executeBinaryHttpGetRequest(RestUrls.createRelativeResourceUrl(
				RestUrls.URL_HISTORIC_PROCESS_INSTANCE_VARIABLE_DATA, processInstanceId, variableName));

	}

	/**
	 * Downloads the content of a named task variable as bytes; the task id is checked before the
	 * variable name, so when both are blank the error names taskId.
	 */
	@Override
	public byte[] getHistoricTaskInstancesVariableData(String taskId, String variableName) throws RestException {
		if (taskId == null || "".equals(taskId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
		}
		if (variableName == null || "".equals(variableName.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("variableName"));
		}
		return executeBinaryHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_TASK_INSTANCE_VARIABLE_DATA,
				taskId, variableName));

	}

	/**
	 * Downloads one variable instance's content as bytes, addressed only by its own id.
	 */
	@Override
	public byte[] getHistoricVariableInstancesData(String varinstanceId) throws RestException {
		if (varinstanceId == null || "".equals(varinstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("varinstanceId"));
		}
		return executeBinaryHttpGetRequest(
				RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_VARIABLE_INSTANCE_DATA, varinstanceId));
	}

	/**
	 * Downloads the content stored for one historic detail as bytes, addressed by the detail id.
	 */
	@Override
	public byte[] getHistoricDetailData(String detailId) throws RestException {
		if (detailId == null || "".equals(detailId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("detailId"));
		}
		return executeBinaryHttpGetRequest(
				RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_DETAIL_VARIABLE_DATA, detailId));
	}

	/**
	 * Posts {"message": comment} to the instance's comment collection, the same URL and body as
	 * createHistoricProcessInstancesComment; only the name given to the argument-error message
	 * differs.
	 */
	@Override
	public Object addComment(String processInstanceId, String comment) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (comment == null || "".equals(comment.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("comment"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE_COMMENT_COLLECTION,
				processInstanceId);
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("message", comment);
		return executeHttpPostRequest(url, requestNode);
	}

	/**
	 * Checks processInstanceId before taskId although taskId comes first in the signature, so when
	 * both are blank the error names processInstanceId. The URL template receives
	 * processInstanceId then taskId, the reverse of the parameter order.
	 */
	@Override
	public Object addComment(String taskId, String processInstanceId, String comment) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (taskId == null || "".equals(taskId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
		}
		if (comment == null || "".equals(comment.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("comment"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_TASK_COMMENT_COLLECTION,
				processInstanceId, taskId);
		// The body has the single key message, matching the instance-level comment methods.
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("message", comment);
		return executeHttpPostRequest(url, requestNode);
	}

	/**
	 * POSTs {"name": name} to the process-instance BPM URL and returns the helper's result.
	 * Neither argument is checked: the id goes to the template as given, and a null name is stored
	 * by ObjectNode.put as JSON null.
	 */
	@Override
	public Object updateHistoricProcessInstanceName(String processInstanceId, String name) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_BPM, processInstanceId);
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("name", name);
		return executeHttpPostRequest(url, requestNode);
	}

	/**
	 * Same activity filters as getHistoricActivityInstances plus returnActivity, posted to the
	 * extended activity query URL and returned through getData; a null param sends {}.
	 */
	@Override
	public Object getHistoricActivityInstancesWithProperties(HistoricActivityQueryParam historicActivityQueryParam)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_ACTIVITY_INSTANCE_EXT_QUERY);
		ObjectNode requestNode = objectMapper.createObjectNode();
		if (historicActivityQueryParam != null) {
			if (historicActivityQueryParam.getActivityId() != null) {
				requestNode.put("activityId", historicActivityQueryParam.getActivityId());
			}
			if (historicActivityQueryParam.getActivityName() != null) {
				requestNode.put("activityName", historicActivityQueryParam.getActivityName());
			}
			if (historicActivityQueryParam.getActivityType() != null) {
				requestNode.put("activityType", historicActivityQueryParam.getActivityType());
			}
			if (historicActivityQueryParam.getProcessInstanceId() != null) {
				requestNode.put("processInstanceId", historicActivityQueryParam.getProcessInstanceId());
			}
			if (historicActivityQueryParam.getProcessDefinitionId() != null) {
				requestNode.put("processDefinitionId", historicActivityQueryParam.getProcessDefinitionId());
			}
			if (historicActivityQueryParam.getTaskAssignee() != null) {
				requestNode.put("taskAssignee", historicActivityQueryParam.getTaskAssignee());
			}
			if (historicActivityQueryParam.getWithoutTenantId() != null) {
				requestNode.put("withoutTenantId", historicActivityQueryParam.getWithoutTenantId());
			}
			if (historicActivityQueryParam.getTenantId() != null) {
				requestNode.put("tenantId", historicActivityQueryParam.getTenantId());
			}
			if (historicActivityQueryParam.getTenantIdLike() != null) {
				requestNode.put("tenantIdLike", historicActivityQueryParam.getTenantIdLike());
			}
			if (historicActivityQueryParam.getExecutionId() != null) {
				requestNode.put("executionId", historicActivityQueryParam.getExecutionId());
			}
			if (historicActivityQueryParam.getActivityInstanceId() != null) {
				requestNode.put("activityInstanceId", historicActivityQueryParam.getActivityInstanceId());
			}
			// returnActivity is the only key this method adds over getHistoricActivityInstances,
			// and it is sent only when non-null.
			if (historicActivityQueryParam.getReturnActivity() != null) {
				requestNode.put("returnActivity", historicActivityQueryParam.getReturnActivity());
			}
			BaseUtils.bindPagetSort(requestNode, historicActivityQueryParam);
		}
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return getData(rootNode);
	}

	/**
	 * Shares its URL with updateHistoricProcessInstanceName; the two requests differ only in the
	 * single key sent, here deleteReason, and a null reason becomes JSON null.
	 */
	@Override
	public Object updateHistoricProcessInstanceDeleteReason(String processInstanceId, String deleteReason)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_BPM, processInstanceId);
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("deleteReason", deleteReason);
		return executeHttpPostRequest(url, requestNode);
	}

	/**
	 * Posts task filters to the category count URL with bindPagetSort applied and returns getData
	 * of the response; a null param sends {}. Its body follows getHistoricTaskInstances but leaves
	 * out isDealWithGroup, orgId, processBusinessKeyListLike, orActive, returnCommentParticipant,
	 * the process delete-reason lists, returnHistoricProcessInstanceOnly, officialTypes and the
	 * approve-type filters.
	 */
	@Override
	public Object queryHistoricTaskCategoryCount(HistoricTaskQueryParam historicTaskQueryParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_TASK_CATEGORY_COUNT_BPM);
		ObjectNode requestNode = objectMapper.createObjectNode();
		// Created before the null guard and shared by the task and process variable loops, as in
		// getHistoricTaskInstances.
		ConverterObject converterObject = new ConverterObject();
		if (historicTaskQueryParam != null) {
			if (historicTaskQueryParam.getTaskId() != null) {
				requestNode.put("taskId", historicTaskQueryParam.getTaskId());
			}
			if (historicTaskQueryParam.getProcessInstanceId() != null) {
				requestNode.put("processInstanceId", historicTaskQueryParam.getProcessInstanceId());
			}
			if (historicTaskQueryParam.getProcessDefinitionKey() != null) {
				requestNode.put("processDefinitionKey", historicTaskQueryParam.getProcessDefinitionKey());
			}
			if (historicTaskQueryParam.getProcessDefinitionKeyLike() != null) {
				requestNode.put("processDefinitionKeyLike", historicTaskQueryParam.getProcessDefinitionKeyLike());
			}
			if (historicTaskQueryParam.getProcessInstanceNameRegexp() != null) {
				requestNode.put("processInstanceNameRegexp", historicTaskQueryParam.getProcessInstanceNameRegexp());
			}
			if (historicTaskQueryParam.getProcessDefinitionId() != null) {
				requestNode.put("processDefinitionId", historicTaskQueryParam.getProcessDefinitionId());
			}
			if (historicTaskQueryParam.getProcessDefinitionName() != null) {
				requestNode.put("processDefinitionName", historicTaskQueryParam.getProcessDefinitionName());
			}
			if (historicTaskQueryParam.getProcessDefinitionNameLike() != null) {
				requestNode.put("processDefinitionNameLike", historicTaskQueryParam.getProcessDefinitionNameLike());
			}
			if (historicTaskQueryParam.getProcessBusinessKey() != null) {
				requestNode.put("processBusinessKey", historicTaskQueryParam.getProcessBusinessKey());
			}
			// processBusinessKeyList is sent here, but the like-list form is not, so
			// processBusinessKeyListLike on the param has no effect on this count.
			if (historicTaskQueryParam.getProcessBusinessKeyList() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String businessKey : historicTaskQueryParam.getProcessBusinessKeyList()) {
					arrayNode.add(businessKey);
				}
				requestNode.put("processBusinessKeyList", arrayNode);
			}
			if (historicTaskQueryParam.getProcessBusinessKeyLike() != null) {
				requestNode.put("processBusinessKeyLike", historicTaskQueryParam.getProcessBusinessKeyLike());
			}
			if (historicTaskQueryParam.getCategoryId() != null) {
				requestNode.put("categoryId", historicTaskQueryParam.getCategoryId());
			}
			if (historicTaskQueryParam.getExecutionId() != null) {
				requestNode.put("executionId", historicTaskQueryParam.getExecutionId());
			}
			if (historicTaskQueryParam.getTaskName() != null) {
				requestNode.put("taskName", historicTaskQueryParam.getTaskName());
			}
			if (historicTaskQueryParam.getTaskNameLike() != null) {
				requestNode.put("taskNameLike", historicTaskQueryParam.getTaskNameLike());
			}
			if (historicTaskQueryParam.getTaskDescription() != null) {
				requestNode.put("taskDescription", historicTaskQueryParam.getTaskDescription());
			}
			if (historicTaskQueryParam.getTaskDescriptionLike() != null) {
				requestNode.put("taskDescriptionLike", historicTaskQueryParam.getTaskDescriptionLike());
			}
			if (historicTaskQueryParam.getTaskDefinitionKey() != null) {
				requestNode.put("taskDefinitionKey", historicTaskQueryParam.getTaskDefinitionKey());
			}
			if (historicTaskQueryParam.getTaskDeleteReason() != null) {
				requestNode.put("taskDeleteReason", historicTaskQueryParam.getTaskDeleteReason());
			}
			if (historicTaskQueryParam.getTaskDeleteReasonLike() != null) {
				requestNode.put("taskDeleteReasonLike", historicTaskQueryParam.getTaskDeleteReasonLike());
			}
			if (historicTaskQueryParam.getTaskAssignee() != null) {
				requestNode.put("taskAssignee", historicTaskQueryParam.getTaskAssignee());
			}
			if (historicTaskQueryParam.getTaskAssigneeLike() != null) {
				requestNode.put("taskAssigneeLike", historicTaskQueryParam.getTaskAssigneeLike());
			}
			if (historicTaskQueryParam.getTaskOwner() != null) {
				requestNode.put("taskOwner", historicTaskQueryParam.getTaskOwner());
			}
			if (historicTaskQueryParam.getTaskOwnerLike() != null) {
				requestNode.put("taskOwnerLike", historicTaskQueryParam.getTaskOwnerLike());
			}
			if (historicTaskQueryParam.getTaskInvolvedUser() != null) {
				requestNode.put("taskInvolvedUser", historicTaskQueryParam.getTaskInvolvedUser());
			}
			if (historicTaskQueryParam.getTaskPriority() != null) {
				requestNode.put("taskPriority", historicTaskQueryParam.getTaskPriority());
			}
			if (historicTaskQueryParam.getFinished() != null) {
				requestNode.put("finished", historicTaskQueryParam.getFinished());
			}
			if (historicTaskQueryParam.getProcessFinished() != null) {
				requestNode.put("processFinished", historicTaskQueryParam.getProcessFinished());
			}
			if (historicTaskQueryParam.getParentTaskId() != null) {
				requestNode.put("parentTaskId", historicTaskQueryParam.getParentTaskId());
			}
			// Due, completion and creation dates are converted through getISODateString one by
			// one, matching the task list query.
			if (historicTaskQueryParam.getDueDate() != null) {
				requestNode.put("dueDate", this.getISODateString(historicTaskQueryParam.getDueDate()));
			}
			if (historicTaskQueryParam.getDueDateAfter() != null) {
				requestNode.put("dueDateAfter", this.getISODateString(historicTaskQueryParam.getDueDateAfter()));
			}
			if (historicTaskQueryParam.getDueDateBefore() != null) {
				requestNode.put("dueDateBefore", this.getISODateString(historicTaskQueryParam.getDueDateBefore()));
			}
			if (historicTaskQueryParam.getWithoutDueDate() != null) {
				requestNode.put("withoutDueDate", historicTaskQueryParam.getWithoutDueDate());
			}
			if (historicTaskQueryParam.getTaskCompletedOn() != null) {
				requestNode.put("taskCompletedOn", this.getISODateString(historicTaskQueryParam.getTaskCompletedOn()));
			}
			if (historicTaskQueryParam.getTaskCompletedAfter() != null) {
				requestNode.put("taskCompletedAfter",
						this.getISODateString(historicTaskQueryParam.getTaskCompletedAfter()));
			}
			if (historicTaskQueryParam.getTaskCompletedBefore() != null) {
				requestNode.put("taskCompletedBefore",
						this.getISODateString(historicTaskQueryParam.getTaskCompletedBefore()));
			}
			if (historicTaskQueryParam.getTaskCreatedOn() != null) {
				requestNode.put("taskCreatedOn", this.getISODateString(historicTaskQueryParam.getTaskCreatedOn()));
			}
			if (historicTaskQueryParam.getTaskCreatedBefore() != null) {
				requestNode.put("taskCreatedBefore",
						this.getISODateString(historicTaskQueryParam.getTaskCreatedBefore()));
			}
			if (historicTaskQueryParam.getTaskCreatedAfter() != null) {
				requestNode.put("taskCreatedAfter", this.getISODateString(historicTaskQueryParam.getTaskCreatedAfter()));
			}
			if (historicTaskQueryParam.getIncludeTaskLocalVariables() != null) {
				requestNode.put("includeTaskLocalVariables", historicTaskQueryParam.getIncludeTaskLocalVariables());
			}
			if (historicTaskQueryParam.getIncludeProcessVariables() != null) {
				requestNode.put("includeProcessVariables", historicTaskQueryParam.getIncludeProcessVariables());
			}
			if (historicTaskQueryParam.getReturnParticipants() != null) {
				requestNode.put("returnParticipants", historicTaskQueryParam.getReturnParticipants());
			}
			if (historicTaskQueryParam.getReturnCategory() != null) {
				requestNode.put("returnCategory", historicTaskQueryParam.getReturnCategory());
			}
			if (historicTaskQueryParam.getReturnTaskComment() != null) {
				requestNode.put("returnTaskComment", historicTaskQueryParam.getReturnTaskComment());
			}
			if (historicTaskQueryParam.getProcessInstanceName() != null) {
				requestNode.put("processInstanceName", historicTaskQueryParam.getProcessInstanceName());
			}
			if (historicTaskQueryParam.getProcessInstanceNameLike() != null) {
				requestNode.put("processInstanceNameLike", historicTaskQueryParam.getProcessInstanceNameLike());
			}
			if (historicTaskQueryParam.getProcessDeleteReason() != null) {
				requestNode.put("processDeleteReason", historicTaskQueryParam.getProcessDeleteReason());
			}
			if (historicTaskQueryParam.getProcessDeleteReasonNotLike() != null) {
				requestNode.put("processDeleteReasonNotLike", historicTaskQueryParam.getProcessDeleteReasonNotLike());
			}
			if (historicTaskQueryParam.getProcessInstanceNamesLike() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String name : historicTaskQueryParam.getProcessInstanceNamesLike()) {
					arrayNode.add(name);
				}
				requestNode.put("processInstanceNamesLike", arrayNode);
			}
			// The return options are copied only when non-null, so the same param sends the same
			// flags here as in the list query for each key both build.
			if (historicTaskQueryParam.getReturnActivity() != null) {
				requestNode.put("returnActivity", historicTaskQueryParam.getReturnActivity());
			}
			if (historicTaskQueryParam.getReturnHistoricProcessInstance() != null) {
				requestNode.put("returnHistoricProcessInstance",
						historicTaskQueryParam.getReturnHistoricProcessInstance());
			}
			if (historicTaskQueryParam.getCategoryIds() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String cagtegoryId : historicTaskQueryParam.getCategoryIds()) {
					arrayNode.add(cagtegoryId);
				}
				requestNode.put("categoryIds", arrayNode);
			}
			if (historicTaskQueryParam.getFormKeyNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String formKey : historicTaskQueryParam.getFormKeyNotIn()) {
					arrayNode.add(formKey);
				}
				requestNode.put("formKeyNotIn", arrayNode);
			}
			if (historicTaskQueryParam.getTaskDeleteReasonNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String deleteReason : historicTaskQueryParam.getTaskDeleteReasonNotIn()) {
					arrayNode.add(deleteReason);
				}
				requestNode.put("taskDeleteReasonNotIn", arrayNode);
			}
			// Task and process variables are each sent only for a non-empty list, under separate
			// keys, using the one shared converter.
			if (historicTaskQueryParam.getTaskVariables() != null
					&& historicTaskQueryParam.getTaskVariables().size() > 0) {
				ArrayNode variableArray = objectMapper.createArrayNode();
				for (QueryVariable queryVariable : historicTaskQueryParam.getTaskVariables()) {
					ObjectNode variableNode = objectMapper.createObjectNode();
					converterObject.converterObject(variableNode, queryVariable);
					variableArray.add(variableNode);
				}
				requestNode.put("taskVariables", variableArray);
			}
			if (historicTaskQueryParam.getProcessInstanceCreatedAfter() != null) {
				requestNode.put("processInstanceCreatedAfter",
						this.getISODateString(historicTaskQueryParam.getProcessInstanceCreatedAfter()));
			}
			if (historicTaskQueryParam.getProcessInstanceCreatedBefore() != null) {
				requestNode.put("processInstanceCreatedBefore",
						this.getISODateString(historicTaskQueryParam.getProcessInstanceCreatedBefore()));
			}
			if (historicTaskQueryParam.getProcessVariables() != null
					&& historicTaskQueryParam.getProcessVariables().size() > 0) {
				ArrayNode variableArray = objectMapper.createArrayNode();
				for (QueryVariable queryVariable : historicTaskQueryParam.getProcessVariables()) {
					ObjectNode variableNode = objectMapper.createObjectNode();
					converterObject.converterObject(variableNode, queryVariable);
					variableArray.add(variableNode);
				}
				requestNode.put("processVariables", variableArray);
			}
			// Unlike the two process-instance count methods, this count passes the param through
			// bindPagetSort.
			BaseUtils.bindPagetSort(requestNode, historicTaskQueryParam);
		}
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return getData(rootNode);
	}

	/**
	 * Another process-instance count, posted to its own count URL and returned through getData.
	 * Its filters match getHistoricProcessInstancesCount except that orgId,
	 * processBusinessKeyListLike, deleteReasonList and startedBys are not sent; like that method
	 * it never calls bindPagetSort, and a null param sends {}.
	 */
	@Override
	public Object queryHistoricProcessInstanceCount(HistoricProcessInstancesQueryParam historicProcessInstancesParam)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE_QUERY_BPM_COUNTINSTANCES);
		ObjectNode requestNode = objectMapper.createObjectNode();
		if (historicProcessInstancesParam != null) {
			if (historicProcessInstancesParam.getProcessInstanceId() != null) {
				requestNode.put("processInstanceId", historicProcessInstancesParam.getProcessInstanceId());
			}
			if (historicProcessInstancesParam.getProcessDefinitionKey() != null) {
				requestNode.put("processDefinitionKey", historicProcessInstancesParam.getProcessDefinitionKey());
			}
			// processDefinitionKeyNotIn follows the list pattern: null skips the key and an empty
			// list gives [].
			if (historicProcessInstancesParam.getProcessDefinitionKeyNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String processDefinitionKey : historicProcessInstancesParam.getProcessDefinitionKeyNotIn()) {
					arrayNode.add(processDefinitionKey);
				}
				requestNode.put("processDefinitionKeyNotIn", arrayNode);
			}
			if (historicProcessInstancesParam.getProcessDefinitionId() != null) {
				requestNode.put("processDefinitionId", historicProcessInstancesParam.getProcessDefinitionId());
			}
			if (historicProcessInstancesParam.getBusinessKey() != null) {
				requestNode.put("businessKey", historicProcessInstancesParam.getBusinessKey());
			}
			if (historicProcessInstancesParam.getInvolvedUser() != null) {
				requestNode.put("involvedUser", historicProcessInstancesParam.getInvolvedUser());
			}
			if (historicProcessInstancesParam.getFinished() != null) {
				requestNode.put("finished", historicProcessInstancesParam.getFinished());
			}
			if (historicProcessInstancesParam.getSuperProcessInstanceId() != null) {
				requestNode.put("superProcessInstanceId", historicProcessInstancesParam.getSuperProcessInstanceId());
			}
			if (historicProcessInstancesParam.getExcludeSubprocesses() != null) {
				requestNode.put("excludeSubprocesses", historicProcessInstancesParam.getExcludeSubprocesses());
			}
			// The four time bounds are converted independently through getISODateString, so any
			// subset may be sent.
			if (historicProcessInstancesParam.getFinishedAfter() != null) {
				requestNode.put("finishedAfter", this.getISODateString(historicProcessInstancesParam.getFinishedAfter()));
			}
			if (historicProcessInstancesParam.getFinishedBefore() != null) {
				requestNode.put("finishedBefore",
						this.getISODateString(historicProcessInstancesParam.getFinishedBefore()));
			}
			if (historicProcessInstancesParam.getStartedAfter() != null) {
				requestNode.put("startedAfter", this.getISODateString(historicProcessInstancesParam.getStartedAfter()));
			}
			if (historicProcessInstancesParam.getStartedBefore() != null) {
				requestNode.put("startedBefore",
						this.getISODateString(historicProcessInstancesParam.getStartedBefore()));
			}
			if (historicProcessInstancesParam.getStartedBy() != null) {
				requestNode.put("startedBy", historicProcessInstancesParam.getStartedBy());
			}
			if (historicProcessInstancesParam.getIncludeProcessVariables() != null) {
				requestNode.put("includeProcessVariables", historicProcessInstancesParam.getIncludeProcessVariables());
			}
			if (historicProcessInstancesParam.getTenantId() != null) {
				requestNode.put("tenantId", historicProcessInstancesParam.getTenantId());
			}
			if (historicProcessInstancesParam.getTenantIdLike() != null) {
				requestNode.put("tenantIdLike", historicProcessInstancesParam.getTenantIdLike());
			}
			if (historicProcessInstancesParam.getWithoutTenantId() != null) {
				requestNode.put("withoutTenantId", historicProcessInstancesParam.getWithoutTenantId());
			}
			if (historicProcessInstancesParam.getWithState() != null) {
				requestNode.put("withState", historicProcessInstancesParam.getWithState());
			}
			if (historicProcessInstancesParam.getDeleteReason() != null) {
				requestNode.put("deleteReason", historicProcessInstancesParam.getDeleteReason());
			}
			if (historicProcessInstancesParam.getDeleteReasonNotLike() != null) {
				requestNode.put("deleteReasonNotLike", historicProcessInstancesParam.getDeleteReasonNotLike());
			}
			if (historicProcessInstancesParam.getDeleteReasonNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String deleteReason : historicProcessInstancesParam.getDeleteReasonNotIn()) {
					arrayNode.add(deleteReason);
				}
				requestNode.put("deleteReasonNotIn", arrayNode);
			}
			if (historicProcessInstancesParam.getProcessInstanceName() != null) {
				requestNode.put("processInstanceName", historicProcessInstancesParam.getProcessInstanceName());
			}
			if (historicProcessInstancesParam.getProcessInstanceNameLike() != null) {
				requestNode.put("processInstanceNameLike", historicProcessInstancesParam.getProcessInstanceNameLike());
			}
			if (historicProcessInstancesParam.getCategoryIds() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String cagtegoryId : historicProcessInstancesParam.getCategoryIds()) {
					arrayNode.add(cagtegoryId);
				}
				requestNode.put("categoryIds", arrayNode);
			}
			// Variables are converted only for a non-empty list, with a converter created just for
			// this block.
			if (historicProcessInstancesParam.getVariables() != null
					&& historicProcessInstancesParam.getVariables().size() > 0) {
				ConverterObject converterObject = new ConverterObject();
				ArrayNode variableArray = objectMapper.createArrayNode();
				for (QueryVariable queryVariable : historicProcessInstancesParam.getVariables()) {
					ObjectNode variableNode = objectMapper.createObjectNode();
					converterObject.converterObject(variableNode, queryVariable);
					variableArray.add(variableNode);
				}
				requestNode.put("variables", variableArray);
			}
		}
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return getData(rootNode);
	}

	/**
	 * Deletes the notice of a process instance through its own template after the blank-id check,
	 * returning true once the DELETE helper returns without throwing.
	 */
	@Override
	public boolean deleteHistoricProcessInstanceNotice(String processInstanceId) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_NOTICE, processInstanceId);
		executeHttpDeleteRequest(url);
		return true;
	}

	/**
	 * Filters with task criteria but posts to the process query URL, so a HistoricTaskQueryParam
	 * drives a process-level result returned through getData. Its keys match
	 * getHistoricTaskInstances except that orgId, processBusinessKeyListLike, orActive,
	 * processDeleteReasonNotIn and returnHistoricProcessInstanceOnly are not sent; a null param
	 * sends {}.
	 */
	@Override
	public Object queryHistoricProcessInstancesByTasksQueryParam(HistoricTaskQueryParam historicTaskQueryParam)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_QUERY_BPM);
		ObjectNode requestNode = objectMapper.createObjectNode();
		// One converter, created before the null guard, serves both variable lists of this call.
		ConverterObject converterObject = new ConverterObject();
		if (historicTaskQueryParam != null) {
			if (historicTaskQueryParam.getTaskId() != null) {
				requestNode.put("taskId", historicTaskQueryParam.getTaskId());
			}
			if (historicTaskQueryParam.getIsDealWithGroup() != null) {
				requestNode.put("isDealWithGroup", historicTaskQueryParam.getIsDealWithGroup());
			}
			if (historicTaskQueryParam.getProcessInstanceId() != null) {
				requestNode.put("processInstanceId", historicTaskQueryParam.getProcessInstanceId());
			}
			if (historicTaskQueryParam.getProcessDefinitionKey() != null) {
				requestNode.put("processDefinitionKey", historicTaskQueryParam.getProcessDefinitionKey());
			}
			if (historicTaskQueryParam.getProcessDefinitionKeyLike() != null) {
				requestNode.put("processDefinitionKeyLike", historicTaskQueryParam.getProcessDefinitionKeyLike());
			}
			if (historicTaskQueryParam.getProcessInstanceNameRegexp() != null) {
				requestNode.put("processInstanceNameRegexp", historicTaskQueryParam.getProcessInstanceNameRegexp());
			}
			if (historicTaskQueryParam.getProcessDefinitionId() != null) {
				requestNode.put("processDefinitionId", historicTaskQueryParam.getProcessDefinitionId());
			}
			if (historicTaskQueryParam.getProcessDefinitionName() != null) {
				requestNode.put("processDefinitionName", historicTaskQueryParam.getProcessDefinitionName());
			}
			if (historicTaskQueryParam.getProcessDefinitionNameLike() != null) {
				requestNode.put("processDefinitionNameLike", historicTaskQueryParam.getProcessDefinitionNameLike());
			}
			if (historicTaskQueryParam.getProcessBusinessKey() != null) {
				requestNode.put("processBusinessKey", historicTaskQueryParam.getProcessBusinessKey());
			}
			// Only the exact business-key list is sent here; a like-list set on the param is
			// ignored by this query.
			if (historicTaskQueryParam.getProcessBusinessKeyList() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String businessKey : historicTaskQueryParam.getProcessBusinessKeyList()) {
					arrayNode.add(businessKey);
				}
				requestNode.put("processBusinessKeyList", arrayNode);
			}
			if (historicTaskQueryParam.getProcessBusinessKeyLike() != null) {
				requestNode.put("processBusinessKeyLike", historicTaskQueryParam.getProcessBusinessKeyLike());
			}
			if (historicTaskQueryParam.getCategoryId() != null) {
				requestNode.put("categoryId", historicTaskQueryParam.getCategoryId());
			}
			if (historicTaskQueryParam.getExecutionId() != null) {
				requestNode.put("executionId", historicTaskQueryParam.getExecutionId());
			}
			if (historicTaskQueryParam.getTaskName() != null) {
				requestNode.put("taskName", historicTaskQueryParam.getTaskName());
			}
			if (historicTaskQueryParam.getTaskNameLike() != null) {
				requestNode.put("taskNameLike", historicTaskQueryParam.getTaskNameLike());
			}
			if (historicTaskQueryParam.getTaskDescription() != null) {
				requestNode.put("taskDescription", historicTaskQueryParam.getTaskDescription());
			}
			if (historicTaskQueryParam.getTaskDescriptionLike() != null) {
				requestNode.put("taskDescriptionLike", historicTaskQueryParam.getTaskDescriptionLike());
			}
			if (historicTaskQueryParam.getTaskDefinitionKey() != null) {
				requestNode.put("taskDefinitionKey", historicTaskQueryParam.getTaskDefinitionKey());
			}
			if (historicTaskQueryParam.getTaskDeleteReason() != null) {
				requestNode.put("taskDeleteReason", historicTaskQueryParam.getTaskDeleteReason());
			}
			if (historicTaskQueryParam.getTaskDeleteReasonLike() != null) {
				requestNode.put("taskDeleteReasonLike", historicTaskQueryParam.getTaskDeleteReasonLike());
			}
			if (historicTaskQueryParam.getTaskAssignee() != null) {
				requestNode.put("taskAssignee", historicTaskQueryParam.getTaskAssignee());
			}
			if (historicTaskQueryParam.getTaskAssigneeLike() != null) {
				requestNode.put("taskAssigneeLike", historicTaskQueryParam.getTaskAssigneeLike());
			}
			if (historicTaskQueryParam.getTaskOwner() != null) {
				requestNode.put("taskOwner", historicTaskQueryParam.getTaskOwner());
			}
			if (historicTaskQueryParam.getTaskOwnerLike() != null) {
				requestNode.put("taskOwnerLike", historicTaskQueryParam.getTaskOwnerLike());
			}
			if (historicTaskQueryParam.getTaskInvolvedUser() != null) {
				requestNode.put("taskInvolvedUser", historicTaskQueryParam.getTaskInvolvedUser());
			}
			if (historicTaskQueryParam.getTaskPriority() != null) {
				requestNode.put("taskPriority", historicTaskQueryParam.getTaskPriority());
			}
			if (historicTaskQueryParam.getFinished() != null) {
				requestNode.put("finished", historicTaskQueryParam.getFinished());
			}
			if (historicTaskQueryParam.getProcessFinished() != null) {
				requestNode.put("processFinished", historicTaskQueryParam.getProcessFinished());
			}
			if (historicTaskQueryParam.getParentTaskId() != null) {
				requestNode.put("parentTaskId", historicTaskQueryParam.getParentTaskId());
			}
			// Date filters are converted through getISODateString one by one, exactly as in the
			// task list query.
			if (historicTaskQueryParam.getDueDate() != null) {
				requestNode.put("dueDate", this.getISODateString(historicTaskQueryParam.getDueDate()));
			}
			if (historicTaskQueryParam.getDueDateAfter() != null) {
				requestNode.put("dueDateAfter", this.getISODateString(historicTaskQueryParam.getDueDateAfter()));
			}
			if (historicTaskQueryParam.getDueDateBefore() != null) {
				requestNode.put("dueDateBefore", this.getISODateString(historicTaskQueryParam.getDueDateBefore()));
			}
			if (historicTaskQueryParam.getWithoutDueDate() != null) {
				requestNode.put("withoutDueDate", historicTaskQueryParam.getWithoutDueDate());
			}
			if (historicTaskQueryParam.getTaskCompletedOn() != null) {
				requestNode.put("taskCompletedOn", this.getISODateString(historicTaskQueryParam.getTaskCompletedOn()));
			}
			if (historicTaskQueryParam.getTaskCompletedAfter() != null) {
				requestNode.put("taskCompletedAfter",
						this.getISODateString(historicTaskQueryParam.getTaskCompletedAfter()));
			}
			if (historicTaskQueryParam.getTaskCompletedBefore() != null) {
				requestNode.put("taskCompletedBefore",
						this.getISODateString(historicTaskQueryParam.getTaskCompletedBefore()));
			}
			if (historicTaskQueryParam.getTaskCreatedOn() != null) {
				requestNode.put("taskCreatedOn", this.getISODateString(historicTaskQueryParam.getTaskCreatedOn()));
			}
			if (historicTaskQueryParam.getTaskCreatedBefore() != null) {
				requestNode.put("taskCreatedBefore",
						this.getISODateString(historicTaskQueryParam.getTaskCreatedBefore()));
			}
			if (historicTaskQueryParam.getTaskCreatedAfter() != null) {
				requestNode.put("taskCreatedAfter", this.getISODateString(historicTaskQueryParam.getTaskCreatedAfter()));
			}
			if (historicTaskQueryParam.getIncludeTaskLocalVariables() != null) {
				requestNode.put("includeTaskLocalVariables", historicTaskQueryParam.getIncludeTaskLocalVariables());
			}
			if (historicTaskQueryParam.getIncludeProcessVariables() != null) {
				requestNode.put("includeProcessVariables", historicTaskQueryParam.getIncludeProcessVariables());
			}
			if (historicTaskQueryParam.getReturnParticipants() != null) {
				requestNode.put("returnParticipants", historicTaskQueryParam.getReturnParticipants());
			}
			if (historicTaskQueryParam.getReturnCategory() != null) {
				requestNode.put("returnCategory", historicTaskQueryParam.getReturnCategory());
			}
			if (historicTaskQueryParam.getReturnTaskComment() != null) {
				requestNode.put("returnTaskComment", historicTaskQueryParam.getReturnTaskComment());
			}
			if (historicTaskQueryParam.getReturnCommentParticipant() != null) {
				requestNode.put("returnCommentParticipant", historicTaskQueryParam.getReturnCommentParticipant());
			}
			if (historicTaskQueryParam.getProcessInstanceName() != null) {
				requestNode.put("processInstanceName", historicTaskQueryParam.getProcessInstanceName());
			}
			if (historicTaskQueryParam.getProcessInstanceNameLike() != null) {
				requestNode.put("processInstanceNameLike", historicTaskQueryParam.getProcessInstanceNameLike());
			}
			if (historicTaskQueryParam.getProcessDeleteReason() != null) {
				requestNode.put("processDeleteReason", historicTaskQueryParam.getProcessDeleteReason());
			}
			if (historicTaskQueryParam.getProcessDeleteReasonNotLike() != null) {
				requestNode.put("processDeleteReasonNotLike", historicTaskQueryParam.getProcessDeleteReasonNotLike());
			}
			if (historicTaskQueryParam.getProcessInstanceNamesLike() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String name : historicTaskQueryParam.getProcessInstanceNamesLike()) {
					arrayNode.add(name);
				}
				requestNode.put("processInstanceNamesLike", arrayNode);
			}
			// processDeleteReasonIn is sent, but the NotIn list is not copied by this method.
			if (historicTaskQueryParam.getProcessDeleteReasonIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String deleteReason : historicTaskQueryParam.getProcessDeleteReasonIn()) {
					arrayNode.add(deleteReason);
				}
				requestNode.put("processDeleteReasonIn", arrayNode);
			}
			if (historicTaskQueryParam.getReturnActivity() != null) {
				requestNode.put("returnActivity", historicTaskQueryParam.getReturnActivity());
			}
			if (historicTaskQueryParam.getReturnHistoricProcessInstance() != null) {
				requestNode.put("returnHistoricProcessInstance",
						historicTaskQueryParam.getReturnHistoricProcessInstance());
			}
			if (historicTaskQueryParam.getCategoryIds() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String cagtegoryId : historicTaskQueryParam.getCategoryIds()) {
					arrayNode.add(cagtegoryId);
				}
				requestNode.put("categoryIds", arrayNode);
			}
			// The approval filters officialTypes, approveType and approveTypeNotIn are kept here,
			// unlike in queryHistoricTaskCategoryCount.
			if (historicTaskQueryParam.getOfficialTypes() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String officialType : historicTaskQueryParam.getOfficialTypes()) {
					arrayNode.add(officialType);
				}
				requestNode.put("officialTypes", arrayNode);
			}
			if (historicTaskQueryParam.getApproveType() != null) {
				requestNode.put("approveType", historicTaskQueryParam.getApproveType());
			}
			if (historicTaskQueryParam.getApproveTypeNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String approveTypeNotIn : historicTaskQueryParam.getApproveTypeNotIn()) {
					arrayNode.add(approveTypeNotIn);
				}
				requestNode.put("approveTypeNotIn", arrayNode);
			}
			if (historicTaskQueryParam.getFormKeyNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String formKey : historicTaskQueryParam.getFormKeyNotIn()) {
					arrayNode.add(formKey);
				}
				requestNode.put("formKeyNotIn", arrayNode);
			}
			if (historicTaskQueryParam.getTaskDeleteReasonNotIn() != null) {
				ArrayNode arrayNode = requestNode.arrayNode();
				for (String deleteReason : historicTaskQueryParam.getTaskDeleteReasonNotIn()) {
					arrayNode.add(deleteReason);
				}
				requestNode.put("taskDeleteReasonNotIn", arrayNode);
			}
			// Task variables and process variables are converted into separate arrays, each only
			// for a non-empty list.
			if (historicTaskQueryParam.getTaskVariables() != null
					&& historicTaskQueryParam.getTaskVariables().size() > 0) {
				ArrayNode variableArray = objectMapper.createArrayNode();
				for (QueryVariable queryVariable : historicTaskQueryParam.getTaskVariables()) {
					ObjectNode variableNode = objectMapper.createObjectNode();
					converterObject.converterObject(variableNode, queryVariable);
					variableArray.add(variableNode);
				}
				requestNode.put("taskVariables", variableArray);
			}
			if (historicTaskQueryParam.getProcessInstanceCreatedAfter() != null) {
				requestNode.put("processInstanceCreatedAfter",
						this.getISODateString(historicTaskQueryParam.getProcessInstanceCreatedAfter()));
			}
			if (historicTaskQueryParam.getProcessInstanceCreatedBefore() != null) {
				requestNode.put("processInstanceCreatedBefore",
						this.getISODateString(historicTaskQueryParam.getProcessInstanceCreatedBefore()));
			}
			if (historicTaskQueryParam.getProcessVariables() != null
					&& historicTaskQueryParam.getProcessVariables().size() > 0) {
				ArrayNode variableArray = objectMapper.createArrayNode();
				for (QueryVariable queryVariable : historicTaskQueryParam.getProcessVariables()) {
					ObjectNode variableNode = objectMapper.createObjectNode();
					converterObject.converterObject(variableNode, queryVariable);
					variableArray.add(variableNode);
				}
				requestNode.put("processVariables", variableArray);
			}
			// Runs after every filter block, so bindPagetSort receives the complete request node
			// before the POST.
			BaseUtils.bindPagetSort(requestNode, historicTaskQueryParam);
		}
		@SuppressWarnings("unchecked")
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return getData(rootNode);
	}

}
