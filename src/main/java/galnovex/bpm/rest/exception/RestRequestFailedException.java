/*
 * Unchecked exception for a failed REST request that also keeps the HTTP status code.
 */
package galnovex.bpm.rest.exception;

/**
 * Rest请求失败（服务端返回非成功状态或通信出错）时抛出，保留http状态码
 */
public class RestRequestFailedException extends RestRuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Set once by either constructor; what it holds when communication fails is up to the thrower.
	 */
	private final int status;

	public RestRequestFailedException(int status, String message) {
		super(message);
		this.status = status;
	}

	public RestRequestFailedException(int status, String message, Throwable cause) {
		super(message, cause);
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
