/*
 * Holds filter settings for a form query, inheriting paging from PageParam and adding single-value
 * and array filters for ids, codes, parent ids, organizations, models, processes and activities.
 * pId and activityId start as the IS_NULL marker text rather than Java null, and four marker
 * setters switch each of them between the two marker strings. The flags for fields, sub forms,
 * bypassing auth and category mode all start false, and the sort text starts at CREATE_TIME_. No
 * setter checks its input or copies an array.
 */
package galnovex.bpm.rest.request.form;

import galnovex.bpm.rest.request.PageParam;

/**
 * 表单范围查询实体类(Bean）
 */
public class FormQueryParam extends PageParam{

	private static final long serialVersionUID = 1L;
	/**
	 * Marker strings are ordinary values, so setpId("null") leaves the object in exactly the same
	 * state as setpIdIsNull().
	 */
	public static final String IS_NULL = "null";
	public static final String IS_NOT_NULL = "notNull";

	private String[] ids; // formId

	private String formId;

	private String[] formIds;

	private String[] codes;

	/**
	 * Starts as the IS_NULL marker, so getpId returns "null" on a fresh object; setpId(null) is
	 * the only way to make the field Java null.
	 */
	private String pId = IS_NULL;

	private String[] pIds;

	private String organizationKey;

	private String[] organizationKeys;

	private String modelId;

	private String[] modelIds;

	private String processId;

	private String[] processIds;

	private String processKey;

	private String[] processKeys;

	/**
	 * Same marker default as pId: getActivityId returns the IS_NULL text until setActivityId or
	 * one of the two marker setters runs.
	 */
	private String activityId = IS_NULL;

	private String[] activityIds;

	/**
	 * Boxed so it has three states: null leaves it unset, while true or false carry an explicit
	 * choice.
	 */
	private Boolean phoneEnabled = null;

	private String titleLike;

	/**
	 * Both include flags start false and stay false unless a caller sets them.
	 */
	private boolean includeFields = false;

	private boolean includeSubForms = false;

	/**
	 * Default sort text keeps a leading and trailing space; setOrderBy replaces it as given,
	 * without trimming or checking.
	 */
	private String orderBy = " CREATE_TIME_ ";

	// 查看类型  0的时 不区分类别 1的时 登陆用户有权限的 2的时 登陆用户负责的 3的时 登陆用户有权限及审批过的
	private String category;
	
	private String authType;

	private String authId;

	private String accessType;
	//用户登陆才会传递 此值(用于区分PC客户端和移动端不同定时)
	private String source;
	
	/**
	 * withoutAuth and baseOnCategory both start false and change only through their setters.
	 */
	private boolean withoutAuth = false;

    private boolean baseOnCategory = false;

	public String[] getIds() {
		return ids;
	}

	public void setIds(String[] ids) {
		this.ids = ids;
	}

	public String getFormId() {
		return formId;
	}

	public void setFormId(String formId) {
		this.formId = formId;
	}

	public String[] getFormIds() {
		return formIds;
	}

	public void setFormIds(String[] formIds) {
		this.formIds = formIds;
	}

	public String[] getCodes() {
		return codes;
	}

	public void setCodes(String[] codes) {
		this.codes = codes;
	}

	public String getpId() {
		return pId;
	}

	public void setpId(String pId) {
		this.pId = pId;
	}

	/**
	 * Puts pId back to the IS_NULL marker it starts with, for example after setpId("abc").
	 */
	public void setpIdIsNull() {
		this.pId = IS_NULL;
	}

	/**
	 * Stores the IS_NOT_NULL marker in the same field that holds a real parent id, so any later
	 * setpId call overwrites it.
	 */
	public void setpIdIsNotNull() {
		this.pId = IS_NOT_NULL;
	}

	public String[] getpIds() {
		return pIds;
	}

	public void setpIds(String[] pIds) {
		this.pIds = pIds;
	}

	public String getOrganizationKey() {
		return organizationKey;
	}

	public void setOrganizationKey(String organizationKey) {
		this.organizationKey = organizationKey;
	}

	public String[] getOrganizationKeys() {
		return organizationKeys;
	}

	public void setOrganizationKeys(String[] organizationKeys) {
		this.organizationKeys = organizationKeys;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String[] getModelIds() {
		return modelIds;
	}

	public void setModelIds(String[] modelIds) {
		this.modelIds = modelIds;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String[] getProcessIds() {
		return processIds;
	}

	public void setProcessIds(String[] processIds) {
		this.processIds = processIds;
	}

	public String getProcessKey() {
		return processKey;
	}

	public void setProcessKey(String processKey) {
		this.processKey = processKey;
	}

	public String[] getProcessKeys() {
		return processKeys;
	}

	public void setProcessKeys(String[] processKeys) {
		this.processKeys = processKeys;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	/**
	 * Works like setpIdIsNull but on activityId, restoring its starting marker.
	 */
	public void setActivityIdIsNull() {
		this.activityId = IS_NULL;
	}

	public void setActivityIdIsNotNull() {
		this.activityId = IS_NOT_NULL;
	}

	public String[] getActivityIds() {
		return activityIds;
	}

	public void setActivityIds(String[] activityIds) {
		this.activityIds = activityIds;
	}

	public boolean isIncludeFields() {
		return includeFields;
	}

	public void setIncludeFields(boolean includeFields) {
		this.includeFields = includeFields;
	}

	public boolean isIncludeSubForms() {
		return includeSubForms;
	}

	public void setIncludeSubForms(boolean includeSubForms) {
		this.includeSubForms = includeSubForms;
	}

	public Boolean getPhoneEnabled() {
		return phoneEnabled;
	}

	public void setPhoneEnabled(Boolean phoneEnabled) {
		this.phoneEnabled = phoneEnabled;
	}

	public String getTitleLike() {
		return titleLike;
	}

	public void setTitleLike(String titleLike) {
		this.titleLike = titleLike;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public String getAuthType() {
		return authType;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}
 
	public String getAuthId() {
		return authId;
	}

	public void setAuthId(String authId) {
		this.authId = authId;
	}

	public String getAccessType() {
		return accessType;
	}

	public void setAccessType(String accessType) {
		this.accessType = accessType;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public boolean isWithoutAuth() {
		return withoutAuth;
	}

	public void setWithoutAuth(boolean withoutAuth) {
		this.withoutAuth = withoutAuth;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

    public boolean isBaseOnCategory() {
        return baseOnCategory;
    }

    public void setBaseOnCategory(boolean baseOnCategory) {
        this.baseOnCategory = baseOnCategory;
    }
}
