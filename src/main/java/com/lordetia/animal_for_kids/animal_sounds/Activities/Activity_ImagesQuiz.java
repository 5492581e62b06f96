/*
 * Runs a full-screen, landscape picture quiz. Each question fills four image-and-name choices from
 * AnimalData row questionIndex, and tapping the name equal to names[questionIndex] speaks that
 * name and plays its sound. showCorrect and showWrong mark the tapped slot and clear the other
 * three. A correct answer swaps the choice layout for the full image after 300 ms. Either the
 * sound's completion or a tap on the full image brings the choices back through showQuestion,
 * advancing questionIndex or, on the last row, opening MainActivity. The one mediaPlayer field is
 * shared by every handler and is released through stopSound before each new sound and on back or
 * destroy.
 */
package com.lordetia.animal_for_kids.animal_sounds.Activities;

import a.b.k.l;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.games.loaders.ImagesQuizLoader;
import app.puzzle.AnimalData;

import com.lordetia.animal_for_kids.animal_sounds.R;

import java.util.Locale;

/**
 * Implements OnInitListener because the TextToSpeech engine built in onCreate reports its
 * readiness to onInit on this activity.
 */
public class Activity_ImagesQuiz extends l implements TextToSpeech.OnInitListener {
    public ImageView imageChoice1, imageChoice2, imageChoice3, imageChoice4, checkIcon1, checkIcon2, checkIcon3, checkIcon4, fullImage;
    public TextView textChoice1, textChoice2, textChoice3, textChoice4;
    public String answer;
    public RelativeLayout layout;
    public TextToSpeech tts;
    /**
     * Index into every AnimalData array used here (names, soundIds, imageIds and the rows of
     * imageGrid and nameGrid). It starts at 0 and only ever grows, up to names.length-1.
     */
    public int questionIndex = 0;
    private String[] praises = {"Good", "Very Good", "Excellent", "Awesome", "Great", "Superb"};
    /**
     * Null whenever no sound is loaded; stopSound resets it to null after releasing the player.
     */
    public MediaPlayer mediaPlayer;
    /**
     * False until the first showQuestion call, which flips it and takes the branch that posts no
     * ImagesQuizLoader.
     */
    public Boolean questionShown = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops and releases the player so the animal sound does not keep playing after leaving.
        // The later stopSound call in onDestroy then finds null and does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;}

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity__images_quiz);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        layout = findViewById(R.id.layout);
        imageChoice1 = findViewById(R.id.img_ch1);
        imageChoice2 = findViewById(R.id.img_ch2);
        imageChoice3 = findViewById(R.id.img_ch3);
        imageChoice4 = findViewById(R.id.img_ch4);
        checkIcon1 = findViewById(R.id.check_ch1);
        checkIcon2 = findViewById(R.id.check_ch2);
        checkIcon3 = findViewById(R.id.check_ch3);
        checkIcon4 = findViewById(R.id.check_ch4);
        fullImage = findViewById(R.id.img_ful);
        textChoice1 = findViewById(R.id.tv_ch1);
        textChoice2 = findViewById(R.id.tv_ch2);
        textChoice3 = findViewById(R.id.tv_ch3);
        textChoice4 = findViewById(R.id.tv_ch4);

        // The engine starts asynchronously and calls onInit when ready, so the first question's
        // name is spoken from onInit rather than from showQuestion.
        tts = new TextToSpeech(this, this);
        // First call: questionShown is still false, so row questionIndex (0 here) is filled
        // without posting the loader.
        showQuestion();

        // Tapping the full image moves on to the next question, or back to the main screen after the last one
        fullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releasing the player first means a completion listener set by a correct answer
                // cannot also advance the index for the same question.
                stopSound(Activity_ImagesQuiz.this);
                fullImage.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                // Index stays within 0..names.length-1. With 10 names, the last question is
                // index 9, and a tap there re-shows it and then opens the main screen.
                if (questionIndex < AnimalData.names.length - 1) {
                    questionIndex++;
                    showQuestion();
                } else {
                    showQuestion();
                    startActivity(new Intent(Activity_ImagesQuiz.this, MainActivity.class));
                }
            }
        });

        textChoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer sound and the spoken name both use the current questionIndex, so
                // soundIds must have an entry for every index of names.
                if (textChoice1.getText() == answer) {
                    speak(AnimalData.names[questionIndex]);
                    // A second tap replaces the sound, whose completion then never comes.
                    stopSound(Activity_ImagesQuiz.this);
                    mediaPlayer = MediaPlayer.create(Activity_ImagesQuiz.this, AnimalData.soundIds[questionIndex]);
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            fullImage.setVisibility(View.GONE);
                            layout.setVisibility(View.VISIBLE);
                            // On the last question this listener leaves the index unchanged and
                            // opens the main screen, as the full-image tap does.
                            if (questionIndex < AnimalData.names.length - 1)
                                questionIndex++;
                            else
                                startActivity(new Intent(Activity_ImagesQuiz.this, MainActivity.class));
                            showQuestion();
                        }
                    });
                    // The tapped slot's check icon is passed first; the other three are passed
                    // after it so they get cleared.
                    showCorrect(checkIcon1, checkIcon2, checkIcon3, checkIcon4);
                } else  {
                    showWrong(checkIcon1, checkIcon2, checkIcon3, checkIcon4);
                }
            }
        });
        textChoice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the first choice, with checkIcon2 as the slot that gets marked.
                if (textChoice2.getText() == answer) {
                    speak(AnimalData.names[questionIndex]);

                    stopSound(Activity_ImagesQuiz.this);
                    mediaPlayer = MediaPlayer.create(Activity_ImagesQuiz.this, AnimalData.soundIds[questionIndex]);
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            fullImage.setVisibility(View.GONE);
                            layout.setVisibility(View.VISIBLE);
                            if (questionIndex < AnimalData.names.length - 1)
                                questionIndex++;
                            else
                                startActivity(new Intent(Activity_ImagesQuiz.this, MainActivity.class));
                            // Runs in both branches, so on the last question the same row is
                            // reloaded after MainActivity is started, the reverse of the order
                            // used by the fourth choice and the full-image tap.
                            showQuestion();
                        }
                    });
                    showCorrect(checkIcon2, checkIcon1, checkIcon3, checkIcon4);
                } else {
                    showWrong(checkIcon2, checkIcon1, checkIcon3, checkIcon4);
                }
            }
        });
        textChoice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the first choice, with checkIcon3 as the marked slot.
                if (textChoice3.getText() == answer) {
                    speak(AnimalData.names[questionIndex]);
                    stopSound(Activity_ImagesQuiz.this);
                    mediaPlayer = MediaPlayer.create(Activity_ImagesQuiz.this, AnimalData.soundIds[questionIndex]);
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            fullImage.setVisibility(View.GONE);
                            layout.setVisibility(View.VISIBLE);
                            if (questionIndex < AnimalData.names.length - 1)
                                questionIndex++;
                            else
                                startActivity(new Intent(Activity_ImagesQuiz.this, MainActivity.class));
                            showQuestion();
                        }
                    });
                    showCorrect(checkIcon3, checkIcon1, checkIcon2, checkIcon4);

                } else {
                    showWrong(checkIcon3, checkIcon1, checkIcon2, checkIcon4);
                }
            }
        });
        textChoice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the first choice, with checkIcon4 as the marked slot.
                if (textChoice4.getText() == answer) {
                    speak(AnimalData.names[questionIndex]);
                    stopSound(Activity_ImagesQuiz.this);
                    mediaPlayer = MediaPlayer.create(Activity_ImagesQuiz.this, AnimalData.soundIds[questionIndex]);
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            fullImage.setVisibility(View.GONE);
                            layout.setVisibility(View.VISIBLE);
                            // Same bound as the full-image tap: the index only grows while below
                            // names.length-1. At the end, the last question is re-shown before
                            // the main screen opens.
                            if (questionIndex < AnimalData.names.length - 1) {
                                questionIndex++;
                                showQuestion();
                            } else {
                                showQuestion();
                                startActivity(new Intent(Activity_ImagesQuiz.this, MainActivity.class));
                            }
                        }
                    });
                    showCorrect(checkIcon4, checkIcon1, checkIcon2, checkIcon3);
                } else {
                    showWrong(checkIcon4, checkIcon1, checkIcon2, checkIcon3);
                }
            }
        });

    }

    /**
     * QUEUE_FLUSH drops any utterance still queued or playing, so quick repeated taps speak only
     * the latest name.
     */
    public void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Setting resource 0 on the other three icons leaves only one mark on screen. Example: a
     * correct tap at t=0 shows the check. At t=300 ms the mark is cleared, the choice layout is
     * hidden and the full image appears while the animal sound is still playing. That sound's
     * completion or a tap on the image then swaps the views back.
     */
    public void showCorrect(final ImageView img, final ImageView img1, final ImageView img2, final ImageView img3) {
        img1.setImageResource(0);
        img2.setImageResource(0);
        img3.setImageResource(0);
        img.setImageResource(R.drawable.correct);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        img.setImageResource(0);
                        layout.setVisibility(View.GONE);
                        fullImage.setVisibility(View.VISIBLE);
                    }
                }, 300);

    }

    /**
     * Clears the other marks the same way as showCorrect, but the 300 ms callback only removes the
     * cross. The choices stay visible and questionIndex is unchanged, so the child can try again.
     */
    public void showWrong(final ImageView img, final ImageView img1, final ImageView img2, final ImageView img3) {
        img1.setImageResource(0);
        img2.setImageResource(0);
        img3.setImageResource(0);
        img.setImageResource(R.drawable.wrong);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        img.setImageResource(0);
                    }
                }, 300);

    }

    /**
     * Fills the four choice slots from row questionIndex, so imageGrid and nameGrid need at
     * least four entries per row. Only calls after the first one post an ImagesQuizLoader, which
     * runs 1000 ms later.
     */
    public void showQuestion() {
        if (!questionShown) {
            questionShown = true;
            imageChoice1.setImageResource(AnimalData.imageGrid[questionIndex][0]);
            imageChoice2.setImageResource(AnimalData.imageGrid[questionIndex][1]);
            imageChoice3.setImageResource(AnimalData.imageGrid[questionIndex][2]);
            imageChoice4.setImageResource(AnimalData.imageGrid[questionIndex][3]);

            textChoice1.setText(AnimalData.nameGrid[questionIndex][0]);
            textChoice2.setText(AnimalData.nameGrid[questionIndex][1]);
            textChoice3.setText(AnimalData.nameGrid[questionIndex][2]);
            textChoice4.setText(AnimalData.nameGrid[questionIndex][3]);

            answer = AnimalData.names[questionIndex];
            fullImage.setImageResource(AnimalData.imageIds[questionIndex]);

        } else {
            // Refills the four slots from the new row before the answer is set, so a tap arriving
            // now compares against the current row's name.
            imageChoice1.setImageResource(AnimalData.imageGrid[questionIndex][0]);
            imageChoice2.setImageResource(AnimalData.imageGrid[questionIndex][1]);
            imageChoice3.setImageResource(AnimalData.imageGrid[questionIndex][2]);
            imageChoice4.setImageResource(AnimalData.imageGrid[questionIndex][3]);

            textChoice1.setText(AnimalData.nameGrid[questionIndex][0]);
            textChoice2.setText(AnimalData.nameGrid[questionIndex][1]);
            textChoice3.setText(AnimalData.nameGrid[questionIndex][2]);
            textChoice4.setText(AnimalData.nameGrid[questionIndex][3]);

            answer = AnimalData.names[questionIndex];
            // Posted to the main looper with a 1000 ms delay, so fullImage and the choice views
            // below are already set for this row when the loader runs.
            new Handler(Looper.getMainLooper()).postDelayed(new ImagesQuizLoader(this), 1000);
            fullImage.setImageResource(AnimalData.imageIds[questionIndex]);

        }
    }

    /**
     * Static and taking the activity so the anonymous listeners can pass Activity_ImagesQuiz.this.
     * Nulling the field makes repeated calls harmless: for example, a full-image tap after a
     * completed sound finds nothing to stop.
     */
    public static void stopSound(Activity_ImagesQuiz imagesQuiz) {
        if (imagesQuiz.mediaPlayer != null) {
            imagesQuiz.mediaPlayer.stop();
            imagesQuiz.mediaPlayer.release();
            imagesQuiz.mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player before shutting down the speech engine, so neither outlives the
        // activity.
        stopSound(this);
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // Only a successful init selects US English and speaks; on any other status nothing is
        // spoken here.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            // Speaks the name for the current questionIndex, because showQuestion in onCreate ran
            // before the engine was ready. The language result is logged after speaking and does
            // not stop the speech.
            speak(AnimalData.names[questionIndex]);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language not supported");
            }
        }
    }
}
