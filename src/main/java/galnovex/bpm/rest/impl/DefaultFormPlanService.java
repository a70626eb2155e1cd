/*
 * Form-plan and staff-scope client: each method checks its input, builds a relative URL from a
 * form-plan or staff-scope constant, serializes the body with fastjson and returns the string from
 * the inherited execHttp*Request helper. Failed checks do not throw; they return getErrorResult
 * with code 30001 and a message naming the bad argument, so callers have to inspect the returned
 * string to tell a failure from a server reply.
 */
package galnovex.bpm.rest.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.FormPlanService;
import galnovex.bpm.rest.request.formplan.FormPlanParam;
import galnovex.bpm.rest.request.formplan.FormPlanQueryParam;
import galnovex.bpm.rest.request.formplan.StaffScopeParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.StringUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

public class DefaultFormPlanService extends AbstractBaseService implements
		FormPlanService {

	@Override
	public String saveFormPlan(FormPlanParam param) {
		if (param == null) {
			return getErrorResult(30001,
					BaseUtils.argumentExceptionMessage("param"));
		}
		// Name is the only field checked before saving; a blank name gets the same code 30001 as a
		// null param.
		if (StringUtils.isBlank(param.getName())) {
			return getErrorResult(30001,
					BaseUtils.argumentExceptionMessage("name"));
		}
		String url = RestUrls.createRelativeResourceUrl(URL_FORM_PLAN_SAVE);
		return execHttpPostRequest(url, JSONObject.toJSONString(param));
	}

	@Override
	public String deleteFormPlanById(String id) {
		if (StringUtils.isBlank(id)) {
			return getErrorResult(30001,
					BaseUtils.argumentExceptionMessage("id"));
		}
		String url = RestUrls.createRelativeResourceUrl(
				URL_FORM_PLAN_DELETE, id);
		return execHttpDeleteRequest(url);
	}

	@Override
	public String updateFormPlan(FormPlanParam param) {
		if (param == null) {
			return getErrorResult(30001,
					BaseUtils.argumentExceptionMessage("param"));
		}
		// The id is required for updates because it forms the URL path, and the full param, id
		// included, is also sent as the JSON body.
		if (StringUtils.isBlank(param.getId())) {
			return getErrorResult(30001,
					BaseUtils.argumentExceptionMessage("id"));
		}
		String url = RestUrls.createRelativeResourceUrl(
				URL_FORM_PLAN_UPDATE, param.getId());
		return execHttpPutRequest(url, JSONObject.toJSONString(param));
	}

	@Override
	public String getFormPlanById(String id) {
		if (StringUtils.isBlank(id)) {
			return getErrorResult(30001,
					BaseUtils.argumentExceptionMessage("id"));
		}
		String url = RestUrls.createRelativeResourceUrl(
				URL_FORM_PLAN_QUERY_ID, id);
		return execHttpGetRequest(url);
	}

	/**
	 * The whole query param is serialized as the POST body, so every field of FormPlanQueryParam
	 * travels with the query.
	 */
	@Override
	public String getFormPlans(FormPlanQueryParam param) {
		if (param == null) {
			return getErrorResult(30001,
					BaseUtils.argumentExceptionMessage("param"));
		}
		String url = RestUrls.createRelativeResourceUrl(URL_FORM_PLAN_QUERY);
		return execHttpPostRequest(url, JSONObject.toJSONString(param));
	}

	@Override
	public String saveStaffScopes(List<StaffScopeParam> dataList,
			List<String> deleteIdList) {
		// A null list counts as size 0, so the request is refused only when neither list has
		// entries.
		int size = dataList != null ? dataList.size() : 0;
		int deleteSize = deleteIdList != null ? deleteIdList.size() : 0;
		if (size == 0 && deleteSize == 0) {
			return getErrorResult(30001,
					BaseUtils.argumentExceptionMessage("dataList or deleteIdList"));
		}
		String url = RestUrls.createRelativeResourceUrl(
				URL_STAFF_SCOPE_SAVE);
		// Keys are added only for non-empty lists: with two StaffScopeParam items and a null
		// deleteIdList the body is {"data":[...]} with no "delete" key.
		JSONObject json = new JSONObject();
		if (size > 0)
			json.put("data", dataList);
		if (deleteSize > 0)
			json.put("delete", deleteIdList);
		return execHttpPostRequest(url, json.toString());
	}

}
