/*
 * Carries one field mapping used in form conversion: the source form field id, the target field id
 * and a type string, all protected so subclasses can read them directly.
 */
package galnovex.bpm.rest.request.form;

/**
 *@Description：表单转换传输字段
 */
public class FormTransField {
	
	 protected String formFieldId;
	
	 protected String toFieldId;
	
	 protected String type;

	public String getFormFieldId() {
		return formFieldId;
	}

	public void setFormFieldId(String formFieldId) {
		this.formFieldId = formFieldId;
	}

	public String getToFieldId() {
		return toFieldId;
	}

	public void setToFieldId(String toFieldId) {
		this.toFieldId = toFieldId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
