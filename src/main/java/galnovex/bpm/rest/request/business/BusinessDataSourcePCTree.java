/*
 * Serializable pair of field descriptors, idField and pidField, that link records into a
 * parent-child tree. Both start null and are set independently, and nothing checks that they
 * differ.
 */
package galnovex.bpm.rest.request.business;

import java.io.Serializable;

/**
 * 树为父子树时，涉及到的树参照数据解析参数。         
 **/
public class BusinessDataSourcePCTree implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 主键字段,用于树参照中解析参照数据唯一标识。
	 */
	private BusinessObjectField idField;
	
	/**
	 * 父字段,用于树参照中解析参照数据父子级关系标识。
	 */
	private BusinessObjectField pidField;

	public BusinessObjectField getIdField() {
		return idField;
	}

	public void setIdField(BusinessObjectField idField) {
		this.idField = idField;
	}

	/**
	 * Returns the field whose value points to a record's parent, or null if none was set.
	 */
	public BusinessObjectField getPidField() {
		return pidField;
	}

	public void setPidField(BusinessObjectField pidField) {
		this.pidField = pidField;
	}

	
	
}
