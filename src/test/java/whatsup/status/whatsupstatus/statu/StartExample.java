/*
 * Runnable example rather than an assertion test. It builds MainActivity under Robolectric with
 * native graphics on a fixed 360x640dp xhdpi screen and idles the main looper so that layout and
 * posted work finish. It then walks the decor view, printing each visible TextView, and draws the
 * whole window into an ARGB bitmap that it writes out as a PNG.
 */
package whatsup.status.whatsupstatus.statu;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: opens the launcher as the host would, prints the texts on the
 * screen and saves a picture of it as target/MainActivity.png. Its name keeps it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        print(screen);
        // The decor view's laid-out size in pixels. Under the xhdpi qualifier each dp is two
        // pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target directory must already exist; otherwise FileOutputStream throws
        // FileNotFoundException and the example fails.
        try (FileOutputStream png = new FileOutputStream("target/MainActivity.png")) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Saved target/MainActivity.png");
    }

    static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden text is not
        // printed.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets, for example the search box before
            // anything is typed.
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        // Depth-first walk in child index order, so the texts print from top to bottom as they sit
        // in the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
