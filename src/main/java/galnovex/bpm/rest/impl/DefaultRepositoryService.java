/*
 * Maps each repository operation onto one HTTP call against a relative URL built from a RestUrls
 * template. The operations cover process definitions, deployments, identity links and models.
 * Every method follows the same order: check its arguments and throw RestIllegalArgumentException
 * before any request is built, assemble the URL and any query string, attach a JSON node, an
 * object or a multipart upload, and hand off to an inherited request helper. Uploads go through
 * executeBinaryHttpRequest and getResult, list queries pass the parsed JSON to getData, and most
 * single lookups return the parsed JSON node unchanged. The class declares no fields, and the only
 * shared state it touches is the inherited objectMapper used to build request bodies.
 */
package galnovex.bpm.rest.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.RepositoryService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.repository.CopyProcessDefinitionModel;
import galnovex.bpm.rest.request.repository.DeploymentsParam;
import galnovex.bpm.rest.request.repository.ParticipantUseInProDefQueryParam;
import galnovex.bpm.rest.request.repository.ProcessDefinitionModel;
import galnovex.bpm.rest.request.repository.ProcessDefinitionModelQuery;
import galnovex.bpm.rest.request.repository.ProcessDefinitionQueryParam;
import galnovex.bpm.rest.request.runtime.ProcessInstanceStartParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.HttpMultipartHelper;
import galnovex.bpm.rest.utils.StringUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * @Description: 该接口提供非常丰富的功能来查询和操作存储库中的流程定义和模型。
 * 该服务的主要数据实体是两个：
 * a) 流程定义，这是一个结构化BPMN 2.0流程定义的表示形式。就是我们常说的bpmn文件
 * b) 模型：这是一个不存在于引擎中的表示（即，下面的表中没有数据或数据很少），
 * 并且可以使用模型对模型进行持久化， 与流程定义无关。这里模型的功能主要用于查看，
 * 因此模型中的数据可以转换为存储流程定义。
 */
public class DefaultRepositoryService extends AbstractBaseService implements RepositoryService {
	
	/**
	 * Imports a BPMN XML stream as a model under a category. The stream and file name are both
	 * checked first, so no request is built for bad input. The stream is then sent as one
	 * multipart part typed application/xml, and the response goes to getResult. categoryId is not
	 * checked and goes straight into the URL template.
	 */
	@Override
	public Object createModelByBPMNFile(InputStream inputStream, String fileName,String categoryId) throws RestException {
		if (inputStream == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("inputStream"));
		}
		if (StringUtils.isBlank(fileName)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("fileName"));
		}
		HttpPost httpPost = getHttpPost(RestUrls.createRelativeResourceUrl(RestUrls.URL_MODEL_COLLECTION_BPM_IMPORTFILE,categoryId));
		try {
			// The file name is URL-encoded as UTF-8 before it becomes the part's file name, so
			// non-ASCII names travel as percent escapes; the deployment uploads below pass their
			// names unencoded. UnsupportedEncodingException is an IOException, so the catch below
			// also covers a failed encoding.
			fileName  =  URLEncoder.encode(fileName, "UTF-8");
			httpPost.setEntity(HttpMultipartHelper.getMultiPartEntity(fileName, "application/xml", inputStream, null));
		} catch (IOException e) {
			throw new RestException("createModelByBPMNFile error",e);
		}
		// The binary request helper is used here instead of the JSON helpers because the body is a
		// multipart entity rather than a JSON node.
		HttpResponse response = executeBinaryHttpRequest(httpPost);
		return getResult(response);
	}
	
	/**
	 * Does the same import as the method above, but the target URL carries the new model's key,
	 * name and category, taken from the CopyProcessDefinitionModel, instead of a category id.
	 */
	@Override
	public Object createModelByBPMNFile(InputStream inputStream, String fileName,CopyProcessDefinitionModel model) throws RestException {
		if (inputStream == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("inputStream"));
		}
		if (StringUtils.isBlank(fileName)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("fileName"));
		}
		HttpPost httpPost;
		try {
			// model and its key, name and category must all be non-null, because URLEncoder.encode
			// throws NullPointerException on a null string and model itself is not checked. Each
			// value is encoded before substitution, so a '/' or a space in it becomes a percent
			// escape rather than raw path text.
			httpPost = getHttpPost(RestUrls.createRelativeResourceUrl(RestUrls.URL_MODEL_IMPORTFILE,
				URLEncoder.encode(model.getKey(), "UTF-8"),URLEncoder.encode(model.getName(), "UTF-8"),URLEncoder.encode(model.getCategory(), "UTF-8")));
			fileName  =  URLEncoder.encode(fileName, "UTF-8");
			httpPost.setEntity(HttpMultipartHelper.getMultiPartEntity(fileName, "application/xml", inputStream, null));
		} catch (IOException e) {
			throw new RestException("createModelByBPMNFile error",e);
		}
		HttpResponse response = executeBinaryHttpRequest(httpPost);
		return getResult(response);
	}
	
	/**
	 * Deploys one BPMN XML stream into the category named by categoryId. The file name is sent as
	 * given, without the encoding that the model imports apply.
	 */
	@Override
	public Object postNewDeploymentBPMNFile(InputStream inputStream, String fileName,String categoryId)
			throws RestException {
		if (inputStream == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("inputStream"));
		}
		if (StringUtils.isBlank(fileName)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("fileName"));
		}
		HttpPost httpPost = getHttpPost(RestUrls.createRelativeResourceUrl(RestUrls.URL_DEPLOYMENT_COLLECTION_BPM,categoryId));
		try {
			httpPost.setEntity(HttpMultipartHelper.getMultiPartEntity(fileName, "application/xml", inputStream, null));
		} catch (IOException e) {
			throw new RestException("postNewDeploymentBPMNFile error",e);
		}
		HttpResponse response = executeBinaryHttpRequest(httpPost);
		return getResult(response);
	}

	/**
	 * Deploys a BPMN XML stream to the plain deployment collection, with no category segment in
	 * the URL.
	 */
	@Override
	public Object postNewDeploymentBPMNFile(InputStream inputStream, String fileName) throws RestException {
		if (inputStream == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("inputStream"));
		}
		if (StringUtils.isBlank(fileName)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("fileName"));
		}
		HttpPost httpPost = getHttpPost(RestUrls.createRelativeResourceUrl(RestUrls.URL_DEPLOYMENT_COLLECTION));
		try {
			httpPost.setEntity(HttpMultipartHelper.getMultiPartEntity(fileName, "application/xml", inputStream, null));
		} catch (IOException e) {
			throw new RestException("postNewDeploymentBPMNFile error",e);
		}
		HttpResponse response = executeBinaryHttpRequest(httpPost);
		return getResult(response);
	}
	

	/**
	 * Deploys a zipped archive that is held in memory. toByteArray takes a copy of everything
	 * written so far, so the upload holds exactly the bytes present at call time, sent as
	 * application/zip.
	 */
	@Override
	public Object postNewDeploymentBarFile(ByteArrayOutputStream zipOutput, String fileName) throws RestException {
		if (zipOutput == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("zipOutput"));
		}
		if (StringUtils.isBlank(fileName)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("fileName"));
		}
		HttpPost httpPost = getHttpPost(RestUrls.createRelativeResourceUrl(RestUrls.URL_DEPLOYMENT_COLLECTION));
		try {
			httpPost.setEntity(HttpMultipartHelper.getMultiPartEntity(fileName, "application/zip", new ByteArrayInputStream(zipOutput.toByteArray()), null));
		} catch (IOException e) {
			throw new RestException("postNewDeploymentBarFile error",e);
		}
		HttpResponse response = executeBinaryHttpRequest(httpPost);
		return getResult(response);
	}
	
	
	
	/**
	 * Works like postNewDeploymentBarFile, but tenantId is also required and must be non-blank.
	 */
	@Override
	public Object postNewDeploymentBarFileWithTenantId(ByteArrayOutputStream zipOutput, String fileName, String tenantId)
			throws RestException {
		if (zipOutput == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("zipOutput"));
		}
		if (StringUtils.isBlank(fileName)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("fileName"));
		}
		if (StringUtils.isBlank(tenantId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("tenantId"));
		}
		HttpPost httpPost = getHttpPost(RestUrls.createRelativeResourceUrl(RestUrls.URL_DEPLOYMENT_COLLECTION));
		try {
			httpPost.setEntity(HttpMultipartHelper.getMultiPartEntity(fileName, "application/zip",
					new ByteArrayInputStream(zipOutput.toByteArray()), Collections.singletonMap("tenantId", tenantId)));
		} catch (IOException e) {
			throw new RestException("postNewDeploymentBarFileWithTenantId error",e);
		}
		HttpResponse response = executeBinaryHttpRequest(httpPost);
		return getResult(response);
	}
	

	/**
	 * Returns whatever executeHttpGetRequest yields for the definition's model URL, without the
	 * JsonNode cast that the other getters apply.
	 */
	@Override
	public Object getProcessDefinitionModel(String processDefinitionId) throws RestException {
		if (StringUtils.isBlank(processDefinitionId)) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_MODEL, processDefinitionId);
		return  executeHttpGetRequest(url);
	}
	
	/**
	 * Builds a GET query for process definitions. Each non-null filter is appended as
	 * "&name=value". String filters go through encode, while booleans and the version are appended
	 * as plain text. The parsed JSON is then passed to getData, so the caller gets that method's
	 * result rather than the whole response.
	 */
	@Override
	public Object getProcessDefinitions(ProcessDefinitionQueryParam processDefinitionQueryParam)
			throws RestException {
		if (processDefinitionQueryParam == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionQueryParam"));
		}

		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_COLLECTION_BPM);
		if((processDefinitionQueryParam.getCategoryIds() != null && processDefinitionQueryParam.getCategoryIds().size() > 0) || (processDefinitionQueryParam.getApplicationIds() != null && processDefinitionQueryParam.getApplicationIds().size() > 0)) {
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_COLLECTION_BPM);
		}
		// pageSort may or may not open a query string, so the check below decides whether the
		// placeholder is needed.
		url = url + BaseUtils.pageSort(processDefinitionQueryParam);
		// 占位参数，便于后续条件统一以 & 追加
		if(url.indexOf("?") == -1) {
			url = url + "?param=true";
		}
		// Boolean filters are sent as "true" or "false" through toString. An explicit false is
		// therefore still sent and differs from leaving the field null.
		if(processDefinitionQueryParam.getSuspended() != null) {
			url = url + "&suspended=" + processDefinitionQueryParam.getSuspended().toString();
		}
		if(processDefinitionQueryParam.getVersion() != null) {
			url = url + "&version=" + processDefinitionQueryParam.getVersion();
		}
		if(processDefinitionQueryParam.getName() != null) {
			url = url + "&name=" + encode(processDefinitionQueryParam.getName());
		}
		if(processDefinitionQueryParam.getNameLike() != null) {
			url = url + "&nameLike=" + encode(processDefinitionQueryParam.getNameLike());
		}
		if(processDefinitionQueryParam.getKey() != null) {
			url = url + "&key=" + encode(processDefinitionQueryParam.getKey());
		}
		if(processDefinitionQueryParam.getKeyLike() != null) {
			url = url + "&keyLike=" + encode(processDefinitionQueryParam.getKeyLike());
		}
		if(processDefinitionQueryParam.getTenantId() != null) {
			url = url + "&tenantId=" + encode(processDefinitionQueryParam.getTenantId());
		}
		if(processDefinitionQueryParam.getTenantIdLike() != null) {
			url = url + "&tenantIdLike=" + encode(processDefinitionQueryParam.getTenantIdLike());
		}
		if(processDefinitionQueryParam.getWithoutTenantId() != null) {
			url = url + "&withoutTenantId=" + processDefinitionQueryParam.getWithoutTenantId().toString();
		}
		if(processDefinitionQueryParam.getResourceName() != null) {
			url = url + "&resourceName=" + encode(processDefinitionQueryParam.getResourceName());
		}
		if(processDefinitionQueryParam.getResourceNameLike() != null) {
			url = url + "&resourceNameLike=" + encode(processDefinitionQueryParam.getResourceNameLike());
		}
		if(processDefinitionQueryParam.getCategory() != null) {
			url = url + "&category=" + encode(processDefinitionQueryParam.getCategory());
		}
		if(processDefinitionQueryParam.getCategoryLike() != null) {
			url = url + "&categoryLike=" + encode(processDefinitionQueryParam.getCategoryLike());
		}
		if(processDefinitionQueryParam.getCategoryNotEquals() != null) {
			url = url + "&categoryNotEquals=" + encode(processDefinitionQueryParam.getCategoryNotEquals());
		}
		if(processDefinitionQueryParam.getDeploymentId() != null) {
			url = url + "&deploymentId=" + encode(processDefinitionQueryParam.getDeploymentId());
		}
		if(processDefinitionQueryParam.getStartableByUser() != null) {
			url = url + "&startableByUser=" + encode(processDefinitionQueryParam.getStartableByUser());
		}
		if(processDefinitionQueryParam.getLatest() != null) {
			url = url + "&latest=" + processDefinitionQueryParam.getLatest().toString();
		}
		// The set is joined with commas, without encoding, in the set's own iteration order. For
		// {"a","b"} the buffer becomes "a,b,"; lastIndexOf(",") is 3, so delete(3, 4) leaves
		// "a,b". The size check above guarantees there is a trailing comma to remove.
		if(processDefinitionQueryParam.getCategoryIds() != null && processDefinitionQueryParam.getCategoryIds().size() > 0) {
			Set<String> categoryIds = processDefinitionQueryParam.getCategoryIds();
			StringBuffer sb = new StringBuffer();
			for (String categoryId : categoryIds) {
				sb.append(categoryId).append(",");
			}
			sb.delete(sb.lastIndexOf(","), sb.lastIndexOf(",") + 1);
			url = url + "&categoryIds=" + sb.toString();
		}
		if(processDefinitionQueryParam.getApplicationIds() != null && processDefinitionQueryParam.getApplicationIds().size() > 0) {
			Set<String> applicationIds = processDefinitionQueryParam.getApplicationIds();
			StringBuffer sb = new StringBuffer();
			for (String applicationId : applicationIds) {
				sb.append(applicationId).append(",");
			}
			sb.delete(sb.lastIndexOf(","), sb.lastIndexOf(",") + 1);
			url = url + "&applicationIds=" + sb.toString();
		}
		// deploymentIds is a List, so its order and any duplicates are kept in the joined value,
		// unlike the two sets above.
		if(processDefinitionQueryParam.getDeploymentIds() != null && processDefinitionQueryParam.getDeploymentIds().size() > 0) {
			List<String> deploymentIds = processDefinitionQueryParam.getDeploymentIds();
			StringBuffer sb = new StringBuffer();
			for (String deploymentId : deploymentIds) {
				sb.append(deploymentId).append(",");
			}
			sb.delete(sb.lastIndexOf(","), sb.lastIndexOf(",") + 1);
			url = url + "&deploymentIds=" + sb.toString();
		}
		// The result is cast to JsonNode so that getData receives a node.
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return getData(rootNode);
	}

	/**
	 * Fetches one process definition by id. A null id, an empty id or an id that is only
	 * whitespace after trim is rejected before any request is built.
	 */
	@Override
	public Object getProcessDefinition(String processDefinitionId) throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}

		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION, processDefinitionId);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return rootNode;
	}

	/**
	 * Changes only the category of a definition by sending the JSON body {"category": value} in a
	 * PUT. Both the id and the category must be non-blank.
	 */
	@Override
	public Object updateProcessDefinitionCategory(String processDefinitionId, String category) throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		if(category == null || "".equals(category.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("category"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION, processDefinitionId);
		// Adds the same "param=true" placeholder the query builders use; nothing else is appended
		// after it in this method.
		url = url + "?param=true";
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("category", category);
		return executeHttpPutRequest(url, requestNode);
	}

	/**
	 * Returns the raw bytes of the definition's resource content, not JSON, through the binary GET
	 * helper.
	 */
	@Override
	public byte[] getProcessDefinitionResourceData(String processDefinitionId) throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_RESOURCE_CONTENT, processDefinitionId);
		return executeBinaryHttpGetRequest(url);
	}

	/**
	 * Suspends a definition with a PUT whose body has the action "suspend" and the
	 * includeProcessInstances flag. That flag is always sent, whether true or false.
	 */
	@Override
	public Object pauseProcessDefinition(String processDefinitionId, boolean includeProcessInstances, Date date)
			throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION, processDefinitionId);
		url = url + "?param=true";
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("action", "suspend");
		requestNode.put("includeProcessInstances", includeProcessInstances);
		// The date is added only when one is given and is formatted with getISODateString. A null
		// date sends a body without that field.
		if (date != null) {
			requestNode.put("date", getISODateString(date));
		}
		return executeHttpPutRequest(url, requestNode);
	}

	/**
	 * Mirrors pauseProcessDefinition. The body shape and the optional date handling are the same,
	 * and the two methods differ only in the action value "activate".
	 */
	@Override
	public Object activateProcessDefinition(String processDefinitionId, boolean includeProcessInstances, Date date)
			throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION, processDefinitionId);
		url = url + "?param=true";
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("action", "activate");
		requestNode.put("includeProcessInstances", includeProcessInstances);
		if (date != null) {
			requestNode.put("date", getISODateString(date));
		}
		return executeHttpPutRequest(url, requestNode);
	}

	/**
	 * Lists the identity links of a definition and returns the parsed JSON as is.
	 */
	@Override
	public Object getProcessDefinitionIdentitylinks(String processDefinitionId) throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_IDENTITYLINKS_COLLECTION, processDefinitionId);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return rootNode;
	}

	/**
	 * Adds a user identity link by POSTing {"user": userId} to the definition's identity link
	 * collection. Both values must be non-blank.
	 */
	@Override
	public Object addProcessDefinitionIdentitylink(String processDefinitionId, String userId) throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		if (userId == null || "".equals(userId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userId"));
		}

		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_IDENTITYLINKS_COLLECTION,
				processDefinitionId);
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("user", userId);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return rootNode; 
	}

	/**
	 * Removes one user link. The URL places the literal segment "users" between the definition id
	 * and the user id.
	 */
	@Override
	public boolean deleteProcessDefinitionIdentitylink(String processDefinitionId, String userId)
			throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}

		if (userId == null || "".equals(userId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_IDENTITYLINK,
				processDefinitionId, "users", userId);
		executeHttpDeleteRequest(url);
		// Returns true whenever executeHttpDeleteRequest returns without throwing; the response
		// itself is not read.
		return true;
	}
	

	/**
	 * Reads one user identity link with a GET, using the same three-part URL as the delete above.
	 */
	@Override
	public Object getProcessDefinitionIdentitylink(String processDefinitionId, String userId) throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}

		if (userId == null || "".equals(userId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("userId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_IDENTITYLINK,
				processDefinitionId, "users", userId);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return rootNode;
	}

	/**
	 * Builds a GET query for deployments. The placeholder is added up front, so every filter after
	 * it is appended with '&'.
	 */
	@Override
	public Object getDeployments(DeploymentsParam deploymentsParam) throws RestException {

		if (deploymentsParam == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("deploymentsParam"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_DEPLOYMENT_COLLECTION_BPM);
		url = url + "?param=true";
		if (deploymentsParam.getName() != null) {
			url = url + "&name=" + encode(deploymentsParam.getName());
		}
		if (deploymentsParam.getNameLike() != null) {
			url = url + "&nameLike=" + encode(deploymentsParam.getNameLike());
		}
		if (deploymentsParam.getCategory() != null) {
			url = url + "&category=" + encode(deploymentsParam.getCategory());
		}
		if (deploymentsParam.getCategoryNotEquals() != null) {
			url = url + "&categoryNotEquals=" + encode(deploymentsParam.getCategoryNotEquals());
		}
		if (deploymentsParam.getTenantId() != null) {
			url = url + "&tenantId=" + encode(deploymentsParam.getTenantId());
		}
		if (deploymentsParam.getTenantIdLike() != null) {
			url = url + "&tenantIdLike=" + encode(deploymentsParam.getTenantIdLike());
		}
		// withoutTenantId is appended only when it is true, so false and null both leave it out.
		// The process definition query, by contrast, sends an explicit false.
		if (deploymentsParam.getWithoutTenantId() != null && deploymentsParam.getWithoutTenantId()) {
			url = url + "&withoutTenantId=" + deploymentsParam.getWithoutTenantId();
		}
		// Paging and sorting go last. If pageSort returns text that starts with '?', replaceFirst
		// turns that first character into '&' so it continues the existing query; "?start=0"
		// becomes "&start=0", and any other text is appended unchanged.
		url = url + BaseUtils.pageSort(deploymentsParam).replaceFirst("^\\?", "&");
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return getData(rootNode);
	}

	/**
	 * Fetches one deployment by id. deploymentId must be non-blank.
	 */
	@Override
	public Object getDeployment(String deploymentId) throws RestException {
		if (deploymentId == null || "".equals(deploymentId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("deploymentId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_DEPLOYMENT, deploymentId);

		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return rootNode ;
	}

	/**
	 * Lists the resources of a deployment and returns them as parsed JSON.
	 */
	@Override
	public Object getDeploymentResources(String deploymentId) throws RestException {
		if (deploymentId == null || "".equals(deploymentId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("deploymentId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_DEPLOYMENT_RESOURCES, deploymentId);

		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return  rootNode;
	}
	

	/**
	 * Returns one deployment resource as parsed JSON. getDeploymentResourceData below fetches the
	 * same resource's content as bytes from a different URL template.
	 */
	@Override
	public Object getDeploymentResource(String deploymentId, String resourceId) throws RestException {
		if (deploymentId == null || "".equals(deploymentId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("deploymentId"));
		}
		if (resourceId == null || "".equals(resourceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("resourceId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_DEPLOYMENT_RESOURCE, deploymentId,
				resourceId);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return rootNode;
	}
	

	/**
	 * Both ids must be non-blank. The bytes come back from the binary GET helper without any JSON
	 * parsing.
	 */
	@Override
	public byte[] getDeploymentResourceData(String deploymentId, String resourceId) throws RestException {
		if (deploymentId == null || "".equals(deploymentId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("deploymentId"));
		}
		if (resourceId == null || "".equals(resourceId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("resourceId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_DEPLOYMENT_RESOURCE_CONTENT,
				deploymentId, resourceId);
		return executeBinaryHttpGetRequest(url);
	}
	
	/**
	 * Fills the activity-user URL template with the definition id and activity id, both required
	 * to be non-blank, and returns the reply as JSON.
	 */
	@Override
	public Object getProcessDefinitionActivityUser(String processDefinitionId, String activityId) throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		if (activityId == null || "".equals(activityId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("activityId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_ACTIVITY_USER, processDefinitionId,activityId);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return rootNode ;
	}

	/**
	 * Takes no arguments and returns the count response as parsed JSON.
	 */
	@Override
	public Object getProcessDefinitionsCount() throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_COUNT);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return rootNode;
	}

	/**
	 * Lists the activities of one definition as parsed JSON. The id must be non-blank.
	 */
	@Override
	public Object getProcessDefinitionActivities(String processDefinitionId) throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_ACTIVITIES,processDefinitionId);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return rootNode;
	}

	/**
	 * Sends pkBo in the URL_PROCESS_ARCHIVED template and returns the reply as JSON. pkBo must be
	 * non-blank.
	 */
	@Override
	public Object judgeCanBeArchived(String pkBo) throws RestException {
		if (pkBo == null || "".equals(pkBo.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("pkBo"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_ARCHIVED, pkBo);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return rootNode;
	}

	/**
	 * Returns the approve activities of one definition as parsed JSON. The id must be non-blank.
	 */
	@Override
	public Object getProcessDefinitionApproveActivities(String processDefinitionId) throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_APPROVE_ACTIVITIES,
				processDefinitionId);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return rootNode;
	}

	/**
	 * Unlike the other lookups, this method sends both ids in a JSON POST body rather than in the
	 * URL. The URL template it posts to takes no values.
	 */
	@Override
	public Object findNextActivities(String processDefinitionId, String activityId) throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		if (activityId == null || "".equals(activityId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("activityId"));
		}
		ObjectNode requestNode = objectMapper.createObjectNode();
		requestNode.put("processDefinitionId", processDefinitionId);
		requestNode.put("activityId", activityId);
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_INSTANCE_NEXT);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return rootNode;
	}

	/**
	 * Wraps the id and the variables in a ProcessInstanceStartParam and delegates to
	 * virtualExecuteProcess. The variables are not checked and may be null or empty.
	 */
	@Override
	public Object virtualExecuteProcessById(String processDefinitionId, List<RestVariable> variables)
			throws RestException {
		if (processDefinitionId == null || "".equals(processDefinitionId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionId"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionId(processDefinitionId);
		processInstanceStartParam.setVariables(variables);
		return virtualExecuteProcess(processInstanceStartParam);
	}

	/**
	 * Works the same as the by-id variant, but the start param identifies the definition by key.
	 */
	@Override
	public Object virtualExecuteProcessByKey(String processDefinitionKey, List<RestVariable> variables)
			throws RestException {
		if (processDefinitionKey == null || "".equals(processDefinitionKey.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		processInstanceStartParam.setVariables(variables);
		return virtualExecuteProcess(processInstanceStartParam);
	}

	/**
	 * Key variant that also sets a tenant id, which must be non-blank.
	 */
	@Override
	public Object virtualExecuteProcessByKeyAndTenantId(String processDefinitionKey, List<RestVariable> variables,
			String tenantId) throws RestException {
		if (processDefinitionKey == null || "".equals(processDefinitionKey.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		if (tenantId == null || "".equals(tenantId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("tenantId"));
		}
		ProcessInstanceStartParam processInstanceStartParam = new ProcessInstanceStartParam();
		processInstanceStartParam.setProcessDefinitionKey(processDefinitionKey);
		processInstanceStartParam.setTenantId(tenantId);
		processInstanceStartParam.setVariables(variables);
		return virtualExecuteProcess(processInstanceStartParam);
	}
	
	/**
	 * Acts as the shared endpoint of the three virtual-execute methods. The param is not validated
	 * here, so direct callers must fill in the id or key themselves. It is turned into a string
	 * with getJsonStringWriter before posting, whereas the other POSTs hand their objects straight
	 * to the helper.
	 */
	@Override
	public Object virtualExecuteProcess(ProcessInstanceStartParam processInstanceStartParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_ACTIVITYINFOS_BPM);
		return executeHttpPostRequest(url, getJsonStringWriter(processInstanceStartParam));
	}
	
	/**
	 * Posts the model object as the request body, with no checks of its own, and returns the reply
	 * cast to JsonNode.
	 */
	@Override
	public Object createProcessDefinitionModel(ProcessDefinitionModel processDefinitionModel) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MODEL_COLLECTION_BPM);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, processDefinitionModel);
		return rootNode;
	}

	/**
	 * Sends the model object in a PUT to the model's update URL. Only the id is checked, and it
	 * must be non-blank.
	 */
	@Override
	public Object updateProcessDefinitionModel(String processDefinitionModelId,
			ProcessDefinitionModel processDefinitionModel) throws RestException {
		if (processDefinitionModelId == null || "".equals(processDefinitionModelId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionModelId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MODEL_COLLECTION_BPM_UPDATE,processDefinitionModelId);
		JsonNode rootNode = (JsonNode) executeHttpPutRequest(url, processDefinitionModel);
		return  rootNode;
	}

	/**
	 * Builds a GET query for models, using the same placeholder pattern as getProcessDefinitions.
	 * The query must be non-null, since it goes to pageSort and is read without a guard.
	 */
	@Override
	public Object getProcessDefinitionModels(ProcessDefinitionModelQuery processDefinitionModelQuery)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MODEL_COLLECTION_BPM);
		url = url +  BaseUtils.pageSort(processDefinitionModelQuery);
		if(url.indexOf("?") == -1) {
			url = url + "?param=true";
		}
		if(processDefinitionModelQuery.getId() != null) {
			// The id is appended as plain text, while the string filters below go through encode.
			url = url + "&id=" + processDefinitionModelQuery.getId();
		}
		if(processDefinitionModelQuery.getCategory() != null) {
			url = url + "&category=" + encode(processDefinitionModelQuery.getCategory());
		}
		if(processDefinitionModelQuery.getCategoryLike() != null) {
			url = url + "&categoryLike=" + encode(processDefinitionModelQuery.getCategoryLike());
		}
		if(processDefinitionModelQuery.getCategoryNotEquals() != null) {
			url = url + "&categoryNotEquals=" + encode(processDefinitionModelQuery.getCategoryNotEquals());
		}
		if(processDefinitionModelQuery.getCategoryIds() != null && processDefinitionModelQuery.getCategoryIds().size() > 0) {
			Set<String> categoryIds = processDefinitionModelQuery.getCategoryIds();
			// Here the set is joined with StringUtils.join and the whole joined value goes through
			// encode. In getProcessDefinitions, by contrast, the comma lists are appended without
			// encoding.
			String[] categoryIdArray = categoryIds.toArray(new String[0]);
			url = url + "&categoryIds=" + encode(StringUtils.join(categoryIdArray, ","));
		}
		if(processDefinitionModelQuery.getName() != null) {
			url = url + "&name=" + encode(processDefinitionModelQuery.getName());
		}
		if(processDefinitionModelQuery.getNameLike() != null) {
			url = url + "&nameLike=" + encode(processDefinitionModelQuery.getNameLike());
		}
		if(processDefinitionModelQuery.getKey() != null) {
			url = url + "&key=" + encode(processDefinitionModelQuery.getKey());
		}
		if(processDefinitionModelQuery.getVersion() != null) {
			url = url + "&version=" + processDefinitionModelQuery.getVersion();
		}
		// deployed and notDeployed are independent fields, and both may be sent in the same query.
		if(processDefinitionModelQuery.getDeployed() != null) {
			url = url + "&deployed=" + processDefinitionModelQuery.getDeployed();
		}
		if(processDefinitionModelQuery.getNotDeployed() != null) {
			url = url + "&notDeployed=" + processDefinitionModelQuery.getNotDeployed();
		}
		if(processDefinitionModelQuery.getDeploymentId() != null) {
			url = url + "&deploymentId=" + encode(processDefinitionModelQuery.getDeploymentId());
		}
		if(processDefinitionModelQuery.getLatest() != null) {
			url = url + "&latest=" + processDefinitionModelQuery.getLatest().toString();
		}
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		return getData(rootNode);
	}

	/**
	 * Deletes a model through the update URL template. It returns true once the delete call
	 * returns without throwing.
	 */
	@Override
	public boolean deleteProcessDefinitionModel(String processModelId) throws RestException {
		if (processModelId == null || "".equals(processModelId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processModelId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MODEL_COLLECTION_BPM_UPDATE, processModelId);
		executeHttpDeleteRequest(url);
		return true;
	}

	/**
	 * Works like deleteProcessDefinitionModel but targets
	 * URL_MODEL_COLLECTION_BPM_UPDATE_WITHOUTFORM. The id check and the true result are the same.
	 */
	@Override
	public boolean deleteProcessDefinitionModelWithOutForm(String processModelId) throws RestException {
		if (processModelId == null || "".equals(processModelId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processModelId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MODEL_COLLECTION_BPM_UPDATE_WITHOUTFORM, processModelId);
		executeHttpDeleteRequest(url);
		return true;
	}

	@Override
	public Object deployProcessDefinitionModel(String processModelId) throws RestException {
		if (processModelId == null || "".equals(processModelId.trim())) {
			throw new RestIllegalArgumentException(
					BaseUtils.argumentExceptionMessage("processDefinitionModelId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MODEL_COLLECTION_BPM_DEPLOY, processModelId);
		// The empty string is the whole POST body, since all the input travels in the URL.
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, "");
		return rootNode;
	}

	/**
	 * Copies a model. oldName and key must be non-null and non-empty; isEmpty does not trim, so a
	 * value made only of spaces passes. The object is posted through execHttpPostRequest, a
	 * different helper from the executeHttpPostRequest used elsewhere.
	 */
	@Override
	public Object copyModelByName(CopyProcessDefinitionModel newModel) throws RestException {
			if (newModel == null || (newModel.getOldName() == null || newModel.getOldName().isEmpty())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("oldName"));
			}
			if (newModel == null || (newModel.getKey() == null || newModel.getKey().isEmpty())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processKey"));
			}
			String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_MODEL_COPY);
			return execHttpPostRequest(url, newModel);
	}
	/**
	 * type and id must be non-null. The param object is posted as is through execHttpPostRequest.
	 */
	@Override
	public Object checkUseInProcessDefinition(ParticipantUseInProDefQueryParam participantParam) throws RestException {
		if(participantParam == null || participantParam.getType() == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("type"));
		}
		if (participantParam == null || participantParam.getId() == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("id"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_HAVE);
		return execHttpPostRequest(url,participantParam);
	}
	
	/**
	 * userId is checked only for null, so an empty or all-space value still reaches the URL. The
	 * reply comes from execHttpGetRequest.
	 */
	@Override
	public Object userInProcessDefinition(String userId) throws RestException {
		if(userId == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("userId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROCESS_DEFINITION_USER, userId);
		return  execHttpGetRequest(url);
	}

	/**
	 * Returns the resource bytes of a definition looked up by key rather than by id. The key must
	 * be non-blank.
	 */
	@Override
	public byte[] getProcessDefinitionResourceDataByKey(String processDefinitionKey) throws RestException {
		if (processDefinitionKey == null || "".equals(processDefinitionKey.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("processDefinitionKey"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EXT_ROCESS_DEFINITION_RESOURCE_CONTENT,processDefinitionKey);
		return executeBinaryHttpGetRequest(url);
	}
	
}
