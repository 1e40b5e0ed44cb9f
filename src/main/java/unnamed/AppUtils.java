package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import cn.ralrotra.client2103969.MediaPlayerActivity;
import cn.ralrotra.client2103969.R;

/**
 * Logging, the loaders that ask the server for a list, a page, an action group or a module page
 * and read its answer, the image URL builder, and the reading of links in pages.
 */
public final class AppUtils {
	private static final String TAG = "AppDebug";

	/** Made by a content view for its activity (BaseActivity.setAppUtils); it keeps nothing. */
	public AppUtils(Object owner) {
	}

	public static void log(String message) {
		log(TAG, message);
	}

	public static void log(String tag, String message) {
		// String.valueOf lets a null message log as "null".
		Log.d(tag, String.valueOf(message));
	}

	/** Tells the user message in a dialog with an OK button. */
	public static void showMessage(Context context, String title, String message, int iconId) {
		new AlertDialog.Builder(context).setIcon(iconId).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.ok, null).show();
	}

	/** Shows a spinning progress dialog with message; title may be null. */
	public static ProgressDialog showProgressDialog(Context context, String title, String message, boolean cancelable) {
		// Indeterminate (true), so no progress value is ever set.
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	/** The statistics session of channel 2 (AlarmAlert): its service is not part of the app, the session is logged. */
	public static void startStatsSession(Context context) {
		log("Stats", "session start: " + context.getClass().getSimpleName());
	}

	public static void stopStatsSession(Context context) {
		log("Stats", "session stop: " + context.getClass().getSimpleName());
	}

	/**
	 * A page of a list action: its items, from page 1 on; pageSize 0 takes the server's. A pageUrl (a
	 * row's link) is loaded in place of the action's list; a categoryId keeps that category's items.
	 */
	public static GalleryData loadList(Context context, ActionItem item, String param, int page, int pageSize, boolean cache) throws Exception {
		String url;
		if (!item.pageUrl.equals("")) {
			// a link that a list row leads to: that list, in place of the action's own
			url = item.pageUrl.startsWith("http") ? item.pageUrl : AppConfig.getBaseUrl(context, "") + item.pageUrl;
			// Adds '?' when the link has no query, else '&'; the request's own parameters begin
			// with '&'.
			url += (url.indexOf('?') < 0 ? "?" : "&") + item.actionParam + param + AppConfig.getUrlParams(context);
		} else {
			url = requestUrl(context, "/content/ZIDList", item.zid, item.actionId, item.sourceId, item.actionParam + param);
		}
		// E.g. page 2, pageSize 0 and categoryId 3 add "&Page=2&PageSize=0&CategoryID=3"; a
		// categoryId of 0 or less sends none.
		url += "&Page=" + page + "&PageSize=" + pageSize + (item.categoryId > 0 ? "&CategoryID=" + item.categoryId : "");
		// cache false passes true as the last argument, the flag loadHtmlPage calls refresh.
		return new GalleryData(HttpHelper.request(context, url, 0, false, !cache));
	}

	/** A page of a post's comment or reply list (the list's action, from page 1 on), as the post page shows it. */
	public static CommentListPage loadCommentList(Context context, ActionItem item, int page, boolean cache) throws Exception {
		// Only the page number is added; the server decides the page size.
		String url = requestUrl(context, "/content/ZIDList", item.zid, item.actionId, item.sourceId, item.actionParam) + "&Page=" + page;
		return new CommentListPage(HttpHelper.request(context, url, 0, false, !cache));
	}

	/**
	 * A content page. A non-empty url (a link inside a page) is fetched in place of the page that
	 * zid and actionId name; refresh asks past any cached answer.
	 */
	public static ContentPage loadHtmlPage(Context context, int zid, int actionId, String sourceId, String param, int page,
			int noOptimize, String url, String reload, int picWidth, ActionItem item, boolean refresh) throws Exception {
		String pageUrl;
		if (url != null && !url.equals("")) {
			// Adds '?' when url has no query; the added parameters begin with '&'. page, picWidth
			// and the other arguments are not sent on this path.
			pageUrl = url + (url.indexOf('?') < 0 ? "?" : "") + AppConfig.getUrlParams(context);
		} else {
			// E.g. page 1, noOptimize 0 and picWidth 320 append
			// "&Page=1&NoOptimize=0&PicWidth=320".
			pageUrl = requestUrl(context, "/content/Show", zid, actionId, sourceId, param) + "&Page=" + page
					+ "&NoOptimize=" + noOptimize + "&PicWidth=" + picWidth;
		}
		return new ContentPage(HttpHelper.request(context, pageUrl, 0, false, refresh));
	}

	/** An action group: the form that an action of type 3 shows. */
	public static ActionGroup loadActionGroup(Context context, int zid, int actionId, String sourceId, String param, ActionItem item, boolean cache) throws Exception {
		String url = requestUrl(context, "/content/ActionGroup", zid, actionId, sourceId, param);
		return new ActionGroup(HttpHelper.request(context, url, 0, false, !cache));
	}

	/** Runs an action on the server (type 4, or a form's submit): its answer's message and actions. */
	public static ActionResult runAction(Context context, ActionItem item, String param) throws Exception {
		String url = requestUrl(context, "/content/ActionDo", item.zid, item.actionId, item.sourceId, item.actionParam + param);
		// Passes true on every call, so the answer comes from the server each time, never from the
		// cache.
		return new ActionResult(HttpHelper.request(context, url, 0, false, true));
	}

	/** A module page at pageUrl (a path on the server, or a whole URL), with param added. */
	public static ModulePage loadModulePage(Context context, String pageUrl, String param) throws Exception {
		String url = pageUrl.startsWith("http") ? pageUrl : AppConfig.getBaseUrl(context, "") + pageUrl;
		url += (url.indexOf('?') < 0 ? "?" : "&") + param + AppConfig.getUrlParams(context);
		// Like runAction, passes true on every call.
		return new ModulePage(HttpHelper.request(context, url, 0, false, true));
	}

	private static String requestUrl(Context context, String path, int zid, int actionId, String sourceId, String param) {
		// E.g. zid 5, actionId 7, sourceId "" and param "Q=x" give base +
		// "/content/ZIDList.aspx?ZID=5&ActionID=7&SourceID=&Q=x&SoftID=...". An '&' is inserted
		// only when param is non-empty and does not begin with one.
		return AppConfig.getBaseUrl(context, "") + path + "." + AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId
				+ "&SourceID=" + Uri.encode(sourceId) + (param.equals("") || param.startsWith("&") ? "" : "&") + param
				+ AppConfig.getUrlParams(context);
	}

	/**
	 * The first action among the home's categories whose id (or, with byActionId, whose actionId)
	 * is id, with its category; both null when there is none.
	 */
	public static Pair<ActionItem, ActionCategory> findActionItem(Context context, boolean byActionId, int id) {
		// Categories and their items are scanned in order, so a duplicate id resolves to the
		// earliest match.
		for (Object o : AppConfig.categories) {
			ActionCategory category = (ActionCategory) o;
			for (ActionItem item : category.items) {
				if ((byActionId ? item.actionId : item.id) == id) {
					return new Pair<ActionItem, ActionCategory>(item, category);
				}
			}
		}
		// The pair itself is never null; callers test its members.
		return new Pair<ActionItem, ActionCategory>(null, null);
	}

	/**
	 * The category with this id: among those start-up read when loaded, else from the server's
	 * home list when fetch; null when neither has it.
	 */
	public static ActionCategory findCategory(Context context, int id, boolean loaded, boolean fetch) throws Exception {
		// With loaded false the stored list is skipped even when it is filled.
		java.util.List categories = loaded ? AppConfig.categories : null;
		if (categories == null && fetch) {
			// ZID=0 names the home list. The answer is read past the cache and not stored in
			// AppConfig.categories.
			String url = AppConfig.getBaseUrl(context, "") + "/content/ZIDList." + AppConfig.pageExtension + "?ZID=0"
					+ AppConfig.getUrlParams(context);
			categories = new ZidListResult(HttpHelper.request(context, url, 0, false, true)).categories;
		}
		if (categories != null) {
			for (Object o : categories) {
				if (((ActionCategory) o).id == id) {
					return (ActionCategory) o;
				}
			}
		}
		return null;
	}

	/**
	 * The server's URL for an image: a path on the server becomes a whole URL, and the size
	 * placeholder {0} in it becomes widthxheight (e.g. 64x64).
	 */
	public static String getImageUrl(Context context, String url, int width, int height) {
		// A null or empty url gives "", not a URL.
		if (url == null || url.equals("")) {
			return "";
		}
		if (url.startsWith("/")) {
			url = AppConfig.getBaseUrl(context, "") + url;
		}
		// Every {0} is replaced: "/i/{0}/a.png" at 64 by 48 becomes base + "/i/64x48/a.png".
		return url.replace("{0}", width + "x" + height);
	}

	/** The server's map picture of a place at location ("latitude,longitude"), width x height. */
	public static String buildMapUrl(Context context, String location, int width, int height) {
		// The comma is encoded too: "31.2,121.5" at 300 by 200 gives
		// "/images/map_300x200.png?Center=31.2%2C121.5".
		return getImageUrl(context, "/images/map_{0}.png?Center=" + Uri.encode(location), width, height);
	}

	/**
	 * Reads a link in a page: "action:N" names the page's action N, a server jump
	 * (Jump.aspx?Action=N or Jump.aspx?ActionGroup=N) an action or an action group (which the page's
	 * client hands back as "actionitems:N": the home category N runs its first action), "link:T" another
	 * article of the content page (reloaded with title T), "video:U" the media player, "img:U" the
	 * image viewer once the user agrees, and any other http(s) address loads in the WebView itself.
	 */
	public static UrlResult handleUrl(Context context, String url) {
		UrlResult result = new UrlResult();
		// The forms are tested in this order, so an http Jump.aspx address counts as a jump, not a
		// web page.
		if (url.startsWith("action:")) {
			result.type = UrlActionType.ACTION;
			result.value = url.substring("action:".length());
		} else if (url.indexOf("Jump.aspx?") >= 0) {
			Uri uri = Uri.parse(url);
			String group = uri.getQueryParameter("ActionGroup");
			String action = uri.getQueryParameter("Action");
			// ActionGroup wins when both parameters are present; with neither, the result keeps
			// its defaults.
			if (group != null) {
				result.type = UrlActionType.ACTIONGROUP;
				result.value = group;
			} else if (action != null) {
				result.type = UrlActionType.ACTION;
				result.value = action;
			}
		} else if (url.startsWith("actionitems:")) {
			// An action group that a page's link named: the home category with that id runs its first action.
			try {
				// Searches only the loaded categories (fetch false), so no request is made. The
				// result keeps its defaults.
				ActionCategory category = findCategory(context, Integer.parseInt(url.substring("actionitems:".length())), true, false);
				if (category != null && category.items.size() > 0) {
					ActionLauncher.performAction(context, category.items.get(0), new ActionGroupArgs(true, category, null));
				}
			} catch (Exception e) {
				log(e.toString());
			}
		} else if (url.startsWith("link:")) {
			result.reloadContent = true;
			result.title = url.substring("link:".length());
		} else if (url.startsWith("video:")) {
			// Opened here; the returned result keeps its defaults.
			context.startActivity(new Intent(context, MediaPlayerActivity.class).setData(Uri.parse(url.substring("video:".length()))));
		} else if (url.startsWith("img:")) {
			// A picture in a page: asks whether to open it in the image viewer.
			String source = url.substring("img:".length());
			// An Activity context gets the activity listener, any other context the context
			// listener.
			new AlertDialog.Builder(context).setMessage(R.string.open_image)
					.setPositiveButton(R.string.ok, context instanceof Activity ? new ImageViewerOpenListener((Activity) context, source)
							: new ImageViewerOpenContextListener(context, source))
					.setNegativeButton(R.string.cancel, null).show();
		} else if (url.startsWith("http://") || url.startsWith("https://")) {
			// Other schemes fall through with every default left in place.
			result.loadInWebView = true;
		}
		return result;
	}
}
