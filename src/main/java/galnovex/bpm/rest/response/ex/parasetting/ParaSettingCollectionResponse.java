/*
 * Response bean for a parameter-setting lookup by a list of keys. It holds a result flag, a
 * message and the list of settings. The @Element annotation gives paraSettings the wire name
 * resultData and marks it as a list, while flag and msg carry no annotation.
 */
package galnovex.bpm.rest.response.ex.parasetting;

import java.io.Serializable;
import java.util.List;

import galnovex.bpm.rest.ex.annotation.Element;

/**
 * 参数设置列表（服务端按关键字列表查询的应答）
 */
public class ParaSettingCollectionResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 结果标志：0失败，其他成功 */
	private Integer flag;

	/** 提示信息 */
	private String msg;

	/** 配置信息列表 */
	@Element(name = "resultData", type = Element.ElementType.List)
	private List<ParaSettingResponse> paraSettings;

	/**
	 * flag is a boxed Integer, so it can be null as well as 0 (failure) or any other value
	 * (success).
	 */
	public Integer getFlag() {
		return flag;
	}

	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<ParaSettingResponse> getParaSettings() {
		return paraSettings;
	}

	public void setParaSettings(List<ParaSettingResponse> paraSettings) {
		this.paraSettings = paraSettings;
	}
}
