/*
 * Sets a fixed title and shows the app name followed by the installed versionName, read from
 * PackageManager for this package. The back button calls removeStack on this activity.
 */
package com.beltavex.archeryplus.ui.me;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * 关于我们: the app's name and the installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("关于我们");
        // Stays empty if the lookup fails, so the text then reads as the app name followed by "
        // V".
        String version = "";
        try {
            // Looks up this app's own package with flags 0, because only versionName is needed.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.version)).setText(getString(R.string.app_name) + " V" + version);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeStack(AboutUsActivity.this);
            }
        });
    }
}
