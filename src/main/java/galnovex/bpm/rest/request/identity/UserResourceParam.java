/*
 * Describes one user for a create or update call: id, code, name, password, source, and
 * organisation and department, each given both as id and as code. The revision decides between
 * create and update.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;

/**
 * 用户实体。dept和deptCode都为空时，以org和orgCode作为dept和deptCode
 */
public class UserResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID
	 */
	private String id;

	/**
	 * 版本，为0时新增，否则按ID修改
	 */
	private Integer revision;

	/**
	 * 编码（登录名），新增时不能为空
	 */
	private String code;

	/**
	 * 名称，新增时不能为空
	 */
	private String name;

	/**
	 * 密码
	 */
	private String password;

	/**
	 * 组织ID
	 */
	private String org;

	/**
	 * 组织编码
	 */
	private String orgCode;

	/**
	 * 部门ID
	 */
	private String dept;

	/**
	 * 部门编码
	 */
	private String deptCode;

	/**
	 * 来源，新增时不能为空
	 */
	private String source;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Revision is an Integer wrapper, so besides 0 and other numbers it can be null when the
	 * caller omits it. Unboxing it without a check would then throw a NullPointerException.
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

	/**
	 * The password is held as a String and returned unchanged by its getter. Because the class is
	 * Serializable, it is written out with the other fields whenever the object is serialized.
	 */
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * dept and deptCode are read alongside org and orgCode: when both dept fields are null, the
	 * org fields stand in for them, as the class comment says.
	 */
	public String getDept() {
		return dept;
	}

	public void setDept(String dept) {
		this.dept = dept;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
