/*
 * Plain serializable record with public, nullable fields. The fixed serialVersionUID keeps stored
 * instances readable for as long as the field layout stays compatible.
 */
package com.raldazo.transzilla.data;

import java.io.Serializable;

/**
 * A language picked lately, as the language picker lists it: its display name, its position in
 * the picker's array, its flag's language name, and the visibility of the speaker and mic icons.
 */
public class RecentLanguage implements Serializable {
    private static final long serialVersionUID = 1L;

    public String language;
    public Integer langId;
    public String flag;
    public Integer icon_speaker;
    public Integer icon_mic;
}
