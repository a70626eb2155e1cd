/*
 * Defines a form data query on top of PageParam paging: a business object key, one instance key or
 * a list of them, and three condition lists. andQueryConditions and orQueryConditions are held
 * apart, queryOperator defaults to And, and sqlConditions takes conditions that may themselves use
 * And, Or and the parenthesis operators. Setters store list references as given, so later changes
 * by the caller are visible here.
 */
package galnovex.bpm.rest.request.form;

import java.util.List;

import galnovex.bpm.rest.request.PageParam;

/**
 *@Description：表单数据查询参数
 */
public class IFormDataQueryParam extends PageParam {
	private static final long serialVersionUID = 1L;
	/**
	 ** 实体schema主键
	 **/
	private String pkBo;
	/** 实体实例主键 **/
	private String pkBoins;
	/** 实体实例pk集合 **/
	private List<String> pkBoinsList;
	/** 交集条件：即每个QueryCondition用“and”列的查询 **/
	private List<IFormDataQueryCondition> andQueryConditions;
	/** 并集条件：即每个QueryCondition用“or”列的查询 **/
	private List<IFormDataQueryCondition> orQueryConditions;
	/** 默认为交集内容，即“and”取交集 **/
	private IFormDataQueryCondition.QueryOperator queryOperator = IFormDataQueryCondition.QueryOperator.And;
	/** sql语句字段查询，可用“and/or”的逻辑查询内容 **/
	private List<IFormDataQueryCondition> sqlConditions;
	/** 扩展字段，默认使用true ***/
	private Boolean includeSubForm;
	/** 扩展字段，默认使用true ***/
	private Boolean includeRefData;
	
	
	/****************** getter/setter *********************/
	public String getPkBo() {
  		return pkBo;
  	}
  	
  	public void setPkBo(String pkBo) {
  		this.pkBo = pkBo;
  	}
  	
  	public String getPkBoins() {
  		return pkBoins;
  	}
  	
  	public void setPkBoins(String pkBoins) {
  		this.pkBoins = pkBoins;
  	}
  	
  	public List<String> getPkBoinsList() {
  		return pkBoinsList;
  	}
  	
  	/**
  	 * The list is kept by reference and may be null or empty; no copy is taken.
  	 */
  	public void setPkBoinsList(List<String> pkBoinsList) {
  		this.pkBoinsList = pkBoinsList;
  	}

	public List<IFormDataQueryCondition> getAndQueryConditions() {
		return andQueryConditions;
	}
	
	public void setAndQueryConditions(List<IFormDataQueryCondition> andQueryConditions) {
		this.andQueryConditions = andQueryConditions;
	}

	public List<IFormDataQueryCondition> getOrQueryConditions() {
		return orQueryConditions;
	}

	public void setOrQueryConditions(List<IFormDataQueryCondition> orQueryConditions) {
		this.orQueryConditions = orQueryConditions;
	}

	public IFormDataQueryCondition.QueryOperator getQueryOperator() {
		return queryOperator;
	}

	/**
	 * Starts as QueryOperator.And; any enum value, or null, may replace it.
	 */
	public void setQueryOperator(IFormDataQueryCondition.QueryOperator queryOperator) {
		this.queryOperator = queryOperator;
	}

	public List<IFormDataQueryCondition> getSqlConditions() {
		return sqlConditions;
	}

	public void setSqlConditions(List<IFormDataQueryCondition> sqlConditions) {
		this.sqlConditions = sqlConditions;
	}

	public Boolean getIncludeSubForm() {
		return includeSubForm;
	}

	/**
	 * Both extension flags are boxed and start null on a new object, so a reader must handle null
	 * before unboxing.
	 */
	public void setIncludeSubForm(Boolean includeSubForm) {
		this.includeSubForm = includeSubForm;
	}

	public Boolean getIncludeRefData() {
		return includeRefData;
	}

	public void setIncludeRefData(Boolean includeRefData) {
		this.includeRefData = includeRefData;
	}
	
	
}
