/*
 * Keeps shared picker settings as mutable statics: selection limits, a crop flag and a list of the
 * images chosen so far. It also decodes a photo file scaled down so that neither side is over 1000
 * pixels, reading the file twice: first for its size only, then with a sample size.
 */
package photo.constant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import photo.data.ImageItem;

public class Bimp {
	public static int max;
	public static boolean isOrin=false;
	public static int maxPhoto=9;
	public static int maxForumPhoto=9;
	public static int maxChatPhoto=9;
	public static int maxGroupAlbumPhoto=16;
	public static final String maxnumKey="maxnum";
	public static final String fromChat="fromChat";
	public static final String screeningResourcesKey="screeningResources";
	public static final String goCropKey="goCrop";
	public static int goCrop;
	public static final int VIDEO_MAX_TIME=15; //视频最大时长

	/**
	 * 临时选中的图片
	 */
	public static final ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();

	public static Bitmap revitionImageSize(String path) throws IOException {
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(
				new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels, but it uses
		// up the stream, so the file is opened again below.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int i = 0;
		Bitmap bitmap = null;
		while (true) {
			// Finds the smallest shift i at which both sides are at most 1000. For example,
			// 4000x3000 fails at i=0 and at i=1 (2000x1500), then passes at i=2 (1000x750), which
			// gives inSampleSize 4.
			if (options.outWidth >> i <= 1000 && options.outHeight >> i <= 1000) {
				in = new BufferedInputStream(
						new FileInputStream(new File(path)));
				options.inSampleSize = (int) Math.pow(2.0D, i);
				options.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeStream(in, null, options);
				in.close();
				break;
			}
			i += 1;
		}
		return bitmap;
	}
}
