package com.raltevo.simple;

/**
 * Plain title and content pair, linked to its parent container.
 */
public class TranslationResultHolder {
    public ResultContainer parent;
    public String title;
    public String content;
}
