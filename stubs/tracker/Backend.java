// Stand-in for the tracker backend at Consts.HOST: in memory, on 127.0.0.1, reached through the JVM's HTTP proxy settings.
package tracker;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers each request, whatever its method, with HTTP 200 and JSON: status ok plus the path's
 * data, or status error carrying the exception message. Login ids count up from 1 by first-seen
 * device; start is idempotent and routes the JVM's plain-HTTP requests here by proxy properties.
 */
public class Backend {
	/** The app config's free flag; only tests set it. */
	public static boolean free;
	/** Device to user id; user id to its rights' statuses; tracker id to the phones it tracks. */
	public static final HashMap<String, String> users = new HashMap<String, String>();
	public static final HashMap<String, JSONObject> rights = new HashMap<String, JSONObject>();
	public static final HashMap<String, List<String>> relations = new HashMap<String, List<String>>();
	private static HttpServer server;

	public static void start() throws IOException {
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", Backend::handle);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	private static void handle(HttpExchange exchange) throws IOException {
		HashMap<String, String> params = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2)
				params.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
		}
		JSONObject reply;
		try {
			reply = new JSONObject().put("status", "ok").put("data", answer(exchange.getRequestURI().getPath(), params));
		} catch (Exception e) {
			reply = new JSONObject(Map.of("status", "error", "error", "refused", "message", e.getMessage()));
		}
		byte[] body = reply.toString().getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static Object answer(String path, HashMap<String, String> params) throws Exception {
		switch (path) {
			case "/AppConfig/zuji_template_plus/config":
				return new JSONObject().put("free", free ? 1 : 0);
			case "/track/userLogin.json":
				String device = params.get("imei") + "," + params.get("imsi") + "," + params.get("mac");
				users.putIfAbsent(device, "" + (users.size() + 1));
				return new JSONObject().put("id", users.get(device));
			case "/track/traceRelationshipsGet.json":
				return new JSONArray(relations.getOrDefault(params.get("tracker_id"), List.of()));
			case "/track/traceRelationshipsDel.json":
				if (!relations.getOrDefault(params.get("tracker_id"), new ArrayList<String>()).remove(params.get("by_send_id")))
					throw new Exception("no such relation");
				return "";
			case "/track/userPowerGet.json":
				if (!rights.containsKey(params.get("user_id")))
					throw new Exception("no such user");
				return rights.get(params.get("user_id"));
			default:
				throw new Exception(path);
		}
	}
}
