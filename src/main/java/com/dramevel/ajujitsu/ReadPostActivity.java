package com.dramevel.ajujitsu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  This class grabs the full message post and presents it 
 *  into a new view.
 * */

public class ReadPostActivity extends Activity {

	
    // Progress Dialog
    private ProgressDialog pDialog;

    // Creating JSON Parser object
    JSONParser jsonParser = new JSONParser();
    
    // All the variables to present the data
	String post_id, post_subject, post_text, created_at, nickname;
	
    // post url to get the message post detials
    private static final String url_post_detials = "http://www.api-host.example/mobileapps/AJuJitsuAPI/get_post_details.php";

    // JSON Node names
    private static final String TAG_SUCCESS = "success";
    /**
     * These keys must match the field names in the server's JSON. A missing key makes getString
     * throw JSONException, which is caught in doInBackground and leaves the remaining fields
     * unset.
     */
    private static final String TAG_POST = "post";
    private static final String TAG_POSTID = "post_id";
    private static final String TAG_SUBJECT = "post_subject";
    private static final String TAG_CREATEDAT = "created_at";
    private static final String TAG_NICKNAME = "nickname";
    private static final String TAG_POSTTEXT = "post_text";

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
        setContentView(R.layout.l_read_post);
        
        // getting post id from intent
        Intent i = getIntent();
        // The starting activity must pass the id under the extra "post_id". Without it, post_id is
        // null when the request is built.
        post_id = i.getStringExtra("post_id");

        // The request runs off the UI thread. The fields below are written there and read only in
        // onPostExecute, after the task finishes.
        new GetpostDetails().execute();
        
        //calling activities from shared Buttons

        Button buttonFaceb = (Button) findViewById(R.id.ButtonFaceb);
        
        buttonFaceb.setOnClickListener(new View.OnClickListener() {	
        public void onClick(View v) {

        	 startActivity(new Intent(ReadPostActivity.this, SocialFaceBActivity.class));
        }

       });
	   
       Button buttonTwitter = (Button) findViewById(R.id.ButtonTwitter);
       
       buttonTwitter.setOnClickListener(new View.OnClickListener() {	
       public void onClick(View v) {

       	 startActivity(new Intent(ReadPostActivity.this, SocialTwitterActivity.class));
       }

      });
       
       Button ButtonInsta = (Button) findViewById(R.id.ButtonInsta);
      
      ButtonInsta.setOnClickListener(new View.OnClickListener() {	
      public void onClick(View v) {

      	 // ButtonInsta opens SocialMySpaceActivity, which loads the Instagram page.
      	 startActivity(new Intent(ReadPostActivity.this, SocialMySpaceActivity.class));
      }

     });
      
      Button ButtonUrl = (Button) findViewById(R.id.ButtonUrl);
      
      ButtonUrl.setOnClickListener(new View.OnClickListener() {	
      public void onClick(View v) {
      	 // ACTION_VIEW hands the link to whatever app handles http URLs. startActivity throws
      	 // ActivityNotFoundException if no app does.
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

    /** A task still loading ends after this screen is gone (rotated, say): its dialog closes here. */
    @Override
    protected void onDestroy() {
        if (pDialog != null) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }
	
    /** 
     * Background Async Task to Get complete post details
     * */
    class GetpostDetails extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(ReadPostActivity.this);
            pDialog.setMessage("Loading post details. Please wait...");
            pDialog.setIndeterminate(false);
            // Back dismisses only the dialog; the task keeps running and still fills the views.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        /**
         * Getting post details in background thread
         * */
        protected String doInBackground(String... params) {

                    int success;
                    try {
                        // Building Parameters
                        List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
                        requestParams.add(new BasicNameValuePair("post_id", post_id));

                        // getting post details by making HTTP request
                        // Note that post details url will use GET request
                        JSONObject json = jsonParser.makeHttpRequest(
                                url_post_detials, "GET", requestParams);

                        // check your log for json response
                        Log.d("Single post Details", json.toString());

                        // json success tag
                        success = json.getInt(TAG_SUCCESS);
                        // Only success == 1 fills the fields. Any other value leaves them as they
                        // were, which is null on a fresh activity.
                        if (success == 1) {
                            // successfully received post details
                            JSONArray postObj = json
                                    .getJSONArray(TAG_POST); // JSON Array

                            // get first post object from JSON Array
                            JSONObject post = postObj.getJSONObject(0);

                            post_subject = post.getString(TAG_SUBJECT);
                            post_text = post.getString(TAG_POSTTEXT);
                            created_at = post.getString(TAG_CREATEDAT);	
                            nickname = post.getString(TAG_NICKNAME) ;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

            // The result is never read; onPostExecute uses the fields instead.
            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        protected void onPostExecute(String file_url) {
            // dismiss the dialog once got all details
            pDialog.dismiss();
            
            // onPostExecute already runs on the UI thread, so this Runnable executes at once.
            runOnUiThread(new Runnable() {
                public void run() {

                        TextView txtSubject = (TextView) findViewById(R.id.textPost_subject);
                        TextView txtPost_text = (TextView) findViewById(R.id.textPost_text);
                        Linkify.addLinks(txtPost_text, Linkify.ALL);
                        TextView txtcreated_at = (TextView) findViewById(R.id.textCreated_at);
                        TextView txtnickname = (TextView) findViewById(R.id.textNickname);

                        // display post data in TextView
                        txtSubject.setText(post_subject);
                        // Only this view is checked for null; the other three must exist in
                        // l_read_post.
                        if (txtPost_text != null) {
                            txtPost_text.setText(post_text);
                            // Linkify runs again because setText replaces the text and drops the
                            // links added above.
                            Linkify.addLinks(txtPost_text, Linkify.ALL);
                
                        }
                        
                        txtcreated_at.setText(created_at);
                        txtnickname.setText(nickname);

                    }
                
            });

        }

    }

 //This will attach an option menu
    
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
 
        // Inflate your menu.
        getMenuInflater().inflate(R.menu.menu_emergente, menu);
 
        // An item with an intent starts that activity when selected, since no
        // onOptionsItemSelected override consumes it. Both ids must exist in menu_emergente, or
        // findItem returns null.
        menu.findItem(R.id.home_menu_item).setIntent(
        new Intent(this, MainActivity.class));
        
        menu.findItem(R.id.disclaimer_menu_item).setIntent(
        new Intent(this, AboutUsActivity.class));
        
        // Returning true makes the menu visible.
        return true;
 	 }

}
