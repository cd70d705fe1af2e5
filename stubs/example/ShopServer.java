/*
 * Stands in for the shop's backend servers (shop.example, app-server.example), which can't be had
 * here. The app keeps its own URLs; the JVM's http.proxyHost/http.proxyPort settings send every
 * http:// request to this server, so requests arrive with absolute URIs and are routed by their
 * path and query only. The answers come from a data folder:
 *   GET  /api/home_data/                   <data>/home_data.json as it is
 *   GET  /api/mall/?page=N                 <data>/mall.json, goods_list cut to page N
 *   GET  /api/ht_list/?alias=A&page=N      <data>/ht_list/A.json, spu_list cut to page N
 *   GET  /api/album/?alias=A&page=N        <data>/album/A.json, goods_list cut to page N
 *   GET  /api/online_service/?info=TEXT    the service desk's answer as plain text
 *   POST /accounts/pre_signup/             200 when a username is given, else 400
 *   GET  any other path                    the file under <data>, else 404
 */
package example;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {
	// 每页条数
	private static final int PAGE_SIZE = 10;
	private static final String JSON = "application/json; charset=utf-8";
	private static final String TEXT = "text/plain; charset=utf-8";

	private final Path root;
	private final HttpServer server;
	private final ExecutorService executor;
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	/**
	 * Starts serving dataDir on 127.0.0.1:port at once (port 0 takes any free port).
	 */
	public ShopServer(File dataDir, int port) throws IOException {
		if (!dataDir.isDirectory()) {
			throw new FileNotFoundException("no data folder: " + dataDir);
		}
		root = dataDir.toPath().toAbsolutePath().normalize();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "ShopServer");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
			String method = ex.getRequestMethod();
			if (method.equals("POST") && path.equals("/accounts/pre_signup/")) {
				Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				String username = form.getOrDefault("username", "").trim();
				if (username.isEmpty()) {
					send(ex, 400, TEXT, "username required");
				} else {
					send(ex, 200, TEXT, "ok");
				}
			} else if (path.equals("/api/home_data/")) {
				sendFile(ex, root.resolve("home_data.json"));
			} else if (path.equals("/api/mall/")) {
				sendPage(ex, root.resolve("mall.json"), "goods_list", query);
			} else if (path.equals("/api/ht_list/")) {
				sendPage(ex, aliasFile("ht_list", query), "spu_list", query);
			} else if (path.equals("/api/album/")) {
				sendPage(ex, aliasFile("album", query), "goods_list", query);
			} else if (path.equals("/api/online_service/")) {
				send(ex, 200, TEXT, answer(query.getOrDefault("info", "").trim()));
			} else {
				sendFile(ex, root.resolve(path.substring(1)).normalize());
			}
		} finally {
			ex.close();
		}
	}

	// 客服的回答
	private static String answer(String info) {
		return "您说的是“" + info + "”，客服稍后为您解答。";
	}

	// alias 只取文件名，不在目录里的返回 null
	private Path aliasFile(String dir, Map<String, String> query) {
		String alias = query.getOrDefault("alias", "");
		if (alias.isEmpty() || alias.contains("/") || alias.contains("\\") || alias.startsWith(".")) {
			return null;
		}
		return root.resolve(dir).resolve(alias + ".json");
	}

	/** Sends the file's list under listKey cut to the query's page, with page_sel and no_more. */
	private void sendPage(HttpExchange ex, Path file, String listKey, Map<String, String> query) throws IOException {
		if (file == null || !Files.isRegularFile(file)) {
			send(ex, 404, TEXT, "not found");
			return;
		}
		int page = Integer.parseInt(query.getOrDefault("page", "1"));
		JsonObject all;
		try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
			all = JsonParser.parseReader(in).getAsJsonObject();
		}
		JsonArray items = all.getAsJsonArray(listKey);
		JsonArray part = new JsonArray();
		int from = (page - 1) * PAGE_SIZE;
		for (int i = from; i < items.size() && i < from + PAGE_SIZE; i++) {
			part.add(items.get(i));
		}
		all.add(listKey, part);
		all.addProperty("page_sel", page);
		all.addProperty("no_more", from + PAGE_SIZE >= items.size() ? 1 : 0);
		send(ex, 200, JSON, gson.toJson(all));
	}

	private void sendFile(HttpExchange ex, Path file) throws IOException {
		if (!file.startsWith(root) || !Files.isRegularFile(file)) {
			send(ex, 404, TEXT, "not found");
			return;
		}
		byte[] body = Files.readAllBytes(file);
		ex.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
		ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private static String contentType(String name) {
		if (name.endsWith(".png")) {
			return "image/png";
		}
		return name.endsWith(".json") ? JSON : "application/octet-stream";
	}

	private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	// 解析 a=1&b=2 (查询串或表单)
	private static Map<String, String> parseForm(String raw) {
		Map<String, String> map = new HashMap<>();
		if (raw == null || raw.isEmpty()) {
			return map;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return map;
	}

	/** args: data folder [port, 0 or none for any free port]. Runs until killed. */
	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.err.println("usage: ShopServer <data folder> [port]");
			System.exit(2);
		}
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
		ShopServer s = new ShopServer(new File(args[0]), port);
		System.out.println("ShopServer on 127.0.0.1:" + s.getPort() + " serving " + s.root);
	}
}
