/*
 * Query options for mail server settings: a tenant id plus the inherited paging and sort fields.
 */
package galnovex.bpm.rest.request.email;

import galnovex.bpm.rest.request.PageParam;

/**
 * 邮件服务器配置查询参数
 */
public class EmailQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;

	/**
	 * 租户ID
	 */
	private String tenantId;

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
