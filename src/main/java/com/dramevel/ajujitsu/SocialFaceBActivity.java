/*
 * Opens a fixed Facebook page inside an embedded WebView, with JavaScript on and a custom user
 * agent string, and keeps every link the page follows inside that same view. onCreate sets the
 * shared web layout, configures and loads the WebView, then wires the shared buttons either to
 * sibling social screens or to external sites in the system browser. The options menu binds
 * intents to its home and disclaimer items, so choosing one launches that screen.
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

public class SocialFaceBActivity extends Activity
          {
	 
	 @Override
	  protected void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	  // Must come before every findViewById below, which looks up views from this layout.
	  setContentView(R.layout.l_shared_webview);

		   
	   WebView mainWebView = (WebView) findViewById(R.id.SharedWebView);
	   
	   WebSettings webSettings = mainWebView.getSettings();
	   webSettings.setJavaScriptEnabled(true);
	   
       // Set the user agent.
       webSettings.setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");

	   
	    //This not open the browser, but open the webview.
		//This allow you to stay and navigate within the valid facebook url m.facebook.com
	 
	   mainWebView.setWebViewClient(new MyCustomWebViewClient());

	    // Scrollbars are drawn over the page content instead of taking up padding beside it.
	    mainWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

	   //Instantiate the webview with that specific facebook page
	    mainWebView.loadUrl("https://m.facebook.com/example.dojo.page"); 
		   //transparent background
		  mainWebView.setBackgroundColor(Color.TRANSPARENT);

	  
	    //calling activities from shared Buttons

	       
	       Button buttonTwitter = (Button) findViewById(R.id.ButtonTwitter);
	     
	       // Each tap starts a new SocialTwitterActivity through an explicit intent.
	       buttonTwitter.setOnClickListener(new View.OnClickListener() {	
	       
	       public void onClick(View v) {

	       	 startActivity(new Intent(SocialFaceBActivity.this, SocialTwitterActivity.class));
	       }

	      });
	     
	       
	       Button ButtonInsta = (Button) findViewById(R.id.ButtonInsta);
	      
	      ButtonInsta.setOnClickListener(new View.OnClickListener() {	
	      public void onClick(View v) {

	      	 startActivity(new Intent(SocialFaceBActivity.this, SocialMySpaceActivity.class));
	      }

	     });
	      
	      Button ButtonUrl = (Button) findViewById(R.id.ButtonUrl);
	      
	      ButtonUrl.setOnClickListener(new View.OnClickListener() {	
	      
	      public void onClick(View v) {
	      	 // An ACTION_VIEW intent with an http Uri hands the address to whatever app handles
	      	 // web links, outside this WebView.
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
	  * Redirects each navigation the page starts back into the same WebView, so links never leave
	  * the app.
	  */
	 private class MyCustomWebViewClient extends WebViewClient {

		    @Override

		    public boolean shouldOverrideUrlLoading(WebView view, String url) {

		        // returning false would provoke loading of all those URLs in android's default browser

		        view.loadUrl(url);

		        // True tells the WebView that the load was handled here, so it drops its own
		        // navigation, which loadUrl above has already restarted.
		        return true;

		    }
		}


	 
	 //This will attach an option menu
	    
	    public boolean onCreateOptionsMenu(Menu menu) {
	        super.onCreateOptionsMenu(menu);
	 
	        // Inflate your menu.
	        getMenuInflater().inflate(R.menu.menu_emergente, menu);
	 
	        // setIntent makes the item start MainActivity when chosen, without needing an
	        // onOptionsItemSelected override.
	        menu.findItem(R.id.home_menu_item).setIntent(
	        new Intent(this, MainActivity.class));
	        
	        menu.findItem(R.id.disclaimer_menu_item).setIntent(
	        new Intent(this, AboutUsActivity.class));
	        
	        // Returning true lets the menu be displayed.
	        return true;
	 	 }
	 }
