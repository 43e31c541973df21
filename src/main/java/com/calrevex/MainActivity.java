/*
 * Runs the puzzle screen. It builds a PuzzleView inside the surface frame, sends every tappable
 * control to one shared click listener, and loads a banner ad when the network is available. The
 * shared PuzzleBoard.instance flags finished and solved drive pausing, while the resume and
 * completion overlays are shown or hidden around the view. The game is saved and rendering paused
 * on pause and on back. Opening settings pauses the board and uses request code 10101, so the mode
 * label is read again on return. The mode label comes from indexing the game_modes array with the
 * "mode" preference.
 */
package com.calrevex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.puzzle.util.AppUtils;
import app.game.AdActivity;
import app.game.PuzzleBoard;
import app.game.PuzzleView;
import app.game.DismissListener;
import app.game.AdContainerListener;

import com.fbs.number.slide.puzzle.free.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Objects;

public class MainActivity  extends AdActivity {



    public TextView winTimeText, stepCounter;
    public FrameLayout surfaceFrame;
    public FrameLayout puzzleCompleteFrame;
    public LinearLayout resumeWrapper;
    public PuzzleView puzzleView;
    public Button resumeButton, playAgainButton, mainMenuButton;
    public TextView gameModeText, settingText, resetText;
    /**
     * Fallback for the "mode" preference wherever it is read here; 0 selects the first entry of
     * game_modes and the normal help picture.
     */
    public static final int defaultMode = 0;
    public ImageButton pauseButton;
    public AdView adView;


    /**
     * The game is saved and rendering paused before the dialog appears, so the state is stored
     * whichever button is pressed. Staying, by the button or by cancelling the dialog, starts
     * rendering again on the same board.
     */
    @Override
    public void onBackPressed() {
        try {
            AppUtils.savePreviousGame(MainActivity.this);
            puzzleView.pauseRender();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setTitle(getString(R.string.game_back_message_title));
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setMessage(getString(R.string.game_back_message));
        alertDialogBuilder.setPositiveButton(getString(R.string.game_back_negative_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Stay in the game; the dialog closes by itself and rendering starts again
                puzzleView.resumeRender();
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.game_back_positive_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                // FLAG_ACTIVITY_CLEAR_TOP brings an existing DashboardActivity in this task to the
                // front and finishes every activity above it, this screen included; if none
                // exists, a new one starts.
                Intent intent = new Intent(Objects.requireNonNull(MainActivity.this), DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        AlertDialog dialog = alertDialogBuilder.create();
        // Cancelling by back or an outside touch, allowed by setCancelable(true) above, runs
        // neither button, so rendering is restarted here as well; without this the board would
        // stay paused after pauseRender.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                puzzleView.resumeRender();
            }
        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        resumeWrapper = (LinearLayout) findViewById(R.id.lin_resume_view_wrapper);
        puzzleCompleteFrame = (FrameLayout) findViewById(R.id.frame_puzzle_complete);
        winTimeText = (TextView) findViewById(R.id.win_message_total_time_time);

        // Both overlays start hidden; the pause case of clickListener brings up the resume overlay
        // later.
        resumeWrapper.setVisibility(View.GONE);
        puzzleCompleteFrame.setVisibility(View.GONE);
        resumeButton = (Button) findViewById(R.id.resume);
        playAgainButton = (Button) findViewById(R.id.win_play_again);
        mainMenuButton = (Button) findViewById(R.id.win_main_menu);

        surfaceFrame = (FrameLayout) findViewById(R.id.frame_surface);
        stepCounter = (TextView) findViewById(R.id.right_step_counter);
        gameModeText = (TextView) findViewById(R.id.txt_game_mode);
        settingText = (TextView) findViewById(R.id.txt_setting);
        resetText = (TextView) findViewById(R.id.imgbtn_reset);
        pauseButton = (ImageButton) findViewById(R.id.pause);

        // The view is handed the step counter, both overlay containers and the win time text, then
        // placed in the surface frame; onResume re-attaches it to the same frame.
        puzzleView = new PuzzleView(MainActivity.this, stepCounter, puzzleCompleteFrame, resumeWrapper, winTimeText);
        surfaceFrame.addView(puzzleView);
        updateGameModeText();
        resetText.setOnClickListener(clickListener);
        resumeButton.setOnClickListener(clickListener);
        playAgainButton.setOnClickListener(clickListener);
        mainMenuButton.setOnClickListener(clickListener);
        pauseButton.setOnClickListener(clickListener);
        settingText.setOnClickListener(clickListener);
        gameModeText.setOnClickListener(clickListener);
        // The stored mode is an index into game_modes, so it must lie inside that array; with
        // nothing stored it is defaultMode, 0.
        int modeNumber = AppUtils.getIntPref(MainActivity.this, "mode", defaultMode);
        String mode = getResources().getStringArray(R.array.game_modes)[modeNumber];
        gameModeText.setText(mode);
        try {
            MobileAds.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            LinearLayout adLayout = (LinearLayout) findViewById(R.id.ad_layout);
            adView = new AdView(this);
            adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));

            adView.setAdSize(AdSize.BANNER);
            // Offline, no ad request is sent and the whole ad area is hidden; the listener is
            // attached either way and is given the layout.
            if (AppUtils.isNetworkAvailable(MainActivity.this)) {
                adView.loadAd(getAdRequest());
            } else {
                adLayout.setVisibility(View.GONE);
            }

            adView.setAdListener(new AdContainerListener(this, adLayout));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10101 is the request code used when settings are opened from txt_setting, so the mode
        // label is refreshed once that screen returns.
        if (requestCode == 10101) {
            updateGameModeText();
        }
    }

    /**
     * One listener serves all seven views registered in onCreate and dispatches on the view id;
     * any other id matches no case and does nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.win_play_again:
                    try {
                        // Both overlays are hidden before the board is rebuilt, so a new game
                        // starts with neither the resume panel nor the completion panel showing.
                        resumeWrapper.setVisibility(View.GONE);
                        puzzleCompleteFrame.setVisibility(View.GONE);
                        puzzleView.initBoard(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.pause:
                    try {
                        // The pause and resume cases each flip finished only while the board is
                        // unsolved, so pause followed by resume restores its earlier value; on a
                        // solved board finished is left unchanged but the overlay still appears.
                        if (!PuzzleBoard.instance.solved)
                            PuzzleBoard.instance.finished = !PuzzleBoard.instance.finished;
                        resumeWrapper.setVisibility(View.VISIBLE);
                        puzzleCompleteFrame.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.resume:
                    try {
                        resumeWrapper.setVisibility(View.GONE);
                        puzzleCompleteFrame.setVisibility(View.GONE);
                        if (!PuzzleBoard.instance.solved)
                            PuzzleBoard.instance.finished = !PuzzleBoard.instance.finished;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.win_main_menu:
                    // Closes only this activity, returning to whatever started it, whereas the
                    // back dialog routes through DashboardActivity.
                    finish();
                    break;

                case R.id.imgbtn_reset:
                    // Reset rebuilds the board with the same initBoard(true) call as play-again,
                    // but leaves the overlays as they are.
                    puzzleView.initBoard(true);
                    break;
                case R.id.txt_game_mode:


                    showAlertDialog(MainActivity.this);

                    break;

                case R.id.txt_setting:
                    try {
                        // Before settings open, the board is marked finished and rendering stops;
                        // onPause then also saves the game as this screen leaves.
                        PuzzleBoard.instance.finished = true;
                        puzzleView.pauseRender();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(Objects.requireNonNull(MainActivity.this), SettingActivity.class);
                    startActivityForResult(intent, 10101);
                    break;
            }
        }
    };

    /**
     * Builds a title-less help dialog that shows the current mode name and a picture chosen by
     * mode index: 0 gives the normal 4x4 image and any other value gives the snake image. Any
     * failure, including a mode index outside game_modes, is logged and the dialog is not shown.
     */
    private void showAlertDialog(MainActivity activity) {
        Log.e("txt_game_mode", "showAlertDialog");
        try {

            int modeNumber = AppUtils.getIntPref(activity, "mode", defaultMode);
            String modeStr = activity.getResources().getStringArray(R.array.game_modes)[modeNumber];

            final Dialog dialog3 = new Dialog(activity);
            // Like the activity window, the dialog's no-title feature has to be requested before
            // its content view is set.
            dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog3.setContentView(R.layout.include_game_help);
            dialog3.setTitle(activity.getString(R.string.Help));
            TextView text = (TextView) dialog3.findViewById(R.id.txt_game_mode);
            text.setText(modeStr);

            ImageView image = (ImageView) dialog3.findViewById(R.id.img_game_image);

            if (modeNumber == 0)
                image.setImageResource(R.drawable.help_4x4_normal);
            else
                image.setImageResource(R.drawable.help_4x4_snake);


            TextView closeView = (TextView) dialog3.findViewById(R.id.txt_close);

            // The close text gets a DismissListener built from the activity and this dialog.
            closeView.setOnClickListener(new DismissListener(activity, dialog3));


            dialog3.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        try {
            // The banner is destroyed before super.onDestroy; the null check covers a banner that
            // was not created.
            if (adView != null) adView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        try {
            if (adView != null)
                adView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
        // The game is saved on every pause, whether leaving for settings or for the background;
        // rendering is paused after that.
        AppUtils.savePreviousGame(MainActivity.this);
        puzzleView.pauseRender();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateGameModeText();
        if (puzzleView != null) {
            // A view can have only one parent, so the frame is emptied before puzzleView is added
            // again; adding a view that is still attached would throw.
            surfaceFrame.removeAllViews();
            surfaceFrame.addView(puzzleView);
        }
        try {
            if (adView != null) adView.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateGameModeText() {


        // A stored index outside game_modes throws here; the catch logs it and the previous label
        // stays.
        try {
            int number = AppUtils.getIntPref(MainActivity.this, "mode", defaultMode);
            String[] gameModes = getResources().getStringArray(R.array.game_modes);
            String mode = gameModes[number];
            gameModeText.setText( mode + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
