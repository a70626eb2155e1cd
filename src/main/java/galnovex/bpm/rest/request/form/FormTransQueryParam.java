/*
 * Filters form conversion records by id, call activity id and source and target template ids, and
 * inherits paging settings from PageParam; every field starts null.
 */
package galnovex.bpm.rest.request.form;

import galnovex.bpm.rest.request.PageParam;

/**
 *@Description：表单转换请求参数查询实体
 */
public class FormTransQueryParam extends PageParam {
	
	 /**
	  * Fields are protected, so subclasses in other packages can read them without the getters.
	  */
	 protected String id;
	
	 protected String callActivityId;
	
	 protected String fromTempId;
	
	 protected String toTempId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCallActivityId() {
		return callActivityId;
	}

	public void setCallActivityId(String callActivityId) {
		this.callActivityId = callActivityId;
	}

	public String getFromTempId() {
		return fromTempId;
	}

	public void setFromTempId(String fromTempId) {
		this.fromTempId = fromTempId;
	}

	public String getToTempId() {
		return toTempId;
	}

	public void setToTempId(String toTempId) {
		this.toTempId = toTempId;
	}

}
