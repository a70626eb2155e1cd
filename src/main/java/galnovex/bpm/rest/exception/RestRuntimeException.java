/*
 * Unchecked counterpart of RestException for REST call failures, with a message and optional
 * cause.
 */
package galnovex.bpm.rest.exception;

/**
 * 调用Rest服务出错时抛出的运行时异常
 */
public class RestRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public RestRuntimeException(String message) {
		super(message);
	}

	public RestRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
