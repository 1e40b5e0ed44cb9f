/*
 * Starts payment for the tapped row of the pay list and picks the path from the row's PayParams
 * code. Code 2 shows a preparing dialog and runs a PayTask at once. Code 1 first checks that the
 * Alipay app is installed and downloads its package when it is missing. Any other code does
 * nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.view.View;

import cn.ralrotra.client2103969.PaylistActivity;
import cn.ralrotra.client2103969.R;

import java.util.List;

final class PayItemClickListener implements View.OnClickListener
{
    private PayListAdapter adapter;
    private int position;

    PayItemClickListener(PayListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        // 判断支付类型
        switch (((PayParams) adapter.items.get(position)).code) {
        case 2:
        {
            PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_preparing)));

            new PayTask(adapter.activity, adapter.activity.order, adapter.context, ((PayParams) adapter.items.get(position)).code).execute();
        }
        break;

        case 1:
        // ALIPAY
        {
            AlipayInstaller installer = new AlipayInstaller(adapter.activity);
            boolean hasAlipay = false;
            // Scans the installed packages for the Alipay package name, ignoring case, and stops
            // at the first match.
            List<PackageInfo> packages = installer.context.getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if (packageInfo.packageName.equalsIgnoreCase("com.alipay.android.app")) {
                    hasAlipay = true;
                    break;
                }
            }
            if (!hasAlipay) {
                // Without Alipay, the APK is fetched to temp.apk in the app cache on a background
                // thread under a progress dialog, and no payment starts on this tap.
                String apkPath = installer.context.getCacheDir().getAbsolutePath() + "/temp.apk";
                installer.progressDialog = AppUtils.showProgressDialog(installer.context, null, installer.context.getString(R.string.alipay_downloading), false);
                new Thread(new ApkDownloadTask(installer, apkPath)).start();
            }

            if (hasAlipay) {
                new PayTask(adapter.activity, adapter.activity.order, adapter.context, ((PayParams) adapter.items.get(position)).code).execute();
            }
        }
        break;
        }
    }
}
