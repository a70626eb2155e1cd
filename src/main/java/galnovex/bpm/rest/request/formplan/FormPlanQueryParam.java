/*
 * Serializable type with no fields; every instance carries no data.
 */
package galnovex.bpm.rest.request.formplan;

import java.io.Serializable;

/**
 * 表单方案查询参数
 */
public class FormPlanQueryParam implements Serializable {

	private static final long serialVersionUID = 1L;
}
