package galnovex.bpm.rest;

/**
 * 流程引擎服务接口
 *
 */
public interface BpmRest extends RestServices {

	/**
	 * 设置调用接口时需要传递的当前操作人id
	 * @param operatorId
	 */
	void setOperatorID(String operatorId);

	/**
	 * 获得设置的当前操作人id
	 * @return 当前操作人id
	 */
	String getOperatorID();
}
