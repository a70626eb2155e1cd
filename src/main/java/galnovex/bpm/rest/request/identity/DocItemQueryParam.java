/*
 * Extends PageParam for document item searches and declares no fields of its own.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 单据事项（通知事宜）查询参数
 */
public class DocItemQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
