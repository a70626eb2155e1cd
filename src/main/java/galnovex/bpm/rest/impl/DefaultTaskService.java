/*
 * Client for a BPM task REST service: each method checks its arguments, turns a parameter object
 * into a Jackson JSON body or a URL built from a RestUrls template, sends it with the inherited
 * HTTP helpers and returns the parsed response. Most task actions (complete, claim, delegate,
 * resolve, countersign, assist) funnel through actionTask, which assembles one action body.
 * completeTasks and delegateTasks instead send many such bodies in one batch request. After
 * actionTask, the batch calls and most withdraw calls, a compensation request is fired on a
 * throwaway single-thread executor whose failures are discarded. The state shared across methods
 * is the objectMapper used to create request nodes.
 */
package galnovex.bpm.rest.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.TaskService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.AssignInfo;
import galnovex.bpm.rest.request.AssignInfoItem;
import galnovex.bpm.rest.request.BpmBatchRequestParam;
import galnovex.bpm.rest.request.Participant;
import galnovex.bpm.rest.request.QueryVariable;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.TaskActionTypeEnum;
import galnovex.bpm.rest.request.task.MessageQueryParam;
import galnovex.bpm.rest.request.task.MessageResourceParam;
import galnovex.bpm.rest.request.task.TaskActionParam;
import galnovex.bpm.rest.request.task.TaskAttachmentResourceParam;
import galnovex.bpm.rest.request.task.TaskBinaryVariableResourceParam;
import galnovex.bpm.rest.request.task.TaskQueryParam;
import galnovex.bpm.rest.request.task.TaskResourceParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.ConverterObject;
import galnovex.bpm.rest.utils.StringUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * Implements TaskService by leaving transport to helpers inherited through AbstractBaseService
 * (executeHttpGetRequest, executeHttpPostRequest and their PUT, DELETE and binary forms) and
 * declares no fields of its own.
 */
public class DefaultTaskService extends AbstractBaseService implements TaskService {

  /**
   * Uses the default task query URL by passing null for url, which the two-argument overload then
   * replaces.
   */
  @Override
  public Object queryTasks(TaskQueryParam taskQueryParam) throws RestException {
    return queryTasks(taskQueryParam, null);
  }
  
  /**
   * Builds one JSON query body from the non-null filters in taskQueryParam, posts it to url and
   * returns getData of the response. Absent fields are left out of the body rather than sent as
   * null, so the server receives only the filters the caller set. A null taskQueryParam fails with
   * NullPointerException at the first getter.
   */
  @Override
  public Object queryTasks(TaskQueryParam taskQueryParam,String url) throws RestException {
    // A null url selects the standard query endpoint; queryTaskCategoryCount passes its own URL to
    // reuse this same body.
    if(url == null)
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_QUERY_BPM);
    ObjectNode requestNode = objectMapper.createObjectNode();
    // One converter instance serves both the task and the process-instance variable filters
    // further down.
    ConverterObject converterObject = new ConverterObject();
    // Like every scalar filter here, a null value leaves its key out of the body entirely.
    if(taskQueryParam.getOnlyTask() != null){
      requestNode.put("onlyTask",taskQueryParam.getOnlyTask());
    }
    if(taskQueryParam.getOnlyIncludeProcessInstance() != null){
      requestNode.put("onlyIncludeProcessInstance",taskQueryParam.getOnlyIncludeProcessInstance());
    }
    if(taskQueryParam.getName() != null){
      requestNode.put("name",taskQueryParam.getName());
    }
    // An empty nameLike is skipped just like a null one, so an empty pattern is never sent.
    if(taskQueryParam.getNameLike() != null&&taskQueryParam.getNameLike().length() > 0){
      requestNode.put("nameLike",taskQueryParam.getNameLike());
    }
    if(taskQueryParam.getDescription() != null){
      requestNode.put("description",taskQueryParam.getDescription());
    }
    if(taskQueryParam.getDescriptionLike() != null){
      requestNode.put("descriptionLike",taskQueryParam.getDescriptionLike());
    }
    if(taskQueryParam.getPriority() != null){
      requestNode.put("priority",taskQueryParam.getPriority());
    }
    if(taskQueryParam.getMinimumPriority() != null){
      requestNode.put("minimumPriority",taskQueryParam.getMinimumPriority());
    }
    if(taskQueryParam.getMaximumPriority() != null){
      requestNode.put("maximumPriority",taskQueryParam.getMaximumPriority());
    }
    // The exact and Like forms of owner and assignee are separate keys, so a caller may set both
    // and both are sent.
    if(taskQueryParam.getOwner() != null){
      requestNode.put("owner",taskQueryParam.getOwner());
    }
    if(taskQueryParam.getAssignee() != null){
      requestNode.put("assignee",taskQueryParam.getAssignee());
    }
    if(taskQueryParam.getOwnerLike() != null){
      requestNode.put("ownerLike",taskQueryParam.getOwnerLike());
    }
    if(taskQueryParam.getAssigneeLike() != null){
      requestNode.put("assigneeLike",taskQueryParam.getAssigneeLike());
    }
    if(taskQueryParam.getUnassigned() != null){
      requestNode.put("unassigned",taskQueryParam.getUnassigned());
    }
    if(taskQueryParam.getDelegationState() != null){
      requestNode.put("delegationState",taskQueryParam.getDelegationState());
    }
    if(taskQueryParam.getCandidateUser() != null){
      requestNode.put("candidateUser",taskQueryParam.getCandidateUser());
    }
    if(taskQueryParam.getCandidateGroup() != null){
      requestNode.put("candidateGroup",taskQueryParam.getCandidateGroup());
    }
    // The candidate group list is sent only when it has at least one entry; an empty list adds no
    // key.
    if(taskQueryParam.getCandidateGroupIn() != null&&taskQueryParam.getCandidateGroupIn().size() > 0){
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String candidateGroup : taskQueryParam.getCandidateGroupIn()) {
        arrayNode.add(candidateGroup);
      }
      requestNode.put("candidateGroupIn", arrayNode);
    }
    if(taskQueryParam.getInvolvedUser() != null){
      requestNode.put("involvedUser",taskQueryParam.getInvolvedUser());
    }
    if(taskQueryParam.getProcessInstanceId() != null){
      requestNode.put("processInstanceId",taskQueryParam.getProcessInstanceId());
    }
    if(taskQueryParam.getExecutionId() != null){
      requestNode.put("executionId",taskQueryParam.getExecutionId());
    }
    if(taskQueryParam.getProcessInstanceBusinessKey() != null){
      requestNode.put("processInstanceBusinessKey",taskQueryParam.getProcessInstanceBusinessKey());
    }
    if(taskQueryParam.getProcessInstanceBusinessKeyLike() != null){
      requestNode.put("processInstanceBusinessKeyLike",taskQueryParam.getProcessInstanceBusinessKeyLike());
    }
    if(taskQueryParam.getProcessDefinitionKey() != null){
      requestNode.put("processDefinitionKey",taskQueryParam.getProcessDefinitionKey());
    }
    if(taskQueryParam.getProcessDefinitionKeyLike() != null){
      requestNode.put("processDefinitionKeyLike",taskQueryParam.getProcessDefinitionKeyLike());
    }
    if(taskQueryParam.getProcessDefinitionName() != null){
      requestNode.put("processDefinitionName",taskQueryParam.getProcessDefinitionName());
    }
    if(taskQueryParam.getProcessDefinitionNameLike() != null){
      requestNode.put("processDefinitionNameLike",taskQueryParam.getProcessDefinitionNameLike());
    }
    // Date filters are sent as strings produced by getISODateString, not as raw Date objects.
    if(taskQueryParam.getCreatedOn() != null){
      requestNode.put("createdOn",getISODateString(taskQueryParam.getCreatedOn()));
    }
    if(taskQueryParam.getCreatedAfter() != null){
      requestNode.put("createdAfter",getISODateString(taskQueryParam.getCreatedAfter()));
    }
    if(taskQueryParam.getCreatedBefore() != null){
      requestNode.put("createdBefore",getISODateString(taskQueryParam.getCreatedBefore()));
    }
    if (taskQueryParam.getProcessInstanceCreatedAfter() != null) {
      requestNode.put("processInstanceCreatedAfter", getISODateString(taskQueryParam.getProcessInstanceCreatedAfter()));
    }
    if (taskQueryParam.getProcessInstanceCreatedBefore() != null) {
      requestNode.put("processInstanceCreatedBefore", getISODateString(taskQueryParam.getProcessInstanceCreatedBefore()));
    }
    if(taskQueryParam.getExcludeSubTasks() != null){
      requestNode.put("excludeSubTasks",taskQueryParam.getExcludeSubTasks());
    }
    if(taskQueryParam.getTaskDefinitionKey() != null){
      requestNode.put("taskDefinitionKey",taskQueryParam.getTaskDefinitionKey());
    }
    if(taskQueryParam.getTaskDefinitionKeyLike() != null){
      requestNode.put("taskDefinitionKeyLike",taskQueryParam.getTaskDefinitionKeyLike());
    }
    if(taskQueryParam.getDueDate() != null){
      requestNode.put("dueDate",getISODateString(taskQueryParam.getDueDate()));
    }
    if(taskQueryParam.getDueAfter() != null){
      requestNode.put("dueAfter",getISODateString(taskQueryParam.getDueAfter()));
    }
    if(taskQueryParam.getDueBefore() != null){
      requestNode.put("dueBefore",getISODateString(taskQueryParam.getDueBefore()));
    }
    if(taskQueryParam.getActive() != null){
      requestNode.put("active",taskQueryParam.getActive());
    }
    if(taskQueryParam.getWithoutDueDate() != null){
      requestNode.put("withoutDueDate",taskQueryParam.getWithoutDueDate());
    }
    if(taskQueryParam.getIncludeTaskLocalVariables() != null){
      requestNode.put("includeTaskLocalVariables",taskQueryParam.getIncludeTaskLocalVariables());
    }
    if(taskQueryParam.getIncludeProcessVariables() != null){
      requestNode.put("includeProcessVariables",taskQueryParam.getIncludeProcessVariables());
    }
    if(taskQueryParam.getTenantId() != null){
      requestNode.put("tenantId",taskQueryParam.getTenantId());
    }
    if(taskQueryParam.getTenantIdLike() != null){
      requestNode.put("tenantIdLike",taskQueryParam.getTenantIdLike());
    }
    if(taskQueryParam.getWithoutTenantId() != null){
      requestNode.put("withoutTenantId",taskQueryParam.getWithoutTenantId());
    }
    if(taskQueryParam.getApproveType()!=null){
      requestNode.put("approveType", taskQueryParam.getApproveType());
    }
    // Unlike candidateGroupIn, this list is sent whenever it is non-null, so an empty list becomes
    // an empty JSON array.
    if(taskQueryParam.getApproveTypeNotIn()!=null){
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String approveTypeNotIn : taskQueryParam.getApproveTypeNotIn()) {
        arrayNode.add(approveTypeNotIn);
      }
      requestNode.put("approveTypeNotIn", arrayNode);
    }
    if (taskQueryParam.getCategoryId()!=null) {
      requestNode.put("categoryId", taskQueryParam.getCategoryId());
    }
    if (taskQueryParam.getCandidateOrAssigned()!=null) {
      requestNode.put("candidateOrAssigned", taskQueryParam.getCandidateOrAssigned());
    }
    // Each QueryVariable becomes its own JSON object filled by the converter and is appended in
    // list order; an empty list adds no key.
    if(taskQueryParam.getTaskVariables() != null&&taskQueryParam.getTaskVariables().size() > 0){
      ArrayNode variableArray= objectMapper.createArrayNode();
      for (QueryVariable queryVariable:taskQueryParam.getTaskVariables()) {
        ObjectNode variableNode = objectMapper.createObjectNode();
        converterObject.converterObject(variableNode, queryVariable);
        variableArray.add(variableNode);
      }
      requestNode.put("taskVariables", variableArray);
    }
    if (taskQueryParam.getFormKeyNotIn() != null) {
      ArrayNode arrayNode = requestNode.arrayNode();
      for (String formKey : taskQueryParam.getFormKeyNotIn()) {
        arrayNode.add(formKey);
      }
      requestNode.put("formKeyNotIn", arrayNode);
    }
    if(taskQueryParam.getProcessInstanceVariables() != null&&taskQueryParam.getProcessInstanceVariables().size() > 0){
      ArrayNode variableArray= objectMapper.createArrayNode();
      for (QueryVariable queryVariable:taskQueryParam.getProcessInstanceVariables()) {
        ObjectNode variableNode = objectMapper.createObjectNode();
        converterObject.converterObject(variableNode, queryVariable);
        variableArray.add(variableNode);
      }
      requestNode.put("processInstanceVariables", variableArray);
    }
    // The return flags here are sent whenever non-null, so an explicit false is sent too, with
    // returnCategory as the exception below.
    if (taskQueryParam.getReturnParticipants() != null) {
      requestNode.put("returnParticipants", taskQueryParam.getReturnParticipants());
    }
    if (taskQueryParam.getReturnActivity() != null) {
      requestNode.put("returnActivity", taskQueryParam.getReturnActivity());
    }
    // 支持分类返回
    if (taskQueryParam.getReturnCategory() != null && taskQueryParam.getReturnCategory()) {
      // Reached only when returnCategory is true, so this key is sent as true or not at all.
      requestNode.put("returnCategory", taskQueryParam.getReturnCategory());
    }
    if (taskQueryParam.getReturnProcessInstance() != null) {
      requestNode.put("returnProcessInstance", taskQueryParam.getReturnProcessInstance());
    }
    if (taskQueryParam.getReturnTaskComment() != null) {
      requestNode.put("returnTaskComment", taskQueryParam.getReturnTaskComment());
    }
    if (taskQueryParam.getProcessInstanceName() != null) {
      requestNode.put("processInstanceName",taskQueryParam.getProcessInstanceName());
    }
    if (taskQueryParam.getProcessInstanceNameLike() != null) {
      requestNode.put("processInstanceNameLike",taskQueryParam.getProcessInstanceNameLike());
    }
    if (taskQueryParam.getProcessInstanceNameRegexp() != null) {
      requestNode.put("processInstanceNameRegexp",taskQueryParam.getProcessInstanceNameRegexp());
    }
    // Each list filter is copied element by element into a fresh array node; a null list adds no
    // key, an empty one adds an empty array.
    if (taskQueryParam.getProcessInstanceNamesLike() != null) {
      ArrayNode arrayNode = requestNode.arrayNode();
      for (String name : taskQueryParam.getProcessInstanceNamesLike()) {
        arrayNode.add(name);
      }
      requestNode.put("processInstanceNamesLike",arrayNode);
    }
    if(taskQueryParam.getCategoryIds()!=null){
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String cagtegoryId : taskQueryParam.getCategoryIds()) {
        arrayNode.add(cagtegoryId);
      }
      requestNode.put("categoryIds", arrayNode);
    }
    // The list from getProcessBusinessKeyList is sent under the key processBusinessKeyIds, not
    // under a key matching the getter name.
    if(taskQueryParam.getProcessBusinessKeyList() != null){
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String processBusinessKey : taskQueryParam.getProcessBusinessKeyList()) {
        arrayNode.add(processBusinessKey);
      }
      requestNode.put("processBusinessKeyIds", arrayNode);
    }
    if(taskQueryParam.getProcessBusinessKeyListLike() != null){
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String processBusinessKey : taskQueryParam.getProcessBusinessKeyListLike()) {
        arrayNode.add(processBusinessKey);
      }
      requestNode.put("processBusinessKeyListLike", arrayNode);
    }
    if(taskQueryParam.getReturnOperations() != null){
      requestNode.put("returnOperations", taskQueryParam.getReturnOperations());
    }
    // A single taskId can be combined with any of the other filters in the same body.
    if(taskQueryParam.getTaskId() != null){
      requestNode.put("taskId",taskQueryParam.getTaskId());
    }
    // The or flag is sent only when it is true; false adds nothing.
    if(taskQueryParam.getOr()) {
      requestNode.put("or",taskQueryParam.getOr());
    }
    // Paging and sorting are handed to BaseUtils.bindPagetSort after all filters are in place.
    BaseUtils.bindPagetSort(requestNode, taskQueryParam);
    // The cast means the POST helper has to return a Jackson node on this path, or a
    // ClassCastException follows.
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    // Unlike queryTasksCount, which returns the whole root node, the query result is passed
    // through getData first.
    return getData(rootNode);
  }

  /**
   * Posts a count request built from a subset of the query filters to the count endpoint. Paging,
   * sorting and the return flags are not included, and the raw response node is returned without
   * getData.
   */
  @Override
  public Object queryTasksCount(TaskQueryParam taskQueryParam) throws RestException {
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_QUERY_BPM_COUNT);
    ObjectNode requestNode = objectMapper.createObjectNode();
    if(taskQueryParam.getAssignee() != null){
      requestNode.put("assignee",taskQueryParam.getAssignee());
    }
    // 增加分类过滤条件
    if(taskQueryParam.getCategoryId() != null){
      requestNode.put("categoryId",taskQueryParam.getCategoryId());
    }
    if(taskQueryParam.getProcessBusinessKeyListLike() != null){
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String processBusinessKey : taskQueryParam.getProcessBusinessKeyListLike()) {
        arrayNode.add(processBusinessKey);
      }
      requestNode.put("processBusinessKeyListLike", arrayNode);
    }
    // Filter keys use the same names as in queryTasks, so a TaskQueryParam built for a query
    // yields a matching count for the filters copied here.
    if(taskQueryParam.getName() != null){
      requestNode.put("name",taskQueryParam.getName());
    }
    if(taskQueryParam.getApproveType()!=null){
      requestNode.put("approveType", taskQueryParam.getApproveType());
    }
    if(taskQueryParam.getApproveTypeNotIn()!=null){
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String approveTypeNotIn : taskQueryParam.getApproveTypeNotIn()) {
        arrayNode.add(approveTypeNotIn);
      }
      requestNode.put("approveTypeNotIn", arrayNode);
    }
    // An empty nameLike is skipped, as in queryTasks.
    if(taskQueryParam.getNameLike() != null&&taskQueryParam.getNameLike().length() > 0){
      requestNode.put("nameLike",taskQueryParam.getNameLike());
    }
    if(taskQueryParam.getDescription() != null){
      requestNode.put("description",taskQueryParam.getDescription());
    }
    if(taskQueryParam.getDescriptionLike() != null){
      requestNode.put("descriptionLike",taskQueryParam.getDescriptionLike());
    }
    if(taskQueryParam.getPriority() != null){
      requestNode.put("priority",taskQueryParam.getPriority());
    }
    if(taskQueryParam.getMinimumPriority() != null){
      requestNode.put("minimumPriority",taskQueryParam.getMinimumPriority());
    }
    if(taskQueryParam.getMaximumPriority() != null){
      requestNode.put("maximumPriority",taskQueryParam.getMaximumPriority());
    }
    if(taskQueryParam.getOwner() != null){
      requestNode.put("owner",taskQueryParam.getOwner());
    }
    if(taskQueryParam.getAssignee() != null){
      requestNode.put("assignee",taskQueryParam.getAssignee());
    }
    if(taskQueryParam.getOwnerLike() != null){
      requestNode.put("ownerLike",taskQueryParam.getOwnerLike());
    }
    if(taskQueryParam.getAssigneeLike() != null){
      requestNode.put("assigneeLike",taskQueryParam.getAssigneeLike());
    }
    if(taskQueryParam.getUnassigned() != null){
      requestNode.put("unassigned",taskQueryParam.getUnassigned());
    }
    if(taskQueryParam.getDelegationState() != null){
      requestNode.put("delegationState",taskQueryParam.getDelegationState());
    }
    if(taskQueryParam.getCandidateUser() != null){
      requestNode.put("candidateUser",taskQueryParam.getCandidateUser());
    }
    if(taskQueryParam.getCandidateGroup() != null){
      requestNode.put("candidateGroup",taskQueryParam.getCandidateGroup());
    }
    if(taskQueryParam.getCandidateGroupIn() != null&&taskQueryParam.getCandidateGroupIn().size() > 0){
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String candidateGroup : taskQueryParam.getCandidateGroupIn()) {
        arrayNode.add(candidateGroup);
      }
      requestNode.put("candidateGroupIn", arrayNode);
    }
    if(taskQueryParam.getInvolvedUser() != null){
      requestNode.put("involvedUser",taskQueryParam.getInvolvedUser());
    }
    if(taskQueryParam.getProcessInstanceId() != null){
      requestNode.put("processInstanceId",taskQueryParam.getProcessInstanceId());
    }
    if(taskQueryParam.getExecutionId() != null){
      requestNode.put("executionId",taskQueryParam.getExecutionId());
    }
    if(taskQueryParam.getProcessInstanceBusinessKey() != null){
      requestNode.put("processInstanceBusinessKey",taskQueryParam.getProcessInstanceBusinessKey());
    }
    if(taskQueryParam.getProcessInstanceBusinessKeyLike() != null){
      requestNode.put("processInstanceBusinessKeyLike",taskQueryParam.getProcessInstanceBusinessKeyLike());
    }
    if(taskQueryParam.getProcessDefinitionKey() != null){
      requestNode.put("processDefinitionKey",taskQueryParam.getProcessDefinitionKey());
    }
    if(taskQueryParam.getProcessDefinitionKeyLike() != null){
      requestNode.put("processDefinitionKeyLike",taskQueryParam.getProcessDefinitionKeyLike());
    }
    if(taskQueryParam.getProcessDefinitionName() != null){
      requestNode.put("processDefinitionName",taskQueryParam.getProcessDefinitionName());
    }
    if(taskQueryParam.getProcessDefinitionNameLike() != null){
      requestNode.put("processDefinitionNameLike",taskQueryParam.getProcessDefinitionNameLike());
    }
    // Dates go through getISODateString, as in queryTasks.
    if(taskQueryParam.getCreatedOn() != null){
      requestNode.put("createdOn",getISODateString(taskQueryParam.getCreatedOn()));
    }
    if(taskQueryParam.getCreatedAfter() != null){
      requestNode.put("createdAfter",getISODateString(taskQueryParam.getCreatedAfter()));
    }
    if(taskQueryParam.getCreatedBefore() != null){
      requestNode.put("createdBefore",getISODateString(taskQueryParam.getCreatedBefore()));
    }
    if(taskQueryParam.getTaskDefinitionKey() != null){
      requestNode.put("taskDefinitionKey",taskQueryParam.getTaskDefinitionKey());
    }
    if(taskQueryParam.getTaskDefinitionKeyLike() != null){
      requestNode.put("taskDefinitionKeyLike",taskQueryParam.getTaskDefinitionKeyLike());
    }
    if(taskQueryParam.getDueDate() != null){
      requestNode.put("dueDate",getISODateString(taskQueryParam.getDueDate()));
    }
    if(taskQueryParam.getDueAfter() != null){
      requestNode.put("dueAfter",getISODateString(taskQueryParam.getDueAfter()));
    }
    if(taskQueryParam.getDueBefore() != null){
      requestNode.put("dueBefore",getISODateString(taskQueryParam.getDueBefore()));
    }
    if(taskQueryParam.getActive() != null){
      requestNode.put("active",taskQueryParam.getActive());
    }
    if(taskQueryParam.getWithoutDueDate() != null){
      requestNode.put("withoutDueDate",taskQueryParam.getWithoutDueDate());
    }
    if (taskQueryParam.getCategoryId() != null) {
      requestNode.put("categoryId", taskQueryParam.getCategoryId());
    }
    if (taskQueryParam.getCandidateOrAssigned() != null) {
      requestNode.put("candidateOrAssigned", taskQueryParam.getCandidateOrAssigned());
    }
    if (taskQueryParam.getProcessInstanceName() != null) {
      requestNode.put("processInstanceName",taskQueryParam.getProcessInstanceName());
    }
    if(taskQueryParam.getProcessInstanceNameLike() != null){
      requestNode.put("processInstanceNameLike",taskQueryParam.getProcessInstanceNameLike());
    }
    if(taskQueryParam.getCategoryIds()!=null){
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String cagtegoryId : taskQueryParam.getCategoryIds()) {
        arrayNode.add(cagtegoryId);
      }
      requestNode.put("categoryIds", arrayNode);
    }
    if (taskQueryParam.getFormKeyNotIn() != null) {
      ArrayNode arrayNode = requestNode.arrayNode();
      for (String formKey : taskQueryParam.getFormKeyNotIn()) {
        arrayNode.add(formKey);
      }
      requestNode.put("formKeyNotIn", arrayNode);
    }
    if (taskQueryParam.getProcessInstanceCreatedAfter() != null) {
      requestNode.put("processInstanceCreatedAfter", getISODateString(taskQueryParam.getProcessInstanceCreatedAfter()));
    }
    if (taskQueryParam.getProcessInstanceCreatedBefore() != null) {
      requestNode.put("processInstanceCreatedBefore", getISODateString(taskQueryParam.getProcessInstanceCreatedBefore()));
    }
    if(taskQueryParam.getIncludeTaskLocalVariables() != null){
      requestNode.put("includeTaskLocalVariables",taskQueryParam.getIncludeTaskLocalVariables());
    }
    if(taskQueryParam.getIncludeProcessVariables() != null){
      requestNode.put("includeProcessVariables",taskQueryParam.getIncludeProcessVariables());
    }
    // Variable filters are sent only for non-empty lists; here a new converter is created for each
    // variable instead of one shared instance.
    if(taskQueryParam.getTaskVariables() != null){
      if(taskQueryParam.getTaskVariables().size() > 0){
        ArrayNode variableArray= objectMapper.createArrayNode();
        for (QueryVariable queryVariable:taskQueryParam.getTaskVariables()) {
          ObjectNode variableNode = objectMapper.createObjectNode();
          ConverterObject converterObject = new ConverterObject();
          converterObject.converterObject(variableNode, queryVariable);
          variableArray.add(variableNode);
        }
        requestNode.put("taskVariables", variableArray);
      }
    }
    if (taskQueryParam.getFormKeyNotIn() != null) {
      ArrayNode arrayNode = requestNode.arrayNode();
      for (String formKey : taskQueryParam.getFormKeyNotIn()) {
        arrayNode.add(formKey);
      }
      requestNode.put("formKeyNotIn", arrayNode);
    }
    if(taskQueryParam.getProcessInstanceVariables() != null){
      if(taskQueryParam.getProcessInstanceVariables().size() > 0){
        ArrayNode variableArray= objectMapper.createArrayNode();
        for (QueryVariable queryVariable:taskQueryParam.getProcessInstanceVariables()) {
          ObjectNode variableNode = objectMapper.createObjectNode();
          ConverterObject converterObject = new ConverterObject();
          converterObject.converterObject(variableNode, queryVariable);
          variableArray.add(variableNode);
        }
        requestNode.put("processInstanceVariables", variableArray);
      }
    }
    // The cast node is returned as is, without getData.
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return rootNode;
  }

  /**
   * Limits the general query to tasks the given user may claim by setting candidateUser on the
   * parameter object, creating an empty one when null. The caller's object is modified in place
   * and keeps candidateUser afterwards. Only null is rejected here; an empty or blank user id is
   * passed on to the server.
   */
  @Override
  public Object queryTasksToClaim(String candidateUser,TaskQueryParam taskQueryParam)
      throws RestException {
    if (candidateUser == null) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("candidateUser"));
    }
    if (taskQueryParam == null) {
        taskQueryParam = new TaskQueryParam();
    }
    taskQueryParam.setCandidateUser(candidateUser);
    return queryTasks(taskQueryParam);
  }

  /**
   * Same pattern for the assignee filter, but here a blank assignee (empty after trim) is rejected
   * as well as null; the caller's object keeps the assignee afterwards.
   */
  @Override
  public Object queryTasksToDo(String assignee,TaskQueryParam taskQueryParam)
      throws RestException {
    if (assignee == null||"".equals(assignee.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("assignee"));
    }
    if (taskQueryParam == null) {
        taskQueryParam = new TaskQueryParam();
    }
    taskQueryParam.setAssignee(assignee);
    return queryTasks(taskQueryParam);
  }

  /**
   * Sends the body queryTasks builds, with the assignee forced, to the category-count URL instead
   * of the query URL; the response goes through getData like any query.
   */
  @Override
  public Object queryTaskCategoryCount(String assignee, TaskQueryParam taskQueryParam)
      throws RestException {
    if (assignee == null||"".equals(assignee.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("assignee"));
    }
    if (taskQueryParam == null) {
        taskQueryParam = new TaskQueryParam();
    }
    taskQueryParam.setAssignee(assignee);
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_CATEGORYCOUNT_BPM);
    return queryTasks(taskQueryParam,url);
  }

  /**
   * A null, empty or whitespace-only taskId throws before any request; the task is fetched by GET
   * on the URL_TASK template. createAttachmentWithContent treats a null result from this method as
   * a finished task.
   */
  @Override
  public Object getTask(String taskId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK, taskId));
  }

  /**
   * Posts the parameter object itself and leaves its serialisation to the POST helper; no argument
   * is validated here.
   */
  @Override
  public Object createTask(TaskResourceParam taskResourceParam) throws RestException {
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_COLLECTION_BPM);
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, taskResourceParam);
    return rootNode;
  }

  /**
   * Sends the parameter object by PUT to the BPM task URL, the same URL actionTask posts to.
   */
  @Override
  public Object updateTask(String taskId,TaskResourceParam taskResourceParam)
      throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_BPM, taskId);
    JsonNode rootNode = (JsonNode) executeHttpPutRequest(url, taskResourceParam);
    return rootNode;
  }

  /**
   * Posts the whole action parameter object to the task's message URL, without the field selection
   * actionTask performs and without scheduling compensation.
   */
  @Override
  public Object sendTaskEsnMsg(String taskId, TaskActionParam taskActionParam)
      throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_MES, taskId);
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, taskActionParam);
    return rootNode;
  }


  /**
   * Deletes a task with optional query parameters and returns true once the DELETE helper returns;
   * a failed request surfaces as an exception, never as false.
   */
  @Override
  public boolean deleteTask(String taskId,Boolean cascadeHistory,String deleteReason) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK, taskId);
    // The fixed param=true pair lets each optional parameter below be appended with a leading
    // ampersand. Example: cascadeHistory true and deleteReason x give the task URL plus
    // ?param=true&cascadeHistory=true&deleteReason=x, each value first passed through encode.
    url += "?param=true";
    if(cascadeHistory !=null){
      url += "&cascadeHistory="+encode(cascadeHistory.toString());
    }
    // An empty reason is left out exactly like a null one.
    if(deleteReason !=null&&deleteReason.length() > 0){
      url += "&deleteReason="+encode(deleteReason);
    }
    executeHttpDeleteRequest(url);
    return true;
  }

  /**
   * Builds the JSON action body that most task operations in this class share, posts it to the
   * task's BPM URL and returns the response. Fields are added according to the action name:
   * delegate and its Completely variants need a non-empty assignee, counterSignAdd and
   * assistCreate need a non-empty assignees list, complete carries variables and assignment info.
   * Argument errors are thrown before the try block, so compensation is scheduled only once a
   * request has been attempted.
   */
  @Override
  public Object actionTask(String taskId,TaskActionParam taskActionParam) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    // The action drives every branch below, so it must be set before anything else is built.
    if(taskActionParam.getAction() == null){
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.action"));
    }
    // The same BPM task URL serves every action; the action name in the body tells them apart.
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_BPM, taskId);
    ObjectNode requestNode = objectMapper.createObjectNode();
    // The action is sent as its toString value, the same string that the comparisons below test.
    requestNode.put("action", taskActionParam.getAction().toString());
    // For delegate the assignee is required and copied; a null or empty value throws before
    // anything is sent.
    if (taskActionParam.getAction().toString().equals("delegate")) {
      if(taskActionParam.getAssignee() == null||"".equals(taskActionParam.getAssignee())){
        throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignee"));
      }
      requestNode.put("assignee", taskActionParam.getAssignee());
    }
    // claim copies the assignee even when it is null; unClaim relies on this, and Jackson stores a
    // null string as a JSON null, so the server receives an explicit null assignee.
    if (taskActionParam.getAction().toString().equals("claim")) {
      requestNode.put("assignee", taskActionParam.getAssignee());
    }
    // Variables are sent only for complete and only for a non-empty list. Besides the converter
    // output, each entry gets valueUrl and variableScope, the scope being the enum constant name
    // in lower case, so a constant named LOCAL would be sent as local, or null when unset.
    if (taskActionParam.getAction().toString().equals("complete") && taskActionParam.getTaskVariables() != null
        && taskActionParam.getTaskVariables().size() > 0) {
      ArrayNode variableArray = objectMapper.createArrayNode();
      for (RestVariable queryVariable : taskActionParam.getTaskVariables()) {
        ObjectNode variableNode = objectMapper.createObjectNode();
        ConverterObject converterObject = new ConverterObject();
        converterObject.converterObject(variableNode, queryVariable);
        variableNode.put("valueUrl", queryVariable.getValueUrl());
        variableNode.put("variableScope", queryVariable.getVariableScope() == null ? null : queryVariable.getVariableScope().name().toLowerCase());
        variableArray.add(variableNode);
      }
      requestNode.put("variables", variableArray);
    }
    if (taskActionParam.getAction().toString().equals("assistRedo")) {
      
    }
    if(taskActionParam.getAction().toString().equals("assistConfirm")){
      
    }
    if(taskActionParam.getAction().toString().equals("agentCancel")){
      
    }
    if(taskActionParam.getAction().toString().equals("resolveCompletely")){
    	
    }
    if(taskActionParam.getAction().toString().equals("complete")){
      
    }
    // delegateCompletely follows the same rule as delegate: a required non-empty assignee copied
    // into the body.
    if(taskActionParam.getAction().toString().equals("delegateCompletely"))
    {
    	if(taskActionParam.getAssignee() == null|| "".equals(taskActionParam.getAssignee()))
    	{
    		   throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignee"));
    	}
    	requestNode.put("assignee", taskActionParam.getAssignee());
    }
    // delegateCompletelyMulti applies the identical assignee rule under its own action name.
    if(taskActionParam.getAction().toString().equals("delegateCompletelyMulti"))
    {
      if(taskActionParam.getAssignee() == null|| "".equals(taskActionParam.getAssignee()))
      {
           throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignee"));
      }
      requestNode.put("assignee", taskActionParam.getAssignee());
    }
    // counterSignAdd matches the action name ignoring case; the assignees are copied in list order
    // into a JSON array, and a null or empty list throws.
    if(taskActionParam.getAction().toString().equalsIgnoreCase("counterSignAdd")){
      if(taskActionParam.getAssignees() == null|| taskActionParam.getAssignees().size() == 0){
        throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignees"));
      }
        ArrayNode assigneesArray = objectMapper.createArrayNode();
        for(String assigneeTemp:taskActionParam.getAssignees()){
        	assigneesArray.add(assigneeTemp);
        }
        requestNode.put("assignees", assigneesArray);
    }
    // assistCreate uses the same case-insensitive match and the same assignees rule as
    // counterSignAdd.
    if(taskActionParam.getAction().toString().equalsIgnoreCase("assistCreate")){
    	 if(taskActionParam.getAssignees() == null|| taskActionParam.getAssignees().size() == 0){
    		 throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignees"));
    	 }
         ArrayNode assigneesArray = objectMapper.createArrayNode();
         for(String assigneeTemp:taskActionParam.getAssignees()){
        	 assigneesArray.add(assigneeTemp);
         }
         requestNode.put("assignees", assigneesArray);
    }
    // Assignment info is sent only for complete. It is nested three levels deep: assignInfo holds
    // assignInfoItems and each item holds participants, and an item array or participant array
    // that is null or empty is left out rather than sent empty.
    if(taskActionParam.getAction().toString().equals("complete")&&taskActionParam.getAssignInfo() != null){
      AssignInfo assignInfo = taskActionParam.getAssignInfo();
      ObjectNode assignInfoNode = objectMapper.createObjectNode();
      assignInfoNode.put("taskId", assignInfo.getTaskId());
      assignInfoNode.put("executionId", assignInfo.getExecutionId());
      // 环节
      AssignInfoItem[] assignInfoItems = assignInfo.getAssignInfoItems();
      if(assignInfoItems != null&&assignInfoItems.length > 0){
        ArrayNode assignInfoItemsArray = objectMapper.createArrayNode();
        for (AssignInfoItem assignInfoItem : assignInfoItems) {
          ObjectNode assignInfoItemNode = objectMapper.createObjectNode();
          assignInfoItemNode.put("activityId", assignInfoItem.getActivityId());
          assignInfoItemNode.put("activityName", assignInfoItem.getActivityName());
          // 参与者
          Participant[] participants = assignInfoItem.getParticipants();
          if(participants != null&&participants.length > 0){
            ArrayNode participantsArray = objectMapper.createArrayNode();
            for (Participant participant : participants) {
              ObjectNode participantNode = objectMapper.createObjectNode();
              participantNode.put("code", participant.getCode());
              participantNode.put("id", participant.getId());
              participantNode.put("name", participant.getName());
              participantNode.put("priority", participant.getPriority());
              participantNode.put("type", participant.getType());
              participantsArray.add(participantNode);
            }
            assignInfoItemNode.put("participants", participantsArray);
          }
          assignInfoItemsArray.add(assignInfoItemNode);
        }
        assignInfoNode.put("assignInfoItems", assignInfoItemsArray);
      }
      requestNode.put("assignInfo", assignInfoNode);
    }
    // messageType is sent only together with a message; a type set without a message is dropped.
    if(taskActionParam.getMessage() != null){
      requestNode.put("message", taskActionParam.getMessage());
      if(taskActionParam.getMessageType() != null){
        requestNode.put("messageType", taskActionParam.getMessageType());
      }
    }
    // Each return flag below is copied only when non-null, so flags the caller left unset are
    // absent from the body rather than false.
    Boolean returnHistoricProcessInstance = taskActionParam.getReturnHistoricProcessInstance();
    if(returnHistoricProcessInstance != null){
      requestNode.put("returnHistoricProcessInstance", taskActionParam.getReturnHistoricProcessInstance());
    }
    // 同岗位审批
    Boolean samepostApprove = taskActionParam.getSamepostApprove();
    if(samepostApprove != null){
      requestNode.put("samepostApprove", taskActionParam.getSamepostApprove());
    }
    if(taskActionParam.getReturnHistoricActivityInstances() != null){
      requestNode.put("returnHistoricActivityInstances", taskActionParam.getReturnHistoricActivityInstances());
    }
    if(taskActionParam.getReturnExecutions() != null){
      requestNode.put("returnExecutions", taskActionParam.getReturnExecutions());
    }
    if(taskActionParam.getReturnHistoricTasks() != null){
      requestNode.put("returnHistoricTasks", taskActionParam.getReturnHistoricTasks());
    }
    if(taskActionParam.getReturnHistoricTaskParticipants() != null){
      requestNode.put("returnHistoricTaskParticipants", taskActionParam.getReturnHistoricTaskParticipants());
    }
    if(taskActionParam.getReturnTasks() != null){
      requestNode.put("returnTasks", taskActionParam.getReturnTasks());
    }
    if(taskActionParam.getReturnVariables() != null){
      requestNode.put("returnVariables", taskActionParam.getReturnVariables());
    }
    if(taskActionParam.getReturnTaskParticipants() != null){
      requestNode.put("returnTaskParticipants", taskActionParam.getReturnTaskParticipants());
    }
    // counterSignType is passed through unchanged for whatever action is being sent.
    if(taskActionParam.getCounterSignType() != null){
      requestNode.put("counterSignType", taskActionParam.getCounterSignType());
    }
    // The finally block schedules background compensation for this task whether the POST succeeds
    // or throws; an exception, if any, still propagates to the caller.
    try {
      return executeHttpPostRequest(url, requestNode);
    } finally {
      asysnCompsateOnlyForUndoCenter(taskId);
    }

  }

  /**
   * Completes a task with no variables by calling the list overload with a null list, which
   * actionTask treats as no variables.
   */
  @Override
  public Object complete(String taskId) throws RestException {
    List<RestVariable> taskVariables = null;
    return complete(taskId, taskVariables);
  }

  /**
   * Wraps the variables in a complete action and hands it to actionTask, which validates taskId
   * and schedules compensation.
   */
  @Override
  public Object complete(String taskId, List<RestVariable> taskVariables) throws RestException {
    TaskActionParam taskActionParam = new TaskActionParam();
    taskActionParam.setTaskVariables(taskVariables);
    taskActionParam.setAction(TaskActionTypeEnum.complete);
    return actionTask(taskId,taskActionParam);
  }

  /**
   * Batch completion with the per-task check flag set to true.
   */
  @Override
  public Object completeTasks(String [] taskIds, Map<String,List<RestVariable>> map) throws RestException {
    return completeTasks(taskIds, true, map);
  }

  /**
   * Completes several tasks in one POST: getTasksCondition builds one entry per id, the response
   * array is scanned, and the ids of entries without an exceptionReason are compensated together
   * in the background. The raw response array is returned. map supplies optional variables keyed
   * by task id and may be null.
   */
  @Override
  public Object completeTasks(String [] taskIds, boolean check, Map<String,List<RestVariable>> map) throws RestException {
    if (taskIds == null || taskIds.length == 0) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage1("taskIds"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASKS_BPM);
    ArrayNode tasksCondition = getTasksCondition(taskIds, check, map);
    // The cast requires the batch endpoint to answer with a JSON array.
    ArrayNode node = (ArrayNode) executeHttpPostRequest(url, tasksCondition);
    final List<String> compensateTaskIds = new ArrayList<String>();
    for (JsonNode jsonNode : node) {
      // An entry counts as succeeded when it has no exceptionReason field; succeeded entries
      // without taskId are skipped. Example: [{taskId:a},{taskId:b,exceptionReason:...}] collects
      // only a.
      if (jsonNode.get("exceptionReason") == null) {
        JsonNode taskId = jsonNode.get("taskId");
        if (taskId != null) {
          compensateTaskIds.add(taskId.asText());
        }
      }
    }
    
    // Compensation runs only if at least one task succeeded; the executor is created for this call
    // and shut down at once, which lets the queued task finish but accepts no more work.
    if (compensateTaskIds.size() > 0) {
      ExecutorService executor = Executors.newSingleThreadExecutor();
      executor.execute(new Runnable() {
        public void run() {
          // Exceptions from the batch compensation are caught and discarded, so they never reach
          // the caller of completeTasks.
          try {
            compensateDonesWithAll(compensateTaskIds.toArray(new String[compensateTaskIds.size()]));
          } catch (Exception ex) {
          }
        }
      });
      executor.shutdown();
    }
    return node;
  }

  /**
   * Turns task ids into the batch body: an array of objects holding taskId, check and
   * bpmTaskActionRequest, the last built with the same field rules as actionTask for a complete
   * action. Validation happens inside the loop, so a blank id anywhere aborts the whole batch
   * before anything is sent.
   */
  private ArrayNode getTasksCondition(String [] taskIds, boolean check, Map<String,List<RestVariable>> map) {
    ArrayNode arrayNode = objectMapper.createArrayNode();
    // One TaskActionParam is reused for every id, so a field set for one task stays set for the
    // next unless it is reset.
    TaskActionParam taskActionParam = new TaskActionParam();
    for (String taskId : taskIds) {
      ObjectNode node = objectMapper.createObjectNode();
      // Variables are reset to null when map has no entry for this id; otherwise the previous
      // task's list would be sent again.
      if(map!=null&&map.get(taskId)!=null){
        taskActionParam.setTaskVariables(map.get(taskId));
      } else {
        taskActionParam.setTaskVariables(null);
      }
      // The action is set to complete for every entry in this batch body.
      taskActionParam.setAction(TaskActionTypeEnum.complete);
      if (taskId == null||"".equals(taskId.trim())) {
        throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
      }
      if(taskActionParam.getAction() == null){
        throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.action"));
      }
      ObjectNode requestNode = objectMapper.createObjectNode();
      requestNode.put("action", taskActionParam.getAction().toString());
      if (taskActionParam.getAction().toString().equals("delegate")) {
        if(taskActionParam.getAssignee() == null||"".equals(taskActionParam.getAssignee())){
          throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignee"));
        }
        requestNode.put("assignee", taskActionParam.getAssignee());
      }
      if (taskActionParam.getAction().toString().equals("claim")) {
        requestNode.put("assignee", taskActionParam.getAssignee());
      }
      // Per-task variables from map are serialised exactly as in actionTask, including valueUrl
      // and the lower-cased scope.
      if (taskActionParam.getAction().toString().equals("complete") && taskActionParam.getTaskVariables() != null
          && taskActionParam.getTaskVariables().size() > 0) {
        ArrayNode variableArray = objectMapper.createArrayNode();
        for (RestVariable queryVariable : taskActionParam.getTaskVariables()) {
          ObjectNode variableNode = objectMapper.createObjectNode();
          ConverterObject converterObject = new ConverterObject();
          converterObject.converterObject(variableNode, queryVariable);
          variableNode.put("valueUrl", queryVariable.getValueUrl());
          variableNode.put("variableScope", queryVariable.getVariableScope() == null ? null : queryVariable.getVariableScope().name().toLowerCase());
          variableArray.add(variableNode);
        }
        requestNode.put("variables", variableArray);
      }
      if (taskActionParam.getAction().toString().equals("assistRedo")) {
        
      }
      if(taskActionParam.getAction().toString().equals("assistConfirm")){
        
      }
      if(taskActionParam.getAction().toString().equals("agentCancel")){
        
      }
      if(taskActionParam.getAction().toString().equals("resolveCompletely")){
        
      }
      if(taskActionParam.getAction().toString().equals("complete")){
        
      }
      if(taskActionParam.getAction().toString().equals("delegateCompletely"))
      {
        if(taskActionParam.getAssignee() == null|| "".equals(taskActionParam.getAssignee()))
        {
             throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignee"));
        }
        requestNode.put("assignee", taskActionParam.getAssignee());
      }
      if(taskActionParam.getAction().toString().equals("delegateCompletelyMulti")){
          if(taskActionParam.getAssignee() == null|| "".equals(taskActionParam.getAssignee()))
          {
               throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignee"));
          }
          requestNode.put("assignee", taskActionParam.getAssignee());
      }
      if(taskActionParam.getAction().toString().equalsIgnoreCase("counterSignAdd")){
        if(taskActionParam.getAssignees() == null|| taskActionParam.getAssignees().size() == 0){
          throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignees"));
        }
        ArrayNode assigneesArray = objectMapper.createArrayNode();
        for(String assigneeTemp:taskActionParam.getAssignees()){
            assigneesArray.add(assigneeTemp);
        }
        requestNode.put("assignees", assigneesArray);
      }
      if(taskActionParam.getAction().toString().equalsIgnoreCase("assistCreate")){
           if(taskActionParam.getAssignees() == null|| taskActionParam.getAssignees().size() == 0){
             throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignees"));
           }
           ArrayNode assigneesArray = objectMapper.createArrayNode();
           for(String assigneeTemp:taskActionParam.getAssignees()){
             assigneesArray.add(assigneeTemp);
           }
           requestNode.put("assignees", assigneesArray);
      }
      if(taskActionParam.getAction().toString().equals("complete")&&taskActionParam.getAssignInfo() != null){
        AssignInfo assignInfo = taskActionParam.getAssignInfo();
        ObjectNode assignInfoNode = objectMapper.createObjectNode();
        assignInfoNode.put("taskId", assignInfo.getTaskId());
        assignInfoNode.put("executionId", assignInfo.getExecutionId());
        // 环节
        AssignInfoItem[] assignInfoItems = assignInfo.getAssignInfoItems();
        if(assignInfoItems != null&&assignInfoItems.length > 0){
          ArrayNode assignInfoItemsArray = objectMapper.createArrayNode();
          for (AssignInfoItem assignInfoItem : assignInfoItems) {
            ObjectNode assignInfoItemNode = objectMapper.createObjectNode();
            assignInfoItemNode.put("activityId", assignInfoItem.getActivityId());
            assignInfoItemNode.put("activityName", assignInfoItem.getActivityName());
            // 参与者
            Participant[] participants = assignInfoItem.getParticipants();
            if(participants != null&&participants.length > 0){
              ArrayNode participantsArray = objectMapper.createArrayNode();
              for (Participant participant : participants) {
                ObjectNode participantNode = objectMapper.createObjectNode();
                participantNode.put("code", participant.getCode());
                participantNode.put("id", participant.getId());
                participantNode.put("name", participant.getName());
                participantNode.put("priority", participant.getPriority());
                participantNode.put("type", participant.getType());
                participantsArray.add(participantNode);
              }
              assignInfoItemNode.put("participants", participantsArray);
            }
            assignInfoItemsArray.add(assignInfoItemNode);
          }
          assignInfoNode.put("assignInfoItems", assignInfoItemsArray);
        }
        requestNode.put("assignInfo", assignInfoNode);
      }
      if(taskActionParam.getMessage() != null){
        requestNode.put("message", taskActionParam.getMessage());
        if(taskActionParam.getMessageType() != null){
          requestNode.put("messageType", taskActionParam.getMessageType());
        }
      }
      Boolean returnHistoricProcessInstance = taskActionParam.getReturnHistoricProcessInstance();
      if(returnHistoricProcessInstance != null){
        requestNode.put("returnHistoricProcessInstance", taskActionParam.getReturnHistoricProcessInstance());
      }
      // 同岗位审批
      Boolean samepostApprove = taskActionParam.getSamepostApprove();
      if(samepostApprove != null){
        requestNode.put("samepostApprove", taskActionParam.getSamepostApprove());
      }
      if(taskActionParam.getReturnHistoricActivityInstances() != null){
        requestNode.put("returnHistoricActivityInstances", taskActionParam.getReturnHistoricActivityInstances());
      }
      if(taskActionParam.getReturnExecutions() != null){
        requestNode.put("returnExecutions", taskActionParam.getReturnExecutions());
      }
      if(taskActionParam.getReturnHistoricTasks() != null){
        requestNode.put("returnHistoricTasks", taskActionParam.getReturnHistoricTasks());
      }
      if(taskActionParam.getReturnHistoricTaskParticipants() != null){
        requestNode.put("returnHistoricTaskParticipants", taskActionParam.getReturnHistoricTaskParticipants());
      }
      if(taskActionParam.getReturnTasks() != null){
        requestNode.put("returnTasks", taskActionParam.getReturnTasks());
      }
      if(taskActionParam.getReturnVariables() != null){
        requestNode.put("returnVariables", taskActionParam.getReturnVariables());
      }
      if(taskActionParam.getReturnTaskParticipants() != null){
        requestNode.put("returnTaskParticipants", taskActionParam.getReturnTaskParticipants());
      }
      if(taskActionParam.getCounterSignType() != null){
        requestNode.put("counterSignType", taskActionParam.getCounterSignType());
      }
      // taskId and check wrap the action body; check has the same value for every task in the
      // batch.
      node.put("taskId", taskId);
      node.put("check", check);
      node.put("bpmTaskActionRequest", requestNode);
      arrayNode.add(node);
    }
    return arrayNode;
  }
  
  /**
   * Claims the task for userId by sending a claim action with that assignee; returns true once
   * actionTask returns and throws otherwise.
   */
  @Override
  public boolean claim(String taskId,String userId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (userId == null||"".equals(userId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId"));

    }
    TaskActionParam taskActionParam = new TaskActionParam();
    taskActionParam.setAction(TaskActionTypeEnum.claim);
    taskActionParam.setAssignee(userId);
    actionTask(taskId, taskActionParam);
    return true;
  }
  
  /**
   * Releases a claim by sending claim with a null assignee, which reaches the server as a JSON
   * null.
   */
  @Override
  public boolean unClaim(String taskId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    TaskActionParam taskActionParam = new TaskActionParam();
    taskActionParam.setAction(TaskActionTypeEnum.claim);
    taskActionParam.setAssignee(null);
    actionTask(taskId, taskActionParam);
    return true;
  }

  /**
   * Reads one variable by GET; a non-empty scope is appended as a query parameter after the
   * param=true placeholder, and a null or empty scope adds nothing.
   */
  @Override
  public Object getTaskVariable(String taskId,String variable,String scope) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (variable == null||"".equals(variable.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("variable"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_VARIABLE, taskId,variable);
    url += "?param=true";
    if(scope != null && scope.length() > 0){
      url += "&scope="+scope;
    }
    return executeHttpGetRequest(url);
  }

  /**
   * Deletes one variable by DELETE; scope is appended with the same rules as in getTaskVariable.
   */
  @Override
  public boolean deleteTaskVariable(String taskId,String variable,String scope) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (variable == null||"".equals(variable.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("variable"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_VARIABLE, taskId,variable);
    url += "?param=true";
    if(scope != null && scope.length() > 0){
      url += "&scope="+scope;
    }
    executeHttpDeleteRequest(url);
    return true;
  }

  /**
   * Updates one variable by PUT; the body is exactly what the converter produces from the
   * RestVariable, with no extra fields.
   */
  @Override
  public Object updateTaskVariable(String taskId, String variable, RestVariable taskVariableResourceParam)
          throws RestException {
      if (taskId == null||"".equals(taskId.trim())) {
          throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
      }
      if (variable == null||"".equals(variable.trim())) {
          throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("variable"));
      }
      String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_VARIABLE, taskId,variable);
      ObjectNode requestNode = objectMapper.createObjectNode();
      ConverterObject converterObject = new ConverterObject();
      converterObject.converterObject(requestNode,taskVariableResourceParam);
      return executeHttpPutRequest(url, requestNode);
  }
  
  /**
   * Lists all variables of the task by GET, optionally narrowed by a scope query parameter.
   */
  @Override
  public Object getTaskVariables(String taskId,String scope) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_VARIABLES_COLLECTION, taskId);
    url += "?param=true";
    if(scope != null && scope.length() > 0){
      url += "&scope="+scope;
    }
    return executeHttpGetRequest(url);
  }

  /**
   * Posts a list of variable names to the variable query endpoint; only each RestVariable's name
   * is sent and its other fields are ignored. taskVariables must be non-null because it is
   * iterated directly.
   */
  @Override
  public Object getTaskVariableCollection(String taskId,String scope,List<RestVariable> taskVariables) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_VARIABLES_COLLECTION_QUERY, taskId);
    url += "?param=true";
    if(scope != null && scope.length() > 0){
      url += "&scope="+scope;
    }
    ObjectNode requestNode = objectMapper.createObjectNode();
    ArrayNode variableArray= objectMapper.createArrayNode();
    for (RestVariable queryVariable:taskVariables) {
      ObjectNode variableNode = objectMapper.createObjectNode();
      variableNode.put("name", queryVariable.getName());
      variableArray.add(variableNode);
    }
    requestNode.put("variables", variableArray);
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return rootNode;
}

  /**
   * Creates several variables in one POST; addObject appends a new object to the array and returns
   * it for the converter to fill, so the array order follows the list order. An empty list posts
   * an empty array.
   */
  @Override
  public Object createTaskVariables(String taskId,ArrayList<RestVariable> taskVariableResourceParam) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_VARIABLES_COLLECTION, taskId);
    ArrayNode requestNode = objectMapper.createArrayNode();
    ConverterObject converterObject = new ConverterObject();
    for(int i=0;i<taskVariableResourceParam.size();i++){
      ObjectNode variableNode = requestNode.addObject();
      converterObject.converterObject(variableNode,taskVariableResourceParam.get(i));
    }
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return rootNode;
  }

  /**
   * Sends DELETE to the variables collection URL, the same URL createTaskVariables posts to.
   */
  @Override
  public boolean deleteAllLocalVariables(String taskId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_VARIABLES_COLLECTION, taskId);
    executeHttpDeleteRequest(url);
    return true;
  }

  /**
   * 得到本节点的所有附件
   */
  @Override
  public Object getAttachments(String taskId) throws RestException {
    // taskId is rejected when null, empty or whitespace-only before the GET on the attachment
    // collection.
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_ATTACHMENT_COLLECTION, taskId);
    return executeHttpGetRequest(url);
  }

  /**
   * 得到本节点的所有附件，支持图片映射
   */
  @Override
  public Object getAttachments(String taskId, TaskAttachmentResourceParam param) throws RestException {
    // A null param falls back to the plain GET overload, which does its own taskId check;
    // otherwise the filters and image limits are posted to the extended collection URL.
    if(param == null) {
      return getAttachments(taskId);
    }
    if (StringUtils.isBlank(taskId)) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    ObjectNode requestNode = objectMapper.createObjectNode();
    limitImage(requestNode, param);
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_ATTACHMENT_COLLECTION_EXT,taskId);
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return rootNode;
  }
  
  /**
   * 根据流程实例id得到所有附件
   */
  @Override
  public Object getAttachmentsByProcInst(String processInstanceId, TaskAttachmentResourceParam param) throws RestException {
    // A null param is not redirected here: limitImage returns at once, so an empty JSON object is
    // posted to the process-instance attachment URL.
    if (StringUtils.isBlank(processInstanceId)) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
    }
    ObjectNode requestNode = objectMapper.createObjectNode();
    limitImage(requestNode, param);
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_ATTACHMENT_COLLECTION_PROCEINST_EXT,processInstanceId);
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return rootNode;
  }

  /**
   * A non-empty taskId selects the task-scoped attachment URL, a null or empty one the global
   * attachment URL. The emptiness test does not trim, so a whitespace-only taskId takes the
   * task-scoped path.
   */
  @Override
  public Object getAttachment(String taskId,String attachmentId) throws RestException {
    if (attachmentId == null||"".equals(attachmentId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("attachmentId"));
    }
    String url = null;
    if (taskId != null&&!taskId.equals("")) {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_ATTACHMENT, taskId, attachmentId);
    } else {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ATTACHMENT, attachmentId);
    }
    return executeHttpGetRequest(url);
  }
  
  @Override
  public Object getAttachment(String taskId,String attachmentId, TaskAttachmentResourceParam param) throws RestException {
    // A null param falls back to the GET overload; otherwise the task-or-global URL choice is made
    // with StringUtils.isBlank and the limits are posted to the matching extended URL.
    if(param == null) {
      return getAttachment(taskId,attachmentId);
    }
    if (StringUtils.isBlank(attachmentId)) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("attachmentId"));
    }
    ObjectNode requestNode = objectMapper.createObjectNode();
    limitImage(requestNode, param);
    String url = null;
    if (StringUtils.isBlank(taskId)) {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ATTACHMENT_EXT, attachmentId);
    } else {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_ATTACHMENT_EXT, taskId,attachmentId);
    }
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return rootNode;
  }
  
  /**
   * Copies attachment filters and image limits into requestNode, skipping blank strings and
   * non-positive sizes. Example: limitHeight 0 and limitWidth 200 add only limitWidth 200. Does
   * nothing when either argument is null.
   */
  protected void limitImage(ObjectNode requestNode,TaskAttachmentResourceParam param){
    if(requestNode == null||param == null){
      return;
    }
    if (!StringUtils.isBlank(param.getName())) {
      requestNode.put("name", param.getName());
    }
    if (!StringUtils.isBlank(param.getDescription())) {
      requestNode.put("description", param.getDescription());
    }
    if (!StringUtils.isBlank(param.getType())) {
      requestNode.put("type", param.getType());
    }
    if (!StringUtils.isBlank(param.getExternalUrl())) {
      requestNode.put("externalUrl", param.getExternalUrl());
    }
    if(param.getLimitHeight() > 0){
      requestNode.put("limitHeight", param.getLimitHeight());
    }
    if(param.getLimitWidth() > 0){
      requestNode.put("limitWidth", param.getLimitWidth());
    }
    if(!StringUtils.isBlank(param.getLimitModel())){
      requestNode.put("limitModel", param.getLimitModel());
    }
  }

  /**
   * Creates an attachment record without content: a non-empty taskId posts to the task-scoped
   * extended collection, otherwise to the global collection. Text fields are tested only for null
   * here, so empty strings are sent, while the limits follow the same positive and non-blank rules
   * as limitImage.
   */
  @Override
  public Object createAttachment(String taskId,TaskAttachmentResourceParam taskAttachmentResourceParam) throws RestException {
    String url = null;
    if (taskId != null && !"".equals(taskId)) {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_ATTACHMENT_COLLECTION_EXT_EXT, taskId);
    } else {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ATTACHMENT_COLLECTION);
    }
    ObjectNode requestNode = objectMapper.createObjectNode();
    if (taskAttachmentResourceParam.getName() != null) {
      requestNode.put("name", taskAttachmentResourceParam.getName());
    }
    if (taskAttachmentResourceParam.getDescription() != null) {
      requestNode.put("description", taskAttachmentResourceParam.getDescription());
    }
    if (taskAttachmentResourceParam.getType() != null) {
      requestNode.put("type", taskAttachmentResourceParam.getType());
    }
    if (taskAttachmentResourceParam.getExternalUrl() != null) {
      requestNode.put("externalUrl", taskAttachmentResourceParam.getExternalUrl());
    }
    if(taskAttachmentResourceParam.getLimitHeight() > 0){
      requestNode.put("limitHeight", taskAttachmentResourceParam.getLimitHeight());
    }
    if(taskAttachmentResourceParam.getLimitWidth() > 0){
      requestNode.put("limitWidth", taskAttachmentResourceParam.getLimitWidth());
    }
    if(!StringUtils.isBlank(taskAttachmentResourceParam.getLimitModel())){
      requestNode.put("limitModel", taskAttachmentResourceParam.getLimitModel());
    }
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return rootNode;
  }

  /**
   * Picks the task-scoped or global attachment URL like getAttachment, but here taskId is trimmed,
   * so a whitespace-only value counts as empty.
   */
  @Override
  public boolean deleteAttachment(String taskId,String attachmentId) throws RestException {
    if (attachmentId == null||"".equals(attachmentId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("attachmentId"));
    }
    String url = null;
    if (taskId != null&&!"".equals(taskId.trim())) {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_ATTACHMENT, taskId, attachmentId);
    } else {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ATTACHMENT, attachmentId);
    }
    executeHttpDeleteRequest(url);
    return true;
  }

  /**
   * Fetches the comment collection of the task by GET.
   */
  @Override
  public Object getComments(String taskId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_COMMENT_COLLECTION, taskId));
  }

  /**
   * Posts the comment text under the key message; saveProcessInstanceId is added only when true,
   * so false leaves the key out.
   */
  @Override
  public Object addComment(String taskId,String comment, boolean saveProcessInstanceId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (comment == null||"".equals(comment.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("comment"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_COMMENT_COLLECTION, taskId);
    ObjectNode requestNode = objectMapper.createObjectNode();
    requestNode.put("message", comment);
    if(saveProcessInstanceId){
       requestNode.put("saveProcessInstanceId", saveProcessInstanceId);
    }
    return executeHttpPostRequest(url, requestNode);
  }

  /**
   * Both ids must be non-blank; the comment is read from the task-scoped comment URL.
   */
  @Override
  public Object getComment(String taskId,String commentId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (commentId == null||"".equals(commentId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("commentId"));
    }
    return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_COMMENT, taskId, commentId));
  }

  /**
   * Deletes a single comment and returns true once the DELETE helper returns.
   */
  @Override
  public boolean deleteComment(String taskId, String commentId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (commentId == null||"".equals(commentId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("commentId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_COMMENT, taskId, commentId);
    executeHttpDeleteRequest(url);
    return true;
  }

  /**
   * Fetches the task's event collection by GET.
   */
  @Override
  public Object getEvents(String taskId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_EVENT_COLLECTION, taskId));
  }

  /**
   * Reads one event; both ids must be non-blank.
   */
  @Override
  public Object getEvent(String taskId, String eventId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (eventId == null||"".equals(eventId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("eventId"));
    }    
    return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_EVENT, taskId, eventId));
  }

  /**
   * Deletes one event with the same validation as getEvent.
   */
  @Override
  public boolean deleteEvent(String taskId, String eventId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (eventId == null||"".equals(eventId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("eventId"));
    }    
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_EVENT, taskId, eventId);
    executeHttpDeleteRequest(url);
    return true;
  }

  /**
   * Reads every identity link of the task by GET.
   */
  @Override
  public Object getTaskIdentityLinks(String taskId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_IDENTITYLINKS_COLLECTION, taskId));
  }
  
  /**
   * Reads the identity link collection URL with the segment /users appended.
   */
  @Override
  public Object getTaskIdentityLinksByUsers(String taskId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_IDENTITYLINKS_COLLECTION, taskId)+"/users");
  }

  /**
   * Posts a user link of the given type; all three arguments must be non-blank and go into the
   * body as user and type.
   */
  @Override
  public Object createTaskIdentityLinkByUsers(String taskId, String userId,String type) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (userId == null||"".equals(userId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId"));
    }
    if (type == null||"".equals(type.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("type"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_IDENTITYLINKS_COLLECTION, taskId);
    ObjectNode requestNode = objectMapper.createObjectNode();
    requestNode.put("user", userId);
    requestNode.put("type", type);
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return rootNode;
  }

  /**
   * The link template is filled with taskId, the literal segment users, userId and type, in that
   * order.
   */
  @Override
  public Object getTaskIdentityLinkByUsers(String taskId, String userId,String type) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (userId == null||"".equals(userId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId"));
    }
    if (type == null||"".equals(type.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("type"));
    }
    return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_IDENTITYLINK, taskId,"users",userId,type));
  }

  /**
   * Deletes the link addressed by the same four-part template as getTaskIdentityLinkByUsers.
   */
  @Override
  public boolean deleteTaskIdentityLinkByUsers(String taskId,String userId,String type) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (userId == null||"".equals(userId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId"));
    }
    if (type == null||"".equals(type.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("type"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_IDENTITYLINK,taskId,"users",userId,type);
    executeHttpDeleteRequest(url);
    return true;
  }

  /**
   * Fetches the raw variable content through the binary GET helper. This URL has no param=true
   * placeholder, so scope is appended after a question mark.
   */
  @Override
  public Object getTaskVariableData(String taskId, String variable,String scope) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (variable == null||"".equals(variable.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("variable"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_VARIABLE_DATA, taskId, variable);
    if(scope != null && scope.length() > 0){
      url += "?scope="+scope;
    }
    return executeBinaryHttpGetRequest(url);
  }

  /**
   * Replaces a binary variable by a binary PUT: name is required and sent as a form field along
   * with optional type and scope, while value travels as the binary payload. A null value or blank
   * name throws before the request.
   */
  @Override
  public Object updateBinaryTaskVariable(String taskId,String variable,TaskBinaryVariableResourceParam taskVariableResourceParam)
      throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (variable == null||"".equals(variable.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("variable"));
    }
    if (taskVariableResourceParam.getValue() == null) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskVariableResourceParam.value"));
    }
    if (taskVariableResourceParam.getName() == null||"".equals(taskVariableResourceParam.getName().trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskVariableResourceParam.name"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_VARIABLE, taskId,variable);
    Map<String, String> additionalFields = new HashMap<String, String>();
    additionalFields.put("name", taskVariableResourceParam.getName());
    if (taskVariableResourceParam.getType() != null) {
      additionalFields.put("type", taskVariableResourceParam.getType());
    }
    if (taskVariableResourceParam.getScope() != null) {
      additionalFields.put("scope", taskVariableResourceParam.getScope());
    }
    return executeBinaryHttpPutRequest(url, additionalFields, taskVariableResourceParam.getValue());
  }

  /**
   * Creates a binary variable on the variables collection URL with the same field rules as
   * updateBinaryTaskVariable, using a binary POST.
   */
  @Override
  public Object createBinaryTaskVariable(String taskId,TaskBinaryVariableResourceParam taskVariableResourceParam)
      throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (taskVariableResourceParam.getValue() == null) {
        throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskVariableResourceParam.value"));
    }
    if (taskVariableResourceParam.getName() == null||"".equals(taskVariableResourceParam.getName().trim())) {
        throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskVariableResourceParam.name"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_VARIABLES_COLLECTION, taskId);
    Map<String, String> additionalFields = new HashMap<String, String>();
    additionalFields.put("name", taskVariableResourceParam.getName());
    if (taskVariableResourceParam.getType() != null) {
      additionalFields.put("type", taskVariableResourceParam.getType());
    }
    if (taskVariableResourceParam.getScope() != null) {
      additionalFields.put("scope", taskVariableResourceParam.getScope());
    }
    return executeBinaryHttpPostRequest(url, additionalFields, taskVariableResourceParam.getValue());
  }

  /**
   * Downloads attachment content through the binary GET helper, choosing the task-scoped or global
   * data URL by a trimmed taskId test.
   */
  @Override
  public Object getAttachmentContent(String taskId, String attachmentId)
      throws RestException {
    if (attachmentId == null||"".equals(attachmentId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("attachmentId"));
    }
    String url = null;
    if (taskId != null&&!"".equals(taskId.trim())) {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_ATTACHMENT_DATA, taskId, attachmentId);
    } else {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ATTACHMENT_DATA, attachmentId);
    }
    return executeBinaryHttpGetRequest(url);
  }

  /**
   * Uploads an attachment together with its content; value and a non-blank name are required. With
   * a non-empty taskId the task is fetched first and a null result aborts the upload with an
   * argument exception; with none, the global collection is used.
   */
  @Override
  public Object createAttachmentWithContent(String taskId,TaskAttachmentResourceParam taskAttachmentResourceParam) throws RestException {
    if (taskAttachmentResourceParam.getValue() == null) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskAttachmentResourceParam.value"));
    }
    if (taskAttachmentResourceParam.getName() == null||"".equals(taskAttachmentResourceParam.getName().trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskAttachmentResourceParam.name"));
    }
    String url = null;
    if (taskId != null && !"".equals(taskId)) {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_ATTACHMENT_COLLECTION, taskId);
      // This extra GET costs one round trip and also validates taskId, since getTask throws on a
      // whitespace-only id.
      Object task = getTask(taskId);
      if(task == null) {
    	  throw new RestIllegalArgumentException("当前任务已经完成,不能上传附件!");
      }
    } else {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ATTACHMENT_COLLECTION);
    }
    Map<String, String> additionalFields = new HashMap<String, String>();
    // Name and description are URL-encoded as UTF-8 with URLEncoder, so a b.txt is sent as
    // a+b.txt; the raw text is used only if UTF-8 were unsupported. type is sent unencoded.
    try {
		additionalFields.put("name", URLEncoder.encode(taskAttachmentResourceParam.getName(),"UTF-8"));
	} catch (UnsupportedEncodingException e) {
		additionalFields.put("name", taskAttachmentResourceParam.getName());
	}
    if (taskAttachmentResourceParam.getDescription() != null) {
      try {
		additionalFields.put("description", URLEncoder.encode(taskAttachmentResourceParam.getDescription(),"UTF-8"));
	} catch (UnsupportedEncodingException e) {
		 additionalFields.put("description", taskAttachmentResourceParam.getDescription());
	}
    }
    if (taskAttachmentResourceParam.getType() != null) {
      additionalFields.put("type", taskAttachmentResourceParam.getType());
    }
    return executeBinaryHttpPostRequest(url, additionalFields, taskAttachmentResourceParam.getValue());
  }
  
  /**
   * Withdraws the task by PUT with an empty JSON body and returns the response of that PUT;
   * compensation is scheduled in finally as in actionTask.
   */
  @Override
  public Object withdrawTaskReturnNewTask(String taskId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_WITHDRAW, taskId);
    ObjectNode requestNode = objectMapper.createObjectNode();
    try {
      return executeHttpPutRequest(url, requestNode);
    } finally {
      asysnCompsateOnlyForUndoCenter(taskId);
    }
  }

  /**
   * Withdraws by DELETE on the same withdraw URL used by withdrawTaskReturnNewTask; compensation
   * is scheduled whether or not the DELETE throws.
   */
  @Override
  public boolean withdrawTask(String taskId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_WITHDRAW, taskId);
    try {
      executeHttpDeleteRequest(url);
    } finally {
      asysnCompsateOnlyForUndoCenter(taskId);
    }
    return true;
  }

  /**
   * Posts the converted variables to the withdraw-with-variables URL; taskVariables must be
   * non-null because it is iterated directly. Compensation follows in finally.
   */
  @Override
  public boolean withdrawTaskWithVariables(String taskId,List<RestVariable> taskVariables)
      throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_WITHDRAWVARIABLES, taskId);
    ObjectNode requestNode = objectMapper.createObjectNode();
    ArrayNode variableArray= objectMapper.createArrayNode();
    for (RestVariable queryVariable:taskVariables) {
      ObjectNode variableNode = objectMapper.createObjectNode();
      ConverterObject converterObject = new ConverterObject();
      converterObject.converterObject(variableNode, queryVariable);
      variableArray.add(variableNode);
    }
    requestNode.put("variables", variableArray);
    try {
      executeHttpPostRequest(url, requestNode);
    } finally {
      asysnCompsateOnlyForUndoCenter(taskId);
    }
    return true;
  }

  /**
   * Delegates the task to userId through a delegate action; userId is checked for blank here and
   * checked again for emptiness in actionTask.
   */
  @Override
  public boolean delegateTask(String taskId,String userId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    if (userId == null||"".equals(userId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId"));

    }
    TaskActionParam taskActionParam = new TaskActionParam();
    taskActionParam.setAction(TaskActionTypeEnum.delegate);
    taskActionParam.setAssignee(userId);
    actionTask(taskId, taskActionParam);
    return true;
  }


 /**
  * Sends a resolve action, for which actionTask adds no action-specific fields.
  */
 @Override
 public boolean resolveTask(String taskId) throws RestException {
   if (taskId == null||"".equals(taskId.trim())) {
     throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
   }
   TaskActionParam taskActionParam = new TaskActionParam();
   taskActionParam.setAction(TaskActionTypeEnum.resolve);
   actionTask(taskId, taskActionParam);
   return true;
 }

   /**
    * Completes with variables and assignment info; actionTask serialises assignInfo only because
    * the action is complete.
    */
   @Override
   public Object complete(String taskId, List<RestVariable> taskVariables,
                          AssignInfo assignInfo) throws RestException {
     TaskActionParam taskActionParam = new TaskActionParam();
     taskActionParam.setTaskVariables(taskVariables);
     taskActionParam.setAction(TaskActionTypeEnum.complete);
     taskActionParam.setAssignInfo(assignInfo);
     return actionTask(taskId,taskActionParam);
   }

  /**
   * Like the three-argument complete, but a message is required: a null or blank message throws
   * before actionTask runs. messageType reaches the body only because a message is present.
   */
  @Override
  public Object completeWithComment(String taskId, List<RestVariable> taskVariables, AssignInfo assignInfo,
      String messageType, String message) throws RestException {
    TaskActionParam taskActionParam = new TaskActionParam();
    taskActionParam.setTaskVariables(taskVariables);
    taskActionParam.setAction(TaskActionTypeEnum.complete);
    taskActionParam.setAssignInfo(assignInfo);
    taskActionParam.setMessageType(messageType);
    if(message == null||"".equals(message.trim())){
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("message"));
    }
    taskActionParam.setMessage(message);
    return actionTask(taskId,taskActionParam);
  }
  /**
   * Adds samepostApprove to the comment variant; a null flag is left out of the body by
   * actionTask.
   */
  @Override
  public Object completeWithCommentAndSamePostApprove(String taskId, List<RestVariable> taskVariables, AssignInfo assignInfo,
      String messageType, String message, Boolean samepostApprove) throws RestException {
    TaskActionParam taskActionParam = new TaskActionParam();
    taskActionParam.setTaskVariables(taskVariables);
    taskActionParam.setAction(TaskActionTypeEnum.complete);
    taskActionParam.setAssignInfo(assignInfo);
    taskActionParam.setMessageType(messageType);
    taskActionParam.setSamepostApprove(samepostApprove);
    if (message == null || "".equals(message.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("message"));
    }
    taskActionParam.setMessage(message);
    return actionTask(taskId, taskActionParam);
  }

  /**
   * Sends a counterSignAdd action; a null or empty assignees list is rejected inside actionTask.
   */
  @Override
  public Object counterSignAdd(String taskId, List<String> assignees)
      throws RestException {
    TaskActionParam taskActionParam = new TaskActionParam();
    taskActionParam.setAction(TaskActionTypeEnum.counterSignAdd);
    taskActionParam.setAssignees(assignees);
    return actionTask(taskId,taskActionParam);
  }

  /**
   * Creates assist tasks for the listed users through the assistCreate action.
   */
  @Override
  public Object assitTaskCreate(String taskId, List<String> assignees) throws RestException {
    TaskActionParam taskActionParam = new TaskActionParam();
    taskActionParam.setAction(TaskActionTypeEnum.assistCreate);
    taskActionParam.setAssignees(assignees);
    return actionTask(taskId,taskActionParam);
  }
  
  /**
   * Single-user form of assitTaskCreate: the assignee is wrapped in a one-element list before the
   * assistCreate action is sent.
   */
  @Override
  public Object assitTaskCreate(String taskId, String assignee) throws RestException {
    List<String> assignees = new ArrayList<String>(2);
    assignees.add(assignee);
    TaskActionParam taskActionParam = new TaskActionParam();
    taskActionParam.setAction(TaskActionTypeEnum.assistCreate);
    taskActionParam.setAssignees(assignees);
    return actionTask(taskId,taskActionParam);
  }

  /**
   * Sends the assistRedo action with no extra fields; taskId is validated inside actionTask.
   */
  @Override
  public boolean assitTaskRedo(String taskId) throws RestException {
    TaskActionParam taskActionParam = new TaskActionParam();
    taskActionParam.setAction(TaskActionTypeEnum.assistRedo);
    actionTask(taskId,taskActionParam);
    return true;
  }

/**
 * Sends the assistConfirm action and returns true once actionTask returns.
 */
@Override
  public boolean assitTaskConfirm(String taskId) throws RestException {
      TaskActionParam taskActionParam = new TaskActionParam();
      taskActionParam.setAction(TaskActionTypeEnum.assistConfirm);
      actionTask(taskId,taskActionParam);
      return true;
  }
  
/**
 * Sends the agentCancel action with no extra fields.
 */
@Override
  public boolean agentCancel(String taskId) throws RestException {
      TaskActionParam taskActionParam = new TaskActionParam();
      taskActionParam.setAction(TaskActionTypeEnum.agentCancel);
      actionTask(taskId,taskActionParam);
      return true;
  }
/**
 * Sends delegateCompletely; actionTask rejects a null or empty userId, reported as
 * taskActionParam.assignee.
 */
@Override
  public boolean delegateTaskCompletely(String taskId, String userId)
      throws RestException {
      TaskActionParam taskActionParam = new TaskActionParam();
      taskActionParam.setAction(TaskActionTypeEnum.delegateCompletely);
      taskActionParam.setAssignee(userId);
      actionTask(taskId,taskActionParam);
      return true;
  }

/**
 * As delegateTaskCompletely, plus the text as message; a null text leaves both message and
 * messageType out.
 */
@Override
  public boolean delegateTaskCompleelyWithCommants(String taskId, String userId, String coments)
    throws RestException {
    TaskActionParam taskActionParam = new TaskActionParam();
    taskActionParam.setAction(TaskActionTypeEnum.delegateCompletely);
    taskActionParam.setAssignee(userId);
    taskActionParam.setMessage(coments);
    actionTask(taskId, taskActionParam);
    return true;
  }

  /**
   * Same as the comment variant but with the delegateCompletelyMulti action, which has the same
   * assignee rule.
   */
  @Override
  public boolean delegateTaskMultiWithCommants(String taskId, String userId, String coments) throws RestException {
    TaskActionParam taskActionParam = new TaskActionParam();
    taskActionParam.setAction(TaskActionTypeEnum.delegateCompletelyMulti);
    taskActionParam.setAssignee(userId);
    taskActionParam.setMessage(coments);
    actionTask(taskId, taskActionParam);
    return true;
  }

/**
 * Sends resolveCompletely with no extra fields.
 */
@Override
  public boolean resolveTaskCompletely(String taskId) throws RestException {
    TaskActionParam taskActionParam = new TaskActionParam();
    taskActionParam.setAction(TaskActionTypeEnum.resolveCompletely);
    actionTask(taskId,taskActionParam);
    return true;
  }

/**
 * Queries the approve-check URL for the task by GET and returns the response unchanged.
 */
@Override
public Object isTaskApprove(String taskId) throws RestException {
    if (taskId == null || "".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_ISAPPROVE,taskId);
    return executeHttpGetRequest(url);
  }
/**
 * Queries the first-activity URL for the task by GET.
 */
@Override
public Object isFirstActivity(String taskId) throws RestException {
    if (taskId == null || "".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_ISFIRSTACTIVITY,taskId);
    return executeHttpGetRequest(url);
  }

  /**
   * Takes a history task id rather than a current one and queries the withdraw check URL with it.
   */
  @Override
  public Object canWithDraw(String historyTaskId) throws RestException {
    if (historyTaskId == null || "".equals(historyTaskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("historyTaskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_CANWITHDRAW,historyTaskId);
    return executeHttpGetRequest(url);
  }

  /**
   * Posts the taskId in a JSON body to a fixed next-activity URL instead of placing it in the
   * path.
   */
  @Override
  public Object findNextActivities(String taskId) throws RestException {
    if (taskId == null || "".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    ObjectNode requestNode = objectMapper.createObjectNode();
    requestNode.put("taskId", taskId);
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_NEXT);
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return rootNode;
  }

  /**
   * Needs at least one of taskId and processDefinationId to be non-blank; both are then placed in
   * the body, a null one as JSON null. Example: taskId null with processDefinationId p is
   * accepted, while both blank throws.
   */
  @Override
  public Object findNextActivityOperators(String processDefinationId, String taskId) throws RestException {
    if (!(taskId == null || "".equals(taskId.trim())) || !(processDefinationId == null || "".equals(processDefinationId.trim()))) {
      ObjectNode requestNode = objectMapper.createObjectNode();
      requestNode.put("taskId", taskId);
      requestNode.put("processDefinitionId", processDefinationId);
      String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_NEXT_OPERATOR);
      JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
      return rootNode;
    } else {
      throw new RestIllegalArgumentException("taskId与processDefinationId不能同时为空!");
    }
  }
  
  /**
   * Reads the attachments of a process instance by GET on the BPM attachment URL.
   */
  @Override
  public Object getProcessInstanceAttachments(String processInstanceId) throws RestException {
    if (processInstanceId == null || "".equals(processInstanceId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processInstanceId"));
    }
    return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_ATTACHMENT_BPM, processInstanceId));
  }

  /**
   * Posts with a null body; the task id travels only in the URL path.
   */
  @Override
  public Object rejectCheck(String taskId) throws RestException {
    if (taskId == null || "".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_REJECTCHECK_BPM, taskId);
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, null);
    return rootNode;
  }

  /**
   * The URL is built before validation; only a null taskId is rejected, and the id is sent in the
   * JSON body rather than the path.
   */
  @Override
  public Object assignCheck(String taskId) throws RestException {
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_ASSIGNCHECK);
    if (taskId == null) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    ObjectNode requestNode = objectMapper.createObjectNode();
    requestNode.put("taskId", taskId);
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return rootNode;
  }

  /**
   * Withdraws a call-activity task by DELETE, with compensation scheduled in finally.
   */
  @Override
  public boolean withdrawCallActivityTask(String taskId) throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_WITHDRAWCALLACTIVITYVARIABLES, taskId);
    try {
      executeHttpDeleteRequest(url);
    } finally {
      asysnCompsateOnlyForUndoCenter(taskId);
    }
    return true;
  }
  
  /**
   * Posts converted variables to the same call-activity withdraw URL that withdrawCallActivityTask
   * deletes; taskVariables must be non-null because it is iterated directly.
   */
  @Override
  public boolean withdrawCallActivityTaskWithVariables(String taskId,List<RestVariable> taskVariables)
      throws RestException {
    if (taskId == null||"".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_WITHDRAWCALLACTIVITYVARIABLES, taskId);
    ObjectNode requestNode = objectMapper.createObjectNode();
    ArrayNode variableArray= objectMapper.createArrayNode();
    for (RestVariable queryVariable:taskVariables) {
      ObjectNode variableNode = objectMapper.createObjectNode();
      ConverterObject converterObject = new ConverterObject();
      converterObject.converterObject(variableNode, queryVariable);
      variableArray.add(variableNode);
    }
    requestNode.put("variables", variableArray);
    executeHttpPostRequest(url, requestNode);
    return true;
  }
  

  /**
   * Checks call-activity withdrawal for a history task id by GET.
   */
  @Override
  public Object canWithDrawCallActivity(String historyTaskId) throws RestException {
    if (historyTaskId == null || "".equals(historyTaskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("historyTaskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_CANWITHDRAWCALLACTIVITY,historyTaskId);
    return executeHttpGetRequest(url);
  }

  /**
   * Wraps the non-empty message list in a BpmBatchRequestParam and posts the result of
   * getJsonStringWriter, rather than a Jackson node, to the message save URL.
   */
  @Override
  public Object copyMessages(List<MessageResourceParam> messageResourceParam) throws RestException {
    if (messageResourceParam == null || messageResourceParam.size() == 0) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("messageResourceParam"));
    }
    BpmBatchRequestParam<MessageResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<MessageResourceParam>();
    bpmBatchRequestParam.setReuqestBody(messageResourceParam);
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MESSAGESAVE_BPM);
    return executeHttpPostRequest(url, getJsonStringWriter(bpmBatchRequestParam));
  }
  
  /**
   * Sets the status by PUT of a body holding only taskStatus, which may be null and then reaches
   * the server as JSON null.
   */
  @Override
  public Object setMessageStatus(String messageId, String taskStatus) throws RestException {
    if (messageId == null || "".equals(messageId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("messageId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MESSAGESAVE_UPDATE_BPM,messageId);
    ObjectNode requestNode = objectMapper.createObjectNode();
    requestNode.put("taskStatus", taskStatus);
    return executeHttpPutRequest(url, requestNode);
  }

  /**
   * Builds message filters with bulidRequest, adds paging and sorting, and returns getData of the
   * response.
   */
  @Override
  public Object queryMessages(MessageQueryParam messageQueryParam) throws RestException {
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MESSAGE_QUERY_BPM);
    ObjectNode requestNode = objectMapper.createObjectNode();
    requestNode = bulidRequest(requestNode,messageQueryParam);
    BaseUtils.bindPagetSort(requestNode, messageQueryParam);
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return getData(rootNode);
  }
  
  /**
   * Counts messages with the same filters as queryMessages but without paging; the raw response
   * node is returned.
   */
  @Override
  public Object queryMessagesCount(MessageQueryParam messageQueryParam) throws RestException {
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MESSAGE_QUERY_BPM_COUNT);
    ObjectNode requestNode = objectMapper.createObjectNode();
    requestNode = bulidRequest(requestNode,messageQueryParam);
    // 分类批量查询统计
    if(messageQueryParam.getOfficialTypes() != null){
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String officialType : messageQueryParam.getOfficialTypes()) {
        arrayNode.add(officialType);
      }
      requestNode.put("officialTypes", arrayNode);
    }
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return rootNode;
  }
  
  
  /**
   * Deletes messages matching a small set of filters: id or ids, copy user or users, process
   * instance, task and business key. Any filter left null is omitted, so a parameter with every
   * filter null posts no filters. Paging is bound as well, and the response passes through
   * getData.
   */
  @Override
  public Object deleteMessages(MessageQueryParam messageQueryParam) throws RestException {
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MESSAGE_DELETE_BPM);
    ObjectNode requestNode = objectMapper.createObjectNode();
    if (messageQueryParam.getId() != null) {
      requestNode.put("id", messageQueryParam.getId());
    } 
    if (messageQueryParam.getIds() != null) {
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String id : messageQueryParam.getIds()) {
        arrayNode.add(id);
      }
      requestNode.put("ids", arrayNode);
    }
    if (messageQueryParam.getCopyUserId() != null) {
      requestNode.put("copyUserId", messageQueryParam.getCopyUserId());
    }
    if(messageQueryParam.getCopyUserIds()!=null){
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String copyUserId : messageQueryParam.getCopyUserIds()) {
        arrayNode.add(copyUserId);
      }
      requestNode.put("copyUserIds", arrayNode);
    }
    if (messageQueryParam.getProcssInstId() != null) {
      requestNode.put("procssInstId", messageQueryParam.getProcssInstId());
    }
    if (messageQueryParam.getTaskId() != null) {
      requestNode.put("taskId", messageQueryParam.getTaskId());
    }
    if (messageQueryParam.getBusinessKey() != null) {
      requestNode.put("businessKey", messageQueryParam.getBusinessKey());
    }
    // 分页
    BaseUtils.bindPagetSort(requestNode, messageQueryParam);
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return getData(rootNode);
  }

  /**
   * Same as copyMessages but posts to the ONLYONE save URL.
   */
  @Override
  public Object copyMessagesOnlyOne(List<MessageResourceParam> messageResourceParam) throws RestException {
    if (messageResourceParam == null || messageResourceParam.size() == 0) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("messageResourceParam"));
    }
    BpmBatchRequestParam<MessageResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<MessageResourceParam>();
    bpmBatchRequestParam.setReuqestBody(messageResourceParam);
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MESSAGESAVE_BPM_ONLYONE);
    return executeHttpPostRequest(url, getJsonStringWriter(bpmBatchRequestParam));
  }
  
  /**
   * Posts an empty body to the task compensation URL; it builds the same request as
   * compensateDoneWithAll.
   */
  @Override
  public Object compsateOnlyForUndoCenter(String taskId) throws RestException {
    if (taskId == null || "".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_COMPENSATE, taskId);
    ObjectNode requestNode = objectMapper.createObjectNode();
    return executeHttpPostRequest(url, requestNode);
  }
  
  /**
   * Compensates for a user rather than a task, through the user compensation URL and an empty
   * body.
   */
  @Override
  public Object compsateOnlyForUndoCenterByUserId(String userId) throws RestException {
    if (userId == null || "".equals(userId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_COMPENSATE_USER, userId);
    ObjectNode requestNode = objectMapper.createObjectNode();
    return executeHttpPostRequest(url, requestNode);
  }
  
  /**
   * Schedules compensateDoneWithAll for one task on a new single-thread executor after a 2000 ms
   * sleep and returns immediately. shutdown right after execute lets the sleeping task finish and
   * then ends the thread. Any exception, including an interrupt during the sleep, is discarded.
   */
  private void asysnCompsateOnlyForUndoCenter(final String taskId) {
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          // 延迟两秒后异步补偿
          Thread.sleep(2000L);
          compensateDoneWithAll(taskId);
        } catch (Exception e) {
        }
      }
    });
    executor.shutdown();
  }
  
  /**
   * Copies the message filters shared by queryMessages and queryMessagesCount into requestNode and
   * returns that same node. Object filters are added when non-null, while the is-style flags and
   * orActive are added only when true, so a false flag is never sent.
   */
  private ObjectNode bulidRequest(ObjectNode requestNode,MessageQueryParam messageQueryParam){
    if (messageQueryParam.getId() != null) {
      requestNode.put("id", messageQueryParam.getId());
    } 
    if (messageQueryParam.getOfficialTypes() != null) {
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String officialType : messageQueryParam.getOfficialTypes()) {
        arrayNode.add(officialType);
      }
      requestNode.put("officialTypes", arrayNode);
    }
    if(messageQueryParam.getCopyUserId() != null) {
      requestNode.put("copyUserId", messageQueryParam.getCopyUserId());
    }
    if(messageQueryParam.getTaskStatus() != null) {
      requestNode.put("taskStatus", messageQueryParam.getTaskStatus());
    }
    if(messageQueryParam.getTitle() != null) {
      requestNode.put("title", messageQueryParam.getTitle());
    }
    if(messageQueryParam.getTitleLike()!= null) {
      requestNode.put("titleLike", messageQueryParam.getTitleLike());
    }
    if(messageQueryParam.getProcssInstId() != null) {
      requestNode.put("procssInstId", messageQueryParam.getProcssInstId());
    }
    if(messageQueryParam.isReturnProcessInstance()) {
      requestNode.put("returnProcessInstance", messageQueryParam.isReturnProcessInstance());
    }
    if(messageQueryParam.getStartedBefore() != null) {
      requestNode.put("startedBefore", getISODateString(messageQueryParam.getStartedBefore()));
    }
    if(messageQueryParam.getStartedAfter() != null) {
      requestNode.put("startedAfter", getISODateString(messageQueryParam.getStartedAfter()));
    }
    if (messageQueryParam.getModifyTimeBefore() != null) {
      requestNode.put("modifyTimeBefore", getISODateString(messageQueryParam.getModifyTimeBefore()));
    }
    if (messageQueryParam.getModifyTimeAfter() != null) {
      requestNode.put("modifyTimeAfter", getISODateString(messageQueryParam.getModifyTimeAfter()));
    }
    if(messageQueryParam.isProcessFinished()) {
      requestNode.put("processFinished", messageQueryParam.isProcessFinished());
    }
    if(messageQueryParam.isProcessUnfinished()) {
      requestNode.put("processUnfinished", messageQueryParam.isProcessUnfinished());
    }
    if(messageQueryParam.isProcessDeleted()) {
      requestNode.put("processDeleted", messageQueryParam.isProcessDeleted());
    }
    if(messageQueryParam.isProcessUnDeleted()) {
      requestNode.put("processUnDeleted", messageQueryParam.isProcessUnDeleted());
    }
    if(messageQueryParam.getOrActive()) {
      requestNode.put("orActive", messageQueryParam.getOrActive());
    }
    if(messageQueryParam.getBusinessKey() != null) {
      requestNode.put("businessKey", messageQueryParam.getBusinessKey());
    }
    if (messageQueryParam.getIds() != null) {
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String id : messageQueryParam.getIds()) {
        arrayNode.add(id);
      }
      requestNode.put("ids", arrayNode);
    }
    if (messageQueryParam.getProcessBusinessKeyListLike() != null) {
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String businessKey : messageQueryParam.getProcessBusinessKeyListLike()) {
        arrayNode.add(businessKey);
      }
      requestNode.put("processBusinessKeyListLike", arrayNode);
    }
    if(messageQueryParam.getCopyUserIds()!=null){
      ArrayNode arrayNode =  requestNode.arrayNode();
      for (String copyUserId : messageQueryParam.getCopyUserIds()) {
        arrayNode.add(copyUserId);
      }
      requestNode.put("copyUserIds", arrayNode);
    }
    if(messageQueryParam.getTaskId()!=null){
      requestNode.put("taskId",messageQueryParam.getTaskId());
    }
    if (messageQueryParam.getCategoryIds() != null) {
      ArrayNode arrayNode = requestNode.arrayNode();
      for (String cagtegoryId : messageQueryParam.getCategoryIds()) {
        arrayNode.add(cagtegoryId);
      }
      requestNode.put("categoryIds", arrayNode);
    }
    if (messageQueryParam.getProcessInstanceNamesLike() != null) {
      ArrayNode arrayNode = requestNode.arrayNode();
      for (String name : messageQueryParam.getProcessInstanceNamesLike()) {
        arrayNode.add(name);
      }
      requestNode.put("processInstanceNamesLike", arrayNode);
    }
    if (messageQueryParam.getProcessInstanceNameRegexp() != null) {
      requestNode.put("processInstanceNameRegexp", messageQueryParam.getProcessInstanceNameRegexp());
    }
    if(messageQueryParam.getIncludeCategory() != null){
      requestNode.put("includeCategory",messageQueryParam.getIncludeCategory());
    }
    return requestNode;
  }

  /**
   * Synchronously posts an empty body to the task compensation URL; asysnCompsateOnlyForUndoCenter
   * calls this after its delay.
   */
  @Override
  public Object compensateDoneWithAll(String taskId) throws RestException {
    if (taskId == null || "".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_COMPENSATE, taskId);
    ObjectNode requestNode = objectMapper.createObjectNode();
    return executeHttpPostRequest(url, requestNode);
  }

  /**
   * Batch compensation: putPOJO stores the id array so Jackson writes it as a JSON array of
   * strings when the body is serialised. Example: ids a and b become {"taskIds":["a","b"]}. A null
   * or empty array throws before any request.
   */
  public Object compensateDonesWithAll(String[] taskIds) throws RestException {
    if (taskIds == null || taskIds.length == 0) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage1("taskIds"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASKS_COMPENSATE_BATCH);
    ObjectNode requestNode = objectMapper.createObjectNode();
    requestNode.putPOJO("taskIds", taskIds);
    return executeHttpPostRequest(url, requestNode);
  }

  /**
   * Queries the print check URL for the task by GET.
   */
  @Override
  public Object printCheck(String taskId) throws RestException {
    if (taskId == null || "".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PRINT, taskId);
    return executeHttpGetRequest(url);
  }

  /**
   * Posts with a null body to the jump check URL, like rejectCheck.
   */
  @Override
  public Object jumpCheck(String taskId) throws RestException {
    if (taskId == null || "".equals(taskId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
    }
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_JUMPCHECK_BPM, taskId);
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, null);
    return rootNode;
  }

  /**
   * Creates an attachment record on a process instance, or on the global collection when the id is
   * null or empty, with the same body rules as createAttachment.
   */
  @Override
  public Object createProcessInstanceAttachment(String processInstanceId, TaskAttachmentResourceParam taskAttachmentResourceParam) throws RestException {
    String url = null;
    if (processInstanceId != null && !"".equals(processInstanceId)) {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESSINSTANCE_ATTACHMENT, processInstanceId);
    } else {
      url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ATTACHMENT_COLLECTION);
    }
    ObjectNode requestNode = objectMapper.createObjectNode();
    if (taskAttachmentResourceParam.getName() != null) {
      requestNode.put("name", taskAttachmentResourceParam.getName());
    }
    if (taskAttachmentResourceParam.getDescription() != null) {
      requestNode.put("description", taskAttachmentResourceParam.getDescription());
    }
    if (taskAttachmentResourceParam.getType() != null) {
      requestNode.put("type", taskAttachmentResourceParam.getType());
    }
    if (taskAttachmentResourceParam.getExternalUrl() != null) {
      requestNode.put("externalUrl", taskAttachmentResourceParam.getExternalUrl());
    }
    if(taskAttachmentResourceParam.getLimitHeight() > 0){
      requestNode.put("limitHeight", taskAttachmentResourceParam.getLimitHeight());
    }
    if(taskAttachmentResourceParam.getLimitWidth() > 0){
      requestNode.put("limitWidth", taskAttachmentResourceParam.getLimitWidth());
    }
    if(!StringUtils.isBlank(taskAttachmentResourceParam.getLimitModel())){
      requestNode.put("limitModel", taskAttachmentResourceParam.getLimitModel());
    }
    JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
    return rootNode;
  }

  /**
   * Delegates several tasks to one user in a single batch request built and sent by
   * getTasksResult; each id is checked there as its entry is built.
   */
  @Override
  public Object delegateTasks(String[] taskIds, String userId) throws RestException {
    if (taskIds == null || taskIds.length == 0) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage1("taskIds"));
    }
    if (userId == null || "".equals(userId.trim())) {
      throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId"));

    }
    Object taskIdsResultObject = getTasksResult(taskIds, userId);
    return taskIdsResultObject;
    
  }
  
  /**
   * Builds one delegate action body per task, wrapped as taskId plus bpmTaskActionRequest with no
   * check field, posts the array to the batch delegate URL and compensates the reported successes
   * in the background. A blank id in any position throws before the request is sent. Returns the
   * raw response array.
   */
  private Object getTasksResult(String[] taskIds, String userId) throws RestException {
    ArrayNode arrayNode = objectMapper.createArrayNode();
    TaskActionParam taskActionParam = new TaskActionParam();
    for (String taskId : taskIds) {
      ObjectNode node = objectMapper.createObjectNode();

      // The shared TaskActionParam is set to delegate with the same assignee on every iteration,
      // so each entry carries identical action fields.
      taskActionParam.setAction(TaskActionTypeEnum.delegate);
      taskActionParam.setAssignee(userId);
      if (taskId == null||"".equals(taskId.trim())) {
        throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
      }
      if(taskActionParam.getAction() == null){
        throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.action"));
      }
      ObjectNode requestNode = objectMapper.createObjectNode();
      requestNode.put("action", taskActionParam.getAction().toString());
      if (taskActionParam.getAction().toString().equals("delegate")) {
        if(taskActionParam.getAssignee() == null||"".equals(taskActionParam.getAssignee())){
          throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignee"));
        }
        requestNode.put("assignee", taskActionParam.getAssignee());
      }
      if (taskActionParam.getAction().toString().equals("claim")) {
        requestNode.put("assignee", taskActionParam.getAssignee());
      }
      if (taskActionParam.getAction().toString().equals("complete") && taskActionParam.getTaskVariables() != null
          && taskActionParam.getTaskVariables().size() > 0) {
        ArrayNode variableArray = objectMapper.createArrayNode();
        for (RestVariable queryVariable : taskActionParam.getTaskVariables()) {
          ObjectNode variableNode = objectMapper.createObjectNode();
          ConverterObject converterObject = new ConverterObject();
          converterObject.converterObject(variableNode, queryVariable);
          variableNode.put("valueUrl", queryVariable.getValueUrl());
          variableNode.put("variableScope", queryVariable.getVariableScope() == null ? null : queryVariable.getVariableScope().name().toLowerCase());
          variableArray.add(variableNode);
        }
        requestNode.put("variables", variableArray);
      }
      if (taskActionParam.getAction().toString().equals("assistRedo")) {
        
      }
      if(taskActionParam.getAction().toString().equals("assistConfirm")){
        
      }
      if(taskActionParam.getAction().toString().equals("agentCancel")){
        
      }
      if(taskActionParam.getAction().toString().equals("resolveCompletely")){
        
      }
      if(taskActionParam.getAction().toString().equals("complete")){
        
      }
      if(taskActionParam.getAction().toString().equals("delegateCompletely"))
      {
        if(taskActionParam.getAssignee() == null|| "".equals(taskActionParam.getAssignee()))
        {
             throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignee"));
        }
        requestNode.put("assignee", taskActionParam.getAssignee());
      }
      if(taskActionParam.getAction().toString().equals("delegateCompletelyMulti")){
          if(taskActionParam.getAssignee() == null|| "".equals(taskActionParam.getAssignee()))
          {
               throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignee"));
          }
          requestNode.put("assignee", taskActionParam.getAssignee());
      }
      if(taskActionParam.getAction().toString().equalsIgnoreCase("counterSignAdd")){
        if(taskActionParam.getAssignees() == null|| taskActionParam.getAssignees().size() == 0){
          throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignees"));
        }
        ArrayNode assigneesArray = objectMapper.createArrayNode();
        for(String assigneeTemp:taskActionParam.getAssignees()){
            assigneesArray.add(assigneeTemp);
        }
        requestNode.put("assignees", assigneesArray);
      }
      if(taskActionParam.getAction().toString().equalsIgnoreCase("assistCreate")){
           if(taskActionParam.getAssignees() == null|| taskActionParam.getAssignees().size() == 0){
             throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskActionParam.assignees"));
           }
           ArrayNode assigneesArray = objectMapper.createArrayNode();
           for(String assigneeTemp:taskActionParam.getAssignees()){
             assigneesArray.add(assigneeTemp);
           }
           requestNode.put("assignees", assigneesArray);
      }
      if(taskActionParam.getAction().toString().equals("complete")&&taskActionParam.getAssignInfo() != null){
        AssignInfo assignInfo = taskActionParam.getAssignInfo();
        ObjectNode assignInfoNode = objectMapper.createObjectNode();
        assignInfoNode.put("taskId", assignInfo.getTaskId());
        assignInfoNode.put("executionId", assignInfo.getExecutionId());
        // 环节
        AssignInfoItem[] assignInfoItems = assignInfo.getAssignInfoItems();
        if(assignInfoItems != null&&assignInfoItems.length > 0){
          ArrayNode assignInfoItemsArray = objectMapper.createArrayNode();
          for (AssignInfoItem assignInfoItem : assignInfoItems) {
            ObjectNode assignInfoItemNode = objectMapper.createObjectNode();
            assignInfoItemNode.put("activityId", assignInfoItem.getActivityId());
            assignInfoItemNode.put("activityName", assignInfoItem.getActivityName());
            // 参与者
            Participant[] participants = assignInfoItem.getParticipants();
            if(participants != null&&participants.length > 0){
              ArrayNode participantsArray = objectMapper.createArrayNode();
              for (Participant participant : participants) {
                ObjectNode participantNode = objectMapper.createObjectNode();
                participantNode.put("code", participant.getCode());
                participantNode.put("id", participant.getId());
                participantNode.put("name", participant.getName());
                participantNode.put("priority", participant.getPriority());
                participantNode.put("type", participant.getType());
                participantsArray.add(participantNode);
              }
              assignInfoItemNode.put("participants", participantsArray);
            }
            assignInfoItemsArray.add(assignInfoItemNode);
          }
          assignInfoNode.put("assignInfoItems", assignInfoItemsArray);
        }
        requestNode.put("assignInfo", assignInfoNode);
      }
      if(taskActionParam.getMessage() != null){
        requestNode.put("message", taskActionParam.getMessage());
        if(taskActionParam.getMessageType() != null){
          requestNode.put("messageType", taskActionParam.getMessageType());
        }
      }
      Boolean returnHistoricProcessInstance = taskActionParam.getReturnHistoricProcessInstance();
      if(returnHistoricProcessInstance != null){
        requestNode.put("returnHistoricProcessInstance", taskActionParam.getReturnHistoricProcessInstance());
      }
      // 同岗位审批
      Boolean samepostApprove = taskActionParam.getSamepostApprove();
      if(samepostApprove != null){
        requestNode.put("samepostApprove", taskActionParam.getSamepostApprove());
      }
      if(taskActionParam.getReturnHistoricActivityInstances() != null){
        requestNode.put("returnHistoricActivityInstances", taskActionParam.getReturnHistoricActivityInstances());
      }
      if(taskActionParam.getReturnExecutions() != null){
        requestNode.put("returnExecutions", taskActionParam.getReturnExecutions());
      }
      if(taskActionParam.getReturnHistoricTasks() != null){
        requestNode.put("returnHistoricTasks", taskActionParam.getReturnHistoricTasks());
      }
      if(taskActionParam.getReturnHistoricTaskParticipants() != null){
        requestNode.put("returnHistoricTaskParticipants", taskActionParam.getReturnHistoricTaskParticipants());
      }
      if(taskActionParam.getReturnTasks() != null){
        requestNode.put("returnTasks", taskActionParam.getReturnTasks());
      }
      if(taskActionParam.getReturnVariables() != null){
        requestNode.put("returnVariables", taskActionParam.getReturnVariables());
      }
      if(taskActionParam.getReturnTaskParticipants() != null){
        requestNode.put("returnTaskParticipants", taskActionParam.getReturnTaskParticipants());
      }
      if(taskActionParam.getCounterSignType() != null){
        requestNode.put("counterSignType", taskActionParam.getCounterSignType());
      }
      node.put("taskId", taskId);
      node.put("bpmTaskActionRequest", requestNode);
      arrayNode.add(node);
    }
    // The URL and result list are set up only after every body is built, so a validation error
    // leaves no request sent.
    String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TASKS_BPM_DELEGATE);
    final List<String> compensateTaskIds = new ArrayList<String>();
    ArrayNode  node = (ArrayNode) executeHttpPostRequest(url, arrayNode);
    // A null or empty response leaves the compensation list empty.
    if(node == null || node.size() == 0) {
    }else {
	    for (JsonNode jsonNode : node) {
	      // An element counts as succeeded when its JSON text contains true; its text value with
	      // any :true removed is kept as the task id.
	      if(jsonNode.toString().contains("true")) {
	    	String taskId = jsonNode.asText().replace(":true", "");
	        compensateTaskIds.add(taskId);
	      }
	    }
    }
    // The compensation task starts even when no id was collected; compensateDonesWithAll then
    // rejects the empty array and the runnable discards that exception.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.execute(new Runnable() {
      public void run() {
        try {
          compensateDonesWithAll(compensateTaskIds.toArray(new String[compensateTaskIds.size()]));
        } catch (Exception ex) {
        }
      }
    });
    executor.shutdown();
    // The response array is returned as received, even when null or empty.
    return node;
  }
}
