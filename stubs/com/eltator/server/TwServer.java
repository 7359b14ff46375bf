package com.eltator.server;

import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Stand-in for the SDK's server: in memory, on 127.0.0.1; an answer's "code" 0 means done. */
public class TwServer {
	/** Name to password, session id to name, app id to image, path to what was sent. */
	public final Map<String, String> accounts = new HashMap<>(), sessions = new HashMap<>(),
			notices = new HashMap<>();
	public final Map<String, List<Map<String, String>>> records = new HashMap<>();
	private final HttpServer server;

	public TwServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	private String answer(String path, Map<String, String> q) {
		String name = q.get("uname"), img = notices.get(q.get("appid"));
		switch (path) {
		case "register":
			if (name.isEmpty() || accounts.putIfAbsent(name, q.get("pwd")) != null) {
				return "1";
			}
			// then opens a session, as a login does
		case "login":
			if (!q.get("pwd").equals(accounts.get(name))) {
				return "2";
			}
			String id = UUID.randomUUID().toString();
			sessions.put(id, name);
			return "0,\"uid\":\"" + name + "\",\"uname\":\"" + name + "\",\"sessionid\":\"" + id + "\"";
		case "notice":
			return img == null ? "4" : "0,\"img\":\"" + img + "\"";
		case "pay":
			if (!q.get("uid").equals(sessions.get(q.get("sessionid")))) {
				return "3";
			}
		case "updata":
		case "activate":
			records.computeIfAbsent(path, p -> new ArrayList<>()).add(q);
			return "0";
		}
		return "404";
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> q = new HashMap<>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], URLDecoder.decode(kv[1], UTF_8));
		}
		byte[] body = ("{\"code\":" + answer(exchange.getRequestURI().getPath().substring(1), q) + "}")
				.getBytes(UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
