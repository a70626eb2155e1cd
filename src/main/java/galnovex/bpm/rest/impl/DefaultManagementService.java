/*
 * Thin client for the workflow engine's management REST resources. Each method builds a relative
 * URL with RestUrls, checks the job id where one is needed, and passes the request to the
 * executeHttp*Request helpers inherited from AbstractBaseService. Most reads return the response
 * as received, but getJobs builds a filtered, paged query and unwraps the reply through getData.
 * The write calls return true once the request call returns without throwing. A blank id raises
 * RestIllegalArgumentException in getJob, IllegalArgumentException in deleteJob and doJob, and
 * RestException in getJobException.
 */
package galnovex.bpm.rest.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.ManagementService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.management.QueryJobsParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.StringUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * rest管理服务
 */
public class DefaultManagementService extends AbstractBaseService implements
		ManagementService {
	/*
	 * (non-Javadoc)
	 * @see galnovex.bpm.rest.ManagementService#getProperties()
	 */
	@Override
	public Object getProperties() throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_PROPERTIES_COLLECTION);
		return executeHttpGetRequest(url);
	}

	/*
	 * (non-Javadoc)
	 * @see galnovex.bpm.rest.ManagementService#getEngine()
	 */
	@Override
	public Object getEngine() throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_ENGINE_INFO);
		return executeHttpGetRequest(url);
	}
	
	/*
	 * (non-Javadoc)
	 * @see galnovex.bpm.rest.ManagementService#getJob(java.lang.String)
	 */
	@Override
	public Object getJob(String jobId) throws RestException {
		// A null id or one that trims to empty, such as "   ", is rejected before any request is
		// sent.
		if(jobId == null || "".equals(jobId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("jobId"));
		}

		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_JOB,jobId);
		return executeHttpGetRequest(url);
	}
	
	/*
	 * (non-Javadoc)
	 * @see galnovex.bpm.rest.ManagementService#deleteJob(java.lang.String)
	 */
	@Override
	public boolean deleteJob(String jobId) throws RestException {
		if(jobId == null || "".equals(jobId.trim())) {
			// This is an unchecked IllegalArgumentException, so a caller that catches only
			// RestException does not catch it.
			throw new IllegalArgumentException(BaseUtils.argumentExceptionMessage("jobId"));
		}

		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_JOB,jobId);
		executeHttpDeleteRequest(url);
		// No reply is inspected here, so true means only that executeHttpDeleteRequest did not
		// throw.
		return true;
	}
	
	/*
	 * (non-Javadoc)
	 * @see galnovex.bpm.rest.ManagementService#doJob(java.lang.String)
	 */
	@Override
	public boolean doJob(String jobId) throws RestException {
		if(jobId == null || "".equals(jobId.trim())) {
			throw new IllegalArgumentException(BaseUtils.argumentExceptionMessage("jobId"));
		}

		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_JOB,jobId);
		// Adds the same fixed query parameter that getJobs uses to open its query string.
		url += "?param=true";
		ObjectNode requestNode = objectMapper.createObjectNode();
		// The JSON body sent is {"action":"execute"}, and no response body is read back.
		requestNode.put("action", "execute");
		executeHttpPostRequestNoReturn(url,requestNode);
		return true;
	}
	
	/* 
	 * (non-Javadoc)
	 * @see galnovex.bpm.rest.ManagementService#getJobs(galnovex.bpm.rest.request.management.QueryJobsParam)
	 */
	@Override
	public Object getJobs(QueryJobsParam jobsParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_JOB_COLLECTION);
		// This fixed first parameter opens the query string, so every later filter can be appended
		// with '&' without tracking whether another came first.
		url += "?param=true";

		// String filters are added only when set, and are URL-encoded so that spaces or '&' in a
		// value cannot split the query.
		if(jobsParam.getId() != null) {
			url += "&id="+encode(jobsParam.getId());
		}
		
		if(jobsParam.getProcessInstanceId() != null) {
			url += "&processInstanceId="+encode(jobsParam.getProcessInstanceId());
		}
		
		if(jobsParam.getExecutionId() != null) {
			url += "&executionId="+encode(jobsParam.getExecutionId());
		}
		
		if(jobsParam.getProcessDefinitionId() != null) {
			url += "&processDefinitionId="+encode(jobsParam.getProcessDefinitionId());
		}
		
		// A boolean flag is appended only when it is true, so false means no filter and a query of
		// withRetriesLeft=false can never be sent.
		if(jobsParam.isWithRetriesLeft()) {
			url += "&withRetriesLeft="+jobsParam.isWithRetriesLeft();
		}
		
		if(jobsParam.isExecutable()) {
			url += "&executable="+jobsParam.isExecutable();
		}
		
		if(jobsParam.isTimersOnly()) {
			url += "&timersOnly="+jobsParam.isTimersOnly();
		}
		
		if(jobsParam.isMessagesOnly()) {
			url += "&messagesOnly="+jobsParam.isMessagesOnly();
		}
		
		if(jobsParam.isWithException()) {
			url += "&withException="+jobsParam.isWithException();
		}
		
		if(jobsParam.getDueBefore()!=null) {
			// The date is formatted by getISODateString and then URL-encoded.
			url += "&dueBefore="+encode(getISODateString(jobsParam.getDueBefore()));
		}
		
		if(jobsParam.getDueAfter()!=null) {
			url += "&dueAfter="+encode(getISODateString(jobsParam.getDueAfter()));
		}
		
		if(jobsParam.getExceptionMessage()!=null) {
			url += "&exceptionMessage="+encode(jobsParam.getExceptionMessage());
		}
		
		if(jobsParam.getTenantId()!=null) {
			url += "&tenantId="+encode(jobsParam.getTenantId());
		}
		
		if(jobsParam.getTenantIdLike()!=null) {
			url += "&tenantIdLike="+encode(jobsParam.getTenantIdLike());
		}
		
		// The query is already open, so a leading '?' from pageSort becomes '&'; for example
		// "?sort=id" becomes "&sort=id". Only a '?' at the very start is replaced.
		url += BaseUtils.pageSort(jobsParam).replaceFirst("^\\?", "&");

		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		// The GET result is cast to JsonNode, and the caller receives whatever getData extracts
		// from that root node.
		return getData(rootNode);
	}
	
	/* 
	 * (non-Javadoc)
	 * @see galnovex.bpm.rest.ManagementService#getJobException(java.lang.String)
	 */
	@Override
	public Object getJobException(String jobId) throws RestException {
		if (StringUtils.isBlank(jobId)) {
			throw new RestException(BaseUtils.argumentExceptionMessage("jobId"));
		}

		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_JOB_EXCEPTION_STRACKTRACE,jobId);
		return executeHttpGetRequest(url);
	}
}
