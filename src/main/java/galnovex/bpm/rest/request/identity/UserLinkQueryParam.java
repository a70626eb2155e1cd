/*
 * Extends PageParam for user link searches and declares no fields of its own.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 用户管理关系查询参数
 */
public class UserLinkQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
