package com.evretra.bls.uilib.widget.dialog.floatdialog;

/**
 * 请求当前页面弹出全局浮窗: type 对应注册在 {@link GlobalDialogFactory} 的 {@link IFloatDialogCreate}, data 原样交给它
 */
public class CreateFloatDialogEvent {
    private final int type;
    private final Object data;

    public CreateFloatDialogEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
