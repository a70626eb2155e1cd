/*
 * Sends authenticated REST calls through one shared, pooled Apache HttpClient setup and turns the
 * responses into fastjson values. The public static methods wrap their arguments in a RestParam
 * and hand them to the single instance created when the class loads. That instance's http
 * overloads do the work in order: validate the parameters, build the request method, add tenant,
 * operator and signature headers for the chosen protocol version, attach a JSON or multipart body,
 * execute the request and map the response. The JSON-returning calls report failures as an object
 * with errcode and errmsg instead of throwing, while the binary download throws. The pool size is
 * read once from sdk.properties.
 */
package galnovex.bpm.rest.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

import javax.net.ssl.SSLContext;

import org.apache.http.Consts;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.exception.RestRequestFailedException;
import galnovex.bpm.rest.exception.RestRuntimeException;
import galnovex.bpm.rest.scrt.Base64Utils;
import galnovex.bpm.rest.scrt.DigestUtils;
import galnovex.bpm.rest.scrt.RestHMacParam;
import galnovex.bpm.rest.utils.StringUtils;

/**
 * 功能：REST服务请求帮助类
 * 
 */
public class RestHelper {
	/**
	 * Keys used in the error objects that the http overloads return: httpstatus holds the real
	 * HTTP status, errcode holds either that status or -1/-2 for local failures, and errmsg holds
	 * the message.
	 */
	public static final String HTTP_STATUS = "httpstatus";
	public static final String ERROR_CODE = "errcode";
	public static final String ERROR_MSG = "errmsg";
	/**
	 * Key under which a success body that is not a JSON object or array is wrapped, for example a
	 * body 42 becomes {"onlyvalue":42}; toJSONStringWithNullValue unwraps it again.
	 */
	public static final String ONLY_VALUE = "onlyvalue";

	/**
	 * Response header name whose presence marks a request as failed even on a 2xx status; its
	 * values become errmsg.
	 */
	private static final String HEADER_ERROR = "restful validate error";// restfull-json未通过

	/**
	 * Pool size used for both the total and the per-route limit when sdk.properties gives no
	 * value.
	 */
	private static final int HTTP_POOL_MAX_TOTAL = 50;
	/**
	 * Connect timeout in milliseconds; the socket read timeout is ten times this, 50000 ms.
	 */
	private static final int REQUEST_TIMEOUT = 5000;
	public static final Charset UTF_8 = Consts.UTF_8;
	private static final Logger logger = LoggerFactory.getLogger(RestHelper.class);

	private static final String SDK_PROPERTIES = "sdk.properties";
	private static final String APPROVE_SDK_HTTP_POOL_MAX_TOTAL = "APPROVE.SDK.HTTP_POOL_MAX_TOTAL";
	/**
	 * Created eagerly during class initialization, so the properties file is read and the pool is
	 * built once, before any static method runs; every static entry point shares this pool.
	 */
	private static RestHelper instance = new RestHelper();

	/**
	 * Selects which HttpRequestBase subclass getMethod builds.
	 */
	private enum Type {
		httpGet, httpPost, httpPut, httpDelete
	};

	/**
	 * Both are set only by init and then shared by every client that createHttpClient builds.
	 */
	private RequestConfig requestConfig = null;
	private PoolingHttpClientConnectionManager httpPool = null;

	/**
	 * Uses the pool size from sdk.properties when the key is present, otherwise 50. A value that
	 * is not an integer makes parseInt throw here, inside class initialization, so RestHelper
	 * itself fails to load.
	 */
	private RestHelper() {
		Properties props = loadProperties();
		if (props != null && props.containsKey(APPROVE_SDK_HTTP_POOL_MAX_TOTAL)) {
			String maxTotal = props.getProperty(APPROVE_SDK_HTTP_POOL_MAX_TOTAL, String.valueOf(HTTP_POOL_MAX_TOTAL));
			init(Integer.parseInt(maxTotal));
		} else {
			init(HTTP_POOL_MAX_TOTAL);
		}
	}

	/**
	 * Returns null when sdk.properties is not on the classpath. If loading fails part way, it
	 * returns an empty or partly filled Properties, because the object is created before load. The
	 * stream is closed in finally in every case.
	 */
	private static Properties loadProperties() {
		Properties props = null;
		InputStream is = RestHelper.class.getClassLoader().getResourceAsStream(SDK_PROPERTIES);
		if (is != null) {
			try {
				props = new Properties();
				props.load(is);
			} catch (IOException e) {
				logger.error("load properties error:" + e.getMessage(), e);
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
		return props;
	}

	/**
	 * Builds the shared request config and connection pool. Only http and https get socket
	 * factories, https using the default JVM SSL context, so a URL with any other scheme has no
	 * factory to connect with.
	 */
	protected void init(int maxTotal) {
		this.requestConfig = RequestConfig.custom().setSocketTimeout(REQUEST_TIMEOUT * 10).setConnectTimeout(REQUEST_TIMEOUT).build();
		// SSL context for secure connections can be created either based on
		// system or application specific properties.
		SSLContext sslContext = SSLContexts.createDefault();

		// Create a registry of custom connection socket factories for supported
		// protocol schemes.
		Registry<ConnectionSocketFactory> socketFactoryRegistry = RegistryBuilder.<ConnectionSocketFactory>create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory())
				.register("https", new SSLConnectionSocketFactory(sslContext)).build();

		// Create a connection manager with custom configuration.
		this.httpPool = new PoolingHttpClientConnectionManager(socketFactoryRegistry);

		// Configure total max or per route limits for persistent connections
		// that can be kept in the pool or leased by the connection manager.
		this.httpPool.setMaxTotal(maxTotal);
		// The per-route limit equals the total, so requests to a single host may take every pooled
		// connection.
		this.httpPool.setDefaultMaxPerRoute(maxTotal);
	}

	/**
	 * Renders a response value back to text and keeps keys whose value is null. A wrapper made for
	 * a scalar or plain-text body is unwrapped: {"onlyvalue":"ok"} gives ok, not its JSON form.
	 * Any other JSONObject, and any JSONArray, is serialized in full.
	 */
	public static String toJSONStringWithNullValue(JSON json) {
		if (json instanceof JSONObject) {
			if (((JSONObject) json).containsKey(ONLY_VALUE)) {
				return ((JSONObject) json).getString(ONLY_VALUE);
			} else {
				return JSON.toJSONString(json, SerializerFeature.WriteMapNullValue);
			}
		} else {
			return JSON.toJSONString(json, SerializerFeature.WriteMapNullValue);
		}
	}

	/**
	 * Serializes with fastjson defaults, which leave out keys whose value is null.
	 */
	public static String toJSONString(JSON json) {
		return JSON.toJSONString(json);
	}

	/**
	 * 执行http get请求
	 * 
	 * @param url
	 *            请求地址
	 * @param tenantCode
	 *            多组织代码(可为空)
	 * @param operatorId
	 *            user code or user id
	 * @param token
	 *            请求令牌
	 * @return 返回JSON数据
	 */
	public static JSON httpGet(String url, String securityTenantCode, String tenantCode, String operatorId, String token) {
		// Only the four given fields are set. Tenant id, extra headers and server version keep
		// RestParam's defaults, and those defaults decide the header scheme in bindHeaders.
		RestParam param = new RestParam();
		param.setSecurityTenantCode(securityTenantCode);
		param.setToken(token);
		param.setTenantCode(tenantCode);
		param.setOperatorId(operatorId);
		// Null data: a GET carries no body, and no request parameters go into a 2.0 token payload.
		return instance.http(Type.httpGet, url, param, null);
	}

	/**
	 * 执行http get请求
	 * 
	 * @param url
	 *            请求地址
	 * @param param
	 *            Rest请求参数。如下参数不能为空：
	 *            <ul>
	 *            <li>securityTenantCode</li>
	 *            <li>token</li>
	 *            </ul>
	 * @return 返回JSON数据
	 */
	public static JSON httpGet(String url, RestParam param) {
		// Same path as above, but uses every field of the caller's RestParam, including extra
		// headers and server version.
		return instance.http(Type.httpGet, url, param, null);
	}

	/**
	 * 执行http get请求，并返回二进制流信息
	 * 
	 * @param url
	 *            请求地址
	 * @param tenantCode
	 *            多组织代码(可为空)
	 * @param operatorId
	 *            user code or user id
	 * @param token
	 *            请求令牌
	 * @return byte[]二进制流
	 */
	public static byte[] httpGetBinary(String url, String securityTenantCode, String tenantCode, String operatorId, String token) {
		RestParam param = new RestParam();
		param.setSecurityTenantCode(securityTenantCode);
		param.setToken(token);
		param.setTenantCode(tenantCode);
		param.setOperatorId(operatorId);
		// Unlike the JSON calls, the binary path throws on bad parameters, failed statuses and I/O
		// errors instead of returning an errcode object.
		return instance.http(url, param);
	}

	/**
	 * 执行http get请求，并返回二进制流信息
	 * 
	 * @param url
	 *            请求地址
	 * @param param
	 *            Rest请求参数。如下参数不能为空：
	 *            <ul>
	 *            <li>securityTenantCode</li>
	 *            <li>token</li>
	 *            </ul>
	 * @return byte[]二进制流
	 */
	public static byte[] httpGetBinary(String url, RestParam param) {
		return instance.http(url, param);
	}

	/**
	 * 执行http post请求，并设置ContentType为application/json，默认采用UTF-8编码
	 * 
	 * @param url
	 *            请求地址
	 * @param tenantCode
	 *            多组织代码(可为空)
	 * @param operatorId
	 *            user code or user id
	 * @param token
	 *            请求令牌
	 * @param data
	 *            传入HttpEntity实体，支持JSON类型的字符串、任意Java对象、StringWriter对象
	 * @return 返回JSON数据
	 */
	public static JSON httpPost(String url, String securityTenantCode, String tenantCode, String operatorId, String token, Object data) {
		RestParam param = new RestParam();
		param.setSecurityTenantCode(securityTenantCode);
		param.setToken(token);
		param.setTenantCode(tenantCode);
		param.setOperatorId(operatorId);
		// createHttpEntity turns the data into the body; under the 2.0 protocol the data is also
		// copied into the signed token payload.
		return instance.http(Type.httpPost, url, param, data);
	}

	/**
	 * 执行http post请求，并设置ContentType为application/json，默认采用UTF-8编码
	 * 
	 * @param url
	 *            请求地址
	 * @param param
	 *            Rest请求参数。如下参数不能为空：
	 *            <ul>
	 *            <li>securityTenantCode</li>
	 *            <li>token</li>
	 *            </ul>
	 * @param data
	 *            传入HttpEntity实体，支持JSON类型的字符串、任意Java对象、StringWriter对象
	 * @return 返回JSON数据
	 */
	public static JSON httpPost(String url, RestParam param, Object data) {
		return instance.http(Type.httpPost, url, param, data);
	}

	/**
	 * 通过http post请求上传文件，并设置ContentType为multipart/form-data
	 * 
	 * @param url
	 *            请求地址
	 * @param tenantCode
	 *            多组织代码(可为空)
	 * @param operatorId
	 *            user code or user id
	 * @param token
	 *            请求令牌
	 * @param fileName
	 *            文件留名
	 * @param is
	 *            文件的输入流
	 * @param additionalFormFields
	 *            调此方法时，自动添加'fileName': fileName
	 *            <ul>
	 *            <li>其他表单控件请在调此方法时以参数的形式提供</li>
	 *            <li>如没有，可以传null值</li>
	 *            </ul>
	 * @return 返回JSON数据
	 */
	public static JSON httpPostBinary(String url, String securityTenantCode, String tenantCode, String operatorId, String token, String fileName,
			InputStream is, Map<String, String> additionalFormFields) {
		RestParam param = new RestParam();
		param.setSecurityTenantCode(securityTenantCode);
		param.setToken(token);
		param.setTenantCode(tenantCode);
		param.setOperatorId(operatorId);
		// The multipart overload passes null data to bindHeaders, so a 2.0 token never includes
		// the form fields or the file.
		return instance.http(Type.httpPost, url, param, fileName, is, additionalFormFields);
	}

	/**
	 * 通过http post请求上传文件，并设置ContentType为multipart/form-data
	 * 
	 * @param url
	 *            请求地址
	 * @param param
	 *            Rest请求参数。如下参数不能为空：
	 *            <ul>
	 *            <li>securityTenantCode</li>
	 *            <li>token</li>
	 *            </ul>
	 * @param fileName
	 *            文件留名
	 * @param is
	 *            文件的输入流
	 * @param additionalFormFields
	 *            调此方法时，自动添加'fileName': fileName
	 *            <ul>
	 *            <li>其他表单控件请在调此方法时以参数的形式提供</li>
	 *            <li>如没有，可以传null值</li>
	 *            </ul>
	 * @return 返回JSON数据
	 */
	public static JSON httpPostBinary(String url, RestParam param, String fileName, InputStream is, Map<String, String> additionalFormFields) {
		return instance.http(Type.httpPost, url, param, fileName, is, additionalFormFields);
	}

	/**
	 * 执行http put请求，并设置ContentType为application/json，默认采用UTF-8编码
	 * 
	 * @param url
	 *            请求地址
	 * @param tenantCode
	 *            多组织代码(可为空)
	 * @param operatorId
	 *            user code or user id
	 * @param token
	 *            请求令牌
	 * @param data
	 *            传入HttpEntity实体，支持JSON类型的字符串、任意Java对象、StringWriter对象
	 * @return 返回JSON数据
	 */
	public static JSON httpPut(String url, String securityTenantCode, String tenantCode, String operatorId, String token, Object data) {
		RestParam param = new RestParam();
		param.setSecurityTenantCode(securityTenantCode);
		param.setToken(token);
		param.setTenantCode(tenantCode);
		param.setOperatorId(operatorId);
		return instance.http(Type.httpPut, url, param, data);
	}

	/**
	 * 执行http put请求，并设置ContentType为application/json，默认采用UTF-8编码
	 * 
	 * @param url
	 *            请求地址
	 * @param param
	 *            Rest请求参数。如下参数不能为空：
	 *            <ul>
	 *            <li>securityTenantCode</li>
	 *            <li>token</li>
	 *            </ul>
	 * @param data
	 *            传入HttpEntity实体，支持JSON类型的字符串、任意Java对象、StringWriter对象
	 * @return 返回JSON数据
	 */
	public static JSON httpPut(String url, RestParam param, Object data) {
		return instance.http(Type.httpPut, url, param, data);
	}

	/**
	 * 通过http put请求上传文件，并设置ContentType为multipart/form-data
	 * 
	 * @param url
	 *            请求地址
	 * @param tenantCode
	 *            多组织代码(可为空)
	 * @param operatorId
	 *            user code or user id
	 * @param token
	 *            请求令牌
	 * @param fileName
	 *            文件留名
	 * @param is
	 *            文件的输入流
	 * @param additionalFormFields
	 *            调此方法时，自动添加'fileName': fileName
	 *            <ul>
	 *            <li>其他表单控件请在调此方法时以参数的形式提供</li>
	 *            <li>如没有，可以传null值</li>
	 *            </ul>
	 * @return 返回JSON数据
	 */
	public static JSON httpPutBinary(String url, String securityTenantCode, String tenantCode, String operatorId, String token,
			String fileName, InputStream is, Map<String, String> additionalFormFields) {
		RestParam param = new RestParam();
		param.setSecurityTenantCode(securityTenantCode);
		param.setToken(token);
		param.setTenantCode(tenantCode);
		param.setOperatorId(operatorId);
		return instance.http(Type.httpPut, url, param, fileName, is, additionalFormFields);
	}

	/**
	 * 通过http put请求上传文件，并设置ContentType为multipart/form-data
	 * 
	 * @param url
	 *            请求地址
	 * @param param
	 *            Rest请求参数。如下参数不能为空：
	 *            <ul>
	 *            <li>securityTenantCode</li>
	 *            <li>token</li>
	 *            </ul>
	 * @param fileName
	 *            文件留名
	 * @param is
	 *            文件的输入流
	 * @param additionalFormFields
	 *            调此方法时，自动添加'fileName': fileName
	 *            <ul>
	 *            <li>其他表单控件请在调此方法时以参数的形式提供</li>
	 *            <li>如没有，可以传null值</li>
	 *            </ul>
	 * @return 返回JSON数据
	 */
	public static JSON httpPutBinary(String url, RestParam param, String fileName, InputStream is, Map<String, String> additionalFormFields) {
		return instance.http(Type.httpPut, url, param, fileName, is, additionalFormFields);
	}

	/**
	 * 执行http delete请求，并设置ContentType为application/json，默认采用UTF-8编码
	 * 
	 * @param url
	 *            请求地址
	 * @param tenantCode
	 *            多组织代码(可为空)
	 * @param operatorId
	 *            user code or user id
	 * @param token
	 *            请求令牌
	 * @param data
	 *            传入HttpEntity实体，支持JSON类型的字符串、任意Java对象、StringWriter对象
	 * @return 返回JSON数据
	 */
	public static JSON httpDelete(String url, String securityTenantCode, String tenantCode, String operatorId, String token, Object data) {
		RestParam param = new RestParam();
		param.setSecurityTenantCode(securityTenantCode);
		param.setToken(token);
		param.setTenantCode(tenantCode);
		param.setOperatorId(operatorId);
		// HttpDelete is not an HttpEntityEnclosingRequestBase, so the data is never sent as a body
		// here; it only reaches the 2.0 token payload.
		return instance.http(Type.httpDelete, url, param, data);
	}

	/**
	 * 执行http delete请求，并设置ContentType为application/json，默认采用UTF-8编码
	 * 
	 * @param url
	 *            请求地址
	 * @param param
	 *            Rest请求参数。如下参数不能为空：
	 *            <ul>
	 *            <li>securityTenantCode</li>
	 *            <li>token</li>
	 *            </ul>
	 * @param data
	 *            传入HttpEntity实体，支持JSON类型的字符串、任意Java对象、StringWriter对象
	 * @return 返回JSON数据
	 */
	public static JSON httpDelete(String url, RestParam param, Object data) {
		return instance.http(Type.httpDelete, url, param, data);
	}

	/**
	 * Shared JSON path for GET, POST, PUT and DELETE. A parameter error becomes {errcode:-1,
	 * errmsg} and no request is sent. An I/O failure while executing gives errcode -1, with the
	 * cause's message when there is a cause. A failure while closing the response gives errcode -2
	 * and replaces any result already built.
	 */
	protected JSON http(Type type, String url, RestParam param, Object data) {
		try {
			checkParams(url, param);
		} catch (RestIllegalArgumentException e) {
			logger.error(e.getMessage(), e);
			JSONObject result = new JSONObject();
			result.put(ERROR_CODE, -1);
			result.put(ERROR_MSG, e.getMessage());
			return result;// 返回错误的结果
		}
		JSON result = null;
		HttpRequestBase method = getMethod(type, url);
		// Added before bindHeaders, so a Content-Type entry in the RestParam headers is appended
		// as a second header and does not replace this one; GET requests get this header too.
		method.addHeader("Content-Type", ContentType.APPLICATION_JSON.getMimeType()); // 设置Http Content-Type
		bindHeaders(method, param, data);
		CloseableHttpResponse response = null;
		try {
			// Only POST and PUT carry a body, so GET and DELETE ignore data here. Null data gives
			// a null entity, and the POST or PUT is then sent without a body.
			if (method instanceof HttpEntityEnclosingRequestBase) {
				HttpEntity requestEntity = createHttpEntity(data);
				((HttpEntityEnclosingRequestBase) method).setEntity(requestEntity);
			}
			// Each call builds a new client over the shared pool and request config.
			CloseableHttpClient httpClient = createHttpClient();
			response = httpClient.execute(method);
			// The entity is read inside getResponseResult, before the response is closed in
			// finally.
			result = getResponseResult(response);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			result = new JSONObject();
			((JSONObject) result).put(ERROR_CODE, -1);
			((JSONObject) result).put(ERROR_MSG, e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
		} finally {
			if (response != null) {
				try {
					// Runs on both success and failure whenever a response was obtained, so the
					// response is closed after its body has been read.
					response.close();
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
					result = new JSONObject();
					((JSONObject) result).put(ERROR_CODE, -2);
					((JSONObject) result).put(ERROR_MSG, e.getMessage());
				}
			}
		}
		return result;
	}

	/**
	 * Multipart variant of the JSON path, with the same error codes and the same order of steps.
	 */
	protected JSON http(Type type, String url, RestParam param, String fileName, InputStream is, Map<String, String> additionalFormFields) {
		try {
			checkParams(url, param);
		} catch (RestIllegalArgumentException e) {
			logger.error(e.getMessage(), e);
			JSONObject result = new JSONObject();
			result.put(ERROR_CODE, -1);
			result.put(ERROR_MSG, e.getMessage());
			return result;// 返回错误的结果
		}
		JSON result = null;
		HttpRequestBase method = getMethod(type, url);
		// No Content-Type header is added here, so the one sent comes from the multipart entity
		// and carries its boundary.
		bindHeaders(method, param, null);
		CloseableHttpResponse response = null;
		try {
			// A null stream yields a null entity, and the request goes out with no body even if
			// form fields were given.
			if (method instanceof HttpEntityEnclosingRequestBase) {
				HttpEntity requestEntity = createHttpEntity(fileName, is, additionalFormFields);
				((HttpEntityEnclosingRequestBase) method).setEntity(requestEntity);
			}
			CloseableHttpClient httpClient = createHttpClient();
			response = httpClient.execute(method);
			result = getResponseResult(response);
		} catch (IOException e) {
			logger.error(e.getMessage(), e);
			result = new JSONObject();
			((JSONObject) result).put(ERROR_CODE, -1);
			((JSONObject) result).put(ERROR_MSG, e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
					result = new JSONObject();
					((JSONObject) result).put(ERROR_CODE, -2);
					((JSONObject) result).put(ERROR_MSG, e.getMessage());
				}
			}
		}

		return result;
	}

	/**
	 * Download path that returns the raw body bytes of a successful GET. checkParams is called
	 * directly here, so a RestIllegalArgumentException reaches the caller.
	 */
	protected byte[] http(String url, RestParam param) {
		checkParams(url, param);
		HttpRequestBase method = new HttpGet(url);
		bindHeaders(method, param, null);
		byte[] bs = null;
		CloseableHttpResponse response = null;
		try {
			CloseableHttpClient httpClient = createHttpClient();
			response = httpClient.execute(method);
			// A failed status, or the presence of the validation header, is reported by throwing
			// with the status code and the errmsg that getResponseErrorResult builds.
			if (!isSuccessResponse(response)) {
				JSONObject result = getResponseErrorResult(response);
				String errmsg = result.getString(ERROR_MSG);
				throw new RestRequestFailedException(response.getStatusLine().getStatusCode(), errmsg);
			}
			HttpEntity entity = response.getEntity();
			if (entity == null) {
				throw new RestRequestFailedException(response.getStatusLine().getStatusCode(), "Http entity is null");
			}
			InputStream inputStream = null;
			try {
				inputStream = entity.getContent();
				ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
				// Copies the stream in chunks of 100 bytes; the loop ends when read returns -1 at
				// end of stream, or 0.
				byte[] buff = new byte[100]; // buff用于存放循环读取的临时数据
				int rc = 0;
				while ((rc = inputStream.read(buff, 0, 100)) > 0) {
					swapStream.write(buff, 0, rc);
				}
				bs = swapStream.toByteArray(); // bs为转换之后的结果
			} catch (IOException e) {
				logger.error(e.getMessage(), e);
				throw new RestRuntimeException(e.getMessage(), e);
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						logger.error(e.getMessage(), e);
					}
				}
			}
		} catch (IOException e) {
			// An I/O failure while executing is rethrown with status -1, and the original
			// exception is kept as the cause.
			logger.error(e.getMessage(), e);
			throw new RestRequestFailedException(-1, e.getMessage(), e);
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
		return bs;
	}

	/**
	 * Maps the enum to a request. Every current constant has a case, so the default branch matters
	 * only if a constant is added.
	 */
	protected HttpRequestBase getMethod(Type type, String url) {
		HttpRequestBase method = null;
		switch (type) {
		case httpGet:
			method = new HttpGet(url);
			break;
		case httpPost:
			method = new HttpPost(url);
			break;
		case httpPut:
			method = new HttpPut(url);
			break;
		case httpDelete:
			method = new HttpDelete(url);
			break;
		default:
			throw new RestIllegalArgumentException("Unknown method type" );
		}
		return method;
	}

	/**
	 * Picks one of three header schemes by comparing restServerVersion case-insensitively: the 2.0
	 * value, the 1.0 value, or anything else, null included. Each scheme adds tenant and operator
	 * data plus a signature keyed by the token.
	 */
	protected void bindHeaders(HttpRequestBase method, RestParam param, Object data) {
		if (RestHeaderUtils.RestHeader_2_0.REST_SERVICE_VERSION.value().equalsIgnoreCase(param.getRestServerVersion())) {
			method.addHeader(RestHeaderUtils.RestHeader.REST_SERVICE.value(), RestHeaderUtils.RestHeader_2_0.REST_SERVICE_VERSION.value());
			// securityTenantCode = accessKey, token = accessSecret
			bindSecurityHeader_2_0_0(param.getSecurityTenantCode(), param.getToken(), param, method, data);
			// The 2.0 scheme returns here, so the RestParam extra headers are not added as
			// headers. Only the org and source values read through getHeaderValue enter its token
			// payload.
			return;
		} else if (RestHeaderUtils.RestHeader_1_0.REST_SERVICE_VERSION.value().equalsIgnoreCase(param.getRestServerVersion())) {
			method.addHeader(RestHeaderUtils.RestHeader.REST_SERVICE.value(), RestHeaderUtils.RestHeader_1_0.REST_SERVICE_VERSION.value());
			// These values may be null when RestParam leaves them unset; checkParams only
			// guarantees securityTenantCode and token.
			method.addHeader(RestHeaderUtils.RestHeader_1_0.SECURITY_TENANT_CODE.value(), param.getSecurityTenantCode());
			method.addHeader(RestHeaderUtils.RestHeader_1_0.TENANT_CODE.value(), param.getTenantCode());
			method.addHeader(RestHeaderUtils.RestHeader_1_0.TENANT.value(), param.getTenantId());
			method.addHeader(RestHeaderUtils.RestHeader_1_0.OPERATOR.value(), param.getOperatorId());

			bindSecurityHeader_1_0_0(param.getSecurityTenantCode(), param.getToken(), method);
		} else {
			method.addHeader(RestHeaderUtils.RestHeader.TENANT.value(), param.getSecurityTenantCode());
			method.addHeader(RestHeaderUtils.RestHeader.TENANT_LIMIT.value(), param.getTenantCode());
			method.addHeader(RestHeaderUtils.RestHeader.TENANT_LIMIT_ID.value(), param.getTenantId());
			method.addHeader(RestHeaderUtils.RestHeader.OPERATOR.value(), param.getOperatorId());

			bindSecurityHeader(param.getSecurityTenantCode(), param.getOperatorId(), param.getToken(), method);
		}
		/* other headers */
		Map<String, String> map = param.getHeaders();
		// Extra headers come last and are appended, not put in place of headers already set; an
		// entry with a blank key or a blank value is skipped.
		if (map != null && map.size() > 0) {
			Set<Entry<String, String>> entries = map.entrySet();
			for (Entry<String, String> entry : entries) {
				if (StringUtils.isNotBlank(entry.getKey()) && StringUtils.isNotBlank(entry.getValue())) {
					method.addHeader(entry.getKey(), entry.getValue());
				}
			}
		}
	}

	/**
	 * Signature for the default scheme: HMAC-SHA1, keyed by the trimmed token, over the request
	 * path, operator and tenant carried in RestHMacParam.
	 */
	private void bindSecurityHeader(String tenantCode, String operatorId, String token, HttpRequestBase method) {
		RestHMacParam param = new RestHMacParam();
		String requestPath = method.getRequestLine().getUri();
		if (requestPath.indexOf("?") > 0) {
			requestPath = requestPath.substring(0, requestPath.indexOf("?"));
		}
		param.setRequestPath(requestPath);
		param.setOperatorID(operatorId);
		param.setTenant(tenantCode);
		String sign = DigestUtils.hmac(param, token.trim(), DigestUtils.Algorithm_HMAC.HmacSHA1);

		method.addHeader(RestHeaderUtils.RestHeader.SIGN.value(), sign);
	}

	/**
	 * The 1.0 signature covers only the security tenant code; tenant, operator and path travel as
	 * plain headers outside the HMAC.
	 */
	private void bindSecurityHeader_1_0_0(String tenantCode, String token, HttpRequestBase method) {
		RestHMacParam param = new RestHMacParam();
		param.setTenant(tenantCode);
		String sign = DigestUtils.hmac(param, token.trim(), DigestUtils.Algorithm_HMAC.HmacSHA1);
		method.addHeader(RestHeaderUtils.RestHeader.SIGN.value(), sign);
	}

	/**
	 * Builds one header value of the form base64(header JSON).base64(payload JSON).signature. A
	 * per-request key is first derived with HMAC-SHA256 from the access key, secret, path and
	 * timestamp, and that key then signs the two encoded parts.
	 */
	private void bindSecurityHeader_2_0_0(String accessKey, String accessSecret, RestParam param, HttpRequestBase method, Object data) {
		// One millisecond timestamp feeds both the derived key and the payload's access-timestamp
		// field, so the two always agree.
		String accessTs = String.valueOf(System.currentTimeMillis());

		String requestPath = method.getRequestLine().getUri();
		if (requestPath.indexOf("?") > 0) {
			requestPath = requestPath.substring(0, requestPath.indexOf("?"));
		}
		String sign = DigestUtils.buildSign(accessKey, accessSecret, requestPath, accessTs, DigestUtils.Algorithm_HMAC.HmacSHA256);
		JSONObject headerJson = new JSONObject();
		headerJson.put("RestServerVersion", RestHeaderUtils.RestHeader_2_0.REST_SERVICE_VERSION.value());

		JSONObject payloadJson = new JSONObject();
		payloadJson.put(RestHeaderUtils.RestHeader_2_0.OPERATOR.value(), param.getOperatorId());
		payloadJson.put(RestHeaderUtils.RestHeader_2_0.ORG.value(), param.getHeaderValue(RestHeaderUtils.RestHeader_2_0.ORG.value()));
		payloadJson.put(RestHeaderUtils.RestHeader_2_0.TENANT_CODE.value(), param.getTenantCode());
		payloadJson.put(RestHeaderUtils.RestHeader_2_0.TENANT.value(), param.getTenantId());
		payloadJson.put(RestHeaderUtils.RestHeader_2_0.SOURCE.value(), param.getHeaderValue(RestHeaderUtils.RestHeader_2_0.SOURCE.value()));
		payloadJson.put(RestHeaderUtils.RestHeader_2_0.ACCESS_TS.value(), accessTs);
		payloadJson.put(RestHeaderUtils.RestHeader_2_0.ACCESS_KEY.value(), accessKey);

		// Request data enters the payload as a fastjson value, so a String body is embedded as a
		// string and an object as nested JSON.
		if (data != null) {
			// 2.0协议
			data = JSONObject.toJSON(data);
			payloadJson.put(RestHeaderUtils.RestHeader_2_0.REQUEST_PARAM.value(), data);
		}
		String header = Base64Utils.toBase64(headerJson.toString().getBytes(StandardCharsets.UTF_8));
		String payload = Base64Utils.toBase64(payloadJson.toString().getBytes(StandardCharsets.UTF_8));
		// The signature is computed over this exact dot-joined text: with encoded parts A and B,
		// the signed bytes are the UTF-8 of A.B.
		String content = String.format("%s.%s", header, payload);
		String signature = DigestUtils.signature(sign, content.getBytes(StandardCharsets.UTF_8), DigestUtils.Algorithm_HMAC.HmacSHA256);
		String token = String.format("%s.%s", content, signature);
		method.addHeader(RestHeaderUtils.RestHeader_2_0.REST_TOKEN.value(), token);
	}

	/**
	 * Turns request data into a UTF-8 body, and null into null. A String is sent as it is, so the
	 * text {"a":1} stays {"a":1} and does not become a quoted JSON string. A StringWriter or
	 * Jackson JsonNode is sent as its toString text, and any other object is serialized by
	 * fastjson.
	 */
	protected HttpEntity createHttpEntity(Object data) {
		if (data != null) {
			StringEntity stringEntity = null;
			if (data instanceof String) {
				stringEntity = new StringEntity((String) data, UTF_8);
			} else if (data instanceof StringWriter) {
				stringEntity = new StringEntity(data.toString(), UTF_8);
			} else if (data instanceof JsonNode) {
				stringEntity = new StringEntity(data.toString(), UTF_8);
			} else {
				stringEntity = new StringEntity(JSONObject.toJSONString(data), UTF_8);
			}
			return stringEntity;
		} else {
			return null;
		}
	}

	/**
	 * Builds a multipart form with the text fields first, then the file part, whose form field
	 * name and file name are both fileName. Entries with a null or blank key are skipped; values
	 * are added without any check.
	 */
	protected HttpEntity createHttpEntity(String fileName, InputStream fileStream, Map<String, String> additionalFormFields) {
		if (fileStream != null) {
			MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
			if (additionalFormFields != null && !additionalFormFields.isEmpty()) {
				for (Entry<String, String> field : additionalFormFields.entrySet()) {
					if (field == null || isBlank(field.getKey())) {
						continue;
					}
					entityBuilder.addTextBody(field.getKey(), field.getValue());
				}
			}
			entityBuilder.addBinaryBody(fileName, fileStream, ContentType.APPLICATION_OCTET_STREAM, fileName);
			return entityBuilder.build();
		} else {
			return null;
		}
	}

	/**
	 * Every client built here uses the shared pool, so connections can be reused across calls.
	 */
	protected CloseableHttpClient createHttpClient() {
		CloseableHttpClient httpClient = HttpClients.custom().setConnectionManager(this.httpPool).setDefaultRequestConfig(this.requestConfig).build();
		return httpClient;
	}

	/**
	 * Routes to success or error mapping with the same status test that both of those methods
	 * repeat.
	 */
	protected JSON getResponseResult(CloseableHttpResponse response) {
		JSON result = null;
		if (isSuccessResponse(response)) {
			result = getResponseSuccessResult(response);
		} else {
			result = getResponseErrorResult(response);
		}
		return result;
	}

	/**
	 * Parses a successful body and keeps its field order. A JSON object or array is returned as it
	 * is. A JSON scalar such as 42 is wrapped as {onlyvalue: 42}. Text that fastjson rejects, such
	 * as hello, is wrapped as a string under onlyvalue. No entity, as with 204, gives an empty
	 * object. Returns null if called for a failed response.
	 */
	protected JSON getResponseSuccessResult(CloseableHttpResponse response) {
		JSONObject result = null;
		if (isSuccessResponse(response)) {
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				String resultStr = null;
				try {
					resultStr = EntityUtils.toString(entity, UTF_8);
					Object obj = JSON.parse(resultStr, Feature.OrderedField);
					if (!(obj instanceof JSON)) {
						result = new JSONObject();
						result.put(ONLY_VALUE, obj);
					} else {
						return (JSON) obj;
					}
				} catch (IOException e) {
					// A read failure still returns an error object, which keeps the HTTP status
					// alongside errcode -1.
					logger.error(e.getMessage(), e);
					result = new JSONObject();
					result.put(HTTP_STATUS, response.getStatusLine().getStatusCode());
					result.put(ERROR_CODE, -1);
					result.put(ERROR_MSG, e.getMessage());
				} catch (JSONException e) { // Plain text格式返回值
					result = new JSONObject();
					result.put(ONLY_VALUE, resultStr);
				}
			} else { /* entity is null, e.g. 204 No Content */
				result = new JSONObject();
			}
		}
		return result;
	}

	/**
	 * Builds {httpstatus, errcode, errmsg} for a failed response, with errcode equal to the
	 * status. The message comes from, in priority order, the validation header values, the
	 * exception field of a JSON body, the raw body text, or a read error. Example: status 500 with
	 * body {"exception":"boom"} gives errmsg boom. For a successful response it returns an empty
	 * object.
	 */
	protected JSONObject getResponseErrorResult(CloseableHttpResponse response) {
		JSONObject result = new JSONObject();
		if (!isSuccessResponse(response)) {
			result.put(HTTP_STATUS, response.getStatusLine().getStatusCode());
			result.put(ERROR_CODE, response.getStatusLine().getStatusCode());
			// restfull-json拦截器校验未通过返回异常信息
			String headerException = getHeaderException(response);
			if (isBlank(headerException)) {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					String resultStr = null;
					try {
						resultStr = EntityUtils.toString(entity, UTF_8);
					} catch (IOException e) {
						logger.error(e.getMessage(), e);
						result.put(ERROR_MSG, e.getMessage());
					}
					// A blank body leaves errmsg unset; after a failed read, resultStr is still
					// null, so errmsg keeps the read error.
					if (!isBlank(resultStr)) {
						try {
							// JSON格式错误信息
							JSONObject json = JSONObject.parseObject(resultStr);
							result.put(ERROR_MSG, json.containsKey("exception") ? json.getString("exception") : resultStr);
						} catch (Exception e) {
							logger.error(e.getMessage(), e);
							// Plain text格式错误信息
							result.put(ERROR_MSG, resultStr);
						}
					}
				} else { /* entity is null */
					result.put(ERROR_MSG, "Http entity is null" );
				}
			} else {
				result.put(ERROR_MSG, headerException);
			}
		}
		return result;
	}

	/**
	 * Joins every non-blank value of the validation header with commas. Values a, empty and b give
	 * ,a,b, and dropping the leading comma leaves a,b. Returns null when no value is non-blank.
	 */
	protected String getHeaderException(CloseableHttpResponse response) {
		Header[] headers = response.getHeaders(HEADER_ERROR);
		int len = headers != null ? headers.length : 0;
		if (len > 0) {
			StringBuilder temp = new StringBuilder();
			for (Header header : headers) {
				if (header != null && !isBlank(header.getValue())) {
					temp.append(",").append(header.getValue());
				}
			}
			if (temp.length() > 0) {
				return temp.substring(1);
			}
		}
		return null;
	}

	/**
	 * Success means a status from 200 to 399 other than 301, and no validation header. So 204 and
	 * 302 succeed, 301, 404 and 500 fail, and a 200 that carries the header also fails.
	 */
	private static boolean isSuccessResponse(CloseableHttpResponse response) {
		boolean success = true;
		if (response.getStatusLine().getStatusCode() < HttpStatus.SC_OK) {
			// > 1xx
			success = false;
		} else if (response.getStatusLine().getStatusCode() >= HttpStatus.SC_BAD_REQUEST) {
			// < 400
			success = false;
		} else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_PERMANENTLY) {
			// != 301
			success = false;
		} else if (response.getHeaders(HEADER_ERROR) != null && response.getHeaders(HEADER_ERROR).length > 0) {
			// restfull-json未通过
			success = false;
		}
		return success;
	}

	/**
	 * The checks run in this order and the first failure decides the message; a blank string
	 * counts the same as null.
	 */
	private static void checkParams(String url, RestParam param) {
		if (isBlank(url)) {
			throw new RestIllegalArgumentException("Url is null" );
		}
		if (param == null) {
			throw new RestIllegalArgumentException("RestParam must not be null" );
		}
		if (isBlank(param.getSecurityTenantCode())) {
			throw new RestIllegalArgumentException("RestParam securityTenantCode is null" );
		}
		if (isBlank(param.getToken())) {
			throw new RestIllegalArgumentException("RestParam token is null" );
		}
	}

	private static boolean isBlank(String str) {
		return StringUtils.isBlank(str);
	}

}
