/*
 * Holds the on/off display settings for a detail view as an ObjectBox entity, so all the flags are
 * stored and read back together as one object. Every flag starts true except oledMode, and the
 * accessors only set and return fields.
 */
package com.briverex.ticker.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class DetailSettings {

    /**
     * A boxed Long that stays null on a new instance until it is set or the store assigns it on
     * put.
     */
    @Id
    private Long id;

    private boolean animateBackground = true;
    private boolean autoRotatePicture = true;
    private boolean transparentOverlap = true;
    private boolean blurBackgroundPicture = true;
    private boolean oledMode = false;

    public Long getId() {
        return id;
    }

    public boolean isAnimateBackground() {
        return animateBackground;
    }

    public boolean isAutoRotatePicture() {
        return autoRotatePicture;
    }

    public boolean isBlurBackgroundPicture() {
        return blurBackgroundPicture;
    }

    public boolean isOledMode() {
        return oledMode;
    }

    public boolean isTransparentOverlap() {
        return transparentOverlap;
    }

    public void setAnimateBackground(boolean animateBackground) {
        this.animateBackground = animateBackground;
    }

    public void setAutoRotatePicture(boolean autoRotatePicture) {
        this.autoRotatePicture = autoRotatePicture;
    }

    public void setBlurBackgroundPicture(boolean blurBackgroundPicture) {
        this.blurBackgroundPicture = blurBackgroundPicture;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOledMode(boolean oledMode) {
        this.oledMode = oledMode;
    }

    public void setTransparentOverlap(boolean transparentOverlap) {
        this.transparentOverlap = transparentOverlap;
    }
}
