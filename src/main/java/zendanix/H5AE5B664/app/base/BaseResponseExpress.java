package zendanix.H5AE5B664.app.base;

/**
 * Envelope of the express-tracking reply (newly.getexpress): the usual status, msg, message and
 * data, plus the tracking object again under result.
 */
public class BaseResponseExpress<T> {

    private boolean status;
    private String msg;
    private String message;
    private T data;
    private T result;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public T getResult() {
        return result;
    }
}
