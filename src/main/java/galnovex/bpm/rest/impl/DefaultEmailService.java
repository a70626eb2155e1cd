/*
 * Wraps REST calls for email server settings records: a query by tenant, a fetch by id, a save and
 * a delete. Request bodies are built field by field into Jackson ObjectNodes by two private
 * helpers, which leave out unset values so the server receives only the fields that are set.
 * saveEmail POSTs to the collection URL when the revision is 0 and otherwise PUTs to the update
 * URL for the id. Reads use GET and removal uses DELETE.
 */
package galnovex.bpm.rest.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.EmailService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.email.EmailQueryParam;
import galnovex.bpm.rest.request.email.EmailResourceParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

public class DefaultEmailService extends AbstractBaseService implements EmailService {

	@Override
	public Object selectEmailByQueryCriteria(EmailQueryParam queryParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EMAIL_QUERY_BPM);
		// Filters are built first, then BaseUtils.bindPagetSort adds paging and sorting from the
		// same query parameter to that node.
		ObjectNode requestNode = getQueryConditions(queryParam);
		BaseUtils.bindPagetSort(requestNode, queryParam);
		JsonNode  rootNode = (JsonNode) executeHttpPostRequest(url,requestNode);
		return getData(rootNode);
	}
	
	
	/**
	 * Only tenantId is used as a filter, so a query with no tenant sends an empty object plus
	 * paging.
	 */
	private ObjectNode getQueryConditions(EmailQueryParam queryParam){
		ObjectNode	requestNode = objectMapper.createObjectNode();
		if(queryParam.getTenantId()!=null){
			requestNode.put("tenantId", queryParam.getTenantId());
		}
		return requestNode;
	}

	@Override
	public Object selectEmailById(String id) throws RestException {
		// Null or whitespace-only ids are rejected before the GET, and the helper's raw result is
		// returned without going through getData.
		if (id == null || "".equals(id.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("id"));
		}
		return executeHttpGetRequest(RestUrls.createRelativeResourceUrl(RestUrls.URL_EMAIL_BPM, id));
	}

	@Override
	public Object saveEmail(EmailResourceParam emailResourceParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EMAIL_COLLECTION_BPM);
		ObjectNode requestNode = handleEmailResourceParameter(emailResourceParam);
		JsonNode rootNode = null;
		// Revision 0 selects create at the collection URL, and any other value selects update at
		// the URL built from getId.
		if (emailResourceParam.getRevision() == 0) {
			rootNode = (JsonNode) executeHttpPostRequest(url,requestNode);
		} else {
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EMAIL_UPDATE_BPM,emailResourceParam.getId());
			rootNode = (JsonNode) executeHttpPutRequest(url,requestNode);
		}
		return rootNode;
	}

	private ObjectNode handleEmailResourceParameter(EmailResourceParam emailResourceParam){
		ObjectNode requestNode = objectMapper.createObjectNode();
		if(emailResourceParam.getId()!=null){
			requestNode.put("id", emailResourceParam.getId());
		}
		// SSL and TLS are written only when true, so false is expressed by leaving the field out.
		if(emailResourceParam.isSSL()){
			requestNode.put("SSL", emailResourceParam.isSSL());
		}
		if(emailResourceParam.isTLS()){
			requestNode.put("TLS", emailResourceParam.isTLS());
		}
		if(emailResourceParam.getUsername()!=null){
			requestNode.put("username", emailResourceParam.getUsername());
		}
		if(emailResourceParam.getPassword()!=null){
			requestNode.put("password", emailResourceParam.getPassword());
		}
		// A new record sends getRevisionNext as revision, while an update sends no revision field
		// at all.
		if(emailResourceParam.getRevision()==0){
			requestNode.put("revision", emailResourceParam.getRevisionNext());
		}
		if(emailResourceParam.getHost()!=null){
			requestNode.put("host", emailResourceParam.getHost());
		}
		if(emailResourceParam.getPort()!=null){
			requestNode.put("port", emailResourceParam.getPort());
		}
		if(emailResourceParam.getFrom()!=null){
			requestNode.put("from", emailResourceParam.getFrom());
		}
		if(emailResourceParam.getTenantId()!=null){
			requestNode.put("tenantId", emailResourceParam.getTenantId());
		}
		// Both timestamps are turned into strings by the inherited getISODateString before they
		// are put into the JSON.
		if(emailResourceParam.getCreateTime()!=null){
			requestNode.put("createTime", getISODateString(emailResourceParam.getCreateTime()));
		}
		if(emailResourceParam.getModifyTime()!=null){
			requestNode.put("modifyTime", getISODateString(emailResourceParam.getModifyTime()));
		}
		return requestNode;
	}
	
	@Override
	public boolean deleteEmailById(String id) throws RestException {
		if (id == null || "".equals(id.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("id"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_EMAIL_DELETE_BPM, id);
		// true is returned once the DELETE call returns, and no response is read.
		executeHttpDeleteRequest(url);
		return true;
	}

}
