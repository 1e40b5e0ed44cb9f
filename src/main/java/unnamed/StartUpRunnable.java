/*
 * Runs the start-up load on a worker thread and hands each visible step to the UI thread through
 * the activity's handler. It restores the login string, may start a notice service, shows at most
 * one notice a day, then fetches the content list into main.getState(activity). Depending on the
 * web mode, it launches another activity or builds the native menu, waits on the activity's latch
 * for the ad check, and posts ContentLoadRunnable. Any exception ends the run with
 * LoadErrorRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import cn.ralrotra.client2103969.CheckNewService;
import cn.ralrotra.client2103969.HtmlModeActivity;
import cn.ralrotra.client2103969.MyApplication;
import cn.ralrotra.client2103969.PhoneGap;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.main;
import cn.ralrotra.push.TuisongService;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Startup sequence off the UI thread: login state, services, daily notice, content list, then menu
 * icons and the ad check. View work is posted through main.getHandler(activity).
 */
public final class StartUpRunnable implements Runnable {
	final main activity;
	public StartUpRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run(){
		try {
			AppUtils.log("AppDebug","StartUpMonitor:ReadyLoadContent_First");
			main.getHandler(activity).post(new LoadStartRunnable(this));

			main.setPrefs(activity, new PrefsStore(activity.getSharedPreferences("login", Context.MODE_PRIVATE)));

			AppConfig.loginString = main.getPrefs().getString("loginstr");
			// A saved login string enters the main screen directly. The prompt and
			// auto-registration are only posted, so this thread keeps loading without waiting for
			// them.
			if (!AppConfig.loginString.equals("")&&!main.loggedIn) {
				AppUtils.log("has reg");
				main.loggedIn = true;
				AppConfig.loginString=main.getPrefs().getString("loginstr");
				main.enterMain(activity);
			}
			else if(AppConfig.loginString.equals("")&&activity.getString(R.string.FirstPage).equals(""))
			{
				AppUtils.log("no reg,no reg");
				main.getHandler(activity).post(new LoginPromptRunnable(this));
			}else if(AppConfig.loginString.equals("")&&!activity.getString(R.string.FirstPage).equals(""))
			{
				AppUtils.log("no reg,auto reg");
				main.getHandler(activity).post(new AutoRegRunnable(this));
			}
			else
			{
				AppUtils.log("has login");
				AppConfig.loginString = main.getPrefs().getString("loginstr");
				main.enterMain(activity);
			}

			Boolean bgNotifyEnable=false;
			if (activity.getString(R.string.BGNotification).equals("1")) {
				bgNotifyEnable = true;
			}

			main.getPrefs().putBoolean("bgnotification", bgNotifyEnable);
			AppUtils.log("loggedin = " + main.loggedIn );
			// Needs main.loggedIn as it stands at this point. A ServerType of http starts
			// CheckNewService and socket starts TuisongService, each only if not already running;
			// any other value starts none.
			if (main.loggedIn && bgNotifyEnable ) 
			{
				AppUtils.log("start service------run");
				if (activity.getString(R.string.ServerType).equals("http") && !main.isServiceRunning(activity, "cn.ralrotra.client2103969.CheckNewService") ) 
				{
					activity.startService(new Intent(activity, CheckNewService.class)); 
				}
				if (activity.getString(R.string.ServerType).equals("socket") && !main.isServiceRunning(activity, "cn.ralrotra.push.TuisongService"))
				{
					activity.startService(new Intent(activity, TuisongService.class));
				}
			}

			AppUtils.log("AppDebug","StartUpMonitor:Notify_Start");



			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");    
			String date= dateFormat.format(new java.util.Date()); 
			String lastCheckDate=main.getPrefs().getString("NotifyLastCheckDate");
			// The date is formatted as yyyy-MM-dd, so the notice check runs at most once per
			// calendar day.
			if(!lastCheckDate.equals(date))
			{
				String notifyLastId="";
				notifyLastId=main.getPrefs().getString("NotifyLastID");

				// PageSize=1 with the last notice id asks for a single notice; only the first
				// returned item is shown.
				String url = AppConfig.getBaseUrl(activity, "") + "/utility/Notify." + AppConfig.pageExtension+ "?LastID=" + notifyLastId + "&PageSize=1" + AppConfig.getUrlParams(activity);
				NotifyList notifyListResult = new NotifyList(HttpHelper.request(activity, url, 0,true,true));
				if(notifyListResult.items.size()>0)
				{
					String title=notifyListResult.items.get(0).title;
					String content=notifyListResult.items.get(0).content;
					String nid =""+(notifyListResult.items.get(0).id);

					main.getHandler(activity).post(new NotifyDialog(this,content,title,nid,date));
				} 
			}
			// Saved even when no notice came back. If the request threw, the outer catch skips
			// this line, so the check repeats on the next start.
			main.getPrefs().putString("NotifyLastCheckDate",date);
			// A failure here shows StartUpErrorDialog and ends startup, apart from the generic
			// LoadErrorRunnable path.
			try 
			{
				AppUtils.log("AppDebug","StartUpMonitor:ReadyLoadContent_ZIDListStart");
				int contentPageWidth = DisplayUtil.getContentWidth(activity);
				String softsign = main.getSoftSign(activity, AppConfig.loginString);
				String url = AppConfig.getBaseUrl(activity, "") + "/content/ZIDList." + AppConfig.pageExtension+ "?ZID=0&TEXTHTML=1&PicWidth=" + contentPageWidth + AppConfig.getUrlParams(activity) + "&softsign=" + softsign + "&AllowDynaPage=1&PageSize=20";
				AppUtils.log("url = " + url);
				// Sets the state that the location listener and every later step test; its
				// categories are also copied into AppConfig.
				main.setState(activity, new ZidListResult(HttpHelper.request(activity, url, 0,true,false)));
				AppConfig.categories = main.getState(activity).categories;
				AppUtils.log("AppDebug","StartUpMonitor:ReadyLoadContent_ZIDListEnd");
			} catch (Exception e) {
				main.setLoading(activity, false);
				e.printStackTrace();
				main.getHandler(activity).post(new StartUpErrorDialog(this,e));
				return;
			}

			Bundle bundle = activity.getIntent().getExtras();
			NewContentInfo newcontentinfo;
			// ZhuiType 1 opens the action item with ZhuiID, and 2 opens that category if it has
			// items. Any other type opens nothing, including a missing key, which Bundle.getInt
			// reads as 0.
			if(bundle != null)
			{
				newcontentinfo = new NewContentInfo();
				newcontentinfo.scid = bundle.getInt("SCID");
				newcontentinfo.softId = bundle.getInt("SoftID");
				newcontentinfo.newLastId = bundle.getLong("NewLastID");
				newcontentinfo.newContent = bundle.getString("NewContent");
				newcontentinfo.zhuiType = bundle.getInt("ZhuiType");
				newcontentinfo.zhuiId = bundle.getInt("ZhuiID");
				AppUtils.log("TuisongService","tuisong = "+newcontentinfo);
				AppUtils.log("TuisongService","getTuisongMSG");
				if(newcontentinfo.zhuiType==1)
				{
					ActionItem actionitem = AppUtils.findActionItem(activity, true,newcontentinfo.zhuiId).first;
					if(actionitem!=null)
						main.getHandler(activity).post(new ActionPushRunnable(this,actionitem));
				}else
				if(newcontentinfo.zhuiType==2)
				{
					ActionCategory actioncategory = AppUtils.findCategory(activity, newcontentinfo.zhuiId, true, false);
					if(actioncategory!=null&&actioncategory.items!=null&&actioncategory.items.size()>0)
						main.getHandler(activity).post(new ActionGroupPushRunnable(this,actioncategory));
				} 
			} 
			// With no webMode nothing more is posted. Mode 2 opens PhoneGap at the start page
			// under the www assets and mode 1 opens HtmlModeActivity, both with
			// FLAG_ACTIVITY_CLEAR_TOP. Mode 0 builds the native screen, and other modes do
			// nothing.
			if (main.getState(activity).webMode != null) {
				switch (main.getState(activity).webMode.mode) {
				case 2:
					MyApplication.webModeLaunched = true;
					Intent phonegapIntent = new Intent(activity, PhoneGap.class);
					phonegapIntent.putExtra("WebModeInfo", main.getState(activity).webMode);
					phonegapIntent.putExtra("url", "file:///android_asset/www/" + main.getState(activity).webMode.startPage);
					phonegapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(phonegapIntent);
					break;
				case 1:
					MyApplication.webModeLaunched = true;
					Intent html5Intent = new Intent(activity, HtmlModeActivity.class);
					html5Intent.putExtra("WebModeInfo", main.getState(activity).webMode);
					html5Intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(html5Intent);
					break;
				case 0:
					activity.setActionItems(main.getState(activity).actionItems);
					int itemcount = main.getState(activity).categories.size();

					// Menu entries are built only for the menu path, in category order. The list
					// is cleared first so a repeated load does not duplicate them.
					if (main.getState(activity).html.equals("")&&main.getState(activity).modulePage==null) {
						//显示图标菜单
						main.getMenuItems(activity).clear();
						 
						DisplayMetrics displaymetrics = new DisplayMetrics();   
						activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);   
						AppUtils.log("AppDebug","displaymetrics.density:"+displaymetrics.density);
						for (int i = 0; i < itemcount; i++) 
						{
							HashMap<String, Object> map = new HashMap<String, Object>();
							main.getMenuItems(activity).add(map);

							String itemname= main.getState(activity).categories.get(i).name;
							String itemcomment=main.getState(activity).categories.get(i).comment;

							// A bundled drawable named icon<id>_64x64 wins. A getDrawableId result
							// of 0 means there is none, and the icon then comes from the cache
							// file or the network.
							int drawableId =  DisplayUtil.getDrawableId(activity,"icon"+main.getState(activity).categories.get(i).id+"_64x64");
							
							if (drawableId==0) {

								String imageSrc =  main.getState(activity).categories.get(i).iconUrl;
								// The {0} placeholder in iconUrl takes a size from the density:
								// 0.75 gives 48x48, 1 gives 64x64, 1.5 gives 96x96, 2 gives
								// 128x128, and any other density gives 64x64.
								if (displaymetrics.density == 0.75){
									imageSrc = imageSrc.replace("{0}","48x48");
								}else if (displaymetrics.density == 1){
									imageSrc = imageSrc.replace("{0}","64x64");
								} else if (displaymetrics.density == 1.5){
									imageSrc = imageSrc.replace("{0}","96x96");
								} else if (displaymetrics.density == 2){
									imageSrc = imageSrc.replace("{0}","128x128");
								}else
								{
									imageSrc = imageSrc.replace("{0}","64x64");
								}
								// The cache name joins iconKey with a hash of the final URL, so a
								// new key, URL or size yields a new file.
								String cachefilename="ZHUI_ICONCACHE_"+main.getState(activity).categories.get(i).iconKey+"_"+DisplayUtil.hashString(imageSrc)+".png";

								if(activity.getFileStreamPath(cachefilename).exists())
								{
									AppUtils.log("AppDebug","StartUpMonitor:Icon_1_"+i);
									map.put("ItemImage", BitmapFactory.decodeFile(activity.getFileStreamPath(cachefilename).getAbsolutePath()));
									map.put("ItemText", itemname);
									map.put("ItemComment", itemcomment);
									AppUtils.log("AppDebug","StartUpMonitor:Icon_2_"+i);
								} else {
									// The icon downloads on this thread and is cached as a PNG, so
									// later starts read it from the file; an answer that is no image
									// is not cached, and a file that could not be written is removed.
									main.getHandler(activity).post(new IconLoadingRunnable(this,itemname));
									// If loadBitmap gives null, the entry keeps a null image and
									// nothing is cached.
									Bitmap bitmap = HttpHelper.loadBitmap(activity,imageSrc);
									map.put("ItemImage", bitmap);
									map.put("ItemText", itemname);
									map.put("ItemComment", itemcomment);
									if (bitmap != null) {
										FileOutputStream fos = activity.openFileOutput(cachefilename, Context.MODE_PRIVATE);
										boolean saved = false;
										try {
											saved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
										} finally {
											fos.close();
											if (!saved) activity.deleteFile(cachefilename);
										}
									}
								}
							} else {
								map.put("ItemImage", BitmapFactory.decodeResource(activity.getResources(), drawableId ));
								map.put("ItemText", itemname);
								map.put("ItemComment", itemcomment);
							}
						}
					}
					AppUtils.log("AppDebug","StartUpMonitor:Notify_End");
					SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");       
					Date curDate = new Date(); //获取当前时间             
					if(main.getState(activity).adv!=null)
					{
						// The default time is far in the past, so with no saved popup time the ad
						// is due.
						String lastTime=main.getPrefs().prefs.getString("LastAdvPopupDate","1900-01-01 00:00:00");
						Date lastPopupDate = formatter.parse(lastTime);
						//minute toTime
						lastPopupDate.setTime(lastPopupDate.getTime()+1000*60*main.getState(activity).adv.intervalMinutes);
						// When the ad is due, this thread does not count the latch down itself, so
						// the wait below depends on another caller doing it.
						if(lastPopupDate.before(curDate)){
							//显示广告
							new IconLoadTask(activity,activity,(ImageView)activity.findViewById(R.id.customerAdv),main.getState(activity).adv.actions).execute(
									new String[] { main.getState(activity).adv.imageUrl });
						} else
							main.getLatch(activity).countDown();
					} else 
						main.getLatch(activity).countDown();

					main.getLatch(activity).await();
					// The popup time is saved only when the banner shows, so the interval restarts
					// from this run.
					if(main.isBannerShown(activity))
					{
						//显示广告
						main.getHandler(activity).post(new ShowBannerRunnable(this));
						main.getPrefs().putString("LastAdvPopupDate",formatter.format(curDate));
					}

					AppUtils.log("AppDebug","StartUpMonitor:ContentLoad_Start");

					// The menu list and action items are ready, so the views are built on the UI
					// thread.
					main.getHandler(activity).post(new ContentLoadRunnable(this));
					break;
				default:
					break;
				}
			} 
		} catch (Exception e) {
			// Any other failure, including the notice request or icon file I/O, clears loading and
			// posts LoadErrorRunnable, from which RetryLoadListener can start the load again.
			main.setLoading(activity, false);
			e.printStackTrace();
			main.getHandler(activity).post(new LoadErrorRunnable(this,e));
			return;
		}
		AppUtils.log("AppDebug","StartUpMonitor:ContentLoad_End");
	}


}
