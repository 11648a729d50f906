package com.ralnefen.learnspanishspeaking;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Splash's place for a native ad template; it holds no ad. */
public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
