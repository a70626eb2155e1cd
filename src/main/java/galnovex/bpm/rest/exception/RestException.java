/*
 * Checked exception for failed REST service calls, carrying a message and an optional cause.
 */
package galnovex.bpm.rest.exception;

/**
 * 调用Rest服务出错时抛出的受检异常
 */
public class RestException extends Exception {
	private static final long serialVersionUID = 1L;

	public RestException(String message) {
		super(message);
	}

	public RestException(String message, Throwable cause) {
		super(message, cause);
	}
}
