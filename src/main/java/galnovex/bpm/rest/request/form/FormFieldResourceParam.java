/*
 * Mutable serializable holder for a form field's id, owning form id, name, type name and revision,
 * read and written through plain accessors.
 */
package galnovex.bpm.rest.request.form;

import java.io.Serializable;

/**
 * yform表单字段资源参数
 */
public class FormFieldResourceParam implements Serializable {

	/**
	 * Fixed at 1L so serialized instances stay readable across rebuilds while the fields remain
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 字段id，更新时必填
	 */
	private String id;

	/**
	 * 版本号，0为新增，大于0为更新
	 */
	private Integer revision;

	/**
	 * 所属表单id
	 */
	private String formId;

	/**
	 * 字段名称
	 */
	private String name;

	/**
	 * 字段类型名称
	 */
	private String typeName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the boxed value as stored, so null means no revision was sent, which is distinct
	 * from 0.
	 */
	public Integer getRevision() {
		return revision;
	}

	public void setRevision(Integer revision) {
		this.revision = revision;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
