package galnovex.bpm.rest;

import java.util.List;

import galnovex.bpm.rest.exception.RestException;

/**
 * 自由流服务
 *
 */
public interface FreeFlowService extends BaseService {
    /**
     * 加签（动态会签或者顺序签批）
     * @param processInstanceId
     * @param userIdList
     * @param counterSign
     */
    Object addActivity(String processInstanceId, List<String> userIdList, Boolean counterSign) throws RestException;

    /**
     * This works from a running task id rather than the process instance id that addActivity
     * takes. counterSign has the same meaning as there.
     */
    Object runtimeAddActivity(String taskId, List<String> assigneeList, Boolean counterSign) throws RestException;

    /**
     * Same as runtimeAddActivity, with an extra type string passed along unchanged.
     */
    Object runtimeAddActivityWithType(String taskId, List<String> assigneeList, Boolean counterSign, String type) throws RestException;

    /**
     * 多人驳回
     * @param processInstanceId
     * @param userIdList
     */
    Object addMultiActivity(String processInstanceId, List<String> userIdList) throws RestException;

    /**
     * 设置审批人和审批意见
     * @param tenantId
     * @param userId
     * @param formId
     * @param assignees
     */
    Object bindFormAssignees(String tenantId, String userId, String formId, String assignees) throws RestException;

    /**
     * 获取审批人和审批意见
     * @param tenantId
     * @param userId
     */
    Object getFormAssignees(String tenantId, String userId, String formId) throws RestException;



}
