/*
 * Tests ClientBalance.getBalance against a local HTTP server set as the JVM-wide HTTP proxy, so
 * its request never reaches the operator host. The server echoes each request URI as the body, so
 * a successful call returns the exact URL that ClientBalance built. The cases run in a fixed
 * order: a real pin, then an empty pin, and last a stopped proxy.
 */
package org.linphone.frevox;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientBalanceTest {

	@Test
	public void getBalanceReturnsTheAnswerOrTheLoginOrErrorText() throws Exception {
		// Port 0 lets the OS pick a free port, which is read back for http.proxyPort.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// A request sent through a proxy carries the absolute URL, so the echo includes the
			// host and query.
			byte[] body = exchange.getRequestURI().toString().getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		assertEquals("http://att1.voipprovider.example/VSServices/Export.ashx?f=getClientBalance&pin=1001",
				new ClientBalance("1001").getBalance());
		assertEquals("Configure your login first", new ClientBalance("").getBalance());
		server.stop(0);
		// With the proxy stopped the connection fails, and getBalance returns this error text,
		// leading space included.
		assertEquals(" An error occurred while updating", new ClientBalance("1001").getBalance());
	}
}
