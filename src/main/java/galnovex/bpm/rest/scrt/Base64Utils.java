/*
 * Encodes bytes as basic Base64 text with padding and no line breaks.
 */
package galnovex.bpm.rest.scrt;

import java.util.Base64;

/**
 * Base64编码
 */
public class Base64Utils {

	public static String toBase64(byte[] bytes) {
		return Base64.getEncoder().encodeToString(bytes);
	}
}
