/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent hand the incoming intent to the
 * shared wxApi, which calls back onReq or onResp on this activity. onResp turns the result code
 * into a toast. onReq, onResp and onNewIntent each finish the activity.
 */
package cn.ralrotra.client2103969.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.ralrotra.client2103969.MyApplication;
import cn.ralrotra.client2103969.R;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.AppUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.wxApi.handleIntent(this.getIntent(), this);
		AppUtils.log("onCreate");
	}
	
	@Override
	public void onReq(BaseReq data) {
		AppUtils.log("onReq");
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
        int result = 0;

        // Success, user cancel and denied authorization each have their own message; every other
        // code shows the generic error string.
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
            result = R.string.wx_result_ok;
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            result = R.string.wx_result_cancel;
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            result = R.string.wx_result_denied;
            break;
        default:
            result = R.string.wx_result_error;
            break;
        }

        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        
        AppUtils.log("onResp");
        this.finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		AppUtils.log("onNewIntent");
		// setIntent makes getIntent return the new intent instead of the one that first started
		// the activity.
		setIntent(intent);
		MyApplication.wxApi.handleIntent(intent, this);
		this.finish();
	}
	
}
