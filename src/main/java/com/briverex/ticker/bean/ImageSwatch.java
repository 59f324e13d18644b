/*
 * ObjectBox entity that holds a background color and two text colors per image, with an id
 * assigned by the store and at most one object per image value. getDefault builds an unsaved
 * fallback with fixed colors.
 */
package com.briverex.ticker.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Unique;

@Entity
public class ImageSwatch {
    @Id
    private Long id;
    /**
     * Unique in the store: putting a second object with the same image as an existing one fails.
     */
    @Unique
    private String image;
    private int backgroundColor;
    private int primaryTextColor;
    private int secondaryTextColor;

    /**
     * Returns a new object whose id and image are both null, so it is not tied to any image until
     * they are set; note that 0xffffffff equals -1 as an int.
     */
    public static ImageSwatch getDefault(){
        ImageSwatch imageSwatch = new ImageSwatch();
        imageSwatch.setBackgroundColor(0xffffffff);
        imageSwatch.setPrimaryTextColor(0xff000000);
        imageSwatch.setSecondaryTextColor(0xff000000);
        return imageSwatch;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrimaryTextColor(int primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public void setSecondaryTextColor(int secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }
}
