/*
 * Serializable type with no fields; every instance carries no data.
 */
package galnovex.bpm.rest.request.form.event;

import java.io.Serializable;

/**
 * iform表单事件资源参数
 */
public class IFormEventResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;
}
