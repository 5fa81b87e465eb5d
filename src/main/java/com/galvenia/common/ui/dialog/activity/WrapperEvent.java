package com.galvenia.common.ui.dialog.activity;

import com.galvenia.common.ui.dialog.DialogController;

/**
 * Sticky EventBus event handing a controller to the dialog activity whose "type" extra equals
 * type.
 */
public class WrapperEvent<T extends DialogController> {

    private final String type;
    private final T controller;

    public WrapperEvent(String type, T controller) {
        this.type = type;
        this.controller = controller;
    }

    public String getType() {
        return type;
    }

    public T getController() {
        return controller;
    }
}
