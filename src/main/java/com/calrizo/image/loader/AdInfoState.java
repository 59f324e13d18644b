/*
 * Holds the clicked, closed, exposed and skipped flags for one ad info, all false at creation;
 * AdLoaderBase reads and sets the first three so each click, close and expose is handled once per
 * info.
 */
package com.calrizo.image.loader;

public class AdInfoState {
    private boolean clicked;
    private boolean closed;
    private boolean exposed;
    private boolean skipped;

    public boolean isClicked() {
        return clicked;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isExposed() {
        return exposed;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }
}
