/*
 * Loads a properties file from the classpath, from a file path or from an open stream, and maps
 * its keys onto a new BaseParam through reflection. The classpath and file-path variants open the
 * stream, delegate to the InputStream variant, and close the stream when it returns. The stream
 * variant parses the stream as UTF-8 and hands the Properties to toBaseParam. A missing file, an
 * unreadable stream and a failed setter are each reported as the checked RestException.
 */
package galnovex.bpm.rest.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.param.BaseParam;

/**
 * 从properties配置文件生成BaseParam。
 * 键名即BaseParam的属性名（setter去掉set、首字母小写），如server、tenant、clientToken、operatorID、
 * restServerVersion、userName、passWord、proxyUrl、tenantLimit、tenantLimitId、org、language、source、ipAuth等；
 * 其他键忽略，空值不设置。
 */
public final class ConfigPathUtil {

	/** classpath中默认的配置文件名 */
	public static final String DEFAULT_CONFIG_FILE = "bpmrest.properties";

	private ConfigPathUtil() {
	}

	/**
	 * 读取classpath中的默认配置文件bpmrest.properties
	 * @return BaseParam
	 * @throws RestException 文件不存在或无法读取
	 */
	public static BaseParam getConfigPathUtil() throws RestException {
		return getConfigPathUtil(DEFAULT_CONFIG_FILE);
	}

	/**
	 * 读取classpath中的配置文件
	 * @param classpath classpath中的properties文件名称
	 * @return BaseParam
	 * @throws RestException 文件不存在或无法读取
	 */
	public static BaseParam getConfigPathUtil(String classpath) throws RestException {
		// ClassLoader resource names take no leading slash, so "/bpmrest.properties" becomes
		// "bpmrest.properties".
		String name = classpath != null && classpath.startsWith("/") ? classpath.substring(1) : classpath;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = ConfigPathUtil.class.getClassLoader();
		}
		// A null name yields a null stream and so reaches the same not-found exception.
		// try-with-resources skips closing a null resource, and the catch also covers a failure
		// while closing.
		try (InputStream in = name == null ? null : loader.getResourceAsStream(name)) {
			if (in == null) {
				throw new RestException("classpath中找不到配置文件：" + classpath);
			}
			return getConfigPathUtil(in);
		} catch (IOException e) {
			throw new RestException("读取配置文件出错：" + e.getMessage(), e);
		}
	}

	/**
	 * 从输入流读取配置（UTF-8），输入流由调用方关闭
	 * @param inputStream properties的输入流
	 * @return BaseParam
	 * @throws RestException 输入流为空或无法读取
	 */
	public static BaseParam getConfigPathUtil(InputStream inputStream) throws RestException {
		if (inputStream == null) {
			throw new RestException("配置文件的输入流为空");
		}
		Properties properties = new Properties();
		try {
			// The reader is not closed here, because the stream belongs to the caller.
			properties.load(new InputStreamReader(inputStream, "UTF-8"));
		} catch (IOException e) {
			throw new RestException("读取配置文件出错：" + e.getMessage(), e);
		}
		return toBaseParam(properties);
	}

	/**
	 * 读取文件系统中的配置文件
	 * @param filePath properties文件路径
	 * @return BaseParam
	 * @throws RestException 文件不存在或无法读取
	 */
	public static BaseParam getConfigPathUtilFilePath(String filePath) throws RestException {
		if (filePath == null || !new File(filePath).isFile()) {
			throw new RestException("配置文件不存在：" + filePath);
		}
		try (InputStream in = new FileInputStream(filePath)) {
			return getConfigPathUtil(in);
		} catch (IOException e) {
			throw new RestException("读取配置文件出错：" + e.getMessage(), e);
		}
	}

	/** 按BaseParam的setter（参数为String或Boolean）设置同名键的值 */
	private static BaseParam toBaseParam(Properties properties) throws RestException {
		BaseParam baseParam = new BaseParam();
		for (Method method : BaseParam.class.getMethods()) {
			String name = method.getName();
			if (!name.startsWith("set") || name.length() < 4 || method.getParameterTypes().length != 1) {
				continue;
			}
			Class<?> type = method.getParameterTypes()[0];
			// Only String and Boolean parameters qualify; a setter taking primitive boolean is
			// skipped, since boolean.class is not Boolean.class.
			if (type != String.class && type != Boolean.class) {
				continue;
			}
			// For example, setClientToken maps to the key clientToken and setOperatorID to
			// operatorID.
			String key = Character.toLowerCase(name.charAt(3)) + name.substring(4);
			String value = properties.getProperty(key);
			// Missing or blank values leave BaseParam's own default untouched.
			if (value == null || value.trim().isEmpty()) {
				continue;
			}
			value = value.trim();
			try {
				// Boolean.valueOf is true only for "true" in any letter case; any other text sets
				// false.
				method.invoke(baseParam, type == String.class ? value : Boolean.valueOf(value));
			} catch (Exception e) {
				throw new RestException("配置项" + key + "设置出错：" + e.getMessage(), e);
			}
		}
		return baseParam;
	}
}
