// The stand-in for the app's server: a small HTTP server on 127.0.0.1 that serves sample data from data files.
/*
 * The app's server protocol (shared by src/main/java/unnamed models and stubs/server).
 *
 * Base URL: string setting server_url (http://127.0.0.1:<port>, default port 8180). Page extension
 * "aspx" (AppConfig.pageExt). Every request carries the common parameters appended by
 * AppConfig.getUrlParams(ctx): &SoftID=2103969&LoginStr=<loginStr>&SessionID=<sessionId>&Lat=<lat>&Lng=<lng>.
 * Parameters are case-sensitive as written here.
 *
 * Response shape (one shape for every answer): XML, UTF-8. Root element <response>; its attributes
 * give the status: status ("1" success, "0" failure), message (e.g. why it failed), returnCode (int),
 * title, lastPage ("1" when no further page; "0" when another page follows).
 * Child elements are the records, each carrying its fields as attributes named exactly as the Java
 * model's fields (camelCase: zid, actionId, iconUrl ...). Long text (HTML, content) stands in a child
 * element of the same name instead of an attribute (<html><![CDATA[...]]></html>). A record's actions
 * are its <action> children (see ActionItem: id type zid actionId sourceId actionParam title name label
 * description iconUrl thumbUrl pageUrl target extra server zoneSuffix paramCount listMode pageType
 * displayMode mode openMode actionType iconType viewType category code kind flag uiControl timeout
 * zoneId keepInHistory hidden isDefault selected). Top-level <action> children of the root are the
 * response's own actions (PageResult.actions). The app reads this with unnamed.PageResult.
 *
 * Endpoints:
 * - GET /content/ZIDList.aspx?ZID=0  the home: root attrs menuStyle (0 icon grid, else list menu),
 *   hideAccount; children <category id name comment iconUrl iconKey> each with <action> children
 *   (the first is what a tap runs), top-level <action>s (the top navigation row), optional <html>,
 *   optional <modulePage ...>, optional <webMode mode startPage/>, optional <adv imageUrl linkUrl intervalMinutes/>.
 * - GET /content/ZIDList.aspx?ZID=<zid>&ActionID=<id>&SourceID=<s>&Page=<n>&PageSize=<k>&<actionParam>
 *   a list page: title, lastPage; children <item id title subtitle summary description imageUrl iconUrl
 *   thumbUrl link type kind> each with <action> children. Pages count from 1; PageSize default 10 when
 *   0 or absent. Unknown ZID -> status 0, message "No such list: <zid>". A list without items pages
 *   its <image> records instead; CategoryID=<n> keeps the records whose category is n; pageCount
 *   gives the number of pages. An item may hold <ad type><product|link|keyword .../></ad> (an
 *   advertisement row) and <template type><detail .../></template> (a grid card); header is the
 *   text above the rows; the list's own top-level <action>s are its categories.
 * - GET /content/Show.aspx?ZID=<zid>&ActionID=<id>&SourceID=<s>&Page=<n>&NoOptimize=<0|1>&PicWidth=<w>
 *   a content page: title; children <heading>, <subheading>, <author>, <url> (text),
 *   <element type text image color backgroundColor bold block target navTarget> records, top-level
 *   <action>s. Unknown -> status 0, message "No such page: <zid>/<actionId>".
 * - GET /content/ActionGroup.aspx?ZID=<zid>&ActionID=<id>&SourceID=<s>  an action group (a form):
 *   root id, title; <field ...> records and <action> buttons. Unknown -> status 0.
 * - GET /content/ModulePage.aspx?ID=<id>  (an action's pageUrl is this path with its query) a module
 *   page: <html> or <module type title columns ...> records each with <item> children.
 * - GET /utility/Notify.aspx?LastID=<id>&PageSize=<k>  notices with id greater than LastID:
 *   <notify id title content/> records, oldest first, at most PageSize.
 * - GET /passport/UserRegAuto.aspx?DevName=..  creates a user and answers
 *   <response status="1" username=".." password=".." loginStr=".."/>.
 * - GET /images/<name>.png (any name) serves a small placeholder PNG.
 *
 * Here besides: /web/<name>.html serves the data's <web name> page. The data is DATA_FILE (a path
 * relative to the working directory, the project root) and the other .xml files beside it.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class StubServer {
	public static final String DATA_FILE = "stubs/server/stubserver/data/app.xml";

	private final HttpServer http;
	private final ExecutorService executor;
	private final Element data;
	/** Registered users: username -> password. */
	private final Map<String, String> users = new LinkedHashMap<String, String>();
	private final SecureRandom random = new SecureRandom();
	/** How often each action (zid/actionId) has been run: its answer counts the runs. */
	private final Map<String, Integer> runs = new HashMap<String, Integer>();

	private StubServer(int port) throws Exception {
		data = loadData();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		executor = Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(executor);
		http.createContext("/", this::handle);
		http.start();
	}

	public static StubServer start(int port) {
		try {
			return new StubServer(port);
		} catch (Exception e) {
			throw new IllegalStateException("stub server failed to start: " + e, e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		http.stop(0);
		executor.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8180);
		System.out.println("Stub server at " + server.baseUrl());
		Thread.currentThread().join();
	}

	/** The data: DATA_FILE, with the records of every other .xml file beside it added to its root. */
	private static Element loadData() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setIgnoringComments(true);
		File file = new File(DATA_FILE);
		Document doc = factory.newDocumentBuilder().parse(file);
		File[] more = file.getParentFile().listFiles();
		java.util.Arrays.sort(more);
		for (File other : more) {
			if (other.getName().endsWith(".xml") && !other.equals(file)) {
				Element root = factory.newDocumentBuilder().parse(other).getDocumentElement();
				for (Node c = root.getFirstChild(); c != null; c = c.getNextSibling()) {
					doc.getDocumentElement().appendChild(doc.importNode(c, true));
				}
			}
		}
		stripBlankText(doc.getDocumentElement());
		return doc.getDocumentElement();
	}
	private static void stripBlankText(Node node) {
		Node child = node.getFirstChild();
		while (child != null) {
			Node next = child.getNextSibling();
			if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty()) {
				node.removeChild(child);
			} else if (child instanceof Element) {
				stripBlankText(child);
			}
			child = next;
		}
	}

	// ---- requests

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> q = params(ex);
			if (path.startsWith("/images/") && path.endsWith(".png")) {
				send(ex, 200, "image/png", png(path.substring("/images/".length())));
				return;
			}
			if (path.startsWith("/web/") && path.endsWith(".html")) {
				String name = path.substring("/web/".length(), path.length() - ".html".length());
				Element page;
				synchronized (this) {
					page = find("web", "name", name);
				}
				if (page == null) {
					send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
				} else {
					send(ex, 200, "text/html; charset=utf-8", page.getTextContent().trim().getBytes(StandardCharsets.UTF_8));
				}
				return;
			}
			int dot = path.lastIndexOf('.');
			String endpoint = dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
			Document out;
			synchronized (this) {
				switch (endpoint) {
				case "/content/ZIDList": out = zidList(q); break;
				case "/content/Show": out = show(q); break;
				case "/content/ActionGroup": out = actionGroup(q); break;
				case "/content/ModulePage": out = modulePage(q); break;
				case "/content/ActionDo": out = actionDo(q); break;
				case "/utility/Notify": out = notify(q); break;
				case "/passport/UserRegAuto": out = userRegAuto(q); break;
				default: out = null;
				}
			}
			if (out == null) {
				send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
			} else {
				absolute(out.getDocumentElement());
				send(ex, 200, "text/xml; charset=utf-8", serialize(out));
			}
		} catch (Exception e) {
			send(ex, 500, "text/plain; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Query parameters, plus a form-encoded body's; the common ones (SoftID, LoginStr ...) are read and ignored. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		addParams(map, ex.getRequestURI().getRawQuery());
		if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
			addParams(map, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		}
		return map;
	}

	private static void addParams(Map<String, String> map, String query) {
		if (query == null) {
			return;
		}
		for (String pair : query.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	private static int intParam(Map<String, String> q, String name, int def) {
		try {
			return Integer.parseInt(q.getOrDefault(name, "").trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	// ---- endpoints

	private Document zidList(Map<String, String> q) throws Exception {
		String zid = q.getOrDefault("ZID", "0").trim();
		if (zid.isEmpty() || zid.equals("0")) {
			Element home = first(data, "home");
			Document doc = response(1, "");
			copyAttributes(home, doc.getDocumentElement());
			copyChildren(home, doc.getDocumentElement(), null);
			return doc;
		}
		Element list = find("list", "zid", zid);
		if (list == null) {
			return response(0, "No such list: " + zid);
		}
		// The records paged are the items, or on a list without items its images (sections);
		// CategoryID keeps those of that category.
		String recordName = children(list, "item").isEmpty() ? "image" : "item";
		List<Element> items = children(list, recordName);
		String category = q.getOrDefault("CategoryID", "").trim();
		if (!category.isEmpty()) {
			items.removeIf(e -> !e.getAttribute("category").equals(category));
		}
		int page = Math.max(1, intParam(q, "Page", 1));
		int size = intParam(q, "PageSize", 0);
		if (size <= 0) {
			size = 10;
		}
		int from = Math.min(items.size(), (page - 1) * size);
		int to = Math.min(items.size(), from + size);
		Document doc = response(1, "");
		Element root = doc.getDocumentElement();
		copyAttributes(list, root);
		root.setAttribute("page", String.valueOf(page));
		root.setAttribute("total", String.valueOf(items.size()));
		root.setAttribute("lastPage", to >= items.size() ? "1" : "0");
		root.setAttribute("pageCount", String.valueOf((items.size() + size - 1) / size));
		for (Element item : items.subList(from, to)) {
			root.appendChild(doc.importNode(item, true));
		}
		copyChildren(list, root, recordName);
		return doc;
	}

	private Document show(Map<String, String> q) throws Exception {
		String zid = q.getOrDefault("ZID", "").trim();
		String actionId = q.getOrDefault("ActionID", "").trim();
		Element page = findKeyed("page", zid, actionId, q.getOrDefault("SourceID", ""));
		if (page == null) {
			return response(0, "No such page: " + zid + "/" + actionId);
		}
		return whole(page);
	}

	private Document actionGroup(Map<String, String> q) throws Exception {
		String zid = q.getOrDefault("ZID", "").trim();
		String actionId = q.getOrDefault("ActionID", "").trim();
		Element group = findKeyed("group", zid, actionId, q.getOrDefault("SourceID", ""));
		if (group == null) {
			return response(0, "No such action group: " + zid + "/" + actionId);
		}
		return whole(group);
	}

	/** Runs an action of an action group: answers with the group's title, the fields sent and the run count. */
	private Document actionDo(Map<String, String> q) throws Exception {
		String zid = q.getOrDefault("ZID", "").trim();
		String actionId = q.getOrDefault("ActionID", "").trim();
		Element group = findKeyed("group", zid, actionId, q.getOrDefault("SourceID", ""));
		if (group == null) {
			return response(0, "No such action: " + zid + "/" + actionId);
		}
		StringBuilder fields = new StringBuilder();
		for (Map.Entry<String, String> e : new java.util.TreeMap<String, String>(q).entrySet()) {
			if (!COMMON.contains(e.getKey())) {
				fields.append(fields.length() == 0 ? " " : ", ").append(e.getKey()).append('=').append(e.getValue());
			}
		}
		int count = runs.merge(zid + "/" + actionId, 1, Integer::sum);
		return response(1, group.getAttribute("title") + " (" + count + ")" + fields);
	}

	private static final java.util.Set<String> COMMON = new java.util.HashSet<String>(java.util.Arrays.asList(
			"ZID", "ActionID", "SourceID", "SoftID", "LoginStr", "SessionID", "Lat", "Lng"));

	private Document modulePage(Map<String, String> q) throws Exception {
		String id = q.getOrDefault("ID", "").trim();
		Element page = find("modulePage", "id", id);
		if (page == null) {
			return response(0, "No such module page: " + id);
		}
		return whole(page);
	}

	private Document notify(Map<String, String> q) throws Exception {
		int lastId = intParam(q, "LastID", 0);
		int size = intParam(q, "PageSize", 0);
		if (size <= 0) {
			size = 10;
		}
		List<Element> notices = new ArrayList<Element>();
		for (Element n : children(data, "notify")) {
			if (Integer.parseInt(n.getAttribute("id")) > lastId) {
				notices.add(n);
			}
		}
		notices.sort((a, b) -> Integer.compare(Integer.parseInt(a.getAttribute("id")), Integer.parseInt(b.getAttribute("id"))));
		Document doc = response(1, "");
		Element root = doc.getDocumentElement();
		root.setAttribute("lastPage", notices.size() > size ? "0" : "1");
		for (Element n : notices.subList(0, Math.min(size, notices.size()))) {
			root.appendChild(doc.importNode(n, true));
		}
		return doc;
	}

	private Document userRegAuto(Map<String, String> q) throws Exception {
		String username = "user" + (users.size() + 1);
		StringBuilder password = new StringBuilder();
		String chars = "abcdefghjkmnpqrstuvwxyz23456789";
		for (int i = 0; i < 8; i++) {
			password.append(chars.charAt(random.nextInt(chars.length())));
		}
		users.put(username, password.toString());
		Document doc = response(1, "");
		Element root = doc.getDocumentElement();
		root.setAttribute("username", username);
		root.setAttribute("password", password.toString());
		root.setAttribute("loginStr", loginStr(username, password.toString()));
		return doc;
	}

	/** The login string of a user: the name and a hash of name and password. */
	static String loginStr(String username, String password) throws Exception {
		byte[] hash = MessageDigest.getInstance("SHA-256").digest((username + ":" + password).getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder(username).append('-');
		for (int i = 0; i < 8; i++) {
			sb.append(String.format("%02x", hash[i]));
		}
		return sb.toString();
	}

	// ---- data helpers

	private static List<Element> children(Element parent, String name) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (name == null || n.getNodeName().equals(name))) {
				list.add((Element) n);
			}
		}
		return list;
	}

	private static Element first(Element parent, String name) {
		List<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	private Element find(String name, String key, String value) {
		for (Element e : children(data, name)) {
			if (e.getAttribute(key).equals(value)) {
				return e;
			}
		}
		return null;
	}

	/** The record with this zid and actionId; one that names a sourceId matches only that SourceID. */
	private Element findKeyed(String name, String zid, String actionId, String sourceId) {
		Element found = null;
		for (Element e : children(data, name)) {
			if (!e.getAttribute("zid").equals(zid) || !e.getAttribute("actionId").equals(actionId)) {
				continue;
			}
			if (e.getAttribute("sourceId").equals(sourceId) && !sourceId.isEmpty()) {
				return e;
			}
			if (!e.hasAttribute("sourceId") && found == null) {
				found = e;
			}
		}
		return found;
	}

	// ---- responses

	private static Document response(int status, String message) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement("response");
		root.setAttribute("status", String.valueOf(status));
		root.setAttribute("message", message);
		root.setAttribute("returnCode", status == 1 ? "0" : "1");
		doc.appendChild(root);
		return doc;
	}

	/** A response holding a data record whole: its attributes on the root, its children under it. */
	private static Document whole(Element record) throws Exception {
		Document doc = response(1, "");
		copyAttributes(record, doc.getDocumentElement());
		copyChildren(record, doc.getDocumentElement(), null);
		return doc;
	}

	private static void copyAttributes(Element from, Element to) {
		NamedNodeMap attrs = from.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++) {
			Attr a = (Attr) attrs.item(i);
			to.setAttribute(a.getName(), a.getValue());
		}
	}

	/** Copies from's child nodes to to, leaving out elements named except. */
	private static void copyChildren(Element from, Element to, String except) {
		for (Node n = from.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (except == null || !n.getNodeName().equals(except)) {
				to.appendChild(to.getOwnerDocument().importNode(n, true));
			}
		}
	}

	/** Addresses on this server (image, page and link attributes starting with "/") go out whole, as a server names its own. */
	private void absolute(Element e) {
		org.w3c.dom.NamedNodeMap attributes = e.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node a = attributes.item(i);
			String name = a.getNodeName();
			if ((name.endsWith("Url") || name.endsWith("url") || name.equals("sourceId") || name.equals("image")) && a.getNodeValue().startsWith("/")) {
				a.setNodeValue(baseUrl() + a.getNodeValue());
			}
		}
		for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (c instanceof Element) {
				absolute((Element) c);
			}
		}
	}

	private static byte[] serialize(Document doc) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		t.transform(new DOMSource(doc), new StreamResult(out));
		return out.toByteArray();
	}

	// ---- images

	private static final Pattern SIZE = Pattern.compile("(\\d{1,4})x(\\d{1,4})");

	/** A solid-colour PNG; its colour comes from the name, its size from a "WxH" in the name (else 48x48). */
	static byte[] png(String name) throws IOException {
		int w = 48;
		int h = 48;
		Matcher m = SIZE.matcher(name);
		if (m.find()) {
			w = Math.max(1, Math.min(1024, Integer.parseInt(m.group(1))));
			h = Math.max(1, Math.min(1024, Integer.parseInt(m.group(2))));
		}
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
		int rgb = color.getRGB();
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
