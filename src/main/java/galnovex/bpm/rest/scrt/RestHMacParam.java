/*
 * Carries the three values that DigestUtils.hmac concatenates, in the order request path, operator
 * ID and tenant. Any field left null is simply left out of the signed text.
 */
package galnovex.bpm.rest.scrt;

/**
 * hmac签名的内容：请求路径、操作人和安全租户
 */
public class RestHMacParam {

	private String requestPath;

	private String operatorID;

	private String tenant;

	public String getRequestPath() {
		return requestPath;
	}

	public void setRequestPath(String requestPath) {
		this.requestPath = requestPath;
	}

	public String getOperatorID() {
		return operatorID;
	}

	public void setOperatorID(String operatorID) {
		this.operatorID = operatorID;
	}

	public String getTenant() {
		return tenant;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}
}
