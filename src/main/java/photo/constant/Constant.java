/*
 * Shared picker constants: activity request codes, intent extra keys and integer flags. It also
 * holds mutable static booleans and a request code that other code sets to record which camera,
 * chat or QR action was used.
 */
package photo.constant;

public class Constant {
	public static boolean isChatRecordClick;
	public static boolean isChatCameraClick;
	public static int chatCameraRequestCode;

	public static final int REQCODE_CAPTUREPHOTO = 2011;
	public static final int REQCODE_SURECAPTUREPHOTO = 2012;
	public static final int REQCODE_VIDEO_TRIMMER = 2056;
	public static final int FROMALBUM=2037;
	public static final int FORMTAKEPHOTO=2038;
	public static final String PORTRAIT = "portrait";
	public static boolean isQRCodeClick;
	public static final int YES = 1;
	public static final int NO = 0;
	public static final int TWO = 2;
	public static final int THREE = 3;
	public static boolean isClickPhotograph;
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String EXTRA_IMAGE_URLS = "image_urls";
}
