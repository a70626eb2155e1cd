package galnovex.bpm.rest.impl.ex;

import com.fasterxml.jackson.databind.JsonNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import galnovex.bpm.rest.AbstractBaseService;
import galnovex.bpm.rest.ex.service.U8ReportRecService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

/**
 * U8上报查验服务
 */
public class DefaultU8ReportRecService extends AbstractBaseService implements
		U8ReportRecService {
	//上报服务
	private static final String[] URL_MANAGER_BILL_LIST = 
			{"rep","mrgchk","list"};
	/**
	 * Each array is joined as path segments with no placeholders, so every parameter of these
	 * calls travels in the POST body.
	 */
	private static final String[] URL_MANAGER_LAUNCH_LIST = 
			{"rep","mgrlaunch","list"};
	private static final String[] URL_MANAGER_LAUNCH_LAUNCH = 
			{"rep","mgrlaunch","launch"};
	private static final String[] URL_MANAGER_BILLINFO_VIEW = 
			{"rep","mrgbill","view"};
	private static final String[] URL_MANAGER_UNBILL_LIST = 
			{"rep","mgrunbill","list"};
	private static final String[] URL_MANAGER_BILLDOC_LIST = 
			{"rep","mgrundoc","list"};
	private static final String[] URL_MANAGER_UNBILL_REPLY = 
			{"rep","mgrunbill","reply"};
	//查验服务
	private static final String[] URL_CUSTOMER_BILLINFO_VIEW = 
			{"rep","bill","view"};
	private static final String[] URL_CUSTOMER_BILL_CHECK = 
			{"rep","bill","check"};
	private static final String[] URL_CUSTOMER_BILL_UNAGREE = 
			{"rep","bill","unagree"};
	private static final String[] URL_CUSTOMER_BILL_LIST = 
			{"rep","chk","list"};
	private static final String[] URL_CUSTOMER_UNBILL_LIST = 
			{"rep","unbill","list"};
	private static final String[] URL_CUSTOMER_BILLDOC_LIST = 
			{"rep","undoc","list"};
	/**
	 * This accept endpoint sits under the "mgrunbill" segment, alongside the manager reply
	 * endpoint, not under a customer segment.
	 */
	private static final String[] URL_CUSTOMER_UNBILL_ACCEPT = 
			{"rep","mgrunbill","accept"};
	
	
	/**
	 * Throws on a null response or when flag is 0. The flag must be a bare JSON number for
	 * parseInt to succeed. msg is appended as JSON text, so a textual "bad" shows as 返回错误："bad",
	 * and a missing msg shows as 返回错误：null.
	 */
	private void ensureResponse(JsonNode node) throws RestException {
		if(node == null){
			throw new RestException("发生位置错误");
		}
		if( 0 == Integer.parseInt(node.get("flag").toString()) ){
			throw new RestException("返回错误："+node.get("msg"));
		}else{
			return ;
		}
	}
	
	/**
	 * Field order in the resulting JSON follows HashMap iteration and is not fixed. Null map
	 * values are kept as JSON null fields. A serialization failure yields null.
	 */
	private JsonNode convert2JsonNode(Map<String,Object> map){
		try{
			return this.objectMapper.readTree(this.objectMapper.writeValueAsString(map));
		}catch ( Exception e ){
			return null;
		}
	}
	
	
	////////////////////////////上报//////////////////////////////////
	/**
	 * 管理员获取检查账单
	 * @param tenantId        String
	 * @param solutionId      String
	 * @param year            Integer
	 * @param month           Integer
	 * @param key             String
	 * @param state           String
	 * @param beginIndex      Integer
	 * @param count           Integer
	 * @return                JsonNode
	 * @throws RestException  RestException
	 */
	@Override
	public JsonNode getManagerCheckBillList(String tenantId, String solutionId,
			Integer year, Integer month, String key, String state,
			Integer beginIndex, Integer count) throws RestException {
		// Body keys are lowercase with no separators (tenantid, beginindex), not the Java
		// parameter names. Renaming a key changes what the server receives.
		String url = RestUrls.createRelativeResourceUrl(URL_MANAGER_BILL_LIST);

		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("tenantid", tenantId);
		paraMap.put("solutionid", solutionId);
		paraMap.put("year", year);
		paraMap.put("month",month);
		paraMap.put("key", key);
		paraMap.put("state", state);
		// Null arguments are not dropped. They are sent as JSON null, including for the beginindex
		// and count paging values.
		paraMap.put("beginindex",beginIndex);
		paraMap.put("count", count);

		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode)executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		// The full response is returned, with its flag and msg wrapper, after ensureResponse has
		// accepted it.
		return node;
	}

	/**
	 * 获取启动列表
	 * @param tenantId String
	 * @param solutionId String
	 * @return JsonNode
	 * @throws RestException RestException
	 */
	@Override
	public JsonNode getManagerLaunchs(String tenantId, String solutionId)
			throws RestException {
		String url = RestUrls.createRelativeResourceUrl(URL_MANAGER_LAUNCH_LIST);
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("tenantid", tenantId);
		paraMap.put("solutionid", solutionId);
		
		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode)executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		return node;
	}

	/**
	 * 管理员发起检查
	 * @param userId      String
	 * @param tenantId    String
	 * @param solutionId  String
	 * @param year        Integer
	 * @param month       Integer
	 * @param u8UserCode  String
	 * @param u8UserPwd   String
	 * @param u8DataSource String
	 * @return                JsonNode
	 * @throws RestException  RestException
	 */
	@Override
	public JsonNode launchCheck(String userId, String tenantId,
			String solutionId, Integer year, Integer month,
			String u8UserCode, String u8UserPwd, String u8DataSource)
			throws RestException {
		
		String url = RestUrls.createRelativeResourceUrl(URL_MANAGER_LAUNCH_LAUNCH);		
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("userid", userId);
		paraMap.put("tenantid", tenantId);
		paraMap.put("solutionid", solutionId);
		paraMap.put("year", year);
		paraMap.put("month", month);
		// The U8 user code, password and data source are placed in the request body exactly as
		// passed.
		paraMap.put("usercode", u8UserCode);
		paraMap.put("userpwd", u8UserPwd);
		paraMap.put("datasource", u8DataSource);
		// The date is taken from the JVM clock and default time zone at call time, as four-digit
		// year, two-digit month and two-digit day joined by hyphens. It does not depend on the
		// year and month arguments.
		paraMap.put("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode) executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		return node;
	}

	/**
	 * 用户获取核对账单
	 * @param tenantId String
	 * @param solutionId String
	 * @param byear Integer
	 * @param bmonth Integer
	 * @param eyear Integer
	 * @param emonth Integer
	 * @param key String
	 * @return JsonNode
	 * @throws RestException RestException
	 */
	@Override
	public JsonNode getManagerCheckBillInfo(String tenantId, String solutionId, Integer byear, Integer bmonth,
			Integer eyear,Integer emonth, String key) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(URL_MANAGER_BILLINFO_VIEW);
		Map<String,Object> paraMap = new HashMap<String,Object>();
		
		paraMap.put("tenantid", tenantId);
		paraMap.put("solutionid", solutionId);
		// The begin and end periods are renamed to beginyear, beginmonth, endyear and endmonth.
		// They are sent as four separate integers, with no check that begin precedes end.
		paraMap.put("beginyear", byear);
		paraMap.put("beginmonth", bmonth);
		paraMap.put("endyear", eyear);
		paraMap.put("endmonth", emonth);
		paraMap.put("key", key);
		
		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode) executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		return node;
	}

	/**
	 * 管理员获取未核对的账单
	 * @param tenantId String
	 * @param solutionId String
	 * @param year Integer
	 * @param month Integer
	 * @param key key
	 * @return JsonNode
	 * @throws RestException RestException
	 */
	@Override
	public JsonNode getManagerUngreeCheckBillList(String tenantId,
			String solutionId, Integer year, Integer month, String key,
			Integer beginIndex, Integer count) throws RestException {
		// This body has the same keys as getManagerCheckBillList without state.
		String url = RestUrls.createRelativeResourceUrl(URL_MANAGER_UNBILL_LIST);
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("tenantid", tenantId);
		paraMap.put("solutionid", solutionId);
		paraMap.put("year", year);
		paraMap.put("month", month);
		paraMap.put("key", key);
		paraMap.put("beginindex",beginIndex);
		paraMap.put("count", count);
		
		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode) executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		return node;
	}

	/**
	 * 管理员获取未核对的账单
	 * @param tenantId String
	 * @param solutionId String
	 * @param year Integer
	 * @param month Integer
	 * @param key key
	 * @param beginIndex beginIndex
	 * @param count count
	 * @return JsonNode
	 * @throws RestException RestException
	 */
	@Override
	public JsonNode getManagerUngreeCheckDocList(String tenantId,
			String solutionId, Integer year, Integer month, String key,
			Integer beginIndex, Integer count) throws RestException {
		// The body is identical to getManagerUngreeCheckBillList. Only the endpoint differs.
		String url = RestUrls.createRelativeResourceUrl(URL_MANAGER_BILLDOC_LIST);
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("tenantid", tenantId);
		paraMap.put("solutionid", solutionId);
		paraMap.put("year", year);
		paraMap.put("month", month);
		paraMap.put("key", key);
		paraMap.put("beginindex",beginIndex);
		paraMap.put("count", count);
		
		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode) executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		return node;
	}

	/**
	 * 用户回复错误账单
	 * @param userId userId
	 * @param tenantId tenantId
	 * @param billId billId
	 * @param mark mark
	 * @return JsonNode
	 * @throws RestException RestException
	 */
	@Override
	public JsonNode replyUngreeCheckBill(String userId, String tenantId,
			String billId, String mark) throws RestException {
		// The reply is addressed by billid, and mark carries the reply text as passed.
		String url = RestUrls.createRelativeResourceUrl(URL_MANAGER_UNBILL_REPLY);
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("userid", userId);
		paraMap.put("tenantid", tenantId);
		paraMap.put("billid", billId);
		paraMap.put("mark", mark);
		
		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode) executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		return node;
	}

	
	//////////////////////////客户查验////////////////////////////////
	
	/**
	 * 用户获取核对账单
	 * @param tenantId String
	 * @param customId String
	 * @param solutionId String
	 * @param byear Integer
	 * @param bmonth Integer
	 * @param eyear Integer
	 * @param emonth Integer
	 * @return JsonNode
	 * @throws RestException RestException
	 */
	@Override
	public JsonNode getCustomerCheckBillInfo(String tenantId, String customId, String solutionId,
			Integer byear, Integer bmonth, Integer eyear, Integer emonth)
			throws RestException {
		// customid is sent in addition to the manager-side keys, and there is no key field in this
		// body.
		String url = RestUrls.createRelativeResourceUrl(URL_CUSTOMER_BILLINFO_VIEW);
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("tenantid", tenantId);
		paraMap.put("customid", customId);
		paraMap.put("solutionid", solutionId);
		paraMap.put("beginyear", byear);
		paraMap.put("beginmonth", bmonth);
		paraMap.put("endyear", eyear);
		paraMap.put("endmonth", emonth);
		
		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode) executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		return node;
	}

	/**
	 * 用户确认对账结果
	 * @param userId String
	 * @param tenantId String
	 * @param customId String
	 * @param solutionId String
	 * @param byear Integer
	 * @param bmonth Integer
	 * @param eyear Integer
	 * @param emonth Integer
	 * @return JsonNode
	 * @throws RestException RestException
	 */
	@Override
	public JsonNode confirmCheckBill(String userId, String tenantId, String customId, String solutionId,
			Integer byear, Integer bmonth, Integer eyear,Integer emonth) throws RestException {
		// The body holds the same keys as getCustomerCheckBillInfo plus userid.
		String url = RestUrls.createRelativeResourceUrl(URL_CUSTOMER_BILL_CHECK);
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("userid", userId);
		paraMap.put("tenantid", tenantId);
		paraMap.put("customid", customId);
		paraMap.put("solutionid", solutionId);
		paraMap.put("beginyear", byear);
		paraMap.put("beginmonth", bmonth);
		paraMap.put("endyear", eyear);
		paraMap.put("endmonth", emonth);
		
		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode) executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		return node;
		
	}

	/**
	 * 用户反馈对账结果
	 * @param userId String
	 * @param tenantId String
	 * @param customId String
	 * @param solutionId String
	 * @param byear     Integer
	 * @param bmonth    Integer
	 * @param eyear     Integer
	 * @param emonth    Integer
	 * @param mark      String
	 * @return JsonNode
	 * @throws RestException RestException
	 */
	@Override
	public JsonNode unagreeCheckBill(String userId, String tenantId, String customId, String solutionId,
			Integer byear, Integer bmonth, Integer eyear, Integer emonth,
			String mark) throws RestException {
		// The body holds the same keys as confirmCheckBill plus mark.
		String url = RestUrls.createRelativeResourceUrl(URL_CUSTOMER_BILL_UNAGREE);
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("userid", userId);
		paraMap.put("tenantid", tenantId);
		paraMap.put("customid", customId);
		paraMap.put("solutionid", solutionId);
		paraMap.put("beginyear", byear);
		paraMap.put("beginmonth", bmonth);
		paraMap.put("endyear", eyear);
		paraMap.put("endmonth", emonth);
		paraMap.put("mark", mark);
		
		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode) executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		return node;
	}

	/**
	 * 获取客户账单信息
	 * @param userId String
	 * @param tenantId String
	 * @param customId String
	 * @param solutionId String
	 * @param year Integer
	 * @param month Integer
	 * @return JsonNode
	 * @throws RestException RestException
	 */
	@Override
	public JsonNode getCustomerCheckBillList(String userId, String tenantId, String customId, String solutionId,
			Integer year, Integer month, String state) throws RestException {
		// Unlike the manager list, this body has state but no beginindex or count.
		String url = RestUrls.createRelativeResourceUrl(URL_CUSTOMER_BILL_LIST);
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("userid", userId);
		paraMap.put("tenantid", tenantId);
		paraMap.put("customid", customId);
		paraMap.put("solutionid", solutionId);
		paraMap.put("year", year);
		paraMap.put("month", month);
		paraMap.put("state", state);
		
		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode) executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		return node;
	}

	/**
	 * 用户获取错误账单
	 * @param userId String
	 * @param tenantId String
	 * @param customId String
	 * @param solutionId String
	 * @param year Integer
	 * @param month Integer
	 * @return JsonNode
	 * @throws RestException RestException
	 */
	@Override
	public JsonNode getCustomerUnagreeCheckBillList(String userId, String tenantId,
			String customId, String solutionId, Integer year,
			Integer month) throws RestException {
		String url = RestUrls.createRelativeResourceUrl(URL_CUSTOMER_UNBILL_LIST);
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("userid", userId);
		paraMap.put("tenantid", tenantId);
		paraMap.put("customid", customId);
		paraMap.put("solutionid", solutionId);
		paraMap.put("year", year);
		paraMap.put("month", month);
		
		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode) executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		return node;
	}

	/**
	 * 用户获取未核对的单据
	 * @param userId String
	 * @param tenantId String
	 * @param customId String
	 * @param solutionId String
	 * @return JsonNode
	 * @throws RestException RestException
	 */
	@Override
	public JsonNode getCustomerUnagreeCheckDocList(String userId,
			String tenantId, String customId, String solutionId)
			throws RestException {
		// Only identity fields are sent here, with no period and no paging.
		String url = RestUrls.createRelativeResourceUrl(URL_CUSTOMER_BILLDOC_LIST);
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("userid", userId);
		paraMap.put("tenantid", tenantId);
		paraMap.put("customid", customId);
		paraMap.put("solutionid", solutionId);
		
		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode) executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		return node;
	}

	/**
	 * 客户收到回复信息
	 * @param userId String
	 * @param tenantId String
	 * @param billId String
	 * @return JsonNode
	 * @throws RestException RestException
	 */
	@Override
	public JsonNode accpetReply(String userId, String tenantId, String billId)
			throws RestException {
		// The path resolves to rep/mgrunbill/accept, and the bill is addressed by billid.
		String url = RestUrls.createRelativeResourceUrl(URL_CUSTOMER_UNBILL_ACCEPT);
		Map<String,Object> paraMap = new HashMap<String,Object>();
		paraMap.put("userid", userId);
		paraMap.put("tenantid", tenantId);
		paraMap.put("billid", billId);

		JsonNode paraNode = convert2JsonNode(paraMap);
		JsonNode node = (JsonNode) executeHttpPostRequest(url, paraNode);
		ensureResponse(node);
		return node;
	}
}
