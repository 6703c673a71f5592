/*
 * Holds one word and translation pair read from a downloaded dictionary file; nothing in this
 * class sets the private fields. toString supplies the text the suggestions show. equals and
 * hashCode both use the word and the translation and treat nulls as values, so equal rows collapse
 * together in sets and maps.
 */
package com.raldazo.transzilla.data;

/**
 * One row of a downloaded dictionary file: a word and its translation (HTML, where <k>...</k>
 * repeats the word). Its table is described in net.orm.core.data.DataManager.DICTIONARY_SCHEMA.
 */
public class Dictionary {
    private String word;
    private String translation;

    public String getTranslation() {
        return translation;
    }

    /** The word, as the suggestions list shows it. */
    @Override
    public String toString() {
        return word;
    }

    /** Rows with the same word and translation are the same entry. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Dictionary)) {
            return false;
        }
        Dictionary other = (Dictionary) o;
        return equal(word, other.word) && equal(translation, other.translation);
    }

    @Override
    public int hashCode() {
        // Two rows with word "a" and a null translation both hash to "a".hashCode() * 31 + 0,
        // which agrees with equals, where two nulls count as equal.
        return (word == null ? 0 : word.hashCode()) * 31
                + (translation == null ? 0 : translation.hashCode());
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
