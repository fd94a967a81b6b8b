/*
 * Maps each SlideDirection ordinal to a fixed case number (UP 1, DOWN 2, LEFT 3, RIGHT 4) for
 * switches on the enum. Each entry is guarded, so a constant absent at run time leaves its slot at
 * 0.
 */
package app.slide;

import com.evnelia.drawing.animation.model.SlideDirection;

public abstract class SlideDirectionSwitchMap {
    public static final int[] $SwitchMap$com$draw$drawing$animation$model$SlideDirection;

    static {
        int[] map = new int[SlideDirection.values().length];
        try {
            map[SlideDirection.UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SlideDirection.DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SlideDirection.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SlideDirection.RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$draw$drawing$animation$model$SlideDirection = map;
    }
}
