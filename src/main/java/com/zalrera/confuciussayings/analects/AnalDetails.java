/*
 * Shows one chapter chosen by AnalActivity.selectedBook. onCreate loads a banner, looks up the
 * views and sets the title from a string resource. It then sets the body from the raw file that
 * loadBookText reads and wires the buttons. Previous and next change the shared selectedBook and
 * start this activity again, so each chapter gets a fresh screen built from the new index. The
 * text size buttons change the static AnalActivity.textSize, so a size picked here also applies to
 * later detail screens. Back restarts AnalActivity with clear-top, and the banner follows the
 * pause, resume and destroy calls.
 */
package com.zalrera.confuciussayings.analects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zalrera.confuciussayings.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AnalDetails extends Activity {

	ImageButton previousButton, nextButton;
	Button increaseTextButton, decreaseTextButton;
	TextView bodyText, titleText;
	FrameLayout adContainer;
	private AdView adView;

	/**
	 * Uses the same width calculation as the list screen: pixels divided by density, then
	 * truncated. For example, 720 pixels at density 2.0 gives 360.
	 */
	private AdSize computeAdSize() {

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);
		return AdSize.a(this, adWidth);
	}

	/**
	 * Called from onCreate after adView has its unit ID and is attached to adContainer. It sets
	 * the size before starting the load.
	 */
	private void loadBannerAd() {
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		// Optionally populate the ad request builder.
		adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		AdRequest adRequest = adRequestBuilder.build();
		// Get the ad size.
		AdSize adSize = computeAdSize();
		// Set the ad size for the ad view.
		adView.setAdSize(adSize);
		// Load the ad request into the ad view.
		adView.loadAd(adRequest);
	}

	/**
	 * Opens the raw resource for the selected chapter, with indexes 0 through 20 mapping to book00
	 * through book20. It copies the resource into memory one byte at a time and returns it as a
	 * string decoded with the platform's default charset.
	 */
	private String loadBookText() {
		ByteArrayOutputStream outputStream;
		InputStream inputStream = null;

		// Depending on the selected chapter, open a raw file for the chapter
		// text and body
		switch (AnalActivity.selectedBook) {
		case 0:
			inputStream = this.getResources().openRawResource(R.raw.book00);
			break;
		case 1:
			inputStream = this.getResources().openRawResource(R.raw.book01);
			break;
		case 2:
			inputStream = this.getResources().openRawResource(R.raw.book02);
			break;
		case 3:
			inputStream = this.getResources().openRawResource(R.raw.book03);
			break;
		case 4:
			inputStream = this.getResources().openRawResource(R.raw.book04);
			break;
		case 5:
			inputStream = this.getResources().openRawResource(R.raw.book05);
			break;
		case 6:
			inputStream = this.getResources().openRawResource(R.raw.book06);
			break;
		case 7:
			inputStream = this.getResources().openRawResource(R.raw.book07);
			break;
		case 8:
			inputStream = this.getResources().openRawResource(R.raw.book08);
			break;
		case 9:
			inputStream = this.getResources().openRawResource(R.raw.book09);
			break;
		case 10:
			inputStream = this.getResources().openRawResource(R.raw.book10);
			break;
		case 11:
			inputStream = this.getResources().openRawResource(R.raw.book11);
			break;
		case 12:
			inputStream = this.getResources().openRawResource(R.raw.book12);
			break;
		case 13:
			inputStream = this.getResources().openRawResource(R.raw.book13);
			break;
		case 14:
			inputStream = this.getResources().openRawResource(R.raw.book14);
			break;
		case 15:
			inputStream = this.getResources().openRawResource(R.raw.book15);
			break;
		case 16:
			inputStream = this.getResources().openRawResource(R.raw.book16);
			break;
		case 17:
			inputStream = this.getResources().openRawResource(R.raw.book17);
			break;
		case 18:
			inputStream = this.getResources().openRawResource(R.raw.book18);
			break;
		case 19:
			inputStream = this.getResources().openRawResource(R.raw.book19);
			break;
		case 20:
			inputStream = this.getResources().openRawResource(R.raw.book20);
			break;

		}

		// read file into byte array output stream
		outputStream = new ByteArrayOutputStream();
		int i;
		try {

			// read returns -1 at the end of the stream. Every other value is one byte from 0 to
			// 255, which is copied unchanged.
			while ((i = inputStream.read()) != -1) {
				outputStream.write(i);
			}
			inputStream.close();
		} catch (IOException e) {
			// On an IOException the stack trace is printed, and the bytes read before the failure
			// are still returned as the text.
			e.printStackTrace();
		}

		// return the byte array output stream as a string
		return outputStream.toString();
	}

	@Override
	public void onBackPressed() {
		// With clear-top, the detail screens that the previous and next buttons stacked above an
		// existing AnalActivity are closed, so one back press returns to the list.
		Intent listActivityIntent = new Intent(this, AnalActivity.class);
		listActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(listActivityIntent);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);

		adContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);

		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_ads));
		adContainer.addView(adView);

		loadBannerAd();

		// initialize the used variables
		previousButton = (ImageButton) this.findViewById(R.id.previous);
		nextButton = (ImageButton) this.findViewById(R.id.next);
		increaseTextButton = (Button) this.findViewById(R.id.bt_frontup);
		decreaseTextButton = (Button) this.findViewById(R.id.bt_frontdown);
		bodyText = (TextView) this.findViewById(R.id.text_body);
		titleText = (TextView) this.findViewById(R.id.text_title);

		// set font for the title
		Typeface tfActionBar = Typeface.createFromAsset(getAssets(), "fonts/Kingthings Lupineless.ttf");
		titleText.setTypeface(tfActionBar);
		titleText.setAllCaps(true);
		// The title is fixed at 28 sp, while the body uses the shared size, which starts at 20 sp.
		titleText.setTextSize(28);
		bodyText.setTextSize(AnalActivity.textSize);

		// select the file to read and the title to display for the specified
		// chapter
		switch (AnalActivity.selectedBook) {
		case 0:
			titleText.setText(getResources().getText(R.string.book00));
			bodyText.setText(loadBookText());
			break;
		case 1:
			titleText.setText(getResources().getText(R.string.book01));
			bodyText.setText(loadBookText());
			break;
		case 2:
			titleText.setText(getResources().getText(R.string.book02));
			bodyText.setText(loadBookText());
			break;
		case 3:
			titleText.setText(getResources().getText(R.string.book03));
			bodyText.setText(loadBookText());
			break;
		case 4:
			titleText.setText(getResources().getText(R.string.book04));
			bodyText.setText(loadBookText());
			break;
		case 5:
			titleText.setText(getResources().getText(R.string.book05));
			bodyText.setText(loadBookText());
			break;
		case 6:
			titleText.setText(getResources().getText(R.string.book06));
			bodyText.setText(loadBookText());
			break;
		case 7:
			titleText.setText(getResources().getText(R.string.book07));
			bodyText.setText(loadBookText());
			break;
		case 8:
			titleText.setText(getResources().getText(R.string.book08));
			bodyText.setText(loadBookText());
			break;
		case 9:
			titleText.setText(getResources().getText(R.string.book09));
			bodyText.setText(loadBookText());
			break;
		case 10:
			titleText.setText(getResources().getText(R.string.book10));
			bodyText.setText(loadBookText());
			break;
		case 11:
			titleText.setText(getResources().getText(R.string.book11));
			bodyText.setText(loadBookText());
			break;
		case 12:
			titleText.setText(getResources().getText(R.string.book12));
			bodyText.setText(loadBookText());
			break;
		case 13:
			titleText.setText(getResources().getText(R.string.book13));
			bodyText.setText(loadBookText());
			break;
		case 14:
			titleText.setText(getResources().getText(R.string.book14));
			bodyText.setText(loadBookText());
			break;
		case 15:
			titleText.setText(getResources().getText(R.string.book15));
			bodyText.setText(loadBookText());
			break;
		case 16:
			titleText.setText(getResources().getText(R.string.book16));
			bodyText.setText(loadBookText());
			break;
		case 17:
			titleText.setText(getResources().getText(R.string.book17));
			bodyText.setText(loadBookText());
			break;
		case 18:
			titleText.setText(getResources().getText(R.string.book18));
			bodyText.setText(loadBookText());
			break;
		case 19:
			titleText.setText(getResources().getText(R.string.book19));
			bodyText.setText(loadBookText());
			break;
		case 20:
			titleText.setText(getResources().getText(R.string.book20));
			bodyText.setText(loadBookText());
			break;

		}

		// hide buttons and disable them depending on if the book is the first
		// or last item on the list
		if (AnalActivity.selectedBook == 0) {
			// Index 0 has no previous chapter, so the button is disabled and made INVISIBLE, which
			// still keeps its space in the layout.
			previousButton.setEnabled(false);
			previousButton.setVisibility(View.INVISIBLE);

		} else {
			// This branch only enables the button. Each chapter change starts a new instance
			// inflated from the layout, so a hidden state never carries over.
			previousButton.setEnabled(true);
		}

		// 20 is the last index that both switches handle, matching the 21 rows of the list.
		if (AnalActivity.selectedBook == 20) {
			nextButton.setEnabled(false);
			nextButton.setVisibility(View.INVISIBLE);

		} else {
			nextButton.setEnabled(true);
		}

		// go back to the previous book and reopen this screen to show it
		previousButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This check keeps the index from going below 0.
				if (AnalActivity.selectedBook != 0)
					AnalActivity.selectedBook--;

				// A new AnalDetails is started on top of this one, and this one stays in the back
				// stack until back is pressed.
				Intent intent = new Intent(getApplicationContext(), AnalDetails.class);
				startActivity(intent);

			}
		});

		// advance to the next book and reopen this screen to show it
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The bound keeps the index within the cases handled above. For example, 19
				// becomes 20, while at 20 the same chapter is reopened.
				if (AnalActivity.selectedBook < 20)
					AnalActivity.selectedBook++;

				Intent intent = new Intent(getApplicationContext(), AnalDetails.class);
				startActivity(intent);

			}
		});

		// increase the size of the text on the page
		increaseTextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// There is no upper limit: each press adds 3 sp, so 20 becomes 23, then 26. The
				// size is stored in the static field before it is applied, so later screens start
				// from it.
				AnalActivity.textSize = AnalActivity.textSize + 3;
				bodyText.setTextSize(AnalActivity.textSize);
			}
		});

		// decrease the size of the text on the page
		decreaseTextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same step in the other direction; 20 becomes 17, and the size stays above 0.
				if (AnalActivity.textSize > 3) {
					AnalActivity.textSize = AnalActivity.textSize - 3;
				}
				bodyText.setTextSize(AnalActivity.textSize);
			}
		});

	}

	@Override
	public void onDestroy() {
		// Releases the banner before the activity itself is destroyed.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		// The banner resumes and pauses with the activity, and each time the ad view is called
		// before the superclass method.
		if (adView != null) {
			adView.resume();
		}
		super.onResume();

	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();

	}

}
