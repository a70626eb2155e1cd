/*
 * Declares lookups of parameter settings by numeric id, by tenant and key, or by tenant and
 * several keys; only the multi-key call returns a collection response.
 */
package galnovex.bpm.rest.ex.service;

import galnovex.bpm.rest.BaseService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.response.ex.parasetting.ParaSettingCollectionResponse;
import galnovex.bpm.rest.response.ex.parasetting.ParaSettingResponse;

public interface ParaSettingService extends BaseService {
    public ParaSettingResponse getParaById(Integer id) throws RestException;
    public ParaSettingResponse getParaByKey(String tenantId,String key) throws RestException;
    public ParaSettingCollectionResponse getParaByKeys(String tenantId,String[] keys) throws RestException;
}
