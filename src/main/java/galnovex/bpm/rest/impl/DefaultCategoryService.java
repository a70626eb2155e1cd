/*
 * Builds and sends REST requests for category records: a filtered query, a create-or-update by
 * revision, an update and a delete. Each method validates its input, resolves a relative URL
 * through RestUrls and passes the body to the HTTP helpers inherited from AbstractBaseService,
 * building JSON with the inherited objectMapper. The query and create send a POST, updates send a
 * PUT to a URL carrying the category id, and delete sends a DELETE. Only getCategories passes its
 * response through getData before returning it.
 */
package galnovex.bpm.rest.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.StringWriter;
import java.util.Map;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.CategoryService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.category.CategoryQueryParam;
import galnovex.bpm.rest.request.category.CategoryResourceParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

public class DefaultCategoryService extends AbstractBaseService implements CategoryService {

	@Override
	public Object getCategories(CategoryQueryParam categoryQueryParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_CATEGORY_BPM_QUERY);
		ObjectNode requestNode = objectMapper.createObjectNode();
		// Each optional filter is added only when it is non-null, so an unset field is left out of
		// the JSON instead of being sent as null.
		if(categoryQueryParam.getFlag() != null){
			requestNode.put("flag", categoryQueryParam.getFlag());
		}
		if (categoryQueryParam.getCategoryId() != null) {
			requestNode.put("categoryId", categoryQueryParam.getCategoryId());
		}
		if (categoryQueryParam.getCategoryCode() != null) {
			requestNode.put("categoryCode", categoryQueryParam.getCategoryCode());
		}
		if (categoryQueryParam.getOrgId() != null) {
			requestNode.put("orgId", categoryQueryParam.getOrgId());
		}
		if (categoryQueryParam.getCategoryLinkId() != null) {
			requestNode.put("categoryLinkId", categoryQueryParam.getCategoryLinkId());
		}
		// Paging is always sent, even with no filter set, and the values are taken from
		// getFirstResult and getMaxResults without a range check.
		requestNode.put("start", categoryQueryParam.getFirstResult());
		requestNode.put("size", categoryQueryParam.getMaxResults());
		// The keyword is skipped when it is empty as well as when it is null, but whitespace-only
		// text is still sent as keyWord.
		if (categoryQueryParam.getKey() != null && !categoryQueryParam.getKey().isEmpty()) {
			requestNode.put("keyWord", categoryQueryParam.getKey());
		}
		if (categoryQueryParam.getRoleId() != null) {
			requestNode.put("roleId", categoryQueryParam.getRoleId());
		}
		if (categoryQueryParam.getUserId() != null) {
			requestNode.put("userId", categoryQueryParam.getUserId());
		}

		// 个性化的查询条件，以 key/value 数组传递
		Map<String, String> map = categoryQueryParam.getOthers();
		// Each map entry becomes an object with key and value fields, so a map {dept=HR} adds
		// "others":[{"key":"dept","value":"HR"}] to the body. A null or empty map adds no others
		// field at all.
		if (map != null && map.size() > 0) {
			ArrayNode ohersNode = objectMapper.createArrayNode();
			for (Map.Entry<String, String> entry : map.entrySet()) {
				ObjectNode objectNodeTemp = objectMapper.createObjectNode();
				objectNodeTemp.put("key", entry.getKey());
				objectNodeTemp.put("value", entry.getValue());
				ohersNode.add(objectNodeTemp);
			}
			requestNode.put("others", ohersNode);
		}
		// The cast assumes the POST helper returns a JsonNode, and that node goes through getData
		// before it reaches the caller.
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url, requestNode);
		return getData(rootNode);
	}

	@Override
	public Object insertCategory(CategoryResourceParam categroyReourceParam) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_CATEGORY_BPM_COLLECTION);
		// The whole parameter object is serialized once here and reused by whichever branch below
		// runs.
		StringWriter sw = getJsonStringWriter(categroyReourceParam);
		JsonNode rootNode = null;
		// Revision 0 marks a new record, so code, name and source must be non-blank and the body
		// is POSTed to the collection URL. Any other revision skips those checks and PUTs the body
		// to the URL built from getId, so this method can also update.
		if (categroyReourceParam.getRevision() == 0) { // insert
			if (categroyReourceParam.getCode() == null || "".equals(categroyReourceParam.getCode().trim())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("code"));
			}
			if (categroyReourceParam.getName() == null || "".equals(categroyReourceParam.getName().trim())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("name"));
			}
			if (categroyReourceParam.getSource() == null || "".equals(categroyReourceParam.getSource().trim())) {
				throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("source"));
			}
			rootNode = (JsonNode) executeHttpPostRequest(url, sw);
		} else { // update
			url = RestUrls.createRelativeResourceUrl(RestUrls.URL_CATEGORY_BPM, categroyReourceParam.getId());
			rootNode = (JsonNode) executeHttpPutRequest(url, sw);
		}
		return rootNode;
	}

	@Override
	public Object updateCategory(CategoryResourceParam categroyReourceParam) throws RestException {
		// An update needs both an id and a non-zero revision, because insertCategory treats
		// revision 0 as a create.
		if (categroyReourceParam.getId() == null) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("更新的分类ID不能为空!"));
		}
		if (categroyReourceParam.getRevision() == 0) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("更新的分类版本号不能为0"));
		}
		StringWriter sw = getJsonStringWriter(categroyReourceParam);
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_CATEGORY_BPM, categroyReourceParam.getId());
		JsonNode rootNode = (JsonNode) executeHttpPutRequest(url, sw);
		return rootNode;
	}

	@Override
	public Object deleteCategory(String categoryId) throws RestException {
		// Blank ids are rejected before any request is made, and once the DELETE call returns,
		// true is returned without reading a response.
		if (categoryId == null || "".equals(categoryId.trim())) {
			throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("categoryId"));
		}
		String url = RestUrls.createRelativeResourceUrl(RestUrls.URL_CATEGORY_BPM, categoryId);
		executeHttpDeleteRequest(url);
		return true;
	}
}
