/*
 * Query options for custom business data, with only the paging and sort fields inherited from
 * PageParam.
 */
package galnovex.bpm.rest.request.business;

import galnovex.bpm.rest.request.PageParam;

/**
 * 业务自定义数据查询参数
 */
public class BusinessCustomDataQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
