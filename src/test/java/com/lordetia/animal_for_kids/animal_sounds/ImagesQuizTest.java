/*
 * Drives the picture quiz from the home screen's game list. Each question shows four pictures from
 * AnimalData.imageGrid and four names. A right name marks the choice, speaks the name and plays
 * the animal's sound; the full picture then shows until the sound ends or it is tapped, and the
 * next question follows. After the last question the quiz starts the home screen.
 */
package com.lordetia.animal_for_kids.animal_sounds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.puzzle.AnimalData;

import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_ImagesQuiz;
import com.lordetia.animal_for_kids.animal_sounds.Activities.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ImagesQuizTest extends AppTest {

    private static TextView choice(Activity_ImagesQuiz quiz, String name) {
        return choiceNamed(name, quiz.textChoice1, quiz.textChoice2, quiz.textChoice3, quiz.textChoice4);
    }

    /**
     * Checks the question index, the four pictures against that row of imageGrid and the full
     * picture. The call to choice() then throws if the right name is not among the choices.
     */
    private static void assertQuestion(Activity_ImagesQuiz quiz, int question) {
        assertEquals(question, quiz.questionIndex);
        assertArrayEquals(AnimalData.imageGrid[question], new int[] {drawn(quiz.imageChoice1.getDrawable()),
                drawn(quiz.imageChoice2.getDrawable()), drawn(quiz.imageChoice3.getDrawable()),
                drawn(quiz.imageChoice4.getDrawable())});
        assertEquals(AnimalData.imageIds[question], drawn(quiz.fullImage.getDrawable()));
        choice(quiz, AnimalData.names[question]);
    }

    @Test
    public void rightNameMarksSpeaksPlaysShowsThePictureAndMovesOn() {
        Activity_ImagesQuiz quiz = openFromHome(R.id.recyclerView_2, 0, Activity_ImagesQuiz.class);
        // Reports the engine ready, after which the first question's name is spoken.
        initSpeech(quiz.tts);
        assertEquals("ostrich", spoken(quiz.tts));
        assertQuestion(quiz, 0);

        // "kiwi" is the fourth choice of the first question, and wrong.
        quiz.textChoice4.performClick();
        assertEquals(R.drawable.wrong, drawn(quiz.checkIcon4.getDrawable()));
        // The wrong mark clears after 300 ms and the question stays the same.
        waitMs(300);
        assertNull(quiz.checkIcon4.getDrawable());
        assertEquals(View.VISIBLE, quiz.layout.getVisibility());
        assertEquals(0, quiz.questionIndex);

        // Cleared so that the ostrich read next proves a new utterance, not the one made at init.
        shadowOf(quiz.tts).clearLastSpokenText();
        quiz.textChoice1.performClick();
        assertEquals(R.drawable.correct, drawn(quiz.checkIcon1.getDrawable()));
        assertEquals("ostrich", spoken(quiz.tts));
        assertTrue(quiz.mediaPlayer.isPlaying());
        assertEquals(AnimalData.soundIds[0], shadowOf(quiz.mediaPlayer).getSourceResId());
        // 300 ms after a right answer the choices hide and the full picture shows.
        waitMs(300);
        assertEquals(View.GONE, quiz.layout.getVisibility());
        assertEquals(View.VISIBLE, quiz.fullImage.getVisibility());

        // The sound ends: the next question shows, and its name is spoken a second later.
        shadowOf(quiz.mediaPlayer).invokeCompletionListener();
        assertEquals(View.VISIBLE, quiz.layout.getVisibility());
        assertEquals(View.GONE, quiz.fullImage.getVisibility());
        assertQuestion(quiz, 1);
        // The next name is spoken 1000 ms after the question shows, so at 999 ms the last text is
        // still ostrich.
        waitMs(999);
        assertEquals("ostrich", spoken(quiz.tts));
        waitMs(1);
        assertEquals("raccoon", spoken(quiz.tts));

        // A tap on the full picture also moves on.
        choice(quiz, "raccoon").performClick();
        waitMs(300);
        quiz.fullImage.performClick();
        // Moving on by tapping the picture drops the player.
        assertNull(quiz.mediaPlayer);
        assertQuestion(quiz, 2);
    }

    @Test
    public void afterTheLastQuestionTheQuizGoesHome() {
        Activity_ImagesQuiz quiz = openFromHome(R.id.recyclerView_2, 0, Activity_ImagesQuiz.class);
        int last = AnimalData.names.length - 1;
        // Jumps to the last question by setting the index and redrawing.
        quiz.questionIndex = last;
        quiz.showQuestion();
        choice(quiz, AnimalData.names[last]).performClick();
        waitMs(300);
        quiz.fullImage.performClick();
        // Past the last question, the question stays and the home screen is started.
        assertQuestion(quiz, last);
        assertEquals(MainActivity.class.getName(), nextStarted(quiz).getComponent().getClassName());
    }

    @Test
    public void aSecondTapOnTheRightNameReplacesTheSoundAndMovesOnOnce() {
        Activity_ImagesQuiz quiz = openFromHome(R.id.recyclerView_2, 0, Activity_ImagesQuiz.class);
        quiz.textChoice1.performClick();
        MediaPlayer first = quiz.mediaPlayer;
        // A second tap releases the first player, and a single completion of the new one moves on
        // to question 1 only.
        quiz.textChoice1.performClick();
        assertTrue(released(first));
        shadowOf(quiz.mediaPlayer).invokeCompletionListener();
        assertQuestion(quiz, 1);
    }

    @Test
    public void backStopsTheSoundAndClosesTheQuiz() {
        ActivityController<Activity_ImagesQuiz> screen = launchFromHome(R.id.recyclerView_2, 0, Activity_ImagesQuiz.class);
        Activity_ImagesQuiz quiz = screen.get();
        quiz.textChoice1.performClick();
        // Back drops the player and finishes the screen; destroy then shuts the engine down.
        quiz.onBackPressed();
        assertNull(quiz.mediaPlayer);
        assertTrue(quiz.isFinishing());
        screen.destroy();
        assertTrue(shadowOf(quiz.tts).isShutdown());
    }
}
