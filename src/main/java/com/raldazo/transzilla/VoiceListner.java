package com.raldazo.transzilla;

import java.util.Locale;

/**
 * Package-private, so only types in com.raldazo.transzilla can implement or reference it.
 */
interface VoiceListner {
	public boolean onChangeTtsLanguage(Locale local);

	public void onInitTextToSpeech();

	public void onSpeak(String string);
}
