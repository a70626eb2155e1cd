package galnovex.bpm.rest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.util.ISO8601DateFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Consts;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.exception.RestRequestFailedException;
import galnovex.bpm.rest.exception.RestRuntimeException;
import galnovex.bpm.rest.helper.RestHelper;
import galnovex.bpm.rest.helper.RestParam;
import galnovex.bpm.rest.param.BaseParam;
import galnovex.bpm.rest.scrt.DigestUtils;
import galnovex.bpm.rest.scrt.RestHMacParam;
import galnovex.bpm.rest.utils.BaseUtils;
import galnovex.bpm.rest.utils.StringUtils;

/**
 * 基于HttpClient包装的接口服务基类，实现服务调用基本方法，例如返回值处理等
 */
public abstract class AbstractBaseService implements BaseService{

	public static final Logger logger = LoggerFactory.getLogger(AbstractBaseService.class);

	/**
	 * Suffix that checkBaseParam ensures at the end of the server URL, so that every request path
	 * starts at "<server>/service/".
	 */
	public static final String URL_PATTERN = "service";

    public static final String URL_SEPARATOR = "/";

    /**
     * json转换工具
     */
	protected ObjectMapper objectMapper = new ObjectMapper();

    /**
     * 基础参数
     */
    private BaseParam baseParam;

    /**
     * 日期类型转字符串
     */
    protected ISO8601DateFormat dateFormat = new ISO8601DateFormat();

    /**
     * Set to true once checkBaseParam has validated and rewritten the server URL. setBaseParam
     * clears it so a new BaseParam is checked again. A server changed directly on the same
     * BaseParam afterwards is not normalized again.
     */
    private boolean baseParamChecked = false;

    /**
     * Holds the client built by the latest executeHttpRequest or executeBinaryHttpRequest call.
     * closeResponse closes whatever client this field holds, so a response should be handed to
     * getResult on the same instance before another request replaces the field.
     */
    HttpClient client = null;


	/**
     * {@link BaseService#setBaseParam(BaseParam)}
     */
    @Override
    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
        // Forces the next checkBaseParam to validate and normalize the new parameter's server.
        this.baseParamChecked = false;
    }

    /**
     * {@link BaseService#getBaseParam()}
     */
    @Override
    public BaseParam getBaseParam() {
		return baseParam;
	}

    /**
     * 取得base url
     * @return
     */
    public String getServer() {
        this.checkBaseParam();
        return baseParam.getServer();
    }

    public Object getData(Object rootNode) {
        // Returns the argument unchanged.
        return rootNode;
    }
    
    //--------------------------------------
    //				get
    //--------------------------------------
    public Object executeHttpGetRequest(String url) throws RestException{
		// The url is appended as-is after the trailing "/" of the normalized server, so it is
		// expected to be a relative path.
		this.checkBaseParam();
		RestParam param = changeBaseParamToRestParam(this.baseParam);
    	JSON json = RestHelper.httpGet(this.getServer() + url, param);
    	// Throws RestException when the reply carries an error httpstatus and no rest server
    	// version is configured. Otherwise it returns the parsed node.
    	return this.changeJsonToJsonNode(json);
    }

    public String execHttpGetRequest(String url){
        this.checkBaseParam();
        RestParam param = changeBaseParamToRestParam(this.baseParam);
        JSON json = RestHelper.httpGet(this.getServer() + url, param);
        // Unlike executeHttpGetRequest, an error status does not raise an exception here. It comes
        // back as a {"errcode":-1,"errmsg":...} string.
        return this.changeJsonToString(json);
    }
    
    public byte[] executeBinaryHttpGetRequest(String url) throws RestException{
		this.checkBaseParam();
		RestParam param = changeBaseParamToRestParam(this.baseParam);
		// The raw bytes bypass the JSON conversion, so no httpstatus check is applied.
		return RestHelper.httpGetBinary(this.getServer() + url, param);
    }
    
    //--------------------------------------
    //				post
    //--------------------------------------
    public Object executeHttpPostRequest(String url,Object data) throws RestException{
		this.checkBaseParam();
		RestParam param = changeBaseParamToRestParam(this.baseParam);
    	JSON json = RestHelper.httpPost(this.getServer() + url, param, data);
    	return this.changeJsonToJsonNode(json);
    }

    public String execHttpPostRequest(String url,Object data){
        this.checkBaseParam();
        RestParam param = changeBaseParamToRestParam(this.baseParam);
        JSON json = RestHelper.httpPost(this.getServer() + url, param, data);
        return this.changeJsonToString(json);
    }

    public void executeHttpPostRequestNoReturn(String url,Object data) throws RestException{
        this.checkBaseParam();
        RestParam param = changeBaseParamToRestParam(this.baseParam);
        JSON json = RestHelper.httpPost(this.getServer() + url, param, data);
        // The node is discarded, but the conversion is still run so that an error httpstatus
        // raises RestException.
        this.changeJsonToJsonNode(json);
    }
    
    public Object executeBinaryHttpPostRequest(String url, Map<String, String> additionalFormFields,
			InputStream is) throws RestException{
    	this.checkBaseParam();
		RestParam param = changeBaseParamToRestParam(this.baseParam);
    	// The stream is sent as the file part under the fixed field name "fileName", together with
    	// any extra form fields.
    	JSON json = RestHelper.httpPostBinary(this.getServer() + url, param, "fileName", is, additionalFormFields);
    	return this.changeJsonToJsonNode(json);
    }
    
    //--------------------------------------
    //				put
    //--------------------------------------
    public Object executeHttpPutRequest(String url,Object data) throws RestException{
		this.checkBaseParam();
		RestParam param = changeBaseParamToRestParam(this.baseParam);
    	JSON json = RestHelper.httpPut(this.getServer() + url, param, data);
    	return this.changeJsonToJsonNode(json);
    }

    public String execHttpPutRequest(String url,Object data){
        this.checkBaseParam();
        RestParam param = changeBaseParamToRestParam(this.baseParam);
        JSON json = RestHelper.httpPut(this.getServer() + url, param, data);
        return this.changeJsonToString(json);
    }

    public Object executeBinaryHttpPutRequest(String url, Map<String, String> additionalFormFields,
			InputStream is) throws RestException{
    	this.checkBaseParam();
		RestParam param = changeBaseParamToRestParam(this.baseParam);
        // Same multipart upload as the POST variant, sent with PUT.
        JSON json = RestHelper.httpPutBinary(this.getServer() + url, param, "fileName", is, additionalFormFields);
        return this.changeJsonToJsonNode(json);
    }
    
    //--------------------------------------
    //				delete
    //--------------------------------------
    public void executeHttpDeleteRequest(String url) throws RestException{
		this.checkBaseParam();
		RestParam param = changeBaseParamToRestParam(this.baseParam);
        // No body is sent. The reply is converted only so that its error status is checked.
        JSON json = RestHelper.httpDelete(this.getServer() + url, param,null);
        this.changeJsonToJsonNode(json);
    }

    public String execHttpDeleteRequest(String url){
        this.checkBaseParam();
        RestParam param = changeBaseParamToRestParam(this.baseParam);
        JSON json = RestHelper.httpDelete(this.getServer() + url, param,null);
        return this.changeJsonToString(json);
    }

    /**
     * 二进制请求
     * @param requestEntity 请求实体
     * @return
     * @throws RestException
     */
    protected HttpResponse executeBinaryHttpRequest(HttpUriRequest requestEntity)throws RestException {
        // The sign header is computed before sending. This client gets no timeout configuration
        // and no default Content-Type, unlike executeHttpRequest. bindHeaders reads baseParam
        // without a null check, so setBaseParam must have been called.
        bindHeaders(requestEntity);
		// Stored in the field so that closeResponse can close it once the response has been read.
		client = HttpClientBuilder.create().build();
		try {
			HttpResponse response = client.execute(requestEntity);
            return response;
        } catch (ClientProtocolException e) {
            throw new RestException(e.getMessage());
        } catch (IOException e) {
            throw new RestException(e.getMessage());
        }
    }
    
    /**
     * 发送请求
     * @param requestEntity 请求实体
     * @return
     * @throws RestException
     */
    protected HttpResponse executeHttpRequest(HttpUriRequest requestEntity) throws RestException {
        bindHeaders(requestEntity);
        if (requestEntity instanceof HttpRequestBase) {
			HttpRequestBase httpRequestBase = ((HttpRequestBase) requestEntity);
			// RequestConfig takes milliseconds: 18000000 is a five-hour socket timeout and 300000
			// a five-minute connect timeout.
			RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(18000000)
					.setConnectTimeout(300000).build();
			httpRequestBase.setConfig(requestConfig);
            if (httpRequestBase instanceof HttpEntityEnclosingRequestBase) {
				HttpEntityEnclosingRequestBase req = ((HttpEntityEnclosingRequestBase) httpRequestBase);
				// With debug logging on, the request body is read into memory and logged as text.
				// Any failure while reading it is ignored.
				if(logger.isDebugEnabled()) {
					logger.debug("请求url:" + req.getMethod() + "." + req.getURI());
					if (req.getEntity() != null) {
						try {
							InputStream is = req.getEntity().getContent();
							ByteArrayOutputStream byos = new ByteArrayOutputStream();
							streamCopy(is, byos);
							logger.debug("请求数据:" + new String(byos.toByteArray()));
						} catch (Exception e) {
						}
					}
				}
            }
        }
        // Runs after bindHeaders, so the sign header is computed from the URI the request already
        // carries.
        this.checkBaseParam();
    	// Each call builds a fresh client, allowing up to 200 connections in total, and overwrites
    	// the field read by closeResponse.
    	client = HttpClientBuilder.create().setMaxConnTotal(200).build();
        HttpResponse response=null;
        try {
            // A JSON Content-Type is added only when the caller has not set one, so multipart or
            // other explicit types are kept.
            if (requestEntity.getFirstHeader("Content-Type") == null) {
                requestEntity.addHeader(new BasicHeader("Content-Type", "application/json;charset=utf-8"));
            }
            response = client.execute(requestEntity);
            return response;
        } catch (ClientProtocolException e) {
            throw new RestException(e.getMessage());
        } catch (IOException e) {
            throw new RestException(e.getMessage());
        }
    }

	/**
	 * 将返回的json对象转换为JsonNode
	 * @param json 返回的json对象
	 * @return
	 * @throws RestException
	 */
	private JsonNode changeJsonToJsonNode(JSON json) throws RestException {
		//如果出错，才抛出异常
		if (json instanceof JSONObject) {
			// Only a JSONObject reply with an "httpstatus" key is checked. It throws only when the
			// status is outside 200..399 and baseParam has a blank rest server version. For
			// example, httpstatus 404 with no version throws RestException(errmsg), while the same
			// reply with a version set is returned as a node.
			Integer httpStatus = ((JSONObject) json).getInteger("httpstatus");
			if (httpStatus != null) {
				//httpstatus不在200～399之间
				if ((httpStatus < HttpStatus.SC_OK || httpStatus >= HttpStatus.SC_BAD_REQUEST) && baseParam != null
						&& StringUtils.isBlank(baseParam.getRestServerVersion())) {
					throw new RestException(((JSONObject) json).getString("errmsg"));
				}
			}
		}
		JsonNode node = null;
		try {
			//如果返回{}，直接返回空值
			if (json != null && json.toString() != null && "{}".equals(json.toString())) {
				// An empty "{}" reply becomes an empty ObjectNode without reparsing.
				return objectMapper.createObjectNode();
			}
			// The fastjson value is serialized through RestHelper.toJSONStringWithNullValue and
			// reparsed by Jackson into a tree.
			node = objectMapper.readTree(RestHelper.toJSONStringWithNullValue(json));
		} catch (IOException e) {
			// A parse failure does not throw. It yields a node with errcode -1 and the exception
			// message.
			ObjectNode errorNode = objectMapper.createObjectNode();
			errorNode.put("errcode", -1);
			errorNode.put("errmsg", e.getMessage());
			node = errorNode;
		}
		return node;
	}

	/**
	 * 将返回的json对象转换为String
	 * @param json 返回的json对象
	 * @return
	 */
	private String changeJsonToString(JSON json) {
		if (json instanceof JSONObject) {
			Integer httpStatus = ((JSONObject) json).getInteger("httpstatus");
			if (httpStatus != null) {
				// Unlike changeJsonToJsonNode, this check ignores the rest server version. Any
				// status below 200 or at or above 400 gives an error string.
				if (httpStatus < HttpStatus.SC_OK || httpStatus >= HttpStatus.SC_BAD_REQUEST) {
					return getErrorResult(-1, ((JSONObject) json).getString("errmsg"));
				}
			}
		}

        try {
			return RestHelper.toJSONStringWithNullValue(json);
		} catch (Exception e) {
            logger.error(e.getMessage(), e);
			// Serialization failures are logged and returned as an errcode -1 string rather than
			// thrown.
			return getErrorResult(-1,e.getMessage());
		}
    }

	protected JsonNode getResult(HttpResponse response,String url) throws RestException {
		JsonNode jsonNode = null;
		try {
			// A non-2xx/3xx status makes checkHttpResponse throw before the body is read.
			checkHttpResponse(response);
			jsonNode = getJsonNode(response);
		} catch (RestRuntimeException e) {
			// Only RestRuntimeException is converted to the checked RestException, and only its
			// message is kept.
			throw new RestException(e.getMessage());
		}finally {
			// Runs on success and on failure, closing the response and the client held in the
			// field.
			closeResponse(response);
		}
		return jsonNode;
	}
    
    /**
     * 取得返回结果json节点，并验证是否有异常抛出
     * @param response	http响应对象
     * @return 返回的json节点
     * @throws RestException 如果回调函数返回结果中包含错误码，抛出异常
     */
	protected JsonNode getResult(HttpResponse response) throws RestException{
		JsonNode jsonNode = null;
		try {
        	checkHttpResponse(response);
			jsonNode = getJsonNode(response);
		}catch (RestRuntimeException e) {
			throw new RestException(e.getMessage());
		}finally {
			closeResponse(response);
		}
		return jsonNode;
    }

	
	/**
	 * A null entity or an IO failure yields a node with errcode -1 instead of an exception. The
	 * caller still has to check errcode.
	 */
	protected JsonNode getJsonNode(HttpResponse response) {
		JsonNode responseNode = null;
		try {
			HttpEntity entity = response.getEntity();
			if(entity == null){
				ObjectNode errorNode = objectMapper.createObjectNode();
				errorNode.put("errcode", -1);
				errorNode.put("errmsg", "Http entity is null");
				responseNode = errorNode;
			}else{
				// The body is decoded as UTF-8 regardless of the response charset.
				String entityStr = EntityUtils.toString(entity,Consts.UTF_8);
				responseNode = objectMapper.readTree(entityStr);
			}   
		} catch (IOException e) {
			ObjectNode errorNode = objectMapper.createObjectNode();
			errorNode.put("errcode", -1);
			errorNode.put("errmsg", "Http entity is null");
			responseNode = errorNode;
		}
		return responseNode;
	}

	private void closeResponse(HttpResponse response) {
		if(response != null) {
			try {
				// The entity is drained before closing so that the connection can be released.
				EntityUtils.consume(response.getEntity());
				if(response instanceof CloseableHttpResponse){
					((CloseableHttpResponse) response).close();
				}
			} catch (IOException e) {
				logger.error("关闭response时报错了",e);
			}
		}
		// The field is not cleared after closing. The next executeHttpRequest or
		// executeBinaryHttpRequest replaces it with a new client.
		if(client != null && client instanceof CloseableHttpClient) {
			try {
				((CloseableHttpClient)client).close();
			} catch (IOException e) {
				logger.error("关闭client时报错了",e);
			}
		}
	}
    
	//--------------------------------------
    //				辅助方法
    //--------------------------------------
    
    /**
     * 创建Get方法http请求对象
     * @param url	url地址
     * @return
     */
    public HttpGet getHttpGet(String url) {
        // Blank urls are rejected. getServer also triggers the one-time server normalization.
        this.checkUrl(url);
        return new HttpGet(this.getServer() + url);
    }
    
    /**
     * 创建Post方法http请求对象
     * @param url	url地址
     * @return
     */
    public HttpPost getHttpPost(String url) {
        this.checkUrl(url);
        return new HttpPost(this.getServer() + url);
    }
    
    /**
     * 创建Put方法http请求对象
     * @param url	url地址
     * @return
     */
    public HttpPut getHttpPut(String url) {
        this.checkUrl(url);
        return new HttpPut(this.getServer() + url);
    }
    
    /**
     * 创建Delete方法http请求对象
     * @param url	url地址
     * @return
     */
    public HttpDelete getHttpDelete(String url) {
        this.checkUrl(url);
        return new HttpDelete(this.getServer() + url);
    }

    /**
     * 检查返回状态码，在200~400之间直接返回，在200以下或400及以上抛出异常
     * @param response	http响应对象
     * @throws RestRuntimeException	如果状态码不是200~400之间，抛此异常
     */
	protected void checkHttpResponse(HttpResponse response) {
		// Statuses 200..399 pass. Anything else ends in RestRequestFailedException carrying the
		// status and an extracted message.
		int statusCode = response.getStatusLine().getStatusCode();
		if (statusCode >= HttpStatus.SC_OK && statusCode < HttpStatus.SC_BAD_REQUEST) {
			return;
		}
		// The fixed Chinese text is the fallback when neither validation headers nor a body give a
		// message.
		String msg = getException(response, "对不起，访问后台服务遇到问题，请稍后再试。");

		if (msg != null) {
			try {
				JSONObject json = JSONObject.parseObject(msg);
				// When the message parses as a JSON object with an "exception" key, only that
				// value is kept.
				msg = json.containsKey("exception") ? json.getString("exception") : msg;
			} catch (Exception e) {
				// For non-JSON text, everything after the last "Exception": or "exception": marker
				// is kept, with the capitalized form tried first. For example, `err
				// "exception":"boom"` becomes `"boom"`.
				if (msg.indexOf("\"Exception\":") > 0) {
					msg = msg.substring(msg.lastIndexOf("\"Exception\":") + "\"Exception\":".length(), msg.length());
				} else if (msg.indexOf("\"exception\":") > 0) {
					msg = msg.substring(msg.lastIndexOf("\"exception\":") + "\"exception\":".length(), msg.length());
				}
			}
		}

		throw new RestRequestFailedException(statusCode, msg);
	}
    
    /**
     * 取得http响应异常内容
     * @param response	http响应对象
     * @param originalException 原始异常
     * @return 响应返回的异常内容
     */
	protected String getException(HttpResponse response, String originalException) {
		// Validation errors sent in "restful validate error" headers take priority over the body.
		Header[] headers = response.getHeaders("restful validate error");
		int len = headers != null ? headers.length : 0;
		if (len > 0) {
			StringBuilder temp = new StringBuilder();
			for (Header header : headers) {
				if (header != null && !StringUtils.isBlank(header.getValue())) {
					// Blank values are skipped, and the leading comma is dropped by substring(1).
					// For example, values "a", "" and "b" give "a,b".
					temp.append(",").append(header.getValue());
				}
			}
			if (temp.length() > 0) {
				return temp.substring(1);
			}
		}
		String msg = null;
		HttpEntity entity = response.getEntity();
		if (entity != null) {
			try {
				// The body is read as UTF-8. Read or parse failures use the exception message as
				// the text.
				msg = EntityUtils.toString(entity, Consts.UTF_8);
			} catch (ParseException e) {
				msg = e.getMessage();
			} catch (IOException e) {
				msg = e.getMessage();
			}
		}
		// An empty or blank body falls back to the caller's default message.
		if (StringUtils.isBlank(msg)) {
			return originalException;
		}
		return msg;
	}

	private void streamCopy(InputStream is, OutputStream os) throws IOException {
		// Copies in 1024-byte chunks until end of stream. Neither stream is closed here.
		byte[]bytes = new byte[1024];
		int len = -1;
		while((len = is.read(bytes))!=-1){
			os.write(bytes, 0, len);
		}
		os.flush();
	}
    
    /**
     * 将参数附加到req的请求头处理
     * @param request	http请求对象
     */
	private void bindHeaders(HttpRequest request) {
        //安全租户code:baseParam.getTenant();
        if (StringUtils.isBlank(baseParam.getTenant())) {
            // Tenant code, client token and operator id are all required, because they feed the
            // signature below.
            throw new RestIllegalArgumentException("安全租户Code不能为空(baseParam.tenant)");
        }
        //安全租户token:baseParam.getClientToken();
        if (StringUtils.isBlank(baseParam.getClientToken())) {
            throw new RestIllegalArgumentException("安全租户Token不能为空(baseParam.clientToken)");
        }
        if (StringUtils.isBlank(baseParam.getOperatorID())) {
            throw new RestIllegalArgumentException("当前操作人Id不能为空(baseParam.operatorID)");
        }

        //添加hmac验证所需的参数
        RestHMacParam param = new RestHMacParam();
        // Only the URI text before the first "?" is signed. For example, ".../service/x?a=1" signs
        // ".../service/x".
        String requestPath = request.getRequestLine().getUri();
        if (requestPath.indexOf("?") > 0) {
            requestPath = requestPath.substring(0, requestPath.indexOf("?"));
        }
        param.setRequestPath(requestPath);
        param.setOperatorID(baseParam.getOperatorID());
        param.setTenant(baseParam.getTenant());
        //生成签名
        String sign = DigestUtils.hmac(param, baseParam.getClientToken().trim(), DigestUtils.Algorithm_HMAC.HmacSHA1);
        //添加签名到请求头，字段名称为"sign"
        request.addHeader("sign", sign);

        //将base参数中的header相关参数添加到请求头中
		String[] headerNames = baseParam.getHeaderNames();
		// Every header configured on baseParam is added after the sign header.
		for (String name : headerNames) {
			String value = baseParam.getHeader(name);
			request.addHeader(name, value);
		}
    }

	/**
	 * 将对象以Json形式写入{@link StringWriter}
	 * @param value
	 * @return
	 */
	protected StringWriter getJsonStringWriter(Object value) {
		StringWriter sw = new StringWriter();
		JsonGenerator gen = null;
		try {
			// The generator comes from a fresh JsonFactory but is written through objectMapper, so
			// the mapper's serialization settings still apply.
			gen = new JsonFactory().createGenerator(sw);
			objectMapper.writeValue(gen, value);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			// Serialization errors are logged and rethrown unchecked with the original cause.
			throw new RestRuntimeException(e.getMessage(), e);
		} finally {
			try {
				// Closing the generator flushes its output into the StringWriter before the writer
				// is returned.
				gen.close();
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
			}
		}
		return sw;
	}

	private RestParam changeBaseParamToRestParam(BaseParam baseParam) {
		RestParam param = new RestParam();
		// The BaseParam tenant is mapped to securityTenantCode, and the tenantLimit fields are
		// mapped to tenantCode and tenantId.
		param.setRestServerVersion(baseParam.getRestServerVersion());
		param.setSecurityTenantCode(baseParam.getTenant());
		param.setToken(baseParam.getClientToken());
		param.setTenantCode(baseParam.getTenantLimit());
		param.setTenantId(baseParam.getTenantLimitId());
		param.setOperatorId(baseParam.getOperatorID());
		String[] names = baseParam.getHeaderNames();
		// When there are no header names, the headers map stays empty.
		int len = names != null ? names.length : 0;
		Map<String, String> map = new HashMap<>(len);
		for (int i = 0; i < len; i++) {
			// Headers named tenant, tenantL, tenantLId or Operator, in any letter case, are
			// excluded from the copied headers.
			if (!"tenant".equalsIgnoreCase(names[i])
					&& !"tenantL".equalsIgnoreCase(names[i])
					&& !"tenantLId".equalsIgnoreCase(names[i])
					&& !"Operator".equalsIgnoreCase(names[i])) {
				map.put(names[i], baseParam.getHeader(names[i]));
			}
		}
		param.setHeaders(map);
		return param;
	}

    /**
     * 设置base url<br>
     * 检查并在url后加上服务标识
     */
    private void checkBaseParam() {
        // The normalization runs once until setBaseParam resets the flag.
        if (this.baseParamChecked) {
            return;
        }
        if (this.baseParam == null) {
            throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("baseParam"));
        }
        if (StringUtils.isBlank(baseParam.getServer())) {
            throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("baseParam.server"));
        }
        String server = baseParam.getServer();
        if (server.endsWith(URL_SEPARATOR)) {
            if (!server.endsWith(URL_SEPARATOR + URL_PATTERN + URL_SEPARATOR)) {
                server += URL_PATTERN + URL_SEPARATOR;
                baseParam.setServer(server);
            }
        } else {
            if (!server.endsWith(URL_SEPARATOR + URL_PATTERN)) {
                server += URL_SEPARATOR + URL_PATTERN + URL_SEPARATOR;
            } else {
                server += URL_SEPARATOR;
            }
            baseParam.setServer(server);
        }
        this.baseParamChecked = true;
    }

    /**
     * 检查url不能为空
     * @param url
     */
    private void checkUrl(String url) {
        if (StringUtils.isBlank(url)) {
            throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("url"));
        }
    }

    protected String getISODateString(Date time) {
        // Formats the date as ISO-8601 using the shared ISO8601DateFormat.
        return this.dateFormat.format(time);
    }

    /**
     * 检查入参对象不能为空
     * @param param 入参
     * @throws RestIllegalArgumentException
     */
    protected void checkParam(Object param)throws RestIllegalArgumentException {
        if (param == null) {
            throw new RestIllegalArgumentException(BaseUtils.argumentExceptionMessage("param"));
        }
    }

	protected String encode(String string) {
		if (string != null) {
			try {
				// Uses form encoding, so a space becomes "+". A null input returns null.
				return URLEncoder.encode(string, "UTF-8");
			} catch (UnsupportedEncodingException uee) {
				throw new IllegalStateException("JVM does not support UTF-8 encoding.", uee);
			}
		}
		return null;
	}

	/**
	 * 返回rest调用的返回结果，封装JsonNode和null一种情况
	 * @param o
	 * @return
	 */
	protected String getRestResult(Object o) {
		if(o!=null) {
			// For a JsonNode, toString gives its JSON text.
			return o.toString();
		}
		// A null result is reported with errcode -2, which is distinct from the -1 used for
		// request errors.
		JSONObject json=new JSONObject();
		json.put("errcode",-2);
		json.put("errmsg","Rest return data is null");
		return json.toString();
	}

	protected String getErrorResult(int errcode,String errmsg){
		// Builds the error string with fastjson, the same errcode/errmsg shape used elsewhere in
		// this class.
		JSONObject json =new JSONObject();
		json.put("errcode",errcode);
		json.put("errmsg",errmsg);
		return json.toString();
	}
}
