/*
 * Static factories that return DefaultBpmRest clients. The preferred factory takes a ready
 * BaseParam. The deprecated ones either use the no-argument constructor or load BaseParam through
 * ConfigPathUtil, from its default source, a classpath name, a stream or a file path, and then
 * delegate to getBpmRest(BaseParam).
 */
package galnovex.bpm.rest;

import java.io.InputStream;

import galnovex.bpm.rest.impl.DefaultBpmRest;
import galnovex.bpm.rest.param.BaseParam;
import galnovex.bpm.rest.utils.ConfigPathUtil;

/**
 * 流程Rest服务Helper
 *
 */
public abstract class BpmRests {

	public static BpmRest getBpmRest(BaseParam baseParam) {
		return new DefaultBpmRest(baseParam);
	}

	/**
	 * 获取默认的BpmRest
	 * @return
	 */
	@Deprecated
	public static BpmRest getBpmRest() {
		// No BaseParam is supplied, so the client's setup is left to DefaultBpmRest's no-argument
		// constructor.
		return new DefaultBpmRest();
	}

	/**
	 * @param operatorId	操作人id
	 * @return	BpmRest对象
	 */
	@Deprecated
	public static BpmRest getDefaultBpmRest(String operatorId) {
		try {
			BaseParam baseParam = ConfigPathUtil.getConfigPathUtil();
			// The operator id overrides whatever the loaded configuration holds, before the client
			// is built.
			baseParam.setOperatorID(operatorId);
			return BpmRests.getBpmRest(baseParam);
		} catch (Exception e) {
			// Any loading or construction failure is rethrown unchecked, keeping the original as
			// the cause. The other loaders do the same.
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	@Deprecated
	public static BpmRest getDefaultBpmRest() {
		try {
			BaseParam baseParam = ConfigPathUtil.getConfigPathUtil();
			return BpmRests.getBpmRest(baseParam);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * 用文件名获取BpmRest
	 * @param classpath		classpath中的properties文件名称
	 * @return	BpmRest对象
	 */
	@Deprecated
	public static BpmRest getBpmRest(String classpath) {
		try {
			BaseParam baseParam = ConfigPathUtil.getConfigPathUtil(classpath);
			return BpmRests.getBpmRest(baseParam);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}
	
	/**
	 * 用输入流获取BpmRest
	 * @param inputStream	properties的输入流对象
	 * @return BpmRest对象
	 */
	@Deprecated
	public static BpmRest getBpmRest(InputStream inputStream) {
		try {
			BaseParam baseParam = ConfigPathUtil.getConfigPathUtil(inputStream);
			return BpmRests.getBpmRest(baseParam);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * 用文件路径获取BpmRest
	 * @param filePath 	 properties文件路径
	 * @return BpmRest对象
	 */ 
	@Deprecated
	public static BpmRest getBpmRestFilePath(String filePath) {
		try {
			BaseParam baseParam = ConfigPathUtil.getConfigPathUtilFilePath(filePath);
			return BpmRests.getBpmRest(baseParam);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}
}
