package galnovex.bpm.rest;

import java.io.IOException;

import com.sun.net.httpserver.HttpServer;

import galnovex.bpm.rest.param.BaseParam;
import galnovex.bpm.standin.BpmServerStandIn;

/**
 * Starts the server stand-in from stubs/ once per test run, on a free port, with its parameter settings.
 */
final class StandIn {

	/**
	 * One server for every test class in the run, started on first use in url().
	 */
	private static HttpServer server;

	private StandIn() {
	}

	/**
	 * synchronized, so concurrent first calls start only one server. Port 0 lets the system pick a
	 * free one.
	 */
	static synchronized String url() {
		if (server == null) {
			try {
				server = BpmServerStandIn.start(0, "tenant1/approveLimit=5000", "tenant1/notify=sms", "tenant2/notify=mail");
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** A BaseParam as a caller sets it up, pointed at the stand-in. */
	static BaseParam baseParam() {
		// A new object on each call, so a test that changes it leaves other tests unaffected.
		BaseParam baseParam = new BaseParam(url());
		baseParam.setTenant("tenant1");
		baseParam.setClientToken("token1");
		baseParam.setOperatorID("operator1");
		return baseParam;
	}
}
