/*
 * Stand-in for the game's user-data server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers GET /saveuserdata with a reply built from what it has received, and 404
 * for any other path.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class UserDataServer {

	private final HttpServer server;
	private int requests;

	public UserDataServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/saveuserdata";
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		int status = 404;
		String reply = "not found: " + exchange.getRequestURI().getPath();
		if (exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().equals("/saveuserdata")) {
			requests++;
			status = 200;
			reply = "user data saved, request " + requests;
		}
		byte[] body = reply.getBytes(StandardCharsets.ISO_8859_1);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
