package apps.cloakedprivacy.com.modelClasses;

/**
 * Reply of remove/login/sessions: the same user data as the login reply's message.
 */
public class RemoveSessionModelClass {

    private LoginUserModelClass.MessageBean data;

    public LoginUserModelClass.MessageBean getData() {
        return data;
    }
}
