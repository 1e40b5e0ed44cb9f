/*
 * Asks the server whether a newer app version exists and reports the outcome through the option
 * list activity's handler. On success it posts an update prompt with a summary and the download
 * URL; otherwise it posts a result task. Any exception instead posts an error task.
 */
package unnamed;

import cn.ralrotra.client2103969.OptionListActivity;
import cn.ralrotra.client2103969.R;

final class UpdateCheckTask implements Runnable {
	
	final UpdateCheckClickListener parent;
	UpdateCheckTask(UpdateCheckClickListener listener) {
		parent = listener;
	}

	@Override
	public final void run() {
		try {
			// All three outcomes are posted to the activity's handler rather than touching views
			// in this method.
			final OptionListActivity activity = parent.adapter.activity;
			// The URL has the form <server url>/utility/Update.<pageExtension>?<common params>&Version=<version>.
			StringBuilder urlBuilder = new StringBuilder();
			String baseURL = AppConfig.getBaseUrl(activity, "");
			urlBuilder.append(baseURL);
			urlBuilder.append("/utility/Update.");
			urlBuilder.append(AppConfig.pageExtension);
			urlBuilder.append("?");
			// The common parameters come right after "?", so Version is appended with a leading
			// "&".
			urlBuilder.append(AppConfig.getUrlParams(activity));
			// The server compares the version installed with its newest.
			urlBuilder.append("&Version=").append(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
			
			String url = urlBuilder.toString();
			String xml = HttpHelper.request(activity, url, 0,
					true, true);
			
			final UpdateInfo update = new UpdateInfo(xml);
			// The summary has three lines joined by full-width colons: label：available, version：V
			// and date：D, where V and D come from the parsed reply.
			if (update.returnInfo.success) {
				StringBuilder stringBuilder = new StringBuilder();
				// 组装升级信息
				stringBuilder.append(parent.adapter.activity.getString(R.string.update_label));
				stringBuilder.append("：");
				stringBuilder.append(parent.adapter.activity.getString(R.string.update_available));
				stringBuilder.append("\n");
				stringBuilder.append(parent.adapter.activity.getString(R.string.update_version));
				stringBuilder.append("：");
				stringBuilder.append(update.version);
				stringBuilder.append("\n");
				stringBuilder.append(parent.adapter.activity.getString(R.string.update_date));
				stringBuilder.append("：");
				stringBuilder.append(update.releaseDate);

				final String title = stringBuilder.toString();  
				
				// 发送出去
				parent.adapter.activity.handler.post(new UpdatePromptTask(this, title, update.downloadUrl));
			} else {
				// 发送出去
				parent.adapter.activity.handler.post(new UpdateResultTask(this, update));
			}
		} catch (Exception exception) {
			// 发送出去
			parent.adapter.activity.handler.post(new UpdateErrorTask(this,
					exception));
		}
	}
}
