package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.ralrotra.client2103969.LoginActivity;

import java.net.URLEncoder;

final class LoginRequestRunnable
    implements Runnable
{

    LoginRequestRunnable(LoginClickListener loginclicklistener, String s, String s1)
    {
        clickListener = loginclicklistener;
        username = s;
        password = s1;
    }

    public final void run()
    {
        try
        {
            LoginActivity activity = clickListener.form.activity;
            String s = username;
            String s1 = password;
            String s2 = (new StringBuilder()).append(AppConfig.getBaseUrl(activity, "")).append("/passport/UserLogin.").append(AppConfig.pageExtension).append("?u=").append(URLEncoder.encode(s)).append("&p=").append(URLEncoder.encode(s1)).append(AppConfig.getUrlParams(activity)).toString();
            ResponseResult responseresult = new ResponseResult(HttpHelper.request(activity, s2, 0, false, true));
            if(responseresult.status.success)
            {
                AppConfig.loginString = responseresult.loginString;
                android.content.SharedPreferences.Editor editor = clickListener.form.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", responseresult.loginString);
                editor.putString("username", username);
                editor.putString("password", "");
                editor.commit();
                clickListener.form.activity.setResult(Activity.RESULT_OK);
                clickListener.form.activity.finish();
            } else
            {
                LoginActivity.getHandler(clickListener.form.activity).post(new LoginFailureRunnable(this, responseresult));
            }
        }
        catch(Exception e)
        {
            LoginActivity.getHandler(clickListener.form.activity).post(new LoginErrorRunnable(this, e));
        }
    }

    final LoginClickListener clickListener;
    private String username;
    private String password;
}
