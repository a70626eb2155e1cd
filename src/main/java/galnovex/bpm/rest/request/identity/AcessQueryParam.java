/*
 * Declares no query fields of its own; all its state comes from PageParam.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 流程访问权限（选人规则）查询参数
 */
public class AcessQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
