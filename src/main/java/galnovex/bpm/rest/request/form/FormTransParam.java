/*
 * Pairs a source and a target form template id for one sub-process node, together with a list of
 * FormTransField entries, an enable flag, and audit data on who created or changed the record and
 * when. The accessors only store and return values, so the non-empty rule in the class note has to
 * be kept by callers.
 */
package galnovex.bpm.rest.request.form;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 表单转换实体。callActivityId、fromTempId、toTempId、transFields不能为空
 */
public class FormTransParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	private String id;

	/**
	 * 版本，为0时新增，否则按ID修改
	 */
	private int revision;

	/**
	 * 子流程节点ID
	 */
	private String callActivityId;

	/**
	 * 源表单模板ID
	 */
	private String fromTempId;

	/**
	 * 目标表单模板ID
	 */
	private String toTempId;

	/**
	 * 转换字段
	 */
	private List<FormTransField> transFields;

	/**
	 * 创建人
	 */
	private String creator;

	/**
	 * 修改人
	 */
	private String modifier;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 修改时间
	 */
	private Date modifyTime;

	/**
	 * 是否启用
	 */
	private boolean enable;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Primitive int, so an unset revision reads as 0, the value the field note gives for creating
	 * a new record.
	 */
	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}

	public String getCallActivityId() {
		return callActivityId;
	}

	public void setCallActivityId(String callActivityId) {
		this.callActivityId = callActivityId;
	}

	public String getFromTempId() {
		return fromTempId;
	}

	public void setFromTempId(String fromTempId) {
		this.fromTempId = fromTempId;
	}

	public String getToTempId() {
		return toTempId;
	}

	public void setToTempId(String toTempId) {
		this.toTempId = toTempId;
	}

	/**
	 * Returns the list reference itself, not a copy, so callers that modify it change this
	 * object's list.
	 */
	public List<FormTransField> getTransFields() {
		return transFields;
	}

	public void setTransFields(List<FormTransField> transFields) {
		this.transFields = transFields;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	/**
	 * Date is mutable and is kept here by reference, not copied.
	 */
	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	/**
	 * Primitive boolean, so an unset flag reads as false.
	 */
	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
