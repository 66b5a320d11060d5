package apps.cloakedprivacy.com.Network.API;

/**
 * Outcome of one request: the HTTP status (or 4 for a network error, 1 for any other failure),
 * an optional message, the parsed body and a success flag set by the parser.
 */
public class TaskResult
{
    public int code;
    public String message;
    private Object data;
    private boolean success;

    public TaskResult() {
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void success(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
