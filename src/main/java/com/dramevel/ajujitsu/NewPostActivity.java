package com.dramevel.ajujitsu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class NewPostActivity extends Activity {

	// Progress Dialog
	private ProgressDialog pDialog;

	// Creating JSON Parser object
	JSONParser jsonParser = new JSONParser();

	EditText inputSubject;
	EditText inputMessage;
	EditText inputNickname;

	// url to create a new post
	private static String url_create_post = "http://www.api-server.example/mobileapps/AJuJitsuAPI/create_post.php";

	// JSON Node names
	private static final String TAG_SUCCESS = "success";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_add_post);

		inputSubject = (EditText) findViewById(R.id.inputSubject);
		inputMessage = (EditText) findViewById(R.id.inputMessage);
		inputNickname = (EditText) findViewById(R.id.inputNickname);

		Button buttonSubmitPost = (Button) findViewById(R.id.buttonSubmitPost);
		buttonSubmitPost.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sending the post in Background Thread
				new CreateNewPost().execute(inputSubject.getText().toString(),
						inputMessage.getText().toString(), inputNickname
								.getText().toString());
			}
		});

		Button buttonFaceb = (Button) findViewById(R.id.ButtonFaceb);
		buttonFaceb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(NewPostActivity.this,
						SocialFaceBActivity.class));
			}
		});

		Button buttonTwitter = (Button) findViewById(R.id.ButtonTwitter);
		buttonTwitter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(NewPostActivity.this,
						SocialTwitterActivity.class));
			}
		});

		Button ButtonInsta = (Button) findViewById(R.id.ButtonInsta);
		ButtonInsta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(NewPostActivity.this,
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

	@Override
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

	/** A task still loading ends after this screen is gone (rotated, say): its dialog closes here. */
	@Override
	protected void onDestroy() {
		if (pDialog != null) {
			pDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Background Async Task to send a new post: subject, message and nickname
	 * */
	class CreateNewPost extends AsyncTask<String, String, Boolean> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(NewPostActivity.this);
			pDialog.setMessage("Sending post. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Creating the post
		 * */
		protected Boolean doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("post_subject", args[0]));
			params.add(new BasicNameValuePair("post_text", args[1]));
			params.add(new BasicNameValuePair("nickname", args[2]));

			// sending the post by making HTTP request
			JSONObject json = jsonParser.makeHttpRequest(url_create_post,
					"POST", params);

			// check log cat for response
			Log.d("Create Response", json.toString());

			try {
				// check for success tag
				return json.getInt(TAG_SUCCESS) == 1;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return false;
		}

		/**
		 * After completing background task Dismiss the progress dialog; once the post is
		 * created, the message board opens again and lists it
		 * **/
		protected void onPostExecute(Boolean created) {
			pDialog.dismiss();
			if (created) {
				startActivity(new Intent(NewPostActivity.this,
						AllPostActivity.class));
				// closing this screen
				finish();
			}
		}

	}
}
