package com.galvenia.common.ui.dialog;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

import com.galvenia.common.ui.dialog.listener.BaseDialogClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of a BaseDialogFragment, carried in its arguments. Besides the texts it holds the
 * window (gravity, width in dp, animation style), the background (colour, corner radius in dp),
 * the colours of buttons, divider and options, and the click callbacks.
 * The callbacks only live in memory: they are not written to a Parcel, so a dialog restored
 * after its process was killed has none and its buttons just dismiss it.
 */
public class DialogFragmentController extends DialogController implements Parcelable {

    private int gravity = Gravity.CENTER;
    /** Width in dp for centred dialogs; 0 wraps the content. */
    private int dialogWidth;
    /** Window animation style; 0 keeps the default. */
    private int dialogAnimResId;
    /** Background colour (ARGB); 0 keeps the layout's own background. */
    private int bgColor = 0xFFFFFFFF;
    /** Corner radius in dp of centred dialogs. */
    private int radius;
    /** Radius in dp of the two top corners of bottom dialogs. */
    private int topRadius;
    /** Colour resource of the divider lines. */
    private int lineColor = android.R.color.darker_gray;
    /** Button text colours (ARGB). */
    private int positiveTvColor = 0xFF333333;
    private int negativeTvColor = 0xFF999999;
    /** Option text colours (ARGB), normal and selected. */
    private int optionsTvColor = 0xFF333333;
    private int optionsTvColorSelect = 0xFF505CE0;
    private List<String> options;

    private BaseDialogClick onClickPositive;
    private BaseDialogClick onClickNegative;
    private BaseDialogClick onItemClick;

    public DialogFragmentController() {
    }

    protected DialogFragmentController(Parcel in) {
        setTitle(in.readString());
        setContent(in.readString());
        setPositiveTips(in.readString());
        setNegativeTips(in.readString());
        gravity = in.readInt();
        dialogWidth = in.readInt();
        dialogAnimResId = in.readInt();
        bgColor = in.readInt();
        radius = in.readInt();
        topRadius = in.readInt();
        lineColor = in.readInt();
        positiveTvColor = in.readInt();
        negativeTvColor = in.readInt();
        optionsTvColor = in.readInt();
        optionsTvColorSelect = in.readInt();
        options = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getTitle());
        dest.writeString(getContent());
        dest.writeString(getPositiveTips());
        dest.writeString(getNegativeTips());
        dest.writeInt(gravity);
        dest.writeInt(dialogWidth);
        dest.writeInt(dialogAnimResId);
        dest.writeInt(bgColor);
        dest.writeInt(radius);
        dest.writeInt(topRadius);
        dest.writeInt(lineColor);
        dest.writeInt(positiveTvColor);
        dest.writeInt(negativeTvColor);
        dest.writeInt(optionsTvColor);
        dest.writeInt(optionsTvColorSelect);
        dest.writeStringList(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DialogFragmentController> CREATOR = new Creator<DialogFragmentController>() {
        @Override
        public DialogFragmentController createFromParcel(Parcel in) {
            return new DialogFragmentController(in);
        }

        @Override
        public DialogFragmentController[] newArray(int size) {
            return new DialogFragmentController[size];
        }
    };

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public void setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
    }

    public int getDialogAnimResId() {
        return dialogAnimResId;
    }

    public void setDialogAnimResId(int dialogAnimResId) {
        this.dialogAnimResId = dialogAnimResId;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getTopRadius() {
        return topRadius;
    }

    public void setTopRadius(int topRadius) {
        this.topRadius = topRadius;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getPositiveTvColor() {
        return positiveTvColor;
    }

    public void setPositiveTvColor(int positiveTvColor) {
        this.positiveTvColor = positiveTvColor;
    }

    public int getNegativeTvColor() {
        return negativeTvColor;
    }

    public void setNegativeTvColor(int negativeTvColor) {
        this.negativeTvColor = negativeTvColor;
    }

    public int getOptionsTvColor() {
        return optionsTvColor;
    }

    public void setOptionsTvColor(int optionsTvColor) {
        this.optionsTvColor = optionsTvColor;
    }

    public int getOptionsTvColorSelect() {
        return optionsTvColorSelect;
    }

    public void setOptionsTvColorSelect(int optionsTvColorSelect) {
        this.optionsTvColorSelect = optionsTvColorSelect;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options == null ? null : new ArrayList<>(options);
    }

    public BaseDialogClick getOnClickPositive() {
        return onClickPositive;
    }

    public void setOnClickPositive(BaseDialogClick onClickPositive) {
        this.onClickPositive = onClickPositive;
    }

    public BaseDialogClick getOnClickNegative() {
        return onClickNegative;
    }

    public void setOnClickNegative(BaseDialogClick onClickNegative) {
        this.onClickNegative = onClickNegative;
    }

    public BaseDialogClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(BaseDialogClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
