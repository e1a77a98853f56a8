/*
 * Start screen that turns three buttons of the main_activity layout into launchers, each starting
 * a new screen for the sayings, the favorites or the chapter list. setContentView must run before
 * openOnClick, because the buttons are looked up in that layout.
 */
package com.zalrera.confuciussayings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalrera.confuciussayings.analects.AnalActivity;

/**
 * Start screen: one button each for the sayings, the favorites and the chapter list.
 */
public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        openOnClick(R.id.sayings, FactActivity.class);
        openOnClick(R.id.favorites, FavActivity.class);
        openOnClick(R.id.analects, AnalActivity.class);
    }

    /**
     * screen is final so the anonymous listener can capture it. An id missing from the layout
     * gives null from findViewById, and the call then throws.
     */
    private void openOnClick(int buttonId, final Class<? extends Activity> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
