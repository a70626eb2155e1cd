/*
 * Carries a process definition id, a business key and one FormPropertyParam, bundling the target
 * definition with a single property id and value.
 */
package galnovex.bpm.rest.request.form;

import java.io.Serializable;

/**
 * 按流程定义提交yform表单数据的参数
 */
public class FormProcessDefinitionParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 流程定义id
	 */
	private String processDefinitionId;

	/**
	 * 业务主键
	 */
	private String businessKey;

	/**
	 * 表单属性
	 */
	private FormPropertyParam properties;

	public String getProcessDefinitionId() {
		return processDefinitionId;
	}

	public void setProcessDefinitionId(String processDefinitionId) {
		this.processDefinitionId = processDefinitionId;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	/**
	 * Returns the same FormPropertyParam reference that was set, so changes made through it show
	 * in this object; null when none was set.
	 */
	public FormPropertyParam getProperties() {
		return properties;
	}

	public void setProperties(FormPropertyParam properties) {
		this.properties = properties;
	}
}
