/*
 * Extends PageParam for tenant link searches and declares no fields of its own.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 租户关系查询参数
 */
public class TenantLinkQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
