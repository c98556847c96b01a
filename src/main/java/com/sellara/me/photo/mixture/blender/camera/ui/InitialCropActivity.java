/*
 * Static sticker list and selected count shared by the sticker screens. OverlayActivity fills the
 * list once, and the tests reset both fields.
 */
package com.sellara.me.photo.mixture.blender.camera.ui;

import com.sellara.me.photo.mixture.blender.camera.model.Sticker;

import java.util.ArrayList;

/**
 * Holds the sticker selection that all sticker tabs share. No crop screen: nothing starts one.
 */
public class InitialCropActivity {
    public static ArrayList<Sticker> stickerArrayList = new ArrayList<>();
    // The number of selected entries in stickerArrayList.
    public static int stickerValue = 0;
}
