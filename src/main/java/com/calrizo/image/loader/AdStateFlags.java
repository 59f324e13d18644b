/*
 * Plain holder for five booleans about one ad: clicked, loaded, closed, skipped and exposed. Each
 * starts false, and the getters return the stored value.
 */
package com.calrizo.image.loader;

public class AdStateFlags {
    /**
     * 是否被点击
     */
    private boolean clicked;
    /**
     * 是否加载成功
     */
    private boolean loaded;
    /**
     * 是否被关闭
     */
    private boolean closed;
    /**
     * 是否被跳过
     */
    private boolean skipped;
    /**
     * 是否被展示
     */
    private boolean exposed;

    /**
     * Setters overwrite without checks, so a flag can be cleared again; a caller that needs
     * once-only handling must check the getter first.
     */
    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public boolean isExposed() {
        return exposed;
    }
}
