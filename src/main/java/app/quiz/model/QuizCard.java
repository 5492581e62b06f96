package app.quiz.model;

/**
 * Plain holder pairing a picture with a name and a sound resource.
 */
public class QuizCard {
    public int imageId;
    public int soundId;
    public String name;

    public QuizCard() {
    }

    public QuizCard(int imageId, String name, int soundId) {
        this.imageId = imageId;
        this.name = name;
        this.soundId = soundId;
    }
}
