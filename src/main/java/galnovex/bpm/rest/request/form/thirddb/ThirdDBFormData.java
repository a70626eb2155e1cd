/*
 * Holds rows of data for a database table, addressed by business-object id or by table name, where
 * each row is a map from column code to value.
 */
package galnovex.bpm.rest.request.form.thirddb;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 第三方数据库表单提交数据
 */
public class ThirdDBFormData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 业务对象id，与tableName不能同时为空
	 */
	private String pkBo;

	/**
	 * 数据库表名，与pkBo不能同时为空
	 */
	private String tableName;

	/**
	 * 数据库列编码，未传pkBo时必填
	 */
	private List<String> dbColumnCodes;

	/**
	 * 提交的数据，每行一条记录（列编码 - 值）
	 */
	private List<Map<String, Object>> datas;

	public String getPkBo() {
		return pkBo;
	}

	public void setPkBo(String pkBo) {
		this.pkBo = pkBo;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public List<String> getDbColumnCodes() {
		return dbColumnCodes;
	}

	/**
	 * Stored by reference; the order kept is the caller's order.
	 */
	public void setDbColumnCodes(List<String> dbColumnCodes) {
		this.dbColumnCodes = dbColumnCodes;
	}

	/**
	 * Returns the list as stored; rows are Object-valued maps, so any value conversion falls to
	 * the reader.
	 */
	public List<Map<String, Object>> getDatas() {
		return datas;
	}

	public void setDatas(List<Map<String, Object>> datas) {
		this.datas = datas;
	}
}
