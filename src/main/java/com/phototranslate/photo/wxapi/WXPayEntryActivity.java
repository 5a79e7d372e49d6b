/*
 * Receives WeChat's payment result and hands it on. onCreate passes the launching intent to the
 * API held by WxPayHelper.instance, with this activity as the event handler, so the result arrives
 * in onResp. onResp clears PayManager's pending state, maps errCode to a call on
 * WxPayHelper.payListener, and then finishes the activity.
 */
package com.phototranslate.photo.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.raltevo.simple.PayManager;
import com.raltevo.simple.WxPayHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The screen the WeChat app opens with a payment's result: tells WxPayHelper's listener how the
 * payment ended (0 paid, -2 cancelled, else failed), then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent and calls back onReq or onResp on this handler; the
        // activity sets no content view of its own.
        WxPayHelper.instance.getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The result is in: the purchase page's resume asks the server no second time.
        PayManager.clearPending();
        // Reading the static listener once into a local means the null check and the call below
        // use the same object.
        PayManager.PayResultCallback listener = WxPayHelper.payListener;
        if (listener != null) {
            if (resp.errCode == 0) {
                listener.onSuccess();
            } else if (resp.errCode == -2) {
                // Cancelling reports 0 and any other non-zero code, for example -1, reports 2, so
                // the listener tells the two apart by that number alone.
                listener.onResult(0);
            } else {
                listener.onResult(2);
            }
        }
        // Runs whether or not a listener was set.
        finish();
    }
}
