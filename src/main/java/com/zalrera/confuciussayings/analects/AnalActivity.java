/*
 * Shows the chapter list and sets the shared state that the detail screen reads. onCreate loads a
 * banner into the container, fills the list through ChapterAdapter and starts an interstitial
 * load. Tapping a row stores its position in the static selectedBook and opens AnalDetails. The
 * banner follows the activity's pause, resume and destroy calls, and the back key returns to
 * MainActivity.
 */
package com.zalrera.confuciussayings.analects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalrera.confuciussayings.MainActivity;
import com.zalrera.confuciussayings.R;

public class AnalActivity extends Activity {

	/**
	 * Body text size in sp, starting at 20. AnalDetails changes it in steps of 3, and because it
	 * is static the value carries over to every later detail screen in the same process.
	 */
	public static int textSize = 20;

	FrameLayout adContainer;
	private AdView adView;
	private InterstitialAd interstitialAd;
	/**
	 * Chapter index from 0 to 20. AnalDetails reads it to pick the title and raw text, and its
	 * previous and next buttons change it.
	 */
	static int selectedBook;

	/**
	 * Converts the display width from pixels to density-independent units for the banner. For
	 * example, 1080 pixels at density 2.75 gives 392.7, which the int cast truncates to 392.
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
	 * Runs only after onCreate has created adView and set its unit ID, because it sets the size on
	 * that view and then starts the load.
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

	public void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(this.getResources().getString(R.string.interstitial_ads));

		// Create an ad request.
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

		// Start loading the interstitial ad in the background.
		interstitialAd.loadAd(adRequestBuilder.build());

		// The listener's callback loads a fresh request into the same interstitial object through
		// requestNewAd.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void j() {
				requestNewAd();
			}
		});
	}

	private void requestNewAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		Intent mainActivityIntent = new Intent(this, MainActivity.class);
		// With clear-top, the activities above an existing MainActivity in the task are closed
		// rather than another copy being stacked on top.
		mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainActivityIntent);
		interstitialAd.show();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		adContainer = (FrameLayout) this.findViewById(R.id.ad_view_container);

		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_ads));
		adContainer.addView(adView);

		loadBannerAd();

		// initialize fonts
		Typeface tfActionBar = Typeface.createFromAsset(getAssets(), "fonts/EmilysCandy-Regular.ttf");

		//set title of window
		TextView tvTitle = (TextView) this.findViewById(R.id.titleTxt);
		tvTitle.setText(R.string.title_activity_anal);
		tvTitle.setTypeface(tfActionBar);

		// set up list view and populate it with the information from TitleIdList
		ListView listView = (ListView) this.findViewById(R.id.listView1);
		listView.setAdapter(new ChapterAdapter(this));

		// set action of clicking on an item from the list
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position equals the chapter index because the rows follow TitleIdList order
				// and getItem and getItemId both return the position.
				selectedBook = position;
				Intent intent = new Intent(getApplicationContext(), AnalDetails.class);
				startActivity(intent);

			}

		});

		loadInterstitialAd();

	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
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

	/*
	 * Class Chapter Adapter *
	 */
	public class ChapterAdapter extends BaseAdapter {
		private Context context;
		private LayoutInflater inflater;
		private TitleIdList titleIds;

		/**
		 * Builds the TitleIdList once, so every row reads from the same list of 21 string resource
		 * IDs.
		 */
		ChapterAdapter(Context context) {
			this.context = context;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			titleIds = new TitleIdList();

		}

		@Override
		public int getCount() {

			// Fixed at 21 rows, which matches the 21 entries TitleIdList adds and the indexes 0 to
			// 20 that AnalDetails handles.
			return 21;
		}

		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;

			Typeface tfListItem = Typeface.createFromAsset(getAssets(), "fonts/EmilysCandy-Regular.ttf");

			// The list passes back recycled rows as convertView, so inflation happens only when it
			// is null. Font, text and colour are set on every call because a recycled view still
			// shows its previous row.
			if (view == null) {
				view = inflater.inflate(R.layout.list_item_layout, parent, false);
			}

			TextView textView = (TextView) view.findViewById(R.id.text);
			textView.setTypeface(tfListItem);
			// The list holds resource IDs, not strings. Position 3 shows R.string.book03.
			textView.setText(titleIds.getTitleIds().get(position));
			textView.setTextColor(Color.parseColor("#012012"));

			return view;
		}

	}
}
