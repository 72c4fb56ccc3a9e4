/*
 * Walks the real launch path once. It builds StartActivity, takes the activity it started, shows
 * that activity through TestSupport.show, and waits until the server has received an mlibids call.
 * It then prints the visible text and writes a PNG of the window. Native graphics mode lets draw()
 * produce real pixels for the picture.
 */
package com.calbevel.pubchase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static com.calbevel.pubchase.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its users do: the launcher, StartActivity, with the application, against the
 * stand-in server. Prints the screen it leads to and saves a picture of it as target/start.png.
 * It checks nothing, so the normal test run leaves it out; run it with -Dtest=AppStart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    private static void printTexts(View view) {
        // Invisible and gone views both end the walk for their whole subtree, so only text that is
        // on screen gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + server().baseUrl());
        Activity launcher = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = show(type, next);
        // Waiting for the library-ids request started by the launch lets that request reach the
        // server before the screen is printed.
        waitFor(() -> lastCall("mlibids") != null);

        System.out.println("StartActivity opened " + type.getSimpleName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);

        // A zero width or height would make createBitmap throw, so this step relies on the window
        // having been laid out.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/start.png").getAbsoluteFile();
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("saved " + file);
    }
}
