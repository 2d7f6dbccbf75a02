/*
 * Backs the Urdu soft keyboard: it inflates the key layout into a KeyboardView, reskins that view
 * each time input starts, and turns key presses into edits on the current input connection.
 * onCreateInputView must run before onStartInputView, which uses the view it stores. The skin
 * comes from a bitmap shared statically with SoloThemesActivity, or else from a 1-based theme
 * number read from SharedPreferences.
 */
package com.zenlato.urdukeyboard.latest.hd.themes;

import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The Urdu keyboard. Its background is the photo picked in SoloThemesActivity when one is set,
 * else the theme number stored under "theme" in MyPref.
 */
public class SoloKeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
	/**
	 * Indexed by stored theme number minus one, so only values 1 to 9 are valid; for example theme
	 * 4 selects index 3, theme4.
	 */
	static final int[] THEMES = {R.drawable.theme1, R.drawable.theme2, R.drawable.theme3, R.drawable.theme4,
			R.drawable.theme5, R.drawable.theme6, R.drawable.theme7, R.drawable.theme8, R.drawable.theme9};
	/**
	 * Set by onCreateInputView and reused by every later onStartInputView call.
	 */
	KeyboardView keyboardView;

	@Override
	public View onCreateInputView() {
		keyboardView = new KeyboardView(this, null);
		keyboardView.setKeyboard(new Keyboard(this, R.xml.keyboard));
		keyboardView.setOnKeyboardActionListener(this);
		return keyboardView;
	}

	@Override
	public void onStartInputView(EditorInfo info, boolean restarting) {
		super.onStartInputView(info, restarting);
		// Runs on every input start, so a newly picked photo or stored theme takes effect the next
		// time the keyboard shows.
		if (SoloThemesActivity.gallerybitmap != null) {
			keyboardView.setBackground(new BitmapDrawable(getResources(), SoloThemesActivity.gallerybitmap));
		} else {
			int theme = getSharedPreferences("MyPref", MODE_PRIVATE).getInt("theme", 1);
			// With nothing stored the default 1 gives THEMES[0]; a stored value outside 1 to 9
			// throws ArrayIndexOutOfBoundsException.
			keyboardView.setBackgroundResource(THEMES[theme - 1]);
		}
	}

	/** Letter keys, space (32) and enter (10) commit their character; delete removes the one before the cursor. */
	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		InputConnection connection = getCurrentInputConnection();
		if (primaryCode == Keyboard.KEYCODE_DELETE) {
			connection.deleteSurroundingText(1, 0);
		} else {
			// The code is cast straight to one char, so 32 commits " " and 10 commits "\n"; a
			// newCursorPosition of 1 leaves the cursor after the committed text.
			connection.commitText(String.valueOf((char) primaryCode), 1);
		}
	}

	@Override
	public void onPress(int primaryCode) {}
	@Override
	public void onRelease(int primaryCode) {}
	@Override
	public void onText(CharSequence text) {}
	@Override
	public void swipeLeft() {}
	@Override
	public void swipeRight() {}
	@Override
	public void swipeDown() {}
	@Override
	public void swipeUp() {}
}
