/*
 * Describes one tenant for a create or update call. It holds identity (id, code, name), its parent
 * as both id and code, creation and modification times, enablement, admin, address, curl, a
 * content string, source and type. createOther is a flag on the request itself rather than on the
 * tenant. The revision picks create or update.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;
import java.util.Date;

/**
 * 租户实体
 */
public class TenantResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 租户ID
	 */
	private String id;

	/**
	 * 版本，为0时新增，否则按ID修改
	 */
	private Integer revision;

	/**
	 * 编码，不能为空
	 */
	private String code;

	/**
	 * 名称，不能为空
	 */
	private String name;

	/**
	 * 上级租户ID
	 */
	private String parent;

	/**
	 * 上级租户编码
	 */
	private String parentCode;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 修改时间
	 */
	private Date modifyTime;

	/**
	 * 是否启用
	 */
	private Boolean enable;

	/**
	 * 管理员
	 */
	private String admin;

	/**
	 * 地址
	 */
	private String address;

	/**
	 * 租户URL
	 */
	private String curl;

	/**
	 * 是否同时创建其他相关数据
	 */
	private Boolean createOther;

	/**
	 * 租户内容
	 */
	private String tenantContent;

	/**
	 * 来源
	 */
	private String source;

	/**
	 * 租户类型
	 */
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Revision is an Integer wrapper here, so it can be null as well as 0. The field comment only
	 * describes the 0 and non-zero cases.
	 */
	public Integer getRevision() {
		return revision;
	}

	public void setRevision(Integer revision) {
		this.revision = revision;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	/**
	 * createTime and modifyTime are mutable Date objects kept by reference, so changing one after
	 * the set call also changes what this object holds.
	 */
	public Date getCreateTime() {
		return createTime;
	}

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
	 * enable and createOther are Boolean wrappers and stay null when not sent. Unboxing either
	 * into a boolean without a null check throws a NullPointerException.
	 */
	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public String getAdmin() {
		return admin;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCurl() {
		return curl;
	}

	public void setCurl(String curl) {
		this.curl = curl;
	}

	public Boolean getCreateOther() {
		return createOther;
	}

	public void setCreateOther(Boolean createOther) {
		this.createOther = createOther;
	}

	public String getTenantContent() {
		return tenantContent;
	}

	public void setTenantContent(String tenantContent) {
		this.tenantContent = tenantContent;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
