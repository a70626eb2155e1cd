/*
 * Extends PageParam for organisation searches and declares no fields of its own.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 组织查询参数
 */
public class OrgQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
