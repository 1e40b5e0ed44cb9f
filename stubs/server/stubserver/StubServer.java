// The stand-in for the app's server: a small HTTP server on 127.0.0.1 that serves sample data from data files.
/*
 * The app's server protocol (shared by src/main/java/unnamed models and stubs/server).
 *
 * Base URL: string setting server_url (http://127.0.0.1:<port>, default port 8180). Page extension
 * "aspx" (AppConfig.pageExtension). Every request carries the common parameters appended by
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
 *   thumbUrl link type kind category> each with <action> children (and an optional <card type text
 *   subText extraText avatarUrl imageUrl repostCount commentCount> with an optional <retweet userName
 *   text imageUrl/>), then <image id type kind title imageUrl thumbUrl link category> records (paged
 *   as the items are), then the list's own <action>s (a grid's categories). Pages count from 1;
 *   PageSize default 10 when 0 or absent; &CategoryID=<c> keeps the items and images whose category
 *   is c. An action's pageUrl (a row's link, /content/ZIDList.aspx?ZID=..) is requested in place of
 *   its ZID. A list with categoryOnly="1" lists its items only under a chosen category
 *   (without one it shows its images: a category page). Root attrs page, total, totalPages. Unknown ZID -> status 0, message "No such list: <zid>".
 *   With &ShakeType=<t> (a shake list, CShakeView) one item: the next in turn of the data's
 *   <shake zid type> items, each with a <card title description imageUrl/>, <detail title text iconUrl
 *   imageUrl/> or <goods title info note active imageUrl/> child; none -> status 0. With &Keyword=<word>
 *   only the items whose title or summary holds the word (any case) are listed (a search module's URL).
 *   An item may hold <ad type><product|link|keyword .../></ad> (an advertisement row) and
 *   <template type><detail .../></template> (a grid card); a list's header attribute is the text above
 *   its rows.
 * - GET /content/Show.aspx?ZID=<zid>&ActionID=<id>&SourceID=<s>&Page=<n>&NoOptimize=<0|1>&PicWidth=<w>
 *   a content page: title; children <heading>, <subheading>, <author>, <url> (text),
 *   <element type text image color backgroundColor bold block target navTarget> records, top-level
 *   <action>s. Unknown -> status 0, message "No such page: <zid>/<actionId>".
 * - GET /content/ActionGroup.aspx?ZID=<zid>&ActionID=<id>&SourceID=<s>  an action group (a form):
 *   root id, title; <field ...> records and <action> buttons. Unknown -> status 0.
 * - GET /content/ModulePage.aspx?ID=<id>  (an action's pageUrl is this path with its query) a module
 *   page: <html> or <module type title columns ...> records each with <item> children (an item's
 *   <content type> child holds its <post> (with <quote>), <detail> (with <cover url>) or <article>).
 * - GET /utility/Notify.aspx?LastID=<id>&PageSize=<k>  notices with id greater than LastID:
 *   <notify id title content/> records, oldest first, at most PageSize.
 * - GET /passport/UserRegAuto.aspx?DevName=..  creates a user and answers
 *   <response status="1" username=".." password=".." loginStr=".."/>.
 * - GET /passport/UserLogin.aspx?u=<name>&p=<password>  checks the user: status 1 with loginStr, or
 *   status 0 with the reason in message.
 * - GET /passport/UserReg.aspx?UserName=..&PassWord=..[&UserPhone=..&UserEmail=..]  creates a user
 *   (a taken name is refused) and answers its loginStr.
 * - GET /passport/UserNameEdit.aspx?PassWord=<current>&NewUserName=..  renames the user that LoginStr
 *   names; answers the new loginStr.
 * - POST /passport/UserPswEdit.aspx, body OldPassWord=..&NewPassWord=..  changes the password of the user
 *   that LoginStr names. Users: the data's <account username password/> records and those registered.
 * - GET /utility/Update.aspx?Version=<app version>  the data's <update version releaseDate
 *   downloadUrl note/>: status 1 with it when newer than Version, else status 0 saying so.
 * - GET /content/NewCheck.aspx?ZID=0&LastID=<id>  new content since LastID: root attrs newCount (the data's
 *   <newContent id zhuiType zhuiId content/> records with id greater than LastID), lastId, zhuiType,
 *   zhuiId of the newest of them and its <content>; with none, newCount 0 and lastId LastID.
 * - GET /apns/Bind.aspx?TOKEN=<token>  keeps the push token of the device; an empty one is refused.
 *   The socket push server beside this one is PushServer.
 * - GET /images/<name>.png (any name) serves a small placeholder PNG; GET /utility/ImageShow.ashx?LimitWidth=<w>&U=<address>
 *   serves the picture at that address narrowed to w (the image server that content pages name).
 * - GET /content/share2aiidnew.aspx?ActionItem=<Type=..&ZID=..&ActionID=..&SourceID=..>&title=..&sharetype=<t>&imgurl=..&description=..
 *   a share (ShareTask): an action group (root id, title "Share to <way>"). The data's <shareType type name ...>
 *   says the way: a WeChat way (scene) answers one <action type="104|105" title description thumbUrl sourceId=<page link>/>;
 *   another answers message and a <field name="Content"> holding the text to post, and a Send action (type 4).
 *   Unknown sharetype or empty title -> status 0.
 * - GET /pay/PayGet.aspx?ActionID=..&SourceID=<order>&ZID=..&PayType=<1 Alipay|2 UnionPay>&UIControl=..  the order
 *   of the data's <payOrder sourceId> for that pay type: root orderData, amount, verifyKey, title. Unknown order or
 *   a pay type the order does not take -> status 0. GET /pay/Alipay.apk serves a placeholder installer file.
 * - GET /video/<name> (any name, the target of a page's video link) serves a short placeholder
 *   media file: two seconds of a plain tone (WAV).
 * - POST /files/camera.aspx?Name=<file name>  the body is a file (a form's photo, image or file):
 *   stored under a new name, answered as the root's title (message "Stored <n> bytes").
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
	/** Login strings given out: loginStr -> username. */
	private final Map<String, String> logins = new HashMap<String, String>();
	private final SecureRandom random = new SecureRandom();
	/** How often each action (zid/actionId) has been run: its answer counts the runs. */
	private final Map<String, Integer> runs = new HashMap<String, Integer>();
	/** Files sent to /files/camera, by the name the server gave them. */
	private final Map<String, byte[]> uploads = new LinkedHashMap<String, byte[]>();

	private StubServer(int port) throws Exception {
		data = loadData();
		for (Element account : children(data, "account")) {
			users.put(account.getAttribute("username"), account.getAttribute("password"));
		}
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
	static Element loadData() throws Exception {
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
			if (path.startsWith("/files/camera")) {
				Map<String, String> q = new HashMap<String, String>();
				addParams(q, ex.getRequestURI().getRawQuery());
				byte[] body = ex.getRequestBody().readAllBytes();
				Document out;
				synchronized (this) {
					out = upload(q, body);
				}
				send(ex, 200, "text/xml; charset=utf-8", serialize(out));
				return;
			}
			Map<String, String> q = params(ex);
			if (path.equals("/utility/ImageShow.ashx")) {
				send(ex, 200, "image/png", imageShow(q));
				return;
			}
			if (path.startsWith("/images/") && path.endsWith(".png")) {
				send(ex, 200, "image/png", png(path.substring("/images/".length())));
				return;
			}
			if (path.startsWith("/video/")) {
				send(ex, 200, "audio/wav", wav());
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
			if (path.equals("/pay/Alipay.apk")) {
				send(ex, 200, "application/vnd.android.package-archive", "placeholder installer".getBytes(StandardCharsets.US_ASCII));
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
				case "/passport/UserLogin": out = userLogin(q); break;
				case "/passport/UserReg": out = userReg(q); break;
				case "/passport/UserNameEdit": out = userNameEdit(q); break;
				case "/passport/UserPswEdit": out = "POST".equals(ex.getRequestMethod()) ? userPswEdit(q) : null; break;
				case "/utility/Update": out = update(q); break;
				case "/content/share2aiidnew": out = share(q); break;
				case "/pay/PayGet": out = payGet(q); break;
				case "/content/NewCheck": out = newCheck(q); break;
				case "/apns/Bind": out = bind(q); break;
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
		// Each answer closes its connection, so no client keeps one to a server that a test stops.
		ex.getResponseHeaders().set("Connection", "close");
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
		if (q.containsKey("ShakeType")) {
			return shake(list, zid, q.get("ShakeType").trim());
		}
		// CategoryID keeps the records of that category (their category attribute)
		String category = q.getOrDefault("CategoryID", "").trim();
		List<Element> items = inCategory(children(list, "item"), category, list.getAttribute("categoryOnly").equals("1"));
		List<Element> images = inCategory(children(list, "image"), category, false);
		String keyword = q.getOrDefault("Keyword", "").trim().toLowerCase();
		if (!keyword.isEmpty()) {
			List<Element> found = new ArrayList<Element>();
			for (Element item : items) {
				if ((item.getAttribute("title") + " " + item.getAttribute("summary")).toLowerCase().contains(keyword)) {
					found.add(item);
				}
			}
			items = found;
		}
		int page = Math.max(1, intParam(q, "Page", 1));
		int size = intParam(q, "PageSize", 0);
		if (size <= 0) {
			size = 10;
		}
		int from = Math.min(items.size(), (page - 1) * size);
		int to = Math.min(items.size(), from + size);
		int imageFrom = Math.min(images.size(), (page - 1) * size);
		int imageTo = Math.min(images.size(), imageFrom + size);
		Document doc = response(1, "");
		Element root = doc.getDocumentElement();
		copyAttributes(list, root);
		root.setAttribute("page", String.valueOf(page));
		root.setAttribute("total", String.valueOf(Math.max(items.size(), images.size())));
		root.setAttribute("totalPages", String.valueOf((Math.max(items.size(), images.size()) + size - 1) / size));
		root.setAttribute("lastPage", to >= items.size() && imageTo >= images.size() ? "1" : "0");
		for (Element item : items.subList(from, to)) {
			root.appendChild(doc.importNode(item, true));
		}
		for (Element image : images.subList(imageFrom, imageTo)) {
			root.appendChild(doc.importNode(image, true));
		}
		for (Node n = list.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!n.getNodeName().equals("item") && !n.getNodeName().equals("image")) {
				root.appendChild(doc.importNode(n, true));
			}
		}
		return doc;
	}

	/** A shake of a shake list: the next of the data's <shake zid type> items for that shake type, in turn. */
	private Document shake(Element list, String zid, String type) throws Exception {
		List<Element> items = new ArrayList<Element>();
		for (Element e : children(data, "shake")) {
			if (e.getAttribute("zid").equals(zid) && e.getAttribute("type").equals(type)) {
				items.addAll(children(e, "item"));
			}
		}
		if (items.isEmpty()) {
			return response(0, "Nothing to shake for type " + type);
		}
		int count = runs.merge("shake/" + zid + "/" + type, 1, Integer::sum);
		Document doc = response(1, "");
		Element root = doc.getDocumentElement();
		root.setAttribute("title", list.getAttribute("title"));
		root.setAttribute("lastPage", "1");
		root.appendChild(doc.importNode(items.get((count - 1) % items.size()), true));
		return doc;
	}

	/**
	 * The records whose category attribute is category; when category is "" or "0", all of them, or
	 * with categoryOnly those that have no category.
	 */
	private static List<Element> inCategory(List<Element> records, String category, boolean categoryOnly) {
		if (category.isEmpty() || category.equals("0")) {
			if (!categoryOnly) {
				return records;
			}
			category = "";
		}
		List<Element> kept = new ArrayList<Element>();
		for (Element e : records) {
			if (e.getAttribute("category").equals(category)) {
				kept.add(e);
			}
		}
		return kept;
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

	/** Stores an upload (the request's body) under a new name made from Name; answers that name as the title. */
	private Document upload(Map<String, String> q, byte[] body) throws Exception {
		if (body.length == 0) {
			return response(0, "Nothing was sent");
		}
		String name = (uploads.size() + 1) + "-" + q.getOrDefault("Name", "upload").replaceAll("[^A-Za-z0-9._-]", "_");
		uploads.put(name, body);
		Document doc = response(1, "Stored " + body.length + " bytes");
		doc.getDocumentElement().setAttribute("title", name);
		return doc;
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

	/** The count of records after LastID and the newest of them. */
	private Document newCheck(Map<String, String> q) throws Exception {
		int lastId = intParam(q, "LastID", 0);
		int count = 0;
		Element newest = null;
		for (Element n : children(data, "newContent")) {
			int id = Integer.parseInt(n.getAttribute("id"));
			if (id > lastId) {
				count++;
				if (newest == null || id > Integer.parseInt(newest.getAttribute("id"))) {
					newest = n;
				}
			}
		}
		Document doc = response(1, "");
		Element root = doc.getDocumentElement();
		root.setAttribute("newCount", String.valueOf(count));
		root.setAttribute("lastId", newest == null ? String.valueOf(lastId) : newest.getAttribute("id"));
		if (newest != null) {
			root.setAttribute("zhuiType", newest.getAttribute("zhuiType"));
			root.setAttribute("zhuiId", newest.getAttribute("zhuiId"));
			Element content = doc.createElement("content");
			content.setTextContent(newest.getAttribute("content"));
			root.appendChild(content);
		}
		return doc;
	}

	/** Push tokens bound by /apns/Bind. */
	private final java.util.Set<String> tokens = new java.util.LinkedHashSet<String>();

	private Document bind(Map<String, String> q) throws Exception {
		String token = q.getOrDefault("TOKEN", "").trim();
		if (token.isEmpty()) {
			return response(0, "No token");
		}
		tokens.add(token);
		return response(1, "Bound");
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
		root.setAttribute("loginStr", login(username));
		return doc;
	}

	private Document userLogin(Map<String, String> q) throws Exception {
		String username = q.getOrDefault("u", "");
		String password = users.get(username);
		if (password == null) {
			return response(0, "No such user: " + username);
		}
		if (!password.equals(q.getOrDefault("p", ""))) {
			return response(0, "Wrong password for " + username);
		}
		return loggedIn(username, "Welcome, " + username);
	}

	private Document userReg(Map<String, String> q) throws Exception {
		String username = q.getOrDefault("UserName", "").trim();
		String password = q.getOrDefault("PassWord", "");
		if (username.isEmpty() || password.isEmpty()) {
			return response(0, "Username and password are required");
		}
		if (users.containsKey(username)) {
			return response(0, "The username " + username + " is taken");
		}
		users.put(username, password);
		return loggedIn(username, "Registered " + username);
	}

	private Document userNameEdit(Map<String, String> q) throws Exception {
		String username = logins.get(q.getOrDefault("LoginStr", ""));
		String newName = q.getOrDefault("NewUserName", "").trim();
		if (username == null || !users.containsKey(username)) {
			return response(0, "Not logged in");
		}
		if (!users.get(username).equals(q.getOrDefault("PassWord", ""))) {
			return response(0, "Wrong password for " + username);
		}
		if (newName.isEmpty()) {
			return response(0, "The new username is empty");
		}
		if (users.containsKey(newName)) {
			return response(0, "The username " + newName + " is taken");
		}
		users.put(newName, users.remove(username));
		logins.values().removeIf(username::equals);
		return loggedIn(newName, "Username changed to " + newName);
	}

	private Document userPswEdit(Map<String, String> q) throws Exception {
		String username = logins.get(q.getOrDefault("LoginStr", ""));
		String newPassword = q.getOrDefault("NewPassWord", "");
		if (username == null || !users.containsKey(username)) {
			return response(0, "Not logged in");
		}
		if (!users.get(username).equals(q.getOrDefault("OldPassWord", ""))) {
			return response(0, "Wrong old password");
		}
		if (newPassword.isEmpty()) {
			return response(0, "The new password is empty");
		}
		users.put(username, newPassword);
		return response(1, "Password changed");
	}

	/** A success answer that gives out the user's login string. */
	private Document loggedIn(String username, String message) throws Exception {
		Document doc = response(1, message);
		doc.getDocumentElement().setAttribute("loginStr", login(username));
		return doc;
	}

	/** A new login string for the user, kept so that the edits find the user by it. */
	private String login(String username) throws Exception {
		String loginStr = loginStr(username, users.get(username) + ":" + logins.size());
		logins.put(loginStr, username);
		return loginStr;
	}

	/** The newest version in the data, offered when it is newer than the version the app sends. */
	private Document update(Map<String, String> q) throws Exception {
		Element newest = null;
		for (Element u : children(data, "update")) {
			if (newest == null || compareVersions(u.getAttribute("version"), newest.getAttribute("version")) > 0) {
				newest = u;
			}
		}
		String version = q.getOrDefault("Version", "").trim();
		if (newest == null || compareVersions(newest.getAttribute("version"), version) <= 0) {
			return response(0, "Version " + version + " is up to date");
		}
		Document doc = response(1, newest.getAttribute("note"));
		copyAttributes(newest, doc.getDocumentElement());
		return doc;
	}

	/** Compares dotted versions number by number ("1.10" is newer than "1.9"); a missing part counts as 0. */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int m = i < x.length ? parseOr0(x[i]) : 0;
			int n = i < y.length ? parseOr0(y[i]) : 0;
			if (m != n) {
				return Integer.compare(m, n);
			}
		}
		return 0;
	}

	private static int parseOr0(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * A share of an action (ActionItem: Type, ZID, ActionID, SourceID as query pairs) with title, description
	 * and imgurl, by sharetype: an action group. A WeChat way answers the web page share of the action's page
	 * (an action 104, or 105 for Moments); another answers the text to post (title and description, cut to
	 * the way's limit) with a Send button to the way's group.
	 */
	private Document share(Map<String, String> q) throws Exception {
		String type = q.getOrDefault("sharetype", "").trim();
		Element way = find("shareType", "type", type);
		if (way == null) {
			return response(0, "Unknown share type: " + type);
		}
		String title = q.getOrDefault("title", "").trim();
		if (title.isEmpty()) {
			return response(0, "Nothing to share: the title is empty");
		}
		String description = q.getOrDefault("description", "").trim();
		String image = q.getOrDefault("imgurl", "").trim();
		Map<String, String> item = new HashMap<String, String>();
		addParams(item, q.getOrDefault("ActionItem", ""));
		String zid = item.getOrDefault("ZID", "0");
		String actionId = item.getOrDefault("ActionID", "0");
		String sourceId = item.getOrDefault("SourceID", "");
		Element page = findKeyed("page", zid, actionId, sourceId);
		Element url = page == null ? null : first(page, "url");
		String link = url != null ? url.getTextContent().trim()
				: "/content/Show.aspx?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + sourceId;

		Document doc = response(1, "");
		Element root = doc.getDocumentElement();
		root.setAttribute("id", type);
		root.setAttribute("title", "Share to " + way.getAttribute("name"));
		Element action = doc.createElement("action");
		if (way.hasAttribute("scene")) {
			action.setAttribute("type", way.getAttribute("scene").equals("1") ? "105" : "104");
			action.setAttribute("title", title);
			action.setAttribute("description", description);
			action.setAttribute("thumbUrl", image);
			action.setAttribute("sourceId", link);
		} else {
			String text = description.isEmpty() ? title : title + " - " + description;
			int limit = Integer.parseInt(way.getAttribute("limit"));
			String suffix = " " + (link.startsWith("/") ? baseUrl() + link : link);
			if (text.length() + suffix.length() > limit) {
				text = text.substring(0, Math.max(0, limit - suffix.length() - 1)) + "\u2026";
			}
			root.setAttribute("message", text + suffix);
			Element field = doc.createElement("field");
			field.setAttribute("name", "Content");
			field.setAttribute("label", way.getAttribute("name"));
			field.setAttribute("type", "textarea");
			field.setAttribute("value", text + suffix);
			root.appendChild(field);
			if (!image.isEmpty()) {
				Element picture = doc.createElement("field");
				picture.setAttribute("name", "Image");
				picture.setAttribute("type", "image");
				picture.setAttribute("value", image);
				root.appendChild(picture);
			}
			action.setAttribute("type", "4");
			action.setAttribute("zid", way.getAttribute("zid"));
			action.setAttribute("actionId", way.getAttribute("actionId"));
			action.setAttribute("title", "Send");
		}
		root.appendChild(action);
		return doc;
	}

	/**
	 * The order of a pay action (SourceID) for one way to pay (PayType 1 Alipay, 2 UnionPay): a new trade number
	 * each time; orderData is what that way's payment app is given, verifyKey checks its signed result.
	 */
	private Document payGet(Map<String, String> q) throws Exception {
		String sourceId = q.getOrDefault("SourceID", "").trim();
		Element order = find("payOrder", "sourceId", sourceId);
		if (order == null) {
			return response(0, "No such order: " + sourceId);
		}
		String payType = q.getOrDefault("PayType", "").trim();
		if (!java.util.Arrays.asList(order.getAttribute("payTypes").split(",")).contains(payType)) {
			return response(0, "This order can't be paid with pay type " + payType);
		}
		String tradeNo = sourceId + "-" + runs.merge("pay/" + sourceId, 1, Integer::sum);
		String orderData;
		if (payType.equals("1")) {
			orderData = "partner=\"" + order.getAttribute("partner") + "\"&seller=\"" + order.getAttribute("seller")
					+ "\"&out_trade_no=\"" + tradeNo + "\"&subject=\"" + order.getAttribute("subject")
					+ "\"&body=\"" + order.getAttribute("body") + "\"&total_fee=\"" + order.getAttribute("amount") + "\"";
		} else {
			orderData = tradeNo;
		}
		Document doc = response(1, "");
		Element root = doc.getDocumentElement();
		root.setAttribute("title", order.getAttribute("subject"));
		root.setAttribute("orderData", orderData);
		root.setAttribute("amount", order.getAttribute("amount"));
		root.setAttribute("verifyKey", order.getAttribute("verifyKey"));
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

	static List<Element> children(Element parent, String name) {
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

	// ---- media

	/** Two seconds of a 440 Hz tone: 8 kHz, 8-bit mono WAV. */
	static byte[] wav() {
		int rate = 8000;
		int n = rate * 2;
		java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
		b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
				.putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
		b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
		for (int i = 0; i < n; i++) {
			b.put((byte) (128 + 50 * Math.sin(2 * Math.PI * 440 * i / rate)));
		}
		return b.array();
	}

	// ---- images

	private static final Pattern SIZE = Pattern.compile("(\\d{1,4})x(\\d{1,4})");

	/** A solid-colour PNG; its colour comes from the name, its size from a "WxH" in the name (else 48x48). */
	/** The picture U (an address of a page's picture) narrowed to LimitWidth, as a content page shows it. */
	private static byte[] imageShow(Map<String, String> q) throws IOException {
		String source = q.getOrDefault("U", "");
		String name = source.substring(source.lastIndexOf('/') + 1);
		int limit = intParam(q, "LimitWidth", 0);
		Matcher m = SIZE.matcher(name);
		if (limit > 0 && m.find()) {
			int w = Integer.parseInt(m.group(1));
			int h = Integer.parseInt(m.group(2));
			if (w > limit) {
				h = Math.max(1, h * limit / w);
				w = limit;
			}
			name = name.substring(0, m.start()) + w + "x" + h + name.substring(m.end());
		}
		return png(name);
	}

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
