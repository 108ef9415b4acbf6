package welvofen.deven.minnu.com.prajaleakstv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.*;
import android.widget.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsFullScreen() {
        MainActivity activity = start();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(1024, activity.getWindow().getAttributes().flags & 1024);
        assertEquals(-1, activity.getRequestedOrientation());
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(2);
        assertEquals(8, start().getRequestedOrientation());
    }

    @Test
    public void connectivityMessageToast() {
        start().connectivityMessage("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }
}
