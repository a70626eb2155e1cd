/*
 * Checks that sending an SMS to a number is a GET to sms/send/ with the number as the last path
 * segment.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

public class SMSServiceTest extends StandInTestBase {

	@Test
	public void send() throws Exception {
		JsonNode e = echo(bpm.getSMSService().send("13800000000"));
		assertEquals("GET", e.path("method").asText());
		assertEquals("sms/send/13800000000", e.path("path").asText());
	}
}
