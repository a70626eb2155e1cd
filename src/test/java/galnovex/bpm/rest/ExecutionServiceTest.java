/*
 * Tests the execution service: reading executions, activities and variables, creating or updating
 * plain and binary variables, and performing actions and signals. Scope arguments appear in the
 * query only when non-empty, and binary variables are sent as multipart bodies. The action and
 * signal methods are checked only for returning null.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.QueryVariable;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.execution.ExecutionBinaryVariableParam;
import galnovex.bpm.rest.request.runtime.ExecutionActionParam;
import galnovex.bpm.rest.request.runtime.ExecutionParam;
import galnovex.bpm.rest.request.runtime.ExecutionQueryParam;

public class ExecutionServiceTest extends StandInTestBase {

	private static ExecutionService es() {
		return bpm.getExecutionService();
	}


	private static RestVariable var(String name, Object value) {
		RestVariable v = new RestVariable();
		v.setName(name);
		v.setValue(value);
		return v;
	}

	/**
	 * One variable a=1. The create and update methods return lists, and the test uses element 0.
	 */
	private static List<RestVariable> vars() {
		return Collections.singletonList(var("a", 1));
	}

	/**
	 * Binary variable bin with local scope and a two-byte stream. Its name forms the end of the
	 * update path, and its length shows up in the multipart part size.
	 */
	private static ExecutionBinaryVariableParam binary() {
		ExecutionBinaryVariableParam p = new ExecutionBinaryVariableParam();
		p.setName("bin");
		p.setScope("local");
		p.setValue(new ByteArrayInputStream(new byte[] { 1, 2 }));
		return p;
	}

	@Test
	public void getActivities() throws Exception {
		call(es().getActivities("e1"), "GET", "runtime/executions/e1/activities");
	}

	@Test
	public void actionExecutions() throws Exception {
		ExecutionParam p = new ExecutionParam();
		p.setAction(ExecutionParam.SIGNAL_ACTION);
		QueryVariable v = new QueryVariable();
		v.setName("a");
		v.setValue(7);
		p.setExecutionVariables(v);
		JsonNode b = call(es().actionExecutions("e1", p), "PUT", "runtime/executions/e1").path("body");
		assertEquals("signal", b.path("action").asText());
		// The numeric value 7 reads back as "7" through asText, and SIGNAL_ACTION is sent as
		// signal.
		assertEquals("7", b.path("variables").path(0).path("value").asText());
	}

	@Test
	public void getExecutions() throws Exception {
		ExecutionQueryParam q = new ExecutionQueryParam();
		q.setParentId("p1");
		QueryVariable v = new QueryVariable();
		v.setName("x");
		v.setValue("y");
		q.setProcessInstanceVariables(Arrays.asList(v));
		q.setSize(5);
		// The body shows parentId, the processInstanceVariables list and size under the same names
		// as the bean's fields.
		JsonNode b = call(es().getExecutions(q), "POST", "query/executions").path("body");
		assertEquals("p1", b.path("parentId").asText());
		assertEquals("x", b.path("processInstanceVariables").path(0).path("name").asText());
		assertEquals(5, b.path("size").asInt());
	}

	@Test
	public void getExecution() throws Exception {
		call(es().getExecution("e1"), "GET", "runtime/executions/e1");
	}

	@Test
	public void getExecutionVariables() throws Exception {
		// Scope local appears in the query map, while an empty scope leaves that map with no
		// entries.
		JsonNode n = call(es().getExecutionVariables("e1", "local"), "GET", "runtime/executions/e1/variables");
		assertEquals("local", n.path("query").path("scope").asText());
		assertEquals(0, call(es().getExecutionVariables("e1", ""), "GET", "runtime/executions/e1/variables")
				.path("query").size());
	}

	@Test
	public void getExecutionVariable() throws Exception {
		JsonNode n = call(es().getExecutionVariable("e1", "v", "global"), "GET", "runtime/executions/e1/variables/v");
		assertEquals("global", n.path("query").path("scope").asText());
		// A null scope also leaves the query empty.
		n = call(es().getExecutionVariable("e1", "v", null), "GET", "runtime/executions/e1/variables/v");
		assertEquals(0, n.path("query").size());
	}

	@Test
	public void deleteExecutionVariable() throws Exception {
		// deleteExecutionVariable returns a Boolean that is compared with true.
		assertEquals(true, es().deleteExecutionVariable("e1", "v", "local"));
	}

	@Test
	public void createAndUpdateExecutionVariables() throws Exception {
		// echo turns the list result into JSON, and its element 0 is passed to call.
		JsonNode b = call(echo(es().createExecutionVariables("e1", vars())).get(0), "POST", "runtime/executions/e1/variables").path("body");
		assertEquals("a", b.path("name").asText());
		b = call(echo(es().updateExecutionVariables("e1", vars())).get(0), "PUT", "runtime/executions/e1/variables").path("body");
		assertEquals(1, b.path("value").asInt());
	}

	@Test
	public void updateExecutionVariable() throws Exception {
		JsonNode b = call(es().updateExecutionVariable("e1", var("v", true)), "PUT", "runtime/executions/e1/variables/v")
				.path("body");
		assertEquals(true, b.path("value").asBoolean());
	}

	@Test
	public void createBinaryExecutionVariable() throws Exception {
		JsonNode parts = call(es().createBinaryExecutionVariable("e1", binary()), "POST", "runtime/executions/e1/variables")
				.path("body").path("parts");
		// The create request is a POST whose multipart body has three parts.
		assertEquals(3, parts.size());
	}

	@Test
	public void updateBinaryExecutionVariable() throws Exception {
		JsonNode parts = call(es().updateBinaryExecutionVariable("e1", binary()), "PUT", "runtime/executions/e1/variables/bin")
				.path("body").path("parts");
		// The update goes to a path ending in the variable name bin. The part at index 2 reports
		// size 2, the length of the stream from binary().
		assertEquals(2, parts.path(2).path("size").asInt());
	}

	@Test
	public void performExecutionActionAndSignals() throws Exception {
		ExecutionActionParam p = new ExecutionActionParam();
		p.setAction("signal");
		// performExecutionAction returns null with an execution id and also, once a process
		// instance id is set, with an empty execution id. signal and the two event methods return
		// null as well.
		assertNull(es().performExecutionAction("e1", p));
		p.setProcessInstanceId("p1");
		assertNull(es().performExecutionAction("", p));
		assertNull(es().signal("e1", vars()));
		assertNull(es().signalEventReceived("e1", "s", vars()));
		assertNull(es().messageEventReceived("e1", "m", vars()));
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void blankExecutionIdIsRejected() throws Exception {
		// A blank execution id throws instead of building a path.
		es().getExecution(" ");
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void binaryVariableNeedsName() throws Exception {
		ExecutionBinaryVariableParam p = binary();
		// An empty variable name makes the binary create throw.
		p.setName("");
		es().createBinaryExecutionVariable("e1", p);
	}
}
