package apps.cloakedprivacy.com.modelClasses;

/**
 * Breach-search quota reply: message.data is true while searches are left.
 */
public class PawnedLimitModelClass {

    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public static class MessageBean {
        private boolean data;

        public boolean getData() {
            return data;
        }
    }
}
