/*
 * Client-side runtime operations for a process engine reached over HTTP: each public method checks
 * its arguments, builds a relative URL from a RestUrls template and sends a GET, POST, PUT or
 * DELETE through helpers inherited from AbstractBaseService. The many start overloads fill a
 * ProcessInstanceStartParam and end in startProcess(ProcessInstanceStartParam), which posts it
 * unchanged. Suspend, activate, delete-with-reason, updateAndActivationHistory and the jump and
 * reject methods instead fill a ProcessInstanceActionParam and end in actionProcessInstance, which
 * PUTs it to the instance URL. JSON bodies are built with the inherited objectMapper, and variable
 * objects are written into JSON nodes by ConverterObject. The class declares no fields, so no call
 * here depends on an earlier one.
 */
package galnovex.bpm.rest.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.RuntimeService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.AssignCheckParam;
import galnovex.bpm.rest.request.AssignInfo;
import galnovex.bpm.rest.request.BinaryVariable;
import galnovex.bpm.rest.request.BpmBatchRequestParam;
import galnovex.bpm.rest.request.JumpTypeEnum;
import galnovex.bpm.rest.request.Participant;
import galnovex.bpm.rest.request.ProcessInstanceActionEnum;
import galnovex.bpm.rest.request.QueryVariable;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.runtime.ProcessInstanceActionParam;
import galnovex.bpm.rest.request.runtime.ProcessInstanceParam;
import galnovex.bpm.rest.request.runtime.ProcessInstanceStartParam;
import galnovex.bpm.rest.request.runtime.ReceiveSignalsParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.ConverterObject;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * Every method here that returns boolean returns true once its request call has returned, so false
 * is never returned; a caller learns of a failure only through an exception thrown along the way.
 */
public class DefaultRunTimeService extends AbstractBaseService implements
		RuntimeService {

	/**
	 * Common sink for the start overloads below: the param is posted to the create URL as given,
	 * with no checks here. Whatever fields the caller or an overload set (key or id, business key,
	 * tenant, variables, assignee, the isNext or gotoRejectActivity flags, AssignInfo) go to the
	 * server together in one body.
	 */
	@Override
	public Object startProcess(ProcessInstanceStartParam param)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_CREATE);
		// The object returned by the POST helper is handed back untouched, so callers get the raw
		// response rather than a getData result.
		return this.executeHttpPostRequest(url,param);
	}

	/**
	 * Looks up one instance by posting a query body holding only processInstanceId, then returns
	 * whatever the inherited getData takes out of the response node.
	 */
	@Override
	public Object getProcessInstance(String processInstanceId)
			throws RestException {
		// Blank check through trim: null, "" and "   " are all rejected with a
		// RestIllegalArgumentException naming the argument, but a value with surrounding spaces
		// such as " 42 " passes and is sent untrimmed. The same pattern guards most arguments in
		// this class.
		if (processInstanceId == null || "".equals(processInstanceId.trim()))
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		// Same query URL that getProcessInstances posts to; this call differs only in sending just
		// the id.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_QUERY_BPM);
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("processInstanceId", processInstanceId);
		// The cast assumes the POST helper returns a JsonNode for this URL; any other return type
		// fails here with ClassCastException before getData runs.
		JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,requestNode);
		return this.getData(rootNode);
	}

	@Override
	public Object getProcessInstanceWithSubProcessInstances(
			String processInstanceId) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim()))
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		// The literal string "true" is the second URL argument, so the request always asks for
		// sub-instances as well; the raw GET result is returned without getData.
		return this.executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_SUB_BPM, processInstanceId,"true"));
	}

	@Override
	public byte[] getProcessDiagram(String processInstanceId)
			throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim()))
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		// The second URL argument is the four-letter string "null", not a Java null, so the
		// template receives that text. The response is read as raw bytes through the binary GET
		// helper.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_ALLDIAGRAM,processInstanceId,"null");
		return this.executeBinaryHttpGetRequest(url);
	}

	/**
	 * Builds a filtered, paged instance query. param must be non-null, since its getters are
	 * called without a check. Nullable string filters are added only when set, so an unset filter
	 * is absent from the body rather than sent as JSON null.
	 */
	@Override
	public Object getProcessInstances(ProcessInstanceParam param)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_QUERY_BPM);
		ObjectNode requestNode = objectMapper.createObjectNode();
		// One converter instance is reused for every query variable in the loop below.
		ConverterObject converterObject = new ConverterObject();
		
		if(param.getId() != null)
			requestNode.put("processInstanceId",param.getId());
		if(param.getBusinessKey() != null)
			requestNode.put("processBusinessKey",param.getBusinessKey());
		if(param.getBusinessKeyLike() != null)
			requestNode.put("businessKeyLike",param.getBusinessKeyLike());
		if(param.getProcessDefinitionKey() != null)
			requestNode.put("processDefinitionKey",param.getProcessDefinitionKey());
		if(param.getProcessDefinitionId() != null)
			requestNode.put("processDefinitionId",param.getProcessDefinitionId());
		if(param.getInvolvedUser() != null)
			requestNode.put("involvedUser",param.getInvolvedUser());
		// The four primitive flags here and below (suspended, includeProcessVariables,
		// withoutTenantId, excludeSubprocesses) have no unset state, so each query carries them as
		// explicit true or false values.
		requestNode.put("suspended",param.isSuspended());
		requestNode.put("includeProcessVariables",param.isIncludeProcessVariables());
		if(param.getSuperProcessInstanceId() != null)
			requestNode.put("superProcessInstanceId",param.getSuperProcessInstanceId());
		if(param.getSubProcessInstanceId() != null)
			requestNode.put("subProcessInstanceId",param.getSubProcessInstanceId());
		requestNode.put("withoutTenantId",param.isWithoutTenantId());
		requestNode.put("excludeSubprocesses",param.isExcludeSubprocesses());
		if(param.getTenantId() != null)
			requestNode.put("tenantId",param.getTenantId());
		if(param.getTenantIdLike() != null)
			requestNode.put("tenantIdLike",param.getTenantIdLike());
		// Variables are attached only for a non-empty list; null and an empty list both leave
		// processInstanceVariables out of the body. Each QueryVariable becomes its own object, so
		// two variables yield an array of two objects in list order.
		if(param.getVariables() != null && param.getVariables().size() > 0){
			ArrayNode variableArray = objectMapper.createArrayNode();
			for(QueryVariable queryVariable : param.getVariables()){
				ObjectNode variableNode = objectMapper.createObjectNode();
				// ConverterObject decides which keys each variable object receives; this loop only
				// collects the filled nodes.
				converterObject.converterObject(variableNode, queryVariable);
				variableArray.add(variableNode);
			}
			requestNode.put("processInstanceVariables",variableArray);
		}
		// BaseUtils.bindPagetSort gets the finished filter body and param just before sending, so
		// anything it adds travels in the same request.
		BaseUtils.bindPagetSort(requestNode, param);
		JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,requestNode);
		return this.getData(rootNode);
	}

	/**
	 * Starts by key alone, posting a body holding only processDefinitionKey; the response node is
	 * returned as is.
	 */
	@Override
	public Object startProcess(String processDefinitionKey)
			throws RestException {
		if (processDefinitionKey == null
				|| "".equals(processDefinitionKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		ObjectNode requestNode = objectMapper.createObjectNode();
		// Collection URL, distinct from URL_PROCESS_INSTANCE_CREATE used by
		// startProcess(ProcessInstanceStartParam), so the two start paths target different
		// templates.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_COLLECTION);
		requestNode.put("processDefinitionKey",processDefinitionKey);
		JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,requestNode);
		return rootNode;
	}

	/**
	 * Starts several instances in one request: the list is wrapped in a BpmBatchRequestParam,
	 * passed through the inherited getJsonStringWriter and posted to the batch URL. A null or
	 * empty list is rejected before any request; a list of three params produces one request, not
	 * three.
	 */
	@Override
	public Object startProcessBatch(
			List<ProcessInstanceStartParam> processInstanceStartParamList)
			throws RestException {
		if (processInstanceStartParamList == null
				|| processInstanceStartParamList.size() == 0)
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceStartParamList"));
		BpmBatchRequestParam<ProcessInstanceStartParam> bpmBatchRequestParam = new BpmBatchRequestParam<ProcessInstanceStartParam>();
		// The setter name setReuqestBody is used as declared; the whole list, in the caller's
		// order, becomes the wrapper's body.
		bpmBatchRequestParam.setReuqestBody(processInstanceStartParamList);
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_CREATE_BATCH);
		return this.executeHttpPostRequest(url,getJsonStringWriter(bpmBatchRequestParam));
	}

	/**
	 * Key plus business key, both required and checked in that order, so if both are blank the
	 * exception names processDefinitionKey.
	 */
	@Override
	public Object startProcessInstanceByKey(String processDefinitionKey,
			String businessKey) throws RestException {
		if (processDefinitionKey == null
				|| "".equals(processDefinitionKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		if (businessKey == null || "".equals(businessKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("businessKey"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		if (businessKey != null) {
			processInstanceStartParam.setBusinessKey(businessKey);
		}
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Key plus a required non-empty variable list; a caller without variables has to use
	 * startProcess(String) or the AssignInfo overload, which does not check variables.
	 */
	@Override
	public Object startProcessInstanceByKey(String processDefinitionKey,
			List<RestVariable> variables) throws RestException {
		if (processDefinitionKey == null
				|| "".equals(processDefinitionKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		if (variables == null || variables.size() == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("variables"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		processInstanceStartParam.setVariables(variables);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Starts by key with isNext set to TRUE and the assignee stored on the param. All three
	 * arguments are required, checked in the order key, variables, assignee.
	 */
	@Override
	public Object startProcessInstanceByKeyAndGoNext(
			String processDefinitionKey, List<RestVariable> variables,String assignee)
			throws RestException {
		if (processDefinitionKey == null
				|| "".equals(processDefinitionKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		if (variables == null || variables.size() == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("variables"));
		}
		if (assignee == null || "".equals(assignee.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("assignee"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		processInstanceStartParam.setIsNext(Boolean.TRUE);
		processInstanceStartParam.setAssignee(assignee);
		processInstanceStartParam.setVariables(variables);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Unlike most overloads, this one fills the caller's own startProcessParam instead of a new
	 * object, so after the call that instance keeps gotoRejectActivity TRUE, oldProcessInstanceId
	 * and assignee. startProcessParam must be non-null with a non-blank key; assignee is copied
	 * without a check, so null goes through.
	 */
	@Override
	public Object startProcessInstanceByKeyAndGoRejectActivity(
			ProcessInstanceStartParam startProcessParam,
			String oldProcessInstanceId,String assignee) throws RestException {
		if (startProcessParam.getProcessDefinitionKey() == null
				|| "".equals(startProcessParam.getProcessDefinitionKey().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		if (oldProcessInstanceId == null
				|| "".equals(oldProcessInstanceId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("oldProcessInstanceId"));
		}
		// These setters run only after both checks pass, so a failed check leaves the caller's
		// object as it was.
		startProcessParam.setGotoRejectActivity(Boolean.TRUE);
		startProcessParam.setOldProcessInstanceId(oldProcessInstanceId);
		startProcessParam.setAssignee(assignee);
		return this.startProcess(startProcessParam);
	}

	/**
	 * Key, business key and variables are all required, checked in that order.
	 */
	@Override
	public Object startProcessInstanceByKey(String processDefinitionKey,
			String businessKey, List<RestVariable> variables)
			throws RestException {
		if (processDefinitionKey == null
				|| "".equals(processDefinitionKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		if (businessKey == null || "".equals(businessKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("businessKey"));
		}
		if (variables == null || variables.size() == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("variables"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		if (businessKey != null) {
			processInstanceStartParam.setBusinessKey(businessKey);
		}
		processInstanceStartParam.setVariables(variables);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Key and tenant are both required; every other field stays as a new ProcessInstanceStartParam
	 * leaves it.
	 */
	@Override
	public Object startProcessInstanceByKeyAndTenantId(
			String processDefinitionKey, String tenantId) throws RestException {
		if (processDefinitionKey == null
				|| "".equals(processDefinitionKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		if (tenantId == null || "".equals(tenantId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("tenantId"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		processInstanceStartParam.setTenantId(tenantId);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Three required strings, checked in the order key, business key, tenant.
	 */
	@Override
	public Object startProcessInstanceByKeyAndTenantId(
			String processDefinitionKey, String businessKey, String tenantId)
			throws RestException {
		if (processDefinitionKey == null
				|| "".equals(processDefinitionKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		if (businessKey == null || "".equals(businessKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("businessKey"));
		}
		if (tenantId == null || "".equals(tenantId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("tenantId"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		processInstanceStartParam.setBusinessKey(businessKey);
		processInstanceStartParam.setTenantId(tenantId);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Checks run key, tenant, variables, so with a blank tenant and an empty list the exception
	 * names tenantId.
	 */
	@Override
	public Object startProcessInstanceByKeyAndTenantId(
			String processDefinitionKey, List<RestVariable> variables,
			String tenantId) throws RestException {
		if (processDefinitionKey == null
				|| "".equals(processDefinitionKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		if (tenantId == null || "".equals(tenantId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("tenantId"));
		}
		if (variables == null || variables.size() == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("variables"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		processInstanceStartParam.setTenantId(tenantId);
		processInstanceStartParam.setVariables(variables);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * The check order is key, tenant, variables, business key, which differs from the parameter
	 * order; with a blank business key and an empty list the exception names variables.
	 */
	@Override
	public Object startProcessInstanceByKeyAndTenantId(
			String processDefinitionKey, String businessKey,
			List<RestVariable> variables, String tenantId)
			throws RestException {
		if (processDefinitionKey == null
				|| "".equals(processDefinitionKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		if (tenantId == null || "".equals(tenantId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("tenantId"));
		}
		if (variables == null || variables.size() == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("variables"));
		}
		if (businessKey == null || "".equals(businessKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("businessKey"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		processInstanceStartParam.setBusinessKey(businessKey);
		processInstanceStartParam.setTenantId(tenantId);
		processInstanceStartParam.setVariables(variables);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Starts by definition id instead of key; only processDefinitionId is set on the param.
	 */
	@Override
	public Object startProcessInstanceById(String processDefinitionId)
			throws RestException {
		if (processDefinitionId == null
				|| "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionId(processDefinitionId);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Id plus business key, both required.
	 */
	@Override
	public Object startProcessInstanceById(String processDefinitionId,
			String businessKey) throws RestException {
		if (processDefinitionId == null
				|| "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		if (businessKey == null || "".equals(businessKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("businessKey"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionId(processDefinitionId);
		processInstanceStartParam.setBusinessKey(businessKey);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Id plus a required non-empty variable list.
	 */
	@Override
	public Object startProcessInstanceById(String processDefinitionId,
			List<RestVariable> variables) throws RestException {
		if (processDefinitionId == null
				|| "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		if (variables == null || variables.size() == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("variables"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionId(processDefinitionId);
		processInstanceStartParam.setVariables(variables);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Id-based counterpart of startProcessInstanceByKeyAndGoNext, setting isNext TRUE and the
	 * assignee. The param is created before the checks, but nothing is sent when a check fails;
	 * checks run id, assignee, variables.
	 */
	@Override
	public Object startProcessInstanceByIdAndGoNext(String processDefinitionId,
			List<RestVariable> variables, String assignee) throws RestException {
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		if (processDefinitionId == null
				|| "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		if (assignee == null || "".equals(assignee.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("assignee"));
		}
		if (variables == null || variables.size() == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("variables"));
		}
		processInstanceStartParam.setProcessDefinitionId(processDefinitionId);
		processInstanceStartParam.setVariables(variables);
		processInstanceStartParam.setIsNext(Boolean.TRUE);
		processInstanceStartParam.setAssignee(assignee);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Checks run id, variables, business key.
	 */
	@Override
	public Object startProcessInstanceById(String processDefinitionId,
			String businessKey, List<RestVariable> variables)
			throws RestException {
		if (processDefinitionId == null
				|| "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		if (variables == null || variables.size() == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("variables"));
		}
		if (businessKey == null || "".equals(businessKey.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("businessKey"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionId(processDefinitionId);
		processInstanceStartParam.setBusinessKey(businessKey);
		processInstanceStartParam.setVariables(variables);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Lists the instance's identity links with a GET on the links collection URL.
	 */
	@Override
	public Object getIdentityLinks(String processInstanceId)throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim()))
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		return this.executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_IDENTITYLINKS_COLLECTION, processInstanceId));
	}

	/**
	 * Adds a link by posting a body with user and type; the body key is user, not userId. All
	 * three arguments are required.
	 */
	@Override
	public Object createIdentityLink(String processInstanceId, String userId,
			String type) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (userId == null || "".equals(userId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userId"));
		}
		if (type == null || "".equals(type.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("type"));
		}
		// Same collection URL as getIdentityLinks; here it is POSTed to instead of read.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_IDENTITYLINKS_COLLECTION,processInstanceId);
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("user", userId);
		requestNode.put("type", type);
		JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	@Override
	public Object getIdentityLink(String processInstanceId, String userId,
			String type) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (userId == null || "".equals(userId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userId"));
		}
		if (type == null || "".equals(type.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("type"));
		}
		// The instance id, user id and link type become the three URL arguments of the single-link
		// template, in that order.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_IDENTITYLINK,processInstanceId,userId,type);
		JsonNode rootNode = (JsonNode) this.executeHttpGetRequest(url);
		return rootNode;
	}

	/**
	 * Sends DELETE to the same single-link URL that getIdentityLink reads, after the same three
	 * checks.
	 */
	@Override
	public boolean deleteIdentityLink(String processInstanceId, String userId,
			String type) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (userId == null || "".equals(userId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userId"));
		}
		if (type == null || "".equals(type.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("type"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_IDENTITYLINK,processInstanceId,userId,type);
		this.executeHttpDeleteRequest(url);
		return true;
	}

	/**
	 * Plain DELETE on the instance URL; deleteProcessInstanceWithDeleteReason goes through the PUT
	 * action route and deleteProcessInstanceWithAll through the with-all URL instead.
	 */
	@Override
	@Deprecated
	public boolean deleteProcessInstance(String processInstanceId)throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim()))
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE,processInstanceId);
		this.executeHttpDeleteRequest(url);
		return true;
	}

	/**
	 * Deletion as a PUT action using the enum constant deletePorcessInstance, spelled as declared.
	 * Reason, comments and task id are each set only when non-blank, so "" or "  " leaves a field
	 * unset, just like null. processInstanceId is checked inside actionProcessInstance.
	 */
	@Override
	public Object deleteProcessInstanceWithDeleteReason(
			String processInstanceId, String deleteReason, String taskId,
			String comments) throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.deletePorcessInstance);
		if (deleteReason != null && !"".equals(deleteReason.trim())) {
			processInstanceActionParam.setDeleteReason(deleteReason);
		}
		if (comments != null && !"".equals(comments.trim())) {
			processInstanceActionParam.setComments(comments);
		}
		if (taskId != null && !"".equals(taskId.trim())) {
			processInstanceActionParam.setTaskId(taskId);
		}
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Single route for instance actions. The id and the action are checked before the try, so
	 * those failures keep their argument-named messages; the param is then PUT to the instance
	 * URL.
	 */
	@Override
	public Object actionProcessInstance(String processInstanceId, ProcessInstanceActionParam processInstanceActionParam) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim()))
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		// A null action becomes a null string and is rejected as action; otherwise its toString
		// text is checked for blankness.
		String action = processInstanceActionParam.getAction() == null ? null: processInstanceActionParam.getAction().toString();
		if (action == null || "".equals(action.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("action"));
		}
		// URL_PROCESS_INSTANCE_BPM, a different template from URL_PROCESS_INSTANCE used by
		// deleteProcessInstance.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_BPM,processInstanceId);
		// Any RestIllegalArgumentException from the PUT is replaced by a new one whose fixed
		// message starts with 404 and ends with the instance id, and the original is not attached
		// as a cause. Other RestException types pass through unchanged.
		try {
			return this.executeHttpPutRequest(url, processInstanceActionParam);
		} catch (RestIllegalArgumentException e) {
			throw new RestIllegalArgumentException("404 找不到流程实例id："+ processInstanceId);
		}
	}
	/**
	 * Suspend and activate send an action and nothing else; the id check happens in
	 * actionProcessInstance.
	 */
	@Override
	public Object suspendProcessInstance(String processInstanceId)throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.suspend);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	@Override
	public Object activateProcessInstance(String processInstanceId)throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.activate);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Reads one variable by name with a GET on the single-variable URL, the same URL that
	 * deleteProcessVariable and updateProcessVariable address.
	 */
	@Override
	public Object getProcessInstanceVariable(String processInstanceId,
			String variable) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (variable == null || "".equals(variable.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("variable"));
		}
		return this.executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_VARIABLE, processInstanceId,variable));
	}

	/**
	 * Sends DELETE to that same single-variable URL after checking both arguments.
	 */
	@Override
	public boolean deleteProcessVariable(String processInstanceId,
			String variable) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (variable == null || "".equals(variable.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("variable"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_VARIABLE,processInstanceId,variable);
		this.executeHttpDeleteRequest(url);
		return true;
	}

	/**
	 * Creates variables by posting an array to the collection URL. Unlike updateProcessVariables,
	 * each entry is built by hand instead of with ConverterObject, carrying only name, value and
	 * an optional type.
	 */
	@Override
	public Object createProcessVariables(String processInstanceId,
			List<RestVariable> processVariable) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (processVariable == null || processVariable.size() == 0) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processVariable"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_VARIABLE_COLLECTION, processInstanceId);
		ArrayNode variableArray = objectMapper.createArrayNode();
		if(processVariable != null && processVariable.size() > 0){
			for(RestVariable pv : processVariable){
				ObjectNode variableNode = objectMapper.createObjectNode(); 
				variableNode.put("name", pv.getName());
				// The value is sent as its toString text, so an Integer 5 becomes "5" and a
				// Boolean true becomes "true", and a null value becomes JSON null. The type field,
				// added only when non-null, is then the only hint of the original kind kept in the
				// body.
				variableNode.put("value", pv.getValue() != null ? pv.getValue().toString() : null);
				if(pv.getType() != null)
					variableNode.put("type", pv.getType());
				variableArray.add(variableNode);
			}
		}
		JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url, variableArray);
		return rootNode;
	}

	/**
	 * Updates several variables with a PUT of an array to the collection URL, each entry filled by
	 * ConverterObject. A null or empty list is rejected with a message that names queryVariable
	 * rather than restVariables.
	 */
	@Override
	public Object updateProcessVariables(String processInstanceId,
			List<RestVariable> restVariables) throws RestException {		
		if (processInstanceId == null || "".equals(processInstanceId.trim()))
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		if (restVariables == null || restVariables.size() == 0)
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("queryVariable"));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_VARIABLE_COLLECTION, processInstanceId);
		ConverterObject converterObject = new ConverterObject();
		ArrayNode variableArray = objectMapper.createArrayNode();
		if(restVariables != null && restVariables.size() > 0){
			for(RestVariable qv:restVariables){
				ObjectNode variableNode = objectMapper.createObjectNode();
				converterObject.converterObject(variableNode, qv);
				variableArray.add(variableNode);
			}
		}
		JsonNode rootNode = (JsonNode) this.executeHttpPutRequest(url, variableArray);
		return rootNode;
	}

	@Override
	public Object updateProcessVariable(String processInstanceId,
			String variableName, QueryVariable queryVariables)
			throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim()))
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		if (variableName == null || "".equals(variableName.trim()))
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("variableName"));
		if (queryVariables == null)
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("queryVariables"));
		// variableName only selects the URL; the body comes entirely from queryVariables through
		// ConverterObject.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_VARIABLE,processInstanceId,variableName);
		ObjectNode requestNode = objectMapper.createObjectNode();
		ConverterObject converterObject = new ConverterObject();
		converterObject.converterObject(requestNode, queryVariables);
		JsonNode rootNode = (JsonNode) this.executeHttpPutRequest(url, requestNode);
		return rootNode;
	}

	/**
	 * GET of the whole variable collection, returned without getData.
	 */
	@Override
	public Object getProcessVariables(String processInstanceId)
			throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim()))
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		return this.executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_VARIABLE_COLLECTION,processInstanceId));
	}

	/**
	 * Creates a single variable through the same collection endpoint as createProcessVariables, so
	 * the body is an array of one object rather than a bare object.
	 */
	@Override
	public Object createProcessInstanceVariable(String processInstanceId,RestVariable queryVariable) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim()))
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		if (queryVariable == null){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("queryVariable"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_VARIABLE_COLLECTION, processInstanceId);
		ArrayNode requestNode = objectMapper.createArrayNode();
		// addObject appends a new empty object to the array and returns it; filling the returned
		// node afterwards fills the element already in the array, so no second add is needed.
		ObjectNode variableNode = requestNode.addObject();
		ConverterObject converterObject = new ConverterObject();
		converterObject.converterObject(variableNode, queryVariable);
		JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	/**
	 * Sends DELETE to the collection URL that is also used to read and create variables.
	 */
	@Override
	public boolean deleteAllProcessVariables(String processInstanceId)throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim()))
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_VARIABLE_COLLECTION,processInstanceId);
		this.executeHttpDeleteRequest(url);
		return true;
	}

	/**
	 * Fetches variable data as raw bytes through the binary GET helper and returns them as Object.
	 */
	@Override
	public Object getProcessInstanceVariableData(String processInstanceId,
			String variable) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (variable == null || "".equals(variable.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("variable"));
		}
		return this.executeBinaryHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_VARIABLE_DATA, processInstanceId,variable));
	}

	/**
	 * Binary update: the instance id, the variable, its value and a non-blank name are required.
	 * The name and, when set, the type travel as extra fields beside the byte payload, sent by PUT
	 * to the collection URL.
	 */
	@Override
	public Object updateBinaryProcessVariable(String processInstanceId,
			BinaryVariable binaryVariable) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (binaryVariable == null) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("binaryVariable"));
		}
		if (binaryVariable.getValue() == null) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("binaryVariable.value"));
		}
		if (binaryVariable.getName() == null
				|| "".equals(binaryVariable.getName().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("binaryVariable.name"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_VARIABLE_COLLECTION, processInstanceId);
		// The map is built fresh per call and holds at most two entries, name and type.
		Map<String, String> additionalFields = new HashMap<String, String>();
		additionalFields.put("name", binaryVariable.getName());
		if(binaryVariable.getType() != null) {
			additionalFields.put("type", binaryVariable.getType());
		}
		return this.executeBinaryHttpPutRequest(url,additionalFields, binaryVariable.getValue());
	}

	/**
	 * POST counterpart of updateBinaryProcessVariable, with identical checks and extra fields and
	 * the same collection URL.
	 */
	@Override
	public Object createBinaryProcessVariable(String processInstanceId,
			BinaryVariable binaryVariable) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		if (binaryVariable == null) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("binaryVariable"));
		}
		if (binaryVariable.getValue() == null) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("binaryVariable.value"));
		}
		if (binaryVariable.getName() == null
				|| "".equals(binaryVariable.getName().trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("binaryVariable.name"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_VARIABLE_COLLECTION, processInstanceId);
		Map<String, String> additionalFields = new HashMap<String, String>();
		additionalFields.put("name", binaryVariable.getName());
		if (binaryVariable.getType() != null) {
			additionalFields.put("type", binaryVariable.getType());
		}
		return this.executeBinaryHttpPostRequest(url,additionalFields, binaryVariable.getValue());
	}

	/**
	 * Posts a signal through the no-return POST helper and returns Boolean true when that call
	 * completes; signalName must be non-blank.
	 */
	@Override
	public Object receiveSignals(ReceiveSignalsParam receiveSignalsParam)
			throws RestException {
		if(receiveSignalsParam == null)
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("receiveSignalsParam"));
		if(receiveSignalsParam.getSignalName() == null || "".equals(receiveSignalsParam.getSignalName().trim()))
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("signalName"));
		// Any non-null variables list, even an empty one, combined with async true fails with a
		// plain IllegalArgumentException, which is unchecked and not a RestException, so callers
		// catching only RestException will not catch it.
		if(receiveSignalsParam.getVariables() != null && receiveSignalsParam.isAsync()){
			throw new IllegalArgumentException("当variables变量数组不为空时，async不能设置为true");
		}
		
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_SIGNALS);
		this.executeHttpPostRequestNoReturn(url, receiveSignalsParam);
		return true;
	}

	/**
	 * With a blank processInstanceId the diagram JSON comes from the definition URL using
	 * processDefinitionId alone; otherwise from the instance URL using both ids.
	 * processDefinitionId is not checked in either branch.
	 */
	@Override
	public Object getProcessInstanceDiagramJson(String processDefinitionId,
			String processInstanceId) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())){
			try {
				return this.executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DIAGRAM_JSON,processDefinitionId));
			} catch (RestIllegalArgumentException e) {
				throw new RestIllegalArgumentException("404 找不到流程实例id："+ processInstanceId);
			}		
		}else{
			try {
				return this.executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_DIAGRAM_JSON,processDefinitionId,processInstanceId));
			} catch (RestIllegalArgumentException e) {
				throw new RestIllegalArgumentException("404 找不到流程实例id："+ processInstanceId);
			}			
		}
	}

	/**
	 * Requires a non-blank processInstanceId; predict becomes the third URL argument. A
	 * RestIllegalArgumentException from the GET is replaced by the same fixed 404 message used in
	 * actionProcessInstance.
	 */
	@Override
	public Object getProcessInstanceDiagramWithPredictJson(
			String processDefinitionId, String processInstanceId,boolean predict) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		try {
			return this.executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_DIAGRAM_PREDICT_JSON,processDefinitionId,processInstanceId,predict));
		} catch (RestIllegalArgumentException e) {
			throw new RestIllegalArgumentException("404 找不到流程实例id："+ processInstanceId);
		}		
	}

	/**
	 * Requires a non-blank id and returns the raw GET result of the highlight URL.
	 */
	@Override
	public Object getHighlightsProcessInstance(String processInstanceId)
			throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
		}
		return this.executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_HIGHLIGHT,processInstanceId));
	}

	/**
	 * Posts an assignment check. Unlike getProcessInstances, each scalar field is put even when
	 * null, and Jackson's ObjectNode.put with a null String writes JSON null, so missing values
	 * appear as explicit nulls; judgeAssemble is primitive and always sent.
	 */
	@Override
	public Object assignCheck(AssignCheckParam assignCheckParam)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_ASSIGNCHECK);
		if(assignCheckParam == null)
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("bpmAssignCheckRequest"));
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("activityId", assignCheckParam.getActivityId());
		requestNode.put("executionId", assignCheckParam.getExecutionId());
		requestNode.put("processDefinitionId", assignCheckParam.getProcessDefinitionId());
		requestNode.put("processDefinitionKey", assignCheckParam.getProcessDefinitionKey());
		requestNode.put("taskId", assignCheckParam.getTaskId());
		requestNode.put("judgeAssemble", assignCheckParam.isJudgeAssemble());
		ArrayNode variableArray = objectMapper.createArrayNode();
		// taskVariables is attached only for a non-empty list, so otherwise the key is left out.
		if (assignCheckParam.getTaskVariables() != null	&& assignCheckParam.getTaskVariables().size() > 0) {
			for (RestVariable queryVariable : assignCheckParam.getTaskVariables()) {
				ObjectNode variableNode = objectMapper.createObjectNode();
				// A new converter is made per variable here, whereas getProcessInstances reuses
				// one; either way each call writes only into the node it is handed.
				ConverterObject converterObject = new ConverterObject();
				converterObject.converterObject(variableNode, queryVariable);
				// These two puts run after the converter and replace any valueUrl or variableScope
				// it may have written. The scope is sent as the lower-cased enum constant name, so
				// a constant ABC becomes "abc"; a null scope becomes JSON null.
				variableNode.put("valueUrl", queryVariable.getValueUrl());
				variableNode.put("variableScope",queryVariable.getVariableScope() == null ? null: queryVariable.getVariableScope().name().toLowerCase());
				variableArray.add(variableNode);
			}
			requestNode.put("taskVariables", variableArray);
		}
		JsonNode rootNode = (JsonNode) this.executeHttpPostRequest(url,requestNode);
		return rootNode;
	}

	/**
	 * Starts by key with an AssignInfo stored as given, null included.
	 */
	@Override
	public Object startProcess(String processDefinitionKey, AssignInfo assignInfo) throws RestException{
		if (processDefinitionKey == null|| "".equals(processDefinitionKey.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		processInstanceStartParam.setAssignInfo(assignInfo);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Key and business key are required; assignInfo is not checked.
	 */
	@Override
	public Object startProcessInstanceByKey(String processDefinitionKey,
			String businessKey, AssignInfo assignInfo) throws RestException{
		if (processDefinitionKey == null|| "".equals(processDefinitionKey.trim())) {throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionKey"));}
		if (businessKey == null || "".equals(businessKey.trim())) { throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("businessKey"));}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		if (businessKey != null) {processInstanceStartParam.setBusinessKey(businessKey);}
		processInstanceStartParam.setAssignInfo(assignInfo);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Only the key is checked; variables and assignInfo are stored as given, so a null or empty
	 * list is accepted here, unlike in the overload without AssignInfo.
	 */
	@Override
	public Object startProcessInstanceByKey(String processDefinitionKey,
			List<RestVariable> variables, AssignInfo assignInfo) throws RestException{
		if (processDefinitionKey == null|| "".equals(processDefinitionKey.trim())) {throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionKey"));}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		processInstanceStartParam.setVariables(variables);
		processInstanceStartParam.setAssignInfo(assignInfo);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Key and tenant are required; businessKey, variables and assignInfo are stored as given,
	 * including null.
	 */
	@Override
	public Object startProcessInstanceByKeyAndTenantId(
			String processDefinitionKey, String businessKey,
			List<RestVariable> variables, String tenantId,AssignInfo assignInfo)
			throws RestException {
		if (processDefinitionKey == null|| "".equals(processDefinitionKey.trim())) {throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionKey"));}
		if (tenantId == null || "".equals(tenantId.trim())) {throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("tenantId"));}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		processInstanceStartParam.setBusinessKey(businessKey);
		processInstanceStartParam.setVariables(variables);
		processInstanceStartParam.setTenantId(tenantId);
		processInstanceStartParam.setAssignInfo(assignInfo);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Only the definition id is checked; assignInfo may be null.
	 */
	@Override
	public Object startProcessInstanceById(String processDefinitionId,AssignInfo assignInfo)
			throws RestException {
		if (processDefinitionId == null|| "".equals(processDefinitionId.trim())) {throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionId"));}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionId(processDefinitionId);
		processInstanceStartParam.setAssignInfo(assignInfo);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * Id and a non-empty variable list are required; businessKey and assignInfo may be null.
	 */
	@Override
	public Object startProcessInstanceById(String processDefinitionId,String businessKey, List<RestVariable> variables, AssignInfo assignInfo)
			throws RestException {
		if (processDefinitionId == null|| "".equals(processDefinitionId.trim())) {throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionId"));}
		if (variables == null || variables.size() == 0) {throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("variables"));}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionId(processDefinitionId);
		processInstanceStartParam.setBusinessKey(businessKey);
		processInstanceStartParam.setVariables(variables);
		processInstanceStartParam.setAssignInfo(assignInfo);
		return this.startProcess(processInstanceStartParam);
	}

	/**
	 * The marker id ##initial## is sent in place of a real activity id; rejectToInitialActivity
	 * sends the same marker with the reject action.
	 */
	@Override
	public Object jumpToInitialActivity(String processInstanceId,String jumpOrigin)
			throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.jumpToActivity);
		processInstanceActionParam.setActivityId("##initial##");
		processInstanceActionParam.setJumpOrigin(jumpOrigin);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Plain jump with activity and jump origin only; neither is checked here, and only the
	 * instance id and action are checked, in actionProcessInstance.
	 */
	@Override
	public Object jumpToActivity(String processInstanceId, String activityId,
			String jumpOrigin) throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.jumpToActivity);
		processInstanceActionParam.setActivityId(activityId);
		processInstanceActionParam.setJumpOrigin(jumpOrigin);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Adds a task id and a delete reason to the plain jump.
	 */
	@Override
	public Object jumpToActivity(String processInstanceId, String activityId,
			String taskId, String jumpOrigin, String deleteReason)
			throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.jumpToActivity);
		processInstanceActionParam.setActivityId(activityId);
		processInstanceActionParam.setTaskId(taskId);
		processInstanceActionParam.setJumpOrigin(jumpOrigin);
		processInstanceActionParam.setDeleteReason(deleteReason);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Sets createNewProcesInstance (spelled as declared) to true and adds the target definition
	 * id; the current instance id still selects the URL.
	 */
	@Override
	public Object jumpToActivityInNewProcessInstance(String processInstanceId,
			String processDefinitionId, String activityId,String jumpOrigin) throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.jumpToActivity);
		processInstanceActionParam.setActivityId(activityId);
		processInstanceActionParam.setJumpOrigin(jumpOrigin);
		processInstanceActionParam.setCreateNewProcesInstance(true);
		processInstanceActionParam.setProcessDefinitionId(processDefinitionId);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Jump with an explicit participant list stored on the param as given.
	 */
	@Override
	public Object jumpToActivity(String processInstanceId,
			String activityId, String jumpOrigin,
			List<Participant> assignParticipants)throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.jumpToActivity);
		processInstanceActionParam.setActivityId(activityId);
		processInstanceActionParam.setJumpOrigin(jumpOrigin);
		processInstanceActionParam.setParticipants(assignParticipants);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Combines the new-instance flag, the definition id and the participant list in one action.
	 */
	@Override
	public Object jumpToActivityInNewProcessInstance(String processInstanceId,
			 String processDefinitionId, String activityId, String jumpOrigin,
			List<Participant> assignParticipants)throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.jumpToActivity);
		processInstanceActionParam.setActivityId(activityId);
		processInstanceActionParam.setJumpOrigin(jumpOrigin);
		processInstanceActionParam.setProcessDefinitionId(processDefinitionId);
		processInstanceActionParam.setParticipants(assignParticipants);
		processInstanceActionParam.setCreateNewProcesInstance(true);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Reject with participants. The comment is stored through setJumpOrigin, not setComments, in
	 * every rejectToActivity overload; only rejectToInitialActivity and rejectToPreviousActivity
	 * use setComments.
	 */
	@Override
	public Object rejectToActivity(String processInstanceId,
			String activityId, List<Participant> rejectParticipants,
			String comment) throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.rejectToActivity);
		processInstanceActionParam.setActivityId(activityId);
		processInstanceActionParam.setJumpOrigin(comment);
		processInstanceActionParam.setParticipants(rejectParticipants);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Smallest reject: activity id and comment only.
	 */
	@Override
	public Object rejectToActivity(String processInstanceId,
			String activityId, String comment) throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.rejectToActivity);
		processInstanceActionParam.setActivityId(activityId);
		processInstanceActionParam.setJumpOrigin(comment);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Adds the assigned flag; being primitive it is always set, true or false.
	 */
	@Override
	public Object rejectToActivity(String processInstanceId,
			String activityId, String comment, boolean assigned)throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.rejectToActivity);
		processInstanceActionParam.setActivityId(activityId);
		processInstanceActionParam.setJumpOrigin(comment);
		processInstanceActionParam.setAssigned(assigned);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Adds both a task id and the assigned flag.
	 */
	@Override
	public Object rejectToActivity(String processInstanceId,
			String activityId, String comment, String taskId, boolean assigned)throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.rejectToActivity);
		processInstanceActionParam.setActivityId(activityId);
		processInstanceActionParam.setJumpOrigin(comment);
		processInstanceActionParam.setTaskId(taskId);
		processInstanceActionParam.setAssigned(assigned);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Adds a task id but leaves assigned at whatever a new ProcessInstanceActionParam holds.
	 */
	@Override
	public Object rejectToActivity(String processInstanceId,
			String activityId, String comment, String taskId)
			throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.rejectToActivity);
		processInstanceActionParam.setActivityId(activityId);
		processInstanceActionParam.setJumpOrigin(comment);
		processInstanceActionParam.setTaskId(taskId);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Reject to the ##initial## marker; rejectReason travels in the deleteReason field and
	 * comments in the comments field.
	 */
	@Override
	public Object rejectToInitialActivity(String processInstanceId, String rejectReason, String comments, String taskId)throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.rejectToActivity);
		processInstanceActionParam.setActivityId("##initial##");
		processInstanceActionParam.setDeleteReason(rejectReason);
		processInstanceActionParam.setComments(comments);
		processInstanceActionParam.setTaskId(taskId);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}
	
	/**
	 * Same as the overload above without a task id.
	 */
	@Override
	public Object rejectToInitialActivity(String processInstanceId, String rejectReason, String comments)throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.rejectToActivity);
		processInstanceActionParam.setActivityId("##initial##");
		processInstanceActionParam.setDeleteReason(rejectReason);
		processInstanceActionParam.setComments(comments);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}
	
	/**
	 * Uses the ##previous## marker as the activity id. rejectReason again goes into deleteReason,
	 * while rejectInitialReason has a field of its own.
	 */
	@Override
	public Object rejectToPreviousActivity(String processInstanceId, String rejectReason, String rejectInitialReason, String comments, String taskId)	throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.rejectToActivity);
		processInstanceActionParam.setActivityId("##previous##");
		processInstanceActionParam.setRejectInitialReason(rejectInitialReason);
		processInstanceActionParam.setDeleteReason(rejectReason);
		processInstanceActionParam.setComments(comments);
		processInstanceActionParam.setTaskId(taskId);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Fills the caller's own startProcessParam, overwriting its key, business key, isNext,
	 * assignee and variables; other fields the caller set, such as tenant or AssignInfo, are kept
	 * and sent. startProcessParam must be non-null; variables are not checked and may be null.
	 */
	@Override
	public Object startProcessInstanceByKeyAndGoNext(
			String processDefinitionKey, String businessKey,
			List<RestVariable> variables, String assignee,
			ProcessInstanceStartParam startProcessParam) throws RestException {
		if (processDefinitionKey == null|| "".equals(processDefinitionKey.trim())) {throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionKey"));}
		if (businessKey == null || "".equals(businessKey.trim())) {throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("businessKey"));}
		if (assignee == null || "".equals(assignee.trim())) {throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("assignee"));}
		startProcessParam.setProcessDefinitionKey(processDefinitionKey);
		startProcessParam.setBusinessKey(businessKey);
		startProcessParam.setIsNext(Boolean.TRUE);
		startProcessParam.setAssignee(assignee);
		startProcessParam.setVariables(variables);
		return this.startProcess(startProcessParam);
	}

	/**
	 * Fullest reject: task id plus the assigned and useHistory flags, both primitives and so
	 * always set.
	 */
	@Override
	public Object rejectToActivity(String processInstanceId, String activityId,
			String comment, String taskId, boolean assigned, boolean useHistory)
			throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.rejectToActivity);
		processInstanceActionParam.setActivityId(activityId);
		processInstanceActionParam.setJumpOrigin(comment);
		processInstanceActionParam.setTaskId(taskId);
		processInstanceActionParam.setAssigned(assigned);
		processInstanceActionParam.setUseHistory(useHistory);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}

	/**
	 * Delegates with callback set to true.
	 */
	@Override
	public boolean deleteProcessInstanceWithAll(String processInstanceId)
			throws RestException {
		return deleteProcessInstanceWithAll(processInstanceId,true);
	}

	/**
	 * Requires a non-blank id; callback becomes the second URL argument, so the flag travels in
	 * the URL rather than in a body.
	 */
	@Override
	public boolean deleteProcessInstanceWithAll(String processInstanceId,
			boolean callback) throws RestException {
		if (processInstanceId == null || "".equals(processInstanceId.trim()))
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processInstanceId"));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_WITHALL,processInstanceId,callback);
		this.executeHttpDeleteRequest(url);
		return true;
	}

	/**
	 * GET check by definition key; the response node is returned without getData.
	 */
	@Override
	public Object jumpToRejectActivityCheck(String processDefinitionKey)
			throws RestException {
		if (processDefinitionKey == null || "".equals(processDefinitionKey.trim())){
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_JUMPTOREJECTCHECK,processDefinitionKey);
		JsonNode rootNode = (JsonNode) this.executeHttpGetRequest(url);
		return rootNode;
	}


	/**
	 * Posts taskId and comment to the suspension URL; processInstanceId is not checked here and
	 * goes straight into the URL, and a null taskId or comment is sent as JSON null.
	 */
	@Override
	public Object suspensionHistoricProcessInstanceAndTaskState(
			String processInstanceId,String taskId,String comment) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_SUSPENSION_INSTANCE_BPM, processInstanceId);
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("taskId", taskId);
		requestNode.put("comment", comment);
		return this.executeHttpPostRequest(url,requestNode);
	}


	/**
	 * Broadest jump: besides activity and origin it carries AssignInfo, variables, keyFeature and
	 * a JumpTypeEnum, all stored as given, null included.
	 */
	@Override
	public Object jumpToActivity(String processInstanceId, String activityId,
			String jumpOrigin, AssignInfo assignInfo,
			List<RestVariable> variables, String keyFeature, JumpTypeEnum type)
			throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.jumpToActivity);
		processInstanceActionParam.setActivityId(activityId);
		processInstanceActionParam.setJumpOrigin(jumpOrigin);
		processInstanceActionParam.setAssignInfo(assignInfo);
		processInstanceActionParam.setVariables(variables);
		processInstanceActionParam.setKeyFeature(keyFeature);
		processInstanceActionParam.setJumpType(type);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}


	/**
	 * Posts an empty JSON object to the activation URL; as in the suspension method, the id is not
	 * checked here.
	 */
	@Override
	public Object activationHistoricProcessInstanceAndTaskState(
			String processInstanceId) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_ACTIVATION_INSTANCE_BPM, processInstanceId);
		ObjectNode requestNode = objectMapper.createObjectNode();
		return this.executeHttpPostRequest(url,requestNode);
	}


	/**
	 * Sends the updateAndActivateProcessAndTask action with variables, keyFeature and the
	 * primitive updateHisTask flag through the shared action route, where the instance id is
	 * checked.
	 */
	@Override
	public Object updateAndActivationHistory(String processInstanceId,List<RestVariable> variables,
			String keyFeature, boolean updateHisTask) throws RestException {
		ProcessInstanceActionParam processInstanceActionParam = new ProcessInstanceActionParam();
		processInstanceActionParam.setAction(ProcessInstanceActionEnum.updateAndActivateProcessAndTask);
		processInstanceActionParam.setVariables(variables);
		processInstanceActionParam.setKeyFeature(keyFeature);
		processInstanceActionParam.setUpdateHisTask(updateHisTask);
		return actionProcessInstance(processInstanceId, processInstanceActionParam);
	}
}
