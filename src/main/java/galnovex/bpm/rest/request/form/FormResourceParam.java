/*
 * Mutable serializable holder for a form template's id, revision, title and its link to a process
 * model id or definition key; the accessors only store and return, so the rules noted on the
 * fields are left to whoever reads the object.
 */
package galnovex.bpm.rest.request.form;

import java.io.Serializable;

/**
 * yform表单模板资源参数
 */
public class FormResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 表单模板id，更新时必填
	 */
	private String id;

	/**
	 * 版本号，0为新增，大于0为更新
	 */
	private Integer revision;

	/**
	 * 表单标题，新增时必填
	 */
	private String title;

	/**
	 * 流程模型id，新增时与processKey不能同时为空
	 */
	private String modelId;

	/**
	 * 流程定义key，新增时与modelId不能同时为空
	 */
	private String processKey;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Boxed, so a null revision is possible, and null is neither the 0 case nor the positive case
	 * the field note describes.
	 */
	public Integer getRevision() {
		return revision;
	}

	public void setRevision(Integer revision) {
		this.revision = revision;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getProcessKey() {
		return processKey;
	}

	public void setProcessKey(String processKey) {
		this.processKey = processKey;
	}
}
