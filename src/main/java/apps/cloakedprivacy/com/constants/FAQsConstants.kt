/*
 * Holds fixed string keys for four question and answer pairs, plus one map shared through the
 * companion object.
 */
package apps.cloakedprivacy.com.constants

class FAQsConstants {
    companion object {
        // Keys for the FAQ questions and answers
        const val QUESTION_1 = "Question 1"
        const val ANSWER_1 = "Answer 1"
        const val QUESTION_2 = "Question 2"
        const val ANSWER_2 = "Answer 2"
        const val QUESTION_3 = "Question 3"
        const val ANSWER_3 = "Answer 3"
        const val QUESTION_4 = "Question 4"
        const val ANSWER_4 = "Answer 4"

        /**
         * The map starts empty and mutable; nothing here fills it.
         */
        val faqs: HashMap<String, String> = HashMap()
    }
}
