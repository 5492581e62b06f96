/*
 * Robolectric tests for Activity_NamesQuiz. Each question shows AnimalCatalog.imageIds[index] in
 * both the quiz image and the full image, and one of four choices carries names[index]. A wrong
 * tap flashes red. A right tap turns green, speaks the name, plays soundIds[index] and swaps the
 * choices for the full picture. The player's completion, or a tap on the full picture, moves to
 * the next question, and after the last question the app goes back to MainActivity. The tests
 * drive the quiz through clicks, the TextToSpeech and MediaPlayer shadows, and direct writes to
 * index.
 */
package com.lordetia.animal_for_kids.animal_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import app.puzzle.AnimalCatalog;

import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_NamesQuiz;
import com.lordetia.animal_for_kids.animal_sounds.Activities.MainActivity;

import org.junit.Test;

public class NamesQuizTest extends AppTest {

    private static TextView choice(Activity_NamesQuiz quiz, String name) {
        return choiceNamed(name, quiz.choice1, quiz.choice2, quiz.choice3, quiz.choice4);
    }

    private static void assertQuestion(Activity_NamesQuiz quiz, int question) {
        assertEquals(question, quiz.index);
        assertEquals(AnimalCatalog.imageIds[question], drawn(quiz.quizImage.getDrawable()));
        assertEquals(AnimalCatalog.imageIds[question], drawn(quiz.fullImage.getDrawable()));
        // The result is unused; this call is made only for its lookup of a choice showing the
        // right name.
        choice(quiz, AnimalCatalog.names[question]);
    }

    @Test
    public void rightNameTurnsGreenSpeaksPlaysShowsThePictureAndMovesOn() {
        Activity_NamesQuiz quiz = openFromHome(R.id.recyclerView_2, 2, Activity_NamesQuiz.class);
        initSpeech(quiz.tts);
        // Opening the quiz announces the first question's name, "koala", before any tap.
        assertEquals("koala", spoken(quiz.tts));
        assertQuestion(quiz, 0);

        // choice2 is a wrong answer for question 0. It turns red, is back to brn after 300 ms, and
        // index does not move.
        quiz.choice2.performClick();
        assertEquals(R.drawable.button_red, drawn(quiz.choice2.getBackground()));
        waitMs(300);
        assertEquals(R.drawable.brn, drawn(quiz.choice2.getBackground()));
        assertEquals(0, quiz.index);

        // The last spoken text is cleared, so the "koala" checked below must come from the right
        // tap and not from the opening announcement.
        shadowOf(quiz.tts).clearLastSpokenText();
        quiz.choice1.performClick();
        assertEquals(R.drawable.button_green, drawn(quiz.choice1.getBackground()));
        assertEquals("koala", spoken(quiz.tts));
        assertTrue(quiz.player.isPlaying());
        assertEquals(AnimalCatalog.soundIds[0], shadowOf(quiz.player).getSourceResId());
        waitMs(300);
        assertEquals(R.drawable.brn, drawn(quiz.choice1.getBackground()));
        // While the sound plays, the choices are hidden and only the full picture is shown.
        assertEquals(View.GONE, quiz.choicesLayout.getVisibility());
        assertEquals(View.VISIBLE, quiz.fullImage.getVisibility());

        // Finishing the sound restores the choices and loads question 1. Its name is spoken only
        // after waitMs(1000).
        shadowOf(quiz.player).invokeCompletionListener();
        assertEquals(View.VISIBLE, quiz.choicesLayout.getVisibility());
        assertEquals(View.GONE, quiz.fullImage.getVisibility());
        assertQuestion(quiz, 1);
        waitMs(1000);
        assertEquals("camel", spoken(quiz.tts));

        choice(quiz, "camel").performClick();
        waitMs(300);
        // Tapping the full picture skips the rest of the sound: the player is dropped to null and
        // the quiz goes straight to question 2.
        quiz.fullImage.performClick();
        assertNull(quiz.player);
        assertQuestion(quiz, 2);

        choice(quiz, "donkey").performClick();
        // Leaving mid-sound must clear the player as well as finish the activity.
        quiz.onBackPressed();
        assertNull(quiz.player);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void aSecondTapOnTheRightNameReplacesTheSoundAndMovesOnOnce() {
        Activity_NamesQuiz quiz = openFromHome(R.id.recyclerView_2, 2, Activity_NamesQuiz.class);
        // A second tap on the right name while the first sound plays must release that first
        // player and start a new one. One completion of the new player must then advance exactly
        // one question, to 1 and not 2.
        quiz.choice1.performClick();
        MediaPlayer first = quiz.player;
        quiz.choice1.performClick();
        assertTrue(released(first));
        shadowOf(quiz.player).invokeCompletionListener();
        assertQuestion(quiz, 1);
    }

    @Test
    public void afterTheLastQuestionTheQuizGoesHome() {
        Activity_NamesQuiz quiz = openFromHome(R.id.recyclerView_2, 2, Activity_NamesQuiz.class);
        int last = AnimalCatalog.names.length - 1;
        // The quiz jumps to the last question by writing index and redrawing through
        // showQuestion(), instead of answering every question.
        quiz.index = last;
        quiz.showQuestion();
        choice(quiz, AnimalCatalog.names[last]).performClick();
        shadowOf(quiz.player).invokeCompletionListener();
        // Index stays on the last question; instead of advancing, the quiz starts MainActivity.
        assertQuestion(quiz, last);
        assertEquals(MainActivity.class.getName(), nextStarted(quiz).getComponent().getClassName());
    }
}
