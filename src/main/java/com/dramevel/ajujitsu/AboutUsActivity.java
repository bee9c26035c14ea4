/*
 * Shows an about screen. It fills a text view with the bundled raw text resource, points five
 * buttons at three in-app social screens and two external web pages, and attaches home and about
 * intents to the options menu. The text is read before any button is wired. A read failure is only
 * logged, so the buttons are still set up.
 */
package com.dramevel.ajujitsu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AboutUsActivity extends Activity {
	/** Called when the activity is first created */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_about_us);
		// The stream is opened outside the try, so a missing resource throws here and is not
		// logged below; inputStreamToString closes the stream.
		InputStream iFile = this.getResources().openRawResource(
				R.raw.about_text);
		try {
			TextView helpText = (TextView) findViewById(R.id.TextView_AboutText);
			String strFile = inputStreamToString(iFile);
			helpText.setText(strFile);

		} catch (Exception e) {
			Log.e("Mobile App.", "InputStreamToString failure", e);
		}
		Button buttonFaceb = (Button) findViewById(R.id.ButtonFaceb);
		buttonFaceb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AboutUsActivity.this,
						SocialFaceBActivity.class));
			}
		});

		Button buttonTwitter = (Button) findViewById(R.id.ButtonTwitter);
		buttonTwitter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AboutUsActivity.this,
						SocialTwitterActivity.class));
			}
		});

		Button ButtonInsta = (Button) findViewById(R.id.ButtonInsta);
		ButtonInsta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AboutUsActivity.this,
						SocialMySpaceActivity.class));
			}
		});

		Button ButtonUrl = (Button) findViewById(R.id.ButtonUrl);
		ButtonUrl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_VIEW with an http Uri hands the page to another app on the device,
				// leaving this screen in the back stack.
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
	 * Decodes the stream as UTF-8 line by line and rejoins the lines with \n, so every line ending
	 * is normalized and a trailing newline is added: "a\r\nb" becomes "a\nb\n", and an empty
	 * stream gives "".
	 */
	public String inputStreamToString(InputStream is) throws IOException {
		String line = "";
		StringBuffer sBuffer = new StringBuffer();
		BufferedReader dataIO = new BufferedReader(new InputStreamReader(is, "UTF-8"));

		while ((line = dataIO.readLine()) != null) {
			sBuffer.append(line + "\n");
		}

		dataIO.close();
		is.close();

		return sBuffer.toString();
	}

	/**
	 * Binding intents to the home and about items lets the system start those screens when they
	 * are chosen, with no selection handler. The about item here opens another copy of this screen
	 * on top of it.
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

}
