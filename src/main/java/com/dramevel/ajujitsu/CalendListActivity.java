/*
 * Acts as a weekday menu. Six buttons, Monday through Saturday, each start the matching schedule
 * activity, and five more buttons lead to the social screens and two web pages, next to the shared
 * options menu. The screen keeps no state. Each tap starts a new activity on top of this one, so
 * Back returns here.
 */
package com.dramevel.ajujitsu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;

public class CalendListActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_calend);
		
		// Each id must exist in l_calend: findViewById returns null for a missing view, and the
		// setOnClickListener that follows would then throw during onCreate.
		Button ButtonMonday = (Button) findViewById(R.id.ButtonMonday);
		ButtonMonday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The explicit intent names the day's class directly, so that activity must be
				// declared in the manifest or startActivity throws.
				startActivity(new Intent(CalendListActivity.this,
						CalendMondayActivity.class));
			}
		});
		
		Button ButtonTuesday = (Button) findViewById(R.id.ButtonTuesday);
		ButtonTuesday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CalendListActivity.this,
						CalendTuesdayActivity.class));
			}
		});
		
		Button ButtonWednesday = (Button) findViewById(R.id.ButtonWednesday);
		ButtonWednesday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CalendListActivity.this,
						CalendWednesdayActivity.class));
			}
		});
		
		Button ButtonThursday = (Button) findViewById(R.id.ButtonThursday);
		ButtonThursday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CalendListActivity.this,
						CalendThursdayActivity.class));
			}
		});
		// Friday and Saturday follow the same pattern as the earlier days; adding a day means a
		// button in the layout plus a listener here.
		Button ButtonFriday = (Button) findViewById(R.id.ButtonFriday);
		ButtonFriday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CalendListActivity.this,
						CalendFridayActivity.class));
			}
		});
		Button ButtonSaturday = (Button) findViewById(R.id.ButtonSaturday);
		ButtonSaturday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CalendListActivity.this,
						CalendSaturdayActivity.class));
			}
		});
		
		// These five buttons repeat the wiring on the schedule pages. Three start in-app social
		// screens, and two open web pages through ACTION_VIEW.
		Button buttonFaceb = (Button) findViewById(R.id.ButtonFaceb);
		buttonFaceb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CalendListActivity.this,
						SocialFaceBActivity.class));
			}
		});

		Button buttonTwitter = (Button) findViewById(R.id.ButtonTwitter);
		buttonTwitter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CalendListActivity.this,
						SocialTwitterActivity.class));
			}
		});

		Button ButtonInsta = (Button) findViewById(R.id.ButtonInsta);
		ButtonInsta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(CalendListActivity.this,
						SocialMySpaceActivity.class));
			}
		});

		Button ButtonUrl = (Button) findViewById(R.id.ButtonUrl);
		ButtonUrl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This Uri is parsed on every tap, and the chosen browser app handles the page
				// outside this activity.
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
	 * Inflates the shared menu and binds the home and about intents, so choosing an item starts
	 * that screen without an item-selected handler.
	 */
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
