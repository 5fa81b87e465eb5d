/*
 * Process-wide store of default corner radii, created lazily on the first getInstance call.
 * AlertController copies these values in its field initializers, so a change affects only
 * controllers created afterwards. A radius set on a controller itself wins over these defaults.
 */
package photo.widget.dialog.config;

/**
 * 处理整体样式的配置,如果个别样式手动配置,则个别样式优先
 */
public class BLDialogManager {


    /**
     * All radii stay 0 until set; a center radius of 0 leaves the corners square.
     */
    private int centerDialogRadius;
    private int bottomDialogTopLeftRadius;
    private int bottomDialogTopRightRadius;

    private BLDialogManager() {
    }

    public int getCenterDialogRadius() {
        return centerDialogRadius;
    }

    public int getBottomDialogTopLeftRadius() {
        return bottomDialogTopLeftRadius;
    }

    public int getBottomDialogTopRightRadius() {
        return bottomDialogTopRightRadius;
    }

    /**
     * Center Dialog 四个角的半径
     */
    public BLDialogManager setCenterDialogRadius(int centerDialogRadius) {
        this.centerDialogRadius = centerDialogRadius;
        return this;
    }

    public BLDialogManager setBottomDialogTopLeftRadius(int bottomDialogTopLeftRadius) {
        this.bottomDialogTopLeftRadius = bottomDialogTopLeftRadius;
        return this;
    }

    public BLDialogManager setBottomDialogTopRightRadius(int bottomDialogTopRightRadius) {
        this.bottomDialogTopRightRadius = bottomDialogTopRightRadius;
        return this;
    }

    /**
     * Class initialization of the holder creates INSTANCE once, when getInstance first touches it.
     */
    private static class SingletonHolder {
        private static final BLDialogManager INSTANCE = new BLDialogManager();
    }

    public static BLDialogManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
