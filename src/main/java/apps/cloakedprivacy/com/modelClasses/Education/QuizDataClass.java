/*
 * A question with its correct answer and its array of choices, all fixed by the constructor.
 */
package apps.cloakedprivacy.com.modelClasses.Education;

public class QuizDataClass {
    private final String question;
    private final String correctAnswer;
    private final String[] answers;

    public QuizDataClass(String question, String correctAnswer, String[] answers) {
        this.question = question;
        this.correctAnswer = correctAnswer;
        this.answers = answers;
    }

    public String getQuestion() {
        return question;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    /**
     * Returns the array itself, so a caller writing into it changes this question's choices.
     */
    public String[] getAnswers() {
        return answers;
    }
}
