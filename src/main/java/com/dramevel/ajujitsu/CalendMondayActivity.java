/*
 * Loads the Monday schedule page into a WebView and wires the shared social, web and powered-by
 * buttons and options menu. Setup order matters: the settings and client are applied before
 * loadUrl, so the first request already uses the custom user agent and in-view link handling.
 */
package com.dramevel.ajujitsu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

public class CalendMondayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_calend_mon);
        
		WebView mainWebView = (WebView) findViewById(R.id.SheduleWebView);
		 // JavaScript support is turned on so the page's scripts run. The fixed user agent string
		 // replaces the device default for every request from this view.
		 mainWebView.getSettings().setJavaScriptEnabled(true);
		 mainWebView.getSettings().setUserAgentString( "Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");
		 // This client must be set before loading so that links tapped in the page stay in this
		 // WebView rather than going to an outside app.
		 mainWebView.setWebViewClient(new MyCustomWebViewClient());
		 // Overlay scroll bars are drawn inside the content area, so they take no width from the
		 // page.
		 mainWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY );
        mainWebView.loadUrl("http://www.api-server.example/mobileapps/AJuJitsuAPI/schedule_monday.html");
		// A transparent background lets the layout behind the WebView show wherever the page is
		// not painted.
		mainWebView.setBackgroundColor(Color.TRANSPARENT);
		Button buttonFaceb = (Button) findViewById(R.id.ButtonFaceb);
		buttonFaceb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CalendMondayActivity.this,	SocialFaceBActivity.class));
			}
		});

		Button buttonTwitter = (Button) findViewById(R.id.ButtonTwitter);
		buttonTwitter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CalendMondayActivity.this, SocialTwitterActivity.class));
			}
		});

		Button ButtonInsta = (Button) findViewById(R.id.ButtonInsta);
		ButtonInsta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CalendMondayActivity.this,	SocialMySpaceActivity.class));
			}
		});

		Button ButtonUrl = (Button) findViewById(R.id.ButtonUrl);
		ButtonUrl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://www.dojo-home.example/")));
			}
		});

		Button ButtonPowered = (Button) findViewById(R.id.ButtonPowered);
		ButtonPowered.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://www.app-developer.example/")));
			}
		});

	}

	/**
	 * The home and about items get intents that the system starts when they are selected;
	 * returning true displays the menu.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_emergente, menu);
		menu.findItem(R.id.home_menu_item).setIntent(
				new Intent(this,MainActivity.class));

		menu.findItem(R.id.disclaimer_menu_item).setIntent(
				new Intent(this, AboutUsActivity.class));
		return true;
	}
	private class MyCustomWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after this call means the WebView does not pass the url on, so any
			// link loads here.
			view.loadUrl(url); //used to make sure the main activity handles the url link described in HTML
			return true;
		}
	}

}
