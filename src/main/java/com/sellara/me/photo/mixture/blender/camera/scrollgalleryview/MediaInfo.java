/*
 * Holds the MediaLoader for one gallery item. The static mediaLoader factory and the chainable
 * setLoader both return the same instance, which allows fluent setup.
 */
package com.sellara.me.photo.mixture.blender.camera.scrollgalleryview;

public class MediaInfo {
    private MediaLoader mLoader;

    public static MediaInfo mediaLoader(MediaLoader loader) {
        return new MediaInfo().setLoader(loader);
    }

    public MediaLoader getLoader() {
        return mLoader;
    }

    public MediaInfo setLoader(MediaLoader mLoader) {
        this.mLoader = mLoader;
        return this;
    }
}
