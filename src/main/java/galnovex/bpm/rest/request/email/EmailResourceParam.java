/*
 * Fields for creating or changing one mail server configuration: connection, SSL and TLS flags,
 * credentials, sender, tenant, revision and timestamps. getRevisionNext derives the revision to
 * write next from the current one.
 */
package galnovex.bpm.rest.request.email;

import java.io.Serializable;
import java.util.Date;

/**
 * 邮件服务器配置资源参数（新增、修改）
 */
public class EmailResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	private String id;

	/**
	 * 是否使用SSL
	 */
	private boolean ssl;

	/**
	 * 是否使用TLS
	 */
	private boolean tls;

	/**
	 * 用户名
	 */
	private String username;

	/**
	 * 密码
	 */
	private String password;

	/**
	 * 版本号，0表示新增
	 */
	private int revision;

	/**
	 * 邮件服务器地址
	 */
	private String host;

	/**
	 * 邮件服务器端口
	 */
	private Integer port;

	/**
	 * 发件人地址
	 */
	private String from;

	/**
	 * 租户ID
	 */
	private String tenantId;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 修改时间
	 */
	private Date modifyTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The accessor names differ from the field names, so anything that maps properties by accessor
	 * name depends on these method names and not on ssl or tls.
	 */
	public boolean isSSL() {
		return ssl;
	}

	public void setSSL(boolean ssl) {
		this.ssl = ssl;
	}

	public boolean isTLS() {
		return tls;
	}

	public void setTLS(boolean tls) {
		this.tls = tls;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Zero marks a new record per its field note; an unset int also reads 0.
	 */
	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * Integer, so null means no port given, as opposed to 0.
	 */
	public Integer getPort() {
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * The Date is stored as passed, so changes made to it later by the caller affect this object.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	/**
	 * 下一个版本号
	 */
	public int getRevisionNext() {
		// Worked from the stored value without changing it: revision 0 gives 1 and 4 gives 5; at
		// Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE.
		return revision + 1;
	}
}
