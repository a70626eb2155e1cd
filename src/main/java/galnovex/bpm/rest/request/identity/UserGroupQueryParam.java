/*
 * Extends PageParam for user group searches and declares no fields of its own.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 用户组查询参数
 */
public class UserGroupQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
