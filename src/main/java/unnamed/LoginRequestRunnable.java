/*
 * Performs the login request on a background thread. It builds the login URL with the encoded
 * username and password and parses the reply into a ResponseResult. On success it stores the login
 * string and finishes the activity with RESULT_OK. Failures and exceptions are posted through the
 * activity's handler to LoginFailureRunnable or LoginErrorRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.ralrotra.client2103969.LoginActivity;

import java.net.URLEncoder;

final class LoginRequestRunnable
    implements Runnable
{

    LoginRequestRunnable(LoginClickListener clickListener, String username, String password)
    {
        this.clickListener = clickListener;
        this.username = username;
        this.password = password;
    }

    public final void run()
    {
        try
        {
            LoginActivity activity = clickListener.form.activity;
            // The URL is the base URL, then "/passport/UserLogin." plus pageExtension, then
            // "?u=…&p=…", then the common URL parameters. URLEncoder.encode without a charset uses
            // the platform default encoding.
            String url = (new StringBuilder()).append(AppConfig.getBaseUrl(activity, "")).append("/passport/UserLogin.").append(AppConfig.pageExtension).append("?u=").append(URLEncoder.encode(username)).append("&p=").append(URLEncoder.encode(password)).append(AppConfig.getUrlParams(activity)).toString();
            ResponseResult response = new ResponseResult(HttpHelper.request(activity, url, 0, false, true));
            if(response.status.success)
            {
                // The new login string goes into both the static AppConfig.loginString and the
                // "login" preferences file. The password entry is written as empty, so only the
                // username is kept.
                AppConfig.loginString = response.loginString;
                android.content.SharedPreferences.Editor editor = clickListener.form.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", response.loginString);
                editor.putString("username", username);
                editor.putString("password", "");
                editor.commit();
                clickListener.form.activity.setResult(Activity.RESULT_OK);
                clickListener.form.activity.finish();
            } else
            {
                // Posted so that the failure is handled on the handler's thread rather than on
                // this worker thread.
                LoginActivity.getHandler(clickListener.form.activity).post(new LoginFailureRunnable(this, response));
            }
        }
        catch(Exception e)
        {
            // Any exception, from building the URL to parsing the reply, ends up here.
            LoginActivity.getHandler(clickListener.form.activity).post(new LoginErrorRunnable(this, e));
        }
    }

    final LoginClickListener clickListener;
    private String username;
    private String password;
}
