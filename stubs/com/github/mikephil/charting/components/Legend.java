/*
 * Stand-in for MPAndroidChart's legend (not served by any registry). It keeps its setting.
 */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean wordWrap;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }
}
