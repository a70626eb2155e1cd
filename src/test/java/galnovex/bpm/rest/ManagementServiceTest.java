/*
 * Checks that each ManagementService method sends the expected HTTP method and path, that job
 * query fields reach the query string, and that blank, empty or null job ids are refused. call
 * comes from StandInTestBase and returns a JSON node whose query holds the parameters that were
 * sent.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.exception.RestIllegalArgumentException;
import galnovex.bpm.rest.request.management.QueryJobsParam;

public class ManagementServiceTest extends StandInTestBase {

	private final ManagementService ms = bpm.getManagementService();


	@Test
	public void getProperties() throws Exception {
		call(ms.getProperties(), "GET", "management/properties");
	}

	@Test
	public void getEngine() throws Exception {
		call(ms.getEngine(), "GET", "management/engine");
	}

	@Test
	public void getJob() throws Exception {
		call(ms.getJob("j1"), "GET", "management/jobs/j1");
	}

	@Test
	public void deleteJob() throws Exception {
		// deleteJob and doJob report success as a boolean, so these tests check only that it is
		// true.
		assertTrue(ms.deleteJob("j1"));
	}

	@Test
	public void doJob() throws Exception {
		assertTrue(ms.doJob("j1"));
	}

	@Test
	public void getJobs() throws Exception {
		QueryJobsParam p = new QueryJobsParam();
		p.setProcessInstanceId("p 1");
		p.setWithException(true);
		// Date(0) is the epoch, so dueBefore must go out in UTC as 1970-01-01T00:00:00Z, as
		// asserted below.
		p.setDueBefore(new Date(0));
		JsonNode q = call(ms.getJobs(p), "GET", "management/jobs").path("query");
		assertEquals("p 1", q.path("processInstanceId").asText());
		assertEquals("true", q.path("withException").asText());
		assertEquals("1970-01-01T00:00:00Z", q.path("dueBefore").asText());
		// timersOnly was never set, so it must be left out of the query rather than sent empty.
		assertFalse(q.has("timersOnly"));
	}

	@Test
	public void getJobException() throws Exception {
		call(ms.getJobException("j1"), "GET", "management/jobs/j1/exception-stacktrace");
	}

	/**
	 * The three id checks each expect a different exception type; JUnit passes such a test when
	 * the thrown exception is that type or a subclass of it.
	 */
	@Test(expected = RestIllegalArgumentException.class)
	public void getJobNeedsId() throws Exception {
		ms.getJob(" ");
	}

	@Test(expected = IllegalArgumentException.class)
	public void deleteJobNeedsId() throws Exception {
		ms.deleteJob(null);
	}

	@Test(expected = RestException.class)
	public void getJobExceptionNeedsId() throws Exception {
		ms.getJobException("");
	}
}
