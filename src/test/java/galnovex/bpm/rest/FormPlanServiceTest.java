/*
 * Tests the form-plan service. Save, update, delete and lookups each map to a fixed method and
 * formplan path. Staff scopes are saved with a data list and a delete list. Bad arguments come
 * back as errcode 30001 results instead of exceptions.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.request.formplan.FormPlanParam;
import galnovex.bpm.rest.request.formplan.FormPlanQueryParam;
import galnovex.bpm.rest.request.formplan.StaffScopeParam;

public class FormPlanServiceTest extends StandInTestBase {

	private final FormPlanService fps = bpm.getFormPlanService();


	private static FormPlanParam plan(String id, String name) {
		FormPlanParam p = new FormPlanParam();
		p.setId(id);
		p.setName(name);
		return p;
	}

	@Test
	public void saveFormPlan() {
		assertEquals("n", body(fps.saveFormPlan(plan(null, "n")), "POST", "formplan/save").path("name").asText());
	}

	@Test
	public void deleteFormPlanById() {
		body(fps.deleteFormPlanById("f1"), "DELETE", "formplan/delete/f1");
	}

	@Test
	public void updateFormPlan() {
		// An update puts the id into the save path, making it PUT formplan/save/f1, and keeps the
		// id in the body.
		assertEquals("f1", body(fps.updateFormPlan(plan("f1", "n")), "PUT", "formplan/save/f1").path("id").asText());
	}

	@Test
	public void getFormPlanById() {
		body(fps.getFormPlanById("f1"), "GET", "formplan/query/f1");
	}

	@Test
	public void getFormPlans() {
		body(fps.getFormPlans(new FormPlanQueryParam()), "POST", "formplan/query");
	}

	@Test
	public void saveStaffScopes() {
		// Scopes to save travel as data, and ids to remove travel as delete.
		JsonNode b = body(fps.saveStaffScopes(Collections.singletonList(new StaffScopeParam()),
				Collections.singletonList("d1")), "POST", "formplan/staffscope/save");
		assertEquals(1, b.path("data").size());
		assertEquals("d1", b.path("delete").path(0).asText());
	}

	@Test
	public void staffScopesSendOnlyGivenLists() {
		// A null scope list leaves data out of the body instead of sending null.
		JsonNode b = body(fps.saveStaffScopes(null, Collections.singletonList("d1")), "POST", "formplan/staffscope/save");
		assertFalse(b.has("data"));
	}

	@Test
	public void argumentErrorsComeBackAsResult() {
		// A blank name on save, a missing id on update, and a null data list with an empty delete
		// list each give 30001.
		assertEquals(30001, echo(fps.saveFormPlan(plan(null, " "))).path("errcode").asInt());
		assertEquals(30001, echo(fps.updateFormPlan(plan(null, "n"))).path("errcode").asInt());
		assertEquals(30001, echo(fps.saveStaffScopes(null, Collections.<String>emptyList())).path("errcode").asInt());
	}
}
