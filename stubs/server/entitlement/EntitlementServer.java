/*
 * Stand-in for the entitlement server, which is not rebuilt here. It signs users in against an
 * accounts file of "userName:password" lines: POST userName and password (form-encoded) to the
 * given address, get 200 {"token":"<fresh token>"} for a good pair and 401 for any other.
 *
 * Run: java stubs/server/entitlement/EntitlementServer.java http://127.0.0.1:8765/signin stubs/server/accounts.txt
 */
package entitlement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EntitlementServer {
	public static void main(String[] args) throws IOException {
		start(URI.create(args[0]), Paths.get(args[1]));
		System.out.println("Entitlement server listening at " + args[0]);
	}

	/**
	 * Listens at the address's host, port and path, checking sign-ins against the accounts file.
	 */
	public static HttpServer start(URI address, Path accountsFile) throws IOException {
		Map<String, String> passwords = new HashMap<>();
		for (String line : Files.readAllLines(accountsFile, StandardCharsets.UTF_8)) {
			int colon = line.indexOf(':');
			if (colon > 0) {
				passwords.put(line.substring(0, colon), line.substring(colon + 1));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
		server.createContext(address.getPath(), exchange -> signIn(exchange, passwords));
		server.start();
		return server;
	}

	private static void signIn(HttpExchange exchange, Map<String, String> passwords) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		String password = passwords.get(form.get("userName"));
		boolean good = "POST".equals(exchange.getRequestMethod()) && password != null && password.equals(form.get("password"));
		byte[] body = (good ? "{\"token\":\"" + UUID.randomUUID() + "\"}" : "{\"error\":\"invalid credentials\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(good ? 200 : 401, body.length);
		try (OutputStream output = exchange.getResponseBody()) {
			output.write(body);
		}
	}
}
