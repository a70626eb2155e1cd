/*
 * Query type that declares no fields, so its content is only what PageParam declares.
 */
package galnovex.bpm.rest.request.form;

import galnovex.bpm.rest.request.PageParam;

/**
 * yform表单字段查询参数
 */
public class FormFieldQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;
}
