/*
 * Fields for creating or updating one custom business data record tied to a business object
 * configuration.
 */
package galnovex.bpm.rest.request.business;

import java.io.Serializable;

/**
 * 业务自定义数据参数
 */
public class BusinessCustomDataParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 数据id，更新时必填
	 */
	private String id;

	/**
	 * 业务对象配置id
	 */
	private String configId;

	/**
	 * 编码
	 */
	private String code;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * Per its field note, this must be set for an update; nothing in this class checks it.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
