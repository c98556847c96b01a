package uz.shift.colorpicker;

public final class R {
    public static final class attr {
        public static final int colors = 0x7f030098;
        public static final int orientation = 0x7f0301b4;
        public static final int selectedColorIndex = 0x7f0301de;

        private attr() {}
    }

    public static final class id {
        public static final int horizontal = 0x7f0800d9;
        public static final int vertical = 0x7f0801bb;

        private id() {}
    }

    public static final class styleable {
        public static final int[] LineColorPicker = { 0x7f030098, 0x7f0301b4, 0x7f0301de };
        public static final int LineColorPicker_colors = 0;
        public static final int LineColorPicker_orientation = 1;
        public static final int LineColorPicker_selectedColorIndex = 2;

        private styleable() {}
    }

    private R() {}
}
