package com.zalvevo.beautifulbackgroundwallpaper.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * The screen before an ad: shows the "slow" text, waits "chassis" milliseconds, then returns
 * RESULT_OK so that adhik.onActivityResult shows the ad. Back before then leaves it cancelled.
 */
public class madonna extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("slow"));
        setContentView(text);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, getIntent().getLongExtra("chassis", 0L));
    }
}
