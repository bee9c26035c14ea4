package com.dramevel.ajujitsu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

/**
 * Shows the dojo's mobile Twitter page in an in-app WebView, with buttons to the other social
 * screens.
 */
public class SocialTwitterActivity extends Activity {

	 @Override
	  protected void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	  setContentView(R.layout.l_shared_webview);

	   WebView mainWebView = (WebView) findViewById(R.id.SharedWebView);

	   WebSettings webSettings = mainWebView.getSettings();
	   webSettings.setJavaScriptEnabled(true);

       // Set the user agent.
       webSettings.setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");

	    //This not open the browser, but open the webview.
	   mainWebView.setWebViewClient(new MyCustomWebViewClient());

	    mainWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

	   //Instantiate the webview with that specific twitter page
	    mainWebView.loadUrl("https://mobile.twitter.com/example_dojo");
		   //transparent background
		  mainWebView.setBackgroundColor(Color.TRANSPARENT);

	    //calling activities from shared Buttons

	       Button buttonFaceb = (Button) findViewById(R.id.ButtonFaceb);

	       // ButtonTwitter gets no listener here; this screen is the one it opens elsewhere.
	       buttonFaceb.setOnClickListener(new View.OnClickListener() {

	       public void onClick(View v) {

	       	 startActivity(new Intent(SocialTwitterActivity.this, SocialFaceBActivity.class));
	       }

	      });

	       Button ButtonInsta = (Button) findViewById(R.id.ButtonInsta);

	      ButtonInsta.setOnClickListener(new View.OnClickListener() {
	      public void onClick(View v) {

	      	 startActivity(new Intent(SocialTwitterActivity.this, SocialMySpaceActivity.class));
	      }

	     });

	      Button ButtonUrl = (Button) findViewById(R.id.ButtonUrl);

	      ButtonUrl.setOnClickListener(new View.OnClickListener() {

	      public void onClick(View v) {
	      	 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.dojo-site.example/")));
	      }

	     });

	      Button ButtonPowered = (Button) findViewById(R.id.ButtonPowered);

	      ButtonPowered.setOnClickListener(new View.OnClickListener() {

	      public void onClick(View v) {

	      	 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-studio.example/")));
	      }

	     });
	 }

	 /**
	  * Keeps every link the page follows inside this WebView rather than in an external browser.
	  */
	 private class MyCustomWebViewClient extends WebViewClient {

		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		        view.loadUrl(url);
		        return true;
		    }
		}

	 //This will attach an option menu

	    public boolean onCreateOptionsMenu(Menu menu) {
	        super.onCreateOptionsMenu(menu);

	        // Inflate your menu.
	        getMenuInflater().inflate(R.menu.menu_emergente, menu);

	        menu.findItem(R.id.home_menu_item).setIntent(
	        new Intent(this, MainActivity.class));

	        menu.findItem(R.id.disclaimer_menu_item).setIntent(
	        new Intent(this, AboutUsActivity.class));

	        return true;
	 	 }
	 }
