/*
 * Runs a lock-screen style activity with a swipeable page strip whose background matches the page,
 * eight shortcut buttons that drop in by animation, and an unlock bar that plays a sound and
 * closes the activity. Each shortcut button fires its own system intent. The selected page index
 * lives in controlFragments and is mirrored to shared preferences under "cf". onCreate reads it
 * before setUpView applies it, and each previous or next click moves it within 0 to 3 and saves it
 * again. The back key is swallowed by an empty override, so the unlock listener's finish call is
 * the way out the shown code provides.
 */
package com.ixleria.screen.lock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import com.duycypozdtughvufv.AdController;
import com.ixleria.screen.lock.adapter.ViewPageAdapter;
import com.belvilio.code.MyUnlockBaar;

/**
 * Implements the click interface itself so the previous and next buttons share one handler,
 * onClick, while the eight drop buttons each get their own anonymous listener.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

	public String mfile;
	private MyUnlockBaar unlock;
	/**
	 * Eight shortcut buttons, A to H, bound in onCreate in that order to gallery pick, camera,
	 * contact pick, browser, SMS, alarm, call log and settings.
	 */
	Button dropButtonA, dropButtonB, dropButtonC, dropButtonD, dropButtonE,
			dropButtonF, dropButtonG, dropButtonH;
	Button prevBtn, nextBtn;
	/**
	 * Request code passed with the gallery pick; its value 1 is the same code the contact pick
	 * passes as a literal.
	 */
	private static int loadGallery = 1;		
	Button btnPrevious, btnNext;
	/**
	 * Index of the current page, kept in step with the ViewPager position, the background and the
	 * "cf" preference; onClick holds it within 0 to 3.
	 */
	public int controlFragments;
	public int controlPendloumColcks = 0;
	SharedPreferences sPref;
	/**
	 * Static, so this reference is shared by every MainActivity instance; setUpView reassigns it
	 * on each onCreate.
	 */
	static ViewPager _mViewPager;
	private ViewPageAdapter _adapter;
	public static final int MEDIA_TYPE_IMAGE = 2;
	public static final int MEDIA_TYPE_VIDEO = 3;
	public static final int MEDIA_TYPE_MESSAGES = 4;
	public String wd;
	Editor edit;
	// Each click and unlock sound gets its own player, released once it has played.
	private final MediaPlayer.OnCompletionListener releasePlayer = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mp) {
			// After release the player's resources are freed and it must not be used again.
			mp.release();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Must run before setContentView below, since a window feature cannot be requested once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		AdController ads = new AdController(this, "YOUR_AD_APP_ID");
		ads.loadAd();
		setContentView(R.layout.activity_main);
		// Key "cf" stores the selected page index, 0 to 3, and defaults to 0 on first run.
		sPref = getSharedPreferences("mfile", MODE_PRIVATE);
		controlFragments = sPref.getInt("cf", 0);
		
///// Look up the drop buttons and the unlock bar; the buttons are animated further below. /////////

		dropButtonA = (Button) findViewById(R.id.drop_a);
		dropButtonB = (Button) findViewById(R.id.drop_b);
		dropButtonC = (Button) findViewById(R.id.drop_c);
		dropButtonD = (Button) findViewById(R.id.drop_d);
		dropButtonE = (Button) findViewById(R.id.drop_e);
		dropButtonF = (Button) findViewById(R.id.drop_f);
		dropButtonG = (Button) findViewById(R.id.drop_g);
		dropButtonH = (Button) findViewById(R.id.drop_h);

		unlock = (MyUnlockBaar) findViewById(R.id.my_unlocker);
		// The listener starts the unlock sound and calls finish straight after, without waiting
		// for the sound to end; the completion listener still releases the player.
		unlock.setOnUnlockListener(new MyUnlockBaar.OnUnlockListener() {

		@Override
		public void onUnlock() {

			MediaPlayer mpr = MediaPlayer.create(MainActivity.this,
			R.raw.unlock);
			mpr.setOnCompletionListener(releasePlayer);
			mpr.start();
			MainActivity.this.finish();
		}
	});
	
///////////////////////////////////////////////////////////////////////////////////////////

	setUpView();
	prevBtn = (Button) findViewById(R.id.previous_button);
	nextBtn = (Button) findViewById(R.id.next_button);
	prevBtn.setOnClickListener(this);
	nextBtn.setOnClickListener(this);

/////////////////////////// Here is the Animation for all the button we have 8 button.////////////
		
	Animation animButtonDropA = AnimationUtils.loadAnimation(this,R.anim.animation_drop_button_a);
	// reset rewinds the freshly loaded animation, and setFillAfter(true) keeps the button at its
	// final animated position instead of snapping back when the animation ends; the same pair
	// repeats for each button.
	animButtonDropA.reset();
	animButtonDropA.setFillAfter(true);
	dropButtonA.startAnimation(animButtonDropA);

	Animation animButtonDropB = AnimationUtils.loadAnimation(this,R.anim.animation_drop_button_b);
	animButtonDropB.reset();
	animButtonDropB.setFillAfter(true);
	dropButtonB.startAnimation(animButtonDropB);

	Animation animButtonDropC = AnimationUtils.loadAnimation(this,R.anim.animation_drop_button_c);
	animButtonDropC.reset();
	animButtonDropC.setFillAfter(true);
	dropButtonC.startAnimation(animButtonDropC);

	Animation animButtonDropD = AnimationUtils.loadAnimation(this,R.anim.animation_drop_button_d);
	animButtonDropD.reset();
	animButtonDropD.setFillAfter(true);
	dropButtonD.startAnimation(animButtonDropD);

	Animation animButtonDropE = AnimationUtils.loadAnimation(this,R.anim.animation_drop_button_e);
	animButtonDropE.reset();
	animButtonDropE.setFillAfter(true);
	dropButtonE.startAnimation(animButtonDropE);

	Animation animButtonDropF = AnimationUtils.loadAnimation(this,R.anim.animation_drop_button_f);
	animButtonDropF.reset();
	animButtonDropF.setFillAfter(true);
	dropButtonF.startAnimation(animButtonDropF);

	Animation animButtonDropG = AnimationUtils.loadAnimation(this,R.anim.animation_drop_button_g);
	animButtonDropG.reset();
	animButtonDropG.setFillAfter(true);
	dropButtonG.startAnimation(animButtonDropG);

	Animation animButtonDropH = AnimationUtils.loadAnimation(this,R.anim.animation_drop_button_h);
	animButtonDropH.reset();
	animButtonDropH.setFillAfter(true);
	dropButtonH.startAnimation(animButtonDropH);
	
/////////////////////////////////////////////////////////////////////////////////////////////////////
	
/////////////// ALl the click listener for the buttons we have 8 button in total. ////////////////////

// Here you pick a picture from the gallery.
	dropButtonA.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent i = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(i, loadGallery);

		}
	});

// Here you take a picture with the camera.
 	dropButtonB.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
	
		// Started without a result, so a captured picture is not passed back to this activity.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivity(intent);

		}
	});

// Here You can open the contact list.
	dropButtonC.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			
			Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
			// Request code 1 is the same value as loadGallery.
			startActivityForResult(intent, 1);
			}
		});

// Here You open the browser.
	dropButtonD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
			startActivity(i);
			}
		});
		
// Here you open the sms panel.
	dropButtonE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			// An sms: URI with no number opens messaging without a recipient filled in.
			sendIntent.setData(Uri.parse("sms:"));
			startActivity(sendIntent);

			}
	});

// Here you open the alarm clock.
	dropButtonF.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			Intent i = new Intent(AlarmClock.ACTION_SET_ALARM);  
			startActivity(i);

			}
		});

// Here you open the call log.
	dropButtonG.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("content://call_log/calls"));
				startActivity(i);
				}
		});

// Here you open the Settings of the phone.
	dropButtonH.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				Intent i = new Intent(android.provider.Settings.ACTION_SETTINGS);  
				startActivityForResult(i, 0); 
				}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.my_menu, menu);
		return true;
	}

//////////////////////// Sets up the ViewPager and the background for the saved page. /////////////////////////////////
	private void setUpView() {
		// Look up the ViewPager in the activity_main layout
		_mViewPager = (ViewPager) findViewById(R.id.pager);
		// The application context and the support fragment manager go to the adapter, which
		// supplies the pages.
		_adapter = new ViewPageAdapter(getApplicationContext(),getSupportFragmentManager());

		_mViewPager.setAdapter(_adapter);
		// Jumps to the saved page; on a first run cf is 0, so page 0 shows with bg_b.
		_mViewPager.setCurrentItem(controlFragments);
		
		View myView = findViewById(R.id.full_layout);
		// Each of the four indexes has its own background: 0 bg_b, 1 bg_f, 2 bg_h, 3 bg_i. Any
		// other stored value leaves the layout's own background in place.
		if (controlFragments == 0) {
			myView.setBackgroundResource(R.drawable.bg_b);
		} else if (controlFragments == 1) {
			myView.setBackgroundResource(R.drawable.bg_f);
		} else if (controlFragments == 2) {
			myView.setBackgroundResource(R.drawable.bg_h);
		} else if (controlFragments == 3) {
			myView.setBackgroundResource(R.drawable.bg_i);
		}
	}

	@Override
	public void onClick(View v) {
		// Every press of previous or next plays the click sound on a new player before the page
		// changes.
		MediaPlayer mpr = MediaPlayer.create(MainActivity.this, R.raw.click);
		mpr.setOnCompletionListener(releasePlayer);
		mpr.start();
		switch (v.getId()) {

		case R.id.previous_button:
			// At the first page previous cannot go lower: it reapplies page 0 and bg_b, saves cf
			// again and leaves the switch early.
			if (controlFragments == 0) {
				
				_mViewPager.setCurrentItem(controlFragments);
				View myView = findViewById(R.id.full_layout);
				myView.setBackgroundResource(R.drawable.bg_b);
				Editor editor = sPref.edit();
				editor.putInt("cf", controlFragments);
				editor.commit();
				break;
			} else {
				// Otherwise step back one and save; the chain below then shows the page and
				// background for the new value. Example: from 2, controlFragments becomes 1, the
				// pager moves to page 1 and the background becomes bg_f.
				controlFragments--;
				Editor editor = sPref.edit();
				editor.putInt("cf", controlFragments);
				editor.commit();

			}
			if (controlFragments == 0) {
				controlFragments = 0;
				_mViewPager.setCurrentItem(controlFragments);
				View myView = findViewById(R.id.full_layout);
				myView.setBackgroundResource(R.drawable.bg_b);
				Editor editor = sPref.edit();
				editor.putInt("cf", controlFragments);
				editor.commit();

			} else if (controlFragments == 1) {
				
				_mViewPager.setCurrentItem(controlFragments);
				View myView1 = findViewById(R.id.full_layout);
				myView1.setBackgroundResource(R.drawable.bg_f);
				Editor editor = sPref.edit();
				editor.putInt("cf", controlFragments);
				editor.commit();
			} else if(controlFragments == 2){
				
				_mViewPager.setCurrentItem(controlFragments);
				View myView2 = findViewById(R.id.full_layout);
				myView2.setBackgroundResource(R.drawable.bg_h);
				Editor editor = sPref.edit();
				editor.putInt("cf", controlFragments);
				editor.commit();
				
			} else if(controlFragments == 3){
				
				_mViewPager.setCurrentItem(controlFragments);
				View myView3= findViewById(R.id.full_layout);
				myView3.setBackgroundResource(R.drawable.bg_i);
				Editor editor = sPref.edit();
				editor.putInt("cf", controlFragments);
				editor.commit();
				
			}

			break;

		case R.id.next_button:
			// Next advances by one, mapping 0 to 1, 1 to 2 and 2 to 3, and holds at 3, where it
			// reapplies page 3 and bg_i. Each step saves cf with commit, which writes before
			// returning.
			if (controlFragments == 0) {
				controlFragments = 1;
				_mViewPager.setCurrentItem(controlFragments);
				View myView = findViewById(R.id.full_layout);
				myView.setBackgroundResource(R.drawable.bg_f);
				Editor editor = sPref.edit();
				editor.putInt("cf", controlFragments);
				editor.commit();

			} else if (controlFragments == 1) {
				controlFragments = 2;
				_mViewPager.setCurrentItem(controlFragments);
				View myView1 = findViewById(R.id.full_layout);
				myView1.setBackgroundResource(R.drawable.bg_h);
				Editor editor = sPref.edit();
				editor.putInt("cf", controlFragments);
				editor.commit();
			} else if (controlFragments == 2) {
				controlFragments = 3;
				_mViewPager.setCurrentItem(controlFragments);
				View myView2 = findViewById(R.id.full_layout);
				myView2.setBackgroundResource(R.drawable.bg_i);
				Editor editor = sPref.edit();
				editor.putInt("cf", controlFragments);
				editor.commit();

			} else if (controlFragments == 3) {
				controlFragments = 3;
				_mViewPager.setCurrentItem(controlFragments);
				View myView3 = findViewById(R.id.full_layout);
				myView3.setBackgroundResource(R.drawable.bg_i);
				Editor editor = sPref.edit();
				editor.putInt("cf", controlFragments);
				editor.commit();
				
			}
			
			break;
		}
	}

/////////////////////////////// The back button is disabled //////////////
	
	@Override
	public void onBackPressed() {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		
		// Shows a toast, then opens a store listing through a market URI.
		case R.id.pro_version:
			Toast.makeText(getApplicationContext(),
					"Opening Pendulum Screen Lock Pro Version", 1000).show();
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.ixleria.screen.lock.pro")));
			break;
		// Replays the same eight drop animations as onCreate, so the buttons animate again from
		// their start positions.
		case R.id.startanimation:
			Toast.makeText(getApplicationContext(), "Animations Started", 1000)
					.show();
			Animation animButtonDropA = AnimationUtils.loadAnimation(this,
					R.anim.animation_drop_button_a);
			animButtonDropA.reset();
			animButtonDropA.setFillAfter(true);
			dropButtonA.startAnimation(animButtonDropA);

			Animation animButtonDropB = AnimationUtils.loadAnimation(this,
					R.anim.animation_drop_button_b);
			animButtonDropB.reset();
			animButtonDropB.setFillAfter(true);
			dropButtonB.startAnimation(animButtonDropB);

			Animation animButtonDropC = AnimationUtils.loadAnimation(this,
					R.anim.animation_drop_button_c);
			animButtonDropC.reset();
			animButtonDropC.setFillAfter(true);
			dropButtonC.startAnimation(animButtonDropC);

			Animation animButtonDropD = AnimationUtils.loadAnimation(this,
					R.anim.animation_drop_button_d);
			animButtonDropD.reset();
			animButtonDropD.setFillAfter(true);
			dropButtonD.startAnimation(animButtonDropD);

			Animation animButtonDropE = AnimationUtils.loadAnimation(this,
					R.anim.animation_drop_button_e);
			animButtonDropE.reset();
			animButtonDropE.setFillAfter(true);
			dropButtonE.startAnimation(animButtonDropE);

			Animation animButtonDropF = AnimationUtils.loadAnimation(this,
					R.anim.animation_drop_button_f);
			animButtonDropF.reset();
			animButtonDropF.setFillAfter(true);
			dropButtonF.startAnimation(animButtonDropF);

			Animation animButtonDropG = AnimationUtils.loadAnimation(this,
					R.anim.animation_drop_button_g);
			animButtonDropG.reset();
			animButtonDropG.setFillAfter(true);
			dropButtonG.startAnimation(animButtonDropG);

			Animation animButtonDropH = AnimationUtils.loadAnimation(this,
					R.anim.animation_drop_button_h);
			animButtonDropH.reset();
			animButtonDropH.setFillAfter(true);
			dropButtonH.startAnimation(animButtonDropH);
			break;

		// clearAnimation removes each button's animation, including the filled end state, so the
		// buttons return to their layout positions.
		case R.id.stopanimation:
			Toast.makeText(getApplicationContext(), "Animations Stoped", 1000)
					.show();
			dropButtonA.clearAnimation();
			dropButtonB.clearAnimation();
			dropButtonC.clearAnimation();
			dropButtonD.clearAnimation();
			dropButtonE.clearAnimation();
			dropButtonF.clearAnimation();
			dropButtonG.clearAnimation();
			dropButtonH.clearAnimation();
			break;

		}
		// Handled items still fall through to the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}
	
 	/**
 	 * Only delegates to the superclass; no state needs saving here because cf is committed on
 	 * every previous or next press.
 	 */
 	@Override
 	protected void onPause() {
 		super.onPause();
  	}

 	/**
 	 * Likewise only delegates; the saved page index is already in preferences.
 	 */
 	@Override
 	protected void onStop() {
 		super.onStop();
  	}
}
