/*
 * Extends PageParam for post searches and declares no fields of its own.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 岗位（职务）查询参数
 */
public class PostQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
