/*
 * Declares read and maintenance operations on historic process-engine records: process instances,
 * their activities, tasks, variables, details, identity links and comments. Query methods take a
 * query-param object and return Object, deletes return boolean, and the raw data getters return
 * byte[]. Several names are overloaded, so the argument list picks the variant. Every method
 * declares RestException.
 */
package galnovex.bpm.rest;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.historic.BpmHistoricProcessInstanceParam;
import galnovex.bpm.rest.request.historic.HistoricActivityQueryParam;
import galnovex.bpm.rest.request.historic.HistoricDetailQueryParam;
import galnovex.bpm.rest.request.historic.HistoricProcessInstancesQueryParam;
import galnovex.bpm.rest.request.historic.HistoricTaskQueryParam;
import galnovex.bpm.rest.request.historic.HistoricVariableQueryParam;

/**
 * <pre>
 * 审批历史-接口
 * </pre>
 *
 */
public interface HistoryService extends BaseService {

    /**
     * <pre>
     * 根据查询历史任务实例
     * </pre>
     *
     * @param queryParam
     * @return
     * @throws RestException
     */
    Object queryHistoricProcessInstancesByTasksQueryParam(HistoricTaskQueryParam queryParam)
            throws RestException;

    Object getHistoricActivityInstances(HistoricActivityQueryParam queryParam) throws RestException;

    Object getHistoricActivityInstancesWithProperties(HistoricActivityQueryParam queryParam) throws RestException;

    /**
     * Takes the instance id alone; a later overload also passes a BpmHistoricProcessInstanceParam.
     */
    Object getHistoricProcessInstance(String processInstanceId) throws RestException;

    Object getHistoricProcessInstancesByOfficialTypes(HistoricProcessInstancesQueryParam queryParam) throws RestException;

    Object getHistoricProcessInstances(HistoricProcessInstancesQueryParam queryParam) throws RestException;

    /**
     * Takes the same param type as getHistoricProcessInstances and
     * queryHistoricProcessInstanceCount, so one built query object can feed both the list and the
     * count.
     */
    Object getHistoricProcessInstancesCount(HistoricProcessInstancesQueryParam queryParam)
            throws RestException;

    Object queryHistoricProcessInstanceCount(HistoricProcessInstancesQueryParam queryParam)
            throws RestException;

    /**
     * Deprecated; the two WithAll methods below take the same instance id and are the
     * non-deprecated deletes for a historic process instance.
     */
    @Deprecated
    boolean deleteHistoricProcessInstance(String processInstanceId) throws RestException;

    boolean deleteHistoricProcessInstanceWithAll(String processInstanceId) throws RestException;

    /**
     * Adds a callback flag to the one-argument form above; what the flag triggers is left to the
     * implementation.
     */
    boolean deleteHistoricProcessInstanceWithAll(String processInstanceId, boolean callback)
            throws RestException;

    Object getHistoricProcessInstancesIdentityLinks(String processInstanceId) throws RestException;

    Object createHistoricProcessInstancesComment(String processInstanceId, String message)
            throws RestException;

    Object getHistoricProcessInstancesComments(String processInstanceId) throws RestException;

    /**
     * Adds a type argument to the comment listing; the one-argument overload takes the instance id
     * alone.
     */
    Object getHistoricProcessInstancesComments(String processInstanceId, String type) throws RestException;

    Object getHistoricProcessInstancesComment(String processInstanceId, String commentId)
            throws RestException;

    boolean deleteHistoricProcessInstancesComment(String processInstanceId, String commentId)
            throws RestException;

    Object getSingleHistoricTaskInstance(String taskId) throws RestException;

    Object getHistoricTaskInstances(HistoricTaskQueryParam queryParam) throws RestException;

    Object getHistoricTasksCount(HistoricTaskQueryParam parameters) throws RestException;

    Object getHistoricTaskInstancesAssignName(HistoricTaskQueryParam parameters) throws RestException;

    boolean deleteHistoricTaskInstance(String taskId) throws RestException;

    Object getHistoricTaskInstancesIdentityLink(String taskId) throws RestException;

    Object getHistoricVariableInstances(HistoricVariableQueryParam queryParam) throws RestException;

    Object getHistoricDetail(HistoricDetailQueryParam queryParam) throws RestException;

    /**
     * Returns raw bytes rather than Object, addressed by instance id and variable name. The
     * variants below address the data by task id and name, by variable id, or by detail id.
     */
    byte[] getHistoricProcessInstancesVariableData(String processInstanceId, String variableName)
            throws RestException;

    byte[] getHistoricTaskInstancesVariableData(String taskId, String variableName) throws RestException;

    byte[] getHistoricVariableInstancesData(String variableId) throws RestException;

    byte[] getHistoricDetailData(String detailId) throws RestException;

    Object addComment(String processInstanceId, String comment) throws RestException;

    /**
     * This overload also takes a task id, placed before the process instance id; all three
     * arguments are Strings, so the compiler will not catch swapped ids.
     */
    Object addComment(String taskId, String processInstanceId, String comment) throws RestException;

    Object getHistoricProcessInstance(String processInstanceId, BpmHistoricProcessInstanceParam instanceParam) throws RestException;

    Object updateHistoricProcessInstanceName(String instanceId, String name) throws RestException;

    Object updateHistoricProcessInstanceDeleteReason(String instanceId, String deleteReason)
            throws RestException;

    Object queryHistoricTaskCategoryCount(HistoricTaskQueryParam queryParam) throws RestException;

    boolean deleteHistoricProcessInstanceNotice(String instanceId) throws RestException;
}
