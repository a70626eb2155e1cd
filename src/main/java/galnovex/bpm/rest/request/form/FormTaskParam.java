/*
 * Pairs a task id with a FormPropertyParam holding its properties; both start null and are set
 * through plain accessors.
 */
package galnovex.bpm.rest.request.form;

public class FormTaskParam {
	private String taskId;
	
	private FormPropertyParam properties;
	
	public FormTaskParam() {
		
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public FormPropertyParam getProperties() {
		return properties;
	}

	public void setProperties(FormPropertyParam properties) {
		this.properties = properties;
	}
	
}
