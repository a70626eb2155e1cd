/*
 * Declares one call that sends to a mobile number, failing with RestException.
 */
package galnovex.bpm.rest;

import galnovex.bpm.rest.exception.RestException;

public interface SMSService extends BaseService {

    Object send(String mobile) throws RestException;

}
