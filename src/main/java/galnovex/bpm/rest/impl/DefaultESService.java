/*
 * Validates document write requests keyed by index and type, then forwards them as JSON POST
 * bodies serialized with fastjson. Every validation failure returns an error string from
 * getErrorResult with code 30001 instead of throwing, so callers must read the returned string to
 * tell success from failure. Each method checks the parameter, then a non-blank index, then a
 * non-blank type and finally a non-empty payload list, before it builds its endpoint URL.
 */
package galnovex.bpm.rest.impl;

import com.alibaba.fastjson.JSONObject;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.ESService;
import galnovex.bpm.rest.request.es.ESParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.StringUtils;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

public class DefaultESService extends AbstractBaseService implements ESService {

    @Override
    public String save(ESParam param) {
        // The checks run in a fixed order and stop at the first failure, so a request that lacks
        // both index and items reports only index.
        if (param == null) {
            return this.getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        }
        if (StringUtils.isBlank(param.getIndex())) {
            return this.getErrorResult(30001, BaseUtils.argumentExceptionMessage("index"));
        }
        if (StringUtils.isBlank(param.getType())) {
            return this.getErrorResult(30001, BaseUtils.argumentExceptionMessage("type"));
        }
        // Save needs a non-empty items list, and ids are not checked on this path.
        if (param.getItems() == null || param.getItems().size() == 0) {
            return this.getErrorResult(30001, BaseUtils.argumentExceptionMessage("items"));
        }
        String url = RestUrls.createRelativeResourceUrl(URL_ES_SAVE);
        // The whole parameter is serialized, including fields not validated above, and the
        // helper's string result is returned unchanged.
        return this.execHttpPostRequest(url, JSONObject.toJSONString(param));
    }

    @Override
    public String delete(ESParam param) {
        if (param == null) {
            return this.getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        }
        if (StringUtils.isBlank(param.getIndex())) {
            return this.getErrorResult(30001, BaseUtils.argumentExceptionMessage("index"));
        }
        if (StringUtils.isBlank(param.getType())) {
            return this.getErrorResult(30001, BaseUtils.argumentExceptionMessage("type"));
        }
        // Delete validates ids instead of items, but it still POSTs the whole parameter to its own
        // endpoint and does not use an HTTP DELETE.
        if (param.getIds() == null || param.getIds().size() == 0) {
            return this.getErrorResult(30001, BaseUtils.argumentExceptionMessage("ids"));
        }
        String url = RestUrls.createRelativeResourceUrl(URL_ES_DELETE);
        return this.execHttpPostRequest(url, JSONObject.toJSONString(param));
    }

    @Override
    public String update(ESParam param) {
        if (param == null) {
            return this.getErrorResult(30001, BaseUtils.argumentExceptionMessage("param"));
        }
        if (StringUtils.isBlank(param.getIndex())) {
            return this.getErrorResult(30001, BaseUtils.argumentExceptionMessage("index"));
        }
        if (StringUtils.isBlank(param.getType())) {
            return this.getErrorResult(30001, BaseUtils.argumentExceptionMessage("type"));
        }
        // Update repeats the save checks exactly and differs only in its endpoint constant.
        if (param.getItems() == null || param.getItems().size() == 0) {
            return this.getErrorResult(30001, BaseUtils.argumentExceptionMessage("items"));
        }
        String url = RestUrls.createRelativeResourceUrl(URL_ES_UPDATE);
        return this.execHttpPostRequest(url, JSONObject.toJSONString(param));
    }
}
