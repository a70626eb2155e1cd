/*
 * Client-side facade over a remote BPM form REST API, covering process forms, their fields,
 * "IForm" business-object forms and their data, submissions, deletions and bill-code returns. Each
 * method checks its arguments, builds a relative URL with RestUrls, turns the request into JSON
 * and sends it through the HTTP helpers inherited from AbstractBaseService. JSON is built either
 * from the inherited Jackson objectMapper, as hand-assembled ObjectNode trees, or with fastjson,
 * by serialising the whole parameter bean. Most methods report failure by throwing RestException
 * or RestIllegalArgumentException. A few return a JSON error string with an errcode instead: the
 * flagged deleteIFormData, createIFormEvent, updateIFormData and returnBillCode. The class keeps
 * no state of its own, so calls need no set order.
 */
package galnovex.bpm.rest.impl;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.FormService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.BpmBatchRequestParam;
import galnovex.bpm.rest.request.form.AutoFieldParam;
import galnovex.bpm.rest.request.form.FormFieldQueryParam;
import galnovex.bpm.rest.request.form.FormFieldResourceParam;
import galnovex.bpm.rest.request.form.FormProcessDefinitionParam;
import galnovex.bpm.rest.request.form.FormQueryParam;
import galnovex.bpm.rest.request.form.FormResourceParam;
import galnovex.bpm.rest.request.form.FormSubmitData;
import galnovex.bpm.rest.request.form.FormSubmitParam;
import galnovex.bpm.rest.request.form.FormTaskParam;
import galnovex.bpm.rest.request.form.FormTemplateParam;
import galnovex.bpm.rest.request.form.FormTransQueryParam;
import galnovex.bpm.rest.request.form.IFormDataQueryParam;
import galnovex.bpm.rest.request.form.IFormQueryParam;
import galnovex.bpm.rest.request.form.IFormRefDataQueryParam;
import galnovex.bpm.rest.request.form.IFormResourceParam;
import galnovex.bpm.rest.request.form.IFormSubmitData;
import galnovex.bpm.rest.request.form.IFormSubmitParam;
import galnovex.bpm.rest.request.form.SMSSubmitData;
import galnovex.bpm.rest.request.form.bo.type.IFormBoTypeQueryParam;
import galnovex.bpm.rest.request.form.event.IFormEventResourceParam;
import galnovex.bpm.rest.request.form.thirddb.ThirdDBFormData;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.StringUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

public class DefaultFormService extends AbstractBaseService implements FormService {
	/**
	 * Reads a form's data. With no sub-table names it sends a GET with both keys in the path;
	 * otherwise it POSTs a JSON body listing the sub-tables.
	 */
	public Object getFormData(String formKey, String procDefId, String[] tableNames) throws RestException {
		// The error messages use the remote field names rather than the Java parameter names:
		// formKey travels as "tableName" and procDefId as "bpmId".
		if (StringUtils.isBlank(formKey)) throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("tableName"));
		if (StringUtils.isBlank(procDefId)) throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("bpmId"));
		Object obj;

		// A null array and a zero-length array both take the simple GET path.
		if (tableNames == null || tableNames.length <= 0) {
			String getFormUrl = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_DATA1, formKey, procDefId);
			obj = executeHttpGetRequest(getFormUrl);
		} else {
			String getFormUrl = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_DATA2);
			ObjectNode requestNode = objectMapper.createObjectNode();
			requestNode.put("tableName", formKey);
			requestNode.put("bpmId", procDefId);
			ArrayNode array = objectMapper.createArrayNode();
			for (String tableName : tableNames) {
				// Blank names are dropped, so {"t1", "", "t2"} sends two subTables entries. If
				// every name is blank, the POST still goes out with an empty subTables array
				// rather than falling back to the GET.
				if (!StringUtils.isBlank(tableName)) {
					ObjectNode subTable = objectMapper.createObjectNode();
					subTable.put("tableName", tableName);
					array.add(subTable);
				}
			}
			requestNode.put("subTables", array);
			obj = executeHttpPostRequest(getFormUrl, requestNode);
		}
		return obj;
	}

	@Override
	@Deprecated
	public Object getYFormData(String formKey, String billKey) throws RestException {
		// Kept only as a deprecated alias; it forwards unchanged to the two-key getIFormData.
		return getIFormData(formKey, billKey);
	}

	@Override
	public Object getIFormData(String formKey, String billKey) throws RestException {
		// Both keys are put into the URL path, so each must be non-blank. The messages name them
		// pkBo and pkBoins, the identifiers the remote side uses.
		if (StringUtils.isBlank(formKey)) throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("pkBo"));
		if (StringUtils.isBlank(billKey)) throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("pkBoins"));
		String getFormUrl = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_DATA1, formKey, billKey);
		return executeHttpGetRequest(getFormUrl);
	}

	@Override
	public Object getIFormFileData(String formKey, String billKey) throws RestException {
		// Same checks and path shape as getIFormData, but aimed at the file-data endpoint of the
		// same record.
		if (StringUtils.isBlank(formKey)) throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("pkBo"));
		if (StringUtils.isBlank(billKey)) throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("pkBoins"));
		String getFormUrl = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_FILE_DATA1, formKey, billKey);
		return executeHttpGetRequest(getFormUrl);
	}

	@Override
	public Object getIFormData(String pkBo) throws RestException {
		// Single-key variant: fetches by the business-object key alone through a different URL
		// template.
		if (StringUtils.isBlank(pkBo)) throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("pkBo"));
		String getFormUrl = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_DATA2, pkBo);
		return executeHttpGetRequest(getFormUrl);
	}

	@Override
	public Object queryIFormData(IFormDataQueryParam param) throws RestException {
		if (param == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("param"));
		}
		// Only null is rejected here, so a blank pkBo reaches the server. The whole parameter bean
		// is serialised with fastjson into the POST body.
		if (param.getPkBo() == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("pkBo or tableName"));
		}
		String getFormUrl = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_DATA);
		String jsonStr = JSONObject.toJSONString(param);
		return executeHttpPostRequest(getFormUrl, jsonStr);
	}

	@Override
	public Object deleteIFormData(String pkBo, String[] pkBoinsArray) throws RestException {
		if (pkBo == null || pkBo.trim().length() == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("pkBo"));
		}
		// Validation runs in two steps. A null or empty array fails first; then blank and null
		// entries are filtered out and the filtered list is checked again. For example, {"a", " ",
		// null} sends ["a"], while {" "} passes the first check but fails the second.
		int len = pkBoinsArray != null ? pkBoinsArray.length : 0;
		if (len == 0) {
			throw new RestIllegalArgumentException("pkBoinsArray must not be null");
		}
		List<String> pkBoinsList = new ArrayList<String>(len);
		for (String pkBoins : pkBoinsArray) {
			if (pkBoins != null && pkBoins.trim().length() != 0) {
				pkBoinsList.add(pkBoins);
			}
		}
		len = pkBoinsList.size();
		if (len == 0) {
			throw new RestIllegalArgumentException("pkBoinsArray must not be null");
		}
		String getFormUrl = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_DATA_DELETE);

		// The body carries the business-object key and the filtered instance keys; the server's
		// response is returned as-is.
		JSONObject json = new JSONObject();
		json.put("pkBo", pkBo);
		json.put("pkBoinsList", pkBoinsList);

		return executeHttpPostRequest(getFormUrl, json.toString());
	}

	@Override
	public String deleteIFormData(String pkBo, String[] pkBoinsArray, boolean returnBillCode) {
		if (pkBo == null || pkBo.trim().length() == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("pkBo"));
		}
		// Argument checks match the throwing overload and sit outside the try block, so bad
		// arguments still throw. Only failures of the remote call are turned into an error string.
		int len = pkBoinsArray != null ? pkBoinsArray.length : 0;
		if (len == 0) {
			throw new RestIllegalArgumentException("pkBoinsArray must not be null");
		}
		List<String> pkBoinsList = new ArrayList<String>(len);
		for (String pkBoins : pkBoinsArray) {
			if (pkBoins != null && pkBoins.trim().length() != 0) {
				pkBoinsList.add(pkBoins);
			}
		}
		len = pkBoinsList.size();
		if (len == 0) {
			throw new RestIllegalArgumentException("pkBoinsArray must not be null");
		}
		String getFormUrl = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_DATA_DELETE);

		JSONObject json = new JSONObject();
		json.put("pkBo", pkBo);
		json.put("pkBoinsList", pkBoinsList);
		// Extra flag passed to the server alongside the same delete payload; the endpoint is the
		// same as the other overload.
		json.put("returnBillCode", returnBillCode);

		try {
			Object result = executeHttpPostRequest(getFormUrl, json.toString());
			// A null response and a RestException both become an errcode -1 result from
			// getErrorResult, so callers inspect the returned string instead of catching.
			if (result != null) {
				return result.toString();
			} else {
				return getErrorResult(-1, "Rest return data is null");
			}
		} catch (RestException e) {
			return getErrorResult(-1, e.getMessage());
		}
	}

	@Override
	public Object queryIFormRefData(IFormRefDataQueryParam param) throws RestException {
		// checkParam from the base class runs first; after it, pkBo must also be non-null.
		checkParam(param);
		if (param.getPkBo() == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("pkBo"));
		}
		String getFormUrl = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_REF_DATA);
		// toJSON yields a fastjson tree rather than a string. The POST helper is given a String,
		// an ObjectNode or such an Object in different methods of this class.
		Object json = JSONObject.toJSON(param);

		return executeHttpPostRequest(getFormUrl, json);
	}

	public Object getFormDataByTaskId(String taskId) throws RestException {
		// Rejects null and whitespace-only ids before building the query string.
		if (taskId == null || "".equals(taskId.trim()))
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("taskId"));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_DATA);
		// The query string is appended by hand. The id goes through the inherited encode so that
		// reserved characters cannot break the URL. The response is cast to JsonNode, so the
		// helper must return a JsonNode or null here.
		url += "?param=true";
		url += "&taskId=" + encode(taskId);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);

		return rootNode;
	}

	public Object getFormDataByProcessDefinitionId(String processDefinitionId) throws RestException {
		// Same lookup as getFormDataByTaskId, keyed by process definition id instead of task id.
		if (processDefinitionId == null || "".equals(processDefinitionId.trim()))
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionId"));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_DATA);
		url += "?param=true";
		url += "&processDefinitionId=" + encode(processDefinitionId);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);

		return rootNode;
	}

	public Object submitFormDataByTask(FormTaskParam formTaskParam) throws RestException {
		if (formTaskParam == null) throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formTaskParam"));
		if (formTaskParam.getTaskId() == null || "".equals(formTaskParam.getTaskId().trim()))
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("TaskId"));
		// getProperties() is dereferenced without a null check, so the property holder must be
		// present. Its id and value must both be non-blank.
		if (formTaskParam.getProperties().getId() == null || "".equals(formTaskParam.getProperties().getId().trim()))
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("PropertiesId"));
		if (formTaskParam.getProperties().getValue() == null || "".equals(formTaskParam.getProperties().getValue().trim()))
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("PropertiesValue"));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_DATA);
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("taskId", formTaskParam.getTaskId());
		ArrayNode propertyArray = objectMapper.createArrayNode();
		// The array is attached before propNode is added. Jackson keeps the node reference, so the
		// later add still shows in the sent body.
		requestNode.put("properties", propertyArray);
		ObjectNode propNode = objectMapper.createObjectNode();
		propNode.put("id", formTaskParam.getProperties().getId());
		propNode.put("value", formTaskParam.getProperties().getValue());
		propertyArray.add(propNode);
		// Uses the no-return POST helper, so the method returns true whenever the call does not
		// throw.
		executeHttpPostRequestNoReturn(url, requestNode);

		return true;
	}

	public Object submitFormDataByProcessDefinitionId(FormProcessDefinitionParam formProcessDefinitionParam) throws RestException {
		if (formProcessDefinitionParam == null)
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formProcessDefinitionParam"));
		// Same checks as submitFormDataByTask, with processDefinitionId in place of taskId.
		if (formProcessDefinitionParam.getProcessDefinitionId() == null || "".equals(formProcessDefinitionParam.getProcessDefinitionId().trim()))
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionId"));
		if (formProcessDefinitionParam.getProperties().getId() == null || "".equals(formProcessDefinitionParam.getProperties().getId().trim()))
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("PropertiesId"));
		if (formProcessDefinitionParam.getProperties().getValue() == null || "".equals(formProcessDefinitionParam.getProperties().getValue().trim()))
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("PropertiesValue"));
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_DATA);
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("processDefinitionId", formProcessDefinitionParam.getProcessDefinitionId());
		// businessKey is optional and sent only when non-null. Unlike the task variant, the
		// server's JSON reply is returned.
		if (formProcessDefinitionParam.getBusinessKey() != null) {
			requestNode.put("businessKey", formProcessDefinitionParam.getBusinessKey());
		}
		ArrayNode propertyArray = objectMapper.createArrayNode();
		requestNode.put("properties", propertyArray);
		ObjectNode propNode = objectMapper.createObjectNode();
		propNode.put("id", formProcessDefinitionParam.getProperties().getId());
		propNode.put("value", formProcessDefinitionParam.getProperties().getValue());
		propertyArray.add(propNode);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);

		return rootNode;
	}

	@Override
	public Object getForm(String formId) throws RestException {
		// Blank ids are rejected before the id is placed into the URL path.
		if (StringUtils.isBlank(formId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_BPM, formId));
	}

	@Override
	public Object getIForm(String pkBo) throws RestException {
		// Fetches an IForm definition by its business-object key.
		if (StringUtils.isBlank(pkBo)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_GET, pkBo));
	}

	public Object queryForms(FormQueryParam formQueryParam) throws RestException {
		// No argument check; the fastjson tree of the query bean is POSTed. The reply is passed
		// through the inherited getData rather than returned raw.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_QUERY_BPM);
		Object o = JSONObject.toJSON(formQueryParam);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, o);

		return getData(rootNode);
	}

	public Object queryIForms(IFormQueryParam param) throws RestException {
		// Validated by the inherited checkParam, and the raw reply is returned without getData
		// unwrapping.
		checkParam(param);
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_QUERY_IFORM);

		Object requestNode = JSONObject.toJSON(param);
		Object result = executeHttpPostRequest(url, requestNode);
		return result;
	}

	@Override
	public Object queryIFormBoTypes(IFormBoTypeQueryParam param) throws RestException {
		// Same request pattern as queryIForms, aimed at the business-object type query endpoint.
		checkParam(param);
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_QUERY_IFORM_BO_TYPE);

		Object requestNode = JSONObject.toJSON(param);
		Object result = executeHttpPostRequest(url, requestNode);
		return result;
	}

	public Object saveForm(FormResourceParam param) throws RestException {
		if (param == null) {
			throw new RestIllegalArgumentException("FormResourceParam must not be null.");
		}
		// Revision decides the operation and must be non-null, since intValue() is called on it. A
		// positive revision is an update that needs an id. Otherwise the form is new and needs a
		// title plus a process key or a model id.
		if (param.getRevision().intValue() > 0) {
			if (StringUtils.isBlank(param.getId())) {
				throw new RestIllegalArgumentException("Update:" + BaseUtils.argumentExceptionMessage("id"));
			}
		} else {//添加
			if (StringUtils.isBlank(param.getTitle())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("title"));
			}
			if (StringUtils.isBlank(param.getProcessKey()) && StringUtils.isBlank(param.getModelId())) {
				// Message: the model id and the process key cannot both be empty.
				throw new RestIllegalArgumentException("模型Id或者流程key不能同时为空!");
			}
		}
		String url = null;
		Object o = JSONObject.toJSON(param);
		JsonNode rootNode = null;
		// Revision 0 POSTs to the collection URL. Any other value PUTs to the item URL, so
		// revision 3 with id "f1" updates the form at URL_FORM_BPM for "f1".
		if (param.getRevision().intValue() == 0)//添加
		{
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_COLLECTION_BPM);
			rootNode = (JsonNode) executeHttpPostRequest(url, o);
		} else//更新
		{
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_BPM, param.getId());
			rootNode = (JsonNode) executeHttpPutRequest(url, o);
		}

		return rootNode;
	}

	@Override
	public Object createForm(FormResourceParam param) throws RestException {
		// Only null is rejected; the bean goes to the dedicated create endpoint, unlike the
		// revision-driven saveForm.
		if (param == null) {
			throw new RestIllegalArgumentException("FormResourceParam must not be null.");
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_CREATE);
		Object o = JSONObject.toJSON(param);
		Object result = executeHttpPostRequest(url, o);
		return result;
	}

	@Override
	public Object createIForm(IFormResourceParam param) throws RestException {
		if (param == null) {
			throw new RestIllegalArgumentException("IFormResourceParam must not be null.");
		}
		// At least one of the two business-object names must be non-blank; the other may be empty.
		if (StringUtils.isBlank(param.getBoName()) && StringUtils.isBlank(param.getBoName2())) {
			throw new RestIllegalArgumentException("BoName or BoName2 must not be null.");
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_CREATE);
		Object o = JSONObject.toJSON(param);
		Object result = executeHttpPostRequest(url, o);
		return result;
	}

	@Override
	public String createIFormEvent(IFormEventResourceParam param) {
		// Returns an error string with code 30002 instead of throwing. The send uses the
		// String-returning execHttpPostRequest, so the reply is also text.
		if (param == null) {
			return getErrorResult(30002, "param can't be empty");
		}
		String url = RestUrls.createRelativeResourceUrl(URL_IForm_EVENT_SAVE);
		Object data = JSONObject.toJSON(param);
		return execHttpPostRequest(url, data);
	}

	@Override
	public Object updateIForm(IFormResourceParam param) throws RestException {
		if (param == null) {
			throw new RestIllegalArgumentException("IFormResourceParam must not be null.");
		}
		// The update goes out as a PUT to a URL keyed by pkBo, so pkBo must be non-blank.
		if (StringUtils.isBlank(param.getPkBo())) {
			throw new RestIllegalArgumentException("PkBo must not be null.");
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_UPDATE, param.getPkBo());
		Object o = JSONObject.toJSON(param);
		Object result = executeHttpPutRequest(url, o);
		return result;
	}

	@Override
	public Object deleteIForms(String[] pkBos) throws RestException {
		// Only the array as a whole is checked; individual entries are sent as given, with no
		// blank filtering as in deleteIFormData.
		if (pkBos == null || pkBos.length == 0) {
			throw new RestIllegalArgumentException("IFormResourceParam must not be null.");
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_DELETE);
		JSONObject json = new JSONObject();
		json.put("pkBos", pkBos);
		Object result = executeHttpPostRequest(url, json.toString());
		return result;
	}

	@Override
	public boolean deleteForm(String formId) throws RestException {
		// Returns true whenever the DELETE helper returns without throwing; nothing from the reply
		// is read.
		if (StringUtils.isBlank(formId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_BPM, formId);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public boolean deleteFormByModelId(String modelId) throws RestException {
		// Same DELETE pattern as deleteForm, keyed by model id on a separate URL template.
		if (StringUtils.isBlank(modelId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("modelId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_MODEL_BPM, modelId);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public Object getFormField(String formFieldId) throws RestException {
		// Rejects blank ids before the id is placed into the URL.
		if (StringUtils.isBlank(formFieldId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formFieldId"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_BPM, formFieldId));
	}

	@Override
	public Object queryFormFields(FormFieldQueryParam formFieldQueryParam) throws RestException {
		// POSTs the fastjson tree of the query and returns the reply unwrapped through getData, as
		// queryForms does.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_QUERY_BPM);
		Object o = JSONObject.toJSON(formFieldQueryParam);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, o);

		return getData(rootNode);
	}

	@Override
	public Object saveFormField(FormFieldResourceParam param) throws RestException {
		if (param == null) {
			throw new RestIllegalArgumentException("FormFieldResourceParam must not be null.");
		}
		// formId, name and typeName are required on every save. The id is required only for an
		// update, when revision is positive; revision must be non-null.
		if (StringUtils.isBlank(param.getFormId())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formId"));
		}
		if (StringUtils.isBlank(param.getName())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
		}
		if (StringUtils.isBlank(param.getTypeName())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("typeName"));
		}
		if (param.getRevision().intValue() > 0) {
			if (StringUtils.isBlank(param.getId())) {
				throw new RestIllegalArgumentException("Update:" + BaseUtils.argumentExceptionMessage("id"));
			}
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_COLLECTION_BPM);
		Object o = JSONObject.toJSON(param);
		JsonNode rootNode = null;
		// Revision 0 adds with a POST to the collection URL; any other revision PUTs to the item
		// URL for the field's id.
		if (param.getRevision().intValue() == 0) {//add
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_COLLECTION_BPM);
			rootNode = (JsonNode) executeHttpPostRequest(url, o);
		} else//update
		{
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_BPM, param.getId());
			rootNode = (JsonNode) executeHttpPutRequest(url, o);
		}
		return rootNode;
	}

	@Override
	public Object incrementFormFields(List<FormFieldResourceParam> params) throws RestException {
		// A null list and an empty list are both rejected before the list is scanned.
		int size = params != null ? params.size() : 0;
		if (size == 0) {
			throw new RestIllegalArgumentException("FormFieldResourceParam must not be null.");
		}
		//去除末尾的null值
		String formId = null;
		// Scans from the end, removing null entries until it reaches an element with a non-blank
		// formId. This mutates the caller's list, so a fixed-size list such as one from
		// Arrays.asList fails on remove. For [A(formId "f"), null, B(formId "")], B is skipped,
		// the null is removed and the scan stops at A, leaving [A, B] with formId "f".
		for (int i = size - 1; i >= 0; i--) {
			if (params.get(i) == null) {
				params.remove(i);
			} else {
				formId = params.get(i).getFormId();
				if (StringUtils.isNotBlank(formId)) {//找到不为空的formid
					break;
				}
			}
		}
		size = params.size();
		// The removals can empty the list, so size is checked again. A list with no non-blank
		// formId anywhere fails on the formId check.
		if (size == 0) {
			throw new RestIllegalArgumentException("FormFieldResourceParam must not be null.");
		}
		if (StringUtils.isBlank(formId)) {
			throw new RestIllegalArgumentException("FormId must not be null.");
		}
		BpmBatchRequestParam<FormFieldResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<FormFieldResourceParam>();
		bpmBatchRequestParam.setReuqestBody(params);
		// The increment flag is what separates this call from saveFormFields; both use the same
		// batch-save endpoint.
		bpmBatchRequestParam.setIncrement(true);//增量新增列

		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_BATCH_SAVE);
		String data = JSONObject.toJSONString(bpmBatchRequestParam);

		return executeHttpPostRequest(url, data);
	}

	public Object saveFormFields(List<FormFieldResourceParam> params) throws RestException {
		// Same trailing-null removal and formId rule as incrementFormFields, but the batch is sent
		// without the increment flag.
		int size = params != null ? params.size() : 0;
		if (size == 0) {
			throw new RestIllegalArgumentException("FormFieldResourceParam must not be null.");
		}
		//去除末尾的null值
		String formId = null;
		for (int i = size - 1; i >= 0; i--) {
			if (params.get(i) == null) {
				params.remove(i);
			} else {
				formId = params.get(i).getFormId();
				if (StringUtils.isNotBlank(formId)) {//找到不为空的formid
					break;
				}
			}
		}
		size = params.size();
		if (size == 0) {
			throw new RestIllegalArgumentException("FormFieldResourceParam must not be null.");
		}
		if (StringUtils.isBlank(formId)) {
			throw new RestIllegalArgumentException("FormId must not be null.");
		}
		BpmBatchRequestParam<FormFieldResourceParam> bpmBatchRequestParam = new BpmBatchRequestParam<FormFieldResourceParam>();
		bpmBatchRequestParam.setReuqestBody(params);
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_BATCH_SAVE);
		String data = JSONObject.toJSONString(bpmBatchRequestParam);

		return executeHttpPostRequest(url, data);
	}

	@Override
	public boolean deleteFormField(String formFieldId) throws RestException {
		// Same DELETE pattern as deleteForm, on the form-field URL.
		if (StringUtils.isBlank(formFieldId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("formFieldId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORMFIELD_BPM, formFieldId);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public String updateIFormData(IFormSubmitParam param) {
		// Never throws for bad input or remote failure. Every error is written into this same node
		// as errcode -1 with an errmsg and returned as a string.
		ObjectNode requestNode = objectMapper.createObjectNode();

		if (param == null) {
			requestNode.put("errcode", -1);
			requestNode.put("errmsg", "Request parameter must not be null");
			return requestNode.toString();
		}

		if (StringUtils.isBlank(param.getPkBo())) {
			requestNode.put("errcode", -1);
			requestNode.put("errmsg", "pkBo must not be null");
			return requestNode.toString();
		}
		if (StringUtils.isBlank(param.getPkBoins())) {
			requestNode.put("errcode", -1);
			requestNode.put("errmsg", "pkBoins must not be null");
			return requestNode.toString();
		}
		// Main data and sub-form data are each optional, but not both. An empty formData list with
		// a non-empty subFormMap passes, while both null or empty returns "Main form data or sub
		// form data must not be null".
		boolean notHaveMainData = false;
		List<IFormSubmitData> formDataList = param.getFormData();
		int size = formDataList != null ? formDataList.size() : 0;
		if (size == 0) {
			notHaveMainData = true;
		}
		boolean notHaveSubData = false;
		Map<String, List<IFormSubmitParam>> subFormDataMap = param.getSubFormMap();
		size = subFormDataMap != null ? subFormDataMap.size() : 0;
		if (size == 0) {
			notHaveSubData = true;
		}
		if (notHaveMainData && notHaveSubData) {
			requestNode.put("errcode", -1);
			requestNode.put("errmsg", "Main form data or sub form data must not be null");
			return requestNode.toString();
		}

		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_DATA_UPDATE);
		// The whole bean is serialised with fastjson. A null reply or a RestException becomes an
		// errcode -1 string; otherwise the reply's toString() is returned.
		String data = JSONObject.toJSONString(param);
		try {
			Object o = executeHttpPostRequest(url, data);
			if (o != null) {
				return o.toString();
			} else {
				requestNode.put("errcode", -1);
				requestNode.put("errmsg", "Rest return data is null");
				return requestNode.toString();
			}
		} catch (RestException e) {
			requestNode.put("errcode", -1);
			requestNode.put("errmsg", e.getMessage());
			return requestNode.toString();
		}
	}

	@Override
	public JsonNode submitForm(FormSubmitParam parm) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_SUBMIT_BPM);

		ObjectNode requestNode = objectMapper.createObjectNode();

		if (parm.getTableName() != null) {
			requestNode.put("tableName", parm.getTableName());
		}

		if (parm.getFormData() != null) {
			List<FormSubmitData> formData = parm.getFormData();

			ArrayNode array = objectMapper.createArrayNode();
			// Each FormSubmitData becomes a {name, value, type} object; entries are not
			// null-checked here.
			for (FormSubmitData fsb : formData) {
				ObjectNode oneFieldData = objectMapper.createObjectNode();
				oneFieldData.put("name", fsb.getName());
				oneFieldData.put("value", fsb.getValue());
				oneFieldData.put("type", fsb.getType());
				array.add(oneFieldData);
			}
			requestNode.put("formData", array);
		}
		if (parm.getPkValue() != null) {
			requestNode.put("pkValue", parm.getPkValue());
		}
		if (parm.getPk_procdef() != null) {
			requestNode.put("pk_procdef", parm.getPk_procdef());
		}
		if (parm.getPk_procdefins() != null) {
			requestNode.put("pk_procdefins", parm.getPk_procdefins());
		}
		if (parm.getPk_temp() != null) {
			requestNode.put("pk_temp", parm.getPk_temp());
		}
		// A negative version is omitted, so the key appears only for values of zero or more.
		if (parm.getVersion() != null && parm.getVersion() >= 0) {
			requestNode.put("version", parm.getVersion());
		}

		if (parm.getSource() != null) {
			requestNode.put("source", parm.getSource());
		}
		if (parm.getGenAutoCode() != null) {
			requestNode.put("genAutoCode", parm.getGenAutoCode());
		}
		if (parm.getAutoFields() != null && parm.getAutoFields().size() > 0) {

			ArrayNode subFormArray = objectMapper.createArrayNode();

			List<AutoFieldParam> autoFields = parm.getAutoFields();
			// Null autoField entries are skipped, and within an entry each scalar key is written
			// only when its value is non-null.
			for (AutoFieldParam autoField : autoFields) {
				if (autoField == null) {
					continue;
				}
				ObjectNode node = objectMapper.createObjectNode();
				if (autoField.getCodeRuleTypeValue() != null) {
					node.put("codeRuleTypeValue", autoField.getCodeRuleTypeValue());
				}
				if (autoField.getColumncode() != null) {
					node.put("columncode", autoField.getColumncode());
				}
				if (autoField.getFieldId() != null) {
					node.put("fieldId", autoField.getFieldId());
				}
				if (autoField.getFieldValue() != null) {
					node.put("fieldValue", autoField.getFieldValue());
				}
				if (autoField.getCodeRuleNewValue() != null) {
					node.put("codeRuleNewValue", autoField.getCodeRuleNewValue());
				}

				// Every code-rule element is copied as a {fieldId, value} pair; the elements
				// themselves are not null-filtered.
				if (autoField.getCodeRuleElms() != null) {
					ArrayNode codeRuleElmArr = objectMapper.createArrayNode();
					List<AutoFieldParam.CodeRuleElm> codeRuleElms = autoField.getCodeRuleElms();
					for (AutoFieldParam.CodeRuleElm codeRuleElm : codeRuleElms) {
						ObjectNode codeRuleElmNode = objectMapper.createObjectNode();
						codeRuleElmNode.put("fieldId", codeRuleElm.getFieldId());
						codeRuleElmNode.put("value", codeRuleElm.getValue());
						codeRuleElmArr.add(codeRuleElmNode);
					}

					node.put("codeRuleElms", codeRuleElmArr);
				}
				subFormArray.add(node);
			}

			requestNode.put("autoFields", subFormArray);
		}
		Map<String, List<FormSubmitParam>> subFormMap = parm.getSubFormMap();
		// Each sub-form id becomes a key holding an array with one object per sub-record.
		// tableName, formData and source are written for each record even when null, unlike at the
		// top level.
		if (subFormMap != null && subFormMap.size() > 0) {//加子表的记录
			Iterator<String> subFormIdIt = subFormMap.keySet().iterator();

			ObjectNode allSubFormNode = objectMapper.createObjectNode();
			requestNode.put("subFormMap", allSubFormNode);
			while (subFormIdIt.hasNext()) {
				String subFormId = subFormIdIt.next();
				ArrayNode subFormArray = objectMapper.createArrayNode();
				allSubFormNode.put(subFormId, subFormArray);
				List<FormSubmitParam> sfParmList = subFormMap.get(subFormId);
				for (FormSubmitParam fsp : sfParmList) {
					List<FormSubmitData> dataList = fsp.getFormData();
					ObjectNode subFormReqestNode = objectMapper.createObjectNode();
					ArrayNode recordArray = objectMapper.createArrayNode();
					subFormReqestNode.put("tableName", fsp.getTableName());
					subFormReqestNode.put("formData", recordArray);
					subFormReqestNode.put("source", fsp.getSource());
					subFormArray.add(subFormReqestNode);
					for (FormSubmitData fsd : dataList) {
						ObjectNode oneFieldData = objectMapper.createObjectNode();
						oneFieldData.put("name", fsd.getName());
						oneFieldData.put("value", fsd.getValue());
						oneFieldData.put("type", fsd.getType());
						recordArray.add(oneFieldData);
					}
				}
			}
		}
		List<SMSSubmitData> smsDatas = parm.getSmsData();
		int size = smsDatas != null ? smsDatas.size() : 0;
		// The array is added whenever the list is non-empty, so a list holding only nulls sends
		// "smsData": [].
		if (size > 0) {//短信数据
			ArrayNode smsArray = objectMapper.createArrayNode();
			for (SMSSubmitData smsData : smsDatas) {
				if (smsData == null) {
					continue;
				}
				ObjectNode smsNode = objectMapper.createObjectNode();
				smsNode.put("mobile", smsData.getMobile());
				smsNode.put("smsVerCode", smsData.getSmsVerCode());

				smsArray.add(smsNode);
			}
			requestNode.put("smsData", smsArray);
		}
		// The reply is cast to JsonNode, so the helper must return a JsonNode or null for this
		// endpoint.
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	@Override
	public JsonNode updateForm(FormSubmitParam param) throws RestException {
		// Unlike submitForm, the update serialises the whole bean with fastjson and requires a
		// non-blank pkValue.
		if (param == null) {
			throw new RestIllegalArgumentException("FormSubmitParam must not be null.");
		}
		if (StringUtils.isBlank(param.getPkValue())) {
			throw new RestIllegalArgumentException("PKValue must not be null.");
		}

		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_UPDATE_BPM);
		Object json = JSONObject.toJSON(param);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, json);
		return rootNode;
	}

	@Override
	public JsonNode submitIForm(IFormSubmitParam param) throws RestException {
		// No argument checks; the bean is serialised straight to a string and the reply is cast to
		// JsonNode.
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_SUBMIT);

		String data = JSONObject.toJSONString(param);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, data);
		return rootNode;
	}

	@Override
	public Object submitIForm2ThirdDB(ThirdDBFormData data) throws RestException {
		// Rules: a table name or pkBo must be present; column codes are required only when pkBo is
		// blank; data rows are always required. For example, pkBo "b1" with no column codes and
		// one data row passes.
		if (data == null) {
			throw new RestIllegalArgumentException("ThirdDBFormData must not be null.");
		}
		if (StringUtils.isBlank(data.getTableName()) && StringUtils.isBlank(data.getPkBo())) {
			throw new RestIllegalArgumentException("TableName or pkbo must not be null.");
		}
		if (StringUtils.isBlank(data.getPkBo()) && (data.getDbColumnCodes() == null || data.getDbColumnCodes().size() == 0)) {
			throw new RestIllegalArgumentException("DbColumnCodes must not be null.");
		}
		if (data.getDatas() == null || data.getDatas().size() == 0) {
			throw new RestIllegalArgumentException("Datas must not be null.");
		}

		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_SUBMIT_THIRD_DB);
		Object json = JSONObject.toJSON(data);
		Object result = executeHttpPostRequest(url, json);
		return result;
	}

	@Override
	public Object copyFormTempate(FormTemplateParam param) throws RestException {
		// The literal "copy" fills the URL template's path segment. The reply is cast to JsonNode.
		if (param == null) {
			throw new RestIllegalArgumentException("CopyFormTemplateParam must not be null.");
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_TEMPLATE_BPM, "copy");

		Object o = JSONObject.toJSON(param);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, o);
		return rootNode;
	}

	/**
	 * 获取流程实例的表单打印地址
	 */
	@Override
	public Object getFormPrintUrl(String processInstanceId) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_PRINT, processInstanceId);
		return executeHttpGetRequest(url);
	}

	@Override
	public Object updateFormAndModel(FormResourceParam param) throws RestException {
		if (param == null) {
			throw new RestIllegalArgumentException("FormResourceParam must not be null.");
		}
		String url = null;
		Object o = JSONObject.toJSON(param);
		JsonNode rootNode = null;

		//update
		url = RestUrls.createRelativeResourceUrl(RestUrls.URL_FORM_UPDATEFORMANDMODEL, param.getId());
		rootNode = (JsonNode) executeHttpPutRequest(url, o);

		return rootNode;
	}

	@Override
	public String returnBillCode(String pkBo, String[] pkBoinsArray) {
		if (pkBo == null || pkBo.trim().length() == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("pkBo"));
		}
		int len = pkBoinsArray != null ? pkBoinsArray.length : 0;
		if (len == 0) {
			throw new RestIllegalArgumentException("pkBoinsArray must not be null");
		}
		List<String> pkBoinsList = new ArrayList<String>(len);
		for (String pkBoins : pkBoinsArray) {
			if (pkBoins != null && pkBoins.trim().length() != 0) {
				pkBoinsList.add(pkBoins);
			}
		}
		len = pkBoinsList.size();
		if (len == 0) {
			throw new RestIllegalArgumentException("pkBoinsArray must not be null");
		}
		String getFormUrl = RestUrls.createRelativeResourceUrl(RestUrls.URL_IFORM_DATA_RETURN_BILL_CODE);

		JSONObject json = new JSONObject();
		json.put("pkBo", pkBo);
		json.put("pkBoinsList", pkBoinsList);

		// The reply goes through the inherited getRestResult. A RestException becomes an errcode
		// -1 string, so only the argument errors above are thrown.
		try {
			Object result = executeHttpPostRequest(getFormUrl, json.toString());
			return getRestResult(result);
		} catch (RestException e) {
			return getErrorResult(-1, e.getMessage());
		}
	}

	@Override
	public Object queryTransForms(FormTransQueryParam param) throws RestException {
		checkParam(param);
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_TRASNS_QUERY_IFORM);

		Object requestNode = JSONObject.toJSON(param);
		Object result = executeHttpPostRequest(url, requestNode);
		return result;
	}
}
