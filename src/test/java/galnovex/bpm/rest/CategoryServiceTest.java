/*
 * Tests for the category service. Create, update, delete and query requests are checked by method,
 * path and body fields, and the argument rules are checked through RestIllegalArgumentException.
 * Here errors surface as exceptions, not as error results.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.category.CategoryQueryParam;
import galnovex.bpm.rest.request.category.CategoryResourceParam;

public class CategoryServiceTest extends StandInTestBase {

	private final CategoryService cs = bpm.getCategoryService();


	/**
	 * Revision picks the request: 0 leads to POST category/bpm and a non-zero value to PUT
	 * category/bpm/{id}, as insertCategory and insertWithRevisionUpdates show.
	 */
	private static CategoryResourceParam category(String id, int revision) {
		CategoryResourceParam c = new CategoryResourceParam();
		c.setId(id);
		c.setRevision(revision);
		c.setCode("c");
		c.setName("n");
		c.setSource("s");
		return c;
	}

	@Test
	public void insertCategory() throws Exception {
		JsonNode b = body(cs.insertCategory(category(null, 0)), "POST", "category/bpm");
		assertEquals("c", b.path("code").asText());
	}

	@Test
	public void updateCategory() throws Exception {
		JsonNode b = body(cs.updateCategory(category("c1", 2)), "PUT", "category/bpm/c1");
		assertEquals(2, b.path("revision").asInt());
	}

	@Test
	public void deleteCategory() throws Exception {
		// deleteCategory returns an object that is cast to Boolean and expected to be true. No
		// path is checked.
		assertTrue((Boolean) cs.deleteCategory("c1"));
	}

	@Test
	public void getCategories() throws Exception {
		CategoryQueryParam p = new CategoryQueryParam();
		p.setKey("k");
		p.setMaxResults(20);
		p.setOthers(Collections.singletonMap("a", "1"));
		// The query bean's key is sent as keyWord and maxResults as size. The others map becomes a
		// list of key/value objects, and categoryId, left unset, is absent from the body.
		JsonNode b = body(cs.getCategories(p), "POST", "category/bpm/query");
		assertEquals("k", b.path("keyWord").asText());
		assertEquals(20, b.path("size").asInt());
		assertEquals("a", b.path("others").path(0).path("key").asText());
		assertEquals("1", b.path("others").path(0).path("value").asText());
		assertFalse(b.has("categoryId"));
	}

	@Test
	public void insertWithRevisionUpdates() throws Exception {
		// insertCategory with revision 3 is sent as the update request, PUT category/bpm/c1.
		body(cs.insertCategory(category("c1", 3)), "PUT", "category/bpm/c1");
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void insertNeedsSource() throws Exception {
		CategoryResourceParam c = category(null, 0);
		c.setSource(" ");
		cs.insertCategory(c);
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void updateNeedsRevision() throws Exception {
		// updateCategory rejects revision 0 with RestIllegalArgumentException.
		cs.updateCategory(category("c1", 0));
	}

	@Test
	public void emptyKeyNotSent() throws Exception {
		CategoryQueryParam p = new CategoryQueryParam();
		p.setKey("");
		// An empty key is left out of the body entirely rather than sent as an empty keyWord.
		assertFalse(body(cs.getCategories(p), "POST", "category/bpm/query").has("keyWord"));
	}
}
