/*
 * Describes one condition of a form data query: a column code and a code, a single value or a list
 * of values, an optional key attribute, and the operator, which defaults to Equal.
 */
package galnovex.bpm.rest.request.form;

import java.util.List;

/**
 *@Description：表单查询条件参数
 */
public class IFormDataQueryCondition {
	
	// 主键
	private String pkAttribute;
	// 字段属性
	private String columnCode;
	// 编码
	private String code;
	// 字段值
	private Object columnValue;
	// 字段值数组
	private List<Object> columnValues;
	// 查询符
	private QueryOperator queryOperator = QueryOperator.Equal;
	
	/**
	 * Besides the comparison operators, the enum holds And, Or and the two parenthesis markers, so
	 * a list of conditions can also carry how they are joined and grouped.
	 */
	public enum QueryOperator {
		Equal,
		/** 属性值相似匹配查询,注：会对条件参数加双边百分号,因此参数值不允许再传入百分号
		 * 例如：参数值：value
		 * %value%
		 * ***/
		Like, 
		/** 属性值不相似匹配查询 **/
		NotLike,
		/** 属性值在数组中的查询 **/
		In,
		/** 以属性值为右操作数的属性大于查询 **/
		More,
		/** 以属性值为右操作数的属性小于查询 **/
		Less,
		/** 以属性值为右操作数的属性大于等于查询 **/
		MoreAndEqual,
		/** 以属性值为右操作数的属性小于等于查询 **/
		LessAndEqual,
		/** 交集内容，即“and”取交集 **/
		And,
		/** 并集内容，即“or”取并集 **/
		Or,
		/** 左括号“（" **/
		L_Parentheses,
		/** 右括号“)" **/
		R_Parentheses}

	/******************** getter/setter ***************/
	public String getPkAttribute() {
		return pkAttribute;
	}

	public void setPkAttribute(String pkAttribute) {
		this.pkAttribute = pkAttribute;
	}

	public String getColumnCode() {
		return columnCode;
	}

	public void setColumnCode(String columnCode) {
		this.columnCode = columnCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Object getColumnValue() {
		return columnValue;
	}

	/**
	 * Typed as Object, so a value of any type is stored without conversion.
	 */
	public void setColumnValue(Object columnValue) {
		this.columnValue = columnValue;
	}

	public List<Object> getColumnValues() {
		return columnValues;
	}

	public void setColumnValues(List<Object> columnValues) {
		this.columnValues = columnValues;
	}

	public QueryOperator getQueryOperator() {
		return queryOperator;
	}

	/**
	 * Accepts null, which replaces the Equal default.
	 */
	public void setQueryOperator(QueryOperator queryOperator) {
		this.queryOperator = queryOperator;
	}
	
}
