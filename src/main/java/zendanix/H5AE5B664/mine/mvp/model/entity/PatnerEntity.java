/*
 * Holds one partner application row: its name, two time strings, a status code and a free-text
 * field.
 */
package zendanix.H5AE5B664.mine.mvp.model.entity;

/**
 * One partner application from newly.applypartnerdata. status: 1 passed, 2 failed (reason in
 * text), 3 pending.
 */
public class PatnerEntity {
    private String partner_name;
    private String ctime;
    private String utime;
    private int status;
    private String text;

    /**
     * Unlike the other text getters, this one returns null when the name is missing, so check it
     * before use.
     */
    public String getPartner_name() {
        return partner_name;
    }

    public String getCtime() {
        return ctime == null ? "" : ctime;
    }

    public String getUtime() {
        return utime == null ? "" : utime;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text == null ? "" : text;
    }
}
