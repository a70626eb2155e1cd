/*
 * Checks each RuntimeService call against the echo returned by the StandIn server. For every
 * overload it asserts the HTTP method and relative path sent, and reads back one or two body
 * fields to show which argument lands in which property. Small helpers build fixed inputs: one
 * variable a=1, one assignment of act1 to u1, one participant c1 and a one-byte binary. body and
 * call from StandInTestBase do the method and path checks. Delete and signal calls return booleans
 * that are asserted directly, and the last four tests expect argument checks to throw.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.AssignCheckParam;
import galnovex.bpm.rest.request.AssignInfo;
import galnovex.bpm.rest.request.AssignInfoItem;
import galnovex.bpm.rest.request.BinaryVariable;
import galnovex.bpm.rest.request.JumpTypeEnum;
import galnovex.bpm.rest.request.Participant;
import galnovex.bpm.rest.request.ProcessInstanceActionEnum;
import galnovex.bpm.rest.request.QueryVariable;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.runtime.ProcessInstanceActionParam;
import galnovex.bpm.rest.request.runtime.ProcessInstanceParam;
import galnovex.bpm.rest.request.runtime.ProcessInstanceStartParam;
import galnovex.bpm.rest.request.runtime.ReceiveSignalsParam;

public class RuntimeServiceTest extends StandInTestBase {

	/**
	 * Endpoint for nearly all start overloads; only startProcess with a bare key posts to
	 * runtime/process-instances, and the batch call adds /batch.
	 */
	private static final String CREATE = "runtime/process-instances/create";
	/**
	 * PUT target shared by the instance actions on p1 (suspend, activate, delete with reason,
	 * jumps, rejects, history update); they differ only in body fields such as action.
	 */
	private static final String ACTION = "runtime/process-instances/bpm/p1";

	/**
	 * Each call reads the service from the shared bpm instance, so all tests use the one BaseParam
	 * built by StandIn.
	 */
	private static RuntimeService rs() {
		return bpm.getRuntimeService();
	}



	private static RestVariable var(String name, Object value) {
		RestVariable v = new RestVariable();
		v.setName(name);
		v.setValue(value);
		return v;
	}

	private static List<RestVariable> vars() {
		return Collections.singletonList(var("a", 1));
	}

	/**
	 * One assignment item, activity act1 with participant u1. Tests walk
	 * assignInfo.assignInfoItems[0].participants[0] in the echo to show the whole nesting survives
	 * serialisation.
	 */
	private static AssignInfo assignInfo() {
		Participant p = new Participant();
		p.setId("u1");
		AssignInfoItem item = new AssignInfoItem();
		item.setActivityId("act1");
		item.setParticipants(new Participant[] { p });
		AssignInfo info = new AssignInfo();
		info.setAssignInfoItems(new AssignInfoItem[] { item });
		return info;
	}

	/**
	 * Participant identified only by code c1, which the jump and reject tests read back.
	 */
	private static List<Participant> participants() {
		Participant p = new Participant();
		p.setCode("c1");
		return Arrays.asList(p);
	}

	/**
	 * Binary variable backed by a one-byte stream; that size of 1 reappears in the echoed
	 * multipart parts.
	 */
	private static BinaryVariable binary() {
		BinaryVariable b = new BinaryVariable();
		b.setName("bin");
		b.setValue(new ByteArrayInputStream(new byte[] { 1 }));
		return b;
	}

	@Test
	public void startProcessByKey() throws Exception {
		// A bare key posts to the collection path, unlike every other start overload.
		JsonNode b = body(rs().startProcess("k1"), "POST", "runtime/process-instances");
		assertEquals("k1", b.path("processDefinitionKey").asText());
		// Adding assignInfo switches the same method to the create endpoint.
		b = body(rs().startProcess("k1", assignInfo()), "POST", CREATE);
		assertEquals("u1", b.path("assignInfo").path("assignInfoItems").path(0).path("participants").path(0).path("id").asText());
	}

	@Test
	public void startProcessWithParam() throws Exception {
		ProcessInstanceStartParam p = new ProcessInstanceStartParam();
		p.setProcessDefinitionId("pd1");
		assertEquals("pd1", body(rs().startProcess(p), "POST", CREATE).path("processDefinitionId").asText());
	}

	@Test
	public void actionProcessInstance() throws Exception {
		ProcessInstanceActionParam p = new ProcessInstanceActionParam();
		p.setAction(ProcessInstanceActionEnum.suspend);
		assertEquals("suspend", body(rs().actionProcessInstance("p1", p), "PUT", ACTION).path("action").asText());
	}

	@Test
	public void startProcessInstanceByKey() throws Exception {
		// Each overload is checked on the field its extra argument fills: business key,
		// assignment, variable name, key, then variable value.
		assertEquals("b1", body(rs().startProcessInstanceByKey("k1", "b1"), "POST", CREATE).path("businessKey").asText());
		assertEquals("act1", body(rs().startProcessInstanceByKey("k1", "b1", assignInfo()), "POST", CREATE)
				.path("assignInfo").path("assignInfoItems").path(0).path("activityId").asText());
		assertEquals("a", body(rs().startProcessInstanceByKey("k1", vars()), "POST", CREATE)
				.path("variables").path(0).path("name").asText());
		assertEquals("k1", body(rs().startProcessInstanceByKey("k1", vars(), assignInfo()), "POST", CREATE)
				.path("processDefinitionKey").asText());
		assertEquals(1, body(rs().startProcessInstanceByKey("k1", "b1", vars()), "POST", CREATE)
				.path("variables").path(0).path("value").asInt());
	}

	@Test
	public void startProcessInstanceByKeyAndGoNext() throws Exception {
		// The GoNext overloads set isNext to true and pass the next assignee, here u1.
		JsonNode b = body(rs().startProcessInstanceByKeyAndGoNext("k1", vars(), "u1"), "POST", CREATE);
		assertEquals(true, b.path("isNext").asBoolean());
		assertEquals("u1", b.path("assignee").asText());
		// The longer overload also takes a business key and a ProcessInstanceStartParam; both the
		// key and the assignee still reach the body.
		b = body(rs().startProcessInstanceByKeyAndGoNext("k1", "b1", vars(), "u2", new ProcessInstanceStartParam()), "POST",
				CREATE);
		assertEquals("u2", b.path("assignee").asText());
		assertEquals("b1", b.path("businessKey").asText());
	}

	@Test
	public void startProcessInstanceByKeyAndTenantId() throws Exception {
		// Tenant-id overloads: each asserts tenantId or the field its extra argument adds.
		assertEquals("t1", body(rs().startProcessInstanceByKeyAndTenantId("k1", "t1"), "POST", CREATE).path("tenantId").asText());
		assertEquals("b1", body(rs().startProcessInstanceByKeyAndTenantId("k1", "b1", "t1"), "POST", CREATE)
				.path("businessKey").asText());
		assertEquals("t1", body(rs().startProcessInstanceByKeyAndTenantId("k1", vars(), "t1"), "POST", CREATE)
				.path("tenantId").asText());
		assertEquals("a", body(rs().startProcessInstanceByKeyAndTenantId("k1", "b1", vars(), "t1"), "POST", CREATE)
				.path("variables").path(0).path("name").asText());
		assertEquals("act1", body(rs().startProcessInstanceByKeyAndTenantId("k1", "b1", vars(), "t1", assignInfo()), "POST",
				CREATE).path("assignInfo").path("assignInfoItems").path(0).path("activityId").asText());
	}

	@Test
	public void startProcessInstanceById() throws Exception {
		assertEquals("pd1", body(rs().startProcessInstanceById("pd1"), "POST", CREATE).path("processDefinitionId").asText());
		// Checks only that assignInfo is sent as a JSON object.
		assertTrue(body(rs().startProcessInstanceById("pd1", assignInfo()), "POST", CREATE).path("assignInfo").isObject());
		assertEquals("b1", body(rs().startProcessInstanceById("pd1", "b1"), "POST", CREATE).path("businessKey").asText());
		assertEquals("a", body(rs().startProcessInstanceById("pd1", vars()), "POST", CREATE)
				.path("variables").path(0).path("name").asText());
		assertEquals("b1", body(rs().startProcessInstanceById("pd1", "b1", vars()), "POST", CREATE).path("businessKey").asText());
		assertTrue(body(rs().startProcessInstanceById("pd1", "b1", vars(), assignInfo()), "POST", CREATE)
				.path("assignInfo").isObject());
	}

	@Test
	public void startProcessInstanceByIdAndGoNext() throws Exception {
		JsonNode b = body(rs().startProcessInstanceByIdAndGoNext("pd1", vars(), "u1"), "POST", CREATE);
		assertEquals(true, b.path("isNext").asBoolean());
		assertEquals("pd1", b.path("processDefinitionId").asText());
	}

	@Test
	public void getProcessInstance() throws Exception {
		// Fetching one instance is a POST to the query endpoint with processInstanceId set, not a
		// GET by id.
		JsonNode b = body(rs().getProcessInstance("p1"), "POST", "runtime/process-instances/query/bpm");
		assertEquals("p1", b.path("processInstanceId").asText());
	}

	@Test
	public void getProcessInstanceWithSubProcessInstances() throws Exception {
		// The path ends in /true after the id, a segment this method adds by itself.
		call(rs().getProcessInstanceWithSubProcessInstances("p1"), "GET", "runtime/process-instances/sub/bpm/p1/true");
	}

	@Test
	public void getProcessInstances() throws Exception {
		ProcessInstanceParam q = new ProcessInstanceParam();
		q.setBusinessKey("b1");
		q.setSuspended(true);
		QueryVariable v = new QueryVariable();
		v.setName("x");
		v.setValue("y");
		// The same variable is added twice, and both entries come back, so duplicates are
		// forwarded rather than merged.
		q.setVariables(Arrays.asList(v, v));
		q.setSize(3);
		JsonNode b = body(rs().getProcessInstances(q), "POST", "runtime/process-instances/query/bpm");
		// Query fields are renamed on the way out: businessKey becomes processBusinessKey and
		// variables becomes processInstanceVariables.
		assertEquals("b1", b.path("processBusinessKey").asText());
		assertEquals(true, b.path("suspended").asBoolean());
		assertEquals(2, b.path("processInstanceVariables").size());
		assertEquals(3, b.path("size").asInt());
	}

	@Test
	public void getProcessDiagram() throws Exception {
		call(rs().getProcessDiagram("p1"), "GET", "runtime/process-instances/alldiagram/p1/null");
	}

	@Test
	public void identityLinks() throws Exception {
		call(rs().getIdentityLinks("p1"), "GET", "runtime/process-instances/p1/identitylinks");
		// createIdentityLink posts to the collection with the link type in the body, while
		// getIdentityLink puts the user and the type into the path.
		JsonNode b = body(rs().createIdentityLink("p1", "u1", "participant"), "POST", "runtime/process-instances/p1/identitylinks");
		assertEquals("participant", b.path("type").asText());
		call(rs().getIdentityLink("p1", "u1", "candidate"), "GET", "runtime/process-instances/p1/identitylinks/users/u1/candidate");
		// Delete calls return a boolean instead of the echo.
		assertTrue(rs().deleteIdentityLink("p1", "u1", "candidate"));
	}

	@Test
	public void deleteProcessInstance() throws Exception {
		assertTrue(rs().deleteProcessInstance("p1"));
		assertTrue(rs().deleteProcessInstanceWithAll("p1"));
		assertTrue(rs().deleteProcessInstanceWithAll("p1", false));
	}

	@Test
	public void deleteProcessInstanceWithDeleteReason() throws Exception {
		// The fourth argument is a single space, and comments is missing from the body, so
		// whitespace-only comments are left out.
		JsonNode b = body(rs().deleteProcessInstanceWithDeleteReason("p1", "why", "t1", " "), "PUT", ACTION);
		assertEquals("deletePorcessInstance", b.path("action").asText());
		assertEquals("why", b.path("deleteReason").asText());
		assertTrue(b.path("comments").isMissingNode());
	}

	@Test
	public void suspendAndActivateProcessInstance() throws Exception {
		assertEquals("suspend", body(rs().suspendProcessInstance("p1"), "PUT", ACTION).path("action").asText());
		assertEquals("activate", body(rs().activateProcessInstance("p1"), "PUT", ACTION).path("action").asText());
	}

	@Test
	public void processVariables() throws Exception {
		// Every variable call shares this base; single-variable calls append the name, and the
		// data call adds /data after it.
		String vs = "runtime/process-instances/p1/variables";
		call(rs().getProcessInstanceVariable("p1", "v"), "GET", vs + "/v");
		assertTrue(rs().deleteProcessVariable("p1", "v"));
		call(rs().getProcessVariables("p1"), "GET", vs);
		assertTrue(rs().deleteAllProcessVariables("p1"));
		call(rs().getProcessInstanceVariableData("p1", "v"), "GET", vs + "/v/data");
	}

	@Test
	public void createProcessVariables() throws Exception {
		// The result is an array whose element 0 is itself a full echo with method and path.
		JsonNode b = body(echo(rs().createProcessVariables("p1", vars())).get(0), "POST", "runtime/process-instances/p1/variables");
		// asText reads the value as text whether it is sent as a number or a string.
		assertEquals("1", b.path("value").asText());
	}

	@Test
	public void updateProcessVariablesConvertsEachVariable() throws Exception {
		// Date(0) with type date is the epoch; the echo holds a formatted string, and startsWith
		// allows for any fraction or zone suffix after the seconds.
		RestVariable v = var("d", new Date(0));
		v.setType("date");
		// The LOCAL scope constant is sent as lowercase local.
		v.setVariableScope(RestVariable.RestVariableScope.LOCAL);
		// The second, untyped Long variable must stay a JSON number; each element of the answer is
		// one echoed PUT.
		JsonNode answer = echo(rs().updateProcessVariables("p1", Arrays.asList(v, var("n", 2L))));
		JsonNode b = body(answer.get(0), "PUT", "runtime/process-instances/p1/variables");
		assertTrue(b.path("value").asText().startsWith("1970-01-01T00:00:00"));
		assertEquals("local", b.path("scope").asText());
		assertTrue(body(answer.get(1), "PUT", "runtime/process-instances/p1/variables").path("value").isNumber());
	}

	@Test
	public void updateProcessVariableCarriesQueryVariable() throws Exception {
		// A QueryVariable is accepted here, and its name, type, value and operation all reach the
		// body.
		QueryVariable v = new QueryVariable();
		v.setName("amount");
		v.setType("integer");
		v.setValue(5);
		v.setOperation("greaterThan");
		JsonNode b = body(rs().updateProcessVariable("p1", "amount", v), "PUT", "runtime/process-instances/p1/variables/amount");
		assertEquals("amount", b.path("name").asText());
		assertEquals("integer", b.path("type").asText());
		// isInt confirms the 5 is sent as a JSON integer, not as text.
		assertTrue(b.path("value").isInt());
		assertEquals(5, b.path("value").asInt());
		assertEquals("greaterThan", b.path("operation").asText());
	}

	@Test
	public void createProcessInstanceVariable() throws Exception {
		// Boolean true must arrive as a JSON boolean.
		JsonNode b = body(echo(rs().createProcessInstanceVariable("p1", var("ok", true))).get(0), "POST", "runtime/process-instances/p1/variables");
		assertTrue(b.path("value").isBoolean());
	}

	@Test
	public void binaryProcessVariables() throws Exception {
		// Binary variables go as multipart: the first echoed part is the name field and the second
		// is the one-byte content.
		JsonNode b = body(rs().updateBinaryProcessVariable("p1", binary()), "PUT", "runtime/process-instances/p1/variables");
		assertEquals("name", b.path("parts").path(0).path("name").asText());
		b = body(rs().createBinaryProcessVariable("p1", binary()), "POST", "runtime/process-instances/p1/variables");
		assertEquals(1, b.path("parts").path(1).path("size").asInt());
	}

	@Test
	public void receiveSignals() throws Exception {
		ReceiveSignalsParam p = new ReceiveSignalsParam();
		p.setSignalName("s1");
		p.setAsync(true);
		// An async signal with no variables is accepted and yields true; compare the rejected case
		// with variables further down.
		assertEquals(true, rs().receiveSignals(p));
	}

	@Test
	public void getProcessInstanceDiagramJson() throws Exception {
		// With an instance id the runtime diagram path is used; an empty id switches to the
		// definition-level path process/diagram/json/pd1.
		call(rs().getProcessInstanceDiagramJson("pd1", "p1"), "GET", "runtime/process-instances/diagram/json/pd1/p1");
		call(rs().getProcessInstanceDiagramJson("pd1", ""), "GET", "process/diagram/json/pd1");
	}

	@Test
	public void getProcessInstanceDiagramWithPredictJson() throws Exception {
		// The boolean argument becomes the last path segment.
		call(rs().getProcessInstanceDiagramWithPredictJson("pd1", "p1", true), "GET",
				"runtime/process-instances/diagram/predict/json/pd1/p1/true");
	}

	@Test
	public void getHighlightsProcessInstance() throws Exception {
		call(rs().getHighlightsProcessInstance("p1"), "GET", "runtime/process-instances/highlight/p1");
	}

	@Test
	public void assignCheck() throws Exception {
		AssignCheckParam p = new AssignCheckParam();
		p.setTaskId("t1");
		// judgeAssemble and taskVariables are read back to show the whole param is posted as
		// given.
		p.setJudgeAssemble(true);
		p.setTaskVariables(vars());
		JsonNode b = body(rs().assignCheck(p), "POST", "runtime/process-instances/assigncheck");
		assertEquals(true, b.path("judgeAssemble").asBoolean());
		assertEquals("a", b.path("taskVariables").path(0).path("name").asText());
	}

	@Test
	public void jumpToActivity() throws Exception {
		// Every jumpToActivity overload PUTs to the action path. The checks follow what each extra
		// argument adds: jumpOrigin, participants, deleteReason, and finally jumpType with
		// keyFeature.
		JsonNode b = body(rs().jumpToActivity("p1", "a1", "go"), "PUT", ACTION);
		assertEquals("jumpToActivity", b.path("action").asText());
		assertEquals("go", b.path("jumpOrigin").asText());
		assertEquals("c1", body(rs().jumpToActivity("p1", "a1", "go", participants()), "PUT", ACTION)
				.path("participants").path(0).path("code").asText());
		assertEquals("why", body(rs().jumpToActivity("p1", "a1", "t1", "go", "why"), "PUT", ACTION).path("deleteReason").asText());
		// The JumpTypeEnum constant is sent by its name, rejectActivity.
		b = body(rs().jumpToActivity("p1", "a1", "go", assignInfo(), vars(), "kf", JumpTypeEnum.rejectActivity), "PUT", ACTION);
		assertEquals("rejectActivity", b.path("jumpType").asText());
		assertEquals("kf", b.path("keyFeature").asText());
	}

	@Test
	public void jumpToInitialActivity() throws Exception {
		// Jumping to the start sends the marker ##initial## as activityId instead of a real
		// activity id.
		assertEquals("##initial##", body(rs().jumpToInitialActivity("p1", "go"), "PUT", ACTION).path("activityId").asText());
	}

	@Test
	public void jumpToActivityInNewProcessInstance() throws Exception {
		// The target definition is pd2, and createNewProcesInstance is set to true in the body.
		JsonNode b = body(rs().jumpToActivityInNewProcessInstance("p1", "pd2", "a1", "go"), "PUT", ACTION);
		assertEquals(true, b.path("createNewProcesInstance").asBoolean());
		assertEquals("pd2", b.path("processDefinitionId").asText());
		b = body(rs().jumpToActivityInNewProcessInstance("p1", "pd2", "a1", "go", participants()), "PUT", ACTION);
		assertEquals(1, b.path("participants").size());
	}

	@Test
	public void rejectToActivity() throws Exception {
		// The reject overloads add, in turn, an assigned flag, participants, a taskId and
		// useHistory; each assertion reads the field its extra argument sets.
		JsonNode b = body(rs().rejectToActivity("p1", "a1", "no"), "PUT", ACTION);
		assertEquals("rejectToActivity", b.path("action").asText());
		assertEquals(true, body(rs().rejectToActivity("p1", "a1", "no", true), "PUT", ACTION).path("assigned").asBoolean());
		assertEquals(1, body(rs().rejectToActivity("p1", "a1", participants(), "no"), "PUT", ACTION).path("participants").size());
		assertEquals("t1", body(rs().rejectToActivity("p1", "a1", "no", "t1"), "PUT", ACTION).path("taskId").asText());
		assertEquals(true, body(rs().rejectToActivity("p1", "a1", "no", "t1", true), "PUT", ACTION).path("assigned").asBoolean());
		b = body(rs().rejectToActivity("p1", "a1", "no", "t1", false, true), "PUT", ACTION);
		assertEquals(true, b.path("useHistory").asBoolean());
	}

	@Test
	public void rejectToInitialActivity() throws Exception {
		// Uses the same ##initial## marker as the jump, with taskId taken from the last argument.
		JsonNode b = body(rs().rejectToInitialActivity("p1", "why", "c", "t1"), "PUT", ACTION);
		assertEquals("##initial##", b.path("activityId").asText());
		assertEquals("t1", b.path("taskId").asText());
		// The third argument, c, fills comments.
		assertEquals("c", body(rs().rejectToInitialActivity("p1", "why", "c"), "PUT", ACTION).path("comments").asText());
	}

	@Test
	public void rejectToPreviousActivity() throws Exception {
		// Rejecting to the previous activity uses the ##previous## marker, and init fills
		// rejectInitialReason.
		JsonNode b = body(rs().rejectToPreviousActivity("p1", "why", "init", "c", "t1"), "PUT", ACTION);
		assertEquals("##previous##", b.path("activityId").asText());
		assertEquals("init", b.path("rejectInitialReason").asText());
	}

	@Test
	public void startProcessInstanceByKeyAndGoRejectActivity() throws Exception {
		ProcessInstanceStartParam p = new ProcessInstanceStartParam();
		p.setProcessDefinitionKey("k1");
		// Starting into the reject activity sets gotoRejectActivity and carries the old instance
		// id and the assignee.
		JsonNode b = body(rs().startProcessInstanceByKeyAndGoRejectActivity(p, "old1", "u1"), "POST", CREATE);
		assertEquals(true, b.path("gotoRejectActivity").asBoolean());
		assertEquals("old1", b.path("oldProcessInstanceId").asText());
		assertEquals("u1", b.path("assignee").asText());
	}

	@Test
	public void jumpToRejectActivityCheck() throws Exception {
		call(rs().jumpToRejectActivityCheck("k1"), "GET", "runtime/process-instances/jumptorejectcheck/k1");
	}

	@Test
	public void startProcessBatch() throws Exception {
		ProcessInstanceStartParam p = new ProcessInstanceStartParam();
		p.setProcessDefinitionKey("k1");
		// The batch body nests the list under reuqestBody, each element a complete start param.
		JsonNode b = body(rs().startProcessBatch(Arrays.asList(p)), "POST", "runtime/process-instances/create/batch");
		assertEquals("k1", b.path("reuqestBody").path(0).path("processDefinitionKey").asText());
	}

	@Test
	public void historicProcessInstanceState() throws Exception {
		// Suspending and activating historic state are POSTs to process/... paths, not PUTs to the
		// action path.
		JsonNode b = body(rs().suspensionHistoricProcessInstanceAndTaskState("p1", "t1", "c"), "POST",
				"process/suspension/instance/bpm/p1");
		assertEquals("t1", b.path("taskId").asText());
		call(rs().activationHistoricProcessInstanceAndTaskState("p1"), "POST", "process/activation/instance/bpm/p1");
	}

	@Test
	public void updateAndActivationHistory() throws Exception {
		// kf and true fill keyFeature and updateHisTask; the action is
		// updateAndActivateProcessAndTask.
		JsonNode b = body(rs().updateAndActivationHistory("p1", vars(), "kf", true), "PUT", ACTION);
		assertEquals("updateAndActivateProcessAndTask", b.path("action").asText());
		assertEquals(true, b.path("updateHisTask").asBoolean());
	}

	@Test(expected = IllegalArgumentException.class)
	public void asyncSignalWithVariablesIsRejected() throws Exception {
		ReceiveSignalsParam p = new ReceiveSignalsParam();
		p.setSignalName("s1");
		p.setVariables(vars());
		p.setAsync(true);
		rs().receiveSignals(p);
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void actionNeedsAction() throws Exception {
		rs().actionProcessInstance("p1", new ProcessInstanceActionParam());
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void startByKeyNeedsVariables() throws Exception {
		rs().startProcessInstanceByKey("k1", Collections.<RestVariable>emptyList());
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void binaryVariableNeedsValue() throws Exception {
		BinaryVariable b = binary();
		b.setValue(null);
		rs().createBinaryProcessVariable("p1", b);
	}
}
