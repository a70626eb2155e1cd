/*
 * Unit tests for the business-data service. Each test builds a request bean with fixed ids, calls
 * one service method and passes the result to call together with the expected HTTP method and
 * path, then reads fields back from the returned JSON under body. The tests cover object configs,
 * custom data, relations and relation data. Batch saves carry an increment flag and leave out null
 * entries. Argument errors come back as a result with errcode 30001 rather than as an exception.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.request.business.BusinessCustomDataParam;
import galnovex.bpm.rest.request.business.BusinessCustomDataQueryParam;
import galnovex.bpm.rest.request.business.BusinessObjectConfigParam;
import galnovex.bpm.rest.request.business.BusinessObjectConfigQueryParam;
import galnovex.bpm.rest.request.business.BusinessRelationDataParam;
import galnovex.bpm.rest.request.business.BusinessRelationDataQueryParam;
import galnovex.bpm.rest.request.business.BusinessRelationParam;
import galnovex.bpm.rest.request.business.BusinessRelationQueryParam;

public class BusinessDataServiceTest extends StandInTestBase {

	/**
	 * Fetches the service from the inherited bpm on each use instead of keeping it in a field.
	 */
	private static BusinessDataService bs() {
		return bpm.getBusinessDataService();
	}


	/**
	 * Config with id c1. The update test expects this id at the end of its path, save/c1, and
	 * custom() points back to it through configId.
	 */
	private static BusinessObjectConfigParam config() {
		BusinessObjectConfigParam p = new BusinessObjectConfigParam();
		p.setId("c1");
		p.setName("n");
		return p;
	}

	/**
	 * Custom data d1 linked to config c1. Clearing its configId in
	 * argumentChecksReturnErrorWithoutRequest makes it an invalid request.
	 */
	private static BusinessCustomDataParam custom() {
		BusinessCustomDataParam p = new BusinessCustomDataParam();
		p.setId("d1");
		p.setCode("c");
		p.setName("n");
		p.setConfigId("c1");
		return p;
	}

	private static BusinessRelationParam relation() {
		BusinessRelationParam p = new BusinessRelationParam();
		p.setId("r1");
		p.setName("n");
		return p;
	}

	/**
	 * relationId is a parameter so tests can build entries with a null, blank or real relation id.
	 * The batch and delete tests show that entries without a usable relationId are dropped or
	 * rejected.
	 */
	private static BusinessRelationDataParam relData(String relationId) {
		BusinessRelationDataParam p = new BusinessRelationDataParam();
		p.setId("rd1");
		p.setRelationId(relationId);
		p.setDataId("d");
		p.setDataName("dn");
		p.setBusiObject1DataId("o1");
		p.setBusiObject2DataId("o2");
		return p;
	}

	/**
	 * Returns a mutable ArrayList copy rather than the fixed-size Arrays.asList view, so the
	 * service may change the list. It also accepts null items, so tests can pass lists such as
	 * [custom(), null].
	 */
	@SafeVarargs
	private static <T> List<T> list(T... items) {
		return new ArrayList<T>(Arrays.asList(items));
	}

	@Test
	public void saveBusinessObjectConfig() {
		// The expected name n comes from config(), which shows the bean's fields are sent as the
		// JSON body.
		assertEquals("n", call(bs().saveBusinessObjectConfig(config()), "POST", "business/ext/config/save").at("/body/name").asText());
	}

	@Test
	public void deleteBusinessObjectConfig() {
		call(bs().deleteBusinessObjectConfig("c1"), "DELETE", "business/ext/config/delete/c1");
	}

	@Test
	public void updateBusinessObjectConfig() {
		// An update is a PUT with the config id added to the save path, unlike the POST used for a
		// new save.
		call(bs().updateBusinessObjectConfig(config()), "PUT", "business/ext/config/save/c1");
	}

	@Test
	public void getBusinessObjectConfig() {
		call(bs().getBusinessObjectConfig("c1"), "GET", "business/ext/config/query/c1");
	}

	@Test
	public void getBusinessObjectConfigs() {
		BusinessObjectConfigQueryParam q = new BusinessObjectConfigQueryParam();
		q.setSize(7);
		// Size 7 is a paging field inherited by the query bean. Reading it back from body shows
		// that paging values travel in the query body.
		assertEquals(7, call(bs().getBusinessObjectConfigs(q), "POST", "business/ext/config/query").at("/body/size").asInt());
	}

	@Test
	public void saveBusinessCustomData() {
		// configId c1 comes from custom(), so the link to the config is carried in the body.
		assertEquals("c1", call(bs().saveBusinessCustomData(custom()), "POST", "business/ext/customdata/save").at("/body/configId").asText());
	}

	@Test
	public void saveBusinessCustomDatas() {
		// The list [custom(), null] produces a reuqestBody of size 1, so the null entry is left
		// out. The true argument travels as increment, and the path gains a batch/ prefix.
		JsonNode b = call(bs().saveBusinessCustomDatas(list(custom(), null), true), "POST", "batch/business/ext/customdata/save").path("body");
		assertEquals(1, b.path("reuqestBody").size());
		assertEquals(true, b.path("increment").asBoolean());
	}

	@Test
	public void deleteBusinessCustomData() {
		call(bs().deleteBusinessCustomData("d1"), "DELETE", "business/ext/customdata/delete/d1");
	}

	@Test
	public void updateBusinessCustomData() {
		call(bs().updateBusinessCustomData(custom()), "PUT", "business/ext/customdata/save/d1");
	}

	@Test
	public void getBusinessCustomData() {
		call(bs().getBusinessCustomData("d1"), "GET", "business/ext/customdata/query/d1");
	}

	@Test
	public void getBusinessCustomDatas() {
		BusinessCustomDataQueryParam q = new BusinessCustomDataQueryParam();
		q.setStart(2);
		// start 2 is another inherited paging field, read back from the body.
		assertEquals(2, call(bs().getBusinessCustomDatas(q), "POST", "business/ext/customdata/query").at("/body/start").asInt());
	}

	@Test
	public void saveBusinessRelation() {
		assertEquals("n", call(bs().saveBusinessRelation(relation()), "POST", "business/ext/relation/save").at("/body/name").asText());
	}

	@Test
	public void deleteBusinessRelation() {
		call(bs().deleteBusinessRelation("r1"), "DELETE", "business/ext/relation/delete/r1");
	}

	@Test
	public void updateBusinessRelation() {
		call(bs().updateBusinessRelation(relation()), "PUT", "business/ext/relation/save/r1");
	}

	@Test
	public void getBusinessRelation() {
		call(bs().getBusinessRelation("r1"), "GET", "business/ext/relation/query/r1");
	}

	@Test
	public void getBusinessRelations() {
		BusinessRelationQueryParam q = new BusinessRelationQueryParam();
		q.setSort("name");
		// The sort value name, set through the inherited paging bean, is sent unchanged.
		assertEquals("name", call(bs().getBusinessRelations(q), "POST", "business/ext/relation/query").at("/body/sort").asText());
	}

	@Test
	public void saveBusinessRelationData() {
		// Checks o2, the second business object id, to show that every id set by relData is
		// carried.
		JsonNode n = call(bs().saveBusinessRelationData(relData("r1")), "POST", "business/ext/relationdata/save");
		assertEquals("o2", n.at("/body/busiObject2DataId").asText());
	}

	@Test
	public void saveBusinessRelationDatas() {
		// The null comes first here, yet the valid entry ends up at index 0, so nulls are removed
		// rather than kept in place. false is sent as increment, and asBoolean(true) makes a
		// missing field fail the check.
		JsonNode b = call(bs().saveBusinessRelationDatas(list(null, relData("r1")), false), "POST", "batch/business/ext/relationdata/save").path("body");
		assertEquals("r1", b.at("/reuqestBody/0/relationId").asText());
		assertFalse(b.path("increment").asBoolean(true));
	}

	@Test
	public void deleteBusinessRelationData() {
		call(bs().deleteBusinessRelationData("rd1"), "DELETE", "business/ext/relationdata/delete/rd1");
	}

	@Test
	public void deleteBusinessRelationDatasDropsIncompleteEntries() {
		// Of three entries, the one with blank relationId " " and the null are dropped, leaving
		// only r1. This delete is a POST with the entries in the body, not a DELETE with an id in
		// the path.
		JsonNode b = call(bs().deleteBusinessRelationDatas(list(relData(" "), null, relData("r1"))), "POST", "business/ext/relationdata/delete").path("body");
		assertEquals(1, b.path("reuqestBody").size());
		assertEquals("r1", b.at("/reuqestBody/0/relationId").asText());
	}

	@Test
	public void updateBusinessRelationData() {
		call(bs().updateBusinessRelationData(relData("r1")), "PUT", "business/ext/relationdata/save/rd1");
	}

	@Test
	public void getBusinessRelationData() {
		call(bs().getBusinessRelationData("rd1"), "GET", "business/ext/relationdata/query/rd1");
	}

	@Test
	public void getBusinessRelationDatas() {
		BusinessRelationDataQueryParam q = new BusinessRelationDataQueryParam();
		q.setRelationId("r1");
		assertEquals("r1", call(bs().getBusinessRelationDatas(q), "POST", "business/ext/relationdata/query").at("/body/relationId").asText());
	}

	/**
	 * Three different faults each come back through echo as errcode 30001 instead of throwing: a
	 * null configId on custom data, a blank relation id on lookup, and a batch whose only entry
	 * has a null relationId.
	 */
	@Test
	public void argumentChecksReturnErrorWithoutRequest() {
		BusinessCustomDataParam p = custom();
		p.setConfigId(null);
		assertEquals(30001, echo(bs().saveBusinessCustomData(p)).path("errcode").asInt());
		assertEquals(30001, echo(bs().getBusinessRelation(" ")).path("errcode").asInt());
		assertEquals(30001, echo(bs().saveBusinessRelationDatas(list(relData(null)), true)).path("errcode").asInt());
	}

	@Test
	public void deleteBusinessRelationDatasAllIncomplete() {
		// When every entry is dropped because its relationId is empty, the call returns errcode
		// 30001.
		JsonNode n = echo(bs().deleteBusinessRelationDatas(list(relData(""))));
		assertEquals(30001, n.path("errcode").asInt());
	}
}
