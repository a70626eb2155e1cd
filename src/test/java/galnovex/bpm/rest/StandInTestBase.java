package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Base of the job tests: a BpmRest from BpmRests, pointed at the server stand-in.
 */
public abstract class StandInTestBase {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * Built when the class is first used, which also starts the server before any test runs.
	 */
	protected static final BpmRest bpm = BpmRests.getBpmRest(StandIn.baseParam());

	/** Asserts the method and path that the stand-in echoed; returns the whole echo. */
	protected static JsonNode call(Object result, String method, String path) {
		JsonNode echo = echo(result);
		assertEquals(method, echo.path("method").asText());
		assertEquals(path, echo.path("path").asText());
		return echo;
	}

	/** As {@link #call}, returning the echoed body. */
	protected static JsonNode body(Object result, String method, String path) {
		return call(result, method, path).path("body");
	}

	/** What a service returned (JsonNode, JSON text or bytes) as a JsonNode. */
	protected static JsonNode echo(Object result) {
		try {
			// JsonNode is returned as is and bytes are parsed. Anything else goes through
			// String.valueOf, so a null result is parsed from the text "null" and fails the method
			// check later.
			if (result instanceof JsonNode) {
				return (JsonNode) result;
			}
			if (result instanceof byte[]) {
				return MAPPER.readTree((byte[]) result);
			}
			return MAPPER.readTree(String.valueOf(result));
		} catch (IOException e) {
			// A non-JSON answer fails the test and carries the text that was received.
			throw new AssertionError("not JSON: " + result, e);
		}
	}
}
