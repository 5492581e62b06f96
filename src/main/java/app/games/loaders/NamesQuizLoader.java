/*
 * Runnable that speaks AnimalCatalog.names at the quiz's index, looked up when run() executes
 * rather than at construction.
 */
package app.games.loaders;

import app.puzzle.AnimalCatalog;

import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_NamesQuiz;

public class NamesQuizLoader implements Runnable {

    public final Activity_NamesQuiz quiz;

    public NamesQuizLoader(Activity_NamesQuiz act){
        this.quiz = act;
    }

    @Override
    public void run() {
        quiz.speak(AnimalCatalog.names[quiz.index]);
    }
}
