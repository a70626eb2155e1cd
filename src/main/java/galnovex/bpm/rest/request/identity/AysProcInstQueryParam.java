/*
 * Carries the filters of a process instance statistics query: single and list forms of category,
 * department and organisation, a day range given as text, calendar period numbers and a tenant.
 * Every accessor pair reads or writes one field, with no conversion and no checks. The period
 * fields are primitive ints, so an unset one reads 0, the value the field comments give for no
 * limit. The String and List fields read null when unset.
 */
package galnovex.bpm.rest.request.identity;

import java.util.List;

import galnovex.bpm.rest.request.PageParam;

/**
 * 流程实例统计分析查询参数
 */
public class AysProcInstQueryParam extends PageParam {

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
	 * 流程分类ID列表
	 */
	private List<String> categoryIds;

	/**
	 * 流程定义Key
	 */
	private String processKey;

	/**
	 * 部门ID
	 */
	private String deptId;

	/**
	 * 部门ID列表
	 */
	private List<String> deptIds;

	/**
	 * 组织ID
	 */
	private String orgId;

	/**
	 * 组织ID列表
	 */
	private List<String> orgIds;

	/**
	 * 组织名称
	 */
	private String orgName;

	/**
	 * 日期之后
	 */
	private String dayAfter;

	/**
	 * 日期之前
	 */
	private String dayBefore;

	/**
	 * 用户ID
	 */
	private String userId;

	/**
	 * 年，0表示不限
	 */
	private int year;

	/**
	 * 月，0表示不限
	 */
	private int month;

	/**
	 * 季度，0表示不限
	 */
	private int quarter;

	/**
	 * 周，0表示不限
	 */
	private int week;

	/**
	 * 租户ID
	 */
	private String tenantId;

	/**
	 * 排序
	 */
	private String orderBy;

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

	/**
	 * Returns the stored list reference. categoryId and categoryIds are kept separately, and
	 * nothing here merges the single value into the list.
	 */
	public List<String> getCategoryIds() {
		return categoryIds;
	}

	public void setCategoryIds(List<String> categoryIds) {
		this.categoryIds = categoryIds;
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

	public List<String> getDeptIds() {
		return deptIds;
	}

	public void setDeptIds(List<String> deptIds) {
		this.deptIds = deptIds;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public List<String> getOrgIds() {
		return orgIds;
	}

	public void setOrgIds(List<String> orgIds) {
		this.orgIds = orgIds;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * The day bounds are Strings, not dates, so no format is parsed or checked here, and
	 * unparsable text is stored as given.
	 */
	public String getDayAfter() {
		return dayAfter;
	}

	public void setDayAfter(String dayAfter) {
		this.dayAfter = dayAfter;
	}

	public String getDayBefore() {
		return dayBefore;
	}

	public void setDayBefore(String dayBefore) {
		this.dayBefore = dayBefore;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Any int is stored, negatives included. year, month, quarter and week are independent, so
	 * nothing here ties a month to its quarter.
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

	/**
	 * Free text passed on unchanged; no column name is checked here.
	 */
	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}
}
