/*
 * Opens a full-screen player for a live stream: after fixing orientation and hiding the title bar,
 * it asks CheckConnectivity whether a network is available, then either starts streaming or shows
 * a dialog that closes the activity. While streaming, the progress bar stays visible until the
 * player reports the video's size, which the size-change callback treats as the signal to hide it.
 */
package welvofen.deven.minnu.com.prajaleakstv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

public class MainActivity extends AppCompatActivity {
    /**
     * URL handed to the VideoView in stream(); the .m3u8 suffix marks an HLS playlist.
     */
    String news9 = "http://live.stream.example:1935/tvchannel/tvchannel/playlist.m3u8";
    /**
     * Set in stream() and read later by the size-change callback, so it is assigned before
     * playback can begin.
     */
    private ProgressBar pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int rotation = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // Display turned 180 degrees: switch to reverse landscape
        if (rotation == 2) {
            setRequestedOrientation(8);
        }
        // Must run before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        CheckConnectivity co = new CheckConnectivity();
        // Connectivity is checked only here at creation, so a network lost later does not send the
        // user back to the dialog.
        boolean net=co.checkNow(getApplicationContext());
        if(net)
            stream();
        else
            internet();
    }

    public void connectivityMessage(String msg)
    {
        Toast toast = Toast.makeText(getApplicationContext(),"", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setText(msg);
        toast.show();
    }

    private void stream()
    {
        pb = findViewById(R.id.progressBar1);
        pb.setVisibility(View.VISIBLE);

        VideoView news = findViewById(R.id.news9);
        news.setVideoURI(Uri.parse(news9));
        MediaController mediaController1 = new MediaController(this);
        news.setMediaController(mediaController1);
        mediaController1.setAnchorView(news);
        mediaController1.playSoundEffect(0);
        news.requestFocus();
        news.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts as soon as the stream is prepared, and the nested listener is
                // attached afterwards, so the spinner stays up until dimensions arrive.
                mp.start();
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        // Reported dimensions mean frames are being decoded, so the spinner is
                        // removed here.
                        pb.setVisibility(View.GONE);
                        mp.start();
                    }
                });
            }
        });
    }

    protected void internet() {
        new AlertDialog.Builder(this).setMessage("Check Internet connection").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok closes the activity, which is the only way out of the no-network
                // path since nothing offers a retry.
                finish();
            }
        }).show();
    }
}
