/*
 * Query options for business object configurations, using only inherited paging and sort fields.
 */
package galnovex.bpm.rest.request.business;

import galnovex.bpm.rest.request.PageParam;

/**
 * 业务对象配置查询参数
 */
public class BusinessObjectConfigQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
