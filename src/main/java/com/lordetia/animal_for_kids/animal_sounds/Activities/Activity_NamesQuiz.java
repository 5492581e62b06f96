/*
 * Runs a picture quiz that walks through the AnimalCatalog arrays by one shared index. Each
 * question shows an image and four names. Tapping the name equal to correctText speaks it, plays
 * the animal's sound and swaps the choices for the full picture. The index advances when that
 * sound finishes or when the full picture is tapped, and showQuestion then reloads every view from
 * the new index. On the last entry the question is reloaded in place and MainActivity is started
 * instead. The player field holds at most one MediaPlayer, because stopPlayer releases it before
 * each new sound, on back press and in onDestroy.
 */
package com.lordetia.animal_for_kids.animal_sounds.Activities;

import a.b.k.l;

import android.content.Intent;
import android.graphics.Typeface;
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

import app.puzzle.AnimalCatalog;
import app.games.loaders.NamesQuizLoader;

import com.lordetia.animal_for_kids.animal_sounds.R;

import java.util.Locale;

/**
 * The speech engine is created in onCreate with this activity as its init listener, so onInit runs
 * once the engine is ready and speaks the name at the index current at that moment.
 */
public class Activity_NamesQuiz extends l implements TextToSpeech.OnInitListener {
    public RelativeLayout choicesLayout;
    public TextToSpeech tts;


    /**
     * Name expected for the current question, set from AnimalCatalog.names[index] by showQuestion
     * and compared with the tapped choice's text.
     */
    public String correctText;

    /**
     * Position in the AnimalCatalog arrays read by every handler; it starts at 0, only grows, and
     * stops at names.length - 1.
     */
    public int index;
    public Boolean questionShown = false;
    public ImageView quizImage;
    public ImageView fullImage;
    public TextView choice1,choice2,choice3,choice4;
    /**
     * Sound of the current animal, or null after stopPlayer; keeping a single field lets each new
     * sound release the one before it.
     */
    public MediaPlayer player;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Releasing here stops the animal sound as soon as the user leaves; onDestroy repeats the
        // call, which is harmless because the field is then null.
        stopPlayer(this);


    }

    /**
     * Stops and releases the quiz's player and nulls the field, so a second call, or a call with
     * no sound playing, does nothing.
     */
    public static void stopPlayer(Activity_NamesQuiz quiz){
        if(quiz.player!=null) {
            quiz.player.stop();
            quiz.player.release();
            quiz.player = null;
        }

    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity__names_quiz);

        quizImage = findViewById(R.id.img_quiz1);
        choicesLayout = findViewById(R.id.layout_1);
        fullImage = findViewById(R.id.img_ful_1);
        choice1 = findViewById(R.id.tv_choice1);
        choice2 = findViewById(R.id.tv_choice2);
        choice3 = findViewById(R.id.tv_choice3);
        choice4 = findViewById(R.id.tv_choice4);

        choice1.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        choice2.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        choice3.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        choice4.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));


        // The engine binds asynchronously and reports through onInit on this activity.
        tts = new TextToSpeech(this, this);

        // index is still 0 here, so the first question is the first catalog entry.
        showQuestion();

        // Tapping the full picture skips the wait for the sound: it releases the player first, so
        // that player's completion handler cannot advance a second time, then advances the same
        // way.
        fullImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stopPlayer(Activity_NamesQuiz.this);

                        fullImage.setVisibility(View.GONE);
                        choicesLayout.setVisibility(View.VISIBLE);

                        // Example with 10 names: at index 0 to 8 the next question is shown; at 9
                        // the last question is redrawn, MainActivity is started, and index stays
                        // at 9.
                        if (index < AnimalCatalog.names.length - 1) {
                            index++;
                            showQuestion();
                        } else {
                            showQuestion();
                            Intent intent = new Intent(Activity_NamesQuiz.this, MainActivity.class);
                            startActivity(intent);
                        }


                    }
                }
        );

        choice1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap counts as right only when the shown text matches correctText
                        // from the latest showQuestion call.
                        if (choice1.getText() == correctText) {

                            // speak flushes any earlier queued speech, so only the current name is
                            // heard.
                            speak(AnimalCatalog.names[index]);


                            // A second tap replaces the sound, whose completion then never comes.
                            stopPlayer(Activity_NamesQuiz.this);
                            // The sound is picked by the same index as the name, so soundIds must
                            // line up entry for entry with names.
                            player = MediaPlayer.create(Activity_NamesQuiz.this, AnimalCatalog.soundIds[index]);
                            player.start();
                            // The handler is attached after start; when the sound ends it hides
                            // the full picture, shows the choices again and advances exactly as
                            // the full-picture tap does.
                            player.setOnCompletionListener(
                                    new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {

                                            fullImage.setVisibility(View.GONE);
                                            choicesLayout.setVisibility(View.VISIBLE);

                                            if (index < AnimalCatalog.names.length - 1) {
                                                index++;
                                                showQuestion();
                                            } else {
                                                showQuestion();
                                                Intent intent = new Intent(Activity_NamesQuiz.this, MainActivity.class);
                                                startActivity(intent);
                                            }


                                        }
                                    }
                            );

                            // The tapped view goes first; the other three only have their
                            // backgrounds reset, so their order does not matter.
                            highlightCorrect(choice1,choice3,choice4,choice2);

                        } else {
                            // A wrong tap only flashes red; index and sound are left untouched, so
                            // the child can try again.
                            highlightWrong(choice1, choice3, choice4, choice2);
                        }
                    }


                }
        );

        choice2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same flow as the first choice, with this view passed first to the
                        // highlight methods.
                        if (choice2.getText() == correctText) {


                            speak(AnimalCatalog.names[index]);

                            stopPlayer(Activity_NamesQuiz.this);
                            player = MediaPlayer.create(Activity_NamesQuiz.this, AnimalCatalog.soundIds[index]);
                            player.start();
                            player.setOnCompletionListener(
                                    new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {

                                            fullImage.setVisibility(View.GONE);
                                            choicesLayout.setVisibility(View.VISIBLE);

                                            if (index < AnimalCatalog.names.length - 1) {
                                                index++;
                                                showQuestion();
                                            } else {
                                                showQuestion();
                                                Intent intent = new Intent(Activity_NamesQuiz.this, MainActivity.class);
                                                startActivity(intent);
                                            }


                                        }
                                    }
                            );

                            highlightCorrect(choice2,choice3,choice4,choice1);




                        } else {

                            highlightWrong(choice2,choice3,choice4,choice1);
                        }

                    }
                }
        );

        choice3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same flow again for the third choice; only the argument order of the
                        // highlight calls changes.
                        if (choice3.getText() == correctText) {

                            speak(AnimalCatalog.names[index]);

                            stopPlayer(Activity_NamesQuiz.this);
                            player = MediaPlayer.create(Activity_NamesQuiz.this, AnimalCatalog.soundIds[index]);
                            player.start();
                            player.setOnCompletionListener(
                                    new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {

                                            fullImage.setVisibility(View.GONE);
                                            choicesLayout.setVisibility(View.VISIBLE);

                                            if (index < AnimalCatalog.names.length - 1) {
                                                index++;
                                                showQuestion();
                                            } else {
                                                showQuestion();
                                                Intent intent = new Intent(Activity_NamesQuiz.this, MainActivity.class);
                                                startActivity(intent);
                                            }


                                        }
                                    }
                            );

                            highlightCorrect(choice3,choice2,choice4,choice1);

                        } else {

                            highlightWrong(choice3,choice2,choice4,choice1);
                        }

                    }
                }
        );

        choice4.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fourth choice, following the same steps as the other three.
                        if (choice4.getText() == correctText) {
                            speak(AnimalCatalog.names[index]);

                            stopPlayer(Activity_NamesQuiz.this);
                            player = MediaPlayer.create(Activity_NamesQuiz.this, AnimalCatalog.soundIds[index]);
                            player.start();
                            player.setOnCompletionListener(
                                    new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {

                                            fullImage.setVisibility(View.GONE);
                                            choicesLayout.setVisibility(View.VISIBLE);

                                            if (index < AnimalCatalog.names.length - 1) {
                                                index++;
                                                showQuestion();
                                            } else {
                                                showQuestion();
                                                Intent intent = new Intent(Activity_NamesQuiz.this, MainActivity.class);
                                                startActivity(intent);
                                            }


                                        }
                                    }
                            );

                            highlightCorrect(choice4,choice3,choice2,choice1);

                        } else {
                            highlightWrong(choice4,choice3,choice2,choice1);
                        }
                    }
                }
        );

    }

    @Override
    public void onDestroy() {
        // Releases the sound and shuts down the speech engine before the superclass tears the
        // activity down.
        stopPlayer(this);
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        // The language is set and the name spoken only on success; on failure nothing is spoken.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            // The name is spoken before the result is checked, so a missing or unsupported US
            // English voice is only logged afterwards.
            speak(AnimalCatalog.names[index]);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language not supported");
            }

        }
    }

    public void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }


    /**
     * Fills the picture, the four choices, the expected answer and the full picture for the
     * current index. The first call sets questionShown and takes the first branch. questionShown
     * is never cleared here, so every later call takes the second branch and also schedules
     * NamesQuizLoader.
     */
    public void showQuestion(){

        if (!questionShown) {
            questionShown = true;
            quizImage.setImageResource(AnimalCatalog.imageIds[index]);
            choice1.setText(AnimalCatalog.nameGrid[index][0]);
            choice2.setText(AnimalCatalog.nameGrid[index][1]);
            choice3.setText(AnimalCatalog.nameGrid[index][2]);
            choice4.setText(AnimalCatalog.nameGrid[index][3]);

            // The choices come from nameGrid[index] and the answer from names[index], so one of
            // the four nameGrid entries must equal it or no tap can be right.
            correctText = AnimalCatalog.names[index];

            fullImage.setImageResource(AnimalCatalog.imageIds[index]);

        } else {


            quizImage.setImageResource(AnimalCatalog.imageIds[index]);
            choice1.setText(AnimalCatalog.nameGrid[index][0]);
            choice2.setText(AnimalCatalog.nameGrid[index][1]);
            choice3.setText(AnimalCatalog.nameGrid[index][2]);
            choice4.setText(AnimalCatalog.nameGrid[index][3]);
            // The loader is given this activity and runs on the main thread 1000 ms after the
            // views are filled.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(
                    new NamesQuizLoader(this), 1000
            );

            correctText = AnimalCatalog.names[index];

            fullImage.setImageResource(AnimalCatalog.imageIds[index]);

        }
    }

    /**
     * Paints the tapped right answer green and the rest plain, then after 300 ms resets it and
     * swaps the choices for the full picture while the caller's sound keeps playing.
     */
    public void highlightCorrect(TextView correctChoice, TextView other1, TextView other2, TextView other3) {

        other1.setBackgroundResource(R.drawable.brn);
        other2.setBackgroundResource(R.drawable.brn);
        other3.setBackgroundResource(R.drawable.brn);

        correctChoice.setBackgroundResource(R.drawable.button_green);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {

                        correctChoice.setBackgroundResource(R.drawable.brn);

                        choicesLayout.setVisibility(View.GONE);
                        fullImage.setVisibility(View.VISIBLE);

                    }
                }, 300
        );

    }

    /**
     * Paints the tapped wrong answer red and the rest plain, then after 300 ms returns it to
     * plain; the choices stay visible.
     */
    public void highlightWrong(TextView wrongChoice, TextView other1, TextView other2, TextView other3) {

        other1.setBackgroundResource(R.drawable.brn);
        other2.setBackgroundResource(R.drawable.brn);
        other3.setBackgroundResource(R.drawable.brn);

        wrongChoice.setBackgroundResource(R.drawable.button_red);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {

                        wrongChoice.setBackgroundResource(R.drawable.brn);

                    }
                },300
        );



    }

}
