/*
 * Free-flow client that POSTs small Jackson JSON objects to fixed free-flow URLs and returns the
 * response cast to JsonNode. The activity methods copy the user id list into a JSON array next to
 * a process or task id and a counterSign flag, and the form-assignee methods send tenant, user and
 * form ids, plus the assignees string when binding. Arguments are sent as given: Jackson's put
 * writes a null String or Boolean as a JSON null instead of leaving the key out.
 */
package galnovex.bpm.rest.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.FreeFlowService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * 自由流
 */
public class DefaultFreeFlowService extends AbstractBaseService implements FreeFlowService {

	public static final String APPROVE_TYPE_ADDSIGNBEHIND = "addsignBehind";

	public static final String APPROVE_TYPE_CIRCULATE = "circulate";

	@Override
	public Object addActivity(String processId, List<String> userIdList, Boolean counterSign) throws RestException {
		ObjectNode requestNode = objectMapper.createObjectNode();
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FREEFLOW_ADDACTIVITY);
		requestNode.put("processId", processId);

		ArrayNode userArray = objectMapper.createArrayNode();
		for (int i = 0; i < userIdList.size(); i++) {
			userArray.add(userIdList.get(i));
		}
		requestNode.put("userIdList", userArray);
		requestNode.put("counterSign", counterSign);
		JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	/**
	 * Same body as addActivity without counterSign, posted to the multi-activity URL.
	 */
	@Override
	public Object addMultiActivity(String processId, List<String> userIdList)
			throws RestException {
		ObjectNode requestNode = objectMapper.createObjectNode();
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FREEFLOW_ADDMULTIACTIVITY);
		requestNode.put("processId", processId);

		ArrayNode userArray = objectMapper.createArrayNode();
		for (int i = 0; i < userIdList.size(); i++) {
			userArray.add(userIdList.get(i));
		}
		requestNode.put("userIdList", userArray);
		JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	/**
	 * assignees is sent as one string field, unlike the id arrays built by the activity methods.
	 */
	@Override
	public Object bindFormAssignees(String tenantId, String userId, String formId, String assignees) throws RestException {
		ObjectNode requestNode = objectMapper.createObjectNode();
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FREEFLOW_BINDFORMASSIGNEES);
		requestNode.put("tenantId", tenantId);
		requestNode.put("userId", userId);
		requestNode.put("formId", formId);
		requestNode.put("assignees", assignees);
		JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	/**
	 * Sends the same ids as bindFormAssignees, without assignees, to the get URL; reading also
	 * goes through POST here, not GET.
	 */
	@Override
	public Object getFormAssignees(String tenantId, String userId, String formId) throws RestException {
		ObjectNode requestNode = objectMapper.createObjectNode();
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FREEFLOW_GETFORMASSIGNEES);
		requestNode.put("tenantId", tenantId);
		requestNode.put("userId", userId);
		requestNode.put("formId", formId);
		JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	/**
	 * Like addActivity, but keyed by taskId and posted to the runtime add-activity URL.
	 */
	@Override
	public Object runtimeAddActivity(String taskId, List<String> userIdList, Boolean counterSign) throws RestException {
		ObjectNode requestNode = objectMapper.createObjectNode();
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FREEFLOW_RUNTIMEADDACTIVITY);
		requestNode.put("taskId", taskId);
		ArrayNode userArray = objectMapper.createArrayNode();
		for (int i = 0; i < userIdList.size(); i++) {
			userArray.add(userIdList.get(i));
		}
		requestNode.put("userIdList", userArray);
		requestNode.put("counterSign", counterSign);
		JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	/**
	 * Posts to the same URL as runtimeAddActivity with one extra "type" field, so the two methods
	 * differ only by that key; a null type is sent as JSON null.
	 */
	@Override
	public Object runtimeAddActivityWithType(String taskId, List<String> userIdList, Boolean counterSign, String type)
			throws RestException {
		ObjectNode requestNode = objectMapper.createObjectNode();
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FREEFLOW_RUNTIMEADDACTIVITY);
		requestNode.put("taskId", taskId);
		ArrayNode userArray = objectMapper.createArrayNode();
		for (int i = 0; i < userIdList.size(); i++) {
			userArray.add(userIdList.get(i));
		}
		requestNode.put("userIdList", userArray);
		requestNode.put("counterSign", counterSign);
		requestNode.put("type", type);
		JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		return rootNode;
	}
}
