package com.dramevel.ajujitsu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;

/**
 * The main menu: about us, the class schedule, the events calendar and the message board, with
 * the shared social buttons, external links and options menu.
 */
public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Button ButtonAbout = (Button) findViewById(R.id.ButtonAbout);
		ButtonAbout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,
						AboutUsActivity.class));
			}
		});

		Button ButtonCalend = (Button) findViewById(R.id.ButtonCalend);
		ButtonCalend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,
						CalendListActivity.class));
			}
		});

		Button ButtonEvents = (Button) findViewById(R.id.ButtonEvents);
		ButtonEvents.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,
						EventsCalendarActivity.class));
			}
		});

		Button ButtonWall = (Button) findViewById(R.id.ButtonWall);
		ButtonWall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,
						AllPostActivity.class));
			}
		});

		Button buttonFaceb = (Button) findViewById(R.id.ButtonFaceb);
		buttonFaceb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,
						SocialFaceBActivity.class));
			}
		});

		Button buttonTwitter = (Button) findViewById(R.id.ButtonTwitter);
		buttonTwitter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,
						SocialTwitterActivity.class));
			}
		});

		Button ButtonInsta = (Button) findViewById(R.id.ButtonInsta);
		ButtonInsta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,
						SocialMySpaceActivity.class));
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

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_emergente, menu);
		menu.findItem(R.id.home_menu_item).setIntent(
				new Intent(this, MainActivity.class));

		menu.findItem(R.id.disclaimer_menu_item).setIntent(
				new Intent(this, AboutUsActivity.class));
		return true;
	}
}
