/*
 * Shows the stored sayings one at a time over a randomly chosen background image, with buttons to
 * step forward or back with wrap-around, share the text and mark the current saying as a favorite.
 * The index, facts and currentFact fields are shared by every listener: each move changes index,
 * then showFact rereads the whole list from FactDatabase and displays the entry at that index.
 * onCreate must assign the layout, text view and favorite button before the first showFact call. A
 * banner ad view is built in code, sized to the screen width, and resumed, paused and destroyed
 * along with the activity.
 */
package com.zalrera.confuciussayings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

public class FactActivity extends Activity {
    ImageButton nextButton;

    ImageButton prevButton;
    ImageButton shareButton;
    ImageButton favButton;
 FrameLayout adContainer;
    private AdView adView;
    RelativeLayout layout;
    FactDatabase factDb;
    Fact currentFact;
    List<Fact> facts;
    int index = 0;
    TextView factText;

    /**
     * Converts the screen width from pixels to density-independent units before passing it on, for
     * example 1080 px at density 2.625 gives 411.
     */
    private AdSize getAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.a(this, adWidth);
    }

    /**
     * Needs adView to exist already, so it runs only after onCreate has created the view and added
     * it to its container.
     */
    private void loadAd() {
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.c("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adBuilder.build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    
    /**
     * The background is one of the assets c0.jpg to c15.jpg, because nextInt(16) returns 0 to 15;
     * a draw of 7 loads "c7.jpg". If opening or decoding fails, the stack trace is printed and the
     * previous background stays. The saying is then taken from a freshly read list at the index
     * field, and the favorite button is hidden when that saying is already marked.
     */
    private void showFact(int i) {
      String iStr = Integer.toString(new Random().nextInt(16));
        String imgFile = "c"+iStr+".jpg";
       
      
        try {
            InputStream in = getAssets().open(imgFile);
            Drawable d = Drawable.createFromStream(in, null);
            in.close();
            layout.setBackgroundDrawable(d);
            }
            catch (IOException e) {
          e.printStackTrace();
            }
        facts = factDb.getFacts();
        currentFact = facts.get(index);
        factText.setText(currentFact.getFact());
        // getFav returns an Integer, so equals(1) compares it with a boxed 1 and is true only for
        // the value 1.
        if(currentFact.getFav().equals(1)){
        favButton.setVisibility(View.GONE);
        }
        else{
               favButton.setVisibility(View.VISIBLE);
        }
      
    }
     /**
      * Does the same reread and display as showFact but leaves the background alone, so marking a
      * favorite does not swap the picture.
      */
     private void reloadFact(int i) {
      
      facts= null;
        currentFact = null;
        facts = factDb.getFacts();
        currentFact = facts.get(index);
        factText.setText(currentFact.getFact());
        if(currentFact.getFav().equals(1)){
        favButton.setVisibility(View.GONE);
        }
        else{
               favButton.setVisibility(View.VISIBLE);
        }
      
      
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(this).inflate(R.layout.fact_activity, null);
        setContentView(v);

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);

        // The ad view is created here rather than in the layout and placed inside the container
        // frame before loading.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ads));

        adContainer.addView(adView);
        loadAd();
      layout = (RelativeLayout) findViewById(R.id.ll);
      
        factText = (TextView) findViewById(R.id.factText);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/joes_str.ttf");
        factText.setTypeface(type);
        
        factDb = new FactDatabase(this);
        // The count is read once; both navigation listeners wrap index against it, so the number
        // of rows is treated as fixed while this activity lives.
        final int count = factDb.countFacts();
        
        nextButton = (ImageButton) findViewById(R.id.next);
        prevButton = (ImageButton) findViewById(R.id.prev);
        shareButton = (ImageButton) findViewById(R.id.share);
        favButton = (ImageButton) findViewById(R.id.fav);
        // Must come after the findViewById calls above, since showFact writes to factText, layout
        // and favButton.
        showFact(index);

      
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            index++;
            // With 10 sayings, index 9 becomes 10, which exceeds count-1 = 9, so it wraps to 0.
            if( index > count-1 ){index = 0;}
            
            showFact(index);
                
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            index--;
            // Going back from index 0 gives -1, which wraps to count-1, the last saying.
            if( index < 0 ){index = count-1;}
                showFact(index);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            // The package name is read once, when the listener is created, and appended to every
            // shared message.
            String AppLink = getPackageName();

            @Override
            public void onClick(View v) {
                // The shared text is the saying, a blank line, then a store link ending in this
                // app's package name.
                String shareBody = currentFact.getFact() + "\n\n - from the App: https://play.google.com/store/apps/details?id=" + AppLink;
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share Via"));
            }
        });
        favButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
               // The database row is updated first, so the reload that follows reads fav = 1 from
               // the table and keeps the button hidden.
               factDb.markFavorite(currentFact.getId());
               currentFact.setFav(1);
               reloadFact(index);
               favButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Resumes the ad view before the superclass call; onPause and onDestroy likewise pause or
     * destroy it first.
     */
    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
