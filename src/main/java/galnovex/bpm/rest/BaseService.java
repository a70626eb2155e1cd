package galnovex.bpm.rest;

import galnovex.bpm.rest.param.BaseParam;

/**
 * An implementation holds one BaseParam that is used for every call.
 */
public interface BaseService {

	/**
	 * 设置当前基的访问信息
	 * @param baseParam 基础参数实例
	 */
	void setBaseParam(BaseParam baseParam);

	/**
	 * 获得当前对应的基访问信息实例
	 * @return
	 */
	BaseParam getBaseParam();
}
