/*
 * Full-screen viewer for one image. The static starter passes the url as an extra, onCreate loads
 * it with Glide into the image view, and tapping the image closes the screen.
 */
package photo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvenia.flutter_stl_image_picker.R;

public class BigPhotoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mPhotoView;
    private String url;
    private static String URL = "url";
    private static String PORTRAIT = "portrait";
    private boolean isPortrait = false;

    /**
     * Opens the viewer with the no-animation transition that the album screens use.
     */
    public static void startBigPhotoActivity(Activity activity,String url) {
        Intent intent = new Intent(activity, BigPhotoActivity.class);
        intent.putExtra(URL, url);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_big);
        initView();
        initData();
    }

    private void initView() {
        mPhotoView = (ImageView) findViewById(R.id.pv_big);
        mPhotoView.setOnClickListener(this);
    }

    private void initData() {
        url = getIntent().getStringExtra(URL);
        // Glide.with(this) ties the request to this activity's lifecycle, so the load stops when
        // the activity goes away.
        Glide.with(this).load(url).into(mPhotoView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pv_big) {
            finish();
        }
    }
}
