/*
 * Serializable type for a registered reference data source; it declares no fields of its own.
 */
package galnovex.bpm.rest.request.business;

import java.io.Serializable;

/**
 * 注册到系统中的参照数据源
 */
public class BusinessDataSource implements Serializable {

	private static final long serialVersionUID = 1L;
}
