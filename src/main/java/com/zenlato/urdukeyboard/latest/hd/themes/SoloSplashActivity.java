/*
 * Splash screen that waits, then opens SoloHomeActivity and finishes itself.
 */
package com.zenlato.urdukeyboard.latest.hd.themes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SoloSplashActivity extends Activity {
    /**
     * Delay in milliseconds, so the splash shows for two seconds.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.solosplash);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(SoloSplashActivity.this,SoloHomeActivity.class);
                startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so Back on the home screen
                // does not return here.
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }
}
