/*
 * Tests the form service across its classic form, iform and third-database operations. Each test
 * builds a request bean, passes the result to call with the expected method and path, and reads
 * request fields back from the returned JSON under body or query. Revision chooses between create
 * and update, and blank or null entries are filtered out of id arrays and lists. Argument checks
 * either throw RestIllegalArgumentException or return an error result with an errcode.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.form.AutoFieldParam;
import galnovex.bpm.rest.request.form.FormFieldQueryParam;
import galnovex.bpm.rest.request.form.FormFieldResourceParam;
import galnovex.bpm.rest.request.form.FormProcessDefinitionParam;
import galnovex.bpm.rest.request.form.FormPropertyParam;
import galnovex.bpm.rest.request.form.FormQueryParam;
import galnovex.bpm.rest.request.form.FormResourceParam;
import galnovex.bpm.rest.request.form.FormSubmitData;
import galnovex.bpm.rest.request.form.FormSubmitParam;
import galnovex.bpm.rest.request.form.FormTaskParam;
import galnovex.bpm.rest.request.form.FormTemplateParam;
import galnovex.bpm.rest.request.form.FormTransQueryParam;
import galnovex.bpm.rest.request.form.IFormDataQueryParam;
import galnovex.bpm.rest.request.form.IFormQueryParam;
import galnovex.bpm.rest.request.form.IFormRefDataQueryParam;
import galnovex.bpm.rest.request.form.IFormResourceParam;
import galnovex.bpm.rest.request.form.IFormSubmitData;
import galnovex.bpm.rest.request.form.IFormSubmitParam;
import galnovex.bpm.rest.request.form.bo.type.IFormBoTypeQueryParam;
import galnovex.bpm.rest.request.form.event.IFormEventResourceParam;
import galnovex.bpm.rest.request.form.thirddb.ThirdDBFormData;

public class FormServiceTest extends StandInTestBase {

	private static FormService fs() {
		return bpm.getFormService();
	}


	/**
	 * Property f1=v1, sent as the first element of a properties list.
	 */
	private static FormPropertyParam prop() {
		FormPropertyParam p = new FormPropertyParam();
		p.setId("f1");
		p.setValue("v1");
		return p;
	}

	/**
	 * Form fm1 with model m1. Revision 0 leads to POST form/bpm and any other revision to PUT
	 * form/bpm/fm1, as saveFormCreatesOrUpdatesByRevision shows.
	 */
	private static FormResourceParam form(int revision) {
		FormResourceParam p = new FormResourceParam();
		p.setId("fm1");
		p.setRevision(revision);
		p.setTitle("t");
		p.setModelId("m1");
		return p;
	}

	/**
	 * formId is a parameter so that passing null triggers the check in saveFormFieldsNeedsFormId.
	 * Revision 0 makes saveFormField create.
	 */
	private static FormFieldResourceParam field(String formId) {
		FormFieldResourceParam p = new FormFieldResourceParam();
		p.setFormId(formId);
		p.setName("n");
		p.setTypeName("string");
		p.setRevision(0);
		return p;
	}

	@Test
	public void getFormData() throws Exception {
		// With no sub-tables the lookup is GET form/data1/{table}/{bpmId}. With sub-tables it
		// becomes POST form/data2, and the blank name " " is dropped, leaving only s1.
		call(fs().getFormData("tb", "bpm1", null), "GET", "form/data1/tb/bpm1");
		JsonNode n = call(fs().getFormData("tb", "bpm1", new String[] {"s1", " "}), "POST", "form/data2");
		assertEquals("bpm1", n.at("/body/bpmId").asText());
		assertEquals(1, n.at("/body/subTables").size());
		assertEquals("s1", n.at("/body/subTables/0/tableName").asText());
	}

	@Test
	public void getIFormDataAndYFormData() throws Exception {
		call(fs().getIFormData("bo", "b1"), "GET", "iform/data1/bo/b1");
		// getYFormData goes to the same path as getIFormData.
		call(fs().getYFormData("bo", "b1"), "GET", "iform/data1/bo/b1");
	}

	@Test
	public void getIFormFileData() throws Exception {
		call(fs().getIFormFileData("bo", "b1"), "GET", "iform/file/data1/bo/b1");
	}

	@Test
	public void getIFormDataByPkBo() throws Exception {
		// The one-argument getIFormData uses the data2 path with only the business-object key.
		call(fs().getIFormData("bo"), "GET", "iform/data2/bo");
	}

	@Test
	public void deleteIFormData() throws Exception {
		JsonNode n = call(fs().deleteIFormData("bo", new String[] {"b1", " ", null}), "POST", "iform/data/delete");
		// Of b1, a blank and a null, only b1 remains in pkBoinsList.
		assertEquals("[\"b1\"]", n.at("/body/pkBoinsList").toString());
	}

	@Test
	public void deleteIFormDataReturningString() throws Exception {
		JsonNode n = call(fs().deleteIFormData("bo", new String[] {"b1"}, false), "POST", "iform/data/delete");
		// The three-argument form sends its boolean as returnBillCode, false here.
		assertFalse(n.at("/body/returnBillCode").asBoolean());
	}

	@Test
	public void queryIFormData() throws Exception {
		IFormDataQueryParam q = new IFormDataQueryParam();
		q.setPkBo("bo");
		assertEquals("bo", call(fs().queryIFormData(q), "POST", "iform/data").at("/body/pkBo").asText());
	}

	@Test
	public void queryIFormRefData() throws Exception {
		IFormRefDataQueryParam q = new IFormRefDataQueryParam();
		q.setPkBo("bo");
		assertEquals("bo", call(fs().queryIFormRefData(q), "POST", "iform/ref/data").at("/body/pkBo").asText());
	}

	@Test
	public void getFormDataByTaskId() throws Exception {
		// The task id travels as a query parameter on GET form/data, together with param set to
		// true.
		JsonNode n = call(fs().getFormDataByTaskId("t1"), "GET", "form/data");
		assertEquals("t1", n.at("/query/taskId").asText());
		assertEquals("true", n.at("/query/param").asText());
	}

	@Test
	public void getFormDataByProcessDefinitionId() throws Exception {
		JsonNode n = call(fs().getFormDataByProcessDefinitionId("pd:1"), "GET", "form/data");
		// The process definition id reads back from the query unchanged, colon included.
		assertEquals("pd:1", n.at("/query/processDefinitionId").asText());
	}

	@Test
	public void submitFormDataByProcessDefinitionId() throws Exception {
		FormProcessDefinitionParam p = new FormProcessDefinitionParam();
		p.setProcessDefinitionId("pd1");
		p.setBusinessKey("bk");
		p.setProperties(prop());
		// properties was set from a single bean and is sent as a list, so the value v1 is at index
		// 0.
		JsonNode n = call(fs().submitFormDataByProcessDefinitionId(p), "POST", "form/data");
		assertEquals("bk", n.at("/body/businessKey").asText());
		assertEquals("v1", n.at("/body/properties/0/value").asText());
	}

	@Test
	public void submitFormDataByTask() throws Exception {
		FormTaskParam p = new FormTaskParam();
		p.setTaskId("t1");
		p.setProperties(prop());
		// submitFormDataByTask returns a Boolean, and the test expects TRUE. No path is checked.
		assertEquals(Boolean.TRUE, fs().submitFormDataByTask(p));
	}

	@Test
	public void getForm() throws Exception {
		call(fs().getForm("fm1"), "GET", "form/bpm/fm1");
	}

	@Test
	public void getIForm() throws Exception {
		call(fs().getIForm("bo"), "GET", "iform/get/bo");
	}

	@Test
	public void queryForms() throws Exception {
		FormQueryParam q = new FormQueryParam();
		q.setFormId("fm1");
		assertEquals("fm1", call(fs().queryForms(q), "POST", "form/query/bpm").at("/body/formId").asText());
	}

	@Test
	public void queryIForms() throws Exception {
		IFormQueryParam q = new IFormQueryParam();
		q.setPkBo("bo");
		assertEquals("bo", call(fs().queryIForms(q), "POST", "query/iform").at("/body/pkBo").asText());
	}

	@Test
	public void queryTransForms() throws Exception {
		FormTransQueryParam q = new FormTransQueryParam();
		q.setFromTempId("ft");
		// The expected path is trasns/query/iform, and fromTempId is carried in the body.
		assertEquals("ft", call(fs().queryTransForms(q), "POST", "trasns/query/iform").at("/body/fromTempId").asText());
	}

	@Test
	public void queryIFormBoTypes() throws Exception {
		IFormBoTypeQueryParam q = new IFormBoTypeQueryParam();
		q.setSize(5);
		assertEquals(5, call(fs().queryIFormBoTypes(q), "POST", "query/iform/bo/type").at("/body/size").asInt());
	}

	@Test
	public void saveFormCreatesOrUpdatesByRevision() throws Exception {
		assertEquals("t", call(fs().saveForm(form(0)), "POST", "form/bpm").at("/body/title").asText());
		// The same bean with revision 2 switches to PUT with the form id in the path.
		call(fs().saveForm(form(2)), "PUT", "form/bpm/fm1");
	}

	@Test
	public void createForm() throws Exception {
		assertEquals("m1", call(fs().createForm(form(0)), "POST", "form/create").at("/body/modelId").asText());
	}

	@Test
	public void createIForm() throws Exception {
		IFormResourceParam p = new IFormResourceParam();
		p.setBoName("b");
		assertEquals("b", call(fs().createIForm(p), "POST", "iform/create").at("/body/boName").asText());
	}

	@Test
	public void createIFormEvent() throws Exception {
		call(fs().createIFormEvent(new IFormEventResourceParam()), "POST", "iform/event/create");
	}

	@Test
	public void updateIForm() throws Exception {
		IFormResourceParam p = new IFormResourceParam();
		p.setPkBo("bo");
		// updateIForm takes the key in its path from the bean's pkBo.
		call(fs().updateIForm(p), "PUT", "iform/update/bo");
	}

	@Test
	public void deleteIForms() throws Exception {
		JsonNode n = call(fs().deleteIForms(new String[] {"a", "b"}), "POST", "iform/delete");
		// The pkBos array is sent as a JSON array, keeping its order.
		assertEquals("[\"a\",\"b\"]", n.at("/body/pkBos").toString());
	}

	@Test
	public void deleteFormAndByModelId() throws Exception {
		// Both delete methods return a boolean, and no path is checked.
		assertTrue(fs().deleteForm("fm1"));
		assertTrue(fs().deleteFormByModelId("m1"));
	}

	@Test
	public void getFormField() throws Exception {
		call(fs().getFormField("ff1"), "GET", "formfield/bpm/ff1");
	}

	@Test
	public void queryFormFields() throws Exception {
		FormFieldQueryParam q = new FormFieldQueryParam();
		q.setStart(3);
		assertEquals(3, call(fs().queryFormFields(q), "POST", "formfield/query/bpm").at("/body/start").asInt());
	}

	@Test
	public void saveFormFieldCreatesOrUpdatesByRevision() throws Exception {
		FormFieldResourceParam p = field("fm1");
		// Revision 0 gives POST formfield/bpm. Setting revision 1 and id ff1 then gives PUT
		// formfield/bpm/ff1.
		assertEquals("fm1", call(fs().saveFormField(p), "POST", "formfield/bpm").at("/body/formId").asText());
		p.setRevision(1);
		p.setId("ff1");
		call(fs().saveFormField(p), "PUT", "formfield/bpm/ff1");
	}

	@Test
	public void incrementFormFields() throws Exception {
		// The list is mutable because incrementFormFields removes the null entry from it in place,
		// leaving one element. The batch body carries increment true and the remaining field at
		// index 0.
		List<FormFieldResourceParam> list = new ArrayList<FormFieldResourceParam>(Arrays.asList(field("fm1"), null));
		JsonNode n = call(fs().incrementFormFields(list), "POST", "formfield/batch/save");
		assertEquals(1, list.size());
		assertTrue(n.at("/body/increment").asBoolean());
		assertEquals("fm1", n.at("/body/reuqestBody/0/formId").asText());
	}

	@Test
	public void saveFormFields() throws Exception {
		List<FormFieldResourceParam> list = new ArrayList<FormFieldResourceParam>(Arrays.asList(field("fm1"), null));
		// saveFormFields posts to the same batch path as incrementFormFields.
		JsonNode n = call(fs().saveFormFields(list), "POST", "formfield/batch/save");
		assertEquals("fm1", n.at("/body/reuqestBody/0/formId").asText());
	}

	@Test
	public void deleteFormField() throws Exception {
		assertTrue(fs().deleteFormField("ff1"));
	}

	@Test
	public void submitForm() throws Exception {
		FormSubmitParam p = new FormSubmitParam();
		p.setTableName("tb");
		// formData starts with one entry, a=1, and version 2 is set separately.
		p.setFormData(new ArrayList<FormSubmitData>(Arrays.asList(new FormSubmitData("a", "1", "string"))));
		p.setVersion(2);
		AutoFieldParam af = new AutoFieldParam();
		af.setFieldId("code");
		AutoFieldParam.CodeRuleElm elm = new AutoFieldParam.CodeRuleElm();
		elm.setValue("x");
		af.setCodeRuleElms(Arrays.asList(elm));
		p.setAutoFields(Arrays.asList(af));
		// initSubForm prepares sub-form sub on table stb with one row. setSubFormData then fills
		// row 0 with c=2 of type number.
		p.initSubForm("sub", "stb", 1);
		p.setSubFormData("sub", 0, "c", "2", "number");
		JsonNode b = call(fs().submitForm(p), "POST", "form/submit/bpm").path("body");
		// The version ends up as the second formData entry, named version, right after a.
		assertEquals("version", b.at("/formData/1/name").asText());
		assertEquals("x", b.at("/autoFields/0/codeRuleElms/0/value").asText());
		// Sub-form rows appear under subFormMap, keyed by sub-form name, each with its own
		// formData list.
		assertEquals("2", b.at("/subFormMap/sub/0/formData/0/value").asText());
	}

	@Test
	public void updateForm() throws Exception {
		FormSubmitParam p = new FormSubmitParam();
		p.setPkValue("pk1");
		assertEquals("pk1", call(fs().updateForm(p), "POST", "form/update/bpm").at("/body/pkValue").asText());
	}

	@Test
	public void submitIForm() throws Exception {
		IFormSubmitParam p = new IFormSubmitParam();
		p.setPk_procdef("pd1");
		JsonNode n = call(fs().submitIForm(p), "POST", "iform/submit");
		// pk_procdef is sent as formData entry 0, with code pk_procdef and value pd1.
		assertEquals("pk_procdef", n.at("/body/formData/0/code").asText());
		assertEquals("pd1", n.at("/body/formData/0/value").asText());
	}

	@Test
	public void updateIFormData() throws Exception {
		IFormSubmitParam p = new IFormSubmitParam();
		p.setPkBo("bo");
		p.setPkBoins("b1");
		IFormSubmitData d = new IFormSubmitData();
		d.setCode("c");
		p.setFormData(Arrays.asList(d));
		// pkBoins b1 and the one formData entry with code c are enough for the update to be sent.
		assertEquals("b1", call(fs().updateIFormData(p), "POST", "iform/data/update").at("/body/pkBoins").asText());
	}

	@Test
	public void submitIForm2ThirdDB() throws Exception {
		ThirdDBFormData d = new ThirdDBFormData();
		d.setTableName("t");
		d.setDbColumnCodes(Arrays.asList("c"));
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("c", "v");
		d.setDatas(Arrays.asList(row));
		JsonNode n = call(fs().submitIForm2ThirdDB(d), "POST", "iform/submit/third/db");
		// Each row map is sent under datas, keyed by column code.
		assertEquals("v", n.at("/body/datas/0/c").asText());
	}

	@Test
	public void copyFormTempate() throws Exception {
		call(fs().copyFormTempate(new FormTemplateParam()), "POST", "form/template/bpm/copy");
	}

	@Test
	public void getFormPrintUrl() throws Exception {
		call(fs().getFormPrintUrl("pi1"), "GET", "form/print/pi1");
	}

	@Test
	public void updateFormAndModel() throws Exception {
		// updateFormAndModel uses PUT with the form id in the path, here with revision 1.
		call(fs().updateFormAndModel(form(1)), "PUT", "form/updateformandmodel/fm1");
	}

	@Test
	public void returnBillCode() throws Exception {
		JsonNode n = call(fs().returnBillCode("bo", new String[] {"b1"}), "POST", "iform/data/return/bill/code");
		assertEquals("bo", n.at("/body/pkBo").asText());
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void getFormDataRequiresFormKey() throws Exception {
		// A blank form key throws before any path is built.
		fs().getFormData(" ", "bpm1", null);
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void saveFormNewNeedsModelOrProcessKey() throws Exception {
		FormResourceParam p = form(0);
		p.setModelId(null);
		// A new form (revision 0) with no model id and no other key set throws.
		fs().saveForm(p);
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void saveFormFieldsNeedsFormId() throws Exception {
		// A field list whose only entry has a null formId throws.
		fs().saveFormFields(new ArrayList<FormFieldResourceParam>(Arrays.asList(field(null))));
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void submitIForm2ThirdDBWithoutPkBoNeedsColumns() throws Exception {
		// Without pkBo, the third-database submit needs dbColumnCodes. Only a table name and one
		// empty row are set here, so it throws.
		ThirdDBFormData d = new ThirdDBFormData();
		d.setTableName("t");
		d.setDatas(Collections.<Map<String, Object>>singletonList(new HashMap<String, Object>()));
		fs().submitIForm2ThirdDB(d);
	}

	@Test
	public void updateIFormDataReportsMissingDataWithoutRequest() throws Exception {
		IFormSubmitParam p = new IFormSubmitParam();
		p.setPkBo("bo");
		p.setPkBoins("b1");
		JsonNode n = echo(fs().updateIFormData(p));
		// Missing formData gives errcode -1 with this fixed message, unlike the 30001 argument
		// errors elsewhere.
		assertEquals(-1, n.path("errcode").asInt());
		assertEquals("Main form data or sub form data must not be null", n.path("errmsg").asText());
	}

	@Test
	public void createIFormEventNullParam() throws Exception {
		// A null event parameter comes back as an errcode 30002 result, not as an exception.
		assertEquals(30002, echo(fs().createIFormEvent(null)).path("errcode").asInt());
	}
}
