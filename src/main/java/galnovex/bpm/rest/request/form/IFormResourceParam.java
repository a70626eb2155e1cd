/*
 * Holds the full description of one form resource: its identifiers, names, table name, extension
 * strings, layout and JSON text, enable and publish state, timestamps and field list. It nests,
 * because subEntities holds more instances of this same class, so one object can carry a main form
 * and its sub forms to any depth, and formModel attaches a further model object. Every accessor
 * only reads or writes its field, with no checks or copies. Since the class is Serializable,
 * serializing an instance also walks fields, formModel and subEntities, and each object reached
 * must itself be serializable or NotSerializableException is thrown.
 */
package galnovex.bpm.rest.request.form;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class IFormResourceParam implements Serializable {

    /**
     * Fixed serialization version id. Changing it makes streams written with the old id fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The explicit 0 equals the default int value. Because the field is a primitive, an unset type
     * cannot be told apart from a type of 0.
     */
    private int iformType = 0;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or replace the
     * list without going through setFields.
     */
    List<IFormFieldResourceParam> fields;

    private String pkBo;

    private String boCode;

    private String boName;

    private String boName2;

    private String descripsion;

    private String pkBotype;

    private String boTablename;

    private String pkParent;

    /**
     * Primitive boolean fields such as this one, enable and published start as false and can never
     * be null. hide, by contrast, is a Boolean and stays null until set.
     */
    private boolean publishedrefer;

    private String layoutdetail;

    /**
     * is_formmeta，['1'，'2']
     */
    private String sysext;

    private String sysext2;

    private String sysext3;

    private String sysext4;

    private String sysext5;

    private String busiext;

    private String busiext2;

    private String busiext3;

    private String pkTemp;

    /**
     * pk_form
     */
    private String pkForm;

    private String json;

    /**
     * 是否启用
     */
    private boolean enable;

    /**
     * 启用版本
     */
    private int enableVersion;

    private String icon;

    private String tenantId;

    /**
     * uts and cts hold the Date objects passed in. Date is mutable, so changing one after setUts
     * or setCts also changes the value held here.
     */
    private Date uts;

    private Date cts;

    /**
     * ActYwbo
     */
    private String processDefId;

    /**
     * ActYwbo
     */
    private int versionId;

    /**
     * bopackage
     */
    private String source;
    
    /**
     * bopackage
     */
    private Boolean hide;

    private IFormModel formModel;

    /**
     * Kept apart from subEntities: setting one neither fills nor checks the other.
     */
    private String pkSubBo;

    /**
     * Each sub entity is itself an IFormResourceParam with its own fields, subEntities and
     * subFormId, so the structure forms a tree. A list that contains this same object, directly or
     * further down, makes any recursive walk over subEntities loop.
     */
    private List<IFormResourceParam> subEntities;
    /**
     * 对应表iformRel中的pk_main字段
     */
    private String subFormId;

    private String busiext20;

    /**
     * 是否是已发布的,对应已发布表单的语义
     */
    private boolean published;
    /**
     * Read and written unchanged, with no range enforced, so any int, including a negative one, is
     * accepted.
     */
    public int getIformType() {
        return iformType;
    }

    public void setIformType(int iformType) {
        this.iformType = iformType;
    }

    public List<IFormFieldResourceParam> getFields() {
        return fields;
    }

    public void setFields(List<IFormFieldResourceParam> fields) {
        this.fields = fields;
    }
    
    /**
     * @return the pkBo
     */
    public String getPkBo() {
        return pkBo;
    }

    /**
     * @param pkBo the pkBo to set
     */
    public void setPkBo(String pkBo) {
        this.pkBo = pkBo;
    }

    public String getBoCode() {
        return boCode;
    }

    public void setBoCode(String boCode) {
        this.boCode = boCode;
    }

    public String getBoName() {
        return boName;
    }

    public void setBoName(String boName) {
        this.boName = boName;
    }

    public String getBoName2() {
        return boName2;
    }

    public void setBoName2(String boName2) {
        this.boName2 = boName2;
    }

    public String getDescripsion() {
        return descripsion;
    }

    public void setDescripsion(String descripsion) {
        this.descripsion = descripsion;
    }

    public String getPkBotype() {
        return pkBotype;
    }

    public void setPkBotype(String pkBotype) {
        this.pkBotype = pkBotype;
    }

    public String getBoTablename() {
        return boTablename;
    }

    public void setBoTablename(String boTablename) {
        this.boTablename = boTablename;
    }

    public String getPkParent() {
        return pkParent;
    }

    public void setPkParent(String pkParent) {
        this.pkParent = pkParent;
    }

    /**
     * The boolean property uses the is-prefix, so JavaBeans-based tools expose it as
     * "publishedrefer". The same naming rule makes isEnable and isPublished map to "enable" and
     * "published".
     */
    public boolean isPublishedrefer() {
        return publishedrefer;
    }

    public void setPublishedrefer(boolean publishedrefer) {
        this.publishedrefer = publishedrefer;
    }

    public String getLayoutdetail() {
        return layoutdetail;
    }

    public void setLayoutdetail(String layoutdetail) {
        this.layoutdetail = layoutdetail;
    }

    public String getSysext() {
        return sysext;
    }

    public void setSysext(String sysext) {
        this.sysext = sysext;
    }

    public String getSysext2() {
        return sysext2;
    }

    public void setSysext2(String sysext2) {
        this.sysext2 = sysext2;
    }

    public String getSysext3() {
        return sysext3;
    }

    public void setSysext3(String sysext3) {
        this.sysext3 = sysext3;
    }

    public String getSysext4() {
        return sysext4;
    }

    public void setSysext4(String sysext4) {
        this.sysext4 = sysext4;
    }

    public String getSysext5() {
        return sysext5;
    }

    public void setSysext5(String sysext5) {
        this.sysext5 = sysext5;
    }

    public String getBusiext() {
        return busiext;
    }

    public void setBusiext(String busiext) {
        this.busiext = busiext;
    }

    public String getBusiext2() {
        return busiext2;
    }

    public void setBusiext2(String busiext2) {
        this.busiext2 = busiext2;
    }

    public String getBusiext3() {
        return busiext3;
    }

    public void setBusiext3(String busiext3) {
        this.busiext3 = busiext3;
    }

    public String getPkTemp() {
        return pkTemp;
    }

    public void setPkTemp(String pkTemp) {
        this.pkTemp = pkTemp;
    }

    public String getPkForm() {
        return pkForm;
    }

    public void setPkForm(String pkForm) {
        this.pkForm = pkForm;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Returns 0 when the version was never set, which is the same result as an explicit version 0.
     */
    public int getEnableVersion() {
        return enableVersion;
    }

    public void setEnableVersion(int enableVersion) {
        this.enableVersion = enableVersion;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public Date getUts() {
        return uts;
    }

    public void setUts(Date uts) {
        this.uts = uts;
    }

    public Date getCts() {
        return cts;
    }

    public void setCts(Date cts) {
        this.cts = cts;
    }

    public String getProcessDefId() {
        return processDefId;
    }

    public void setProcessDefId(String processDefId) {
        this.processDefId = processDefId;
    }

    /**
     * versionId is an int, so a resource whose version was never set reads 0 here.
     */
    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
    
    /**
     * @return the hide
     */
    public Boolean getHide() {
        // Returns a Boolean that may be null, so a caller writing if (p.getHide()) gets a
        // NullPointerException when hide was never set.
        return hide;
    }

    /**
     * @param hide the hide to set
     */
    public void setHide(Boolean hide) {
        this.hide = hide;
    }

    public IFormModel getFormModel() {
        return formModel;
    }

    public void setFormModel(IFormModel formModel) {
        this.formModel = formModel;
    }

    public String getSubFormId() {
        return subFormId;
    }

    public void setSubFormId(String subFormId) {
        this.subFormId = subFormId;
    }

    public String getBusiext20() {
        return busiext20;
    }

    public void setBusiext20(String busiext20) {
        this.busiext20 = busiext20;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public String getPkSubBo() {
        return pkSubBo;
    }

    public void setPkSubBo(String pkSubBo) {
        this.pkSubBo = pkSubBo;
    }

    public List<IFormResourceParam> getSubEntities() {
        return subEntities;
    }

    public void setSubEntities(List<IFormResourceParam> subEntities) {
        // Stores the caller's list itself, so adding to that list later also adds to this
        // resource's sub entities.
        this.subEntities = subEntities;
    }
}
