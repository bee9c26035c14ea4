package com.dramevel.ajujitsu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

/**
 * Shows the events page in a WebView, with the shared social buttons, external links and options
 * menu.
 */
public class EventsCalendarActivity extends Activity { 
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// This layout must contain a WebView with id EventsCalendarWebView and the five buttons
		// looked up below.
		setContentView(R.layout.l_events); 
		
		
		// WEBVIEW
		// Add webview component to the view.  
		final WebView mainWebView = (WebView) findViewById(R.id.EventsCalendarWebView);  
		
		// Enable javascript on the mainWebView component  
		mainWebView.getSettings().setJavaScriptEnabled(true);	  
		// Sends an iPhone Safari user agent, so the server answers as it would to that mobile
		// browser.
		mainWebView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");  
		
		// Set the WebView on the screen to use the extended WebViewClient class  
		mainWebView.setWebViewClient(new MyCustomWebViewClient());  
		
		// Scrollbars overlay the page instead of taking layout width.
		mainWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);  
		
		// The page loads asynchronously; the background is then made fully transparent (alpha 0)
		// so the layout shows behind it.
		mainWebView.loadUrl("http://www.app-content.example/mobileapps/AJuJitsuAPI/events.html");  
		// transparent background under content webview
		mainWebView.setBackgroundColor(Color.TRANSPARENT); 
		
		
		// SOCIAL BUTTONS
		
		// Findviewid+other addeditional events calls
		Button buttonFaceb = (Button) findViewById(R.id.ButtonFaceb);
		buttonFaceb.setOnClickListener(new OnClickListener() {        
			public void onClick(View view) {    
				startActivity(new Intent(EventsCalendarActivity.this, SocialFaceBActivity.class));
			} 
		}); 
		
		// Findviewid+other addeditional events calls
		Button buttonTwitter = (Button) findViewById(R.id.ButtonTwitter);
		buttonTwitter.setOnClickListener(new OnClickListener() {        
			public void onClick(View view) {    
				startActivity(new Intent(EventsCalendarActivity.this, SocialTwitterActivity.class));
			} 
		});
		
		// Findviewid+other addeditional events calls
		Button ButtonInsta = (Button) findViewById(R.id.ButtonInsta);
		ButtonInsta.setOnClickListener(new OnClickListener() {        
		public void onClick(View view) {    
			startActivity(new Intent(EventsCalendarActivity.this, SocialMySpaceActivity.class));
		} 
		}); 
		
		// Findviewid+other addeditional events calls
		Button ButtonUrl = (Button) findViewById(R.id.ButtonUrl);
		ButtonUrl.setOnClickListener(new OnClickListener() {        
			public void onClick(View view) {    
				// ACTION_VIEW hands the address to whichever app handles web links, outside this
				// WebView.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.dojo-site.example/")));
			} 
		});
		
		// Findviewid+other addeditional events calls
		Button ButtonPowered = (Button) findViewById(R.id.ButtonPowered);
		ButtonPowered.setOnClickListener(new OnClickListener() {        
			public void onClick(View view) {    
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-developer.example/")));
			} 
		});
		
	}	
	
	
	/**
	 * menu_emergente must contain home_menu_item and disclaimer_menu_item, or findItem returns
	 * null and setIntent throws.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		
		MenuInflater MI = getMenuInflater();
		MI.inflate(R.menu.menu_emergente, menu);
		
		// Sub menus with|without intents
		// Launch onject (this) - Launched object
	    menu.findItem(R.id.home_menu_item).setIntent(new Intent(this, MainActivity.class));
		menu.findItem(R.id.disclaimer_menu_item).setIntent(new Intent(this, AboutUsActivity.class));
		
	 	return true;
	}
	
	private class MyCustomWebViewClient extends WebViewClient {  
		@Override  
		public boolean shouldOverrideUrlLoading(WebView view, String url) {  
			// Loading the link here and returning true keeps navigation inside this WebView.
			view.loadUrl(url);  
			return true;   
			
		}  
		
	}
	
}
