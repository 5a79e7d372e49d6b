/*
 * A no-argument function object that marks the login screen's agreement text view as selected,
 * then starts login on that activity and returns Unit.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.widget.TextView;

import com.raltevo.simple.login.WxLoginActivity;

public final class LoginCheckAction extends Lambda implements Function0 {
  public final WxLoginActivity activity;

  public LoginCheckAction(WxLoginActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    // mark the check view as selected before starting the login
    BaseActivity base = this.activity;
    WxLoginBinding binding = (WxLoginBinding) base.binding;
    TextView checkView;
    // A missing binding or view skips only the selection step; login still starts.
    if (binding != null) {
      checkView = binding.agreementText;
    } else {
      checkView = null;
    }
    if (checkView != null) {
      checkView.setSelected(true);
    }
    WxLoginActivity.startLogin(this.activity);
    return Unit.INSTANCE;
  }
}
