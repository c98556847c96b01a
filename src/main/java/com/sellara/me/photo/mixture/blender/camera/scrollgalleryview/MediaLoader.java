/*
 * Contract for loading one gallery item into an ImageView, either full size or as a thumbnail. A
 * SuccessCallback is passed so the loader can report success.
 */
package com.sellara.me.photo.mixture.blender.camera.scrollgalleryview;

import android.content.Context;
import android.widget.ImageView;

public interface MediaLoader {

    boolean isImage();

    void loadMedia(Context context, ImageView imageView, SuccessCallback successCallback);

    void loadThumbnail(Context context, ImageView thumbnailView, SuccessCallback successCallback);

    interface SuccessCallback {
        void onSuccess();
    }
}
