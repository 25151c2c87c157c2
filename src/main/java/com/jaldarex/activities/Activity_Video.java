package com.jaldarex.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video whose id comes as YOUTUBEID, through YouTube's embed page.
 */
public class Activity_Video extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The YouTube embed player needs JavaScript to play.
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // If the YOUTUBEID extra is missing, the text "null" is appended.
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("YOUTUBEID"));
    }
}
