/*
 * Tests the email-settings service: query, fetch by id, save and delete. As with other services,
 * revision chooses between a POST create and a PUT update, and a blank id throws
 * RestIllegalArgumentException.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.email.EmailQueryParam;
import galnovex.bpm.rest.request.email.EmailResourceParam;

public class EmailServiceTest extends StandInTestBase {

	private final EmailService ems = bpm.getEmailService();


	/**
	 * SSL is true and port is 465, while TLS is never set, which saveEmail checks by expecting SSL
	 * in the body and TLS absent.
	 */
	private static EmailResourceParam email(int revision) {
		EmailResourceParam p = new EmailResourceParam();
		p.setId("e1");
		p.setRevision(revision);
		p.setSSL(true);
		p.setPort(465);
		return p;
	}

	@Test
	public void selectEmailByQueryCriteria() throws Exception {
		EmailQueryParam p = new EmailQueryParam();
		p.setTenantId("tn");
		p.setSize(5);
		JsonNode b = body(ems.selectEmailByQueryCriteria(p), "POST", "email/query/bpm");
		assertEquals("tn", b.path("tenantId").asText());
		assertEquals(5, b.path("size").asInt());
	}

	@Test
	public void selectEmailById() throws Exception {
		body(ems.selectEmailById("e1"), "GET", "email/bpm/e1");
	}

	@Test
	public void saveEmail() throws Exception {
		JsonNode b = body(ems.saveEmail(email(0)), "POST", "email/bpm");
		// The bean had revision 0, yet the body carries revision 1, so a new record's revision is
		// raised before sending.
		assertEquals(1, b.path("revision").asInt());
		assertTrue(b.path("SSL").asBoolean());
		assertFalse(b.has("TLS"));
		assertEquals(465, b.path("port").asInt());
	}

	@Test
	public void deleteEmailById() throws Exception {
		assertTrue(ems.deleteEmailById("e1"));
	}

	@Test
	public void saveWithRevisionUpdates() throws Exception {
		// With revision 2 the save becomes PUT email/update/bpm/e1, and that body carries no
		// revision field.
		assertFalse(body(ems.saveEmail(email(2)), "PUT", "email/update/bpm/e1").has("revision"));
	}

	@Test(expected = RestIllegalArgumentException.class)
	public void selectNeedsId() throws Exception {
		// A blank id throws instead of returning an error result.
		ems.selectEmailById(" ");
	}
}
