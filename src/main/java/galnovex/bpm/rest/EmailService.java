/*
 * Declares email record operations: criteria query, lookup by id, save and delete by id. Delete
 * returns boolean, and the others return Object.
 */
package galnovex.bpm.rest;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.email.EmailQueryParam;
import galnovex.bpm.rest.request.email.EmailResourceParam;

/**
 * <pre>
 * 邮件-接口
 * </pre>
 *
 */
public interface EmailService extends BaseService {

    Object selectEmailByQueryCriteria(EmailQueryParam queryParam) throws RestException;

    Object selectEmailById(String id) throws RestException;

    Object saveEmail(EmailResourceParam resourceParam) throws RestException;

    boolean deleteEmailById(String id) throws RestException;

}
