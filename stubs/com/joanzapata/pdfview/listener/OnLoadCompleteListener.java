// Stand-in for android-pdfview (com.joanzapata.pdfview.listener.OnLoadCompleteListener).
package com.joanzapata.pdfview.listener;

/** Told the page count once the document is loaded. */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
