/*
 * Holds the per-request settings sent with a REST call: protocol version, security tenant, token,
 * tenant, operator and extra headers. All values are plain strings set and read through accessors,
 * and extra headers are looked up by name through getHeaderValue.
 */
package galnovex.bpm.rest.helper;

import java.util.Map;

/**
 * Rest请求参数：安全租户、令牌、租户、操作人和其他请求头
 */
public class RestParam {

	/**
	 * Rest服务协议版本，为空时使用默认协议
	 */
	private String restServerVersion;

	/**
	 * 安全租户code（2.0协议中为accessKey）
	 */
	private String securityTenantCode;

	/**
	 * 请求令牌（2.0协议中为accessSecret）
	 */
	private String token;

	/**
	 * 租户code
	 */
	private String tenantCode;

	/**
	 * 租户id
	 */
	private String tenantId;

	/**
	 * 当前操作人id
	 */
	private String operatorId;

	/**
	 * 其他请求头
	 */
	private Map<String, String> headers;

	public String getRestServerVersion() {
		return restServerVersion;
	}

	public void setRestServerVersion(String restServerVersion) {
		this.restServerVersion = restServerVersion;
	}

	public String getSecurityTenantCode() {
		return securityTenantCode;
	}

	public void setSecurityTenantCode(String securityTenantCode) {
		this.securityTenantCode = securityTenantCode;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	/**
	 * The map is stored as passed, so later changes made by the caller show through
	 * getHeaderValue.
	 */
	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	/**
	 * 取得其他请求头中的值
	 * @param name 请求头名称
	 * @return 没有时返回null
	 */
	public String getHeaderValue(String name) {
		// An unset header map reads as absent instead of failing; otherwise lookup follows
		// Map.get, so names must match exactly, including case.
		return headers == null ? null : headers.get(name);
	}
}
