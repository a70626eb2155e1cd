package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.ex.service.ParaSettingService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.impl.ex.DefaultParaSettingService;
import galnovex.bpm.rest.response.ex.parasetting.ParaSettingCollectionResponse;
import galnovex.bpm.rest.response.ex.parasetting.ParaSettingResponse;

/**
 * The stand-in only echoes; the service here sends each request to it (kept in {@code sent})
 * and hands the para-setting answer in {@code answer} back to the service logic.
 */
public class ParaSettingServiceTest extends StandInTestBase {

	private static final String ITEM = "{\"id\":\"7\",\"tenant\":\"t1\",\"parakey\":\"k1\",\"paravalue\":\"v1\"}";

	private static JsonNode sent;
	private static JsonNode answer;

	private static final ParaSettingService para = new DefaultParaSettingService() {
		@Override
		public Object executeHttpGetRequest(String url) throws RestException {
			sent = (JsonNode) super.executeHttpGetRequest(url);
			return answer;
		}

		@Override
		public Object executeHttpPostRequest(String url, Object data) throws RestException {
			sent = (JsonNode) super.executeHttpPostRequest(url, data);
			return answer;
		}
	};

	static {
		para.setBaseParam(StandIn.baseParam());
	}

	private static void answer(String json) {
		answer = echo(json);
	}

	private static void assertItem(ParaSettingResponse item) {
		assertEquals(Integer.valueOf(7), item.getId());
		assertEquals("t1|k1|v1", item.getTenant() + "|" + item.getParaKey() + "|" + item.getParaValue());
	}

	@Test
	public void getParaById() throws RestException {
		answer("{\"flag\":1,\"resultData\":" + ITEM + "}");
		assertItem(para.getParaById(7));
		assertEquals("GET query/ext/parasetting/7", sent.get("method").asText() + " " + sent.get("path").asText());
	}

	@Test
	public void getParaByKey() throws RestException {
		answer("{\"flag\":1,\"resultData\":" + ITEM + "}");
		assertItem(para.getParaByKey("t1", "k1"));
		assertEquals("query/ext/parasetting/t1/k1", sent.get("path").asText());
	}

	@Test
	public void getParaByKeys() throws RestException {
		answer("{\"flag\":1,\"msg\":\"ok\",\"resultData\":[" + ITEM + "," + ITEM + "]}");
		ParaSettingCollectionResponse all = para.getParaByKeys("t1", new String[] { "k1", "k2" });
		assertEquals("POST query/ext/parasetting", sent.get("method").asText() + " " + sent.get("path").asText());
		assertEquals("t1", sent.get("body").get("tenant").asText());
		assertEquals("[\"k1\",\"k2\"]", sent.get("body").get("parakeys").toString());
		assertEquals("1 ok 2", all.getFlag() + " " + all.getMsg() + " " + all.getParaSettings().size());
		assertItem(all.getParaSettings().get(1));
	}

	@Test
	public void echoConvertsWithoutParaSettingMembers() throws RestException {
		ParaSettingCollectionResponse all = bpm.getParaSettingService().getParaByKeys("t1", new String[] { "k1" });
		assertNull(all.getFlag());
		assertNull(all.getParaSettings());
	}

	@Test
	public void flagZeroIsRestException() {
		answer("{\"flag\":0,\"msg\":\"no para\"}");
		try {
			para.getParaById(7);
			fail();
		} catch (RestException e) {
			assertEquals("返回错误：\"no para\"", e.getMessage());
		}
	}

	@Test
	public void missingResultDataGivesNull() throws RestException {
		answer("{\"flag\":1}");
		assertNull(para.getParaByKey("t1", "k1"));
	}
}
