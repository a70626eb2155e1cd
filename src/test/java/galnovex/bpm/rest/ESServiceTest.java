/*
 * Tests the search-index service. Save, delete and update each send a POST to a batch/es path with
 * the ESParam fields in the body, and missing parts come back as errcode 30001 results whose
 * message names the absent field.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.request.es.ESParam;

public class ESServiceTest extends StandInTestBase {

	private final ESService es = bpm.getESService();

	private static JsonNode req(Object result, String path) {
		return body(result, "POST", path);
	}

	/**
	 * Fills every part the three operations use: index i, type t, one item map with id d1, and one
	 * id d1.
	 */
	private static ESParam param() {
		ESParam p = new ESParam();
		p.setIndex("i");
		p.setType("t");
		p.setItems(Collections.<Map<String, Object>>singletonList(Collections.<String, Object>singletonMap("id", "d1")));
		p.setIds(Arrays.asList("d1"));
		return p;
	}

	@Test
	public void save() {
		JsonNode b = req(es.save(param()), "batch/es/save");
		assertEquals("i", b.path("index").asText());
		assertEquals("d1", b.path("items").path(0).path("id").asText());
	}

	@Test
	public void delete() {
		assertEquals("d1", req(es.delete(param()), "batch/es/delete").path("ids").path(0).asText());
	}

	@Test
	public void update() {
		assertEquals("t", req(es.update(param()), "batch/es/update").path("type").asText());
	}

	@Test
	public void missingPartsComeBackAsErrors() {
		// p is rebuilt once, after the items check. By the update call it lacks ids as well as
		// type, and the assertion only requires errmsg to mention type.
		ESParam p = param();
		p.setItems(null);
		JsonNode r = echo(es.save(p));
		assertEquals(30001, r.path("errcode").asInt());
		assertTrue(r.path("errmsg").asText().contains("items"));
		p = param();
		// An empty ids list counts as missing, not only a null one.
		p.setIds(Collections.<String>emptyList());
		assertTrue(echo(es.delete(p)).path("errmsg").asText().contains("ids"));
		p.setType(null);
		assertTrue(echo(es.update(p)).path("errmsg").asText().contains("type"));
	}
}
