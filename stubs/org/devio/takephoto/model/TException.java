// Stand-in for TakePhoto 4.1 (org.devio.takephoto.model.TException).
package org.devio.takephoto.model;

/** A pick or crop that could not be done, with a message for the user. */
public class TException extends Exception {
    private final String detailMessage;

    public TException(String detailMessage) {
        super(detailMessage);
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
