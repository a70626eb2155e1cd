/*
 * Fields for creating or updating one business relation record: the relation, the data that forms
 * it and the ids of both linked business object records.
 */
package galnovex.bpm.rest.request.business;

import java.io.Serializable;

/**
 * 业务关系数据参数
 */
public class BusinessRelationDataParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 数据id，更新时必填
	 */
	private String id;

	/**
	 * 业务关系编码
	 */
	private String relationId;

	/**
	 * 产生关系的数据id
	 */
	private String dataId;

	/**
	 * 产生关系的数据名称
	 */
	private String dataName;

	/**
	 * 业务对象1数据id
	 */
	private String busiObject1DataId;

	/**
	 * 业务对象2数据id
	 */
	private String busiObject2DataId;

	/**
	 * Must be set for an update per its field note; no check is made here.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getDataName() {
		return dataName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	/**
	 * The two business object ids are independent fields; nothing here checks that they differ or
	 * that both are set.
	 */
	public String getBusiObject1DataId() {
		return busiObject1DataId;
	}

	public void setBusiObject1DataId(String busiObject1DataId) {
		this.busiObject1DataId = busiObject1DataId;
	}

	public String getBusiObject2DataId() {
		return busiObject2DataId;
	}

	public void setBusiObject2DataId(String busiObject2DataId) {
		this.busiObject2DataId = busiObject2DataId;
	}
}
