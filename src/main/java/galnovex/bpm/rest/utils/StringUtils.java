/*
 * Null-tolerant string helpers: a blank check that trims whitespace, and join.
 */
package galnovex.bpm.rest.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

	public static boolean isBlank(String str) {
		return str == null || str.trim().isEmpty();
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	/**
	 * 用分隔符连接数组元素，数组为null时返回null
	 */
	public static String join(String[] array, String separator) {
		if (array == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			// A null separator joins with nothing, and null elements add empty text; for example,
			// {"a",null,"b"} with "," gives "a,,b", and an empty array gives "".
			if (i > 0 && separator != null) {
				sb.append(separator);
			}
			if (array[i] != null) {
				sb.append(array[i]);
			}
		}
		return sb.toString();
	}
}
