/*
 * Turns operations on executions into HTTP calls: each method builds a relative URL with
 * RestUrls.createRelativeResourceUrl, assembles a Jackson body from the inherited objectMapper
 * where one is needed, and hands both to an inherited executeHttp*Request helper whose result it
 * returns. Most methods first reject a null or blank executionId with
 * RestIllegalArgumentException, so no request is sent in that case. The variable methods share two
 * URLs, a single-variable one keyed by execution id and variable name and a collection one keyed
 * by execution id, and differ by HTTP verb and body shape. The signal and event methods fill an
 * ExecutionActionParam and all go through performExecutionAction, which sends a PUT and returns
 * null.
 */
package galnovex.bpm.rest.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.ExecutionService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.QueryVariable;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.execution.ExecutionBinaryVariableParam;
import galnovex.bpm.rest.request.runtime.ExecutionActionParam;
import galnovex.bpm.rest.request.runtime.ExecutionParam;
import galnovex.bpm.rest.request.runtime.ExecutionQueryParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.ConverterObject;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * 
 * 执行计划
 */
public class DefaultExecutionService extends AbstractBaseService implements ExecutionService {
	
	/**
	 * 查询执行计划激活的活动节点
	 */
	@Override
	public Object getActivities(String executionId) throws RestException {
		// A blank id such as "  " fails the trim test just as null does, so the activities URL is
		// never built with an empty segment.
		if(executionId!=null && !"".equals(executionId.trim())){
			return this.executeHttpGetRequest(
					RestUrls.createRelativeResourceUrl(RestUrls.URL_EXECUTION_ACTIVITIES_COLLECTION,executionId));
		}else{
			// Argument errors in this class are thrown, with the message built from the parameter
			// name by BaseUtils.argumentExceptionMessage.
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
	}

	/**
	 * 对执行计划执行操作
	 */
	@Override
	public Object actionExecutions(String executionId,
			ExecutionParam executionParam) throws RestException {
		if(executionId!=null && !"".equals(executionId.trim())){
			String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EXECUTION,executionId);
			// The array is always created but is attached to the body only when execution
			// variables are present, and it holds at most one entry because executionParam carries
			// a single variable.
			ArrayNode variables = objectMapper.createArrayNode();
			ObjectNode requestNode = objectMapper.createObjectNode();
			// Only non-null fields are written, so a missing action, signalName or messageName is
			// left out of the JSON rather than sent as null; executionParam itself must be
			// non-null because its getters are called without a guard.
			if(executionParam.getAction()!=null){
				requestNode.put("action", executionParam.getAction());
			}
			if(executionParam.getSignalName()!=null){
				requestNode.put("signalName", executionParam.getSignalName());
			}
			if(executionParam.getMessageName()!=null){
				requestNode.put("messageName", executionParam.getMessageName());
			}
			if(executionParam.getExecutionVariables()!=null){
				ObjectNode varNode = objectMapper.createObjectNode();
				variables.add(varNode);
				if(executionParam.getExecutionVariables().getName()!=null){
					varNode.put("name", executionParam.getExecutionVariables().getName());
				}
				if(executionParam.getExecutionVariables().getValue()!=null){
					// The value is sent as its toString() text, so a number 42 becomes the string
					// "42" in the body, not a JSON number.
					varNode.put("value", executionParam.getExecutionVariables().getValue().toString());
				}
				requestNode.put("variables", variables);
			}
			// The cast throws ClassCastException if the PUT helper returns anything other than a
			// JsonNode.
			JsonNode rootNode = (JsonNode)this.executeHttpPutRequest(url, requestNode);
			return rootNode;
		}else{
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
	}

	/**
	 * Copies every non-null filter of executionQueryParam into one JSON object, converts the
	 * variable filters, applies BaseUtils.bindPagetSort and POSTs the result to the execution
	 * query URL; no id is required and missing filters never throw, so a param whose fields are
	 * all null sends a body with no filters, though the param itself must be non-null.
	 */
	@Override
	public Object getExecutions(ExecutionQueryParam executionQueryParam)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EXECUTION_QUERY);
		ObjectNode requestNode = objectMapper.createObjectNode();
		// One converter instance is reused for both variable lists, while each QueryVariable is
		// written into its own fresh ObjectNode.
		ConverterObject converterObject = new ConverterObject();
		if(executionQueryParam.getId()!=null){
			requestNode.put("id", executionQueryParam.getId());
		}
		if(executionQueryParam.getProcessInstanceBusinessKey()!=null){
			requestNode.put("processInstanceBusinessKey", executionQueryParam.getProcessInstanceBusinessKey());
		}
		if(executionQueryParam.getProcessDefinitionKey()!=null){
			requestNode.put("processDefinitionKey", executionQueryParam.getProcessDefinitionKey());
		}
		if(executionQueryParam.getProcessDefinitionId()!=null){
			requestNode.put("processDefinitionId", executionQueryParam.getProcessDefinitionId());
		}
		if(executionQueryParam.getParentId()!=null){
			requestNode.put("parentId", executionQueryParam.getParentId());
		}
		if(executionQueryParam.getActivityId()!=null){
			requestNode.put("activityId", executionQueryParam.getActivityId());
		}
		if(executionQueryParam.getMessageEventSubscriptionName()!=null){
			requestNode.put("messageEventSubscriptionName", executionQueryParam.getMessageEventSubscriptionName());
		}
		if(executionQueryParam.getSignalEventSubscriptionName()!=null){
			requestNode.put("signalEventSubscriptionName", executionQueryParam.getSignalEventSubscriptionName());
		}
		if(executionQueryParam.getActivityId()!=null){
			requestNode.put("activityId", executionQueryParam.getActivityId());
		}
		if(executionQueryParam.getWithoutTenantId()!=null){
			requestNode.put("withoutTenantId", executionQueryParam.getWithoutTenantId());
		}
		if(executionQueryParam.getTenantId()!=null){
			requestNode.put("tenantId", executionQueryParam.getTenantId());
		}
		if(executionQueryParam.getTenantIdLike()!=null){
			requestNode.put("tenantIdLike", executionQueryParam.getTenantIdLike());
		}
		// A null list and an empty list are handled alike: the taskVariables key is left out
		// instead of being sent as an empty array.
		if(executionQueryParam.getTaskVariables()!=null && executionQueryParam.getTaskVariables().size()>0){
			ArrayNode variableArray = objectMapper.createArrayNode();
			for (QueryVariable queryVariable : executionQueryParam.getTaskVariables()) {
				ObjectNode variableNode = objectMapper.createObjectNode();
				converterObject.converterObject(variableNode, queryVariable);
				variableArray.add(variableNode);
			}
			requestNode.put("taskVariables", variableArray );
		}
		if(executionQueryParam.getProcessInstanceVariables()!=null && executionQueryParam.getProcessInstanceVariables().size()>0){
			ArrayNode variableArray = objectMapper.createArrayNode();
			for (QueryVariable queryVariable : executionQueryParam.getProcessInstanceVariables()) {
				ObjectNode variableNode = objectMapper.createObjectNode();
				converterObject.converterObject(variableNode, queryVariable);
				variableArray.add(variableNode);
			}
			requestNode.put("processInstanceVariables", variableArray );
		}
		// Applied to the finished node after all filters are in place and just before the POST.
		BaseUtils.bindPagetSort(requestNode, executionQueryParam);
		JsonNode rootNode = (JsonNode)this.executeHttpPostRequest(url, requestNode);			
		// The raw response is not returned directly; it passes through the inherited getData
		// first.
		return this.getData(rootNode);
	}

	/**
	 * Fetches one execution by id with a GET; unlike getExecutions, the response is returned
	 * without going through getData.
	 */
	@Override
	public Object getExecution(String executionId) throws RestException {
		if(executionId!=null && !"".equals(executionId.trim())){
			 return this.executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_EXECUTION, executionId));
		}else{
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
	}

	/**
	 * variableName goes into the URL without a check, and scope is appended exactly as given, so
	 * scope "local" adds "?scope=local" while a null or empty scope adds nothing.
	 */
	@Override
	public Object getExecutionVariable(String executionId, String variableName,
			String scope) throws RestException {
		if(executionId!=null && !"".equals(executionId.trim())){
			String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EXECUTION_VARIABLE,executionId,variableName);
			if(scope!=null && scope.length()>0){
				url += "?scope="+scope;
			}
			return this.executeHttpGetRequest(url);
		}else{
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
	}

	/**
	 * Returns true whenever executeHttpDeleteRequest returns normally; the helper's result is
	 * discarded, so the boolean carries no detail from the server. Scope is handled as in
	 * getExecutionVariable.
	 */
	@Override
	public boolean deleteExecutionVariable(String executionId,
			String variableName, String scope) throws RestException {
		if(executionId!=null && !"".equals(executionId.trim())){
			String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EXECUTION_VARIABLE,executionId,variableName);
			if(scope!=null && scope.length()>0){
				url += "?scope="+scope;
			}
			this.executeHttpDeleteRequest(url);
			return true;
		}else{
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
	}

	/**
	 * Lists the execution's variables from the collection URL, with the same optional scope query
	 * as the single-variable calls.
	 */
	@Override
	public Object getExecutionVariables(String executionId, String scope)
			throws RestException {
		if(executionId!=null && !"".equals(executionId.trim())){
			String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EXECUTION_VARIABLES,executionId);
			if(scope!=null && scope.length()>0){
				url+="?scope="+scope;
			}
			return this.executeHttpGetRequest(url);
		}else{
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
	}

	/**
	 * Builds a JSON array with one object per RestVariable and POSTs it to the collection URL.
	 */
	@Override
	public Object createExecutionVariables(String executionId,
			List<RestVariable> executionVariableParam) throws RestException {
		if(executionId!=null && !"".equals(executionId.trim())){
			// The executionId check runs first, so a call where both arguments are invalid reports
			// executionId; a null or empty list is rejected before any conversion, so an empty
			// array is never sent.
			if(executionVariableParam!=null&&executionVariableParam.size()!=0){
				ArrayNode requestNode = objectMapper.createArrayNode();
				ConverterObject converterObject = new ConverterObject();
				for (RestVariable restVariable : executionVariableParam) {//转换rest
					// addObject appends a new object to the array and returns it, so each
					// RestVariable becomes one element, in list order.
					ObjectNode objectNode = requestNode.addObject();
					converterObject.converterObject(objectNode, restVariable);
				}
				String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EXECUTION_VARIABLES,executionId);
				return this.executeHttpPostRequest(url, requestNode);
			}else{
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionVariableParam"));
			}
		}else{
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
	}

	/**
	 * Same body and URL as createExecutionVariables, but sent with PUT instead of POST.
	 */
	@Override
	public Object updateExecutionVariables(String executionId,
			List<RestVariable> executionVariableParam) throws RestException {
		if(executionId!=null && !"".equals(executionId.trim())){
			if(executionVariableParam!=null&&executionVariableParam.size()!=0){
				ArrayNode requestNode = objectMapper.createArrayNode();
				ConverterObject converterObject = new ConverterObject();
				for (RestVariable restVariable : executionVariableParam) {
					ObjectNode objectNode = requestNode.addObject();
					converterObject.converterObject(objectNode, restVariable);
				}
				String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EXECUTION_VARIABLES,executionId);
				return this.executeHttpPutRequest(url, requestNode);
			}else{
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionVariableParam"));
			}
		}else{
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
	}

	/**
	 * Updates one variable: the name is required because it becomes the last URL segment, and the
	 * whole RestVariable is converted into one JSON object that is sent by PUT.
	 */
	@Override
	public Object updateExecutionVariable(String executionId,
			RestVariable executionVariableParam) throws RestException {
		if(executionId!=null && !"".equals(executionId.trim())){
			// Null is checked before the name so getName() is never called on null; a name of "  "
			// counts as blank and is rejected.
			if(executionVariableParam==null){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionVariableParam"));
			}else if(executionVariableParam.getName()==null ||"".equals(executionVariableParam.getName().trim())){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
			}
			ObjectNode requestNode = objectMapper.createObjectNode();
			ConverterObject converterObject = new ConverterObject();
			converterObject.converterObject(requestNode, executionVariableParam);
			String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EXECUTION_VARIABLE,executionId,executionVariableParam.getName());
			return this.executeHttpPutRequest(url, requestNode);
		}else{
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
	}

	/**
	 * Creates a binary variable by POSTing the raw value through executeBinaryHttpPostRequest
	 * together with a map of text fields; executionBinaryVariableParam must be non-null because
	 * its getters are called directly.
	 */
	@Override
	public Object createBinaryExecutionVariable(String executionId,
			ExecutionBinaryVariableParam executionBinaryVariableParam)
			throws RestException {
		if(executionId!=null && !"".equals(executionId.trim())){
			// The value is checked before the name, so a param missing both reports the value.
			if(executionBinaryVariableParam.getValue() == null){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionBinaryVariableParam.value"));
			}
			if(executionBinaryVariableParam.getName()==null || "".equals(executionBinaryVariableParam.getName().trim())){
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionBinaryVariableParam.name"));
			}
			String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EXECUTION_VARIABLES,executionId);
			// name is always put into the map, and type and scope only when non-null, so for name
			// "doc" with null type and scope the map holds just {name=doc}.
			Map<String,String> additionalFields = new HashMap<String, String>();
			additionalFields.put("name", executionBinaryVariableParam.getName());
			if(executionBinaryVariableParam.getType()!=null){
				additionalFields.put("type", executionBinaryVariableParam.getType());
			}
			if(executionBinaryVariableParam.getScope()!=null){
				additionalFields.put("scope", executionBinaryVariableParam.getScope());
			}
			return this.executeBinaryHttpPostRequest(url,additionalFields, executionBinaryVariableParam.getValue());
		}else{
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
	}

	/**
	 * Builds the same field map as createBinaryExecutionVariable and PUTs the value to the
	 * single-variable URL whose last segment is the variable name.
	 */
	@Override
	public Object updateBinaryExecutionVariable(String executionId,
			ExecutionBinaryVariableParam executionBinaryVariableParam)
			throws RestException {
		if(executionId!=null && !"".equals(executionId.trim())){
			String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EXECUTION_VARIABLE,executionId,executionBinaryVariableParam.getName());
			Map<String,String> additionalFields = new HashMap<String, String>();
			additionalFields.put("name", executionBinaryVariableParam.getName());
			if(executionBinaryVariableParam.getType()!=null){
				additionalFields.put("type", executionBinaryVariableParam.getType());
			}
			if(executionBinaryVariableParam.getScope()!=null){
				additionalFields.put("scope", executionBinaryVariableParam.getScope());
			}
			return this.executeBinaryHttpPutRequest(url, additionalFields,executionBinaryVariableParam.getValue());
		}else{
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
	}

	/**
	 * Sends executionActionParam itself as the PUT body to the URL_EXECUTION_BPM address and
	 * discards the response, so it returns null whenever the request returns.
	 */
	@Override
	public Object performExecutionAction(String executionId,
			ExecutionActionParam executionActionParam) throws RestException {
		String processInstanceId = executionActionParam.getProcessInstanceId();
		// A non-blank processInstanceId replaces the path id with the literal string "NULL": for
		// executionId "e1" and processInstanceId "p9" the URL is built from "NULL", while "p9"
		// still travels in the body.
		if(processInstanceId!=null && !"".equals(processInstanceId.trim())){
			executionId = "NULL";
		}
		// Throws only when both ids are null.
		if(executionId==null && executionActionParam.getProcessInstanceId()==null){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId&&processInstanceId()"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EXECUTION_BPM,executionId);
		this.executeHttpPutRequest(url, executionActionParam);
		return null;
	}

	/**
	 * Wraps the variables in an action named "signal" and delegates to performExecutionAction, so
	 * the result is always null; only a null executionId is rejected here, not a blank one.
	 */
	@Override
	public Object signal(String executionId, List<RestVariable> variables)
			throws RestException {
		if(executionId==null){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
		ExecutionActionParam executionActionParam = new ExecutionActionParam();
		executionActionParam.setAction("signal");
		executionActionParam.setVariables(variables);
		return this.performExecutionAction(executionId, executionActionParam);
	}

	/**
	 * Same delegation with action "signalEventReceived" and the given signalName, which is set as
	 * passed even when null.
	 */
	@Override
	public Object signalEventReceived(String executionId, String signalName,
			List<RestVariable> variables) throws RestException {
		if(executionId==null){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
		ExecutionActionParam executionActionParam = new ExecutionActionParam();
		executionActionParam.setSignalName(signalName);
		executionActionParam.setAction("signalEventReceived");
		executionActionParam.setVariables(variables);
		return this.performExecutionAction(executionId, executionActionParam);
	}

	/**
	 * Same delegation with action "messageEventReceived" and messageName, and it returns null like
	 * the other two.
	 */
	@Override
	public Object messageEventReceived(String executionId, String messageName,
			List<RestVariable> variables) throws RestException {
		if(executionId==null){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("executionId"));
		}
		ExecutionActionParam executionActionParam = new ExecutionActionParam();
		executionActionParam.setMessageName(messageName);
		executionActionParam.setAction("messageEventReceived");
		executionActionParam.setVariables(variables);
		return this.performExecutionAction(executionId, executionActionParam);
	}

}
