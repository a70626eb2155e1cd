/*
 * Checks the HTTP method, path and body that each HistoryService call produces. The inherited body
 * helper reads back the body for an expected method and path, and echo is used where the path and
 * query string matter. Queries for process instances, tasks, activities, variables and details are
 * built from param objects. Reads by id are GETs, and delete calls are checked only through their
 * boolean result. The last tests cover how optional flags and a null param are sent, and which
 * missing or blank ids raise RestIllegalArgumentException.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.QueryVariable;
import galnovex.bpm.rest.request.historic.BpmHistoricProcessInstanceParam;
import galnovex.bpm.rest.request.historic.HistoricActivityQueryParam;
import galnovex.bpm.rest.request.historic.HistoricDetailQueryParam;
import galnovex.bpm.rest.request.historic.HistoricProcessInstancesQueryParam;
import galnovex.bpm.rest.request.historic.HistoricTaskQueryParam;
import galnovex.bpm.rest.request.historic.HistoricVariableQueryParam;

public class HistoryServiceTest extends StandInTestBase {

	/**
	 * Path prefixes shared by the process-instance and task-instance endpoints; tests append an id
	 * or a suffix such as "query/bpm".
	 */
	private static final String HPI = "history/historic-process-instances/";
	private static final String HTI = "history/historic-task-instances/";

	private final HistoryService hs = bpm.getHistoryService();


	/**
	 * Builds a fresh param on each call, so fields a test adds on top, such as priority 50 in
	 * getHistoricTaskInstances, do not leak into other tests.
	 */
	private static HistoricTaskQueryParam taskQuery() {
		HistoricTaskQueryParam p = new HistoricTaskQueryParam();
		p.setTaskAssignee("u1");
		p.setCategoryIds(Arrays.asList("c1", "c2"));
		return p;
	}

	/**
	 * Same pattern as taskQuery for process-instance queries; startedBys is a one-element list, so
	 * index 0 reads "u1".
	 */
	private static HistoricProcessInstancesQueryParam procQuery() {
		HistoricProcessInstancesQueryParam p = new HistoricProcessInstancesQueryParam();
		p.setProcessDefinitionKey("k1");
		p.setStartedBys(Collections.singletonList("u1"));
		return p;
	}

	@Test
	public void queryHistoricProcessInstancesByTasksQueryParam() throws Exception {
		// A task query param drives a process-instance search here, posted to process/query/bpm
		// rather than under HPI.
		JsonNode b = body(hs.queryHistoricProcessInstancesByTasksQueryParam(taskQuery()), "POST", "process/query/bpm");
		assertEquals("u1", b.path("taskAssignee").asText());
		assertEquals("c2", b.path("categoryIds").path(1).asText());
	}

	@Test
	public void getHistoricActivityInstances() throws Exception {
		HistoricActivityQueryParam p = new HistoricActivityQueryParam();
		p.setActivityId("a1");
		// Size goes out as a plain number field, so 5 reads back with asInt.
		p.setSize(5);
		JsonNode b = body(hs.getHistoricActivityInstances(p), "POST", "query/historic-activity-instances");
		assertEquals("a1", b.path("activityId").asText());
		assertEquals(5, b.path("size").asInt());
	}

	@Test
	public void getHistoricActivityInstancesWithProperties() throws Exception {
		HistoricActivityQueryParam p = new HistoricActivityQueryParam();
		p.setReturnActivity(true);
		JsonNode b = body(hs.getHistoricActivityInstancesWithProperties(p), "POST",
				"history/historic-activity-instances/ext/query");
		assertTrue(b.path("returnActivity").asBoolean());
	}

	@Test
	public void getHistoricProcessInstance() throws Exception {
		body(hs.getHistoricProcessInstance("p1"), "GET", HPI + "p1");
	}

	@Test
	public void getHistoricProcessInstanceWithParam() throws Exception {
		// Passing a BpmHistoricProcessInstanceParam turns the GET of the one-argument call into a
		// POST under HPI plus "bpm/".
		body(hs.getHistoricProcessInstance("p1", new BpmHistoricProcessInstanceParam()), "POST", HPI + "bpm/p1");
	}

	@Test
	public void getHistoricProcessInstancesByOfficialTypes() throws Exception {
		HistoricProcessInstancesQueryParam p = procQuery();
		p.setOfficialTypes(Arrays.asList("o1"));
		p.setReturnActivity(true);
		// Shares the "query/bpm" path with getHistoricProcessInstances; officialTypes and
		// returnActivity are only extra body fields.
		JsonNode b = body(hs.getHistoricProcessInstancesByOfficialTypes(p), "POST", HPI + "query/bpm");
		assertEquals("o1", b.path("officialTypes").path(0).asText());
		assertTrue(b.path("returnActivity").asBoolean());
	}

	@Test
	public void getHistoricProcessInstances() throws Exception {
		HistoricProcessInstancesQueryParam p = procQuery();
		QueryVariable v = new QueryVariable();
		v.setName("amount");
		v.setValue(3);
		p.setVariables(Collections.singletonList(v));
		// Date(0) is the epoch, and asText of a number node would give "0". The "1970-01-01"
		// prefix check therefore shows that dates go out as text dates.
		p.setStartedAfter(new Date(0));
		JsonNode b = body(hs.getHistoricProcessInstances(p), "POST", HPI + "query/bpm");
		assertEquals("u1", b.path("startedBys").path(0).asText());
		assertEquals(3, b.path("variables").path(0).path("value").asInt());
		assertTrue(b.path("startedAfter").asText().startsWith("1970-01-01"));
	}

	@Test
	public void getHistoricProcessInstancesCount() throws Exception {
		// The two count calls differ only in their last path segment: "count" here,
		// "countinstances" in the next test.
		JsonNode b = body(hs.getHistoricProcessInstancesCount(procQuery()), "POST", HPI + "query/bpm/count");
		assertEquals("k1", b.path("processDefinitionKey").asText());
	}

	@Test
	public void queryHistoricProcessInstanceCount() throws Exception {
		JsonNode b = body(hs.queryHistoricProcessInstanceCount(procQuery()), "POST", HPI + "query/bpm/countinstances");
		assertEquals("k1", b.path("processDefinitionKey").asText());
	}

	@Test
	@SuppressWarnings("deprecation")
	public void deleteHistoricProcessInstance() throws Exception {
		assertTrue(hs.deleteHistoricProcessInstance("p1"));
	}

	@Test
	public void deleteHistoricProcessInstanceWithAll() throws Exception {
		// Covers both overloads; the second takes an extra boolean, set to false here.
		assertTrue(hs.deleteHistoricProcessInstanceWithAll("p1"));
		assertTrue(hs.deleteHistoricProcessInstanceWithAll("p1", false));
	}

	@Test
	public void getHistoricProcessInstancesIdentityLinks() throws Exception {
		body(hs.getHistoricProcessInstancesIdentityLinks("p1"), "GET", HPI + "p1/identitylinks");
	}

	@Test
	public void createHistoricProcessInstancesComment() throws Exception {
		// The comment text is sent in a body field named message.
		JsonNode b = body(hs.createHistoricProcessInstancesComment("p1", "ok"), "POST", HPI + "p1/comments");
		assertEquals("ok", b.path("message").asText());
	}

	@Test
	public void getHistoricProcessInstancesComments() throws Exception {
		body(hs.getHistoricProcessInstancesComments("p1"), "GET", HPI + "p1/comments");
	}

	@Test
	public void getHistoricProcessInstancesCommentsByType() throws Exception {
		// Uses echo because the type travels in the query string, not the body. The path gains
		// "/bpm" and the query carries type=audit.
		JsonNode e = echo(hs.getHistoricProcessInstancesComments("p1", "audit"));
		assertEquals(HPI + "p1/comments/bpm", e.path("path").asText());
		assertEquals("audit", e.path("query").path("type").asText());
	}

	@Test
	public void getHistoricProcessInstancesComment() throws Exception {
		body(hs.getHistoricProcessInstancesComment("p1", "c1"), "GET", HPI + "p1/comments/c1");
	}

	@Test
	public void deleteHistoricProcessInstancesComment() throws Exception {
		assertTrue(hs.deleteHistoricProcessInstancesComment("p1", "c1"));
	}

	@Test
	public void getSingleHistoricTaskInstance() throws Exception {
		body(hs.getSingleHistoricTaskInstance("t1"), "GET", HTI + "t1");
	}

	@Test
	public void getHistoricTaskInstances() throws Exception {
		HistoricTaskQueryParam p = taskQuery();
		p.setTaskPriority(50);
		// Priority 50 is sent alongside the taskQuery fields, and categoryIds keeps its order
		// (index 0 is "c1").
		JsonNode b = body(hs.getHistoricTaskInstances(p), "POST", HTI + "query/bpm");
		assertEquals(50, b.path("taskPriority").asInt());
		assertEquals("c1", b.path("categoryIds").path(0).asText());
	}

	@Test
	public void getHistoricTasksCount() throws Exception {
		JsonNode b = body(hs.getHistoricTasksCount(taskQuery()), "POST", HTI + "query/bpm/count");
		assertEquals("u1", b.path("taskAssignee").asText());
	}

	@Test
	public void getHistoricTaskInstancesAssignName() throws Exception {
		HistoricTaskQueryParam p = new HistoricTaskQueryParam();
		p.setProcessInstanceId("p1");
		JsonNode b = body(hs.getHistoricTaskInstancesAssignName(p), "POST", HTI + "assignname/query");
		assertEquals("p1", b.path("processInstanceId").asText());
	}

	@Test
	public void deleteHistoricTaskInstance() throws Exception {
		assertTrue(hs.deleteHistoricTaskInstance("t1"));
	}

	@Test
	public void getHistoricTaskInstancesIdentityLink() throws Exception {
		body(hs.getHistoricTaskInstancesIdentityLink("t1"), "GET", HTI + "t1/identitylinks");
	}

	@Test
	public void getHistoricVariableInstances() throws Exception {
		HistoricVariableQueryParam p = new HistoricVariableQueryParam();
		p.setVariableNameLike("am%");
		// The like pattern, including its % wildcard, is sent unchanged.
		JsonNode b = body(hs.getHistoricVariableInstances(p), "POST", "history/historic-variable-instances/query/bpm");
		assertEquals("am%", b.path("variableNameLike").asText());
	}

	@Test
	public void getHistoricDetail() throws Exception {
		HistoricDetailQueryParam p = new HistoricDetailQueryParam();
		// The setter and the JSON field both use the spelling selectOnlyVariableUpadates, so
		// renaming either side breaks this check.
		p.setSelectOnlyVariableUpadates(true);
		JsonNode b = body(hs.getHistoricDetail(p), "POST", "query/historic-detail");
		assertTrue(b.path("selectOnlyVariableUpadates").asBoolean());
	}

	@Test
	public void getHistoricProcessInstancesVariableData() throws Exception {
		// Binary-data reads for variables and details are GETs ending in "/data", under the path
		// of the owning instance.
		body(hs.getHistoricProcessInstancesVariableData("p1", "v1"), "GET", HPI + "p1/variables/v1/data");
	}

	@Test
	public void getHistoricTaskInstancesVariableData() throws Exception {
		body(hs.getHistoricTaskInstancesVariableData("t1", "v1"), "GET", HTI + "t1/variables/v1/data");
	}

	@Test
	public void getHistoricVariableInstancesData() throws Exception {
		body(hs.getHistoricVariableInstancesData("v1"), "GET", "history/historic-variable-instances/v1/data");
	}

	@Test
	public void getHistoricDetailData() throws Exception {
		body(hs.getHistoricDetailData("d1"), "GET", "history/historic-detail/d1/data");
	}

	@Test
	public void addComment() throws Exception {
		// The two-argument addComment hits the same HPI comments path as
		// createHistoricProcessInstancesComment.
		JsonNode b = body(hs.addComment("p1", "ok"), "POST", HPI + "p1/comments");
		assertEquals("ok", b.path("message").asText());
	}

	@Test
	public void addCommentForTask() throws Exception {
		// Adding a task id as first argument switches the path to historic/process/task/comment,
		// with the process id before the task id ("p1/t1").
		JsonNode b = body(hs.addComment("t1", "p1", "ok"), "POST", "historic/process/task/comment/p1/t1");
		assertEquals("ok", b.path("message").asText());
	}

	@Test
	public void updateHistoricProcessInstanceName() throws Exception {
		// Name and delete-reason updates share one runtime path; each sends its own field (name
		// here, deleteReason below).
		JsonNode b = body(hs.updateHistoricProcessInstanceName("p1", "n1"), "POST", "runtime/process-instances/bpm/p1");
		assertEquals("n1", b.path("name").asText());
	}

	@Test
	public void updateHistoricProcessInstanceDeleteReason() throws Exception {
		JsonNode b = body(hs.updateHistoricProcessInstanceDeleteReason("p1", "r1"), "POST",
				"runtime/process-instances/bpm/p1");
		assertEquals("r1", b.path("deleteReason").asText());
	}

	@Test
	public void queryHistoricTaskCategoryCount() throws Exception {
		JsonNode b = body(hs.queryHistoricTaskCategoryCount(taskQuery()), "POST", "historic/task/category/count/bpm");
		assertEquals("u1", b.path("taskAssignee").asText());
	}

	@Test
	public void deleteHistoricProcessInstanceNotice() throws Exception {
		assertTrue(hs.deleteHistoricProcessInstanceNotice("p1"));
	}

	@Test
	public void processQuerySendsOrActiveOnlyWhenSetAndFlagsAlways() throws Exception {
		// Checks that orActive is absent when never set, while returnHistoricTasks is always
		// present and false. Passing asBoolean(true) as the default makes a missing
		// returnHistoricTasks fail.
		HistoricProcessInstancesQueryParam p = procQuery();
		JsonNode b = body(hs.getHistoricProcessInstances(p), "POST", HPI + "query/bpm");
		assertFalse(b.has("orActive"));
		assertFalse(b.path("returnHistoricTasks").asBoolean(true));
		// The same param is resent after setOrActive(true), and orActive now appears as true.
		p.setOrActive(true);
		assertTrue(body(hs.getHistoricProcessInstances(p), "POST", HPI + "query/bpm").path("orActive").asBoolean());
	}

	@Test
	public void nullQueryParamSendsEmptyBody() throws Exception {
		// A null query param still produces the POST, with an empty JSON object (size 0) as body.
		assertEquals(0, body(hs.getHistoricActivityInstances(null), "POST", "query/historic-activity-instances").size());
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void blankProcessInstanceIdRejected() throws Exception {
		// A whitespace-only id counts as blank and is rejected.
		hs.getHistoricProcessInstance(" ");
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void taskCommentNeedsTaskId() throws Exception {
		// The task-comment overload requires a task id; null is rejected in the same way.
		hs.addComment(null, "p1", "ok");
	}
}
