package galnovex.bpm.rest;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.form.FormFieldQueryParam;
import galnovex.bpm.rest.request.form.FormFieldResourceParam;
import galnovex.bpm.rest.request.form.FormProcessDefinitionParam;
import galnovex.bpm.rest.request.form.FormQueryParam;
import galnovex.bpm.rest.request.form.FormResourceParam;
import galnovex.bpm.rest.request.form.FormSubmitParam;
import galnovex.bpm.rest.request.form.FormTaskParam;
import galnovex.bpm.rest.request.form.FormTemplateParam;
import galnovex.bpm.rest.request.form.FormTransQueryParam;
import galnovex.bpm.rest.request.form.IFormDataQueryParam;
import galnovex.bpm.rest.request.form.IFormQueryParam;
import galnovex.bpm.rest.request.form.IFormRefDataQueryParam;
import galnovex.bpm.rest.request.form.IFormResourceParam;
import galnovex.bpm.rest.request.form.IFormSubmitParam;
import galnovex.bpm.rest.request.form.bo.type.IFormBoTypeQueryParam;
import galnovex.bpm.rest.request.form.event.IFormEventResourceParam;
import galnovex.bpm.rest.request.form.thirddb.ThirdDBFormData;

/**
 * 表单服务
 *
 */
public interface FormService extends BaseService {

    // iform表单事件
    public static final String SEGMENT_EVENT = "event";

    /**
     * This is the only URL array in this interface. It is implicitly public static final like the
     * explicit constants elsewhere, and resolves to "iform", "event", "create" through
     * SEGMENT_EVENT.
     */
    String[] URL_IForm_EVENT_SAVE = {"iform", SEGMENT_EVENT, "create"};


    /**
     * 获取任务对应的表单模板
     *
     * @param formKey
     * @param procDefId
     * @param tableNames
     * @return
     * @throws RestException
     */
    public Object getFormData(String formKey, String procDefId, String[] tableNames) throws RestException;

    /**
     * 获取yform表单数据,废弃的rest接口
     *
     * @param formKey
     * @param billKey
     * @return
     * @throws RestException
     */
    @Deprecated
    public Object getYFormData(String formKey, String billKey) throws RestException;

    /**
     * 获取iform表单数据
     *
     * @param formKey
     * @param billKey
     * @return
     * @throws RestException
     */
    public Object getIFormData(String formKey, String billKey) throws RestException;

    /**
     * The bill is identified by formId and pkBill here, whereas getIFormData takes formKey and
     * billKey; the two pairs are not interchangeable by name.
     */
    public Object getIFormFileData(String formId, String pkBill) throws RestException;

    /**
     * 获取业务表单列表数据
     *
     * @param pkBo
     * @return
     * @throws RestException
     */
    public Object getIFormData(String pkBo) throws RestException;

    /**
     * 删除iform表单数据
     *
     * @param pkBo
     * @param pkBoinsArray
     * @return
     * @throws RestException
     */
    public Object deleteIFormData(String pkBo, String[] pkBoinsArray) throws RestException;

    /**
     * 删除iform表单数据（通用）
     *
     * @param pkBo           pkBo
     * @param pkBoinsArray   pkBoinsArray
     * @param returnBillCode returnBillCode
     * @return String
     */
    public String deleteIFormData(String pkBo, String[] pkBoinsArray, boolean returnBillCode);

    /**
     * 查询iform表单数据
     *
     * @param queryParam
     * @return
     * @throws RestException
     */
    public Object queryIFormData(IFormDataQueryParam queryParam) throws RestException;

    /**
     * 查询iform表单参照档案数据
     *
     * @param queryParam
     * @return
     * @throws RestException
     */
    public Object queryIFormRefData(IFormRefDataQueryParam queryParam) throws RestException;

    /**
     * 获取yform表单审批详情
     *
     * @param taskId
     * @return
     * @throws RestException
     */
    public Object getFormDataByTaskId(String taskId) throws RestException;

    /**
     * 获取yform表单模板默认值
     *
     * @param processDefinitionId
     * @return
     * @throws RestException
     */
    public Object getFormDataByProcessDefinitionId(String processDefinitionId) throws RestException;

    /**
     * 开始流程，提交yform表单数据
     *
     * @param processDefinitionParam
     * @return
     * @throws RestException
     */
    public Object submitFormDataByProcessDefinitionId(FormProcessDefinitionParam processDefinitionParam)
            throws RestException;

    /**
     * 任务完成，提交yform表单
     *
     * @param taskParam
     * @return
     * @throws RestException
     */
    public Object submitFormDataByTask(FormTaskParam taskParam) throws RestException;

    /**
     * 默认键查询yform表单模板
     *
     * @param keyId
     * @return
     * @throws RestException
     */
    public Object getForm(String keyId) throws RestException;

    /**
     * 默认键查询iform表单模板
     *
     * @param keyId
     * @return
     * @throws RestException
     */
    public Object getIForm(String keyId) throws RestException;

    /**
     * 组合查询
     *
     * @param queryParam
     * @return
     * @throws RestException
     */
    public Object queryForms(FormQueryParam queryParam) throws RestException;

    /**
     * iform组合查询
     *
     * @param queryParam
     * @return
     * @throws RestException
     */
    public Object queryIForms(IFormQueryParam queryParam) throws RestException;

    /**
     * 按事务类型查询表单
     *
     * @param queryParam
     * @return
     * @throws RestException
     */
    public Object queryTransForms(FormTransQueryParam queryParam) throws RestException;

    /**
     * iform查询boType
     *
     * @param queryParam
     * @return
     * @throws RestException
     */
    public Object queryIFormBoTypes(IFormBoTypeQueryParam queryParam) throws RestException;

    /**
     * 保存yform表单模板
     *
     * @param resource yform表单模板对象
     * @return yform表单模板
     * @throws RestException rest异常
     */
    public Object saveForm(FormResourceParam resource) throws RestException;

    /**
     * 创建yform表单模板
     *
     * @param resource
     * @return
     * @throws RestException
     */
    public Object createForm(FormResourceParam resource) throws RestException;

    /**
     * 创建iform表单模板
     *
     * @param resource
     * @return
     * @throws RestException
     */
    public Object createIForm(IFormResourceParam resource) throws RestException;

    /**
     * 创建iform表单事件，强编号
     *
     * @param resource
     * @return String
     */
    public String createIFormEvent(IFormEventResourceParam resource);

    /**
     * 更新iform表单模板
     *
     * @param resource
     * @return
     * @throws RestException
     */
    public Object updateIForm(IFormResourceParam resource) throws RestException;

    /**
     * 删除指定的iform表单模板
     *
     * @param formIds
     * @return
     * @throws RestException
     */
    public Object deleteIForms(String[] formIds) throws RestException;

    /**
     * 删除yform表单模板
     *
     * @param keyId
     * @return
     * @throws RestException
     */
    public boolean deleteForm(String keyId) throws RestException;

    /**
     * 根据modelId删除表单模板
     * @param modelId
     * @return
     * @throws RestException
     */
    boolean deleteFormByModelId(String modelId) throws RestException;

    /**
     * 查询yform表单字段
     *
     * @param fieldId
     * @return
     * @throws RestException
     */
    public Object getFormField(String fieldId) throws RestException;

    /**
     * 查询yform表单字段列表
     *
     * @param queryParam
     * @return
     * @throws RestException
     */
    public Object queryFormFields(FormFieldQueryParam queryParam) throws RestException;

    /**
     * 保存yform表单字段
     *
     * @param resource
     * @return
     * @throws RestException
     */
    public Object saveFormField(FormFieldResourceParam resource) throws RestException;

    /**
     * 递增保存yform表单字段，维护表单字段顺序
     *
     * @param resourceList
     * @return
     * @throws RestException
     */
    public Object incrementFormFields(List<FormFieldResourceParam> resourceList) throws RestException;

    /**
     * 批量保存yform表单字段
     *
     * @param resourceList
     * @return
     * @throws RestException
     */
    public Object saveFormFields(List<FormFieldResourceParam> resourceList) throws RestException;

    /**
     * 删除yform表单字段
     *
     * @param fieldId
     * @return
     * @throws RestException
     */
    public boolean deleteFormField(String fieldId) throws RestException;

    /**
     * 提交（保存）yform表单模板
     *
     * @param formSubmitParam
     * @return
     * @throws RestException
     */
    public JsonNode submitForm(FormSubmitParam formSubmitParam) throws RestException;

    /**
     * 更新yform表单模板
     *
     * @param formSubmitParam
     * @return
     * @throws RestException
     */
    public JsonNode updateForm(FormSubmitParam formSubmitParam) throws RestException;

    /**
     * 提交iform表单
     *
     * @param iFormSubmitParam 请求参数
     * @return JsonNode
     * @throws RestException RestException
     */
    public JsonNode submitIForm(IFormSubmitParam iFormSubmitParam) throws RestException;

    /**
     * 更新已经存在的iform表单，BPM后台查询对应表单数据，并加载处理方案
     *
     * @param iFormSubmitParam 请求参数
     * @return String
     * @throws RestException RestException
     */
    public String updateIFormData(IFormSubmitParam iFormSubmitParam) throws RestException;

    /**
     * 第三方数据库表单提交保存
     *
     * @param formSubmitParam
     * @return
     * @throws RestException
     */
    public Object submitIForm2ThirdDB(ThirdDBFormData formSubmitParam) throws RestException;

    /**
     * 复制表单
     *
     * @param formTemplateParam 请求参数
     * @return Object
     * @throws RestException RestException
     */
    public Object copyFormTempate(FormTemplateParam formTemplateParam) throws RestException;

    /**
     * 获取表单打印地址url
     *
     * @param processInstanceId 流程实例id
     * @return Object
     * @throws RestException RestException
     */
    public Object getFormPrintUrl(String processInstanceId) throws RestException;

    /**
     * 同步更新表单和表单模型
     *
     * @param param 请求参数
     * @return Object
     * @throws RestException RestException
     */
    public Object updateFormAndModel(FormResourceParam param) throws RestException;

    /**
     * 退回单据
     *
     * @param formId formId
     * @param pks    pks
     * @return String
     */
    public String returnBillCode(String formId, String[] pks);
}
