/*
 * Shows a fixed Instagram profile inside the shared WebView layout, with JavaScript enabled and a
 * custom user agent, and keeps each link followed from it inside that view. onCreate must set the
 * layout before looking up the WebView and buttons; it then loads the page and wires the Facebook
 * and Twitter buttons to their sibling screens and the two site buttons to the system browser. The
 * options menu attaches intents to its home and disclaimer items so selecting them opens those
 * screens.
 */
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

public class SocialMySpaceActivity extends Activity {
	 @Override
	  protected void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	  // All findViewById lookups below depend on this layout being set first.
	  setContentView(R.layout.l_shared_webview);

		   
	   WebView mainWebView = (WebView) findViewById(R.id.SharedWebView);
	   
	   WebSettings webSettings = mainWebView.getSettings();
	   webSettings.setJavaScriptEnabled(true);
	   
       // Set the user agent.
       webSettings.setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");

	   
	    //This not open the browser, but open the webview.
		//This allow you to stay and navigate within the page inside the app
	 
	   mainWebView.setWebViewClient(new MyCustomWebViewClient());

	    // Overlay scrollbars sit on top of the page instead of reserving space at its edge.
	    mainWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

	   //Instantiate the webview with that specific instagram page
	    mainWebView.loadUrl("http://instagram.com/example_instructor"); 
		   //transparent background
		  mainWebView.setBackgroundColor(Color.TRANSPARENT);

	  
	    //calling activities from shared Buttons

	       
	       Button buttonFaceb = (Button) findViewById(R.id.ButtonFaceb);
	    
	       // Opens the Facebook screen as a new activity on each tap.
	       buttonFaceb.setOnClickListener(new View.OnClickListener() {	
	      
	       public void onClick(View v) {

	       	 startActivity(new Intent(SocialMySpaceActivity.this, SocialFaceBActivity.class));
	       }

	      });	   
	       
	       Button buttonTwitter = (Button) findViewById(R.id.ButtonTwitter);
	     
	       buttonTwitter.setOnClickListener(new View.OnClickListener() {	
	       
	       public void onClick(View v) {

	       	 startActivity(new Intent(SocialMySpaceActivity.this, SocialTwitterActivity.class));
	       }

	      });
	      
	      Button ButtonUrl = (Button) findViewById(R.id.ButtonUrl);
	      
	      ButtonUrl.setOnClickListener(new View.OnClickListener() {	
	      
	      public void onClick(View v) {
	      	 // Uses the platform's web-link handler rather than this WebView, so the site opens in
	      	 // a separate app.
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
	  * Loads each URL the page navigates to in the same WebView instead of letting the system pick
	  * a browser.
	  */
	 private class MyCustomWebViewClient extends WebViewClient {

		    @Override

		    public boolean shouldOverrideUrlLoading(WebView view, String url) {

		        // returning false would provoke loading of all those URLs in android's default browser

		        view.loadUrl(url);

		        // True marks the navigation as handled, so the WebView does not also load the URL
		        // itself.
		        return true;

		    }
		}


	 
	 //This will attach an option menu
	    
	    public boolean onCreateOptionsMenu(Menu menu) {
	        super.onCreateOptionsMenu(menu);
	 
	        // Inflate your menu.
	        getMenuInflater().inflate(R.menu.menu_emergente, menu);
	 
	        // The attached intent is started when the home item is chosen, with no item-selection
	        // handler needed.
	        menu.findItem(R.id.home_menu_item).setIntent(
	        new Intent(this, MainActivity.class));
	        
	        menu.findItem(R.id.disclaimer_menu_item).setIntent(
	        new Intent(this, AboutUsActivity.class));
	        
	        // True is needed for the inflated menu to appear.
	        return true;
	 	 }
	 }
