/*
 * Serializable type with no fields, so every instance carries no data.
 */
package galnovex.bpm.rest.request.form;

import java.io.Serializable;

/**
 * 表单模板复制参数
 */
public class FormTemplateParam implements Serializable {

	private static final long serialVersionUID = 1L;
}
