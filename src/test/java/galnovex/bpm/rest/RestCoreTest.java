/*
 * Exercises the shared request plumbing against the echo server from StandIn and a throwaway text
 * server. It covers how a configured server URL is brought to end in /service/, and how the REST
 * server version set in RestParam changes the headers and signature sent. It also covers how blank
 * credentials are refused, how a 404 becomes either an error object or a RestException, and how
 * RestUrls fills path placeholders. Expected signatures are recomputed with DigestUtils from the
 * same inputs rather than compared with fixed strings.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import org.apache.http.client.methods.HttpGet;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.helper.RestHelper;
import galnovex.bpm.rest.helper.RestParam;
import galnovex.bpm.rest.param.BaseParam;
import galnovex.bpm.rest.scrt.DigestUtils;
import galnovex.bpm.rest.scrt.RestHMacParam;
import galnovex.sign.org.activiti.rest.service.api.RestUrls;

public class RestCoreTest {

	/**
	 * Minimal AbstractBaseService subclass, so tests can drive its request helpers directly with a
	 * BaseParam of their choosing.
	 */
	private static class Service extends AbstractBaseService {
		Service(BaseParam baseParam) {
			setBaseParam(baseParam);
		}

		/**
		 * Chains getHttpGet, executeHttpRequest and getResult by hand, so a test reaches the parse
		 * step without going through executeHttpGetRequest; the blank-field and 404 tests rely on
		 * this second route.
		 */
		JsonNode send(String url) throws RestException {
			return getResult(executeHttpRequest(getHttpGet(url)));
		}
	}

	/**
	 * Fully filled RestParam for RestHelper calls. A null version selects the default protocol,
	 * while the REST_SERVICE strings pick protocols 1 and 2 below; the org header is what protocol
	 * 2 copies into its token payload.
	 */
	private static RestParam restParam(String version) {
		RestParam param = new RestParam();
		param.setRestServerVersion(version);
		param.setSecurityTenantCode("tenant1");
		param.setToken("token1");
		param.setTenantCode("tenantCode1");
		param.setTenantId("tenantId1");
		param.setOperatorId("operator1");
		param.setHeaders(Collections.singletonMap("org", "org1"));
		return param;
	}

	@Test
	public void serverUrlGetsServiceSegment() throws RestException {
		// The four suffixes cover a bare URL, a slash only, the segment without a trailing slash
		// and the segment already complete; every one of them must end as the same base.
		String[] servers = { "", "/", "/service", "/service/" };
		for (String suffix : servers) {
			BaseParam baseParam = StandIn.baseParam();
			baseParam.setServer(StandIn.url() + suffix);
			// The relative path carries a query string, and the echoed path must be exactly
			// runtime/tasks/t1, so a doubled or missing service segment would show up as a
			// different path.
			JsonNode echo = (JsonNode) new Service(baseParam).executeHttpGetRequest("runtime/tasks/t1?x=1");
			assertEquals(suffix, "runtime/tasks/t1", echo.get("path").asText());
			// The call also rewrites the BaseParam in place: afterwards its server holds the URL
			// with exactly one /service/ appended.
			assertEquals(StandIn.url() + "/service/", baseParam.getServer());
		}
	}

	@Test
	public void replacedBaseParamGetsServiceSegment() throws RestException {
		// The first getTask runs with the BaseParam given to BpmRests. setBaseParam then hands in
		// a fresh one whose server still lacks /service/, and the second call must still reach the
		// task path, so the normalising cannot happen only once at construction.
		TaskService tasks = BpmRests.getBpmRest(StandIn.baseParam()).getTaskService();
		tasks.getTask("t1");
		tasks.setBaseParam(StandIn.baseParam());
		assertEquals("runtime/tasks/t1", ((JsonNode) tasks.getTask("t1")).path("path").asText());
	}

	@Test
	public void plainTextAnswerIsReturnedAsText() throws Exception {
		// Port 0 lets the OS choose a free port. The handler answers every path with the bare text
		// OK and no JSON, to show a non-JSON body comes back as a String.
		HttpServer text = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		text.createContext("/", exchange -> {
			byte[] answer = "OK".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		text.start();
		try {
			BaseParam baseParam = StandIn.baseParam();
			// No /service/ suffix here; the handler ignores the path, so only the handling of the
			// answer body is under test.
			baseParam.setServer("http://127.0.0.1:" + text.getAddress().getPort());
			assertEquals("OK", BpmRests.getBpmRest(baseParam).getBusinessDataService().getBusinessCustomData("d1"));
		} finally {
			// stop(0) closes the server at once, even when the assertion fails, so the port is not
			// held afterwards.
			text.stop(0);
		}
	}

	@Test
	public void defaultProtocolSignsPathOperatorAndTenant() {
		// A null version takes the default protocol: tenant values go out under tenant, tenantl
		// and tenantlid, the operator and the custom org header are sent as given, and no
		// restservice header appears.
		JSONObject echo = (JSONObject) RestHelper.httpGet(StandIn.url() + "/service/runtime/tasks?a=1", restParam(null));
		JSONObject headers = echo.getJSONObject("headers");
		assertEquals("tenant1", headers.getString("tenant"));
		assertEquals("tenantCode1", headers.getString("tenantl"));
		assertEquals("tenantId1", headers.getString("tenantlid"));
		assertEquals("operator1", headers.getString("operator"));
		assertEquals("org1", headers.getString("org"));
		assertNull(headers.get("restservice"));
		// The expected sign is rebuilt from the URL without its query (a=1 is dropped), the
		// operator and the security tenant, keyed with the token using HmacSHA1. Signing the query
		// or any other set of fields would give a different value.
		RestHMacParam signed = new RestHMacParam();
		signed.setRequestPath(StandIn.url() + "/service/runtime/tasks");
		signed.setOperatorID("operator1");
		signed.setTenant("tenant1");
		assertEquals(DigestUtils.hmac(signed, "token1", DigestUtils.Algorithm_HMAC.HmacSHA1), headers.getString("sign"));
	}

	@Test
	public void protocol1SendsSecurityTenantAndSignsTenantOnly() {
		// Version REST_SERVICE_1.0.0 moves the security tenant into securitytenant, and puts
		// tenantCode in tenant and tenantId in tenantid, unlike the default mapping.
		JSONObject headers = ((JSONObject) RestHelper.httpGet(StandIn.url() + "/service/x", restParam("REST_SERVICE_1.0.0")))
				.getJSONObject("headers");
		assertEquals("REST_SERVICE_1.0.0", headers.getString("restservice"));
		assertEquals("tenant1", headers.getString("securitytenant"));
		assertEquals("tenantCode1", headers.getString("tenant"));
		assertEquals("tenantId1", headers.getString("tenantid"));
		assertEquals("operator1", headers.getString("operator"));
		// Under protocol 1 only the tenant enters the HMAC; path and operator stay unset, so a
		// sign that covered them would not match.
		RestHMacParam signed = new RestHMacParam();
		signed.setTenant("tenant1");
		assertEquals(DigestUtils.hmac(signed, "token1", DigestUtils.Algorithm_HMAC.HmacSHA1), headers.getString("sign"));
	}

	@Test
	public void protocol2SendsSignedToken() {
		// A POST is used so the request map also lands in the token payload as requestParam.
		JSONObject echo = (JSONObject) RestHelper.httpPost(StandIn.url() + "/service/x", restParam("REST_SERVICE_2.0.0"),
				Collections.singletonMap("k", "v"));
		JSONObject headers = echo.getJSONObject("headers");
		assertEquals("REST_SERVICE_2.0.0", headers.getString("restservice"));
		// No sign header under protocol 2; the credential travels as a three-part, dot-separated
		// token instead.
		assertNull(headers.get("sign"));
		String[] token = headers.getString("yyapprovetoken").split("\\.");
		assertEquals(3, token.length);
		// The middle part is Base64-encoded JSON holding the operator, the org header, the
		// security tenant as accessKey, the request map and an accessTs value.
		JSONObject payload = JSON.parseObject(new String(Base64.getDecoder().decode(token[1]), StandardCharsets.UTF_8));
		assertEquals("operator1", payload.getString("operator"));
		assertEquals("org1", payload.getString("org"));
		assertEquals("tenant1", payload.getString("accessKey"));
		assertEquals("v", payload.getJSONObject("requestParam").getString("k"));
		// The signing key is itself derived, by buildSign over tenant, token, full URL and the
		// payload's own accessTs with HmacSHA256. That key then signs header.payload; reading
		// accessTs back from the payload keeps the check independent of the clock.
		String sign = DigestUtils.buildSign("tenant1", "token1", StandIn.url() + "/service/x", payload.getString("accessTs"),
				DigestUtils.Algorithm_HMAC.HmacSHA256);
		assertEquals(DigestUtils.signature(sign, (token[0] + "." + token[1]).getBytes(StandardCharsets.UTF_8),
				DigestUtils.Algorithm_HMAC.HmacSHA256), token[2]);
		// The map is still sent as the POST body as well as being copied into the token.
		assertEquals("v", echo.getJSONObject("body").getString("k"));
	}

	@Test
	public void blankTenantTokenOrOperatorIsRefused() throws RestException {
		// Pass 0 sets a whitespace-only tenant, pass 1 an empty token and pass 2 a null operator;
		// each one alone must be refused with a message naming baseParam.
		for (int blank = 0; blank < 3; blank++) {
			BaseParam baseParam = StandIn.baseParam();
			if (blank == 0) {
				baseParam.setTenant(" ");
			} else if (blank == 1) {
				baseParam.setClientToken("");
			} else {
				baseParam.setOperatorID(null);
			}
			try {
				new Service(baseParam).send("x");
				fail("sent with blank field " + blank);
			} catch (RestIllegalArgumentException expected) {
				assertTrue(expected.getMessage().contains("baseParam"));
			}
		}
		// RestHelper reports the same problem differently: it returns an error object with errcode
		// -1 instead of throwing. The absence of a method key shows the echo server never
		// answered.
		RestParam param = restParam(null);
		param.setToken(null);
		JSONObject refused = (JSONObject) RestHelper.httpGet(StandIn.url() + "/service/x", param);
		assertEquals(-1, refused.getIntValue("errcode"));
		assertFalse(refused.containsKey("method"));
	}

	@Test
	public void notFoundBecomesErrorOrRestException() {
		// %7B0%7D is an encoded {0}, a placeholder left in the path. RestHelper returns the 404 as
		// an errcode/errmsg object whose message starts with unfilled placeholder.
		JSONObject error = (JSONObject) RestHelper.httpGet(StandIn.url() + "/service/a/%7B0%7D", restParam(null));
		assertEquals(404, error.getIntValue("errcode"));
		assertTrue(error.getString("errmsg").startsWith("unfilled placeholder"));
		try {
			// executeHttpGetRequest turns the same 404 into a RestException that carries the
			// server's message.
			new Service(StandIn.baseParam()).executeHttpGetRequest("a/%7B0%7D");
			fail();
		} catch (RestException expected) {
			assertTrue(expected.getMessage().startsWith("unfilled placeholder"));
		}
		try {
			// The hand-built chain must fail the same way, so the status check does not live only
			// in executeHttpGetRequest.
			new Service(StandIn.baseParam()).send("a/%7B1%7D");
			fail();
		} catch (RestException expected) {
			assertTrue(expected.getMessage().startsWith("unfilled placeholder"));
		}
	}

	@Test
	public void restUrlsFillPlaceholders() {
		// Arguments fill the placeholders in order; here four values fill the identity-link
		// template.
		assertEquals("runtime/tasks/t1/identitylinks/users/u1/candidate",
				RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK_IDENTITYLINK, "t1", "users", "u1", "candidate"));
		// Non-string arguments are accepted; 12345 is written as its decimal text.
		assertEquals("runtime/tasks/12345", RestUrls.createRelativeResourceUrl(RestUrls.URL_TASK, 12345));
		// The same template gives .../bpm with no argument and .../bpm/c1 with one.
		assertEquals("repository/deployments/bpm", RestUrls.createRelativeResourceUrl(RestUrls.URL_DEPLOYMENT_COLLECTION_BPM));
		assertEquals("repository/deployments/bpm/c1", RestUrls.createRelativeResourceUrl(RestUrls.URL_DEPLOYMENT_COLLECTION_BPM, "c1"));
		// Checks only that no brace survives, that is, the single argument fills every placeholder
		// of this template.
		assertFalse(RestUrls.createRelativeResourceUrl(RestUrls.URL_HISTORIC_PROCESS_INSTANCE_COMMENT_COLLECTION_BPM, "p1").contains("{"));
		// The HttpGet constructor rejects strings that are not valid URIs, so this confirms the
		// filled import-file path forms a legal URL.
		assertNotNull(new HttpGet(StandIn.url() + "/service/" + RestUrls.createRelativeResourceUrl(RestUrls.URL_MODEL_IMPORTFILE, "k", "n", "c")));
	}
}
