/*
 * Sends a GET to the SMS send resource with the mobile number placed in the URL path by RestUrls,
 * and returns the response unchanged.
 */
package galnovex.bpm.rest.impl;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.SMSService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * 短信服务
 *
 */
public class DefaultSMSService extends AbstractBaseService implements SMSService {
	/* 
	 * (non-Javadoc)
	 * @see galnovex.bpm.rest.SMSService#send(java.lang.String)
	 */
	@Override
	public Object send(String mobile) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_SMS_SEND,mobile);
		return executeHttpGetRequest(url);
	}
}
