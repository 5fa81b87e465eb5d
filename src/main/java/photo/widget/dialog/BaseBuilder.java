/*
 * Gathers dialog settings through chained setters that each copy one value into a single
 * AlertController and return the builder as its own subtype T, so a chain keeps the subclass type.
 * All setters share that one controller, and setting the same option twice keeps the last value.
 */
package photo.widget.dialog;

import androidx.annotation.ColorInt;

import photo.widget.dialog.controller.AlertController;

/**
 * @Description 基础Builder 处理有关AlertController的链式操作
 */
public abstract class BaseBuilder<T extends BaseBuilder<T>> {

    /**
     * One controller per builder, created with it; options never set keep the controller's
     * defaults, such as gravity 0 and full screen on.
     */
    protected AlertController controller = new AlertController();

    public T setTitle(String title) {
        controller.setTitle(title);
        // The unchecked cast is correct only when the subclass names itself as T, as in class B
        // extends BaseBuilder<B>.
        return (T) this;
    }

    public T setContent(String content) {
        controller.setContent(content);
        return (T) this;
    }

    /**
     * 设置对话框位置，底部对话框时此属性无效
     */
    public T setGravity(int gravity) {
        controller.setGravity(gravity);
        return (T) this;
    }

    /**
     * 设置内容的位置
     */
    public T setContentGravity(int contentGravity) {
        controller.setContentGravity(contentGravity);
        return (T) this;
    }

    public T setPositiveTips(String positiveTips) {
        controller.setPositiveTips(positiveTips);
        return (T) this;
    }

    public T setOnPositiveClick(BaseDialogClick click) {
        controller.setOnClickPositive(click);
        return (T) this;
    }

    public T setNegativeTips(String negativeTips) {
        controller.setNegativeTips(negativeTips);
        return (T) this;
    }

    public T setOnNegativeClick(BaseDialogClick click) {
        controller.setOnClickNegative(click);
        return (T) this;
    }

    public T setIsHtml(boolean isHtml) {
        controller.setHtmlText(isHtml);
        return (T) this;
    }

    /**
     * The fragment compares this value with the transparent color resource and skips its own
     * background drawable only on a match.
     */
    public T setBgColor(@ColorInt int bgColor) {
        controller.setBgColor(bgColor);
        return (T) this;
    }

    /**
     * 设置是否占满全屏
     */
    public T setIsFullScreen(boolean isFullScreen) {
        controller.setIsFullScreen(isFullScreen);
        return (T) this;
    }
}
