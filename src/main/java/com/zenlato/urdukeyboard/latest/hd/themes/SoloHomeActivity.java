/*
 * Home screen of the keyboard app, reached from the splash screen. It loads a banner ad and wires
 * three image buttons. The first opens the system input method settings so the keyboard can be
 * enabled. The second shows the system keyboard picker. The third opens SoloThemesActivity. The
 * lifecycle overrides only call through to the superclass.
 */
package com.zenlato.urdukeyboard.latest.hd.themes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SoloHomeActivity extends Activity {
	ImageView btnTheme;
	 static int ac = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.solohomeactivity);
		
		btnTheme = findViewById(R.id.btnthree);
		
		// The banner is loaded once per onCreate with a default request. No listener is attached,
		// so its visibility stays as the layout defines it.
		AdView adView = findViewById(R.id.adViewnative);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		

		btnTheme.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SoloHomeActivity.this,
						SoloThemesActivity.class);
				startActivity(intent);

			}
		});

		ImageView btnEnable = findViewById(R.id.btnone);
		ImageView btnChoose = findViewById(R.id.btntwo);

		btnEnable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This is a system settings screen, so no result comes back to this activity.
				startActivity(new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS));
			}
		});

		btnChoose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker is only shown when the system service is available; otherwise the tap
				// does nothing.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.showInputMethodPicker();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
