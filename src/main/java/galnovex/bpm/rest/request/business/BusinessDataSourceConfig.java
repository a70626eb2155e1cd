/*
 * Serializable settings for a reference data source. It names the fields that supply the code and
 * the name, the registered data source object, two integer mode codes, and an optional
 * parent-child tree description. Every setter stores its argument as given, with no check.
 */
package galnovex.bpm.rest.request.business;

import java.io.Serializable;

/**
 * 数据源的配置信息,可通过代码修改参照字段的参照设置                  
 **/
public class BusinessDataSourceConfig implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Field descriptor for the code shown in the reference. It is null until set.
	 */
	private BusinessObjectField codeField;
	
	private BusinessObjectField nameField;
	
	/**
	 * 注册到ubpm系统中的数据源对象,查看"参照数据源创建"接口.
	 */
	private BusinessDataSource dataSource;
	
	/**
	 * 重要,控制参照的基本形式. 取值1.下拉列表形式;2.弹出选取框形式;3.树形结构形式.
	 */
	private int showType;
	
	/**
	 * 参照内部所选字段的单选多选控制,取值1.单选;2.多选.
	 */
	private int treeType;
	
	/**
	 * 控制树为父子树或平行树,如果业务对象定义了主子同表,可以定义为父子树.													
	 */
	private BusinessDataSourcePCTree parentChildTree;

	public BusinessObjectField getCodeField() {
		return codeField;
	}

	public void setCodeField(BusinessObjectField codeField) {
		this.codeField = codeField;
	}

	public BusinessObjectField getNameField() {
		return nameField;
	}

	public void setNameField(BusinessObjectField nameField) {
		this.nameField = nameField;
	}

	public BusinessDataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(BusinessDataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Returns 0 if the value was never set, and 0 is not one of the documented values 1, 2 and 3.
	 * Any int passed to the setter is kept unchanged.
	 */
	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	/**
	 * Also defaults to 0, which is outside the documented values 1 (single choice) and 2 (multiple
	 * choice).
	 */
	public int getTreeType() {
		return treeType;
	}

	public void setTreeType(int treeType) {
		this.treeType = treeType;
	}

	/**
	 * Null until set. It describes the tree only when the tree is meant to be parent-child.
	 */
	public BusinessDataSourcePCTree getParentChildTree() {
		return parentChildTree;
	}

	public void setParentChildTree(BusinessDataSourcePCTree parentChildTree) {
		this.parentChildTree = parentChildTree;
	}
	
}
