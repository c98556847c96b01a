/*
 * Holds one sticker's drawable name, fixed at construction, and a selected flag that starts false
 * and changes only through setSelected.
 */
package com.sellara.me.photo.mixture.blender.camera.model;

/**
 * One entry of the shared sticker selection: a drawable name and whether it is selected.
 */
public class Sticker {
    private final String name;
    private boolean selected;

    public Sticker(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
