/*
 * Holds every setting of one dialog and is Parcelable, so it can sit in fragment arguments and be
 * restored with the fragment. Builders write it through chained setters, and BaseDialogFragment
 * reads it to size, place, color and round the window. The three radius fields start from the
 * BLDialogManager defaults at construction. writeToParcel and the Parcel constructor handle the
 * same fifteen fields in the same order, so any added field has to go into both at matching
 * positions.
 */
package photo.widget.dialog.controller;

import android.os.Parcel;
import android.os.Parcelable;

import photo.widget.dialog.BaseDialogClick;
import photo.widget.dialog.config.BLDialogManager;

/**
 * @Description 负责Dialog处理逻辑的具体类
 */
public class AlertController implements Parcelable {
    /**
     * 背景色
     */
    private int bgColor = -1;
    /**
     * 四个圆角的半径(CenterDialog 自用)
     */
    protected int radius = BLDialogManager.getInstance().getCenterDialogRadius();
    /**
     * 左上圆角半径(BottomDialog 自用)
     */
    private int topLeftRadius = BLDialogManager.getInstance().getBottomDialogTopLeftRadius();
    /**
     * 右上圆角半径(BottomDialog 自用)
     */
    private int topRightRadius = BLDialogManager.getInstance().getBottomDialogTopRightRadius();

    /**
     * 对话框动画资源id
     */
    private int dialogAnimResId;
    /**
     * dialog 标题
     */
    private String title;
    /**
     * dialog 内容
     */
    private String content;
    /**
     * dialog 位置
     */
    private int gravity;
    /**
     * dialog 内容位置
     */
    private int contentGravity;
    /**
     * 正面按钮内容
     */
    private String positiveTips;
    /**
     * 监听正面按钮
     */
    private BaseDialogClick onClickPositive;

    /**
     * 反面按钮内容
     */
    private String negativeTips;
    /**
     * 监听反面按钮
     */
    private BaseDialogClick onClickNegative;
    /**
     * 是否是html
     */
    private boolean isHtmlText;
    /**
     * 是否占满全屏
     */
    private boolean isFullScreen = true;

    public AlertController() {
    }

    /**
     * The default -1 is opaque white as an ARGB int, which differs from transparent, so
     * BaseDialogFragment draws a background unless a transparent color is set.
     */
    public int getBgColor() {
        return bgColor;
    }

    public int getRadius() {
        return radius;
    }

    public int getTopLeftRadius() {
        return topLeftRadius;
    }

    public int getTopRightRadius() {
        return topRightRadius;
    }

    public int getDialogAnimResId() {
        return dialogAnimResId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Defaults to 0, Gravity.NO_GRAVITY. The center and bottom subclasses override this with a
     * fixed value, so setGravity has no effect on them.
     */
    public int getGravity() {
        return gravity;
    }

    public String getContent() {
        return content;
    }

    public String getPositiveTips() {
        return positiveTips;
    }

    public String getNegativeTips() {
        return negativeTips;
    }

    /**
     * Defaults to true, so the fragment's onStart switches to full screen unless this is turned
     * off.
     */
    public boolean isFullScreen() {
        return isFullScreen;
    }

    public BaseDialogClick getOnClickPositive() {
        return onClickPositive;
    }

    public AlertController setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertController setContent(String content) {
        this.content = content;
        return this;
    }

    public AlertController setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AlertController setPositiveTips(String positiveTips) {
        this.positiveTips = positiveTips;
        return this;
    }

    public AlertController setOnClickPositive(BaseDialogClick onClickPositive) {
        this.onClickPositive = onClickPositive;
        return this;
    }

    public AlertController setDialogAnimResId(int dialogAnimResId) {
        this.dialogAnimResId = dialogAnimResId;
        return this;
    }

    public AlertController setNegativeTips(String negativeTips) {
        this.negativeTips = negativeTips;
        return this;
    }

    public AlertController setOnClickNegative(BaseDialogClick onClickNegative) {
        this.onClickNegative = onClickNegative;
        return this;
    }

    public AlertController setIsFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        return this;
    }

    /**
     * radius is the only radius with a setter; topLeftRadius and topRightRadius come only from
     * BLDialogManager or from a parcel.
     */
    public AlertController setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public BaseDialogClick getOnClickNegative() {
        return onClickNegative;
    }


    public boolean isHtmlText() {
        return isHtmlText;
    }

    /**
     * This setter, setBgColor and setContentGravity return void, so unlike the other setters they
     * cannot be chained.
     */
    public void setHtmlText(boolean htmlText) {
        isHtmlText = htmlText;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getContentGravity() {
        return contentGravity;
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    /**
     * Returns this same instance, not a copy, so later setter calls still change the built
     * controller.
     */
    public AlertController build() {
        return this;
    }


    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later value.
     */
    protected AlertController(Parcel in) {
        bgColor = in.readInt();
        radius = in.readInt();
        topLeftRadius = in.readInt();
        topRightRadius = in.readInt();
        dialogAnimResId = in.readInt();
        title = in.readString();
        content = in.readString();
        gravity = in.readInt();
        contentGravity = in.readInt();
        positiveTips = in.readString();
        // The handler's class name is read from the parcel, and the class loader of
        // BaseDialogClick is used to find that class and its CREATOR.
        onClickPositive = in.readParcelable(BaseDialogClick.class.getClassLoader());
        negativeTips = in.readString();
        onClickNegative = in.readParcelable(BaseDialogClick.class.getClassLoader());
        // Booleans travel as one byte each, 1 for true and 0 for false.
        isHtmlText = in.readByte() != 0;
        isFullScreen = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bgColor);
        dest.writeInt(radius);
        dest.writeInt(topLeftRadius);
        dest.writeInt(topRightRadius);
        dest.writeInt(dialogAnimResId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(gravity);
        dest.writeInt(contentGravity);
        dest.writeString(positiveTips);
        dest.writeParcelable(onClickPositive, flags);
        dest.writeString(negativeTips);
        dest.writeParcelable(onClickNegative, flags);
        dest.writeByte(isHtmlText ? (byte) 1 : (byte) 0);
        dest.writeByte(isFullScreen ? (byte) 1 : (byte) 0);
    }

    /**
     * Each subclass declares its own CREATOR, because unparceling looks up CREATOR on the class
     * name that was written, which keeps the subclass type.
     */
    public static final Creator<AlertController> CREATOR = new Creator<AlertController>() {
        @Override
        public AlertController createFromParcel(Parcel in) {
            return new AlertController(in);
        }

        @Override
        public AlertController[] newArray(int size) {
            return new AlertController[size];
        }
    };
}
