/*
 * Defines two integer style codes, 0 and 1, as annotation constants.
 */
package photo.utils.toast;

public @interface ToastStyle {
    int defalut = 0;
    int whiteAndBlack = 1;
}
