/*
 * Declares no query fields of its own; all its state comes from PageParam.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 基础数据查询参数
 */
public class BasicdataQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
