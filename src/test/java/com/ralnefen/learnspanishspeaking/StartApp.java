/*
 * The run sets the data provider, builds Splash, and waits on a real-time loop until Splash's
 * background work reports done. It then steps the looper clock until the start button shows, taps
 * it, and builds MainActivity from the intent Splash started before switching to each of its three
 * pages. show gathers the visible text of the whole window with a depth-first walk, prints it, and
 * draws the decor view into a PNG.
 */
package com.ralnefen.learnspanishspeaking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): Robolectric as the host starts the
 * app from Splash, waits for its button, taps it and shows MainActivity's three tabs, printing
 * what each screen shows and writing it to target/screens/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Set before Splash is built so Splash reads this address rather than the default.
        Constant.dataProvider = "http://127.0.0.1:2737/";
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View button = splash.findViewById(R.id.btn_letgo);
        // The flag is set from another thread, so only the real-time parking in waitUntil can wait
        // for it; idling the looper alone would not.
        Harness.waitUntil(() -> splash.mDbOptComplete);
        while (button.getVisibility() != View.VISIBLE) {
            // Each pass moves the looper clock on one second and runs the delayed posts that fall
            // due. The loop doesn't end if the button never becomes visible.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
        show("splash", splash);

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Building from Splash's own intent gives MainActivity whatever extras Splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        for (int tab = 0; tab < 3; tab++) {
            // Passing false switches page without animation. The idle that follows lets the page's
            // fragment attach before it is captured.
            pager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            show("main-tab" + tab + "-" + pager.getAdapter().getPageTitle(tab), main);
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("== " + name + ":" + text);
        // The bitmap takes the decor view's laid-out size under the 360x640dp xhdpi configuration;
        // native graphics mode makes the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // try-with-resources closes the file even if compress fails. PNG is lossless, so the
        // quality value has no effect.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectText(View view, StringBuilder text) {
        // Hidden views and views with no on-screen area are skipped, along with all their
        // children, so pages the pager isn't showing add no text.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty TextViews are left out, and each text is wrapped in brackets so neighbouring words
        // stay apart in the printed line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, so the text reads in the order the views are stacked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
