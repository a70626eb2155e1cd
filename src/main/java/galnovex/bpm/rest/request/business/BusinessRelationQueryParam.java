/*
 * Query bean for business relations; it adds nothing to the paging fields it inherits from
 * PageParam, such as the sort value set in tests.
 */
package galnovex.bpm.rest.request.business;

import galnovex.bpm.rest.request.PageParam;

/**
 * 业务关系查询参数
 */
public class BusinessRelationQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
