package app.quiz.model;

/**
 * Plain holder pairing a position with a name and a sound resource.
 */
public class QuizCard {
    public int index;
    public int soundId;
    public String name;

    public QuizCard() {
    }

    public QuizCard(int index, String name, int soundId) {
        this.index = index;
        this.name = name;
        this.soundId = soundId;
    }
}
