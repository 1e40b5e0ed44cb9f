/*
 * Shows a reminder dialog for newly available content and tracks a statistics session while the
 * screen is visible. onCreate registers the activity with MyApplication, copies the intent extras
 * into a NewContentInfo and hands it to the dialog's confirm listener. onResume and onPause pick
 * the same statistics service from the channel_id string, so each session that starts is also
 * stopped.
 */
package cn.ralrotra.client2103969;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtils;
import unnamed.CancelListener;
import unnamed.ConfirmListener;
import unnamed.NewContentInfo;

public class AlarmAlert extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyApplication.instance.addActivity(this);
		
		// Extras must be present, because getExtras returns null without them and the getInt calls
		// below would throw. Missing keys read as 0, or null for NewContent.
		Bundle bundle = getIntent().getExtras();
		
		NewContentInfo contentInfo = new NewContentInfo();
		
		contentInfo.scid = bundle.getInt("SCID");
		contentInfo.softId = bundle.getInt("SoftID");
		contentInfo.newLastId = bundle.getLong("NewLastID");
		contentInfo.newContent = bundle.getString("NewContent");
		contentInfo.zhuiType = bundle.getInt("ZhuiType");
		contentInfo.zhuiId = bundle.getInt("ZhuiID");
	
		AppUtils.log("ZhuiDebug", "Alam:PushType:" + 0 + ":PushID0");
		
		new AlertDialog.Builder(this).setIcon(R.drawable.when)
		.setTitle(R.string.text_remind)
	    .setMessage(contentInfo.newContent)
	    .setPositiveButton(R.string.text_zhuiinfo, new ConfirmListener(this,contentInfo))
	    .setNegativeButton(R.string.text_cancel, new CancelListener(this))
	    .show();
	}
	@Override
	protected void onResume() {
		super.onResume();
		
		// the channel id selects which statistics service tracks the session
		if( getString(R.string.channel_id).equals("1")){
			NdAnalytics.onStartSession(this);
		    }
		else if( getString(R.string.channel_id).equals("2")){
			AppUtils.startStatsSession(this);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	
		// This branch must mirror onResume's. Channel values other than "1" or "2" start and stop
		// nothing.
		if( getString(R.string.channel_id).equals("1")){
			NdAnalytics.onStopSession(this);
		    }
		else if( getString(R.string.channel_id).equals("2")){
			AppUtils.stopStatsSession(this);
		}
	}
}
