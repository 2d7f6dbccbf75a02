/*
 * Lets the user pick a keyboard background, either one of nine preset themes or a photo from the
 * gallery. A preset tap stores its number (1 to 9) under "theme" in the private "MyPref"
 * preferences. It then clears the static gallerybitmap and opens SoloKeyBoardActivity to try the
 * keyboard. A gallery tap starts a picker. onActivityResult turns the chosen image into a file
 * path, decodes it and scales it into gallerybitmap. A banner ad is loaded in onCreate. An
 * interstitial is built there too, shown after clicks when ready, and reloaded each time it
 * closes.
 */
package com.zenlato.urdukeyboard.latest.hd.themes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SoloThemesActivity extends Activity implements View.OnClickListener {
ImageView imgGallery, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9,	imageView10,fromgallery;
Button LoadImage;
Intent intent;
TextView keyboardlook;

// For Gallery
static Bitmap gallerybitmap;
/**
 * Request code that ties the gallery pick to onActivityResult.
 */
private static int IMG_RESULT = 1;
String imagePath;

// Advertisement
AdView mAdView;
/**
 * Created in InterstitialAdmob; onClick dereferences it, so it must exist before any click.
 */
private InterstitialAd mInterstitialAd;

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.solothemes);

imgGallery = findViewById(R.id.gallerybtn);

imageView1 = findViewById(R.id.IVthem1);
imageView2 = findViewById(R.id.IVthem2);
imageView3 = findViewById(R.id.IVthem3);
imageView4 = findViewById(R.id.IVthem4);
imageView5 = findViewById(R.id.IVthem5);
imageView6 = findViewById(R.id.IVthem6);
imageView7 = findViewById(R.id.IVthem7);
imageView8 = findViewById(R.id.IVthem8);
imageView9 = findViewById(R.id.IVthem9);

// set click listener
imageView1.setOnClickListener(this);
imageView2.setOnClickListener(this);
imageView3.setOnClickListener(this);
imageView4.setOnClickListener(this);
imageView5.setOnClickListener(this);
imageView6.setOnClickListener(this);
imageView7.setOnClickListener(this);
imageView8.setOnClickListener(this);
imageView9.setOnClickListener(this);
imgGallery.setOnClickListener(this);
// Called here in onCreate, so the interstitial exists and starts loading before the user can tap
// anything.
InterstitialAdmob();
// Advertisement
mAdView = findViewById(R.id.adView);
AdRequest adRequest = new AdRequest.Builder().build();
mAdView.loadAd(adRequest);
// The listener is set after loadAd; the banner is shown on load and hidden when the user returns
// from an opened ad.
mAdView.setAdListener(new AdListener() {
@Override
public void onAdLoaded() {
super.onAdLoaded();

mAdView.setVisibility(View.VISIBLE);
}

public void onAdClosed() {
mAdView.setVisibility(View.GONE);

}
});

}

@Override
public void onClick(View v) {
// Every click rebuilds the target intent; the gallery case replaces it with a pick intent.
intent = new Intent(this, SoloKeyBoardActivity.class);

switch (v.getId()) {
// Each preset case repeats the same steps with its own number. It saves "theme", nulls
// gallerybitmap so the preset replaces any earlier photo held in memory, then opens the test
// screen and shows a toast.
case R.id.IVthem1:

SharedPreferences pref = getSharedPreferences("MyPref",
MODE_PRIVATE);
SharedPreferences.Editor editor = pref.edit();

editor.putInt("theme", 1);

// commit writes synchronously, so the value is stored before the test screen opens.
editor.commit();
gallerybitmap = null;
startActivity(intent);
Toast.makeText(this, "This theme is selected for Keyboard Background",
Toast.LENGTH_SHORT).show();
break;
case R.id.IVthem2:
SharedPreferences pref2 = getSharedPreferences("MyPref",
MODE_PRIVATE);
SharedPreferences.Editor editor2 = pref2.edit();

editor2.putInt("theme", 2);
gallerybitmap = null;
editor2.commit();
startActivity(intent);
Toast.makeText(this, "This theme is selected for Keyboard Background",
Toast.LENGTH_SHORT).show();
break;
case R.id.IVthem3:
SharedPreferences pref3 = getSharedPreferences("MyPref",
MODE_PRIVATE);
SharedPreferences.Editor editor3 = pref3.edit();

editor3.putInt("theme", 3);
editor3.commit();
gallerybitmap = null;
startActivity(intent);
Toast.makeText(this, "This theme is selected for Keyboard Background",
Toast.LENGTH_SHORT).show();
break;
case R.id.IVthem4:

SharedPreferences pref4 = getSharedPreferences("MyPref",
MODE_PRIVATE);
SharedPreferences.Editor editor4 = pref4.edit();

editor4.putInt("theme", 4);
editor4.commit();
gallerybitmap = null;
startActivity(intent);
Toast.makeText(this, "This theme is selected for Keyboard Background",
Toast.LENGTH_SHORT).show();
break;
case R.id.IVthem5:

SharedPreferences pref5 = getSharedPreferences("MyPref",
MODE_PRIVATE);
SharedPreferences.Editor editor5 = pref5.edit();

editor5.putInt("theme", 5);
editor5.commit();
gallerybitmap = null;
startActivity(intent);
Toast.makeText(this, "This theme is selected for Keyboard Background",
Toast.LENGTH_SHORT).show();
break;
case R.id.IVthem6:
SharedPreferences pref6 = getSharedPreferences("MyPref",
MODE_PRIVATE);
SharedPreferences.Editor editor6 = pref6.edit();

editor6.putInt("theme", 6);
editor6.commit();
gallerybitmap = null;
startActivity(intent);
Toast.makeText(this, "This theme is selected for Keyboard Background",
Toast.LENGTH_SHORT).show();
break;
case R.id.IVthem7:
SharedPreferences pref7 = getSharedPreferences("MyPref",
MODE_PRIVATE);
SharedPreferences.Editor editor7 = pref7.edit();

editor7.putInt("theme", 7);
editor7.commit();
gallerybitmap = null;
startActivity(intent);
Toast.makeText(this, "This theme is selected for Keyboard Background",
Toast.LENGTH_SHORT).show();
break;
case R.id.IVthem8:
SharedPreferences pref8 = getSharedPreferences("MyPref",
MODE_PRIVATE);
SharedPreferences.Editor editor8 = pref8.edit();

editor8.putInt("theme", 8);
editor8.commit();
gallerybitmap = null;
startActivity(intent);
Toast.makeText(this, "This theme is selected for Keyboard Background",
Toast.LENGTH_SHORT).show();
break;
case R.id.IVthem9:
SharedPreferences pref9 = getSharedPreferences("MyPref",
MODE_PRIVATE);
SharedPreferences.Editor editor9 = pref9.edit();

editor9.putInt("theme", 9);
editor9.commit();
gallerybitmap = null;
startActivity(intent);
Toast.makeText(this, "This theme is selected for Keyboard Background",
Toast.LENGTH_SHORT).show();
break;
// The picker's result arrives in onActivityResult under IMG_RESULT; no preference is written for a
// photo.
case R.id.gallerybtn:
// for gallery use
intent = new Intent(Intent.ACTION_PICK,
android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
// Start the Intent
startActivityForResult(intent, IMG_RESULT);
break;
}
// Runs after every handled click, including the gallery tap; if no ad has finished loading,
// nothing is shown.
if (mInterstitialAd.isLoaded()) {
mInterstitialAd.show();
}
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
super.onActivityResult(requestCode, resultCode, data);
try {
// Cancelled picks, other request codes and a null intent leave gallerybitmap unchanged.
if (requestCode == IMG_RESULT && resultCode == RESULT_OK
&& null != data) {

// The returned content URI is queried for its DATA column to get a file path that BitmapFactory
// can read.
Uri URI = data.getData();
String[] projection = { MediaStore.Images.Media.DATA };

Cursor cursor = getContentResolver().query(URI, projection, null, null,
null);

try {
// Only the first row is read, because a single picked image yields one row.
cursor.moveToFirst();

int columnIndex = cursor.getColumnIndex(projection[0]);
imagePath = cursor.getString(columnIndex);
} finally {
// The cursor is closed even if reading the column throws.
cursor.close();
}

// decodeFile returns null if the path cannot be decoded. getResizedBitmap would then throw, which
// ends in the catch below.
Bitmap imgbmp = BitmapFactory.decodeFile(imagePath);

// Arguments are height then width, so the result is 540 wide by 330 high.
gallerybitmap = getResizedBitmap(imgbmp, 330, 540);
}
} catch (Exception e) {
// Any failure in the lookup, decoding or scaling lands here. The only feedback is this toast, and
// gallerybitmap keeps its previous value.
Toast.makeText(this, "Please try again", Toast.LENGTH_LONG).show();
}
}

/**
 * Scales width and height by separate factors, so the aspect ratio is not kept. For a 1080x1920
 * image, scaleWidth is 540/1080 = 0.5 and scaleHeight is 330/1920 = 0.171875, giving a 540x330
 * bitmap. Filtering is off, so no smoothing is applied.
 */
public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
int width = bm.getWidth();
int height = bm.getHeight();
float scaleWidth = ((float) newWidth) / width;
float scaleHeight = ((float) newHeight) / height;
// CREATE A MATRIX FOR THE MANIPULATION
Matrix matrix = new Matrix();
// RESIZE THE BIT MAP
matrix.postScale(scaleWidth, scaleHeight);

// "RECREATE" THE NEW BITMAP
return Bitmap.createBitmap(bm, 0, 0, width, height,
matrix, false);
}

/**
 * Builds the interstitial with the unit ID from Globle and starts the first load. Reloading on
 * close means a fresh ad can be ready for the next click.
 */
public void InterstitialAdmob() {

mInterstitialAd = new InterstitialAd(this);
mInterstitialAd.setAdUnitId(Globle.ADMOB_INTERSTITIAL_ID);
mInterstitialAd.setAdListener(new AdListener() {
@Override
public void onAdClosed() {
requestNewInterstitial();
}

});
requestNewInterstitial();
}

/**
 * A shared helper for the first load and every reload after an ad closes.
 */
protected void requestNewInterstitial() {
AdRequest adRequest = new AdRequest.Builder().build();
mInterstitialAd.loadAd(adRequest);
}

}
