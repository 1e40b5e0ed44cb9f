/*
 * Performs registration on a background thread. It builds a request URL with the form values as
 * query parameters, sends it through HttpHelper and parses the reply as a ResponseResult. On
 * success it keeps the login string in AppConfig and in the private "login" preferences, then
 * returns RESULT_OK and finishes the activity. On a failed status or any exception it shows a
 * message on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2103969.R;

import java.net.URLEncoder;

final class RegRequestTask implements Runnable
{

    final RegSubmitListener submitter;
    private String userName;
    private String password;
    private String phone;
    private String email;

    RegRequestTask(RegSubmitListener submitter, String userName, String password, String phone, String email)
    {
        this.submitter = submitter;
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public final void run()
    {
        try {
            Context context = submitter.form.activity;
            String regUrl = AppConfig.getBaseUrl(context, "") + "/passport/UserReg." + AppConfig.pageExtension;
            // Each value is URL-encoded, so a name like "a b" is sent as "a+b".
            regUrl += "?UserName=" + URLEncoder.encode(userName);
            regUrl += "&PassWord=" + URLEncoder.encode(password);
            regUrl += AppConfig.getUrlParams(context);

            // Phone and email are optional, and empty values are left out of the URL entirely.
            if (phone != null && !phone.equals("")) {
                regUrl += "&UserPhone=" + URLEncoder.encode(phone);
            }

            if (email != null && !email.equals("")) {
                regUrl += "&UserEmail=" + URLEncoder.encode(email);
            }

            String regXml = HttpHelper.request(context, regUrl, 0, false, true);

            ResponseResult responseResult = new ResponseResult(regXml);

            if (responseResult.status.success) {
                AppConfig.loginString = responseResult.loginString;
                SharedPreferences settings = submitter.form.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("loginstr", responseResult.loginString);
                editor.putString("username", userName);
                // The username is remembered, but the stored password is overwritten with an empty
                // string.
                editor.putString("password", "");
                // commit writes synchronously, so the preferences are saved before finish runs.
                editor.commit();
                submitter.form.activity.setResult(Activity.RESULT_OK);
                submitter.form.activity.finish();
            } else {
                submitter.form.activity.runOnUiThread(new RegMessageRunnable(this, responseResult.status.message));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            submitter.form.activity.runOnUiThread(new RegMessageRunnable(this, submitter.form.activity.getString(R.string.network_exception)));
        }
    }
}
