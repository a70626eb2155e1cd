/*
 * Client for the business data endpoints: object configs, custom data, relations and relation
 * data, each with save, update, delete, fetch by id and query. Every method checks its arguments
 * first. On a missing value it returns the string from getErrorResult with code 30001 and sends
 * nothing, rather than throwing. Valid calls build a relative URL with
 * RestUrls.createRelativeResourceUrl and go through the inherited HTTP helpers: saves and queries
 * as POST with a fastjson body, updates as PUT, deletes as DELETE and lookups by id as GET. The
 * batch methods wrap the list in a BpmBatchRequestParam and may first remove entries from the
 * caller's list.
 */
package galnovex.bpm.rest.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.List;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.BusinessDataService;
import galnovex.bpm.rest.request.BpmBatchRequestParam;
import galnovex.bpm.rest.request.business.BusinessCustomDataParam;
import galnovex.bpm.rest.request.business.BusinessCustomDataQueryParam;
import galnovex.bpm.rest.request.business.BusinessObjectConfigParam;
import galnovex.bpm.rest.request.business.BusinessObjectConfigQueryParam;
import galnovex.bpm.rest.request.business.BusinessRelationDataParam;
import galnovex.bpm.rest.request.business.BusinessRelationDataQueryParam;
import galnovex.bpm.rest.request.business.BusinessRelationParam;
import galnovex.bpm.rest.request.business.BusinessRelationQueryParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.StringUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * Declares no fields of its own; each result depends only on the arguments and on state inherited
 * from AbstractBaseService.
 */
public class DefaultBusinessDataService extends AbstractBaseService implements BusinessDataService {

    @Override
    public String saveBusinessObjectConfig(BusinessObjectConfigParam param) {
        // A null param and a blank name produce the same error code and differ only in the
        // argument named in the message. The name is the only required field when creating a
        // config.
        if (param == null)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        if (StringUtils.isBlank(param.getName()))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("name"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_DATA_CONFIG_SAVE);
        return execHttpPostRequest(url, JSONObject.toJSONString(param));
    }

    @Override
    public String deleteBusinessObjectConfig(String id) {
        if (StringUtils.isBlank(id))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("id"));
        // The id goes into the URL built from the constant rather than into a body, since a DELETE
        // here sends no body.
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_DATA_CONFIG_DELETE, id);
        return execHttpDeleteRequest(url);
    }

    @Override
    public String updateBusinessObjectConfig(BusinessObjectConfigParam param) {
        if (param == null)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        if (StringUtils.isBlank(param.getId()))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("id"));
        // The id is required because it is the only input for the URL, and it also stays in the
        // serialized body. A param without an id never reaches the server.
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_DATA_CONFIG_UPDATE, param.getId());
        return execHttpPutRequest(url, JSONObject.toJSONString(param));
    }

    @Override
    public String getBusinessObjectConfig(String id) {
        if (StringUtils.isBlank(id))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("id"));
        // Only a blank id is rejected here; whether the id exists is decided by the GET response,
        // not by this method.
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_DATA_CONFIG_QUERY_ID, id);
        return execHttpGetRequest(url);
    }

    @Override
    public String getBusinessObjectConfigs(BusinessObjectConfigQueryParam param) {
        if (param == null)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        // Only a null query is rejected; an empty query object is serialized and sent as is.
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_DATA_CONFIG_QUERY);
        return execHttpPostRequest(url, JSONObject.toJSONString(param));
    }

    @Override
    public String saveBusinessCustomData(BusinessCustomDataParam param) {
        if (param == null)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        // Code, name and config id must all be non-blank. The batch save below checks only the
        // config id of each entry.
        if (StringUtils.isBlank(param.getCode()) || StringUtils.isBlank(param.getName())
                || StringUtils.isBlank(param.getConfigId()))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("code, name and config id"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_CUSTOM_DATA_SAVE);
        return execHttpPostRequest(url, JSONObject.toJSONString(param));
    }

    @Override
    public String saveBusinessCustomDatas(List<BusinessCustomDataParam> paramList, Boolean increment) {
        // A null list counts as size 0, so a null list and an empty list produce the same error
        // without a null pointer.
        int size = paramList != null ? paramList.size() : 0;
        if (size == 0)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("paramList"));
        // Null entries are removed from the caller's own list, so that list must support
        // Iterator.remove whenever it holds nulls. The loop stops at the first entry with a blank
        // config id and returns the error; any nulls seen before that entry have already been
        // removed.
        for (Iterator<BusinessCustomDataParam> it = paramList.iterator(); it.hasNext();) {
            BusinessCustomDataParam param = it.next();
            if (param == null) {
                it.remove();
                continue;
            }
            if (StringUtils.isBlank(param.getConfigId()))
                return getErrorResult(30001, BaseUtils.argumentExceptionMessage("config id"));
        }
        // Checked again because the list can become empty once nulls are removed: [null, null]
        // passes the first check with size 2, drops to size 0 here and is rejected.
        size = paramList.size();
        if (size == 0)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("paramList"));
        // The caller's list, now without nulls, becomes the request body, and increment is passed
        // through unchanged, including null.
        BpmBatchRequestParam<BusinessCustomDataParam> bpmBatchRequestParam = new BpmBatchRequestParam<>();
        bpmBatchRequestParam.setReuqestBody(paramList);
        bpmBatchRequestParam.setIncrement(increment);
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_CUSTOM_DATA_BATCH_SAVE);
        return execHttpPostRequest(url, JSONObject.toJSONString(bpmBatchRequestParam));
    }

    @Override
    public String deleteBusinessCustomData(String id) {
        if (StringUtils.isBlank(id))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("id"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_CUSTOM_DATA_DELETE, id);
        return execHttpDeleteRequest(url);
    }

    @Override
    public String updateBusinessCustomData(BusinessCustomDataParam param) {
        if (param == null)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        if (StringUtils.isBlank(param.getId()))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("id"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_CUSTOM_DATA_UPDATE, param.getId());
        return execHttpPutRequest(url, JSONObject.toJSONString(param));
    }

    @Override
    public String getBusinessCustomData(String id) {
        if (StringUtils.isBlank(id))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("id"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_CUSTOM_DATA_QUERY_ID, id);
        return execHttpGetRequest(url);
    }

    @Override
    public String getBusinessCustomDatas(BusinessCustomDataQueryParam param) {
        if (param == null)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_CUSTOM_DATA_QUERY);
        return execHttpPostRequest(url, JSONObject.toJSONString(param));
    }

    @Override
    public String saveBusinessRelation(BusinessRelationParam param) {
        if (param == null)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        if (StringUtils.isBlank(param.getName()))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("name"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_RELATION_SAVE);
        return execHttpPostRequest(url, JSONObject.toJSONString(param));
    }

    @Override
    public String deleteBusinessRelation(String id) {
        if (StringUtils.isBlank(id))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("id"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_RELATION_DELETE, id);
        return execHttpDeleteRequest(url);
    }

    @Override
    public String updateBusinessRelation(BusinessRelationParam param) {
        if (param == null)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        if (StringUtils.isBlank(param.getId()))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("id"));
        // As with the other updates, the id must be set on the param because it is the only source
        // for the URL.
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_RELATION_UPDATE, param.getId());
        return execHttpPutRequest(url, JSONObject.toJSONString(param));
    }

    @Override
    public String getBusinessRelation(String id) {
        if (StringUtils.isBlank(id))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("id"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_RELATION_QUERY_ID, id);
        return execHttpGetRequest(url);
    }

    @Override
    public String getBusinessRelations(BusinessRelationQueryParam param) {
        if (param == null)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_RELATION_QUERY);
        return execHttpPostRequest(url, JSONObject.toJSONString(param));
    }

    @Override
    public String saveBusinessRelationData(BusinessRelationDataParam param) {
        if (param == null)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        // Both groups of fields are required: the relation and data fields, and the two business
        // object data ids. Each group reports its own error message.
        if (StringUtils.isBlank(param.getRelationId()) || StringUtils.isBlank(param.getDataId())
                || StringUtils.isBlank(param.getDataName()))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("relationId, dataId and dataName"));
        if (StringUtils.isBlank(param.getBusiObject1DataId()) || StringUtils.isBlank(param.getBusiObject2DataId()))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("busiObjectData1Id and busiObjectData2Id"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_RELATION_DATA_SAVE);
        return execHttpPostRequest(url, JSONObject.toJSONString(param));
    }

    @Override
    public String saveBusinessRelationDatas(List<BusinessRelationDataParam> paramList, Boolean increment) {
        int size = paramList != null ? paramList.size() : 0;
        if (size == 0)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("paramList"));
        // Nulls are removed in the same way as in the custom data batch. Every remaining entry
        // must pass all the checks the single save applies, and the first failing entry aborts the
        // whole batch.
        for (Iterator<BusinessRelationDataParam> it = paramList.iterator(); it.hasNext();) {
            BusinessRelationDataParam param = it.next();
            if (param == null) {
                it.remove();
                continue;
            }
            if (StringUtils.isBlank(param.getRelationId()) || StringUtils.isBlank(param.getDataId())
                    || StringUtils.isBlank(param.getDataName()))
                return getErrorResult(30001, BaseUtils.argumentExceptionMessage("relationId, dataId and dataName"));
            if (StringUtils.isBlank(param.getBusiObject1DataId()) || StringUtils.isBlank(param.getBusiObject2DataId()))
                return getErrorResult(30001,
                        BaseUtils.argumentExceptionMessage("busiObjectData1Id and busiObjectData2Id"));
        }
        // Example: [A, null, B] with A and B valid becomes [A, B], size 2, and is sent.
        size = paramList.size();
        if (size == 0)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("paramList"));
        BpmBatchRequestParam<BusinessRelationDataParam> bpmBatchRequestParam = new BpmBatchRequestParam<>();
        bpmBatchRequestParam.setReuqestBody(paramList);
        bpmBatchRequestParam.setIncrement(increment);
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_RELATION_DATA_BATCH_SAVE);
        return execHttpPostRequest(url, JSONObject.toJSONString(bpmBatchRequestParam));
    }

    @Override
    public String deleteBusinessRelationData(String id) {
        if (StringUtils.isBlank(id))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("id"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_RELATION_DATA_DELETE, id);
        return execHttpDeleteRequest(url);
    }

    @Override
    public String deleteBusinessRelationDatas(List<BusinessRelationDataParam> paramList) {
        // Only a null or empty list is rejected up front; individual entries are filtered in the
        // loop below.
        if (paramList == null || paramList.size() == 0)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("paramList"));
        // Drop entries that lack the relation id or either business object data id
        for (Iterator<BusinessRelationDataParam> it = paramList.iterator(); it.hasNext();) {
            BusinessRelationDataParam param = it.next();
            if (param == null) {
                it.remove();
                continue;
            }
            // Unlike the batch saves, an invalid entry is silently dropped and the call does not
            // fail. dataId and dataName are not checked. Example: [null, X with a blank relation
            // id, Y with relation id and both object ids set] sends only [Y].
            if (StringUtils.isBlank(param.getRelationId())) {
                it.remove();
                continue;
            }
            if (StringUtils.isBlank(param.getBusiObject1DataId()) || StringUtils.isBlank(param.getBusiObject2DataId()))
                it.remove();
        }
        // The list is empty here only when every entry was dropped, which is why the message names
        // the fields each entry needs.
        if (paramList.size() == 0)
            return getErrorResult(30001,
                    BaseUtils.argumentExceptionMessage("relationId, busiObject1Id, busiObject2Id"));
        // No increment flag is set for deletes, and the batch is sent as a POST with a body, not
        // as a DELETE.
        BpmBatchRequestParam<BusinessRelationDataParam> bpmBatchRequestParam = new BpmBatchRequestParam<>();
        bpmBatchRequestParam.setReuqestBody(paramList);
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_RELATION_DATA_BATCH_DELETE);
        return execHttpPostRequest(url, JSONObject.toJSONString(bpmBatchRequestParam));
    }

    @Override
    public String updateBusinessRelationData(BusinessRelationDataParam param) {
        if (param == null)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        // The id must be set because it builds the URL for the PUT; the other fields are sent
        // without checks.
        if (StringUtils.isBlank(param.getId()))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("id"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_RELATION_DATA_UPDATE, param.getId());
        return execHttpPutRequest(url, JSONObject.toJSONString(param));
    }

    @Override
    public String getBusinessRelationData(String id) {
        if (StringUtils.isBlank(id))
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("id"));
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_RELATION_DATA_QUERY_ID, id);
        return execHttpGetRequest(url);
    }

    @Override
    public String getBusinessRelationDatas(BusinessRelationDataQueryParam param) {
        if (param == null)
            return getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        // Only a null query is rejected; the whole query object goes out as the JSON body of a
        // POST.
        String url = RestUrls.createRelativeResourceUrl(URL_BUSINESS_RELATION_DATA_QUERY);
        return execHttpPostRequest(url, JSONObject.toJSONString(param));
    }
}
