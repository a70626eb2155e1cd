/*
 * Computes HmacSHA1 or HmacSHA256 digests and returns them Base64-encoded. Each public method
 * turns its key and message into bytes (strings as UTF-8) and calls the private mac helper, which
 * looks up the Mac by the enum constant's name. In the 2.0 scheme, the Base64 string returned by
 * buildSign is the key that is later passed to signature.
 */
package galnovex.bpm.rest.scrt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import galnovex.bpm.rest.exception.RestRuntimeException;

/**
 * 请求签名工具：用hmac算法和密钥对请求内容签名
 */
public class DigestUtils {

	/**
	 * 支持的hmac算法
	 */
	public enum Algorithm_HMAC {
		/**
		 * Constant names go to Mac.getInstance as they are, so each must be a valid JCA algorithm
		 * name.
		 */
		HmacSHA1, HmacSHA256
	}

	/**
	 * 签名请求路径、操作人和安全租户（为空的字段不参与签名）
	 * @param param 签名内容
	 * @param key 安全租户的token
	 * @param algorithm 算法
	 * @return Base64编码的签名
	 */
	public static String hmac(RestHMacParam param, String key, Algorithm_HMAC algorithm) {
		// Present fields are concatenated with no separator; for example, path "/a", operator "u"
		// and a null tenant give "/au".
		StringBuilder content = new StringBuilder();
		append(content, param.getRequestPath());
		append(content, param.getOperatorID());
		append(content, param.getTenant());
		return Base64Utils.toBase64(mac(key.getBytes(StandardCharsets.UTF_8), content.toString().getBytes(StandardCharsets.UTF_8), algorithm));
	}

	/**
	 * 2.0协议：用accessSecret对accessKey、请求路径和时间戳签名，得到签名密钥
	 */
	public static String buildSign(String accessKey, String accessSecret, String requestPath, String accessTs, Algorithm_HMAC algorithm) {
		// The three parts are joined by newlines; for example, "k", "/p" and "100" give
		// "k\n/p\n100".
		String content = accessKey + "\n" + requestPath + "\n" + accessTs;
		return Base64Utils.toBase64(mac(accessSecret.getBytes(StandardCharsets.UTF_8), content.getBytes(StandardCharsets.UTF_8), algorithm));
	}

	/**
	 * 2.0协议：用签名密钥对内容签名
	 */
	public static String signature(String sign, byte[] content, Algorithm_HMAC algorithm) {
		return Base64Utils.toBase64(mac(sign.getBytes(StandardCharsets.UTF_8), content, algorithm));
	}

	private static void append(StringBuilder content, String value) {
		if (value != null) {
			content.append(value);
		}
	}

	private static byte[] mac(byte[] key, byte[] content, Algorithm_HMAC algorithm) {
		try {
			Mac mac = Mac.getInstance(algorithm.name());
			mac.init(new SecretKeySpec(key, algorithm.name()));
			return mac.doFinal(content);
		} catch (GeneralSecurityException e) {
			// An unknown algorithm or a rejected key surfaces as the unchecked
			// RestRuntimeException.
			throw new RestRuntimeException(e.getMessage(), e);
		}
	}
}
