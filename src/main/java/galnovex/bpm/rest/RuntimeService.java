package galnovex.bpm.rest;

import java.util.List;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.AssignCheckParam;
import galnovex.bpm.rest.request.AssignInfo;
import galnovex.bpm.rest.request.BinaryVariable;
import galnovex.bpm.rest.request.JumpTypeEnum;
import galnovex.bpm.rest.request.Participant;
import galnovex.bpm.rest.request.QueryVariable;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.runtime.ProcessInstanceActionParam;
import galnovex.bpm.rest.request.runtime.ProcessInstanceParam;
import galnovex.bpm.rest.request.runtime.ProcessInstanceStartParam;
import galnovex.bpm.rest.request.runtime.ReceiveSignalsParam;

/**
 * Many overloads here take several Strings in a row. For example, startProcessInstanceByKey(key,
 * businessKey) and startProcessInstanceByKeyAndTenantId(key, tenantId) both take two Strings, so
 * swapped or misplaced arguments still compile.
 */
public interface RuntimeService extends BaseService {


    /**
     * 根据流程定义ID开启流程实例
     *
     * @param processDefinitionKey 流程定义Key
     */
    Object startProcess(String processDefinitionKey) throws RestException;

    /**
     * 根据流程定义ID开启流程实例
     *
     * @param processDefinitionKey 流程定义Key
     * @param assignInfo          分配信息
     */
    Object startProcess(String processDefinitionKey, AssignInfo assignInfo) throws RestException;

    /**
     * 对流程实例进行操作
     *
     * @param processInstanceId          流程实例ID
     * @param processInstanceActionParam 流程实例操作参数
     * @return
     */
    Object actionProcessInstance(String processInstanceId,
                                 ProcessInstanceActionParam processInstanceActionParam) throws RestException;

    /**
     * 以下属于扩展接口
     * <p>
     * 加载参数开启流程实例
     *
     * @return
     */
    Object startProcess(ProcessInstanceStartParam processInstanceStartParam) throws RestException;

    /**
     * 根据流程定义key开启流程实例
     *
     * @param processDefinitionKey 流程定义Key
     * @param businessKey          业务主键
     */
    Object startProcessInstanceByKey(String processDefinitionKey, String businessKey) throws RestException;

    /**
     * 根据流程定义key开启流程实例
     * 带自由流分发信息，实例参数，业务名称
     *
     * @return
     */
    Object startProcessInstanceByKey(String processDefinitionKey, String businessKey, AssignInfo assignInfo) throws RestException;

    /**
     * 根据流程定义Key和变量开启流程实例
     *
     * @param processDefinitionKey 流程定义Key
     * @param variables            变量
     */
    Object startProcessInstanceByKey(String processDefinitionKey,
                                     List<RestVariable> variables) throws RestException;

    /**
     * 根据流程定义Key和变量开启流程实例
     *
     * @param processDefinitionKey 流程定义Key
     * @param variables            变量
     */
    Object startProcessInstanceByKey(String processDefinitionKey,
                                     List<RestVariable> variables, AssignInfo assignInfo) throws RestException;

    /**
     * 根据流程定义Key开启流程实例 进入第二个节点
     *
     * @param processDefinitionKey 流程定义Key
     * @param variables            变量
     */
    Object startProcessInstanceByKeyAndGoNext(String processDefinitionKey,
                                              List<RestVariable> variables, String assignee) throws RestException;

    /**
     * 根据流程定义Key开启流程实例 进入下一步
     *
     * @return
     */
    public Object startProcessInstanceByKeyAndGoNext(String processDefinitionKey,
                                                     String businessKey,
                                                     List<RestVariable> variables,
                                                     String assignee,
                                                     ProcessInstanceStartParam param) throws RestException;

    /**
     * 根据流程定义Key和业务主键开启流程实例
     *
     * @param processDefinitionKey 流程定义的Key
     * @param businessKey          业务主键
     * @param variables            变量
     */
    Object startProcessInstanceByKey(String processDefinitionKey, String businessKey,
                                     List<RestVariable> variables) throws RestException;

    /**
     * 根据流程定义Key和租户ID开启流程实例
     *
     * @param processDefinitionKey 流程定义Key
     * @param tenantId             租户ID
     */
    Object startProcessInstanceByKeyAndTenantId(String processDefinitionKey,
                                                String tenantId) throws RestException;

    /**
     * 根据流程定义Key和业务主键和租户ID开启流程实例
     *
     * @param processDefinitionKey 流程定义Key
     * @param businessKey          业务主键
     * @param tenantId             租户ID
     */
    Object startProcessInstanceByKeyAndTenantId(String processDefinitionKey, String
            businessKey, String tenantId) throws RestException;

    /**
     * 根据流程定义Key和变量和租户ID开启流程实例
     *
     * @param processDefinitionKey 流程定义Key
     * @param variables            变量
     * @param tenantId             租户ID
     */
    Object startProcessInstanceByKeyAndTenantId(String processDefinitionKey, List<RestVariable> variables, String tenantId) throws RestException;

    /**
     * 根据流程定义Key,业务主键和变量和租户ID开启流程实例
     *
     * @param processDefinitionKey 流程定义Key
     * @param businessKey          业务主键
     * @param variables            变量
     * @param tenantId             租户ID
     */
    Object startProcessInstanceByKeyAndTenantId(String processDefinitionKey, String businessKey, List<RestVariable> variables, String tenantId) throws RestException;

    /**
     * 根据流程定义Key开启流程实例
     *
     * @param processDefinitionKey 流程定义Key
     */
    Object startProcessInstanceByKeyAndTenantId(String processDefinitionKey, String businessKey,
                                                List<RestVariable> variables, String tenantId, AssignInfo info) throws RestException;

    /**
     * 根据流程定义ID开启流程实例
     *
     * @param processDefinitionId 流程定义标识
     */
    Object startProcessInstanceById(String processDefinitionId) throws RestException;

    /**
     * 根据流程定义ID开启流程实例
     *
     * @return
     */
    Object startProcessInstanceById(String processDefinitionId, AssignInfo assignInfo)
            throws RestException;

    /**
     * 根据流程定义ID和业务主键开启流程实例
     *
     * @param processDefinitionId 流程定义ID
     * @param businessKey         业务主键
     */
    Object startProcessInstanceById(String processDefinitionId, String businessKey) throws RestException;

    /**
     * 根据流程定义ID和变量开启流程实例
     *
     * @param processDefinitionId 流程定义ID
     * @param variables           变量
     */
    Object startProcessInstanceById(String processDefinitionId,
                                    List<RestVariable> variables) throws RestException;

    /**
     * 根据流程定义ID和变量开启流程实例
     *
     * @return
     */
    Object startProcessInstanceByIdAndGoNext(String processDefinitionId,
                                             List<RestVariable> variables, String assignee) throws RestException;

    /**
     * 根据流程定义ID,业务主键和变量开启流程实例
     *
     * @param processDefinitionId 流程定义ID
     * @param businessKey         业务主键
     * @param variables           变量
     */
    Object startProcessInstanceById(String processDefinitionId,
                                    String businessKey, List<RestVariable> variables) throws RestException;

    /**
     * 根据流程定义ID,业务主键和变量开启流程实例
     *
     * @param processDefinitionId 流程定义ID
     * @param businessKey         业务主键
     * @param variables           变量
     */
    Object startProcessInstanceById(String processDefinitionId, String businessKey, List<RestVariable> variables, AssignInfo assignInfo) throws RestException;

    /**
     * 根据流程实例ID查询流程实例是否结束
     * 进程实例ID和字符串变量
     *
     * @param processInstanceId 流程实例ID
     */
    Object getProcessInstance(String processInstanceId) throws RestException;

    /**
     * 根据流程实例ID查询流程实例其子流程实例是否结束
     * 进程实例ID和字符串变量
     *
     * @param processInstanceId 流程实例ID
     */
    Object getProcessInstanceWithSubProcessInstances(String processInstanceId) throws RestException;

    /**
     * 查询流程实例数据
     *
     * @param queryParam 查询参数
     * @return
     */
    Object getProcessInstances(ProcessInstanceParam queryParam) throws RestException;

    /**
     * 获得流程实例的图片Stream
     *
     * @param processInstanceId 流程实例ID
     * @return
     */
    byte[] getProcessDiagram(String processInstanceId) throws RestException;

    /**
     * 根据流程实例ID查询身份信息
     *
     * @param processInstanceId 流程实例ID
     * @return
     */
    Object getIdentityLinks(String processInstanceId) throws RestException;

    /**
     * 根据流程实例ID新增身份信息
     *
     * @param processInstanceId 流程实例ID
     * @param userId            用户ID
     * @param type              用户类型
     * @return
     */
    Object createIdentityLink(String processInstanceId, String userId, String type) throws
            RestException;

    /**
     * 根据流程实例ID,用户ID查询身份信息
     *
     * @param processInstanceId 流程实例ID
     * @param userId            用户ID
     * @param type              用户类型
     * @return
     */
    Object getIdentityLink(String processInstanceId, String userId, String type) throws RestException;

    /**
     * 根据流程实例ID,用户ID删除身份信息
     *
     * @param processInstanceId 流程实例ID
     * @param userId            用户ID
     * @param type              类型
     * @return
     */
    boolean deleteIdentityLink(String processInstanceId, String userId, String type) throws RestException;

    /**
     * 根据流程实例ID删除流程活动信息
     *
     * @param processInstanceId 流程实例ID
     * @return
     */
    @Deprecated
    boolean deleteProcessInstance(String processInstanceId) throws RestException;

    /**
     * 根据流程实例ID删除流程活动信息
     * * 将工作流里面实例对应的历史活动 历史任务
     * 以及最近的任务的状态设置为“取消”
     *
     * @param processInstanceId
     * @throws RestException
     */
    boolean deleteProcessInstanceWithAll(String processInstanceId) throws RestException;

    /**
     * Differs from the one-argument form above only by the callback flag.
     */
    boolean deleteProcessInstanceWithAll(String processInstanceId, boolean callback) throws RestException;

    /**
     * Returns an Object rather than the boolean of the other deletes. After the instance ID, the
     * three Strings must come in the order deleteReason, taskId, comments.
     */
    Object deleteProcessInstanceWithDeleteReason(String processInstanceId, String deleteReason, String taskId, String comments) throws RestException;

    /**
     * Pairs with activateProcessInstance below. Both take only the instance ID and return an
     * Object.
     */
    Object suspendProcessInstance(String processInstanceId) throws RestException;

    /**
     * Reverse of suspendProcessInstance, with the same single argument.
     */
    Object activateProcessInstance(String processInstanceId) throws RestException;

    /**
     * 根据流程实例ID和变量名查询变量
     *
     * @param processInstanceId 流程实例ID
     * @param variableName      变量名称
     * @return
     */
    Object getProcessInstanceVariable(String processInstanceId, String variableName) throws RestException;

    /**
     * 根据流程实例ID和变量名删除变量
     *
     * @param processInstanceId 流程实例ID
     * @param variableName      变量名
     */
    boolean deleteProcessVariable(String processInstanceId, String variableName) throws RestException;

    /**
     * 根据流程实例ID和变量名集合批量新增变量
     *
     * @param processInstanceId
     * @param restVariables
     * @return
     */
    Object createProcessVariables(String processInstanceId, List<RestVariable> restVariables) throws RestException;


    /**
     * 根据流程实例ID和变量名集合批量更新变量
     *
     * @param processInstanceId
     * @param restVariables
     * @return
     */
    Object updateProcessVariables(String processInstanceId, List<RestVariable> restVariables) throws RestException;

    /**
     * 根据流程实例ID和变量名更新变量
     *
     * @param processInstanceId
     * @param variableName
     * @param queryVariable
     * @return
     */
    Object updateProcessVariable(String processInstanceId, String variableName,
                                 QueryVariable queryVariable) throws RestException;

    /**
     * Returns all variables of one instance. Single variables are read with
     * getProcessInstanceVariable.
     */
    Object getProcessVariables(String processInstanceId) throws RestException;

    /**
     * Creates one variable from a RestVariable. createProcessVariables is the list form.
     */
    Object createProcessInstanceVariable(String processInstanceId, RestVariable queryVariable) throws RestException;

    /**
     * Removes every variable of the instance in one call. deleteProcessVariable removes a single
     * one by name.
     */
    boolean deleteAllProcessVariables(String processInstanceId) throws RestException;

    /**
     * Reads the data of one named variable. It takes the same arguments as
     * getProcessInstanceVariable.
     */
    Object getProcessInstanceVariableData(String processInstanceId, String variableName) throws RestException;

    /**
     * Same parameters as createBinaryProcessVariable below, so only the method name chooses update
     * or create.
     */
    Object updateBinaryProcessVariable(String processInstanceId,
                                       BinaryVariable binaryVariable) throws RestException;

    /**
     * Create counterpart of updateBinaryProcessVariable, with an identical signature.
     */
    Object createBinaryProcessVariable(String processInstanceId,
                                       BinaryVariable binaryVariable) throws RestException;

    /**
     * Signals are delivered through one ReceiveSignalsParam. No instance ID is passed separately.
     */
    Object receiveSignals(ReceiveSignalsParam receiveSignalsParam) throws RestException;

    /**
     * Needs both the definition ID and the instance ID. The predict variant at the end of the
     * interface adds a boolean.
     */
    Object getProcessInstanceDiagramJson(String processDefinitionId, String processInstanceId) throws RestException;

    /**
     * Takes only the instance ID and returns an untyped Object.
     */
    Object getHighlightsProcessInstance(String processInstanceId) throws RestException;

    /**
     * Takes a single AssignCheckParam and returns an untyped Object.
     */
    Object assignCheck(AssignCheckParam assignCheckParam) throws RestException;

    /**
     * Base jump: three Strings with jumpOrigin last. The five-String overload further down puts
     * taskId before jumpOrigin.
     */
    Object jumpToActivity(String processInstanceId,
                          String activityId,
                          String jumpOrigin) throws RestException;

    /**
     * Jumps to the initial activity, so no activityId is passed.
     */
    Object jumpToInitialActivity(String processInstanceId, String jumpOrigin) throws RestException;

    /**
     * 在新的流程实例下一步驳回，避免重复办理的问题，同时可以保存附件
     *
     * @param jumpOrigin
     * @return
     */
    Object jumpToActivityInNewProcessInstance(String processInstanceId,
                                              String processDefinitionId, String activityId, String jumpOrigin) throws RestException;

    /**
     * Same as the three-String jump, with the participant list appended last.
     */
    Object jumpToActivity(String processInstanceId,
                          String activityId,
                          String jumpOrigin, List<Participant> participants) throws RestException;

    /**
     * New-instance jump with the participant list last, after jumpOrigin.
     */
    Object jumpToActivityInNewProcessInstance(String processInstanceId,
                                              String processDefinitionId,
                                              String activityId, String jumpOrigin,
                                              List<Participant> participants) throws RestException;

    /**
     * Base reject with the comment third. The overloads below insert taskId, booleans or a
     * participant list around it.
     */
    Object rejectToActivity(String processInstanceId,
                            String activityId,
                            String comment) throws RestException;

    /**
     * Differs from the four-argument String overload only in the type of the last argument:
     * boolean assigned here, String taskId there.
     */
    Object rejectToActivity(String processInstanceId,
                            String activityId,
                            String comment, boolean assigned) throws RestException;

    /**
     * The participant list comes before the comment here, whereas in jumpToActivity it comes last.
     */
    Object rejectToActivity(String processInstanceId,
                            String activityId,
                            List<Participant> rejectParticipants, String comment) throws RestException;


    /**
     * Four-String form where taskId is the final argument.
     */
    Object rejectToInitialActivity(String processInstanceId,
                                   String rejectReason,
                                   String comments, String taskId) throws RestException;

    /**
     * The same as the overload above without taskId.
     */
    Object rejectToInitialActivity(String processInstanceId,
                                   String rejectReason,
                                   String comments) throws RestException;

    /**
     * Five Strings, in this order: instance ID, rejectReason, rejectInitialReason, comments,
     * taskId. Reordering them still compiles.
     */
    Object rejectToPreviousActivity(String processInstanceId,
                                    String rejectReason,
                                    String rejectInitialReason,
                                    String comments,
                                    String taskId) throws RestException;

    /**
     * taskId comes before the assigned flag.
     */
    Object rejectToActivity(String processInstanceId,
                            String activityId,
                            String comment, String taskId, boolean assigned) throws RestException;

    /**
     * Only the String type of the last argument separates this from the boolean overload at 1574.
     */
    Object rejectToActivity(String processInstanceId,
                            String activityId,
                            String comment, String taskId) throws RestException;

    /**
     * 启动一个流程实例，同时将下面的节点设置被驳回过
     *
     * @return
     */
    Object startProcessInstanceByKeyAndGoRejectActivity(ProcessInstanceStartParam processInstanceStartParam,
                                                        String oldProcessInstanceId,
                                                        String assignee) throws RestException;

    /**
     * Two adjacent booleans, assigned then useHistory. Passing them swapped compiles without
     * error.
     */
    Object rejectToActivity(String processInstanceId,
                            String activityId,
                            String comment, String taskId, boolean assigned, boolean useHistory) throws RestException;

    /**
     * Takes a processDefinitionKey, not an instance ID like the other jump and reject calls.
     */
    Object jumpToRejectActivityCheck(String processDefinitionKey) throws RestException;

    /**
     * Batch start taking a List of the same ProcessInstanceStartParam used by startProcess.
     */
    Object startProcessBatch(List<ProcessInstanceStartParam> processInstanceStartParams) throws RestException;

    /**
     * 历史数据中的流程实例和任务的状态处理, 单独处理历史数据
     *
     * @param processInstanceId 流程实例id
     * @param taskId            任务ID
     * @param comment           意见
     * @return
     */
    Object suspensionHistoricProcessInstanceAndTaskState(String processInstanceId,
                                                         String taskId,
                                                         String comment) throws RestException;

    /**
     * 历史数据中的流程实例和任务的状态处理  单独处理历史数据
     *
     * @param processInstanceId
     * @return
     */
    Object activationHistoricProcessInstanceAndTaskState(String processInstanceId) throws RestException;

    /**
     * 流程跳转
     *
     * @param processInstanceId 流程实例
     * @param activityId        跳转到的节点
     * @param jumpOrigin        跳转意见
     * @param assignInfo        可为空
     * @param variables         可为空
     * @param keyFeature        关键特征
     * @param type              跳转类型
     * @return true 成功跳转到这个节点;
     * false 跳转没有成功
     */
    Object jumpToActivity(String processInstanceId, String activityId, String jumpOrigin,
                          AssignInfo assignInfo, List<RestVariable> variables,
                          String keyFeature, JumpTypeEnum type) throws RestException;

    /**
     * 将一个流程修改为和vams相同的状态
     *
     * @param processInstanceId 流程实例ID
     * @param restVariables     变量
     * @param keyFeature        关键特征
     * @param updateHisTask     是否更新历史任务
     * @return
     */
    Object updateAndActivationHistory(String processInstanceId, List<RestVariable> restVariables,
                                      String keyFeature, boolean updateHisTask) throws RestException;

    /**
     * Five Strings with taskId third and jumpOrigin fourth, unlike the three-String jumpToActivity
     * where jumpOrigin is third.
     */
    Object jumpToActivity(String processInstanceId, String activityId,
                          String taskId, String jumpOrigin, String deleteReason) throws RestException;

    /**
     * The diagram JSON call with an extra predict flag. The first two arguments match
     * getProcessInstanceDiagramJson.
     */
    Object getProcessInstanceDiagramWithPredictJson(String processDefinitionId, String processInstanceId, boolean predict) throws RestException;
}
