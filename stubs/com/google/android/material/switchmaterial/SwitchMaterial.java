package com.google.android.material.switchmaterial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Stand-in for the Material library's switch: a plain framework Switch with the constructors a
 * layout inflater uses.
 */
public class SwitchMaterial extends Switch {

    public SwitchMaterial(Context context) {
        super(context);
    }

    /**
     * No style-attribute constructor, unlike the library's switch.
     */
    public SwitchMaterial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
