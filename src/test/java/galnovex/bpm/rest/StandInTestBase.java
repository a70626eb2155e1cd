package galnovex.bpm.rest;

import java.io.IOException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Base of the job tests: a BpmRest from BpmRests, pointed at the server stand-in.
 */
public abstract class StandInTestBase {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	protected static final BpmRest bpm = BpmRests.getBpmRest(StandIn.baseParam());

	/** What a service returned (JsonNode, JSON text or bytes) as a JsonNode. */
	protected static JsonNode echo(Object result) {
		try {
			if (result instanceof JsonNode) {
				return (JsonNode) result;
			}
			if (result instanceof byte[]) {
				return MAPPER.readTree((byte[]) result);
			}
			return MAPPER.readTree(String.valueOf(result));
		} catch (IOException e) {
			throw new AssertionError("not JSON: " + result, e);
		}
	}
}
