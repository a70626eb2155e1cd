/*
 * Query type that adds no fields, so it carries only what PageParam declares.
 */
package galnovex.bpm.rest.request.form.bo.type;

import galnovex.bpm.rest.request.PageParam;

/**
 * iform业务对象类型（boType）查询参数
 */
public class IFormBoTypeQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
