/*
 * Gives the agreement link a context to open the page from, so any dialog implementing this can
 * host that link.
 */
package com.raltevo.simple;

import android.content.Context;

/**
 * A dialog that shows the user agreement link ({@link WebAgreementClickListener}); the link opens
 * the page from the dialog's context.
 */
public interface AgreementDialog {
    Context getContext();
}
