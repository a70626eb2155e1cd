/*
 * One parameter setting returned by the server: numeric id, tenant, key and value. The two
 * @Element annotations give paraKey and paraValue the all-lowercase wire names parakey and
 * paravalue, while id and tenant carry no name annotation.
 */
package galnovex.bpm.rest.response.ex.parasetting;

import java.io.Serializable;

import galnovex.bpm.rest.ex.annotation.Element;

/**
 * 参数设置（服务端返回的一条配置信息）
 */
public class ParaSettingResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	private Integer id;

	/** 租户（分组） */
	private String tenant;

	/** 参数关键字 */
	@Element(name = "parakey")
	private String paraKey;

	/** 参数值 */
	@Element(name = "paravalue")
	private String paraValue;

	/**
	 * id is a boxed Integer, so it stays null when the answer gives no id.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getTenant() {
		return tenant;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}

	public String getParaKey() {
		return paraKey;
	}

	public void setParaKey(String paraKey) {
		this.paraKey = paraKey;
	}

	public String getParaValue() {
		return paraValue;
	}

	public void setParaValue(String paraValue) {
		this.paraValue = paraValue;
	}
}
