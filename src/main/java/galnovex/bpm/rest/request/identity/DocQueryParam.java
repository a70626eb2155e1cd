/*
 * Extends PageParam for document searches and declares no fields of its own.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 单据（通知）查询参数
 */
public class DocQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
