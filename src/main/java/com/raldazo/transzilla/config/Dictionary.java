/*
 * Describes one downloadable dictionary by its language pair, its file name on the server and its
 * word count. The download address is built on every call from Config's current dictionaries URL,
 * and the local file name is derived from that address. Both therefore follow any change to the
 * configured server rather than being fixed when the object is made. toString joins the display
 * names from StringLanguage with the count for the lists.
 */
package com.raldazo.transzilla.config;

import com.galdetec.download.utils.StorageUtils;
import com.raldazo.translate.Language;
import com.raldazo.translate.StringLanguage;

/**
 * A downloadable dictionary: its languages, its file on the dictionary server and its number of
 * words.
 */
public class Dictionary {
    private final Language fromLang;
    private final Language toLang;
    private final String fileName;
    private final int count;

    public Dictionary(Language fromLang, Language toLang, String fileName, int count) {
        this.fromLang = fromLang;
        this.toLang = toLang;
        this.fileName = fileName;
        this.count = count;
    }

    /** The file on the dictionary server (Config's dictionaries URL). */
    public String getUrl() {
        // The base and the file name are joined with exactly one added slash: a base "dicts" and
        // fileName "a.db" give "dicts/a.db". Nothing is trimmed, so a base that already ends in a
        // slash yields a double slash.
        return Config.getConfig().getDictionariesUrl() + "/" + fileName;
    }

    /** The name the downloaded file is kept under. */
    public String getCRC32Filename() {
        return StorageUtils.crc32Name(getUrl());
    }

    public Language getFromLang() {
        return fromLang;
    }

    public Language getToLang() {
        return toLang;
    }

    /** As the lists show it: "English - Spanish (134697 words)". */
    @Override
    public String toString() {
        StringLanguage names = StringLanguage.getInstance();
        return names.lang2Str(fromLang) + " - " + names.lang2Str(toLang) + " (" + count + " words)";
    }
}
