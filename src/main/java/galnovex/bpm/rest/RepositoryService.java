package galnovex.bpm.rest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.repository.CopyProcessDefinitionModel;
import galnovex.bpm.rest.request.repository.DeploymentsParam;
import galnovex.bpm.rest.request.repository.ParticipantUseInProDefQueryParam;
import galnovex.bpm.rest.request.repository.ProcessDefinitionModel;
import galnovex.bpm.rest.request.repository.ProcessDefinitionModelQuery;
import galnovex.bpm.rest.request.repository.ProcessDefinitionQueryParam;
import galnovex.bpm.rest.request.runtime.ProcessInstanceStartParam;

/**
 * Model and deployment calls. Uploads come either as an InputStream (BPMN) or as a
 * ByteArrayOutputStream already held in memory (ZIP).
 */
public interface RepositoryService extends BaseService {
    /**
     * This overload files the new model under categoryId. The next overload takes a
     * CopyProcessDefinitionModel in that position instead.
     */
    Object createModelByBPMNFile(InputStream file,
                                 String fileFileName, String categoryId) throws RestException;

    /**
     * Same file arguments as the overload above, but the third argument is a
     * CopyProcessDefinitionModel instead of a category ID.
     */
    Object createModelByBPMNFile(InputStream file, String fileFileName,
                                 CopyProcessDefinitionModel model) throws RestException;

    /**
     * 新增一个部署（从BPMN 2.0 XML文件）
     *
     * @param file         文件
     * @param fileFileName 文件名称
     * @return
     */
    Object postNewDeploymentBPMNFile(InputStream file,
                                     String fileFileName, String categoryId) throws RestException;

    /**
     * Overload of the BPMN deployment without categoryId.
     */
    Object postNewDeploymentBPMNFile(InputStream file,
                                     String fileFileName) throws RestException;

    /**
     * 新增一个部署（从ZIP文件）
     *
     * @param file         文件
     * @param fileFileName 文件名称
     * @return
     */
    Object postNewDeploymentBarFile(ByteArrayOutputStream file,
                                    String fileFileName) throws RestException;

    /**
     * Same as postNewDeploymentBarFile plus a tenantId. The ZIP content must be fully buffered in
     * a ByteArrayOutputStream before the call.
     */
    Object postNewDeploymentBarFileWithTenantId(ByteArrayOutputStream file,
                                                String fileFileName, String tenantId) throws RestException;

    /**
     * 获得流程定义模型
     *
     * @param processId
     * @return
     */
    Object getProcessDefinitionModel(String processId) throws RestException;

    /**
     * 查询流程定义数据
     *
     * @param queryParam 查询参数
     * @return
     */
    Object getProcessDefinitions(ProcessDefinitionQueryParam queryParam) throws RestException;

    /**
     * 根据流程定义ID获得流程定义数据
     *
     * @param processDefinitionId 流程定义ID
     * @return
     */
    Object getProcessDefinition(String processDefinitionId) throws RestException;

    /**
     * 根据流程定义ID修改流程定义分类
     *
     * @param processDefinitionId 流程定义ID
     * @param category            流程定义分类
     * @return
     */
    Object updateProcessDefinitionCategory(String processDefinitionId, String category) throws RestException;

    /**
     * 根据流程定义ID获得流程资源图片
     *
     * @param processDefinitionId 流程定义ID
     * @return
     */
    byte[] getProcessDefinitionResourceData(String processDefinitionId) throws RestException;

    /**
     * 根据流程定义Key获得流程资源图片
     *
     * @param processDefinitionKey 流程定义Key
     * @return
     */
    byte[] getProcessDefinitionResourceDataByKey(String processDefinitionKey) throws RestException;

    /**
     * 根据流程定义ID暂停流程定义
     *
     * @param processDefinitionId    流程定义ID
     * @param includeProcessInstance 是否包含运行时的实例
     * @return
     */
    Object pauseProcessDefinition(String processDefinitionId, boolean includeProcessInstance, Date suspensionDate) throws RestException;

    /**
     * 根据流程定义ID启用流程定义
     *
     * @param processDefinitionId    流程定义ID
     * @param includeProcessInstance 是否包含运行时的实例
     * @return
     */
    Object activateProcessDefinition(String processDefinitionId, boolean includeProcessInstance, Date date) throws RestException;

    /**
     * 根据流程定义查询用户关联信息
     *
     * @param processDefinitionId 流程定义ID
     * @return
     */
    Object getProcessDefinitionIdentitylinks(String processDefinitionId) throws RestException;

    /**
     * 根据流程定义添加用户关联信息
     *
     * @param processDefinitionId 流程定义Id
     * @param userId              用户Id
     * @return
     */
    Object addProcessDefinitionIdentitylink(String processDefinitionId, String userId) throws RestException;

    /**
     * 根据流程定义删除用户关联信息
     *
     * @param processDefinitionId 流程定义ID
     * @param userId              用户ID
     * @return
     */
    boolean deleteProcessDefinitionIdentitylink(String processDefinitionId, String userId) throws RestException;

    /**
     * 根据流程定义Id 用户Id查询用户关联信息
     *
     * @param processDefinitionId 流程定义ID
     * @param userId              用户Id
     * @return
     */
    Object getProcessDefinitionIdentitylink(String processDefinitionId, String userId) throws RestException;

    /**
     * 查询部署信息
     *
     * @param queryParam 查询参数
     * @return
     */
    Object getDeployments(DeploymentsParam queryParam) throws RestException;

    /**
     * 获得部署
     *
     * @param deploymentId 部署ID
     * @return
     */
    Object getDeployment(String deploymentId) throws RestException;

    /**
     * 获得部署资源
     *
     * @param deploymentId 部署ID
     * @return
     */
    Object getDeploymentResources(String deploymentId) throws RestException;

    /**
     * 获得部署资源
     *
     * @param deploymentId 部署ID
     * @param resourceId   资源Id
     * @return
     */
    Object getDeploymentResource(String deploymentId, String resourceId) throws RestException;

    /**
     * 获得部署资源内容
     *
     * @param deploymentId 部署ID
     * @param resourceId   资源ID
     * @return
     */
    byte[] getDeploymentResourceData(String deploymentId, String resourceId) throws RestException;

    /**
     * 根据流程定义和活动ID找到用户
     *
     * @param processDefinitionId 流程定义ID
     * @param activityId          活动ID
     * @return
     */
    Object getProcessDefinitionActivityUser(String processDefinitionId, String activityId) throws RestException;

    /**
     * 获得流程定义的数量
     *
     * @return
     */
    Object getProcessDefinitionsCount() throws RestException;

    /**
     * 根据流程定义ID获得所有的活动
     *
     * @param processDefinitionId 流程定义ID
     * @return
     */
    Object getProcessDefinitionActivities(String processDefinitionId) throws RestException;

    /**
     * 查询getApproveActivities
     *
     * @param processDefinitionId
     * @return
     * @throws RestException
     */
    Object getProcessDefinitionApproveActivities(String processDefinitionId) throws RestException;

    /**
     * 为需要的像代理这种的连接，找到下一个活动
     *
     * @param processDefinitionId 流程定义
     * @param activityId          活动ID
     * @return
     */
    Object findNextActivities(String processDefinitionId, String activityId) throws RestException;

    /**
     * Virtual execution addressed by processDefinitionId, with the variables as a list. The next
     * two overloads address the definition by key and by key plus tenant.
     */
    Object virtualExecuteProcessById(String processDefinitionId, List<RestVariable> variables) throws RestException;

    /**
     * Addressed by key instead of ID. The parameter list is otherwise identical to the ID form, so
     * passing the wrong kind of string still compiles.
     */
    Object virtualExecuteProcessByKey(String processDefinitionKey, List<RestVariable> variables) throws RestException;

    /**
     * The key form plus tenantId as the last argument.
     */
    Object virtualExecuteProcessByKeyAndTenantId(String processDefinitionKey, List<RestVariable> variables, String tenantId) throws RestException;

    /**
     * Creates a model from a ProcessDefinitionModel. Update, query, deploy and copy below all
     * refer to models by modelId or by name.
     */
    Object createProcessDefinitionModel(ProcessDefinitionModel model) throws RestException;

    /**
     * 根据模型Id删除流程定义的模型
     *
     * @param modelId
     * @throws RestException
     */
    boolean deleteProcessDefinitionModel(String modelId) throws RestException;

    /**
     * Sibling of deleteProcessDefinitionModel with the same modelId argument and boolean result.
     */
    boolean deleteProcessDefinitionModelWithOutForm(String modelId) throws RestException;

    /**
     * The modelId is passed separately from the model body being written.
     */
    Object updateProcessDefinitionModel(String modelId, ProcessDefinitionModel model) throws RestException;

    /**
     * Lists models through ProcessDefinitionModelQuery. The result is an untyped Object.
     */
    Object getProcessDefinitionModels(ProcessDefinitionModelQuery query) throws RestException;

    /**
     * Deploys an existing model by its ID. The model itself is not passed.
     */
    Object deployProcessDefinitionModel(String modelId) throws RestException;

    /**
     * Copies by name through CopyProcessDefinitionModel, the same type accepted by one
     * createModelByBPMNFile overload.
     */
    Object copyModelByName(CopyProcessDefinitionModel model) throws RestException;

    /**
     * @param queryParam
     * @return
     */
    Object checkUseInProcessDefinition(ParticipantUseInProDefQueryParam queryParam) throws RestException;

    /**
     * Takes a bare userId, whereas checkUseInProcessDefinition takes a
     * ParticipantUseInProDefQueryParam.
     */
    Object userInProcessDefinition(String userId) throws RestException;

    /**
     * Virtual execution from a full ProcessInstanceStartParam instead of an ID or key plus a
     * variable list.
     */
    Object virtualExecuteProcess(ProcessInstanceStartParam processInstanceStartParam) throws RestException;

    /**
     * Takes a single pkBo string and returns an untyped Object.
     */
    Object judgeCanBeArchived(String pkBo) throws RestException;
}
