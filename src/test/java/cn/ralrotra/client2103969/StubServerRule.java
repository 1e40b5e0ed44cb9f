package cn.ralrotra.client2103969;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * The stub server on the port that the app's setting server_url names, up for each test (a Rule)
 * or for a whole class (a ClassRule); a test may stop it and start it again.
 */
public class StubServerRule extends ExternalResource {
	private StubServer server;

	@Override
	protected void before() {
		start();
	}

	@Override
	protected void after() {
		stop();
	}

	public void start() {
		// Stops any running server first, so a second start does not find the port taken.
		stop();
		// 8180 is the port in the app's server_url setting; the two must match.
		server = StubServer.start(8180);
	}

	/** The server's address, as the app's setting names it. */
	public String baseUrl() {
		return server.baseUrl();
	}

	public void stop() {
		if (server != null) {
			server.stop();
			// Cleared, so a second stop does nothing.
			server = null;
		}
	}
}
