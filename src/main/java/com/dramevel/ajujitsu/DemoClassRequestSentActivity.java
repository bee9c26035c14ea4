/*
 * Shows a confirmation screen whose body text is loaded from a raw resource, with a home button,
 * social buttons, two web links and the shared options menu. onCreate opens the resource stream
 * and passes it to inputStreamToString, which reads it as UTF-8 and closes it; the result replaces
 * the text view's contents. If anything in that step throws, the error is logged and the view
 * keeps its layout text. The buttons only start other activities or open fixed web addresses.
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DemoClassRequestSentActivity extends Activity {
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);       
        setContentView(R.layout.l_demo_class_request_sent);
        
        // Opened outside the try, so a missing resource is not caught by the handler below; once
        // the stream is read, inputStreamToString closes it.
        InputStream iFile = this.getResources().openRawResource(R.raw.free_demo_message);

		// Montar el texto.
        TextView helpText;
		try {
			helpText = (TextView) findViewById(R.id.TextView_free_demo_message);
			// The whole file is read before setText, so a read failure leaves the view's text
			// unchanged rather than partly filled.
			String strFile = inputStreamToString(iFile);
	        helpText.setText(strFile);
		} catch (Exception e) {
			Log.e("Mobile App.", "InputStreamToString failure", e);
		} 
        
		// Findviewid+other addeditional events calls
        Button buttonHome = (Button) findViewById(R.id.buttonHome);
        buttonHome.setOnClickListener(new OnClickListener() {        
        public void onClick(View view) {    
                startActivity(new Intent(DemoClassRequestSentActivity.this, MainActivity.class));
        } 
        }); 
        
        // Findviewid+other addeditional events calls
		Button buttonFaceb = (Button) findViewById(R.id.ButtonFaceb);
		buttonFaceb.setOnClickListener(new OnClickListener() {        
			public void onClick(View view) {    
				startActivity(new Intent(DemoClassRequestSentActivity.this, SocialFaceBActivity.class));
			} 
		}); 
		
		// Findviewid+other addeditional events calls
		Button buttonTwitter = (Button) findViewById(R.id.ButtonTwitter);
		buttonTwitter.setOnClickListener(new OnClickListener() {        
			public void onClick(View view) {    
				startActivity(new Intent(DemoClassRequestSentActivity.this, SocialTwitterActivity.class));
			} 
		});		
		
		// Findviewid+other addeditional events calls
		Button ButtonInsta = (Button) findViewById(R.id.ButtonInsta);
		ButtonInsta.setOnClickListener(new OnClickListener() {        
		public void onClick(View view) {    
			startActivity(new Intent(DemoClassRequestSentActivity.this, SocialMySpaceActivity.class));
		} 
		}); 
		
		// Findviewid+other addeditional events calls
		Button ButtonUrl = (Button) findViewById(R.id.ButtonUrl);
		ButtonUrl.setOnClickListener(new OnClickListener() {        
			public void onClick(View view) {    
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
	 * Rebuilds the text with "\n" after every line, so line endings are normalised and an empty
	 * stream gives an empty string. It closes both the reader and the given stream, so the caller
	 * must not use the stream afterwards.
	 */
	public String inputStreamToString(InputStream is) throws IOException{
		String strLine = null;
		final StringBuffer sBuffer = new StringBuffer();
	  	 	
		// The input file.
		final BufferedReader dataIO = new BufferedReader(new InputStreamReader(is, "UTF-8"));	
	  	 	
		// readLine strips \n, \r or \r\n; the text is read as UTF-8.
		while ( (strLine = dataIO.readLine()) != null ){
			// Each line gets a newline, including the last: input "a\r\nb" returns "a\nb\n".
			sBuffer.append(strLine + "\n");
		}   
		
		dataIO.close();
		is.close();
					
		return sBuffer.toString();
	}	

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);     
    	MenuInflater MI = getMenuInflater();
    	MI.inflate(R.menu.menu_emergente, menu);
    	
    	// Sub menus with|without intents
    	// Launch onject (this) - Launched object
    	menu.findItem(R.id.home_menu_item).setIntent(new Intent(this, MainActivity.class));
    	menu.findItem(R.id.disclaimer_menu_item).setIntent(new Intent(this, AboutUsActivity.class));
    	// Returning true makes the inflated menu show.
    	return true;
    }
    	
	
}
