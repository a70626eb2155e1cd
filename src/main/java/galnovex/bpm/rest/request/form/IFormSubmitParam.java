/*
 * Carries one form submission: the target ids, the field values as code/value entries in formData,
 * nested submissions for sub forms in subFormMap, and optional Boolean switches that stay null
 * unless set. setPk_procdefins and setPk_procdef keep no fields of their own; each appends an
 * entry to formData instead.
 */
package galnovex.bpm.rest.request.form;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import galnovex.bpm.rest.utils.StringUtils;

public class IFormSubmitParam {

    /**
     * bo id,如果是更新时必传，新增时可以不传。 同subFormMap的key,可以确定唯一
     */
    private String pkBo;

    /**
     * Written by both setPkBoins and setPkValue, so whichever of the two runs last decides the
     * value.
     */
    private String pkBoins;

    private List<IFormSubmitData> formData;

    /**
     * 子bo子表数据,key为bo code
     */
    private Map<String, List<IFormSubmitParam>> subFormMap;

    /**
     * 是否生成自动编码，true,生成 ,将会生成预置字段的编码，如bo的code,false(默认值),不回生成，新增时不可以为空，需要自行输入所有值
     */
    private Boolean genAutoCode;

    /**
     * 是否自动将数据添加至es
     */
    private Boolean addData2ES;

    /**
     * 自动字段 预置字段有（bo的code）
     */
    private List<AutoFieldParam> autoFields;

    /**
     * 启动流程
     */
    private Boolean startProcess;

    /**
     * 需要出发主子汇总规则
     */
    private Boolean subTotalData;

    /**
     * 清楚本次流程审批时产生的批注
     */
    private Boolean cleanTaskComment;


    public String getPkBo() {
        return pkBo;
    }

    public void setPkBo(String pkBo) {
        this.pkBo = pkBo;
    }

    public String getPkBoins() {
        return pkBoins;
    }

    public void setPkBoins(String pkBoins) {
        this.pkBoins = pkBoins;
    }

    /**
     * 兼容老的
     * 
     * @param pkValue
     */
    public void setPkValue(String pkValue) {
        this.pkBoins = pkValue;
    }


    public List<IFormSubmitData> getFormData() {
        return formData;
    }

    public void setFormData(List<IFormSubmitData> formData) {
        this.formData = formData;
    }

    /**
     * Each value is a list of IFormSubmitParam, so every sub row can carry its own subFormMap, one
     * level deeper.
     */
    public Map<String, List<IFormSubmitParam>> getSubFormMap() {
        return subFormMap;
    }

    public void setSubFormMap(Map<String, List<IFormSubmitParam>> subFormMap) {
        this.subFormMap = subFormMap;
    }

    public Boolean getGenAutoCode() {
        return genAutoCode;
    }

    public void setGenAutoCode(Boolean genAutoCode) {
        this.genAutoCode = genAutoCode;
    }

    public List<AutoFieldParam> getAutoFields() {
        return autoFields;
    }

    public void setAutoFields(List<AutoFieldParam> autoFields) {
        this.autoFields = autoFields;
    }

    public Boolean getAddData2ES() {
        return addData2ES;
    }

    public void setAddData2ES(Boolean addData2ES) {
        this.addData2ES = addData2ES;
    }

    public Boolean getStartProcess() {
        return startProcess;
    }

    public void setStartProcess(Boolean startProcess) {
        this.startProcess = startProcess;
    }

    public Boolean getSubTotalData() {
        return subTotalData;
    }

    public void setSubTotalData(Boolean subTotalData) {
        this.subTotalData = subTotalData;
    }

    public Boolean getCleanTaskComment() {
        return cleanTaskComment;
    }

    public void setCleanTaskComment(Boolean cleanTaskComment) {
        this.cleanTaskComment = cleanTaskComment;
    }

    public void setPk_procdefins(String procInstId) {
        // Input that StringUtils.isBlank reports as blank returns here, before the list is created
        // or touched.
        if (StringUtils.isBlank(procInstId)) {
            return;
        }

        if (formData == null) {
            // Created on first use with room for 5 entries. The capacity only sizes the backing
            // array, and the list grows past it.
            formData = new ArrayList<IFormSubmitData>(5);
        }

        IFormSubmitData fd = new IFormSubmitData();
        fd.setCode("pk_procdefins");
        fd.setValue(procInstId);
        // Appends rather than replaces: calling this with "A" and then "B" leaves two
        // pk_procdefins entries. A later setFormData call swaps out the whole list and drops this
        // entry, so this setter must run after setFormData.
        formData.add(fd);
    }

    public void setPk_procdef(String procDefId) {
        if (StringUtils.isBlank(procDefId)) {
            return;
        }

        if (formData == null) {
            formData = new ArrayList<IFormSubmitData>(5);
        }

        IFormSubmitData fd = new IFormSubmitData();
        fd.setCode("pk_procdef");
        fd.setValue(procDefId);
        // Follows the same append rule as setPk_procdefins: repeated calls add duplicate
        // pk_procdef entries, and a setFormData call afterwards discards them.
        formData.add(fd);
    }


}
