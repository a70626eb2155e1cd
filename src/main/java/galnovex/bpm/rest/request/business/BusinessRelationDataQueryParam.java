/*
 * Query criteria for business relation data, built on PageParam. It offers single-value and
 * list-valued filters for record ids, the two business objects, and their data ids, plus the
 * relation, data id, data type and two status flags. Every field starts null, and the setters
 * store whatever they are given. Nothing here decides how a single value and its list form
 * combine, for example busiObject1Id and busiObject1IdList. That is left to whatever reads this
 * object.
 */
package galnovex.bpm.rest.request.business;

import java.util.List;

import galnovex.bpm.rest.request.PageParam;

public class BusinessRelationDataQueryParam extends PageParam {
	private static final long serialVersionUID = 1L;

	/**
	 * Single record id. The ids list below is its multi-valued form, and both can be set at once.
	 */
	private String id;

	private List<String> ids;

	// 业务关系编码
	private String relationId;

	// 产生关系的数据id
	private String dataId;

	// 数据的类型
	private Integer dataType;

	// 业务对象1数据id
	private String busiObject1DataId;

	/**
	 * List form of busiObject1DataId. The list is kept by reference as passed in.
	 */
	private List<String> busiObject1DataIdList;

	// 业务对象2数据id
	private String busiObject2DataId;

	private List<String> busiObject2DataIdList;

	private String busiObject1Id;

	private List<String> busiObject1IdList;

	private String busiObject2Id;

	private List<String> busiObject2IdList;

	/**
	 * A Boolean rather than a boolean, so null means no filter on the enabled status.
	 */
	private Boolean enable;

	// 非启用状态
	private Boolean unable;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}

	public String getRelationId() {
		return relationId;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public Integer getDataType() {
		return dataType;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}

	public String getBusiObject1DataId() {
		return busiObject1DataId;
	}

	public void setBusiObject1DataId(String busiObject1DataId) {
		this.busiObject1DataId = busiObject1DataId;
	}

	/**
	 * Returns the same list object that was given to the setter, so changes made through either
	 * reference affect this query.
	 */
	public List<String> getBusiObject1DataIdList() {
		return busiObject1DataIdList;
	}

	public void setBusiObject1DataIdList(List<String> busiObject1DataIdList) {
		this.busiObject1DataIdList = busiObject1DataIdList;
	}

	public String getBusiObject2DataId() {
		return busiObject2DataId;
	}

	public void setBusiObject2DataId(String busiObject2DataId) {
		this.busiObject2DataId = busiObject2DataId;
	}

	public List<String> getBusiObject2DataIdList() {
		return busiObject2DataIdList;
	}

	public void setBusiObject2DataIdList(List<String> busiObject2DataIdList) {
		this.busiObject2DataIdList = busiObject2DataIdList;
	}

	public String getBusiObject1Id() {
		return busiObject1Id;
	}

	public void setBusiObject1Id(String busiObject1Id) {
		this.busiObject1Id = busiObject1Id;
	}

	public List<String> getBusiObject1IdList() {
		return busiObject1IdList;
	}

	public void setBusiObject1IdList(List<String> busiObject1IdList) {
		this.busiObject1IdList = busiObject1IdList;
	}

	public String getBusiObject2Id() {
		return busiObject2Id;
	}

	public void setBusiObject2Id(String busiObject2Id) {
		this.busiObject2Id = busiObject2Id;
	}

	/**
	 * Returns null if this filter was never set, and an empty list if an empty list was set.
	 */
	public List<String> getBusiObject2IdList() {
		return busiObject2IdList;
	}

	public void setBusiObject2IdList(List<String> busiObject2IdList) {
		this.busiObject2IdList = busiObject2IdList;
	}

	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	/**
	 * Returns null when the non-enabled filter was never set.
	 */
	public Boolean getUnable() {
		return unable;
	}

	public void setUnable(Boolean unable) {
		this.unable = unable;
	}

}
