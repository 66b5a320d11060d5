/*
 * Reply with a single message string, exposed only through a getter.
 */
package apps.cloakedprivacy.com.modelClasses;

public class SuccessModelClass {

    private String message;

    public String getMessage() {
        return message;
    }
}
