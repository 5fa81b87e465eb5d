package com.galvenia.common.ui.dialog;

/**
 * What a dialog shows: its title, message and button texts. Dialog activities
 * (BaseDialogActivity) receive one through a WrapperEvent; dialog fragments use the
 * DialogFragmentController subclass, which adds the window and shape settings.
 */
public class DialogController {

    private String title;
    private String content;
    private String positiveTips;
    private String negativeTips;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPositiveTips() {
        return positiveTips;
    }

    public void setPositiveTips(String positiveTips) {
        this.positiveTips = positiveTips;
    }

    public String getNegativeTips() {
        return negativeTips;
    }

    public void setNegativeTips(String negativeTips) {
        this.negativeTips = negativeTips;
    }
}
