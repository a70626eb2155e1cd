/*
 * Carries one form record for submission: a table name, a list of field entries, version and
 * process keys, auto-field settings and SMS data, plus child records grouped by sub-form id. Child
 * rows are built by initSubForm, which creates empty FormSubmitParam objects, and are then filled
 * one field at a time by setSubFormData, so for a given id the first call must come before the
 * second. getFormData returns a new list with version and key fields appended as extra entries,
 * while getRealFormData returns the stored list untouched.
 */
package galnovex.bpm.rest.request.form;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galnovex.bpm.rest.utils.StringUtils;

/**
 * @className: FormSubmitParam
 * @description:  formSubmit
 */
public class FormSubmitParam {
	private String tableName; // 表单名称

	private List<FormSubmitData> formData;

	private String pkValue;
	private Integer version;
	
	private String pk_temp; // 版本标识

	private String pk_procdefins; // 任务ID

	private String pk_procdef;

	private List<AutoFieldParam> autoFields;

	/**
	 * Created at construction so initSubForm can put into it at once; setSubFormMap may swap in
	 * another map or null, and both sub-form methods then use that value.
	 */
	private Map<String, List<FormSubmitParam>> subFormMap = new HashMap<String, List<FormSubmitParam>>();

	private Boolean genAutoCode;

	private Boolean handleSubFormData;

	private String source;

	private List<SMSSubmitData> smsData;

	/**
	 * 初始化一个子表单
	 * @param subFormId
	 * @param subTableName
	 * @param subFormRecCnt
	 */
	public void initSubForm(String subFormId, String subTableName, int subFormRecCnt) {
		// Builds subFormRecCnt rows, each with the sub table name and its own empty field list; a
		// count of zero or less yields an empty list, and an existing subFormId has its earlier
		// rows replaced.
		List<FormSubmitParam> subList = new ArrayList<FormSubmitParam>();
		for(int i = 0; i < subFormRecCnt; i++) {
			FormSubmitParam fsp = new FormSubmitParam();
			fsp.setTableName(subTableName);
			fsp.setFormData(new ArrayList<FormSubmitData>());
			subList.add(fsp);
		}
		subFormMap.put(subFormId, subList);
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * 传入子表单中的某一行数据
	 * @param subFormId
	 * @param subDataIndex
	 * @param field
	 * @param val
	 * @param type
	 */
	public void setSubFormData(String subFormId, int subDataIndex, String field, String val, String type) {
		// An unknown subFormId gives a null list and a NullPointerException; an index outside 0 to
		// count-1 throws IndexOutOfBoundsException.
		List<FormSubmitParam> subList = subFormMap.get(subFormId);
		FormSubmitParam fsp = subList.get(subDataIndex);
		// Appends through getRealFormData so the entry lands in the row's stored list; getFormData
		// would hand back a new list and the value would not be kept.
		fsp.getRealFormData().add(new FormSubmitData(field, val, type));
	}

	public Map<String, List<FormSubmitParam>> getSubFormMap() {
		return subFormMap;
	}

	public void setSubFormMap(Map<String, List<FormSubmitParam>> subFormMap) {
		this.subFormMap = subFormMap;
	}

	public List<FormSubmitData> getRealFormData() {
		return formData;
	}

	public List<FormSubmitData> getFormData() {
		// A null stored list counts as empty, and the capacity leaves room for the four possible
		// extra entries. Example: two stored fields, version 3, pk_temp "a" and both process keys
		// blank give four entries: the two originals, version "3" typed number, and pk_temp "a"
		// typed string.
		int size = formData != null ? formData.size() : 0;
		List<FormSubmitData> datas = new ArrayList<FormSubmitData>(size+5);
		if(size > 0) {
			datas.addAll(formData);
		}
		// 添加版本
		if(version != null && version.intValue() >= 0) {
			FormSubmitData data = new FormSubmitData();
			data.setName("version");
			data.setType("number");
			data.setValue(version.toString());
			datas.add(data);
		}
		// 添加pk_temp
		if(!StringUtils.isBlank(pk_temp)) {
			FormSubmitData data = new FormSubmitData();
			data.setName("pk_temp");
			data.setType("string");
			data.setValue(pk_temp);
			datas.add(data);
		}

		// 添加Pk_procdefins
		if(!StringUtils.isBlank(pk_procdefins)) {
			FormSubmitData data = new FormSubmitData();
			data.setName("pk_procdefins");
			data.setType("string");
			data.setValue(pk_procdefins);
			datas.add(data);
		}
		// 添加pk_procdef
		if(!StringUtils.isBlank(pk_procdef)) {
			FormSubmitData data = new FormSubmitData();
			data.setName("pk_procdef");
			data.setType("string");
			data.setValue(pk_procdef);
			datas.add(data);
		}

		return datas;
	}

	public void setFormData(List<FormSubmitData> formData) {
		this.formData = formData;
	}

	public String getPkValue() {
		return pkValue;
	}

	public void setPkValue(String pkValue) {
		this.pkValue = pkValue;
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public String getPk_temp() {
		return pk_temp;
	}

	public void setPk_temp(String pk_temp) {
		this.pk_temp = pk_temp;
	}

	public String getPk_procdefins() {
		return pk_procdefins;
	}

	public void setPk_procdefins(String pk_procdefins) {
		this.pk_procdefins = pk_procdefins;
	}

	public String getPk_procdef() {
		return pk_procdef;
	}

	public void setPk_procdef(String pk_procdef) {
		this.pk_procdef = pk_procdef;
	}

	public List<AutoFieldParam> getAutoFields() {
		return autoFields;
	}

	public void setAutoFields(List<AutoFieldParam> autoFields) {
		this.autoFields = autoFields;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public List<SMSSubmitData> getSmsData() {
		return smsData;
	}

	public void setSmsData(List<SMSSubmitData> smsData) {
		this.smsData = smsData;
	}

	public Boolean getGenAutoCode() {
		return genAutoCode;
	}

	public void setGenAutoCode(Boolean genAutoCode) {
		this.genAutoCode = genAutoCode;
	}

	public Boolean getHandleSubFormData() {
		return handleSubFormData;
	}

	public void setHandleSubFormData(Boolean handleSubFormData) {
		this.handleSubFormData = handleSubFormData;
	}
}
