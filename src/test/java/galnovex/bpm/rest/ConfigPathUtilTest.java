/*
 * Tests that connection settings reach the HTTP headers of a request, whether they come from a
 * properties stream, a file path or a default classpath file. Each test builds a BpmRest through a
 * BpmRests factory method, sends a parameter-setting GET and reads the headers object from the
 * JSON it returns. Missing files must fail with a message that names the file.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.impl.ex.DefaultParaSettingService;

public class ConfigPathUtilTest {

	/**
	 * server comes from StandIn.url(). The other keys give tenant tp, operator op, token token1
	 * and language zh, which the assertions expect.
	 */
	private static final String PROPS = "server=" + StandIn.url() + "\ntenant=tp\noperatorID=op\nclientToken=token1\nlanguage=zh\n";

	/**
	 * Casts to DefaultParaSettingService to reach executeHttpGetRequest directly, then takes the
	 * headers node of its JSON result.
	 */
	private static JsonNode headers(BpmRest rest) throws RestException {
		DefaultParaSettingService service = (DefaultParaSettingService) rest.getParaSettingService();
		return ((JsonNode) service.executeHttpGetRequest("query/ext/parasetting")).get("headers");
	}

	@Test
	public void inputStreamPropertiesReachHeaders() throws RestException {
		JsonNode headers = headers(BpmRests.getBpmRest(new ByteArrayInputStream(PROPS.getBytes(StandardCharsets.UTF_8))));
		// Joins three header values so one assertion checks tenant, operator (from operatorID) and
		// language together: "tp op zh".
		assertEquals("tp op zh", headers.get("tenant").asText() + " " + headers.get("operator").asText() + " " + headers.get("language").asText());
	}

	@Test
	public void filePathAndDefaultClasspathFile() throws IOException, RestException {
		// The file is named bpmrest.properties so that the same directory, put on a classpath,
		// also serves as the default configuration for getDefaultBpmRest.
		File dir = Files.createTempDirectory("ex").toFile();
		File file = new File(dir, "bpmrest.properties");
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(PROPS.getBytes(StandardCharsets.UTF_8));
		}
		assertEquals("tp", headers(BpmRests.getBpmRestFilePath(file.getPath())).get("tenant").asText());
		Thread thread = Thread.currentThread();
		ClassLoader old = thread.getContextClassLoader();
		// A URLClassLoader with a null parent sees only the temp directory, so the default file
		// can come only from there. The old loader is restored in finally so later tests still see
		// the normal classpath.
		thread.setContextClassLoader(new URLClassLoader(new URL[] { dir.toURI().toURL() }, null));
		try {
			// The argument op2 replaces the operator op read from the file.
			assertEquals("op2", headers(BpmRests.getDefaultBpmRest("op2")).get("operator").asText());
		} finally {
			thread.setContextClassLoader(old);
			file.delete();
			dir.delete();
		}
	}

	@Test
	public void missingFileIsClearError() {
		// A missing absolute path and a missing classpath name must each fail with a
		// RuntimeException whose message contains the name it could not find.
		try {
			BpmRests.getBpmRestFilePath("/no/such/bpm.properties");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("/no/such/bpm.properties"));
		}
		try {
			BpmRests.getBpmRest("no-such-bpm.properties");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("no-such-bpm.properties"));
		}
	}
}
