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
     * @param activityIds
     * @param isPreAssignee
     */
    Object addActivity(String processInstanceId, List<String> activityIds, Boolean isPreAssignee) throws RestException;

    Object runtimeAddActivity(String taskId, List<String> assigneeList, Boolean sequential) throws RestException;

    Object runtimeAddActivityWithType(String taskId, List<String> assigneeList, Boolean sequential, String type) throws RestException;

    /**
     * 多人驳回
     * @param processInstanceId
     * @param toActivityIds
     */
    Object addMultiActivity(String processInstanceId, List<String> toActivityIds) throws RestException;

    /**
     * 设置审批人和审批意见
     * @param processInstanceId
     * @param taskId
     * @param approveresult
     * @param assignee
     */
    Object bindFormAssignees(String processInstanceId, String taskId, String approveresult, String assignee) throws RestException;

    /**
     * 获取审批人和审批意见
     * @param processInstanceId
     * @param taskId
     */
    Object getFormAssignees(String processInstanceId, String taskId, String pk_org) throws RestException;



}
