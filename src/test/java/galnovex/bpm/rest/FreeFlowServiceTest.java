/*
 * Checks that each FreeFlowService call becomes a POST to its freeflow path. The arguments come
 * back as fields in the body that the inherited body helper returns for that method and path.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

public class FreeFlowServiceTest extends StandInTestBase {

	private final FreeFlowService fs = bpm.getFreeFlowService();

	/**
	 * Two ids let the tests check list order (index 1 is "u2") as well as size (2).
	 */
	private final List<String> users = Arrays.asList("u1", "u2");

	/**
	 * Every free-flow call is a POST, so this helper fixes the method and leaves only the path to
	 * each test.
	 */
	private static JsonNode req(Object result, String path) {
		return body(result, "POST", path);
	}

	@Test
	public void addActivity() throws Exception {
		JsonNode b = req(fs.addActivity("p1", users, true), "freeflow/addactivity");
		assertEquals("p1", b.path("processId").asText());
		assertEquals("u2", b.path("userIdList").path(1).asText());
		assertEquals(true, b.path("counterSign").asBoolean());
	}

	@Test
	public void runtimeAddActivity() throws Exception {
		JsonNode b = req(fs.runtimeAddActivity("t1", users, false), "freeflow/runtimeaddactivity");
		assertEquals("t1", b.path("taskId").asText());
		assertEquals(2, b.path("userIdList").size());
	}

	@Test
	public void runtimeAddActivityWithType() throws Exception {
		// The typed variant posts to the same runtimeaddactivity path as runtimeAddActivity. Its
		// only addition is the type field.
		JsonNode b = req(fs.runtimeAddActivityWithType("t1", users, true, "circulate"), "freeflow/runtimeaddactivity");
		assertEquals("circulate", b.path("type").asText());
	}

	@Test
	public void addMultiActivity() throws Exception {
		JsonNode b = req(fs.addMultiActivity("p1", users), "freeflow/addmultiactivity");
		assertEquals("u1", b.path("userIdList").path(0).asText());
	}

	@Test
	public void bindFormAssignees() throws Exception {
		// Assignees go out as the one comma-joined string given ("a,b"), not as a list.
		JsonNode b = req(fs.bindFormAssignees("tn", "u1", "f1", "a,b"), "freeflow/bindformassignees");
		assertEquals("a,b", b.path("assignees").asText());
		assertEquals("f1", b.path("formId").asText());
	}

	@Test
	public void getFormAssignees() throws Exception {
		JsonNode b = req(fs.getFormAssignees("tn", "u1", "f1"), "freeflow/getformassignees");
		assertEquals("tn", b.path("tenantId").asText());
		assertEquals("f1", b.path("formId").asText());
	}
}
