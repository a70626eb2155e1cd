/*
 * Checks that each RepositoryService method builds the expected request: HTTP method, path,
 * multipart file parts, query parameters and JSON body. It goes through call from StandInTestBase,
 * which returns a JSON node holding the sent query and body. Small helpers build fresh inputs for
 * each call: a BPMN stream, a one-variable list, and a copy model that tests then change. The last
 * three tests check that a blank file name, an empty key or a missing participant type is refused
 * with RestIllegalArgumentException.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.repository.CopyProcessDefinitionModel;
import galnovex.bpm.rest.request.repository.DeploymentsParam;
import galnovex.bpm.rest.request.repository.ParticipantUseInProDefQueryParam;
import galnovex.bpm.rest.request.repository.ProcessDefinitionModel;
import galnovex.bpm.rest.request.repository.ProcessDefinitionModelQuery;
import galnovex.bpm.rest.request.repository.ProcessDefinitionQueryParam;
import galnovex.bpm.rest.request.runtime.ProcessInstanceStartParam;
import galnovex.bpm.rest.utils.RestEnumUtils;

public class RepositoryServiceTest extends StandInTestBase {

	/**
	 * Fetches the service from the shared bpm client on every use rather than holding it in a
	 * field.
	 */
	private static RepositoryService rs() {
		return bpm.getRepositoryService();
	}


	/**
	 * Builds a new stream for each call, since reading a stream uses it up. The 14 bytes of this
	 * text are the file size that postNewDeploymentBPMNFile expects.
	 */
	private static ByteArrayInputStream xml() {
		return new ByteArrayInputStream("<definitions/>".getBytes());
	}

	/**
	 * The file is the last multipart part, after any form fields such as tenantId. With no parts,
	 * index -1 yields a missing node, so the asserts fail instead of throwing.
	 */
	private static JsonNode filePart(JsonNode n) {
		JsonNode parts = n.path("body").path("parts");
		return parts.path(parts.size() - 1);
	}

	/**
	 * Builds one variable, a=1, which virtualExecuteProcess checks by name at index 0 of the sent
	 * variables.
	 */
	private static List<RestVariable> vars() {
		RestVariable v = new RestVariable();
		v.setName("a");
		v.setValue(1);
		return Collections.singletonList(v);
	}

	/**
	 * Builds the baseline copy request. Key k1, name n1 and category c1 become path segments of
	 * the import URL, and each test changes single fields from here.
	 */
	private static CopyProcessDefinitionModel copy() {
		CopyProcessDefinitionModel m = new CopyProcessDefinitionModel();
		m.setOldName("old");
		m.setKey("k1");
		m.setName("n1");
		m.setCategory("c1");
		return m;
	}

	@Test
	public void createModelByBPMNFile() throws Exception {
		// The space in a b.bpmn is form-encoded, so the file part carries the name a+b.bpmn.
		JsonNode n = call(rs().createModelByBPMNFile(xml(), "a b.bpmn", "c1"), "POST", "repository/models/bpm/importfile/c1");
		assertEquals("a+b.bpmn", filePart(n).path("filename").asText());
		CopyProcessDefinitionModel m = copy();
		// The model name is a path segment between key and category, and its spaces become plus
		// signs: Leave Request 2025 turns into Leave+Request+2025.
		m.setName("Leave Request 2025");
		call(rs().createModelByBPMNFile(xml(), "a.bpmn", m), "POST", "repository/models/importfile/k1/Leave+Request+2025/c1");
	}

	@Test
	public void postNewDeploymentBPMNFile() throws Exception {
		// With a category the path ends in bpm/c1; without one, the plain deployments path is
		// used.
		JsonNode n = call(rs().postNewDeploymentBPMNFile(xml(), "a.bpmn", "c1"), "POST", "repository/deployments/bpm/c1");
		assertEquals(14, filePart(n).path("size").asInt());
		// A non-ASCII file name is sent unchanged, unlike the space in the model test above.
		n = call(rs().postNewDeploymentBPMNFile(xml(), "请假流程-12345.bpmn"), "POST", "repository/deployments");
		assertEquals("请假流程-12345.bpmn", filePart(n).path("filename").asText());
	}

	@Test
	public void postNewDeploymentBarFile() throws Exception {
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		// Three raw bytes give a file part of size 3; the bar upload takes an output stream, not
		// an input stream.
		zip.write(new byte[] { 1, 2, 3 });
		JsonNode n = call(rs().postNewDeploymentBarFile(zip, "a.bar"), "POST", "repository/deployments");
		assertEquals(3, filePart(n).path("size").asInt());
	}

	@Test
	public void postNewDeploymentBarFileWithTenantId() throws Exception {
		JsonNode n = call(rs().postNewDeploymentBarFileWithTenantId(new ByteArrayOutputStream(), "a.bar", "t9"), "POST",
				"repository/deployments");
		// The tenant id goes first as a form field named tenantId, and the file part comes last
		// and is named after the file.
		assertEquals("tenantId", n.path("body").path("parts").path(0).path("name").asText());
		assertEquals("a.bar", filePart(n).path("name").asText());
	}

	@Test
	public void getProcessDefinitionModel() throws Exception {
		call(rs().getProcessDefinitionModel("pd1"), "GET", "repository/process-definitions/pd1/model");
	}

	@Test
	public void getProcessDefinitions() throws Exception {
		ProcessDefinitionQueryParam q = new ProcessDefinitionQueryParam();
		q.setKey("k1");
		q.setLatest(true);
		q.setCategoryIds(new HashSet<String>(Arrays.asList("c1")));
		q.setDeploymentIds(Arrays.asList("d1", "d2"));
		q.setSize(10);
		JsonNode query = call(rs().getProcessDefinitions(q), "GET", "repository/process-definitions/bpm").path("query");
		assertEquals("k1", query.path("key").asText());
		// A one-element set is sent as c1, a list is joined with commas into d1,d2, and numbers
		// such as size are sent as text.
		assertEquals("c1", query.path("categoryIds").asText());
		assertEquals("d1,d2", query.path("deploymentIds").asText());
		assertEquals("10", query.path("size").asText());
	}

	@Test
	public void getProcessDefinition() throws Exception {
		call(rs().getProcessDefinition("pd1"), "GET", "repository/process-definitions/pd1");
	}

	@Test
	public void updateProcessDefinitionCategory() throws Exception {
		JsonNode n = call(rs().updateProcessDefinitionCategory("pd1", "c2"), "PUT", "repository/process-definitions/pd1");
		// The new category travels in the PUT body, not in the path.
		assertEquals("c2", n.path("body").path("category").asText());
	}

	@Test
	public void getProcessDefinitionResourceData() throws Exception {
		call(rs().getProcessDefinitionResourceData("pd1"), "GET", "repository/process-definitions/pd1/resourcedata");
	}

	@Test
	public void getProcessDefinitionResourceDataByKey() throws Exception {
		call(rs().getProcessDefinitionResourceDataByKey("k1"), "GET", "ext/process/definition/resource/content/k1");
	}

	@Test
	public void pauseAndActivateProcessDefinition() throws Exception {
		JsonNode b = call(rs().pauseProcessDefinition("pd1", true, new Date(0)), "PUT", "repository/process-definitions/pd1")
				.path("body");
		// Pausing sends action suspend with the date in the body. Only the 1970-01-01T prefix is
		// asserted, so the time-of-day text is not pinned down.
		assertEquals("suspend", b.path("action").asText());
		assertTrue(b.path("date").asText().startsWith("1970-01-01T"));
		b = call(rs().activateProcessDefinition("pd1", false, null), "PUT", "repository/process-definitions/pd1").path("body");
		assertEquals("activate", b.path("action").asText());
		// A null date is left out of the body rather than sent as null.
		assertTrue(b.path("date").isMissingNode());
	}

	@Test
	public void processDefinitionIdentitylinks() throws Exception {
		call(rs().getProcessDefinitionIdentitylinks("pd1"), "GET", "repository/process-definitions/pd1/identitylinks");
		// Adding a link posts the user in the body, while reading one puts the user in the path
		// under users.
		JsonNode n = call(rs().addProcessDefinitionIdentitylink("pd1", "u1"), "POST", "repository/process-definitions/pd1/identitylinks");
		assertEquals("u1", n.path("body").path("user").asText());
		call(rs().getProcessDefinitionIdentitylink("pd1", "u1"), "GET", "repository/process-definitions/pd1/identitylinks/users/u1");
		// Deleting a link reports success as a boolean.
		assertTrue(rs().deleteProcessDefinitionIdentitylink("pd1", "u1"));
	}

	@Test
	public void getDeployments() throws Exception {
		DeploymentsParam p = new DeploymentsParam();
		p.setName("d");
		p.setWithoutTenantId(false);
		p.setStart(0);
		p.setSize(5);
		JsonNode query = call(rs().getDeployments(p), "GET", "repository/deployments/bpm").path("query");
		assertEquals("d", query.path("name").asText());
		assertEquals("5", query.path("size").asText());
		// withoutTenantId set to false is left out of the query, the same as if it were unset;
		// start 0 is not asserted.
		assertTrue(query.path("withoutTenantId").isMissingNode());
	}

	@Test
	public void deploymentsAndResources() throws Exception {
		call(rs().getDeployment("d1"), "GET", "repository/deployments/d1");
		call(rs().getDeploymentResources("d1"), "GET", "repository/deployments/d1/resources");
		call(rs().getDeploymentResource("d1", "r1"), "GET", "repository/deployments/d1/resources/r1");
		call(rs().getDeploymentResourceData("d1", "r1"), "GET", "repository/deployments/d1/resourcedata/r1");
	}

	@Test
	public void processDefinitionActivities() throws Exception {
		call(rs().getProcessDefinitionActivityUser("pd1", "a1"), "GET", "repository/process-definitions/activity/user/pd1/a1");
		call(rs().getProcessDefinitionsCount(), "GET", "repository/process-definitions/count");
		call(rs().getProcessDefinitionActivities("pd1"), "GET", "repository/process-definitions/activities/pd1");
		call(rs().getProcessDefinitionApproveActivities("pd1"), "GET", "repository/process-definitions/approve/activities/pd1");
	}

	@Test
	public void findNextActivities() throws Exception {
		// Although it sits on the repository service, this call posts to a runtime path, with the
		// activity id in the body.
		JsonNode b = call(rs().findNextActivities("pd1", "a1"), "POST", "runtime/process-instances/next").path("body");
		assertEquals("a1", b.path("activityId").asText());
	}

	@Test
	public void virtualExecuteProcess() throws Exception {
		// All four virtual-execution variants post to this one path. They differ only in which
		// body field names the process: id, key, key with tenant, or a full start parameter.
		String path = "repository/process-definitions/activityinfos/bpm";
		JsonNode b = call(rs().virtualExecuteProcessById("pd1", vars()), "POST", path).path("body");
		assertEquals("pd1", b.path("processDefinitionId").asText());
		assertEquals("a", b.path("variables").path(0).path("name").asText());
		b = call(rs().virtualExecuteProcessByKey("k1", vars()), "POST", path).path("body");
		assertEquals("k1", b.path("processDefinitionKey").asText());
		b = call(rs().virtualExecuteProcessByKeyAndTenantId("k1", vars(), "t1"), "POST", path).path("body");
		assertEquals("t1", b.path("tenantId").asText());
		ProcessInstanceStartParam p = new ProcessInstanceStartParam();
		p.setBusinessKey("b1");
		assertEquals("b1", call(rs().virtualExecuteProcess(p), "POST", path).path("body").path("businessKey").asText());
	}

	@Test
	public void processDefinitionModels() throws Exception {
		ProcessDefinitionModel m = new ProcessDefinitionModel();
		m.setName("m1");
		assertEquals("m1", call(rs().createProcessDefinitionModel(m), "POST", "repository/models/bpm").path("body").path("name").asText());
		call(rs().updateProcessDefinitionModel("m1", m), "PUT", "repository/models/bpm/update/m1");
		// Both delete variants report success as a boolean.
		assertTrue(rs().deleteProcessDefinitionModel("m1"));
		assertTrue(rs().deleteProcessDefinitionModelWithOutForm("m1"));
		call(rs().deployProcessDefinitionModel("m1"), "POST", "repository/models/bpm/deploy/m1");
	}

	@Test
	public void getProcessDefinitionModels() throws Exception {
		ProcessDefinitionModelQuery q = new ProcessDefinitionModelQuery();
		q.setNameLike("x%");
		q.setDeployed(true);
		JsonNode query = call(rs().getProcessDefinitionModels(q), "GET", "repository/models/bpm").path("query");
		// The like pattern reaches the query as given, percent sign included, and the boolean
		// deployed is sent as true.
		assertEquals("x%", query.path("nameLike").asText());
		assertEquals("true", query.path("deployed").asText());
	}

	@Test
	public void copyModelByName() throws Exception {
		// echo is given no expected method or path, so the test reads the sent path from the
		// returned node instead.
		JsonNode b = echo(rs().copyModelByName(copy()));
		assertEquals("repository/models/copy", b.path("path").asText());
		assertEquals("old", b.path("body").path("oldName").asText());
	}

	@Test
	public void checkUseInProcessDefinition() throws Exception {
		ParticipantUseInProDefQueryParam p = new ParticipantUseInProDefQueryParam();
		p.setId("u1");
		p.setType(RestEnumUtils.ParticipantTypeEnum.post);
		JsonNode b = call(rs().checkUseInProcessDefinition(p), "POST", "repository/process-definitions/have").path("body");
		// The participant type enum is sent by its constant name, post.
		assertEquals("post", b.path("type").asText());
	}

	@Test
	public void userInProcessDefinition() throws Exception {
		call(rs().userInProcessDefinition("u1"), "GET", "repository/process-definitions/user/u1");
	}

	@Test
	public void judgeCanBeArchived() throws Exception {
		call(rs().judgeCanBeArchived("bo1"), "GET", "process/archived/bo1");
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void uploadNeedsFileName() throws Exception {
		// A file name made of only a space counts as blank and is refused before upload.
		rs().postNewDeploymentBPMNFile(xml(), " ");
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void copyNeedsKey() throws Exception {
		CopyProcessDefinitionModel m = copy();
		m.setKey("");
		// An empty key, which would be the first path segment of the copy, is refused.
		rs().copyModelByName(m);
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void checkUseNeedsType() throws Exception {
		ParticipantUseInProDefQueryParam p = new ParticipantUseInProDefQueryParam();
		p.setId("u1");
		// The type is left unset, and that is refused even though an id is present.
		rs().checkUseInProcessDefinition(p);
	}
}
