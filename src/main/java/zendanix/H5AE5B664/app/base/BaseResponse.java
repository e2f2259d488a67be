package zendanix.H5AE5B664.app.base;

/**
 * Envelope of every api.html reply. status tells success; msg (most calls) or message (a few)
 * carries the text to show; data holds the payload. The other top-level keys are sent only by a
 * few methods: list (indexcate.index), url (uploads, version check), type/money/ids
 * (Servicestation.add) and version/force/content (user.appedition_inspect).
 */
public class BaseResponse<T> {

    private boolean status;
    private String msg;
    private String message;
    private T data;
    private Object list;
    private Object url;
    private Object type;
    private Object money;
    private Object ids;
    private Object version;
    private Object force;
    private Object content;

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

    public Object getList() {
        return list;
    }

    public Object getUrl() {
        return url;
    }

    public Object getType() {
        return type;
    }

    public Object getMoney() {
        return money;
    }

    public Object getIds() {
        return ids;
    }

    public Object getVersion() {
        return version;
    }

    public Object getForce() {
        return force;
    }

    public Object getContent() {
        return content;
    }
}
