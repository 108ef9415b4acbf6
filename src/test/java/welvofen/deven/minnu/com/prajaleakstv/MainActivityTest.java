/*
 * Robolectric tests for MainActivity, driving it through its lifecycle with shadowed window,
 * display, video, media player, network and dialog services. Each test builds a new activity
 * through start(). Shadow state is set before start() so that the activity's startup code sees it.
 * Listeners that the activity registered are then invoked by hand to drive it.
 */
package welvofen.deven.minnu.com.prajaleakstv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.net.*;
import android.view.*;
import android.widget.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each call builds a new activity and runs it through setup(), so its startup code runs again
     * against the current shadow state.
     */
    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsFullScreen() {
        MainActivity activity = start();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // Masking with 1024 checks only that bit, whatever other window flags are set.
        assertEquals(1024, activity.getWindow().getAttributes().flags & 1024);
        assertEquals(-1, activity.getRequestedOrientation());
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(2);
        // A new activity is started because the requested orientation is only chosen at startup;
        // the earlier instance would still report -1.
        assertEquals(8, start().getRequestedOrientation());
    }

    @Test
    public void streamsWhenOnline() {
        MainActivity activity = start();
        ShadowVideoView news = shadowOf((VideoView) activity.findViewById(R.id.news9));
        View spinner = activity.findViewById(R.id.progressBar1);
        assertEquals(activity.news9, news.getVideoURIString());
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Without a media info provider for the URI, the shadowed MediaPlayer.create below would
        // have nothing to prepare the stream from.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MediaPlayer mp = MediaPlayer.create(activity, Uri.parse(activity.news9));
        news.getOnPreparedListener().onPrepared(mp);
        assertTrue(mp.isPlaying());
        // MediaPlayer has no getter for the video-size listener, so it is read by reflection;
        // firing it must hide the spinner.
        ReflectionHelpers.<MediaPlayer.OnVideoSizeChangedListener>getField(mp, "mOnVideoSizeChangedListener").onVideoSizeChanged(mp, 640, 360);
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void offlineDialogCloses() {
        // Covers both offline cases that checkNow rejects: no active network at all, and an active
        // network that is disconnected.
        for (NetworkInfo info : new NetworkInfo[] {null, ShadowNetworkInfo.newInstance(null, 1, 0, true, NetworkInfo.State.DISCONNECTED)}) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
            MainActivity activity = start();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Check Internet connection", shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Running the main looper's pending work lets the click handler's effects complete
            // before finishing is checked.
            ShadowLooper.idleMainLooper();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void connectivityMessageToast() {
        start().connectivityMessage("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }
}
