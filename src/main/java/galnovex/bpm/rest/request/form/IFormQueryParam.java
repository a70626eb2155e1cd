/*
 * Carries the filter criteria for a paged form query, on top of the paging fields inherited from
 * PageParam. Most criteria come as a single value plus an array variant (pkBo/pkBos,
 * boCode/boCodes, boName/boNames, pkBoType/pkBoTypes). Every accessor only stores or returns its
 * field, so whatever reads this object decides how the criteria combine. Flags use Boolean
 * wrappers so that null can mean "not given", and the deprecated is-accessors turn that null into
 * false for callers that need a primitive.
 */
package galnovex.bpm.rest.request.form;

import galnovex.bpm.rest.request.PageParam;

public class IFormQueryParam extends PageParam {

    /**
     * Fixed serialization version id. If instances are serialized, changing it makes streams
     * written with the old id fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String pkBo;
    /**
     * Arrays here and in boCodes, boNames and pkBoTypes are kept as the caller's own reference,
     * with no copy in the setter or getter, so editing the array afterwards changes the query.
     */
    private String[] pkBos;
    private String boCode;
    private String[] boCodes;
    private String boName;
    private String[] boNames;
    private String boNameLike;
    private String boName2Like;
    private String pkBoType;
    private String[] pkBoTypes;
    /**
     * Integer rather than int, so an unset version stays null instead of reading as 0.
     */
    private java.lang.Integer enableVersion;
    private String sysext3;
    /**
     * Stays null until set: getIncludeFields returns that null, while isIncludeFields turns it
     * into false.
     */
    private Boolean includeFields;
    private Boolean includeSubForms;
    private Boolean includeFormTemp;
    private String authType;
    private String authId;
    private String accessType;
    private String source;
    private Boolean withoutAuth;
    private String busiext3Like;
    private Boolean hide;
    
    /**
     * 启用
     */
    private Boolean enable;
    /**
     * 弃用
     */
    private Boolean unable;

    /**
     * @param pkBo the pkBo to set
     */
    public void setPkBo(String pkBo) {
        this.pkBo = pkBo;
    }

    /**
     * @return the pkBo
     */
    public String getPkBo() {
        return pkBo;
    }

    /**
     * @return the pkBos
     */
    public String[] getPkBos() {
        return pkBos;
    }

    /**
     * @param pkBos the pkBos to set
     */
    public void setPkBos(String[] pkBos) {
        this.pkBos = pkBos;
    }

    /**
     * @return the boCode
     */
    public String getBoCode() {
        return boCode;
    }

    /**
     * @param boCode the boCode to set
     */
    public void setBoCode(String boCode) {
        this.boCode = boCode;
    }

    /**
     * @return the boCodes
     */
    public String[] getBoCodes() {
        return boCodes;
    }

    /**
     * @param boCodes the boCodes to set
     */
    public void setBoCodes(String[] boCodes) {
        this.boCodes = boCodes;
    }

    /**
     * 精确查找
     * 
     * @param boName the boName to set
     */
    public void setBoName(String boName) {
        this.boName = boName;
    }

    /**
     * @return the boName
     */
    public String getBoName() {
        return boName;
    }

    /**
     * @return the boNames
     */
    public String[] getBoNames() {
        return boNames;
    }

    /**
     * @param boNames the boNames to set
     */
    public void setBoNames(String[] boNames) {
        this.boNames = boNames;
    }
    
    /**
     * @return the boNameLike
     */
    public String getBoNameLike() {
        return boNameLike;
    }

    /**
     * 模糊查询
     * 
     * @param boNameLike the boNameLike to set
     */
    public void setBoNameLike(String boNameLike) {
        this.boNameLike = boNameLike;
    }

    public String getBoName2Like() {
        return boName2Like;
    }

    public void setBoName2Like(String boName2Like) {
        this.boName2Like = boName2Like;
    }

    public String getPkBoType() {
        return pkBoType;
    }

    public void setPkBoType(String pkBoType) {
        this.pkBoType = pkBoType;
    }

    public String[] getPkBoTypes() {
        return pkBoTypes;
    }

    public void setPkBoTypes(String[] pkBoTypes) {
        this.pkBoTypes = pkBoTypes;
    }

    public java.lang.Integer getEnableVersion() {
        return enableVersion;
    }

    public void setEnableVersion(java.lang.Integer enableVersion) {
        this.enableVersion = enableVersion;
    }

    public String getSysext3() {
        return sysext3;
    }

    public void setSysext3(String sysext3) {
        this.sysext3 = sysext3;
    }

    @Deprecated
    public boolean isIncludeFields() {
        // Null counts as false here. A query that never called setIncludeFields gives false from
        // this method but null from getIncludeFields, so a caller that must tell "not given" apart
        // from "false" has to use the getter.
        return this.includeFields != null ? this.includeFields.booleanValue() : false;
    }

    public Boolean getIncludeFields() {
        return includeFields;
    }

    public void setIncludeFields(Boolean includeFields) {
        this.includeFields = includeFields;
    }

    @Deprecated
    public boolean isIncludeSubForms() {
        // Applies the same null-to-false rule as isIncludeFields, this time to includeSubForms.
        return this.includeSubForms != null ? this.includeSubForms.booleanValue() : false;
    }

    public Boolean getIncludeSubForms() {
        return includeSubForms;
    }

    public void setIncludeSubForms(Boolean includeSubForms) {
        this.includeSubForms = includeSubForms;
    }

    public Boolean getIncludeFormTemp() {
        return includeFormTemp;
    }

    public void setIncludeFormTemp(Boolean includeFormTemp) {
        this.includeFormTemp = includeFormTemp;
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

    @Deprecated
    public boolean isWithoutAuth() {
        // The ternary unboxes withoutAuth only on the non-null branch, so an unset flag returns
        // false instead of throwing NullPointerException.
        return withoutAuth != null ? withoutAuth : false;
    }

    public Boolean getWithoutAuth() {
        return withoutAuth;
    }

    public void setWithoutAuth(Boolean withoutAuth) {
        this.withoutAuth = withoutAuth;
    }

    /**
     * Primitive overload of the setter, whose argument is autoboxed into the Boolean field. A call
     * with a null literal can only bind to the Boolean overload, since null is not a valid
     * boolean.
     */
    public void setWithoutAuth(boolean withoutAuth) {
        this.withoutAuth = withoutAuth;
    }
    
    public String getBusiext3Like() {
        return busiext3Like;
    }

    public void setBusiext3Like(String busiext3Like) {
        this.busiext3Like = busiext3Like;
    }

    /**
     * @return the hide
     */
    public Boolean getHide() {
        return hide;
    }

    /**
     * @param hide the hide to set
     */
    public void setHide(Boolean hide) {
        this.hide = hide;
    }

	/**
	 * enable and unable are separate Boolean fields. Nothing here stops both being true or both
	 * being null, so any reader must handle every combination.
	 */
	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public Boolean getUnable() {
		return unable;
	}

	public void setUnable(Boolean unable) {
		this.unable = unable;
	}
}
