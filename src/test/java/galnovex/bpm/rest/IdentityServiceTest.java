/*
 * Checks the request that each IdentityService call builds for tenants, agents, users, groups,
 * orgs, user links, posts, basic data, access rules, docs, form transfers, common phrases,
 * statistics, quotas and sync events. Most tests pass the call's result, with the expected method
 * and path, to the inherited body helper. They then read fields from the returned body to pin down
 * renamed fields, defaults, batch wrapping and dropped nulls. The final section covers branches
 * inside the service: a positive revision turning a save into a PUT by id, a missing id switching
 * to a batch path, missing required values being rejected, and bad input giving an errcode result
 * instead of a request.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.param.BaseParam;
import galnovex.bpm.rest.request.diwork.DiworkToRestParam;
import galnovex.bpm.rest.request.form.FormTransField;
import galnovex.bpm.rest.request.form.FormTransParam;
import galnovex.bpm.rest.request.form.FormTransQueryParam;
import galnovex.bpm.rest.request.identity.AcessQueryParam;
import galnovex.bpm.rest.request.identity.AcessResourceParam;
import galnovex.bpm.rest.request.identity.AgentQueryParam;
import galnovex.bpm.rest.request.identity.AgentResourceParam;
import galnovex.bpm.rest.request.identity.AysProcInstQueryParam;
import galnovex.bpm.rest.request.identity.AysProcInstResourceParam;
import galnovex.bpm.rest.request.identity.BasicDataResourceParam;
import galnovex.bpm.rest.request.identity.BasicdataQueryParam;
import galnovex.bpm.rest.request.identity.CommonQueryParam;
import galnovex.bpm.rest.request.identity.CommonResourceParam;
import galnovex.bpm.rest.request.identity.DocItemQueryParam;
import galnovex.bpm.rest.request.identity.DocItemResourceParam;
import galnovex.bpm.rest.request.identity.DocQueryParam;
import galnovex.bpm.rest.request.identity.DocResourceParam;
import galnovex.bpm.rest.request.identity.OrgQueryParam;
import galnovex.bpm.rest.request.identity.OrgResourceParam;
import galnovex.bpm.rest.request.identity.PostQueryParam;
import galnovex.bpm.rest.request.identity.PostResourceParam;
import galnovex.bpm.rest.request.identity.QuotaQueryParam;
import galnovex.bpm.rest.request.identity.QuotaResourceParam;
import galnovex.bpm.rest.request.identity.Subordinate;
import galnovex.bpm.rest.request.identity.TenantLinkQueryParam;
import galnovex.bpm.rest.request.identity.TenantLinkResourceParam;
import galnovex.bpm.rest.request.identity.TenantQueryParam;
import galnovex.bpm.rest.request.identity.TenantResourceParam;
import galnovex.bpm.rest.request.identity.UserGroupQueryParam;
import galnovex.bpm.rest.request.identity.UserGroupResourceParam;
import galnovex.bpm.rest.request.identity.UserLinkQueryParam;
import galnovex.bpm.rest.request.identity.UserLinkResourceParam;
import galnovex.bpm.rest.request.identity.UserQueryParam;
import galnovex.bpm.rest.request.identity.UserResourceParam;

public class IdentityServiceTest extends StandInTestBase {

	private final IdentityService ids = bpm.getIdentityService();

	/** Asserts the echoed method and path; returns the echoed body. */

	private static UserResourceParam user(String code) {
		// Revision 0 marks a new record. Source is set because a new user without one is rejected
		// (see newUserNeedsSource). Org "o1" shows where the org lands: in dept for saveUser, in
		// org for saveUsers_iform.
		UserResourceParam u = new UserResourceParam();
		u.setRevision(0);
		u.setCode(code);
		u.setName("n");
		u.setOrg("o1");
		u.setSource("s");
		return u;
	}

	private static OrgResourceParam org(String code) {
		OrgResourceParam o = new OrgResourceParam();
		o.setCode(code);
		o.setName("n");
		return o;
	}

	/**
	 * Id and revision are parameters because the post calls branch on them. insertPost sends only
	 * for revision 0, and updatePost builds its PUT path from the id.
	 */
	private static PostResourceParam post(String id, int revision) {
		PostResourceParam p = new PostResourceParam();
		p.setId(id);
		p.setRevision(revision);
		p.setCode("c");
		p.setName("n");
		return p;
	}

	private static DocResourceParam doc() {
		DocResourceParam d = new DocResourceParam();
		d.setCode("c");
		d.setName("n");
		d.setType("t");
		return d;
	}

	private static AcessResourceParam acess() {
		// The id is the only field set; updateAcess takes its PUT path segment from it, and
		// insertAcess echoes it back.
		AcessResourceParam a = new AcessResourceParam();
		a.setId("a1");
		return a;
	}

	private static UserLinkResourceParam link() {
		// Type, user code and target code are each distinct, so saveUserLink and saveUserLinks can
		// each check that a different field survives.
		UserLinkResourceParam l = new UserLinkResourceParam();
		l.setType("t");
		l.setUserCode("uc");
		l.setTargetCode("tc");
		return l;
	}

	// ---- tenants ----

	@Test
	public void getTenant() throws Exception {
		body(ids.getTenant("t1"), "GET", "tenant/bpm/t1");
	}

	@Test
	public void getTenantShow() {
		// getTenantShow uses its own get/tenant/show path, not tenant/bpm.
		body(ids.getTenantShow("t1"), "GET", "get/tenant/show/t1");
	}

	@Test
	public void queryTenants() throws Exception {
		TenantQueryParam q = new TenantQueryParam();
		// setCurlLike goes out as the field cUrlLike, and createAfter from Date(0) goes out as a
		// text date starting 1970-01-01.
		q.setCurlLike("x");
		q.setCreateAfter(new Date(0));
		q.setSize(5);
		JsonNode b = body(ids.queryTenants(q), "POST", "tenant/query/bpm");
		assertEquals("x", b.path("cUrlLike").asText());
		assertTrue(b.path("createAfter").asText().startsWith("1970-01-01"));
		assertEquals(5, b.path("size").asInt());
	}

	@Test
	public void saveTenant() throws Exception {
		TenantResourceParam t = new TenantResourceParam();
		t.setRevision(0);
		t.setCode("c");
		t.setName("n");
		// createOther is sent as a boolean field next to code.
		t.setCreateOther(true);
		JsonNode b = body(ids.saveTenant(t), "POST", "tenant/bpm");
		assertEquals("c", b.path("code").asText());
		assertTrue(b.path("createOther").asBoolean());
	}

	@Test
	public void deleteTenant() throws Exception {
		assertTrue(ids.deleteTenant("t1"));
	}

	@Test
	public void queryTenantLinks() throws Exception {
		TenantLinkQueryParam q = new TenantLinkQueryParam();
		q.setStart(2);
		// The paging start goes out as a plain number.
		assertEquals(2, body(ids.queryTenantLinks(q), "POST", "tenantlink/query/bpm").path("start").asInt());
	}

	@Test
	public void saveTenantLink() throws Exception {
		TenantLinkResourceParam p = new TenantLinkResourceParam();
		p.setTenantId("t1");
		p.setTargetId("g1");
		p.setType("ty");
		assertEquals("g1", body(ids.saveTenantLink(p), "POST", "tenantlink/bpm").path("targetId").asText());
	}

	@Test
	public void deleteTenantLink() throws Exception {
		assertTrue(ids.deleteTenantLink("l1"));
	}

	// ---- agents ----

	@Test
	public void getAgent() throws Exception {
		body(ids.getAgent("a1"), "GET", "agent/bpm/a1");
	}

	@Test
	public void queryAgents() throws Exception {
		AgentQueryParam q = new AgentQueryParam();
		q.setUserIds(Arrays.asList("u1", "u2"));
		// The setter is spelled setEndtBefore, but the field sent is endBefore.
		// notIncludeProcesskeyNull is present even though this test never sets it.
		q.setEndtBefore(new Date(0));
		q.setEnable(true);
		JsonNode b = body(ids.queryAgents(q), "POST", "agent/query/bpm");
		assertEquals("u2", b.path("userIds").path(1).asText());
		assertTrue(b.path("endBefore").asText().startsWith("1970-01-01"));
		assertTrue(b.path("enable").asBoolean());
		assertTrue(b.has("notIncludeProcesskeyNull"));
	}

	@Test
	public void saveAgent() throws Exception {
		AgentResourceParam a = new AgentResourceParam();
		a.setRevision(0);
		a.setUserId("u1");
		a.setAgentUserId("u2");
		a.setStartTime(new Date(0));
		JsonNode b = body(ids.saveAgent(a), "POST", "agent/bpm");
		assertEquals("u2", b.path("agentUserId").asText());
		assertTrue(b.path("startTime").asText().startsWith("1970-01-01"));
	}

	@Test
	public void deleteAgent() throws Exception {
		assertTrue(ids.deleteAgent("a1"));
	}

	// ---- users ----

	@Test
	public void getUser() throws Exception {
		body(ids.getUser("u1"), "GET", "user/bpm/u1");
	}

	@Test
	public void getUsersByIds() {
		// The id list is posted wrapped in an object under ids; an empty list instead gives an
		// error result (see errorResultsInsteadOfRequests).
		JsonNode b = body(ids.getUsersByIds(Arrays.asList("u1", "u2")), "POST", "user/ids/bpm/ids");
		assertEquals("u2", b.path("ids").path(1).asText());
	}

	@Test
	public void userCodeCheck() throws Exception {
		body(ids.userCodeCheck("c1"), "GET", "user/usercodecheck/bpm/c1");
	}

	@Test
	public void getUserByUserCode() throws Exception {
		// Code and password travel in the POST body, not in the path.
		JsonNode b = body(ids.getUserByUserCode("c1", "pw"), "POST", "user/usercode/bpm");
		assertEquals("c1", b.path("code").asText());
		assertEquals("pw", b.path("password").asText());
	}

	@Test
	public void queryUsers() throws Exception {
		UserQueryParam q = new UserQueryParam();
		q.setId("u1");
		assertEquals("u1", body(ids.queryUsers(q), "POST", "user/query/bpm").path("id").asText());
	}

	@Test
	public void queryUsersFromyht() throws Exception {
		body(ids.queryUsersFromyht(new UserQueryParam()), "POST", "user/query/bpm/yht");
	}

	@Test
	public void queryNCUsers() {
		body(ids.queryNCUsers(new UserQueryParam()), "POST", "nc/user/query/bpm");
	}

	@Test
	public void getUserRelations() {
		UserQueryParam q = new UserQueryParam();
		q.setId("u1");
		// With an id set, the id becomes the last path segment; without one the call goes to the
		// batch path (see getUserRelationsWithoutIdUsesBatch).
		body(ids.getUserRelations(q), "POST", "user/relation/query/bpm/u1");
	}

	@Test
	public void saveUserMsg() {
		assertEquals("c1", body(ids.saveUserMsg(user("c1")), "POST", "user/ext/usermsg/save").path("code").asText());
	}

	@Test
	public void saveUser() throws Exception {
		// saveUser sends the org value as dept and sends org itself as JSON null.
		JsonNode b = body(ids.saveUser(user("c1")), "POST", "user/bpm");
		assertEquals("o1", b.path("dept").asText());
		assertTrue(b.path("org").isNull());
	}

	@Test
	public void updateUser() throws Exception {
		UserResourceParam u = user("c1");
		// The padded id " u1 " is trimmed before it becomes the last path segment.
		u.setId(" u1 ");
		body(ids.updateUser(u), "PUT", "user/update/bpm/u1");
	}

	@Test
	public void updateUserById() {
		// The overload that takes the id separately trims it the same way and sends the user param
		// as body.
		assertEquals("c1", body(ids.updateUser(" u1 ", user("c1")), "PUT", "user/update/bpm/u1").path("code").asText());
	}

	@Test
	public void saveUsers() throws Exception {
		// Batch calls wrap the array under reuqestBody, spelled so, and drop null entries: two
		// elements in, one out. As in saveUser, dept holds the org value.
		JsonNode b = body(ids.saveUsers(new UserResourceParam[] { user("c1"), null }), "POST", "user/batch/bpm");
		assertEquals(1, b.path("reuqestBody").size());
		assertEquals("o1", b.path("reuqestBody").path(0).path("dept").asText());
	}

	@Test
	public void saveUsers_iform() throws Exception {
		// The iform batch keeps the org value in org, unlike saveUsers.
		JsonNode b = body(ids.saveUsers_iform(new UserResourceParam[] { user("c1") }), "POST", "user/batch/bpm/iform");
		assertEquals("o1", b.path("reuqestBody").path(0).path("org").asText());
	}

	@Test
	public void incrementUsers_iform() throws Exception {
		JsonNode b = body(ids.incrementUsers_iform(new UserResourceParam[] { user("c1") }), "POST", "user/batch/bpm/iform");
		// Each increment variant posts to the same path as its save counterpart, differing only by
		// increment set to true.
		assertTrue(b.path("increment").asBoolean());
	}

	@Test
	public void incrementUsers() throws Exception {
		JsonNode b = body(ids.incrementUsers(new UserResourceParam[] { user("c1") }), "POST", "user/batch/bpm");
		assertTrue(b.path("increment").asBoolean());
		assertEquals("o1", b.path("reuqestBody").path(0).path("dept").asText());
	}

	@Test
	public void insertUsers() throws Exception {
		// Insert has its own "/insert" path under user/batch/bpm.
		JsonNode b = body(ids.insertUsers(new UserResourceParam[] { user("c1") }), "POST", "user/batch/bpm/insert");
		assertEquals("c1", b.path("reuqestBody").path(0).path("code").asText());
	}

	@Test
	public void deleteUser() throws Exception {
		assertTrue(ids.deleteUser("u1"));
	}

	@Test
	public void deleteUsers() throws Exception {
		// Batch deletes are a POST of the array to a "/delete" path, not an HTTP DELETE.
		JsonNode b = body(ids.deleteUsers(new UserResourceParam[] { user("c1") }), "POST", "user/batch/bpm/delete");
		assertEquals("c1", b.path("reuqestBody").path(0).path("code").asText());
	}

	// ---- user groups ----

	@Test
	public void getUserGroup() throws Exception {
		body(ids.getUserGroup("g1"), "GET", "usergroup/bpm/g1");
	}

	@Test
	public void queryUserGroups() throws Exception {
		body(ids.queryUserGroups(new UserGroupQueryParam()), "POST", "usergroup/query/bpm");
	}

	@Test
	public void saveUserGroup() throws Exception {
		UserGroupResourceParam g = new UserGroupResourceParam();
		g.setCode("c");
		g.setName("n");
		assertEquals("c", body(ids.saveUserGroup(g), "POST", "usergroup/bpm").path("code").asText());
	}

	@Test
	public void saveUserGroups() throws Exception {
		UserGroupResourceParam g = new UserGroupResourceParam();
		g.setCode("c");
		JsonNode b = body(ids.saveUserGroups(new UserGroupResourceParam[] { g }), "POST", "usergroup/batch/bpm");
		assertEquals("c", b.path("reuqestBody").path(0).path("code").asText());
	}

	@Test
	public void deleteUserGroup() throws Exception {
		assertTrue(ids.deleteUserGroup("g1"));
	}

	// ---- orgs ----

	@Test
	public void getOrg() throws Exception {
		body(ids.getOrg("o1"), "GET", "org/bpm/o1");
	}

	@Test
	public void getUserfromYHT() throws Exception {
		Subordinate s = new Subordinate();
		s.setOrgIds(Arrays.asList("o1"));
		s.setPostIds(new ArrayList<String>());
		// The empty postIds list is left out of the body, while the non-empty orgIds list is sent.
		JsonNode b = body(ids.getUserfromYHT(s), "POST", "user/query/bpm/yht/other");
		assertEquals("o1", b.path("orgIds").path(0).asText());
		assertTrue(!b.has("postIds"));
	}

	@Test
	public void queryOrgs() throws Exception {
		body(ids.queryOrgs(new OrgQueryParam()), "POST", "org/query/bpm");
	}

	@Test
	public void queryManageOrgs() throws Exception {
		// With a blank second argument, the expected path ends in u1/iform.
		body(ids.queryManageOrgs("u1", " "), "POST", "manageorgs/query/bpm/u1/iform");
	}

	@Test
	public void queryAllOrgAndUser() throws Exception {
		body(ids.queryAllOrgAndUser(new OrgQueryParam()), "POST", "all/org/user/query/bpm");
	}

	@Test
	public void saveOrg() throws Exception {
		assertEquals("c", body(ids.saveOrg(org("c")), "POST", "org/bpm").path("code").asText());
	}

	@Test
	public void updateOrg() {
		// The padded id is trimmed here as in updateUser.
		assertEquals("c", body(ids.updateOrg(" o1 ", org("c")), "PUT", "org/bpm/o1").path("code").asText());
	}

	@Test
	public void insertOrgs() throws Exception {
		JsonNode b = body(ids.insertOrgs(new OrgResourceParam[] { org("c") }), "POST", "org/batch/bpm/insert");
		assertEquals("c", b.path("reuqestBody").path(0).path("code").asText());
	}

	@Test
	public void saveOrgs() throws Exception {
		JsonNode b = body(ids.saveOrgs(new OrgResourceParam[] { org("c") }), "POST", "org/batch/bpm/save");
		assertEquals("c", b.path("reuqestBody").path(0).path("code").asText());
	}

	@Test
	public void incrementOrgs() {
		// Three elements with one null give two entries. The codes must differ, because a repeated
		// code gives an error result instead (see errorResultsInsteadOfRequests).
		JsonNode b = body(ids.incrementOrgs(new OrgResourceParam[] { org("a"), null, org("b") }), "POST", "org/batch/bpm/save");
		assertTrue(b.path("increment").asBoolean());
		assertEquals(2, b.path("reuqestBody").size());
	}

	@Test
	public void deleteOrg() throws Exception {
		assertTrue(ids.deleteOrg("o1"));
	}

	@Test
	public void deleteOrgs() throws Exception {
		JsonNode b = body(ids.deleteOrgs(new OrgResourceParam[] { org("c") }), "POST", "org/batch/bpm/delete");
		assertEquals("c", b.path("reuqestBody").path(0).path("code").asText());
	}

	// ---- user links ----

	@Test
	public void getUserLink() throws Exception {
		body(ids.getUserLink("l1"), "GET", "userlink/bpm/l1");
	}

	@Test
	public void queryUserLinks() throws Exception {
		body(ids.queryUserLinks(new UserLinkQueryParam()), "POST", "userlink/query/bpm");
	}

	@Test
	public void saveUserLink() throws Exception {
		assertEquals("uc", body(ids.saveUserLink(link()), "POST", "userlink/bpm").path("userCode").asText());
	}

	@Test
	public void saveUserLinks() throws Exception {
		JsonNode b = body(ids.saveUserLinks(new UserLinkResourceParam[] { link() }), "POST", "userlink/batch/bpm");
		assertEquals("tc", b.path("reuqestBody").path(0).path("targetCode").asText());
	}

	@Test
	public void incrementUserLinks() throws Exception {
		JsonNode b = body(ids.incrementUserLinks(new UserLinkResourceParam[] { link() }), "POST", "userlink/batch/bpm");
		assertTrue(b.path("increment").asBoolean());
	}

	@Test
	public void deleteUserLink() throws Exception {
		assertTrue(ids.deleteUserLink("l1"));
	}

	// ---- posts ----

	@Test
	public void getPost() throws Exception {
		body(ids.getPost("p1"), "GET", "post/bpm/p1");
	}

	@Test
	public void queryPosts() throws Exception {
		body(ids.queryPosts(new PostQueryParam()), "POST", "post/query/bpm");
	}

	@Test
	public void queryDutys() throws Exception {
		body(ids.queryDutys(new PostQueryParam()), "POST", "post/duty/bpm");
	}

	@Test
	public void insertPost() throws Exception {
		// A null id with revision 0 is a new post, so insertPost sends it to post/bpm.
		assertEquals("c", body(ids.insertPost(post(null, 0)), "POST", "post/bpm").path("code").asText());
	}

	@Test
	public void updatePost() throws Exception {
		// Revision 1 makes this an update: a PUT to post/bpm plus the param's id, with revision 1
		// in the body.
		assertEquals(1, body(ids.updatePost(post("p1", 1)), "PUT", "post/bpm/p1").path("revision").asInt());
	}

	@Test
	public void deletePost() throws Exception {
		assertTrue(ids.deletePost("p1"));
	}

	@Test
	public void savePosts() throws Exception {
		JsonNode b = body(ids.savePosts(new PostResourceParam[] { post("p1", 0) }), "POST", "post/batch/bpm/save");
		assertEquals("p1", b.path("reuqestBody").path(0).path("id").asText());
	}

	@Test
	public void incrementPosts() {
		// Like the other increment calls, this reuses the save path and adds increment true.
		JsonNode b = body(ids.incrementPosts(new PostResourceParam[] { post("p1", 0) }), "POST", "post/batch/bpm/save");
		assertTrue(b.path("increment").asBoolean());
	}

	// ---- basic data ----

	@Test
	public void insertBasicData() throws Exception {
		BasicDataResourceParam d = new BasicDataResourceParam();
		d.setCode("c");
		d.setName("n");
		assertEquals("c", body(ids.insertBasicData(d), "POST", "basicdata/bpm").path("code").asText());
	}

	@Test
	public void updateBasicData() throws Exception {
		BasicDataResourceParam d = new BasicDataResourceParam();
		d.setId("b1");
		// The update path puts "update" before basicdata and ends with the param's id.
		body(ids.updateBasicData(d), "PUT", "update/basicdata/bpm/b1");
	}

	@Test
	public void deleteBasicData() throws Exception {
		// Deleting basic data takes two values, "c1" and "t1" here, and only the boolean result is
		// checked.
		assertTrue(ids.deleteBasicData("c1", "t1"));
	}

	@Test
	public void queryBasicdatas() throws Exception {
		body(ids.queryBasicdatas(new BasicdataQueryParam()), "POST", "basicdata/query/bpm");
	}

	// ---- access rules ----

	@Test
	public void getProcessAcess() throws Exception {
		body(ids.getProcessAcess("a1"), "GET", "access/bpm/a1");
	}

	@Test
	public void queryProcessesAcess() throws Exception {
		body(ids.queryProcessesAcess(new AcessQueryParam()), "POST", "acess/query/bpm");
	}

	@Test
	public void insertAcess() throws Exception {
		assertEquals("a1", body(ids.insertAcess(acess()), "POST", "access/bpm").path("id").asText());
	}

	@Test
	public void updateAcess() throws Exception {
		body(ids.updateAcess(acess()), "PUT", "access/bpm/a1");
	}

	@Test
	public void deleteAcess() throws Exception {
		assertTrue(ids.deleteAcess("a1"));
	}

	@Test
	public void saveAcess() throws Exception {
		// A null entry is dropped here, as in the other batch calls.
		JsonNode b = body(ids.saveAcess(new AcessResourceParam[] { acess(), null }), "POST", "access/batch/bpm");
		assertEquals(1, b.path("reuqestBody").size());
	}

	@Test
	public void queryFormsByUserId() throws Exception {
		body(ids.queryFormsByUserId("u1"), "GET", "access/form/bpm/u1");
	}

	@Test
	public void saveManagerUser() throws Exception {
		UserResourceParam u = new UserResourceParam();
		u.setRevision(0);
		u.setOrg("o1");
		// saveManagerUser posts to the same user/bpm path as saveUser and also sends org as dept.
		// This new user has no source and is still sent.
		assertEquals("o1", body(ids.saveManagerUser(u), "POST", "user/bpm").path("dept").asText());
	}

	// ---- docs ----

	@Test
	public void saveDoc() throws Exception {
		assertEquals("t", body(ids.saveDoc(doc()), "POST", "doc/bpm").path("type").asText());
	}

	@Test
	public void updateDocs() throws Exception {
		// After a first call that returns true, a second client is built by BpmRests.getBpmRest
		// from a BaseParam pointed elsewhere. Its failure must surface as a RestException with
		// that message, not as a false result.
		assertTrue(ids.updateDocs(new String[] { "d1" }));
		BaseParam nowhere = StandIn.baseParam();
		nowhere.setServer(StandIn.url() + "/nowhere"); // the stand-in has no such resource: a request that is sent fails
		try {
			BpmRests.getBpmRest(nowhere).getIdentityService().updateDocs(new String[] { "d1" });
			fail();
		} catch (RestException sent) {
			assertTrue(sent.getMessage().startsWith("no such resource"));
		}
	}

	@Test
	public void updateDocToPreviousPage() throws Exception {
		// The four page-move calls are checked only through their true result; their requests are
		// not inspected.
		assertTrue(ids.updateDocToPreviousPage(doc()));
	}

	@Test
	public void updateDocToNextPage() throws Exception {
		assertTrue(ids.updateDocToNextPage(doc()));
	}

	@Test
	public void updateDocToTop() throws Exception {
		assertTrue(ids.updateDocToTop(doc()));
	}

	@Test
	public void updateDocToBottom() throws Exception {
		assertTrue(ids.updateDocToBottom(doc()));
	}

	@Test
	public void insertDocItems() throws Exception {
		DocItemResourceParam i = new DocItemResourceParam();
		i.setDocId("d1");
		// The list holds a null element, which is dropped; the remaining item keeps its docId. An
		// item without a docId is rejected rather than dropped (see docItemsNeedADocId).
		JsonNode b = body(ids.insertDocItems(new ArrayList<>(Arrays.asList(i, null))), "POST", "docitem/bpm");
		assertEquals(1, b.path("reuqestBody").size());
		assertEquals("d1", b.path("reuqestBody").path(0).path("docId").asText());
	}

	@Test
	public void queryDocs() throws Exception {
		body(ids.queryDocs(new DocQueryParam()), "POST", "doc/query/bpm");
	}

	@Test
	public void queryDocItem() throws Exception {
		body(ids.queryDocItem(new DocItemQueryParam()), "POST", "docitem/query/bpm");
	}

	@Test
	public void deleteDoc() throws Exception {
		assertTrue(ids.deleteDoc("d1"));
	}

	@Test
	public void deleteDocItem() throws Exception {
		assertTrue(ids.deleteDocItem("i1"));
	}

	// ---- form transfers ----

	@Test
	public void getTransForm() throws Exception {
		body(ids.getTransForm("f1"), "GET", "transform/bpm/f1");
	}

	@Test
	public void queryTransForms() throws Exception {
		FormTransQueryParam q = new FormTransQueryParam();
		q.setCallActivityId("c1");
		// setCallActivityId goes out as the field callActivitId.
		assertEquals("c1", body(ids.queryTransForms(q), "POST", "transform/query/bpm").path("callActivitId").asText());
	}

	@Test
	public void saveTransForm() throws Exception {
		FormTransField f = new FormTransField();
		f.setFormFieldId("a");
		FormTransParam p = new FormTransParam();
		p.setCallActivityId("c1");
		p.setFromTempId("f");
		p.setToTempId("t");
		p.setTransFields(Collections.singletonList(f));
		JsonNode b = body(ids.saveTransForm(p), "POST", "transform/bpm");
		// transFields are serialized into a JSON string held in transfield, so the check looks for
		// one entry's text inside it; revision comes out as 0 without being set.
		assertTrue(b.path("transfield").asText().contains("\"formFieldId\":\"a\""));
		assertEquals(0, b.path("revision").asInt());
	}

	@Test
	public void deleteTransForm() throws Exception {
		assertTrue(ids.deleteTransForm("f1"));
	}

	// ---- common phrases ----

	@Test
	public void getCommon() throws Exception {
		body(ids.getCommon("c1"), "GET", "common/bpm/c1");
	}

	@Test
	public void queryCommons() throws Exception {
		CommonQueryParam q = new CommonQueryParam();
		q.setUnable(true);
		q.setSort("value");
		JsonNode b = body(ids.queryCommons(q), "POST", "common/query/bpm");
		// setUnable(true) is sent as enable false. has() ensures the field is present, since a
		// missing field would also read false.
		assertTrue(b.has("enable") && !b.path("enable").asBoolean());
		assertEquals("value", b.path("sort").asText());
	}

	@Test
	public void saveCommon() throws Exception {
		CommonResourceParam c = new CommonResourceParam();
		c.setUserId("u1");
		c.setValue("v");
		// With a user id set, source comes out as "personal" although the test never sets it.
		assertEquals("personal", body(ids.saveCommon(c), "POST", "common/bpm").path("source").asText());
	}

	@Test
	public void deleteCommon() throws Exception {
		assertTrue(ids.deleteCommon("c1"));
	}

	// ---- process instance statistics ----

	@Test
	public void queryAysProcInsts() throws Exception {
		AysProcInstQueryParam q = new AysProcInstQueryParam();
		q.setYear(2020);
		q.setOrgIds(Arrays.asList("o1"));
		JsonNode b = body(ids.queryAysProcInsts(q), "POST", "aysprocinst/query/bpm");
		assertEquals(2020, b.path("year").asInt());
		assertEquals("o1", b.path("orgIds").path(0).asText());
		// The unset month is left out, while year and orgIds are sent.
		assertTrue(!b.has("month"));
	}

	@Test
	public void saveAysProcInsts() throws Exception {
		AysProcInstResourceParam a = new AysProcInstResourceParam();
		a.setTenantId("t1");
		JsonNode b = body(ids.saveAysProcInsts(Arrays.asList(a)), "POST", "aysprocinst/bpm");
		assertEquals("t1", b.path("reuqestBody").path(0).path("tenantId").asText());
	}

	@Test
	public void deleteAysProcInsts() throws Exception {
		// Covers both overloads, with and without a tenant id.
		assertTrue(ids.deleteAysProcInsts());
		assertTrue(ids.deleteAysProcInsts("t1"));
	}

	// ---- quotas ----

	@Test
	public void getQuota() throws Exception {
		body(ids.getQuota("q1"), "GET", "quota/bpm/q1");
	}

	@Test
	public void queryQuotas() throws Exception {
		QuotaQueryParam q = new QuotaQueryParam();
		q.setNotdept(true);
		JsonNode b = body(ids.queryQuotas(q), "POST", "quota/query/bpm");
		// setNotdept(true) is sent as dept false, checked for presence the same way as enable
		// above.
		assertTrue(b.has("dept") && !b.path("dept").asBoolean());
	}

	@Test
	public void saveQuota() throws Exception {
		QuotaResourceParam q = new QuotaResourceParam();
		q.setUserId("u1");
		q.setQuota("10");
		q.setDept(true);
		JsonNode b = body(ids.saveQuota(q), "POST", "quota/bpm");
		// Quota is a string, "10", and stays text in the body next to the dept flag.
		assertEquals("10", b.path("quota").asText());
		assertTrue(b.path("dept").asBoolean());
	}

	@Test
	public void deleteQuota() throws Exception {
		assertTrue(ids.deleteQuota("q1"));
	}

	// ---- tokens, esn, diwork ----

	@Test
	public void transformUPESNBDId2ApproveId() {
		JsonNode b = body(ids.transformUPESNBDId2ApproveId("user", Arrays.asList("e1")), "POST",
				"transform/ext/query/qzbdid2approveid");
		// The data type and the list of ids both travel in the POST body, under dataType and
		// esnIdList.
		assertEquals("user", b.path("dataType").asText());
		assertEquals("e1", b.path("esnIdList").path(0).asText());
	}

	@Test
	public void createTenantToken() throws Exception {
		assertTrue(ids.createTenantToken("t1"));
	}

	@Test
	public void exportTenantToken() throws Exception {
		// Exporting a tenant token is a POST with the tenant id as last path segment, while
		// createTenantToken above returns only a boolean.
		body(ids.exportTenantToken("t1"), "POST", "key/tenant/bpm/t1");
	}

	@Test
	public void transRpcToRest() throws Exception {
		DiworkToRestParam d = new DiworkToRestParam();
		d.setServerName("s");
		d.setMethodName("m");
		// Server and method names go in the body of a single POST to diwork/service/transrpc.
		assertEquals("m", body(ids.transRpcToRest(d), "POST", "diwork/service/transrpc").path("methodName").asText());
	}

	@Test
	public void esnUserEventSyncData() {
		JsonNode b = body(ids.esnUserEventSyncData("q1", Arrays.asList("u1")), "POST", "sync/esn/users");
		// With one id, the sync call sends it as memberId with no disable field. The disable call
		// below sends the list as memberIds with disable true, and both share sync/esn/users.
		assertEquals("u1", b.path("memberId").asText());
		assertTrue(!b.has("disable"));
	}

	@Test
	public void esnUserEventDisable() {
		JsonNode b = body(ids.esnUserEventDisable("q1", Arrays.asList("u1", "u2")), "POST", "sync/esn/users");
		assertEquals("u2", b.path("memberIds").path(1).asText());
		assertTrue(b.path("disable").asBoolean());
	}

	@Test
	public void esnDeptEventSyncData() {
		JsonNode b = body(ids.esnDeptEventSyncData("q1", Arrays.asList("d1")), "POST", "sync/esn/depts");
		// Department events mirror the user ones under sync/esn/depts: esnDeptId for a sync, and
		// esnDeptIds with disable true for a disable.
		assertEquals("d1", b.path("esnDeptId").asText());
	}

	@Test
	public void esnDeptEventDisable() {
		JsonNode b = body(ids.esnDeptEventDisable("q1", Arrays.asList("d1", "d2")), "POST", "sync/esn/depts");
		assertEquals("d2", b.path("esnDeptIds").path(1).asText());
		assertTrue(b.path("disable").asBoolean());
	}

	// ---- rules and branches ----

	@Test
	public void revisionAboveZeroUpdatesById() throws Exception {
		TenantResourceParam t = new TenantResourceParam();
		t.setId("t1");
		t.setRevision(2);
		t.setCode("c");
		t.setName("n");
		// Revision 2 turns saveTenant from a POST to tenant/bpm into a PUT by id. For users,
		// revision 1 does the same, and this user has no source yet is not rejected.
		body(ids.saveTenant(t), "PUT", "tenant/bpm/t1");
		UserResourceParam u = new UserResourceParam();
		u.setId("u1");
		u.setRevision(1);
		body(ids.saveUser(u), "PUT", "user/bpm/u1");
	}

	@Test
	public void getUserRelationsWithoutIdUsesBatch() {
		// With no id in the query, the call falls back to the batch relation path.
		body(ids.getUserRelations(new UserQueryParam()), "POST", "user/relation/batch/query/bpm");
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void blankIdIsRejected() throws Exception {
		// A whitespace-only id counts as blank and is rejected.
		ids.getAgent(" ");
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void newUserNeedsSource() throws Exception {
		UserResourceParam u = user("c1");
		// Only the source is removed from an otherwise complete new user (revision 0), so this
		// rejection is due to the missing source.
		u.setSource(null);
		ids.saveUser(u);
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void docItemsNeedADocId() throws Exception {
		// A single item with no docId is rejected rather than dropped like a null entry.
		ids.insertDocItems(new ArrayList<>(Arrays.asList(new DocItemResourceParam())));
	}

	@Test
	public void errorResultsInsteadOfRequests() {
		// Each call returns a result carrying errcode 30002, read directly with echo: for an empty
		// id list, for two orgs with the same code, and for a blank department id.
		assertEquals(30002, echo(ids.getUsersByIds(new ArrayList<String>())).path("errcode").asInt());
		assertEquals(30002, echo(ids.incrementOrgs(new OrgResourceParam[] { org("a"), org("a") })).path("errcode").asInt());
		assertEquals(30002, echo(ids.esnDeptEventSyncData("q1", Arrays.asList(" "))).path("errcode").asInt());
	}

	@Test
	public void insertPostOnlyForNewPosts() throws Exception {
		// Revision 1 marks an existing post, so insertPost returns null instead of a result.
		assertNull(ids.insertPost(post("p1", 1)));
	}
}
