package com.raltevo.simple;

/**
 * The language dialog's delayed search for the typed text.
 */
public final class SearchRunnable implements Runnable {
    public final LanguageSelectDialog dialog;
    public final String query;

    public SearchRunnable(LanguageSelectDialog dialog, String query) {
        this.dialog = dialog;
        this.query = query;
    }

    @Override
    public void run() {
        dialog.search(query);
    }
}
