package com.dramevel.ajujitsu;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllPostActivity extends ListActivity {

	// Progress Dialog
	private ProgressDialog pDialog;

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();

	ArrayList<HashMap<String, String>> postsList;

	// url to get all posts list
	private static String url_all_posts = "http://www.api-server.example/mobileapps/AJuJitsuAPI/get_all_posts.php";

	// JSON Node names
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_POSTS = "posts";
	private static final String TAG_POSTID = "post_id";
	private static final String TAG_POSTSUBJECT = "post_subject";
	private static final String TAG_CREATEAT = "created_at";
	private static final String TAG_NICKNAME = "nickname";

	// posts JSONArray
	JSONArray posts = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_all_posts);
		Button buttonAddPost = (Button) findViewById(R.id.buttonAddPost);
		buttonAddPost.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(AllPostActivity.this,
						NewPostActivity.class));
			}
		});
		// Hashmap for ListView
		postsList = new ArrayList<HashMap<String, String>>();

		// Loading posts in Background Thread
		new LoadAllPosts().execute();

		// Get listview
		ListView lv = getListView();

		// on selecting a single post
		// launching Read Post Screen
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getting values from selected ListItem
				String post_id = ((TextView) view.findViewById(R.id.post_id))
						.getText().toString();

				// Starting new intent
				Intent in = new Intent(getApplicationContext(),
						ReadPostActivity.class);
				// sending post id to next activity
				in.putExtra(TAG_POSTID, post_id);

				// starting new activity and expecting some response back
				startActivityForResult(in, 100);

			}
		});
		Button buttonFaceb = (Button) findViewById(R.id.ButtonFaceb);
		buttonFaceb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AllPostActivity.this,
						SocialFaceBActivity.class));
			}
		});

		Button buttonTwitter = (Button) findViewById(R.id.ButtonTwitter);
		buttonTwitter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AllPostActivity.this,
						SocialTwitterActivity.class));
			}
		});

		Button ButtonInsta = (Button) findViewById(R.id.ButtonInsta);
		ButtonInsta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AllPostActivity.this,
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
	 * Background Async Task to Load all posts by making HTTP Request
	 * */
	class LoadAllPosts extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AllPostActivity.this);
			pDialog.setMessage("Loading posts. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * getting All posts from url
		 * */
		protected String doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// getting JSON string from URL
			JSONObject json = jParser.makeHttpRequest(url_all_posts, "GET",
					params);

			// Check your log cat for JSON response
			Log.d("All posts: ", json.toString());


			try {
				// Checking for SUCCESS TAG
				int success = json.getInt(TAG_SUCCESS);

				if (success == 1) {
					// posts found
					// Getting Array of posts
					posts = json.getJSONArray(TAG_POSTS);

					// looping through All posts
					for (int i = 0; i < posts.length(); i++) {
						JSONObject c = posts.getJSONObject(i);

						// Storing each json item in variable
						String id = c.getString(TAG_POSTID);
						String post_subject = c.getString(TAG_POSTSUBJECT);
						String created_at = c.getString(TAG_CREATEAT);
						String nickname = c.getString(TAG_NICKNAME);


						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						map.put(TAG_POSTID, id);
						map.put(TAG_POSTSUBJECT, post_subject);
						map.put(TAG_CREATEAT, created_at);
						map.put(TAG_NICKNAME, nickname);

						// adding HashList to ArrayList
						postsList.add(map);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after getting all posts
			pDialog.dismiss();
			// updating UI from Background Thread
			runOnUiThread(new Runnable() {
				public void run() {

					/**
					 * Updating parsed JSON data into ListView
					 * */
					ListAdapter adapter = new SimpleAdapter(
							AllPostActivity.this, postsList,
							R.layout.l_posts_items, new String[] { TAG_POSTID,
									TAG_POSTSUBJECT, TAG_CREATEAT, TAG_NICKNAME},
							new int[] { R.id.post_id,
									R.id.post_subject, R.id.created_at, R.id.nickname });
					// updating listview
					setListAdapter(adapter);
				}
			});

		}

	}
}
