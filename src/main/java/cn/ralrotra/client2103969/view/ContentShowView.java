/*
 * A LinearLayout that shows one content page in a WebView. It either loads the page's raw HTML
 * directly or turns its element list into an HTML body, then posts an HtmlLoadRunnable to the
 * handler. setup must run once after construction: it finds the toolbar views, reads the
 * "htmlshow" preferences, wires the listener objects and the WebView, creates the progress dialog
 * and calls renderPage. Each render pushes a HistoryEntry onto backStack, and goBack, goForward
 * and reloadPage move entries between backStack and forwardStack. Those three either drive the
 * WebView's own history or start loadRunnable on a new thread. The static accessors let the helper
 * classes that receive this view read and write its private fields, and buildHtml wraps the
 * accumulated body in a full document.
 */
package cn.ralrotra.client2103969.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;

import java.util.ArrayList;
import java.util.Stack;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ActionItem;
import unnamed.ChoiceDialogClickListener;
import unnamed.ContentShowLoadRunnable;
import unnamed.ContentPage;
import unnamed.ContentShowDownloadListener;
import unnamed.ContentShowDragListener;
import unnamed.ContentShowItemListener;
import unnamed.ContentShowReloadListener;
import unnamed.ContentShowSlideListener;
import unnamed.ContentShowJsInterface;
import unnamed.ContentShowTouchListener;
import unnamed.ContentShowWebViewClient;
import unnamed.CloseOptionsMenuItemListener;
import unnamed.BackClickListener;
import unnamed.ContentShowChromeClient;
import unnamed.FontSizeMenuItemListener;
import unnamed.HistoryEntry;
import unnamed.HtmlLoadRunnable;
import unnamed.NightModeMenuItemListener;
import unnamed.NoOptimizeMenuItemListener;
import unnamed.OpenUrlMenuItemListener;
import unnamed.PageElement;
import unnamed.PageResult;
import unnamed.ForwardClickListener;
import unnamed.PageReloadClickListener;
import unnamed.ShareClickListener;
import unnamed.ShowDialogRunnable;
import unnamed.ShowImageMenuItemListener;

/**
 * State lives in instance fields shared with the listener, client and runnable objects created in
 * setup, which reach it only through the static accessors below.
 */
public class ContentShowView extends LinearLayout {
	/**
	 * Set from currentPage.url on every render; for raw-HTML pages an empty value makes the load
	 * fall back to AppConfig.getBaseUrl.
	 */
	private String url ;  //当前网址
	private   WebView webView;
	/**
	 * Starts at 1, and every assignment shown (goBack, goForward, reloadPage, resetLoadMode) also
	 * stores 1.
	 */
	private int loadMode = 1;
	private  String tempUrl = "";
	/**
	 * Cleared to "" when an element page is rendered and set to "1" by reloadPage before
	 * loadRunnable starts.
	 */
	private   String pendingUrl ="";
	/**
	 * Created on the thread that constructs the view; HtmlLoadRunnable and ShowDialogRunnable are
	 * posted here so their work runs on that thread's looper.
	 */
	private Handler handler =  new Handler();
	private BaseActivity activity;
	private ContentPage currentPage;
	private ActionItem currentItem;
	
	private boolean nightMode = false;//夜间模式
	/**
	 * Besides choosing the load path, this flag decides in updateMenu whether the font, optimize,
	 * image and night-mode items are offered.
	 */
	private boolean hasRawHtml = false;   //是否直接是HTML页面  （部分接口页面返回的是一个完整的HTML 而非一个图文消息）
	
	/**
	 * True only until the first renderPage, so only the first history entry is created with true
	 * as its second argument.
	 */
	private boolean firstLoad=true; 
	
	/**
	 * Mirrors currentPage.url at render time.
	 */
	private String currentPageId = "";
	
	/**
	 * Raw Stack of HistoryEntry objects; the top is the page currently shown, so callers must cast
	 * on pop and peek.
	 */
	private Stack backStack = new  Stack();
	
   /**
    * Receives entries popped by goBack; goForward moves them back onto backStack.
    */
   private Stack forwardStack = new Stack();
   
   
   /**
    * Starts as item.title in setup; goBack and goForward overwrite it with the url of the entry
    * they move to.
    */
   private String title ="";
   
   /**
    * Each accessor below maps one-to-one onto a private field, and every setter returns the value
    * it stored so callers can use it inline.
    */
   public static String getTitle(ContentShowView view)
   {
	   return view.title;
   }
   
   public static String setTitle(ContentShowView view, String title)
   {
	   view.title = title;
	   return title;
   }
   
   public static String getTempUrl(ContentShowView view)
   {
	   return view.tempUrl;
   }
   
   public static String setTempUrl(ContentShowView view, String tempUrl)
   {
	   view.tempUrl = tempUrl;
	   return tempUrl;
   }
   
   public static String getPendingUrl(ContentShowView view)
   {
	   return view.pendingUrl;
   }
   
   public static String setPendingUrl(ContentShowView view, String pendingUrl)
   {
	   view.pendingUrl = pendingUrl;
	   return pendingUrl;
   }
   
   public static ProgressDialog getProgressDialog(ContentShowView view)
   {
	   return view.progressDialog;
   }
   
   public static void render(ContentShowView view)
   {
	   view.renderPage();
   }
   
   public static String getUrl(ContentShowView view)
   {
	   return view.url;
   }
   
   public static float setLastX(ContentShowView view, float lastX)
   {
	   view.lastX = lastX;
	   return lastX;
   }
   
   public static float getLastX(ContentShowView view)
   {
	   return view.lastX;
   }
   
   public static float setCurrentX(ContentShowView view, float currentX)
   {
	   view.currentX = currentX;
	   return currentX;
   }
   
   public static float getCurrentX(ContentShowView view)
   {
	   return view.currentX;
   }
   
   public static int setLastTouchY(ContentShowView view, int lastTouchY)
   {
	   view.lastTouchY = lastTouchY;
	   return lastTouchY;
   }
   
   public static int getLastTouchY(ContentShowView view)
   {
	   return view.lastTouchY;
   }
   
   public static AlertDialog setAlertDialog(ContentShowView view, AlertDialog alertDialog)
   {
	   view.alertDialog = alertDialog;
	   return alertDialog;
   }
   
   public static Menu setOptionsMenu(ContentShowView view, Menu menu)
   {
	   view.optionsMenu = menu;
	   return menu;
   }
   
   public static ValueCallback setUploadMessage(ContentShowView view, ValueCallback callback)
   {
	   view.uploadMessage = callback;
	   return callback;
   }
   
   public static ValueCallback getUploadMessage(ContentShowView view)
   {
	   return view.uploadMessage;
   }
   
   public static LinearLayout getBar(ContentShowView view)
   {
	   return view.bar;
   }
   
   public static ContentPage setCurrentPage(ContentShowView view, ContentPage page)
   {
	   view.currentPage = page;
	   return page;
   }
   
   public static ContentPage getCurrentPage(ContentShowView view)
   {
	   return view.currentPage;
   }
   
   public static StringBuilder setContentBuilder(ContentShowView view, StringBuilder contentBuilder)
   {
	   view.contentBuilder = contentBuilder;
	   return contentBuilder;
   }
   
   public static boolean setTouchHandled(ContentShowView view, boolean touchHandled)
   {
	   view.touchHandled = touchHandled;
	   return touchHandled;
   }
   
   public static boolean isTouchHandled(ContentShowView view)
   {
	   return view.touchHandled;
   }
   
   public static boolean setScrolling(ContentShowView view, boolean scrolling)
   {
	   view.isScrolling = scrolling;
	   return scrolling;
   }
   
   public static boolean isScrolling(ContentShowView view)
   {
	   return view.isScrolling;
   }
   
   // 无论传入何值，加载模式都重置为 1
   public static int resetLoadMode(ContentShowView view, int mode)
   {
	   view.loadMode = 1;
	   return 1;
   }
   
   public static int getLoadMode(ContentShowView view)
   {
	   return view.loadMode;
   }
   
   public static ImageView getScrollDownButton(ContentShowView view)
   {
	   return view.scrollDownButton;
   }
   
   public static ImageView getScrollUpButton(ContentShowView view)
   {
	   return view.scrollUpButton;
   }
   
   public static ImageView getForwardButton(ContentShowView view)
   {
	   return view.forwardButton;
   }
   
   public static boolean setNavigatingHistory(ContentShowView view, boolean navigatingHistory)
   {
	   view.navigatingHistory = navigatingHistory;
	   return navigatingHistory;
   }
   
   public static boolean isNavigatingHistory(ContentShowView view)
   {
	   return view.navigatingHistory;
   }
   
   public static boolean setPageLoaded(ContentShowView view, boolean pageLoaded)
   {
	   view.pageLoaded = pageLoaded;
	   return pageLoaded;
   }
   
   public static boolean isPageLoaded(ContentShowView view)
   {
	   return view.pageLoaded;
   }
   
   public static boolean setNightMode(ContentShowView view, boolean nightMode)
   {
	   view.nightMode = nightMode;
	   return nightMode;
   }
   
   public static BaseActivity getBaseActivity(ContentShowView view)
   {
	   return view.activity;
   }
   
   public static Stack getBackStack(ContentShowView view)
   {
	   return view.backStack;
   }
   
   public static Stack getForwardStack(ContentShowView view)
   {
	   return view.forwardStack;
   }
   
   public static int getMaxBottom(ContentShowView view)
   {
	   return view.maxBottom;
   }
   
   public static int getImageWidth(ContentShowView view)
   {
	   return view.imageWidth;
   }
   
   public static String getCurrentPageId(ContentShowView view)
   {
	   return view.currentPageId;
   }
   
   public static WebView getWebView(ContentShowView view)
   {
	   return view.webView;
   }
   
   public static Handler getViewHandler(ContentShowView view)
   {
	   return view.handler;
   }
   
   public static SharedPreferences getPrefs(ContentShowView view)
   {
	   return view.prefs;
   }
   
   public static ActionItem getCurrentItem(ContentShowView view)
   {
	   return view.currentItem;
   }
   

   /**
    * Assigned in setup from the inflated layout; they stay null until setup has run.
    */
   private ImageView backButton,forwardButton,reloadButton,scrollUpButton,scrollDownButton,actionButton;

   
   /**
    * Body HTML for element pages. renderPage only appends to it, and setContentBuilder is the only
    * shown way to replace it.
    */
   private StringBuilder contentBuilder = new StringBuilder();
   
   /**
    * Toolbar container, hidden in setup when the item's mode is 1.
    */
   private LinearLayout bar;
   
   
   private int lastTouchY;
   
   /**
    * Derived in setup as activity.screenWidth minus 150; for example, 720 gives 570.
    */
   private int maxBottom;
   
   /**
    * Passed as LimitWidth in image URLs. It is activity.displayWidth minus 40, so 720 gives 680,
    * and a result of exactly 0 (displayWidth 40) is replaced by 280.
    */
   private int imageWidth;
   
   /**
    * The private "htmlshow" preferences file; buildHtml and updateMenu open the same file by name.
    */
   private SharedPreferences prefs;
   
   
   
   /**
    * Holds the file-chooser callback handed over through setUploadMessage.
    */
   private ValueCallback uploadMessage;
  
	
   /**
    * Only inflates R.layout.contentshow into this view; setup must follow before key handling,
    * menus or navigation, because webView, the buttons and prefs are still null.
    */
   public ContentShowView(Context context)
   {
	   super(context);

	   inflate(context, R.layout.contentshow, this);
   }
   
   /**
    * Binds the view to an activity, item and page. The WebView is fully configured before
    * renderPage runs, and the activity listeners are registered only after the first render.
    */
   public final void setup(final BaseActivity activity,
			final ActionItem item,ContentPage page) {
		this.activity = activity;
		this.currentItem = item;
		this.currentPage = page;
		this.tempUrl = "";
		this.title = item.title;
		backButton = ((ImageView)findViewById(R.id.back));
		forwardButton = ((ImageView)findViewById(R.id.forward));
		scrollDownButton = (ImageView)findViewById(R.id.scrollDown);
		reloadButton  = ((ImageView)findViewById(R.id.refresh));
		scrollUpButton = (ImageView)findViewById(R.id.scrollUp);
		actionButton =  (ImageView)findViewById(R.id.action); 
		bar =(LinearLayout)findViewById(R.id.bar);
		// Mode 1 items get no back, forward, reload or scroll toolbar.
		if(item.mode == 1)
		{
			bar.setVisibility(View.GONE);
		}
		webView =(WebView)findViewById(R.id.wv);
		
		maxBottom =  activity.screenWidth - 150;
		
		 imageWidth =  activity.displayWidth - 40;
		 
		 prefs = activity.getSharedPreferences("htmlshow",android.content.Context.MODE_PRIVATE);
		 // The initial night-mode flag comes from preferences; afterwards only setNightMode
		 // changes the field that buildHtml reads.
		 nightMode = prefs.getBoolean("NightMode", false);
		 if(imageWidth ==0)
		 {
			 imageWidth=280;
		 }
		 
		
	    // The touch, drag and slide listeners receive this view and, for two of them, the item,
	    // and keep their state in lastX, currentX, lastTouchY, touchHandled and isScrolling.
	    webView.setOnTouchListener(new ContentShowTouchListener(this,item));
	    
	    backButton.setOnClickListener(new BackClickListener(this));
	    forwardButton.setOnClickListener(new ForwardClickListener(this));
	   actionButton.setOnClickListener(new ShareClickListener(this,item,page));
	   reloadButton.setOnClickListener(new PageReloadClickListener(this));
	  
	   scrollUpButton.setOnTouchListener(new ContentShowDragListener(this));
	   
	   scrollDownButton.setOnTouchListener(new ContentShowSlideListener(this,item));  
	   
	   
	   activity.setAppUtils(new AppUtils(this));
	   
	   	    // JavaScript and DOM storage are enabled, while saving form data and passwords is
	   	    // turned off for this WebView.
	   	    webView.setBackgroundColor(0xFFFFFFFF);
			webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);			
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setSaveFormData(false);
			webView.getSettings().setSavePassword(false);
			webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			webView.requestFocus(View.FOCUS_DOWN);
			webView.getSettings().setDatabaseEnabled(true);	
			webView.getSettings().setDomStorageEnabled(true);
			// Page scripts reach ContentShowJsInterface under the global name given here, so
			// changing it changes what page scripts must call.
			webView.addJavascriptInterface(new ContentShowJsInterface(this), "zhuievent");
			webView.setWebChromeClient(new ContentShowChromeClient(this,new WebChromeClient()));
			webView.setDownloadListener(new ContentShowDownloadListener(this));
			
			
			   webView.setWebViewClient(new ContentShowWebViewClient(this,page));
	       // The dialog is built before renderPage so that it already exists when the load begins
	       // and helpers reach it through getProgressDialog.
	       progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    progressDialog.setMessage(activity.getString(R.string.msgPageLoading));
		progressDialog.setCancelable(true);
 		progressDialog.setCanceledOnTouchOutside(true);
		 
		 renderPage();		
		
	    activity.setItemListener(new ContentShowItemListener(this));
	   activity.setReloadListener(new ContentShowReloadListener(this));
}
   
   private Menu optionsMenu;
   
   private ProgressDialog progressDialog;
   
   private AlertDialog alertDialog;
   
   private boolean pageLoaded = false;
   
   
   /**
    * Renders currentPage. It records history, builds the header, chooses between the raw-HTML and
    * element paths, and hands the result to the WebView. heading, subheading, author, rawHtml,
    * color, backgroundColor, target and image are compared with equals, so they must be non-null.
    */
   private void renderPage()
   {
	   // Each render pushes an entry holding the current title, which goBack later restores from
	   // entry.url.
	   backStack.push(new HistoryEntry(title,firstLoad,false));
	   firstLoad = false;
	   navigatingHistory = false;
	   boolean hasFormatted =  currentPage.fromCache;
	    
	   currentPageId = currentPage.url;
		
		boolean hasHeader = false;
		// A non-empty heading also replaces the page's title; all header text is HTML-escaped
		// before it is inserted.
		if(!currentPage.heading.equals("")){
			currentPage.title=currentPage.heading;
			hasHeader=true;
			contentBuilder.append("<div style=\"text-align:center;font-size:larger;color:#000000;font-weight:bold\">"+TextUtils.htmlEncode(currentPage.heading)+"</div>");
		}
		
		if(!currentPage.subheading.equals("")){
			hasHeader=true;
			contentBuilder.append("<div style=\"text-align:center;font-size:small;color:#cccccc;margin-top:10px;\">"+TextUtils.htmlEncode(currentPage.subheading)+"</div>");
		}			
		if(!currentPage.author.equals("")){
			hasHeader=true;
			contentBuilder.append("<div style=\"text-align:center;font-size:small;color:#cccccc;\">"+activity.getString(R.string.labelAuthorName)+":"+TextUtils.htmlEncode(currentPage.author)+"</div>");
		}			
		// The 20px spacer appears only when at least one of heading, subheading or author was
		// written.
		if(hasHeader) contentBuilder.append("<div style='height:20px;'></div>");
		
		
		
		if(!currentPage.rawHtml.equals(""))
		{
			hasRawHtml=true;
		}
		else
		{
			hasRawHtml=false;
		}
		
		// Element pages get a new ActionItem with mode 101 inserted at position 0 of the page's
		// action list on every render.
		if(!hasRawHtml)
		{
			ActionItem firstAction = new ActionItem();
			firstAction.mode = 101;
			currentPage.actions.add(0,firstAction);     //在操作列表开头手动添加一个项
		}
		
		
		// The page is registered with the activity before any loading starts.
		activity.addPage(currentPage);
		
		
		 url = 	currentPage.url;
		
		// Raw HTML is loaded as-is, with zoom, automatic popups, multiple windows and the wide
		// viewport off and network images blocked; pageLoaded is reset so the load can be tracked.
		if(!currentPage.rawHtml.equals(""))
		{
			String baseUrl=url;
			if(baseUrl.equals("")) baseUrl=AppConfig.getBaseUrl(activity,"");
			webView.getSettings().setSupportZoom(false);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
			webView.getSettings().setSupportMultipleWindows(false);
			webView.getSettings().setUseWideViewPort(false);
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
			webView.getSettings().setBlockNetworkImage(true);
			webView.loadDataWithBaseURL(baseUrl,currentPage.rawHtml, "text/html", "utf-8","");
			hasRawHtml = true;
			pageLoaded=false;
		}
		else 
		{
			// Element path: each PageElement becomes a div (block) or span with escaped inline
			// colors, optionally wrapped in strong, and its content is chosen by type.
			pendingUrl="";
			
			webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
			webView.getSettings().setUseWideViewPort(false);
			
			ArrayList<PageElement> list = currentPage.elements;  //分析元素列表，生成HTML代码
			
			 int size = list.size();
				
			 for(int x=0;x<size;x++)
			 {
				
			  PageElement element = list.get(x);
				if(element.block){
					contentBuilder.append("<div style=\"");
				}else{
					contentBuilder.append("<span style=\"");
				}
				
				if(!element.color.equals(""))
				{
						contentBuilder.append("color:"+TextUtils.htmlEncode(element.color)+";");
				}
				
				if(!element.backgroundColor.equals(""))
				{
						contentBuilder.append("background-color:"+TextUtils.htmlEncode(element.backgroundColor)+";");
				}
				
				contentBuilder.append("\">");
					if(element.bold)contentBuilder.append("<strong>");
				// Link content uses custom href prefixes (nav:, link:, down:, actionitem:,
				// actionitems:, innerurl:, img:, video:, action:). A type not listed leaves the
				// wrapper tags empty.
				switch(element.type)
				{
				  case -2 :  // 分隔线
					
					  contentBuilder.append("<hr style=\"border:1px solid black\"/>");
					
					break;
					
					case 0 :  // 文本
							
						 contentBuilder.append(textToHtml(element.text));
						
						break;
						
				 case -1 :  // nav 链接
							 contentBuilder.append("<a href=\"nav:"+TextUtils.htmlEncode(element.navTarget)+"\">"+textToHtml(element.text)+"</a>");
						           break;
						
					case 1 :  // link 链接
				    	
				    		contentBuilder.append("<a href=\"link:"+TextUtils.htmlEncode(element.target)+"\">"+textToHtml(element.text)+"</a>");
				                   break;
				                   
				  case 7 :  // down 链接
					  
		    		contentBuilder.append("<a href=\"down:"+TextUtils.htmlEncode(element.target)+"\">"+textToHtml(element.text)+"</a>");
		                   break;
				                   
		                   
				  case  -5:  // actionitem 链接
					  
					  // With an empty target nothing is written inside the wrapper; otherwise a
					  // non-empty image is shown instead of the text. Types -4 and 8 follow the
					  // same rule.
					  if(!element.target.equals(""))
							{
								contentBuilder.append("<a href=\"actionitem:"+TextUtils.htmlEncode(element.target)+"\">");
								if(!element.image.equals(""))
								{
									contentBuilder.append("<img src=\""+TextUtils.htmlEncode(element.image)+"\"/> </a>");
								}else
								{
									contentBuilder.append(textToHtml(element.text)+"</a>");
								}
							}
						
						break;
						
						case  -4:  // actionitems 链接
							
							if(!element.target.equals(""))
							{
								contentBuilder.append("<a href=\"actionitems:"+TextUtils.htmlEncode(element.target)+"\">");
								if(!element.image.equals(""))
								{
									contentBuilder.append("<img src=\""+TextUtils.htmlEncode(element.image)+"\"/> </a>");
								}else
								{
									contentBuilder.append(textToHtml(element.text)+"</a>");
								}
							}
						
						break;
						
						case  8:  // innerurl 链接
							
							if(!element.target.equals(""))
							{
								contentBuilder.append("<a href=\"innerurl:"+TextUtils.htmlEncode(element.target)+"\">");
								if(!element.image.equals(""))
								{
									contentBuilder.append("<img src=\""+TextUtils.htmlEncode(element.image)+"\"/> </a>");
								}else
								{
									contentBuilder.append(textToHtml(element.text)+"</a>");
								}
							}
						
						break;
						
						
						
		                   case 2 :  // 图片
		                   
		                		// ShowImg defaults to 1 (show). The image URL is image_server_url
		                		// + "/utility/ImageShow.ashx?LimitWidth=" + imageWidth + "&U=" +
		                		// escaped source + AppConfig.getUrlParams, so an imageWidth of 680
		                		// yields LimitWidth=680.
		                		if(prefs.getInt("ShowImg", 1)==1)   //显示图片
		                		{
		                			String src = element.image;
		    			    		contentBuilder.append("<a href=\"img:"+TextUtils.htmlEncode(element.image)+"\">");
		            				contentBuilder.append("<img src=\""+activity.getString(R.string.image_server_url)+"/utility/ImageShow.ashx?LimitWidth="+imageWidth+"&U="+TextUtils.htmlEncode(src)+AppConfig.getUrlParams(activity)+"\"/></a>");
		                		}else
		                		{
		                			         	// With images off, a bracketed labelImage
		                			         	// placeholder still links to the img: target.
		                			         	contentBuilder.append("<a href=\"img:"+TextUtils.htmlEncode(element.image)+"\">【"+activity.getString(R.string.labelImage)+"】</a>");
		                		}
		                    	break;
		                    	
		                  // The link goes to element.target, while element.image supplies only the
		                  // picture or, with images off, the placeholder.
		                  case 3 :  // 带链接的图片
				                   
				                		int showImg = prefs.getInt("ShowImg", 1);
				                		String src = element.image;
				                		contentBuilder.append("<a href=\"link:"+TextUtils.htmlEncode(element.target)+"\">");
				                		if(showImg==1)   //显示图片
				                		{
				            				contentBuilder.append("<img src=\""+activity.getString(R.string.image_server_url)+"/utility/ImageShow.ashx?LimitWidth="+imageWidth+"&U="+TextUtils.htmlEncode(src)+AppConfig.getUrlParams(activity)+"\"/> ");
				                		}else
				                		{
				                			         	contentBuilder.append("【"+activity.getString(R.string.labelImage)+"】");
				                			         	
				                		}
				                		contentBuilder.append("</a>");
				                    	break;
				                    	
		                    	
		                  // The link text is always the labelBaokan string; element.text is not
		                  // used.
		                  case 4:
		                	  
			    		contentBuilder.append("<a href=\"link:"+TextUtils.htmlEncode(element.target)+"\">【"+activity.getString(R.string.labelBaokan)+"】</a>");
			    		
			    		  break;
			    		
		                  case 6:  // video 链接
			                	  
			    		contentBuilder.append("<a href=\"video:"+TextUtils.htmlEncode(element.target)+"\">"+textToHtml(element.text)+"</a>");
			    		
			    		  break;
					
				
				  
				  // Centered action link; an empty image falls back to the escaped text.
				  case -3 :  // action 链接
					    		
					  contentBuilder.append("<center><a href=\"action:"+TextUtils.htmlEncode(element.target)+"\">");
					  if(element.image.equals(""))
					  {
						  contentBuilder.append(textToHtml(element.text));
					  }else
					  {
						  contentBuilder.append("<img src=\""+activity.getString(R.string.image_server_url)+"/utility/ImageShow.ashx?LimitWidth="+imageWidth+"&U="+TextUtils.htmlEncode(element.image)+AppConfig.getUrlParams(activity)+"\"/> ");
					  }
						contentBuilder.append("</a></center>");
				                    break;
				                    
				  case 5 :  // down 链接，后接换行
					    		contentBuilder.append("<a href=\"down:"+TextUtils.htmlEncode(element.target)+"\">"+textToHtml(element.text)+"</a><br />");
				  			break;
				                   
				} 
				
				if(element.bold)contentBuilder.append("</strong>");
			
				
				if(element.block){
					contentBuilder.append("</div>");
				}else{
				    contentBuilder.append("</span>");
				}
				
				
			 }
			 
			 
			 
			 // Loading is posted to the handler instead of run inline, so it happens after
			 // renderPage returns.
			 handler.post(new HtmlLoadRunnable(this));
	  }    	
    }
	
	/**
	 * Escapes first so that the inserted tags survive, then turns each CRLF into <br/> and each
	 * space into &nbsp;. For example, "a b\r\nc" becomes "a&nbsp;b<br/>c"; a bare \n is left
	 * unchanged.
	 */
	private static String textToHtml(String text)
	{
		return TextUtils.htmlEncode(text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;");
	}
	
	/**
	 * Touch coordinates written and read by the touch listeners through setLastX, setCurrentX and
	 * their getters.
	 */
	private float lastX,currentX;
	private boolean touchHandled=false;
	
	
	/**
	 * Back is consumed only when the WebView can go back and backStack holds more than one entry,
	 * which also keeps goBack's peek from hitting an empty stack; otherwise default handling
	 * applies.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean value;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			if(backStack.size()>1)    //如果历史记录大于1
			{
				goBack();
				value = true;
			}else
			{
				value =  super.onKeyDown(keyCode, event);
			}
			
		}else{
			value =   super.onKeyDown(keyCode, event);
		}
		
		return value;
	}
	
	
	
	 @Override
	 public void onConfigurationChanged(Configuration newConfig) {

	   	 super.onConfigurationChanged(newConfig);  
	   	  if(this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)  
	   	     {    
	   	        int orientation = this.getResources().getConfiguration().orientation;
	   	     }  
	 }
	
	
	/**
	 * Builds the full document. txtSize maps Small, Medium and Large to "small", "medium" and
	 * "large", with a default of Small and any other stored value giving "medium". Night mode
	 * gives background #000000 and text #dddddd, otherwise #ffffff and #000000, and images are
	 * limited to 100% width.
	 */
	public static String buildHtml(ContentShowView view)
	{
		 SharedPreferences prefs =   view.activity.getSharedPreferences("htmlshow",android.content.Context.MODE_PRIVATE);
		    
	    	String txtSize =""; 
	    	
	  
	    	switch(prefs.getInt("txtSize", android.R.style.TextAppearance_Small))   //控制显示的文字尺寸
	    	{
	    	   case android.R.style.TextAppearance_Small :
	    		   
	    		   txtSize="small";
	    		   
	    		   break;
	    	   case android.R.style.TextAppearance_Medium :
	    		   
	    		   txtSize="medium";
	    		   
	    		   break;
	    	   case android.R.style.TextAppearance_Large :
	    		   
	    		   txtSize = "large";
	    		   
	    		   break;
	    	   default:
	    		   
	    		   txtSize="medium";
	    		   break;
	    		
	    	}
	    	
	    	String bgrColor="";
	    	String textColor="";
	    	
	    	if(view.nightMode)
	    	{
	    		bgrColor ="#000000";
	    		textColor="#dddddd";
	    	   
	    	}else
	    	{
		    	bgrColor ="#ffffff";
		    	textColor="#000000";
	    	}
	    	
	    	
	    	String html = "<html><head><style>img{max-width:100%}</style><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />" +
		    			"<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes\"/>"+
		    			
	    	     "</head><body style=\";word-wrap:break-word; word-break:break-all;line-height:25px;"+
	    	     
	    	     "background-color:"+bgrColor+";"+
	    	     
	    	     "color:"+textColor+";"+
	    	     
	    	     "font-size:"+txtSize+"\">"+
	    	
	        	
	    	     "<div style='margin:0px auto;width:90%;'>"+view.contentBuilder.toString()+"</div><br/>";
	    	
		        html+="</body></html>";
		        
		       
		        
		        return html;
	}
	
	
	/**
	 * Items are the action labels, then "cancel" only when retry is allowed, then "close". With 3
	 * actions and retry allowed the size is 5 (indices 0-2 labels, 3 cancel, 4 close); with retry
	 * disabled it is 4 and index 3 is close.
	 */
	public final void showChoiceDialog(Context context , PageResult result)
	{
		int size = result.actions.size()+1;
		if(!result.retryDisabled) size++;
	   CharSequence[] items = new CharSequence[size];
	   for(int x=0;x<result.actions.size();x++)
	   {
		   items[x] = result.actions.get(x).label;
	   }
	   if(!result.retryDisabled) items[items.length-2] = context.getString(R.string.cancel);
	   items[items.length-1] = context.getString(R.string.closeDialog);
	   AlertDialog.Builder builder = new AlertDialog.Builder(context);
	   builder.setTitle(context.getString(R.string.labelPleaseChoose)+":"+result.title);
	   builder.setIcon(R.drawable.arrow_right);
	   builder.setItems(items, new ChoiceDialogClickListener(this,result,context,items));

		try
		{		
		
		// The dialog is shown through a posted ShowDialogRunnable, and any exception from posting
		// is swallowed.
		handler.post(new ShowDialogRunnable(this,builder));
		}catch(Exception ex){}		
	}
	
   
   /**
    * Does nothing until setOptionsMenu has stored a menu. Group 0 is cleared and rebuilt on every
    * call, so repeated calls do not duplicate items, and labels reflect the current preferences.
    */
   public final void updateMenu(boolean enable)
   {
	   if(optionsMenu!=null)
	   {
	
		   
	    optionsMenu.removeGroup(0);
		
		// Item 0 (open URL) appears only when enable is true; items 1, 2, 3 and 5 only for element
		// pages; item 4 (close) always.
		if(enable)
		{
			optionsMenu.add(0, 0, 0, R.string.openUrl)
			.setIcon(android.R.drawable.ic_menu_search)  
			 .setOnMenuItemClickListener(new OpenUrlMenuItemListener(this));
		}
		
		if(hasRawHtml==false) //直接URL 不可调节字体
		{
			optionsMenu.add(0, 1, 0, activity.getString(R.string.changeFontSize))
			   			.setIcon(android.R.drawable.ic_menu_edit).
			   			setOnMenuItemClickListener(new FontSizeMenuItemListener(this));
			
			
			SharedPreferences prefs = activity.getSharedPreferences("htmlshow",android.content.Context.MODE_PRIVATE);
			
			// NoOptimize defaults to 0, which selects the noOptimizeOn label.
			String txtNoOptimize = (prefs.getInt("NoOptimize", 0)==0)?activity.getString(R.string.noOptimizeOn):activity.getString(R.string.noOptimizeOff);
	   
	
	
	       //选择优化模式
	    optionsMenu.add(0, 2, 0, txtNoOptimize)
			   			.setIcon(android.R.drawable.ic_menu_view).
			   			setOnMenuItemClickListener(new NoOptimizeMenuItemListener(this));
	   
	      String txtShowImg = (prefs.getInt("ShowImg", 1)==0)?activity.getString(R.string.noShowImgOff):activity.getString(R.string.noShowImgOn);
	     //显示图片
	    optionsMenu.add(0, 3, 0, txtShowImg)
			   			.setIcon(android.R.drawable.ic_menu_mapmode).
			   			setOnMenuItemClickListener(new ShowImageMenuItemListener(this));
	   
	    
	    
	    String txtNightMode = (prefs.getBoolean("NightMode", false)==false)?activity.getString(R.string.noNightModeOn):activity.getString(R.string.noNightModeOff);
	    
	    //夜间模式
	    optionsMenu.add(0, 5, 0, txtNightMode)
		.setIcon(R.drawable.moon).
		setOnMenuItemClickListener(new NightModeMenuItemListener(this));
	    
	    
	    
		}
	
		optionsMenu.add(0, 4, 0, activity.getString(R.string.closeDialog))
		.setIcon(android.R.drawable.ic_menu_close_clear_cancel).
		setOnMenuItemClickListener(new CloseOptionsMenuItemListener(this));
		
	   }
   }
	
	/**
	 * 
	 * 关闭Dialog
	 * 
	 * */
	
	public final void dismissDialog()
	{
		alertDialog.dismiss();
	}
	
	  
  private boolean isScrolling = false;
	

	 
	 /**
	  * Pops the current entry onto forwardStack and peeks the new top, so backStack needs at least
	  * two entries. A web entry is replayed through WebView history with navigatingHistory set.
	  * Any other entry is popped too and reloaded by loadRunnable on a new thread; renderPage
	  * pushes a fresh entry whenever it runs.
	  */
	 public final void goBack()
	    {
		    	HistoryEntry entry = (HistoryEntry)backStack.pop();
		    	forwardStack.push(entry);
		    	entry = (HistoryEntry)backStack.peek();
		    	title = entry.url;
		    	if(entry.isWebPage)
		    	{
		    		navigatingHistory = true;
		    		webView.goBack();
		    	}else
		    	{
		    		navigatingHistory= false;
		    		loadMode = 1;
		    		backStack.pop();
		    		new Thread(loadRunnable).start();
		    	}
		    	// The forward icon is active when either this view's forward stack or the
		    	// WebView's own history allows going forward.
		    	if(forwardStack.size()>0 || webView.canGoForward())   //系统允许前进
		    	{
		    		forwardButton.setImageResource(R.drawable.forward);
		    	}else
		    	{
		    		forwardButton.setImageResource(R.drawable.forward2);
		    	}
	    }
	    
	    
	    
	    /**
	     * Does nothing on an empty forwardStack. A non-web entry is pushed and then popped again,
	     * so it leaves both stacks before loadRunnable starts. Unlike goBack, the forward icon is
	     * not updated here.
	     */
	    public final void goForward()
	    {
		    if(forwardStack.size()>0)
		    {

		    	HistoryEntry entry = (HistoryEntry)forwardStack.pop();
		    	backStack.push(entry);
		    	title = entry.url;
		    	if(entry.isWebPage)
		    	{
		    		navigatingHistory = true;
		    		webView.goForward();
		    	}
		    	else
		    	{
		    		navigatingHistory= false;
		    		loadMode = 1;
		    		backStack.pop();
		    		new Thread(loadRunnable).start();
		    	}
		    	
		    	
		    	
		    }
	    }
	    
	    
	    /**
	     * Does nothing on an empty backStack. A web entry reloads in the WebView; otherwise
	     * pendingUrl is set to "1" and loadRunnable starts on a new thread, and the top entry
	     * stays on the stack.
	     */
	    public final void reloadPage()
	    {
		  if(backStack.size()>0)
		  {
    		HistoryEntry entry = (HistoryEntry)backStack.peek();
    		if(entry.isWebPage)
    		{
    			navigatingHistory = true;
    			webView.reload();
    			
    			
    		}else
    		{
	    		  loadMode=1;
	    		  pendingUrl="1";
	  		     new Thread(loadRunnable).start();
    		}
		  }
    		
    		
	    }
	    
	    /**
	     * One shared Runnable instance; each navigation starts a new Thread running this same
	     * object.
	     */
	    public Runnable loadRunnable = new ContentShowLoadRunnable(this);
	    
	    /**
	     * True while the WebView replays its own history or reloads; renderPage resets it to
	     * false.
	     */
	    private boolean navigatingHistory =false;
	    
	    }
