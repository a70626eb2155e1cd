/*
 * Client for parameter-setting queries. Lookups by id, or by tenant and key, send a GET, pass the
 * reply through ensureResponse and convert its resultData into a ParaSettingResponse. Lookup by a
 * list of keys sends the tenant and keys as a JSON POST body and converts the whole reply into a
 * ParaSettingCollectionResponse.
 */
package galnovex.bpm.rest.impl.ex;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.ex.convert.JsonNodeObjectConvertor;
import galnovex.bpm.rest.ex.service.ParaSettingService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.response.ex.parasetting.ParaSettingCollectionResponse;
import galnovex.bpm.rest.response.ex.parasetting.ParaSettingResponse;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * 参数设置服务
 */
public class DefaultParaSettingService extends AbstractBaseService implements
		ParaSettingService {
	/**
	 * Path segments for RestUrls. The "{0}" and "{1}" entries are placeholders filled by the extra
	 * arguments passed to createRelativeResourceUrl, in order.
	 */
	private static final String[] URL_PARASETTING_QRY = 
			{"query", "ext", "parasetting"};
	private static final String[] URL_PARASETTING_QRY_BYID = 
			{"query", "ext", "parasetting", "{0}"};
	private static final String[] URL_PARASETTING_QRY_BYKEY = 
			{"query", "ext", "parasetting", "{0}", "{1}"};

	private void ensureResponse(JsonNode node) throws RestException {
		if(node == null){
			throw new RestException("发生位置错误");
		}
		// A flag of 0 means failure. The numeric node 1 prints as "1", but a text node prints with
		// quotes and makes parseInt throw NumberFormatException. A missing flag makes get return
		// null and throws NullPointerException.
		if( 0 == Integer.parseInt(node.get("flag").toString()) ){
			// The msg node's JSON form is appended, so a text message keeps its quotes.
			throw new RestException("返回错误："+node.get("msg"));
		}else{
			return ;
		}
	}
		
	/**
	 * 通过id获取配置信息
	 * @param id Integer
	 * @return ParaSettingResponse
	 * @throws RestException  RestException
	 */
	@Override
	public ParaSettingResponse getParaById(Integer id) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(URL_PARASETTING_QRY_BYID,id);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		ensureResponse(rootNode);
		return JsonNodeObjectConvertor.convert(ParaSettingResponse.class, rootNode.get("resultData"));		 
	}

	/**
	 * 通过租户和关键字，获取配置信息
	 * @param tenantId String
	 * @param key String
	 * @return ParaSettingResponse
	 * @throws RestException  RestException
	 */
	@Override
	public ParaSettingResponse getParaByKey(String tenantId, String key) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(URL_PARASETTING_QRY_BYKEY,tenantId,key);
		JsonNode rootNode = (JsonNode) executeHttpGetRequest(url);
		ensureResponse(rootNode);
		return JsonNodeObjectConvertor.convert(ParaSettingResponse.class, rootNode.get("resultData"));
	}

	/**
	 * Round-trips the map through a JSON string to obtain a tree. Any failure yields null, which
	 * is then sent as the POST body.
	 */
	private JsonNode convert2JsonNode(Map<String,Object> map){
		try{
			return this.objectMapper.readTree(this.objectMapper.writeValueAsString(map));
		}catch ( Exception e ){
			return null;
		}
	}

	/**
	 * 根据租户和关键字列表，获取配置信息列表
	 * @param tenantId String
	 * @param keys String[] 关键字列表
	 * @return ParaSettingCollectionResponse
	 * @throws RestException  RestException
	 */
	@Override
	public ParaSettingCollectionResponse getParaByKeys(String tenantId, String[] keys)
			throws RestException {

		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("tenant", tenantId);
		// The array is serialized as a JSON array, for example
		// {"tenant":"t1","parakeys":["a","b"]}.
		paraMap.put("parakeys",keys);

		JsonNode paraNode = convert2JsonNode(paraMap);

		String url = RestUrls.createRelativeResourceUrl(URL_PARASETTING_QRY);
		JsonNode rootNode = (JsonNode) executeHttpPostRequest(url,paraNode);
		// Unlike the single lookups, this method skips ensureResponse, so a reply with flag 0 is
		// converted rather than thrown.
		return JsonNodeObjectConvertor.convert(ParaSettingCollectionResponse.class, rootNode);
	}
}
