/*
 * Serializable type with no fields; every instance carries no data.
 */
package galnovex.bpm.rest.request.formplan;

import java.io.Serializable;

/**
 * 员工范围参数
 */
public class StaffScopeParam implements Serializable {

	private static final long serialVersionUID = 1L;
}
