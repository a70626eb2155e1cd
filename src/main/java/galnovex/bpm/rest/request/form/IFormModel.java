/*
 * Holds the options for importing a form model: tenant id, business object key and flags for table
 * creation, sub-form data, edit-field tracking and mapped-field use.
 */
package galnovex.bpm.rest.request.form;

import java.io.Serializable;

/**
 *@Description：YQL表单模型导入
 */
public class IFormModel implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	// 租户id
	private String  tenantId;
	// 业务实体模型的主键
	private String  pkBo;
	// 布尔类，是否创建表结构，如果已经存在则重新生成
	private Boolean createDBTable;
	// 默认false,无子表的情况，true时，可以传subFormDatas，子表的数据
	private boolean withSubForm = false;
	// 与createDBTable联动，加1列editFields字段，作为修改字段的集合
	private Boolean updateWithFields;
	// 默认true，是否使用映射字段，true时，不需要全部属性，只取有映射的字段
	private Boolean useModelFields = true;
	
	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getPkBo() {
		return pkBo;
	}

	public void setPkBo(String pkBo) {
		this.pkBo = pkBo;
	}

	/**
	 * Boxed and null on a new object, so callers must check for null before unboxing.
	 */
	public Boolean getCreateDBTable() {
		return createDBTable;
	}

	public void setCreateDBTable(Boolean createDBTable) {
		this.createDBTable = createDBTable;
	}
	
	public Boolean getUpdateWithFields() {
		return updateWithFields;
	}

	public void setUpdateWithFields(Boolean updateWithFields) {
		this.updateWithFields = updateWithFields;
	}

	/**
	 * Primitive, so it is false unless set and is never null.
	 */
	public boolean isWithSubForm() {
		return withSubForm;
	}

	public void setWithSubForm(boolean withSubForm) {
		this.withSubForm = withSubForm;
	}

	/**
	 * Starts as true but is boxed, so setUseModelFields(null) leaves it null.
	 */
	public Boolean getUseModelFields() {
		return useModelFields;
	}

	public void setUseModelFields(Boolean useModelFields) {
		this.useModelFields = useModelFields;
	}
	
}
