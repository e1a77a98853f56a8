/*
 * Lets the user browse only the sayings marked as favorites, with the same random background, ad
 * banner and sharing as the main list, plus a button that removes the favorite mark. The favorite
 * count and list are read again from FactDatabase on every showFact call and in onResume, so
 * changes made elsewhere appear when returning to this screen. The shared index field is wrapped
 * against favCount by the navigation listeners and clamped against the fresh list inside showFact.
 * When there are no favorites, all buttons are hidden and the text view shows a message.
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

public class FavActivity extends Activity {
    ImageButton nextButton;
    ImageButton prevButton;
    ImageButton shareButton;
    ImageButton unfavButton;
    RelativeLayout layout;
    FrameLayout adContainer;
    private AdView adView;
    FactDatabase factDb;
    Fact currentFact;
    List<Fact> favFacts;
    int index = 0;
    /**
     * Refreshed in showFact and onResume; the navigation listeners wrap index with the value from
     * the last refresh.
     */
    int favCount;
    TextView factText;
    private AdSize getAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.a(this, adWidth);
    }

    private void loadAd() {
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.c("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = adBuilder.build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    /**
     * Reads the count first and does nothing when it is zero, leaving the current text and
     * background as they are. Otherwise it loads a random background from c0.jpg to c15.jpg, reads
     * the favorites again and displays the entry at index.
     */
    private void showFact(int i) {
         favCount = factDb.countFavFacts();
           
         if(favCount > 0) {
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
            favFacts = factDb.getFavFacts();
            // The list may have shrunk since the index was set
            if (index >= favFacts.size()) { index = 0; }
            currentFact = favFacts.get(index);
        
        factText.setText(currentFact.getFact());

        }

       
        
      }
      
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(this).inflate(R.layout.fav_activity, null);
        setContentView(v);

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ads));

        adContainer.addView(adView);
        loadAd();

        layout = (RelativeLayout) findViewById(R.id.ll1);

        factText = (TextView) findViewById(R.id.factText1);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/joes_str.ttf");
        factText.setTypeface(type);
        
        factDb = new FactDatabase(this);
        favCount = factDb.countFavFacts();
       
        nextButton = (ImageButton) findViewById(R.id.next1);
        prevButton = (ImageButton) findViewById(R.id.prev1);
        shareButton = (ImageButton) findViewById(R.id.share1);
         unfavButton = (ImageButton) findViewById(R.id.unfav);
      // With no favorites, every button is hidden so nothing can act on a missing currentFact.
      if( favCount< 1 ){
              
              nextButton.setVisibility(View.GONE); 
              prevButton.setVisibility(View.GONE); 
              unfavButton.setVisibility(View.GONE); 
              shareButton.setVisibility(View.GONE);
          factText.setText("You have no favorite facts!");
            factText.setText(Integer.toString(favCount));
      }
       else{
               nextButton.setVisibility(View.VISIBLE); 
              prevButton.setVisibility(View.VISIBLE); 
              shareButton.setVisibility(View.VISIBLE);
          showFact(index);
       }
       

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            index++;
            // Wraps with the count from the last refresh; with 3 favorites, index 2 becomes 3,
            // which exceeds 2, so it returns to 0.
            if( index > favCount-1 ){index = 0;}
            // A previous unfavorite click may have hidden this button, so it is shown again for
            // the saying about to be displayed.
            unfavButton.setVisibility(View.VISIBLE); 
            showFact(index);
                
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
            index--;
            // Going back from 0 gives -1, which wraps to favCount-1, the last favorite.
            if( index < 0 ){index = favCount-1;}
            unfavButton.setVisibility(View.VISIBLE); 
                showFact(index);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            // The package name is read once, when the listener is created, and appended to every
            // shared message.
            String AppLink = getPackageName();

            @Override
            public void onClick(View v) {
                String shareBody = currentFact.getFact() + "\n\n - from the App: https://play.google.com/store/apps/details?id=" + AppLink;
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share Via"));
            }
        });
        unfavButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
               // The saying stays on screen after being unmarked; it leaves the list at the next
               // move, when showFact reads it again. With 3 favorites at index 1, unmarking and
               // then pressing next sets index to 2, and the new list has only 2 entries, so the
               // clamp in showFact resets index to 0.
               factDb.unmarkFavorite(currentFact.getId());
               currentFact.setFav(0); 
               unfavButton.setVisibility(View.GONE); 
            }
        });
    }

    /**
     * Runs after onCreate as well as when returning from another screen, so on first start
     * showFact runs twice and the background is drawn twice. It re-reads the count after the
     * superclass call, so favorites changed in the main list show up here.
     */
    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
        
        favCount = factDb.countFavFacts();
      if( favCount < 1 ){
              
              nextButton.setVisibility(View.GONE); 
              prevButton.setVisibility(View.GONE); 
              unfavButton.setVisibility(View.GONE); 
              shareButton.setVisibility(View.GONE);
          factText.setText("You have no favorite facts!");
            
            return;
      }
       else{
               nextButton.setVisibility(View.VISIBLE); 
              prevButton.setVisibility(View.VISIBLE); 
              shareButton.setVisibility(View.VISIBLE);
               // All four buttons are shown again here, including the unfavorite button hidden
               // after the last unmark.
               unfavButton.setVisibility(View.VISIBLE); 
          
           showFact(index);
     }
    }

    /**
     * Destroys the ad view before the superclass call.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
