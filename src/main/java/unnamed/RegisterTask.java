/*
 * Background task that registers a device account automatically and, on success, saves the
 * returned credentials and enters the main screen. doInBackground requests the registration URL
 * and keeps the parsed response, its success flag and its message in fields. onPostExecute reads
 * those fields on the UI thread, so it depends on doInBackground having filled them. Any request
 * or parsing exception leaves success false, and then nothing is saved.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.main;

public final  class RegisterTask extends AsyncTask {
    /**
     * Starts false, so an exception thrown before assignment still reports failure.
     */
    private boolean success = false;
    private RegisterResponse response;
    private String message;
    private Context context;

    public RegisterTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        try {
            // url holds the full request URL; the device name and the common parameters
            // travel in the query string.
            String url = AppConfig.getBaseUrl(context, "") + "/passport/UserRegAuto." + AppConfig.pageExtension + "?DevName=" + context.getString(R.string.dev_name) + AppConfig.getUrlParams(context);
            // A missing status in the response throws here and is caught, which leaves success
            // false.
            response = new RegisterResponse(HttpHelper.request(context, url, 0, false, true));
            success = response.status.success;
            message = response.status.message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (this.success) {
            AppConfig.sessionId = response.sessionId;
            String loginCode = response.password;
            // The credentials dialog appears only when the silent_register resource is empty. Any
            // other value registers without showing it.
            if (context.getString(R.string.silent_register).equals("")) {
                new AlertDialog.Builder(context)
                        .setIcon(R.drawable.dialog_icon)
                        .setTitle(message)
                        .setMessage(context.getString(R.string.later) + "：\n\n" + context.getString(R.string.username) + "：" + response.username + context.getString(R.string.password) + "：" + loginCode + "\n\n" + context.getString(R.string.register_remember))
                        .show();
            }
            // Session id, username and password go into the "login" preferences through commit,
            // which writes synchronously before the main screen is entered.
            SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            editor.putString("loginstr", response.sessionId);
            editor.putString("username", response.username);
            editor.putString("password", loginCode);
            editor.commit();
            // loggedIn is set before enterMain is called.
            main.loggedIn = true;
            AppUtils.log("reg success");
        	main.enterMain(context);
        }
        super.onPostExecute(result);
    }
}
