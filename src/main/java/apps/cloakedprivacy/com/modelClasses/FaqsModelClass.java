/*
 * Immutable question and answer text pair, set once in the constructor and read through getters.
 */
package apps.cloakedprivacy.com.modelClasses;

public class FaqsModelClass {
    private final String question;
    private final String answer;

    public FaqsModelClass(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
