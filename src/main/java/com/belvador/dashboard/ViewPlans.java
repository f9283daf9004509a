/*
 * Shows the page named by the intent's "link" extra in a WebView with JavaScript on, after
 * ServerConfig.setup runs, and closes when the menu's close item is picked.
 */
package com.belvador.dashboard;

import config.ServerConfig;

import app.recharge.SameViewWebClient;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class ViewPlans extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_viewmplans);
        ServerConfig.setup(this);
        
        // A missing "link" extra gives null, which is passed to loadUrl unchanged.
        String link = getIntent().getStringExtra("link");
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new SameViewWebClient());
        webView.loadUrl(link);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.rsa_menu_browsr, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.by_close) {
            finish();
        }
        return true;
    }
}
