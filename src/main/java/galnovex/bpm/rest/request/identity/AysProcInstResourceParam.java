/*
 * Holds one process instance statistics record as a serializable mutable bean whose getters return
 * exactly what the matching setters stored. Its fields mirror the single-value filters of the
 * statistics query class, without the list forms, the day range or the ordering.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;

/**
 * 流程实例统计分析实体
 */
public class AysProcInstResourceParam implements Serializable {

	/**
	 * Fixed serialization version; changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	private String id;

	/**
	 * 统计类型
	 */
	private String type;

	/**
	 * 流程分类ID
	 */
	private String categoryId;

	/**
	 * 流程定义Key
	 */
	private String processKey;

	/**
	 * 部门ID
	 */
	private String deptId;

	/**
	 * 组织ID
	 */
	private String orgId;

	/**
	 * 组织名称
	 */
	private String orgName;

	/**
	 * 用户ID
	 */
	private String userId;

	/**
	 * 年
	 */
	private int year;

	/**
	 * 月
	 */
	private int month;

	/**
	 * 季度
	 */
	private int quarter;

	/**
	 * 周
	 */
	private int week;

	/**
	 * 租户ID
	 */
	private String tenantId;

	/**
	 * id, like every String field here, stays null until set and is not checked for emptiness.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getProcessKey() {
		return processKey;
	}

	public void setProcessKey(String processKey) {
		this.processKey = processKey;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * The period fields are primitive ints, so a record that was never populated reads 0 rather
	 * than null. Any int, negative ones included, is stored without a range check.
	 */
	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getQuarter() {
		return quarter;
	}

	public void setQuarter(int quarter) {
		this.quarter = quarter;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
