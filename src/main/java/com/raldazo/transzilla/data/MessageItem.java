/*
 * Immutable value for one conversation bubble: every field is final, set once in the constructor
 * and only read by the getters. isLeft tells which speaker said the text, and langTo is the
 * language the translation is in.
 */
package com.raldazo.transzilla.data;

import com.raldazo.translate.Language;

/**
 * One bubble of the conversation: what a side said, its translation, and the language it was
 * translated to. Left is the first speaker.
 */
public class MessageItem {
    private final boolean isLeft;
    private final String text;
    private final String translation;
    private final Language langTo;

    public MessageItem(boolean isLeft, String text, String translation, Language langTo) {
        this.isLeft = isLeft;
        this.text = text;
        this.translation = translation;
        this.langTo = langTo;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public String getText() {
        return text;
    }

    public String getTranslation() {
        return translation;
    }

    public Language getLangTo() {
        return langTo;
    }
}
