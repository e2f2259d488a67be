// Stand-in for TakePhoto 4.1 (org.devio.takephoto.model.TResult).
package org.devio.takephoto.model;

import java.util.ArrayList;

/** The images one pick produced; getImage() is the first. */
public class TResult {
    private ArrayList<TImage> images;
    private TImage image;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
        this.image = images.isEmpty() ? null : images.get(0);
    }

    public static TResult of(TImage image) {
        ArrayList<TImage> images = new ArrayList<>(1);
        images.add(image);
        return new TResult(images);
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return image;
    }
}
