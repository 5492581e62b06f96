/*
 * Runnable that speaks AnimalData.names at the quiz's questionIndex, read when run() executes
 * rather than when the loader is built.
 */
package app.games.loaders;

import app.puzzle.AnimalData;

import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_ImagesQuiz;

public class ImagesQuizLoader implements Runnable {
    public final Activity_ImagesQuiz quiz;

    public ImagesQuizLoader(Activity_ImagesQuiz activity) {
        this.quiz = activity;
    }

    @Override
    public void run() {
        quiz.speak(AnimalData.names[quiz.questionIndex]);
    }
}
