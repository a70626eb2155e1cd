/*
 * Serializable type for one business object field; it declares no fields of its own.
 */
package galnovex.bpm.rest.request.business;

import java.io.Serializable;

/**
 * 业务对象字段
 */
public class BusinessObjectField implements Serializable {

	private static final long serialVersionUID = 1L;
}
