/*
 * Checks every entry of the from-languages array. Each must parse to a distinct Language whose
 * name maps back to the same text and has a flag drawable. Entry 0 must be auto-detect with no
 * locale, and an unknown name must give null. The to-languages array must be the from array
 * without its first entry, with Spanish at the configured default index.
 */
package com.raldazo.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.jalnoto.translatorpro.R;
import com.raldazo.transzilla.config.Config;
import com.raldazo.transzilla.util.TransZillaUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyArrayEntryIsALanguageWithItsNameCodeAndFlag() {
        String[] from = context.getResources().getStringArray(R.array.fromLanguages);
        Set<String> codes = new HashSet<String>();
        for (String name : from) {
            Language language = Language.fromString(name);
            assertEquals(name, StringLanguage.getInstance().lang2Str(language));
            // Set.add returns false on a repeat, so two names sharing one language code fail with
            // the name as the message.
            assertTrue(name, codes.add(language.toString()));
            assertNotEquals(name, 0, TransZillaUtil.getFlagDrawable(name, context));
        }
        assertEquals(Language.AUTO_DETECT, Language.fromString(from[0]));
        assertNull(Language.AUTO_DETECT.getLocale());
        assertNull(Language.fromString("Klingon"));

        String[] to = context.getResources().getStringArray(R.array.toLanguages);
        // subList(1, length) drops the auto-detect entry, which the to array does not contain.
        assertEquals(Arrays.asList(from).subList(1, from.length), Arrays.asList(to));
        assertEquals("Spanish", to[Config.getConfig().getDefaultToLang()]);
    }
}
