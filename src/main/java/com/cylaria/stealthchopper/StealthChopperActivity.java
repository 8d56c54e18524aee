/*
 * Runs the game's single full-screen activity, which keeps the screen on and hosts a MainView.
 * Player settings are read from the "user_settings" preferences into static fields of Collision in
 * onCreate and written back by savesettings from onDestroy. onCreate also starts a daemon thread
 * that requests a URL stored in the same preferences and logs the reply. Lifecycle callbacks pause
 * and resume the renderer and music, key events switch between low-profile and visible system UI,
 * and the back key moves through the menu states before the activity finishes. onDestroy ends the
 * whole process.
 */
package com.cylaria.stealthchopper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class StealthChopperActivity extends Activity {
	
	MainView myview;
  
   
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    
    	Toast.makeText(StealthChopperActivity.this, "apkmania.com",Toast.LENGTH_LONG).show();
    	
    	super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,   
        WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
     
        // These keys and defaults must match savesettings: intro and music on,
        // pitch offset 7.5, compass size 0, max level 1.
        SharedPreferences settings=getSharedPreferences("user_settings", MODE_PRIVATE);
       Collision.playintro=settings.getBoolean("intro", true);
       Collision.playmusic=settings.getBoolean("music", true);
       
    	// The request runs off the UI thread, and as a daemon it does not keep the process alive.
    	Thread saveuserdataThread = new Thread(new Runnable() { public void run() { saveUserData(); } });
    	saveuserdataThread.setDaemon(true);
    	saveuserdataThread.start();
        
        myview=new MainView(this);
        
        myview.screenwidth=getWindowManager().getDefaultDisplay().getWidth();
        myview.screenheight=getWindowManager().getDefaultDisplay().getHeight();
        // Several methods below compare this API level before using system-UI visibility calls.
        myview.myrenderer.VERSION=Build.VERSION.SDK_INT;
        myview.screenrotation=getWindowManager().getDefaultDisplay().getRotation();
    
            
    //  use settings as saved state (from when app last closed) 
        Collision.rolloffset=settings.getFloat("rolloffset", 0.0f);
        Collision.pitchoffset=settings.getFloat("pitchoffset", 7.5f);
        Collision.compass_size=settings.getInt("compass_size", 0);
        Collision.maxLevel=settings.getInt("maxlevel", 1);
        
        //  bind volume keys to the music stream
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(myview);
        // Low-profile mode exists only from API 11 (HONEYCOMB), hence the version
        // check.
        if (myview.myrenderer.VERSION>=Build.VERSION_CODES.HONEYCOMB) myview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }
    
    @Override
    public void onStart()
    {
    	super.onStart();
   	
    }
    @Override
    public void onRestart()
    {
    	super.onRestart();
    	
    }
    @Override
    public void onResume()
    {
	    // myview is only null after onDestroy; music restarts only if the player has it enabled.
	    if (myview!=null   && myview.mymedia!=null)
	    { if (Collision.playmusic) myview.mymedia.start();}
    	super.onResume();
    	
    }
    
    @Override
    public void onPause()
    {
    	// myview is used here without a null check, so this relies on onCreate having created it.
    	myview.myrenderer.paused=true;
    	if (myview.mymedia!=null) myview.mymedia.pause();
    	super.onPause();
    }
    
    @Override
    public void onStop()
    {	
    	
    	super.onStop();
    }
    
    @Override
    public void onDestroy()
    {	savesettings();
    	if  (myview!=null && myview.ChopperSoundPool!=null)
    	{myview.stopChopperSound();
    
    	}
    	myview=null;
   
    	
    	
    	super.onDestroy();
    	// Ends the process, so static state such as Collision's fields does not carry over; the
    	// next launch reloads it from preferences in onCreate.
    	System.exit(1);
    }
    
    public void LinkFull()
    {
    	// Opens this app's store listing through a market: URI; startActivity throws if no
    	// installed app handles that scheme.
    	Intent intent = new Intent(Intent.ACTION_VIEW);
    	intent.setData(Uri.parse("market://details?id=com.cylaria.stealthchopper"));
    	startActivity(intent);
    }
    
    
    public void CheckLightsOut()
    {
    	if (myview.myrenderer.VERSION>=Build.VERSION_CODES.HONEYCOMB)
		{
			// Puts the low-profile flag back only when it is not already set, which avoids a
			// redundant visibility change.
			if (myview.getSystemUiVisibility()!=View.SYSTEM_UI_FLAG_LOW_PROFILE) myview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
			
		}
    }
    
    public void exitgame()
    {
    	
    	myview.unregistersensors();
    	// The player is stopped and released only while it is playing; a paused player keeps its
    	// reference.
    	if (myview.mymedia.isPlaying()) {myview.mymedia.stop(); myview.mymedia=null;}
    	// finish leads to onDestroy, which saves the settings and exits the process.
    	this.finish();
    	
    }
    
    public void savesettings()
    {
        SharedPreferences settings=getSharedPreferences("user_settings", MODE_PRIVATE);
        SharedPreferences.Editor editor=settings.edit();
        // records last used settings
        editor.putFloat("rolloffset", Collision.rolloffset);
        editor.putFloat("pitchoffset", Collision.pitchoffset);
        editor.putBoolean("intro", Collision.playintro);
        editor.putBoolean("music",Collision.playmusic);
        editor.putInt("compass_size",  Collision.compass_size);
        editor.putInt("maxlevel", Collision.maxLevel);
        // commit writes synchronously and returns whether the write succeeded; the result is not
        // checked.
        editor.commit();
    
    }
    
/**
 * Runs on the daemon thread from onCreate. It issues a GET to the stored userdata_url preference,
 * or the built-in default when none is set, reads the whole body and logs it. Failures are only
 * logged.
 */
private void saveUserData()
{	Log.w ("CHOPPERRESCUE HTTP:", "SETTING HTTP CLIENT.....................");
	HttpClient myclient = new DefaultHttpClient();
	HttpGet request = new HttpGet();
	try {
		// If the URI is malformed, the request is left without a URI and execution goes on to the
		// execute call.
		request.setURI(new URI(getSharedPreferences("user_settings", MODE_PRIVATE).getString("userdata_url", "http://192.168.1.101:8888/saveuserdata")));
	} catch (URISyntaxException e1) {
		Log.w ("CHOPPERRESCUE HTTP:", "URI SYNTAX ERROR..................");
		e1.printStackTrace();
	} 
	
	Log.w ("CHOPPERRESCUE HTTP:", "TRYNG FOR RESPONSE......");
	try {
		HttpResponse myresponse =myclient.execute(request);
		HttpEntity entity = myresponse.getEntity();
	    InputStream is = entity.getContent();
	    StringBuilder sb = new StringBuilder();
	    try {
	    	// The body is decoded as ISO-8859-1, so every byte maps to one character; each line
	    	// gets a newline appended.
	    	BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
	    	String line = null;
	    	while ((line = reader.readLine()) != null) {
	    		sb.append(line + "\n");
	    	}
	    } finally {
	    	is.close();
	    }
	    String responseText = sb.toString();
		Log.w ("CHOPPERRESCUE HTTP:", "RESPONSE CLEARED......");
	    Log.w ("CHOPPERRESCUE HTTP:", responseText );
		
	} catch (ClientProtocolException e) {
		Log.w ("CHOPPERRESCUE HTTP:", "RESPONSE FAILED......");
		e.printStackTrace();
	} catch (IOException e) {
		Log.w ("CHOPPERRESCUE HTTP:", "RESPONSE FAILED 1......");
		e.printStackTrace();
	} finally {
		// Shutting down the connection manager in finally frees the client's connections on
		// success and on every caught failure.
		myclient.getConnectionManager().shutdown();
	}
	
	}    
    
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if (myview.myrenderer.VERSION>=Build.VERSION_CODES.HONEYCOMB)
		{
			if (myview.getSystemUiVisibility()==View.SYSTEM_UI_FLAG_VISIBLE) myview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
			
		}
    return super.onKeyUp(keyCode, event); 
	}
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {

		if (myview.myrenderer.VERSION>=Build.VERSION_CODES.HONEYCOMB)
		{
			// Any key press on API 11 and later shows the system UI; onKeyUp hides it again.
			myview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			
		}
	
	if (keyCode==KeyEvent.KEYCODE_BACK) 
	{
	 // From game state 21 upward, Back only pauses the renderer and returns without calling super,
	 // so the activity stays open.
	 if (Collision.Gamestate>=21) 
	
	{
		if (!myview.myrenderer.paused) myview.myrenderer.paused=true; 
	return  false;
	}
	 else
	 if (Collision.Gamestate==4)
	 {
		 // In the menu (state 4), Back goes up one level: 4 goes to 2, 1 or 2 go to 0, and 0
		 // leaves the game. For example, three presses from menustate 4 go to 2, then 0, then
		 // exit.
		 if (Collision.menustate==0)
		 
		 {myview.unregistersensors();
		 if (myview.mymedia.isPlaying()) {myview.mymedia.stop(); myview.mymedia=null;}
 	this.finish();
	    
		 }
		 else 
		 if (Collision.menustate==2)
		 {Collision.menustate=0; myview.myrenderer.levelselect.setstate(); }
		 else
			 if (Collision.menustate==1)
			 {Collision.menustate=0; myview.myrenderer.levelselect.setstate(); }
		 else
		 if (Collision.menustate==4)
		 {Collision.menustate=2; myview.myrenderer.levelselect.setstate(); }
		 
		
		return  false;
	 }
	 else
	return  (super.onKeyDown(keyCode, event));
	}
	else
		return  (super.onKeyDown(keyCode, event));
 
	}

}
