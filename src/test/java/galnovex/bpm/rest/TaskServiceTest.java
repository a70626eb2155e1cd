package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.impl.DefaultTaskService;
import galnovex.bpm.rest.request.AssignInfo;
import galnovex.bpm.rest.request.AssignInfoItem;
import galnovex.bpm.rest.request.Participant;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.TaskActionTypeEnum;
import galnovex.bpm.rest.request.task.MessageQueryParam;
import galnovex.bpm.rest.request.task.MessageResourceParam;
import galnovex.bpm.rest.request.task.TaskActionParam;
import galnovex.bpm.rest.request.task.TaskAttachmentResourceParam;
import galnovex.bpm.rest.request.task.TaskBinaryVariableResourceParam;
import galnovex.bpm.rest.request.task.TaskQueryParam;
import galnovex.bpm.rest.request.task.TaskResourceParam;

/**
 * Each test calls one TaskService method and checks the method, path and body or query the StandIn
 * server echoes. The later tests cover refusals and omitted fields.
 */
public class TaskServiceTest extends StandInTestBase {

	/**
	 * One service shared by all tests, taken from the BpmRest in StandInTestBase.
	 */
	private static final TaskService tasks = bpm.getTaskService();

	/** Checks method and path of the echo and gives its body. */

	private static JsonNode query(Object result, String path) {
		// Returns the echoed query parameters, not the body. The GET calls checked here carry
		// their arguments in the query.
		JsonNode echo = echo(result);
		assertEquals("GET", echo.get("method").asText());
		assertEquals(path, echo.get("path").asText());
		return echo.get("query");
	}

	/**
	 * Each name is followed by a space. For parts "name" and "scope" this gives "name scope ", so
	 * contains("name ") cannot match a longer name.
	 */
	private static String parts(JsonNode body) {
		StringBuilder names = new StringBuilder();
		for (JsonNode part : body.get("parts")) {
			names.append(part.get("name").asText()).append(' ');
		}
		return names.toString();
	}

	private static ArrayList<RestVariable> vars() {
		RestVariable v = new RestVariable();
		v.setName("v1");
		v.setValue("x");
		return new ArrayList<RestVariable>(Collections.singletonList(v));
	}

	private static TaskAttachmentResourceParam attachment() {
		TaskAttachmentResourceParam p = new TaskAttachmentResourceParam();
		p.setName("a.png");
		// limitWidth is set and limitHeight is not, so getAttachments can show that unset limits
		// are left out.
		p.setLimitWidth(80);
		p.setLimitModel("fit");
		p.setValue(new ByteArrayInputStream(new byte[3]));
		return p;
	}

	private static TaskBinaryVariableResourceParam binary() {
		TaskBinaryVariableResourceParam p = new TaskBinaryVariableResourceParam();
		p.setName("v1");
		p.setScope("local");
		p.setValue(new ByteArrayInputStream(new byte[3]));
		return p;
	}

	private static MessageQueryParam messageQuery() {
		MessageQueryParam p = new MessageQueryParam();
		p.setTitle("t");
		p.setIds(Arrays.asList("m1", "m2"));
		p.setOfficialTypes(Arrays.asList("o1"));
		// start is set to 0 on purpose: the list query keeps it and the count query drops it.
		p.setStart(0);
		return p;
	}

	@Test
	public void queryTasks() throws RestException {
		TaskQueryParam p = new TaskQueryParam();
		p.setCandidateGroupIn(Arrays.asList("g1", "g2"));
		p.setOr(true);
		p.setSize(5);
		JsonNode b = body(tasks.queryTasks(p), "POST", "runtime/tasks/query/bpm");
		assertEquals(2, b.get("candidateGroupIn").size());
		assertTrue(b.get("or").asBoolean());
		assertEquals(5, b.get("size").asInt());
	}

	@Test
	public void queryTaskCategoryCount() throws RestException {
		// A null parameter is allowed, and the user goes in as the assignee.
		assertEquals("u1", body(tasks.queryTaskCategoryCount("u1", null), "POST", "runtime/tasks/categorycount/bpm").get("assignee").asText());
	}

	@Test
	public void queryTasksCount() throws RestException {
		TaskQueryParam p = new TaskQueryParam();
		p.setCategoryId("c1");
		assertEquals("c1", body(tasks.queryTasksCount(p), "POST", "runtime/tasks/query/bpm/count").get("categoryId").asText());
	}

	@Test
	public void queryTasksToClaim() throws RestException {
		// The claim list sends the user as candidateUser, the to-do list as assignee.
		assertEquals("u1", body(tasks.queryTasksToClaim("u1", null), "POST", "runtime/tasks/query/bpm").get("candidateUser").asText());
	}

	@Test
	public void queryTasksToDo() throws RestException {
		assertEquals("u1", body(tasks.queryTasksToDo("u1", new TaskQueryParam()), "POST", "runtime/tasks/query/bpm").get("assignee").asText());
	}

	@Test
	public void getTask() throws RestException {
		query(tasks.getTask("t1"), "runtime/tasks/t1");
	}

	@Test
	public void createTask() throws RestException {
		TaskResourceParam task = new TaskResourceParam();
		task.setName("n1");
		assertEquals("n1", body(tasks.createTask(task), "POST", "runtime/tasks/bpm").get("name").asText());
	}

	@Test
	public void updateTask() throws RestException {
		body(tasks.updateTask("t1", new TaskResourceParam()), "PUT", "runtime/tasks/bpm/t1");
	}

	@Test
	public void sendTaskEsnMsg() throws RestException {
		TaskActionParam p = new TaskActionParam();
		p.setMessage("hi");
		assertEquals("hi", body(tasks.sendTaskEsnMsg("t1", p), "POST", "runtime/tasks/mes/t1").get("message").asText());
	}

	@Test
	public void deleteTask() throws RestException {
		assertTrue(tasks.deleteTask("t1", true, "no need"));
	}

	@Test
	public void actionTask() throws RestException {
		TaskActionParam p = new TaskActionParam();
		p.setAction(TaskActionTypeEnum.delegate);
		p.setAssignee("u2");
		JsonNode b = body(tasks.actionTask("t1", p), "POST", "runtime/tasks/bpm/t1");
		assertEquals("delegate", b.get("action").asText());
		assertEquals("u2", b.get("assignee").asText());
	}

	@Test
	public void complete() throws RestException {
		JsonNode b = body(tasks.complete("t1", vars()), "POST", "runtime/tasks/bpm/t1");
		assertEquals("complete", b.get("action").asText());
		assertEquals("v1", b.get("variables").get(0).get("name").asText());
	}

	@Test
	public void completeTasks() throws RestException {
		// One request per id. The answer is an array of echoes in id order, each posted to
		// runtime/tasks/bpm with its taskId in the body.
		JsonNode answer = echo(tasks.completeTasks(new String[] { "t1", "t2" }, null));
		assertEquals(2, answer.size());
		assertEquals("t2", body(answer.get(1), "POST", "runtime/tasks/bpm").get("taskId").asText());
	}

	@Test
	public void claimAndUnClaim() throws RestException {
		assertTrue(tasks.claim("t1", "u1"));
		assertTrue(tasks.unClaim("t1"));
	}

	@Test
	public void getTaskVariable() throws RestException {
		assertEquals("local", query(tasks.getTaskVariable("t1", "v1", "local"), "runtime/tasks/t1/variables/v1").get("scope").asText());
	}

	@Test
	public void getTaskVariableCollection() throws RestException {
		JsonNode n = call(tasks.getTaskVariableCollection("t1", "local", vars()), "POST", "runtime/tasks/variables/query/t1");
		// param=true and the scope go in the query; the variables go in the body.
		assertEquals("true local", n.at("/query/param").asText() + " " + n.at("/query/scope").asText());
		assertEquals("v1", n.at("/body/variables/0/name").asText());
	}

	@Test
	public void deleteTaskVariable() throws RestException {
		assertTrue(tasks.deleteTaskVariable("t1", "v1", "local"));
	}

	@Test
	public void updateTaskVariable() throws RestException {
		assertEquals("v1", body(tasks.updateTaskVariable("t1", "v1", vars().get(0)), "PUT", "runtime/tasks/t1/variables/v1").get("name").asText());
	}

	@Test
	public void getTaskVariables() throws RestException {
		assertEquals("global", query(tasks.getTaskVariables("t1", "global"), "runtime/tasks/t1/variables").get("scope").asText());
		// A null scope adds no scope parameter at all.
		assertNull(query(tasks.getTaskVariables("t1", null), "runtime/tasks/t1/variables").get("scope"));
	}

	@Test
	public void createTaskVariables() throws RestException {
		JsonNode b = body(echo(tasks.createTaskVariables("t1", vars())).get(0), "POST", "runtime/tasks/t1/variables");
		assertEquals("v1", b.get("name").asText());
	}

	@Test
	public void deleteAllLocalVariables() throws RestException {
		assertTrue(tasks.deleteAllLocalVariables("t1"));
	}

	@Test
	public void getAttachments() throws RestException {
		query(tasks.getAttachments("t1"), "runtime/tasks/t1/attachments");
		JsonNode b = body(tasks.getAttachments("t1", attachment()), "POST", "runtime/tasks/attachment/ext/t1");
		assertEquals(80, b.get("limitWidth").asInt());
		assertFalse(b.has("limitHeight"));
	}

	@Test
	public void getAttachmentsByProcInst() throws RestException {
		JsonNode b = body(tasks.getAttachmentsByProcInst("p1", attachment()), "POST", "runtime/tasks/attachment/proceinst/ext/p1");
		assertEquals("fit", b.get("limitModel").asText());
	}

	@Test
	public void getAttachment() throws RestException {
		query(tasks.getAttachment("t1", "a1"), "runtime/tasks/t1/attachments/a1");
		// With a null task id the attachment-level path is used.
		query(tasks.getAttachment(null, "a1"), "runtime/attachments/a1");
	}

	@Test
	public void getAttachmentWithImageLimits() throws RestException {
		JsonNode b = body(tasks.getAttachment("t1", "a1", attachment()), "POST", "runtime/tasks/attachment/ext/t1/a1");
		assertEquals("a.png", b.get("name").asText());
		// An empty task id takes the same route as null.
		body(tasks.getAttachment("", "a1", attachment()), "POST", "runtime/attachments/ext/a1");
	}

	@Test
	public void createAttachment() throws RestException {
		// The path is asserted exactly as the method builds it, including "ext/ext".
		JsonNode b = body(tasks.createAttachment("t1", attachment()), "POST", "runtime/tasks/attachment/ext/ext/t1");
		assertEquals("a.png", b.get("name").asText());
		// With no task id the plain attachments collection is used.
		body(tasks.createAttachment(null, attachment()), "POST", "runtime/attachments");
	}

	@Test
	public void deleteAttachment() throws RestException {
		assertTrue(tasks.deleteAttachment("t1", "a1"));
		assertTrue(tasks.deleteAttachment(null, "a1"));
	}

	@Test
	public void getComments() throws RestException {
		query(tasks.getComments("t1"), "runtime/tasks/t1/comments");
	}

	@Test
	public void addComment() throws RestException {
		JsonNode b = body(tasks.addComment("t1", "ok", true), "POST", "runtime/tasks/t1/comments");
		assertEquals("ok", b.get("message").asText());
		assertTrue(b.get("saveProcessInstanceId").asBoolean());
	}

	@Test
	public void getComment() throws RestException {
		query(tasks.getComment("t1", "c1"), "runtime/tasks/t1/comments/c1");
	}

	@Test
	public void deleteComment() throws RestException {
		assertTrue(tasks.deleteComment("t1", "c1"));
	}

	@Test
	public void getEvents() throws RestException {
		query(tasks.getEvents("t1"), "runtime/tasks/t1/events");
	}

	@Test
	public void getEvent() throws RestException {
		query(tasks.getEvent("t1", "e1"), "runtime/tasks/t1/events/e1");
	}

	@Test
	public void deleteEvent() throws RestException {
		assertTrue(tasks.deleteEvent("t1", "e1"));
	}

	@Test
	public void getTaskIdentityLinks() throws RestException {
		query(tasks.getTaskIdentityLinks("t1"), "runtime/tasks/t1/identitylinks");
	}

	@Test
	public void getTaskIdentityLinksByUsers() throws RestException {
		query(tasks.getTaskIdentityLinksByUsers("t1"), "runtime/tasks/t1/identitylinks/users");
	}

	@Test
	public void createTaskIdentityLinkByUsers() throws RestException {
		JsonNode b = body(tasks.createTaskIdentityLinkByUsers("t1", "u1", "candidate"), "POST", "runtime/tasks/t1/identitylinks");
		assertEquals("u1", b.get("user").asText());
		assertEquals("candidate", b.get("type").asText());
	}

	@Test
	public void getTaskIdentityLinkByUsers() throws RestException {
		query(tasks.getTaskIdentityLinkByUsers("t1", "u1", "candidate"), "runtime/tasks/t1/identitylinks/users/u1/candidate");
	}

	@Test
	public void deleteTaskIdentityLinkByUsers() throws RestException {
		assertTrue(tasks.deleteTaskIdentityLinkByUsers("t1", "u1", "candidate"));
	}

	@Test
	public void getTaskVariableData() throws RestException {
		assertEquals("local", query(tasks.getTaskVariableData("t1", "v1", "local"), "runtime/tasks/t1/variables/v1/data").get("scope").asText());
	}

	@Test
	public void updateBinaryTaskVariable() throws RestException {
		String names = parts(body(tasks.updateBinaryTaskVariable("t1", "v1", binary()), "PUT", "runtime/tasks/t1/variables/v1"));
		// The multipart body must carry both a name part and a scope part.
		assertTrue(names, names.contains("name ") && names.contains("scope "));
	}

	@Test
	public void createBinaryTaskVariable() throws RestException {
		String names = parts(body(tasks.createBinaryTaskVariable("t1", binary()), "POST", "runtime/tasks/t1/variables"));
		assertTrue(names, names.contains("name ") && names.contains("scope "));
	}

	@Test
	public void getAttachmentContent() throws RestException {
		query(tasks.getAttachmentContent("t1", "a1"), "runtime/tasks/t1/attachments/a1/content");
		query(tasks.getAttachmentContent(null, "a1"), "runtime/attachments/data/a1");
	}

	@Test
	public void createAttachmentWithContent() throws RestException {
		String names = parts(body(tasks.createAttachmentWithContent("t1", attachment()), "POST", "runtime/tasks/t1/attachments"));
		assertTrue(names, names.contains("name "));
	}

	@Test
	public void withdrawTaskReturnNewTask() throws RestException {
		body(tasks.withdrawTaskReturnNewTask("t1"), "PUT", "runtime/tasks/withdraw/t1");
	}

	@Test
	public void withdrawTask() throws RestException {
		assertTrue(tasks.withdrawTask("t1"));
	}

	@Test
	public void withdrawCallActivityTask() throws RestException {
		assertTrue(tasks.withdrawCallActivityTask("t1"));
	}

	@Test
	public void withdrawTaskWithVariables() throws RestException {
		assertTrue(tasks.withdrawTaskWithVariables("t1", vars()));
	}

	@Test
	public void withdrawCallActivityTaskWithVariables() throws RestException {
		assertTrue(tasks.withdrawCallActivityTaskWithVariables("t1", vars()));
	}

	@Test
	public void delegateTask() throws RestException {
		assertTrue(tasks.delegateTask("t1", "u2"));
	}

	@Test
	public void delegateTasks() throws Exception {
		JsonNode answer = echo(tasks.delegateTasks(new String[] { "t1", "t2" }, "u2"));
		assertEquals(2, answer.size());
		JsonNode b = body(answer.get(1), "POST", "runtime/tasks/bpm/delegate");
		// Each request nests the assignee under bpmTaskActionRequest.
		assertEquals("t2 u2", b.get("taskId").asText() + " " + b.at("/bpmTaskActionRequest/assignee").asText());
		// the compensation threads end once their work is done
		BooleanSupplier poolThreadsLive = () -> Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("pool-"));
		// Polls at most 100 times, 100 ms apart, for about 10 s. Any live thread whose name starts
		// with "pool-", the default executor thread name, fails the test, even one from other
		// code.
		for (int wait = 0; wait < 100 && poolThreadsLive.getAsBoolean(); wait++) {
			Thread.sleep(100);
		}
		assertFalse(poolThreadsLive.getAsBoolean());
	}

	@Test
	public void resolveTask() throws RestException {
		assertTrue(tasks.resolveTask("t1"));
	}

	@Test
	public void completeWithAssignInfo() throws RestException {
		Participant participant = new Participant();
		participant.setId("u3");
		AssignInfoItem item = new AssignInfoItem();
		item.setActivityId("act1");
		item.setParticipants(new Participant[] { participant });
		AssignInfo info = new AssignInfo();
		info.setAssignInfoItems(new AssignInfoItem[] { item });
		// A null variable list is accepted when assignInfo is given.
		JsonNode items = body(tasks.complete("t1", null, info), "POST", "runtime/tasks/bpm/t1").get("assignInfo").get("assignInfoItems");
		assertEquals("act1", items.get(0).get("activityId").asText());
		assertEquals("u3", items.get(0).get("participants").get(0).get("id").asText());
	}

	@Test
	public void completeWithComment() throws RestException {
		JsonNode b = body(tasks.completeWithComment("t1", null, null, "type1", "msg1"), "POST", "runtime/tasks/bpm/t1");
		assertEquals("type1", b.get("messageType").asText());
		assertEquals("msg1", b.get("message").asText());
	}

	@Test
	public void completeWithCommentAndSamePostApprove() throws RestException {
		JsonNode b = body(tasks.completeWithCommentAndSamePostApprove("t1", null, null, "type1", "msg1", false), "POST", "runtime/tasks/bpm/t1");
		// The key is asserted with exactly this spelling. An explicit false is sent here, not left
		// out.
		assertFalse(b.get("samepostApprove").asBoolean());
	}

	@Test
	public void counterSignAdd() throws RestException {
		JsonNode b = body(tasks.counterSignAdd("t1", Arrays.asList("u1", "u2")), "POST", "runtime/tasks/bpm/t1");
		assertEquals("counterSignAdd", b.get("action").asText());
		assertEquals(2, b.get("assignees").size());
	}

	@Test
	public void assitTaskCreate() throws RestException {
		JsonNode b = body(tasks.assitTaskCreate("t1", "u1"), "POST", "runtime/tasks/bpm/t1");
		assertEquals("assistCreate", b.get("action").asText());
		// A single user is sent as a one-element assignees array.
		assertEquals("u1", b.get("assignees").get(0).asText());
	}

	@Test
	public void assitTaskRedo() throws RestException {
		assertTrue(tasks.assitTaskRedo("t1"));
	}

	@Test
	public void assitTaskConfirm() throws RestException {
		assertTrue(tasks.assitTaskConfirm("t1"));
	}

	@Test
	public void agentCancel() throws RestException {
		assertTrue(tasks.agentCancel("t1"));
	}

	@Test
	public void delegateTaskCompletely() throws RestException {
		assertTrue(tasks.delegateTaskCompletely("t1", "u2"));
	}

	@Test
	public void delegateTaskCompleelyWithCommants() throws RestException {
		assertTrue(tasks.delegateTaskCompleelyWithCommants("t1", "u2", "take it"));
	}

	@Test
	public void delegateTaskMultiWithCommants() throws RestException {
		// Several users go as one comma-separated string.
		assertTrue(tasks.delegateTaskMultiWithCommants("t1", "u2,u3", "take it"));
	}

	@Test
	public void resolveTaskCompletely() throws RestException {
		assertTrue(tasks.resolveTaskCompletely("t1"));
	}

	@Test
	public void isTaskApprove() throws RestException {
		query(tasks.isTaskApprove("t1"), "runtime/tasks/isapprove/t1");
	}

	@Test
	public void isFirstActivity() throws RestException {
		query(tasks.isFirstActivity("t1"), "runtime/tasks/isfirstactivity/t1");
	}

	@Test
	public void canWithDraw() throws RestException {
		query(tasks.canWithDraw("h1"), "runtime/tasks/canwithdraw/h1");
	}

	@Test
	public void canWithDrawCallActivity() throws RestException {
		query(tasks.canWithDrawCallActivity("h1"), "runtime/tasks/canwithdrawcallactivity/h1");
	}

	@Test
	public void findNextActivities() throws RestException {
		assertEquals("t1", body(tasks.findNextActivities("t1"), "POST", "runtime/process-instances/next").get("taskId").asText());
	}

	@Test
	public void findNextActivityOperators() throws RestException {
		JsonNode b = body(tasks.findNextActivityOperators("pd1", "t1"), "POST", "runtime/process-instances/next/operator");
		assertEquals("pd1", b.get("processDefinitionId").asText());
		assertEquals("t1", b.get("taskId").asText());
	}

	@Test
	public void getProcessInstanceAttachments() throws RestException {
		query(tasks.getProcessInstanceAttachments("p1"), "runtime/process-instances/attachment/bpm/p1");
	}

	@Test
	public void rejectCheck() throws RestException {
		body(tasks.rejectCheck("t1"), "POST", "runtime/tasks/rejectcheck/bpm/t1");
	}

	@Test
	public void jumpCheck() throws RestException {
		body(tasks.jumpCheck("t1"), "POST", "runtime/tasks/jumpcheck/bpm/t1");
	}

	@Test
	public void assignCheck() throws RestException {
		assertEquals("t1", body(tasks.assignCheck("t1"), "POST", "runtime/process-instances/assigncheck").get("taskId").asText());
	}

	@Test
	public void printCheck() throws RestException {
		// This path has no "runtime/" prefix.
		query(tasks.printCheck("t1"), "print/t1");
	}

	@Test
	public void copyMessages() throws RestException {
		MessageResourceParam message = new MessageResourceParam();
		message.setTitle("m1");
		JsonNode b = body(tasks.copyMessages(Arrays.asList(message)), "POST", "messagesave/bpm");
		// The list is wrapped under a key spelled exactly "reuqestBody", as in startProcessBatch.
		assertEquals("m1", b.get("reuqestBody").get(0).get("title").asText());
	}

	@Test
	public void copyMessagesOnlyOne() throws RestException {
		JsonNode b = body(tasks.copyMessagesOnlyOne(Arrays.asList(new MessageResourceParam())), "POST", "messagesave/bpm/onlyone");
		assertTrue(b.has("reuqestBody"));
	}

	@Test
	public void setMessageStatus() throws RestException {
		assertEquals("1", body(tasks.setMessageStatus("m1", "1"), "PUT", "messagesave/update/bpm/m1").get("taskStatus").asText());
	}

	@Test
	public void queryMessages() throws RestException {
		JsonNode b = body(tasks.queryMessages(messageQuery()), "POST", "message/query/bpm");
		assertEquals("t", b.get("title").asText());
		assertEquals(0, b.get("start").asInt());
	}

	@Test
	public void queryMessagesCount() throws RestException {
		JsonNode b = body(tasks.queryMessagesCount(messageQuery()), "POST", "message/query/bpm/count");
		assertEquals("o1", b.get("officialTypes").get(0).asText());
		// The count query drops start.
		assertFalse(b.has("start"));
	}

	@Test
	public void deleteMessages() throws RestException {
		JsonNode b = body(tasks.deleteMessages(messageQuery()), "POST", "message/delete/bpm");
		assertEquals(2, b.get("ids").size());
		// Delete sends only the ids and drops the other filters.
		assertFalse(b.has("title"));
	}

	@Test
	public void compsateOnlyForUndoCenter() throws RestException {
		body(tasks.compsateOnlyForUndoCenter("t1"), "POST", "runtime/tasks/compensate/t1");
	}

	@Test
	public void compsateOnlyForUndoCenterByUserId() throws RestException {
		body(tasks.compsateOnlyForUndoCenterByUserId("u1"), "POST", "runtime/tasks/compensate/user/u1");
	}

	@Test
	public void compensateDonesWithAll() throws RestException {
		// Called through DefaultTaskService, the type BpmRests returns here. The cast fails if
		// that type changes.
		JsonNode b = body(((DefaultTaskService) tasks).compensateDonesWithAll(new String[] { "t1", "t2" }), "POST", "runtime/tasks/compensate/batch");
		// The ids go as a JSON array in the given order.
		assertEquals("[\"t1\",\"t2\"]", b.get("taskIds").toString());
	}

	@Test
	public void compensateDoneWithAll() throws RestException {
		body(tasks.compensateDoneWithAll("t1"), "POST", "runtime/tasks/compensate/t1");
	}

	@Test
	public void createProcessInstanceAttachment() throws RestException {
		JsonNode b = body(tasks.createProcessInstanceAttachment("p1", attachment()), "POST", "processinstance/attachment/p1");
		assertEquals(80, b.get("limitWidth").asInt());
		// An empty process instance id falls back to the plain attachments collection.
		body(tasks.createProcessInstanceAttachment("", attachment()), "POST", "runtime/attachments");
	}

	// rules and branches

	@Test
	public void queryTasksLeavesOutUnsetFlags() throws RestException {
		TaskQueryParam p = new TaskQueryParam();
		// An empty nameLike, a false returnCategory and an unset or are all left out of the body.
		p.setNameLike("");
		p.setReturnCategory(false);
		JsonNode b = body(tasks.queryTasks(p), "POST", "runtime/tasks/query/bpm");
		assertFalse(b.has("or") || b.has("nameLike") || b.has("returnCategory"));
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void queryTasksToDoNeedsAssignee() throws RestException {
		// A whitespace-only assignee counts as blank.
		tasks.queryTasksToDo(" ", null);
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void delegateNeedsAssignee() throws RestException {
		// A delegate action without an assignee is refused before sending.
		TaskActionParam p = new TaskActionParam();
		p.setAction(TaskActionTypeEnum.delegate);
		tasks.actionTask("t1", p);
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void counterSignAddNeedsAssignees() throws RestException {
		// An empty assignee list is refused.
		tasks.counterSignAdd("t1", Collections.<String> emptyList());
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void completeTasksNeedsIds() throws RestException {
		tasks.completeTasks(new String[0], null);
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void binaryVariableNeedsValue() throws RestException {
		TaskBinaryVariableResourceParam p = binary();
		p.setValue(null);
		tasks.createBinaryTaskVariable("t1", p);
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void nextActivityOperatorsNeedAnId() throws RestException {
		// Both ids unusable, null and whitespace, is refused.
		tasks.findNextActivityOperators(null, " ");
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void copyMessagesNeedsMessages() throws RestException {
		// An empty list is refused before anything is sent.
		tasks.copyMessages(new ArrayList<MessageResourceParam>());
	}
}
