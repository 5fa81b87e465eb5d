/*
 * Fragment page that shows one image in a PhotoView for the zoom browser. newInstance stores the
 * url and a local-image flag as arguments, and onCreate reads them back. onCreateView inflates the
 * layout and passes image taps on to the host's clickImg. onActivityCreated then loads the image
 * through Glide at a size worked out from the file's bounds, unless the flag equals "1". A
 * progress bar stays visible until the bitmap arrives or the load fails.
 */
package photo.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.galvenia.flutter_stl_image_picker.R;

import photo.showbigphoto.PhotoView;
import photo.utils.toast.ToastUtil;

public class ImageSeletePullZom extends Fragment {
    private String mImageUrl;
    private PhotoView mImageView;
    private ProgressBar progressBar;
    private boolean isVideo;
    private String isShowLocalImg;

    public static ImageSeletePullZom newInstance(String imageUrl, String islocalImg) {
        final ImageSeletePullZom f = new ImageSeletePullZom();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putString("isShowLocalImg", islocalImg);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
        // Without arguments the flag is a single space, which is not "1", so the load path in
        // onActivityCreated runs.
        isShowLocalImg = getArguments() != null ? getArguments().getString("isShowLocalImg") : " ";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.image_album_detail_fragment, container, false);
        mImageView = (PhotoView)v.findViewById(R.id.image);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickImage();
            }
        });
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }

    public void clickImage() {
        // A detached fragment has no host to notify, so the tap is dropped.
        if (getActivity() == null) {
            return;
        }
        ((AlbumPullZoomSelectedPActivity) getActivity()).clickImg();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the flag is "1" nothing is loaded here and the progress bar keeps its layout state.
        if (!isShowLocalImg.equals("1")) {
            progressBar.setVisibility(View.VISIBLE);
        
            // 只读取图片尺寸，超高图片按比例限制到 5000 像素高
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels, treating
            // mImageUrl as a file path. If the file can't be read, the sizes are not positive and
            // the fallback below applies.
            BitmapFactory.decodeFile(mImageUrl, options);
            int imgWidth = options.outWidth;
            int imgHeight = options.outHeight;

        
            if (imgWidth > 0 && imgHeight > 0) {
                // Scales tall images down to 5000 pixels high and keeps the aspect ratio:
                // 1000×10000 becomes 1000*5000/10000 = 500 wide and 5000 high.
                if (imgHeight > 5000) {
                    imgWidth = imgWidth * 5000 / imgHeight;
                    imgHeight = 5000;
                }
            } else {
                // Fallback size when the bounds are unknown.
                imgWidth = 720;
                imgHeight = 1280;
            }

            Glide.with(ImageSeletePullZom.this)
                    .asBitmap()
                    .load(mImageUrl)
                    .apply(new RequestOptions().override(imgWidth, imgHeight))
                    .into(new ImageViewTarget<Bitmap>(mImageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The progress bar is hidden only once a non-null bitmap arrives.
                            if (null != resource) {
                                progressBar.setVisibility(View.GONE);
                                view.setImageBitmap(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // super lets ImageViewTarget apply the error drawable. The bar is then
                            // hidden and an error toast is shown.
                            super.onLoadFailed(errorDrawable);
                            progressBar.setVisibility(View.GONE);
                            ToastUtil.showCenter(view.getContext().getString(R.string.photo_display_error), 1);
                        }
                    });
        }
    }

}
