package com.galvenia.common.ui.dialog;

import com.galvenia.common.ui.dialog.listener.BaseDialogClick;

/**
 * Base of the dialog builders: fills a DialogFragmentController; each subclass's create() puts
 * it into its dialog. T is the subclass, so the setters chain.
 */
@SuppressWarnings("unchecked")
public abstract class DialogFragmentBuilder<T extends DialogFragmentBuilder<T>> {

    protected DialogFragmentController controller = new DialogFragmentController();

    public T setTitle(String title) {
        controller.setTitle(title);
        return (T) this;
    }

    public T setContent(String content) {
        controller.setContent(content);
        return (T) this;
    }

    public T setPositiveTips(String positiveTips) {
        controller.setPositiveTips(positiveTips);
        return (T) this;
    }

    public T setNegativeTips(String negativeTips) {
        controller.setNegativeTips(negativeTips);
        return (T) this;
    }

    public T setOnPositiveClick(BaseDialogClick onClick) {
        controller.setOnClickPositive(onClick);
        return (T) this;
    }

    public T setOnNegativeClick(BaseDialogClick onClick) {
        controller.setOnClickNegative(onClick);
        return (T) this;
    }
}
