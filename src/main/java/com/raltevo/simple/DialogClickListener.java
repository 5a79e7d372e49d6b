/*
 * Handles a click on a PopupMenuHost button. It dismisses the popup, then forwards the click to
 * the host's listener if one is set.
 */
package com.raltevo.simple;

import android.view.View;

/**
 * One class serves both popup buttons: clickType 0 triggers onCopy, any other value
 * onDelete.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int clickType;
    public final PopupMenuHost dialog;

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                PopupMenuHost host = dialog;
                // The popup is dismissed before the listener runs, and it is dismissed even when
                // no listener is set.
                host.dismiss();
                PopupMenuHost.PopupMenuListener popupMenuLister = host.listener;
                if (popupMenuLister != null) {
                    popupMenuLister.onCopy();
                }
                return;
            default:
                PopupMenuHost host1 = dialog;
                // The delete path keeps the same order: dismiss first, then the null-checked
                // callback.
                host1.dismiss();
                PopupMenuHost.PopupMenuListener listener1 = host1.listener;
                if (listener1 != null) {
                    listener1.onDelete();
                }
                return;
        }
    }

    public DialogClickListener(PopupMenuHost popupMenuHost, int i) {
        this.clickType = i;
        this.dialog = popupMenuHost;
    }
}
