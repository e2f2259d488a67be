// Stand-in for android-pdfview (com.joanzapata.pdfview.exception.FileNotPresentException).
package com.joanzapata.pdfview.exception;

/** Thrown by PDFView.fromFile for a file that does not exist. */
public class FileNotPresentException extends RuntimeException {
    public FileNotPresentException(String detailMessage) {
        super(detailMessage);
    }
}
