/*
 * Runs one day's workout as a sequence of four exercises with one-minute rests between them, all
 * advanced by presses of a single action button. onCreate reads the level and day from the intent
 * and loads that day's items from the Activity_Main databases. Each press raises stepIndex, and
 * the click handler's branch for that value switches views, shows an exercise, or starts an
 * ExerciseTimer or RestTimer. Each timer's ticks fill the progress bar, and its finish rings the
 * bell loaded by initSound. After the last exercise, applyCompletion records the day, then either
 * an interstitial ad or a finish dialog with a share option leads back to the main screen.
 */
package com.jaldarex.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.settings.PageProgress;
import app.sound.SoundLoadCallback;
import app.sound.SoundManager;

import com.jaldarex.cardioworkout.R;
import com.jaldarex.home.Activity_Main;
import com.jaldarex.home.WorkoutApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class Activity_WorkoutSingle extends AppCompatActivity {

	RelativeLayout progressLayout, fabLayout;
	Button actionButton;
	FloatingActionButton videoFab, instructionsFab;
	/**
	 * stepIndex counts action-button presses, and the listeners below key on its values.
	 * exerciseDurationMs starts at 10 ms, and only a timed item passed to showExercise replaces
	 * it.
	 */
	int levelId, stepIndex = 0,currentExerciseId,dayNumber,exerciseDurationMs=10,totalSteps;
	String[] videoIds;
	TextView secondsText, exerciseTitle;
	ProgressBar progressBar;
	List<PageProgress> workoutItems ;	
	ImageView exerciseImage;
	InterstitialAd interstitialAd;
	/**
	 * Cleared once the ad has been shown, so any later finish press takes the dialog path instead.
	 */
	boolean adEnabled=true;
	RestTimer restTimer;
	ExerciseTimer exerciseTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The fullscreen flag is set before setContentView, so the layout is shown without the
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.
				FLAG_FULLSCREEN,
				WindowManager.LayoutParams.
				FLAG_FULLSCREEN);	

		overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
	    setContentView(R.layout.activity_workout);
	    // Entries 0 to 3 are opened by the video button for exercise positions 0 to 3.
	    videoIds=getResources().getStringArray(R.array.youtubeids);
	   // The load runs asynchronously from the start, so the ad may be ready by the time the
	   // workout finishes; interstitialAd stays null until it loads or if loading fails.
	   loadInterstitialAd();
	   
	   Toolbar toolbar = (Toolbar) findViewById(R.id.navBar);
	   setSupportActionBar(toolbar);
	   toolbar.setTitle(getString(R.string.home_exercises));	

	   toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
	   
	   initSound();

		progressBar=(ProgressBar)	findViewById(R.id.pgbar_workoutprogress);
		progressLayout=(RelativeLayout)findViewById(R.id.rl_progreeview);
		actionButton=(Button) findViewById(R.id.button_workoutnow);
		fabLayout=(RelativeLayout) findViewById(R.id.rl_fabviews);
		videoFab=(FloatingActionButton)findViewById(R.id.fab_video);
		instructionsFab=(FloatingActionButton)findViewById(R.id.fab_instructions);
		exerciseImage=(ImageView)findViewById(R.id.imageView_exerciseImage);
		exerciseTitle=(TextView)findViewById(R.id.tv_workoutnownameandsize);
		secondsText=(TextView)findViewById(R.id.txtSeconds);


		// A missing LEVEL_ID gives level 0 (the main database), and a missing WORKOUTDAY gives day
		// 1.
		levelId=getIntent().getIntExtra("LEVEL_ID", 0);
		dayNumber=getIntent().getIntExtra("WORKOUTDAY", 1);
		
		// Level 0 reads database, and levels 1 and 2 read levelDatabase. Any other value,
		// including negatives, falls to getExerciseDetails3. applyCompletion uses the same mapping
		// to record the day.
		if(levelId==0)
		{workoutItems =Activity_Main.database.getExerciseDetails(dayNumber);}	
		else if(levelId==1)
		{workoutItems =Activity_Main.levelDatabase.getExerciseDetails(dayNumber);}
		else if(levelId==2)
		{workoutItems =Activity_Main.levelDatabase.getExerciseDetails2(dayNumber);}
		else
		{workoutItems =Activity_Main.levelDatabase.getExerciseDetails3(dayNumber);}		
		toolbar.setTitle(getString(R.string.calender_day)
				+" "	       				
				+ String.valueOf(dayNumber));		 	
		
		totalSteps=workoutItems.size();
		// This maximum is replaced by a seconds count before any timer fills the bar.
		progressBar.setMax(totalSteps);

		
		actionButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				// The counter is incremented before the checks, so the first press gives 1. For
				// exercise k (0 to 3), state 3k+1 previews it, 3k+2 runs its timer and 3k+3 rests;
				// the last exercise has no rest. For example, the fifth press gives 5 and runs
				// exercise index 1.
				stepIndex=stepIndex+1;
				
				// Showing exercise 0 needs at least one loaded item; showExercise(3) later needs
				// four, or List.get throws.
				if(stepIndex==1)
				{//begin
					exerciseImage.setVisibility(View.VISIBLE);
					fabLayout.setVisibility(View.VISIBLE);
					actionButton.setText(getString(R.string.workout_ready));					
					showExercise(0);
					exerciseTitle.setVisibility(View.VISIBLE);				
				}				
				else if(stepIndex==2)
				{//do exercise				
					fabLayout.setVisibility(View.INVISIBLE);
					progressLayout.setVisibility(View.VISIBLE);					
					actionButton.setText(getString(R.string.workout_skip));
					// The maximum is in whole seconds, so 30000 ms gives 30, and the ticks report
					// elapsed seconds out of it.
					progressBar.setMax(exerciseDurationMs/1000);
					exerciseTimer=new ExerciseTimer(exerciseDurationMs,1000);
					exerciseTimer.start();					
					
				}
				
				
				else if(stepIndex==3)
				{// skip do break
					// Pressing skip mid-exercise stops that countdown, so its finish callback
					// cannot overwrite the rest screen.
					exerciseTimer.cancel();
					progressLayout.setVisibility(View.VISIBLE);
					// The title is replaced by the rest text; the next showExercise call restores
					// an exercise title.
					exerciseTitle.setText(getString(R.string.workout_rest));
					actionButton.setText(getString(R.string.workout_skip));
					progressBar.setMax(60);	
					// 60000 ms in 1000 ms ticks matches the maximum of 60 set just above.
					restTimer=new RestTimer(1*60*1000,1*1000);
					restTimer.start();					
				}
				
				else if(stepIndex==4)
				{//exercise 2 title
					restTimer.cancel();
					progressLayout.setVisibility(View.INVISIBLE);
					fabLayout.setVisibility(View.VISIBLE);
					showExercise(1);
					exerciseTitle.setVisibility(View.VISIBLE);				
					actionButton.setText(getString(R.string.workout_ready));
					
				}
				else if(stepIndex==5)
				{//exercise 2
					fabLayout.setVisibility(View.INVISIBLE);
					progressLayout.setVisibility(View.VISIBLE);					
					actionButton.setText(getString(R.string.workout_skip));
					progressBar.setMax(exerciseDurationMs/1000);
					exerciseTimer=new ExerciseTimer(exerciseDurationMs,1000);
					exerciseTimer.start();					
					
				}
				else if(stepIndex==6)
				{// skip do break
					exerciseTimer.cancel();
					progressLayout.setVisibility(View.VISIBLE);
					fabLayout.setVisibility(View.INVISIBLE);
					exerciseTitle.setText(getString(R.string.workout_rest));
					actionButton.setText(getString(R.string.workout_skip));
					progressBar.setMax(60);	
					restTimer=new RestTimer(1*60*1000,1*1000);
					restTimer.start();					
				}
				
				else if(stepIndex==7)
				{//exercise 3 title
					progressLayout.setVisibility(View.INVISIBLE);
					restTimer.cancel();
					// The bar is reset here because skipping the rest stops the timer before its
					// onFinish can clear the bar.
					progressBar.setProgress(0);
					actionButton.setText(getString(R.string.workout_ready));
					showExercise(2);
					progressBar.setMax(exerciseDurationMs/1000);
					fabLayout.setVisibility(View.VISIBLE);		
				}
				else if(stepIndex==8)
				{//exercise 3
					fabLayout.setVisibility(View.INVISIBLE);
					progressLayout.setVisibility(View.VISIBLE);					
					actionButton.setText(getString(R.string.workout_skip));
					progressBar.setMax(exerciseDurationMs/1000);
					exerciseTimer=new ExerciseTimer(exerciseDurationMs,1000);
					exerciseTimer.start();					
					
				}
				
				
				else if(stepIndex==9)
				{// skip do break
					exerciseTimer.cancel();
					progressLayout.setVisibility(View.VISIBLE);
					fabLayout.setVisibility(View.INVISIBLE);
					exerciseTitle.setText(getString(R.string.workout_rest));
					actionButton.setText(getString(R.string.workout_skip));
					progressBar.setMax(60);	
					restTimer=new RestTimer(1*60*1000,1*1000);
					restTimer.start();					
				}
				
				else if(stepIndex==10)
				{//exercise 4 title
					progressLayout.setVisibility(View.INVISIBLE);
					restTimer.cancel();
					progressBar.setProgress(0);
					actionButton.setText(getString(R.string.workout_ready));
					showExercise(3);
					progressBar.setMax(exerciseDurationMs/1000);	
					fabLayout.setVisibility(View.VISIBLE);


				}
				else if(stepIndex==11)
				{//exercise 4
					fabLayout.setVisibility(View.INVISIBLE);
					progressLayout.setVisibility(View.VISIBLE);					
					// The finish text appears while the last exercise is still running, so the
					// next press reaches the final branch.
					actionButton.setText(getString(R.string.workout_finish));
					progressBar.setMax(exerciseDurationMs/1000);
					exerciseTimer=new ExerciseTimer(exerciseDurationMs,1000);
					exerciseTimer.start();					
					
				}
				else{
					//Finish
					try {exerciseTimer.cancel();}catch(Exception ex){}

					// The day is recorded before the ad or dialog, so both paths keep the
					// completion.
					applyCompletion(levelId,dayNumber);
					if(adEnabled && interstitialAd!=null)
					{
					 interstitialAd.show(Activity_WorkoutSingle.this);
					 // Dismissing the ad returns to Activity_Main with CLEAR_TOP, and showing it
					 // drops the held reference.
					 interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
						 @Override
						 public void onAdDismissedFullScreenContent() {
							 Intent intent=new Intent(Activity_WorkoutSingle.this,Activity_Main.class);
							 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							 startActivity(intent);
						 }

						 @Override
						 public void onAdShowedFullScreenContent() { interstitialAd=null; }
					 });
					 // After this, further presses fall through to the finish dialog, because
					 // interstitialAd is already null or adEnabled is false.
					 adEnabled=false;
                  }
                 else {
					 showFinishDialog(getString(R.string.calender_day)
							 +" "
							 + String.valueOf(dayNumber));
                    }



					

				}
			}
		});
				

	instructionsFab.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				try{
					// Only the four preview states have currentExerciseId set for the exercise on
					// screen. The image name stored for that exercise is also used as the name of
					// the string resource holding its instructions.
					if(stepIndex==1||stepIndex==4||stepIndex==7||stepIndex==10)
					{
						String exerciseName=Activity_Main.database.getExerciseImageName(currentExerciseId);
						showInstructions(getStringByName(exerciseName));						
					}
				
					}catch(Exception ex){
					ex.printStackTrace();
					}

				}
			});

		
	videoFab.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					try{
					// Videos are chosen by exercise position, not by exercise id, and taps in
					// other states do nothing.
					if(stepIndex==1)
						{openVideo(videoIds[0]);}
					
					else if(stepIndex==4)
						{openVideo(videoIds[1]);}
					
					else if(stepIndex==7)
						{openVideo(videoIds[2]);}
					else if(stepIndex==10)
						{openVideo(videoIds[3]);}
					}catch(Exception ex){ex.printStackTrace();}					
				}
			});

	}
		


		/**
		 * Looks up the item at the given position and stores its id for the instructions button.
		 * It loads the image named by the database for that id, then sets the title either as reps
		 * for an untimed item or as seconds for a timed one. The position must be below
		 * workoutItems.size().
		 */
		private void showExercise(int exercisePosition)
		{
			PageProgress pageProgress=workoutItems.get(exercisePosition);
			currentExerciseId=pageProgress.getExerciseId();
			String imageName=Activity_Main.database.getExerciseImageName(currentExerciseId);
			exerciseImage.setImageDrawable(loadDrawableByName(imageName));

			if(!pageProgress.isTimed())
			{
				exerciseTitle.setText(getString(R.string.workout_do)
									+" "
									+ pageProgress.getReps()
									+" "
									+pageProgress.getTitle());		
			}
			else
			{
				// Only timed items set a duration, from getSeconds (e.g. 30 -> 30000
				// ms); untimed items keep the previous value, which the next exercise timer
				// still uses.
				exerciseDurationMs=pageProgress.getSeconds()*1000;
				exerciseTitle.setText(getString(R.string.workout_do)
									+" "
									+ pageProgress.getSeconds()
									+" "
									+getString(R.string.workout_time)
									+" "
									+pageProgress.getTitle());				
			}	
			
			
		}
		
	
	
	
	
	/**
	 * Resolves a drawable by its resource name through the application context, so it needs no
	 * activity instance. An unknown name gives id 0 from getIdentifier, and getDrawable then
	 * throws Resources.NotFoundException.
	 */
	public static Drawable loadDrawableByName(String exerciseName)
		{
		Context context=WorkoutApp.getAppContext();
		 int resID = context.getResources().getIdentifier(exerciseName, "drawable", WorkoutApp.getAppContext().getPackageName());
		 return context.getResources().getDrawable(resID);		    
		}


	/**
	 * Does the same name lookup for string resources. An unknown name gives id 0, and getString
	 * throws; the instructions listener catches and prints that.
	 */
	private String getStringByName(String aString) {
	    String packName = this.getPackageName();
	    int resId = getResources().getIdentifier(aString, "string", packName);
	    return getString(resId);
	}		
		
		
	/**
	 * Hands the id to Activity_Video under the YOUTUBEID extra.
	 */
	private void openVideo(String youtubeId)
	{
	Intent intent=new Intent(this,Activity_Video.class);
	intent.putExtra("YOUTUBEID", youtubeId);
	startActivity(intent);
		}	
	
	

	/**
	 * Counts down a rest period. On finish it hides the bar and rings the bell, and stepIndex
	 * stays unchanged, so the next press moves to the next preview.
	 */
	class RestTimer extends CountDownTimer {
		public RestTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture,
					countDownInterval);
		}

		@Override
		public void onFinish() {
			progressLayout.setVisibility(View.INVISIBLE);
			SoundManager.getInstance().play(R.raw.bell);
			progressBar.setProgress(0);
			secondsText.setText("");
			actionButton.setText(getString(R.string.workout_next));
		}

		@Override
		public void onTick(long millisUntilFinished){
			// Integer division floors the remaining time. For example, with a maximum of 60 and
			// 59600 ms left, seconds is 59, so progress is 1 and the text reads "1/60s".
			int seconds = (int) (millisUntilFinished / 1000);
			progressBar.setProgress(progressBar.getMax() - seconds);
			secondsText.setText(String.
					valueOf(progressBar.getMax()
									-
									seconds)
									+"/"
									+String.valueOf(progressBar.getMax())
									+"s");		
		}
	}


	
	/**
	 * Counts down one exercise and shows elapsed seconds against the maximum set by the click
	 * handler before start.
	 */
	class ExerciseTimer extends CountDownTimer {
		public ExerciseTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture,
					countDownInterval);
		}

		@Override
		public void onFinish() {
			progressLayout.setVisibility(View.INVISIBLE);
			SoundManager.getInstance().play(R.raw.bell);
			progressBar.setProgress(0);
			secondsText.setText("");
			
			// Only the last exercise runs at step 11, so its timer leaves the finish text.
			if(stepIndex>=11)
				actionButton.setText(getString(R.string.workout_finish));
			else
			actionButton.setText(getString(R.string.workout_next));
		}

		@Override
		public void onTick(long millisUntilFinished){
			// For example, with a maximum of 30 and 12400 ms left, seconds is 12, so the bar shows
			// 18 and the text reads "18/30s".
			int seconds = (int) (millisUntilFinished / 1000);
			progressBar.setProgress(progressBar.getMax() - seconds);
			secondsText.setText(String.
					valueOf(progressBar.getMax()
									-
									seconds)
									+"/"
									+String.valueOf(progressBar.getMax())
									+"s");		
		}
	}
	
	/**
	 * Registers only the bell sound and starts loading it. The load callback is empty, so nothing
	 * waits for the load to finish. Exceptions are printed, and sound is enabled either way.
	 */
	private void initSound() {
        SoundManager.init();
		List<Integer> soundIds = new ArrayList<>();
		soundIds.add(R.raw.bell);
        SoundManager.getInstance().setSoundIds(soundIds);
        try {
            SoundManager.getInstance().load(this, new SoundLoadCallback() {

				@Override
				public void onLoaded() {
				}

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
       
        SoundManager.getInstance().setEnabled(true);
    }
	
	
	
	 
	@Override
	protected void onDestroy() {
		// A running countdown would otherwise ring the released bell and touch this closed screen.
		if(exerciseTimer!=null) exerciseTimer.cancel();
		if(restTimer!=null) restTimer.cancel();
		// The sound manager is released here and set up again by initSound on the next onCreate.
		SoundManager.getInstance().release();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Sets the exit animation, which pairs with the entry animation set in onCreate.
		overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
		
	}
	
	/**
	 * Shows the text in a dismissable dialog with a single confirm button.
	 */
	private void showInstructions(String message)
	{
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.workout_instructions))
		.setMessage(message)
		.setCancelable(true)
		.setPositiveButton(getString(R.string.settings_alertconfirm), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
			}
		});
		builder.create().show();
	
	}
	
	 /**
	  * The ad unit id is read from a string resource; the callbacks only set or clear
	  * interstitialAd.
	  */
	 private void loadInterstitialAd() {
		    AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, getString(R.string.ad_interstitial), adRequest,
				new InterstitialAdLoadCallback() {

		      @Override
		      public void onAdFailedToLoad(LoadAdError adError) {
		        interstitialAd = null;
		      }

		      @Override
		      public void onAdLoaded(InterstitialAd loadedAd) {
		        interstitialAd = loadedAd;
		       
		      }
		    });
		  }	 
	 
	 
	   /**
	    * Builds a plain-text message with the day number and a store link formed from this app's
	    * package name, then opens a chooser.
	    */
	   private void shareProgress()
	   {	   
		    final String appPackageName = getPackageName();
		    Intent sendIntent = new Intent(Intent.ACTION_SEND);
		    sendIntent.setType("text/plain");
		    sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.workout_sharestring)+" "+ String.valueOf(dayNumber)+" "+getString(R.string.workout_sharestring2)+ " #30DayWorkouts App. http://play.google.com/store/apps/details?id=" + appPackageName);
		    startActivity(Intent.createChooser(sendIntent,getString(R.string.workout_share)));	   
		   }	 
	   
	   
	   /**
	    * The dialog cannot be cancelled, so the user must choose share or cancel. Cancel returns
	    * to Activity_Main with CLEAR_TOP.
	    */
	   private void showFinishDialog(String message)
	   {
		   AlertDialog.Builder builder=new AlertDialog.Builder(this);
		   builder.setTitle(message)
		   .setMessage(getString(R.string.workout_sharemessage))
		   .setCancelable(false)
		   .setPositiveButton(getString(R.string.workout_share), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				shareProgress();
				
			}
		})
		.setNegativeButton(getString(R.string.settings_alertcancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent=new Intent(Activity_WorkoutSingle.this,Activity_Main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		   builder.create().show();
	   }

/**
 * Marks the day done by passing status 1 to the store chosen from levelId, using the same level
 * mapping as onCreate.
 */
private void applyCompletion(int levelId, int workoutDay)
{
	if(levelId==0)
	{
		Activity_Main.database.updateDayStatus(1,workoutDay);		
	}
	else if(levelId==1)
	{
		Activity_Main.levelDatabase.updateDayStatus(1,workoutDay);
	}	
	else if(levelId==2)
	{
		Activity_Main.levelDatabase.updateDayStatus2(1,workoutDay);
	}
	else
	{
		Activity_Main.levelDatabase.updateDayStatus3(1,workoutDay);
	}
	
}
}
