/*
 * Launches the main screen under Robolectric at a fixed 360x640 dp mdpi size. It prints the
 * non-empty text of every visible view and saves a PNG of the window. MainScreenHost builds the
 * activity from an intent chosen by system properties. When "type" is set, the test fills the
 * input, taps Translate, lets the host settle and prints the screen again. The host is always
 * stopped in the finally block, so it goes away even when drawing or printing throws.
 */
package com.jalnoto.translatorpro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: MainActivity_ on Robolectric, with the stand-in servers of stubs/ on this
 * machine. Prints what the first screen shows and draws it to target/main-screen.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * -Dshare="some text" starts it as text shared with the app; -Dtype="some text" then types the
 * text in the translate tab, taps Translate and shows the screen again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // This is a plain launcher intent unless -Dshare is given. In that case the app gets a
        // text/plain ACTION_SEND carrying the text, as a share from another app would arrive.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String shared = System.getProperty("share");
        if (shared != null) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shared);
        }
        MainScreenHost host = new MainScreenHost(intent);
        try {
            View screen = host.main.getWindow().getDecorView();
            System.out.println("== The first screen shows:");
            print(screen);
            // The bitmap takes the decor view's laid-out size. Since mdpi is one pixel per dp, a
            // decor view filling the 360x640 dp window gives a 360 by 640 picture. NATIVE graphics
            // mode is what makes draw produce real pixels.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            // The path is relative to the working directory, so FileOutputStream throws unless a
            // target folder exists there.
            FileOutputStream out = new FileOutputStream("target/main-screen.png");
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("== Drawn to target/main-screen.png");
            String typed = System.getProperty("type");
            if (typed != null) {
                ((TextView) host.main.findViewById(com.raldazo.tranzilla.R.id.inputText)).setText(typed);
                host.main.findViewById(com.raldazo.tranzilla.R.id.btnTranslate).performClick();
                // Five settle rounds give the work queued by the click time to post its result
                // before the screen is printed again. The count is fixed, so a slower answer
                // prints the unchanged screen.
                for (int i = 0; i < 5; i++) {
                    host.settle();
                }
                System.out.println("== After typing \"" + typed + "\" and tapping Translate:");
                print(screen);
            }
        } finally {
            host.stop();
        }
    }

    /** The texts of the views shown on screen, in order. */
    private static void print(View view) {
        // A hidden view, or one clipped entirely off screen, is skipped together with its whole
        // subtree, so only what a user could see is printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
