/*
 * Test screen opened after a theme is chosen: it shows a text field and asks the input method
 * manager to raise the soft keyboard for it.
 */
package com.zenlato.urdukeyboard.latest.hd.themes;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoloKeyBoardActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.solokeyboaractivity);

		EditText editKey = findViewById(R.id.etkeyboard);
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Flag 0 means a plain request with no implicit or forced mode.
		manager.showSoftInput(editKey, 0);
	}
}
