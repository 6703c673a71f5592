/*
 * Builds one in-memory table of bilingual dictionaries, each pairing a source language, a target
 * language, a file name and an integer. It also answers which of those dictionaries are present in
 * local storage. The private constructor fills the table in a fixed order, and getInstance creates
 * the single shared object on its first call. getDictionaries hands out that one shared list.
 * getDownloadedDicts walks it and keeps only the entries whose storage file StorageUtils reports
 * as existing.
 */
package com.raldazo.transzilla.config;

import android.content.Context;

import com.raldazo.translate.Language;
import com.raldazo.transzilla.util.Log;
import com.galdetec.download.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holder of the dictionary table; callers reach it through the static methods rather
 * than constructing it.
 */
public class Dictionaries
{
	/**
	 * Stays null until the first getInstance call, then holds the one object that every later call
	 * returns.
	 */
	private static Dictionaries instance;
	/**
	 * Raw list whose elements are all Dictionary objects added in the constructor, kept in
	 * insertion order; getDictionaries returns this exact object, so a change made through it is
	 * seen by every later caller, getDownloadedDicts included.
	 */
	private List list = new ArrayList();

	/**
	 * Private, so the table is built only through getInstance. All entries are added here in one
	 * pass, so the full list exists before the instance is returned.
	 */
	private Dictionaries()
	{
		// Each entry passes, in order, the source language, the target language, a storage file
		// name and an integer, all stored by Dictionary as given. Entries are grouped by source
		// language, with groups roughly alphabetical.
		list.add(new Dictionary(Language.AFRIKAANS, Language.ENGLISH, "dictd_www.freedict.de_afr-eng.db", 5020));
		list.add(new Dictionary(Language.AFRIKAANS, Language.GERMAN, "dictd_www.freedict.de_afr-deu.db", 3799));
		list.add(new Dictionary(Language.AFRIKAANS, Language.SWEDISH, "quick_afrikaan-svenska.db", 2117));

		// A source language may have a single entry; nothing here requires a minimum number of
		// targets per language.
		list.add(new Dictionary(Language.ARABIC, Language.ENGLISH, "Babylon_Arabic_English.db", 67011));

		list.add(new Dictionary(Language.BELARUSIAN, Language.ENGLISH, "slovnyk_be-en.db", 4967));
		list.add(new Dictionary(Language.BELARUSIAN, Language.POLISH, "slovnyk_be-pl.db", 1344));
		list.add(new Dictionary(Language.BELARUSIAN, Language.RUSSIAN, "slovnyk_be-ru.db", 7738));
		// The constant name UKRANIAN is used exactly as Language declares it; any code matching on
		// the enum must use the same spelling.
		list.add(new Dictionary(Language.BELARUSIAN, Language.UKRANIAN, "slovnyk_be-uk.db", 6826));

		list.add(new Dictionary(Language.BULGARIAN, Language.ENGLISH, "bgoffice_bul-eng.db", 43946));
		list.add(new Dictionary(Language.BULGARIAN, Language.SWEDISH, "quick_bulgarien-svenska.db", 7408));

		// CHINESE, CHINESE_SIMPLIFIED and CHINESE_TRADITIONAL are three separate Language values,
		// so each gets its own entries and none stands in for another.
		list.add(new Dictionary(Language.CHINESE, Language.ENGLISH, "chinese-eng.db", 26017));
		list.add(new Dictionary(Language.CHINESE, Language.ESPERANTO, "Chinese-Esperanto.db", 13092));
		list.add(new Dictionary(Language.CHINESE_SIMPLIFIED, Language.ENGLISH, "Babylon_Chinese_S_English.db", 56919));
		list.add(new Dictionary(Language.CHINESE_TRADITIONAL, Language.ENGLISH, "Babylon_Chinese_T_English.db", 56944));

		list.add(new Dictionary(Language.CROATIAN, Language.ENGLISH, "dictd_www.freedict.de_cro-eng.db", 79495));

		list.add(new Dictionary(Language.CZECH, Language.DUTCH, "quick_czech-dutch.db", 12969));
		list.add(new Dictionary(Language.CZECH, Language.ENGLISH, "czen.db", 85619));
		list.add(new Dictionary(Language.CZECH, Language.RUSSIAN, "cz_ru_slovnik.cz.db", 169355));

		// The Danish group alone adds sixteen entries, one per target, each with its own file.
		list.add(new Dictionary(Language.DANISH, Language.DUTCH, "quick_dan-hol.db", 2449));
		list.add(new Dictionary(Language.DANISH, Language.ENGLISH, "dictd_www.freedict.de_dan-eng.db", 3994));
		list.add(new Dictionary(Language.DANISH, Language.FINNISH, "quick_Dan-Fin.db", 1438));
		list.add(new Dictionary(Language.DANISH, Language.FRENCH, "quick_Dan-Fra.db", 2443));
		list.add(new Dictionary(Language.DANISH, Language.GERMAN, "quick_dan-tys.db", 2702));
		list.add(new Dictionary(Language.DANISH, Language.HUNGARIAN, "quick_dan-ung.db", 1189));
		list.add(new Dictionary(Language.DANISH, Language.INDONESIAN, "quick_dan-ind.db", 709));
		list.add(new Dictionary(Language.DANISH, Language.ITALIAN, "quick_dan-ita.db", 2351));
		list.add(new Dictionary(Language.DANISH, Language.JAPANESE, "quick_dan-jap.db", 1648));
		list.add(new Dictionary(Language.DANISH, Language.LATIN, "quick_dan-lat.db", 852));
		list.add(new Dictionary(Language.DANISH, Language.NORWEGIAN, "quick_Dan-Nor.db", 1782));
		list.add(new Dictionary(Language.DANISH, Language.PORTUGUESE, "quick_dan-por.db", 2172));
		list.add(new Dictionary(Language.DANISH, Language.RUSSIAN, "quick_Dan-Rus.db", 2203));
		list.add(new Dictionary(Language.DANISH, Language.SPANISH, "quick_dan-spa.db", 2523));
		list.add(new Dictionary(Language.DANISH, Language.SWAHILI, "quick_dan-swa.db", 590));
		list.add(new Dictionary(Language.DANISH, Language.SWEDISH, "quick_Dan-Sve.db", 2335));

		// The same language pair may appear more than once. DUTCH to ENGLISH is added here and
		// again a few lines below with a different file and integer. No de-duplication is done, so
		// both remain separate list elements, and both are checked separately in
		// getDownloadedDicts.
		list.add(new Dictionary(Language.DUTCH, Language.ENGLISH, "dutch-english.db", 18244));
		list.add(new Dictionary(Language.DUTCH, Language.CZECH, "quick_dutch-czech.db", 12173));
		list.add(new Dictionary(Language.DUTCH, Language.DANISH, "quick_hol-dan.db", 4678));
		list.add(new Dictionary(Language.DUTCH, Language.ENGLISH, "Babylon_Dutch_English.db", 66215));
		list.add(new Dictionary(Language.DUTCH, Language.FRENCH, "dictd_www.freedict.de_nld-fra.db", 16769));
		list.add(new Dictionary(Language.DUTCH, Language.GERMAN, "dictd_www.freedict.de_nld-deu.db", 17223));
		list.add(new Dictionary(Language.DUTCH, Language.SWEDISH, "quick_hol-svenska.db", 8015));

		// The English group is the largest block, with forty-two entries, each pointing at a
		// distinct target language.
		list.add(new Dictionary(Language.ENGLISH, Language.AFRIKAANS, "dictd_www.freedict.de_eng-afr.db", 5557));
		list.add(new Dictionary(Language.ENGLISH, Language.ARABIC, "eng_arabic.db", 87423));
		list.add(new Dictionary(Language.ENGLISH, Language.BELARUSIAN, "slovnyk_en-be.db", 10866));
		list.add(new Dictionary(Language.ENGLISH, Language.BULGARIAN, "bgoffice_eng-bul.db", 46789));
		list.add(new Dictionary(Language.ENGLISH, Language.CHINESE_SIMPLIFIED, "Babylon_English_Chinese_S_.db", 70919));
		list.add(new Dictionary(Language.ENGLISH, Language.CHINESE_TRADITIONAL, "Babylon_English_Chinese_T_.db", 67721));
		list.add(new Dictionary(Language.ENGLISH, Language.CROATIAN, "English-Croatian.db", 92931));
		list.add(new Dictionary(Language.ENGLISH, Language.CZECH, "encz.db", 84829));
		list.add(new Dictionary(Language.ENGLISH, Language.DANISH, "quick_english-danish.db", 3697));
		list.add(new Dictionary(Language.ENGLISH, Language.DUTCH, "Babylon_English_Dutch.db", 137789));
		// Source and target may be the same language; this ENGLISH to ENGLISH entry is stored like
		// any other pair.
		list.add(new Dictionary(Language.ENGLISH, Language.ENGLISH, "Babylon_English.db", 157525));
		list.add(new Dictionary(Language.ENGLISH, Language.ESPERANTO, "English-Esperanto.db", 13630));
		list.add(new Dictionary(Language.ENGLISH, Language.FINNISH, "eng_fin.db", 17851));
		list.add(new Dictionary(Language.ENGLISH, Language.FRENCH, "Babylon_English_French.db", 149834));
		list.add(new Dictionary(Language.ENGLISH, Language.GERMAN, "Babylon_English_German.db", 148766));
		list.add(new Dictionary(Language.ENGLISH, Language.GREEK, "Babylon_English_Greek.db", 54814));
		list.add(new Dictionary(Language.ENGLISH, Language.HEBREW, "Babylon_English_Hebrew.db", 147213));
		list.add(new Dictionary(Language.ENGLISH, Language.HINDI, "shabdanjali.db", 27011));
		list.add(new Dictionary(Language.ENGLISH, Language.HUNGARIAN, "eng-hung.db", 67262));
		list.add(new Dictionary(Language.ENGLISH, Language.INDONESIAN, "quick_english-indonesian.db", 23636));
		list.add(new Dictionary(Language.ENGLISH, Language.IRISH, "dictd_www.freedict.de_eng-iri.db", 1359));
		list.add(new Dictionary(Language.ENGLISH, Language.ITALIAN, "Babylon_English_Italian.db", 142077));
		list.add(new Dictionary(Language.ENGLISH, Language.JAPANESE, "Babylon_English_Japanese.db", 155670));
		list.add(new Dictionary(Language.ENGLISH, Language.KOREAN, "Babylon_English_Korean.db", 68893));
		list.add(new Dictionary(Language.ENGLISH, Language.LATIN, "quick_english-latin.db", 8462));
		list.add(new Dictionary(Language.ENGLISH, Language.MONGOLIAN, "Altangerel_English_Mongolian.db", 28656));
		list.add(new Dictionary(Language.ENGLISH, Language.NORWEGIAN, "quick_english-norwegian.db", 6028));
		list.add(new Dictionary(Language.ENGLISH, Language.PERSIAN, "quick_eng-persian.db", 50259));
		list.add(new Dictionary(Language.ENGLISH, Language.POLISH, "slovnyk_en-pl.db", 15420));
		list.add(new Dictionary(Language.ENGLISH, Language.PORTUGUESE, "Babylon_English_Portuguese.db", 144759));
		list.add(new Dictionary(Language.ENGLISH, Language.ROMANIAN, "dictd_www.freedict.de_eng-rom.db", 988));
		list.add(new Dictionary(Language.ENGLISH, Language.RUSSIAN, "Babylon_English_Russian.db", 98442));
		list.add(new Dictionary(Language.ENGLISH, Language.SERBIAN, "eng_serb.db", 27546));
		list.add(new Dictionary(Language.ENGLISH, Language.SPANISH, "Babylon_English_Spanish.db", 134697));
		list.add(new Dictionary(Language.ENGLISH, Language.SWAHILI, "dictd_www.freedict.de_eng-swa.db", 1341));
		list.add(new Dictionary(Language.ENGLISH, Language.SWEDISH, "Babylon_English_Swedish.db", 111444));
		list.add(new Dictionary(Language.ENGLISH, Language.THAI, "lexitron-et-2.0.db", 53011));
		list.add(new Dictionary(Language.ENGLISH, Language.TURKISH, "Babylon_English_Turkish.db", 80731));
		list.add(new Dictionary(Language.ENGLISH, Language.UKRANIAN, "English_Ukrainian.db", 63287));
		list.add(new Dictionary(Language.ENGLISH, Language.URDU, "AbuBakar_EngUrdu_Dictionary.db", 119860));
		list.add(new Dictionary(Language.ENGLISH, Language.VIETNAMESE, "dictd_anh-viet.db", 103872));
		list.add(new Dictionary(Language.ENGLISH, Language.WELSH, "eurfa_eng.db", 10062));

		list.add(new Dictionary(Language.ESPERANTO, Language.ENGLISH, "Esperanto-English.db", 2077));
		list.add(new Dictionary(Language.ESPERANTO, Language.CHINESE, "Esperanto-Chinese.db", 16067));
		list.add(new Dictionary(Language.ESPERANTO, Language.RUSSIAN, "Esperanto-Russian.db", 1378));
		list.add(new Dictionary(Language.ESPERANTO, Language.SWEDISH, "quick_esperanto-svenska.db", 2617));
		list.add(new Dictionary(Language.ESPERANTO, Language.VIETNAMESE, "eovidata.db", 17139));

		list.add(new Dictionary(Language.ESTONIAN, Language.RUSSIAN, "est-rus.db", 63825));

		// FINNISH to ENGLISH is another pair listed twice, with two different files; list order,
		// not the pair, decides which one a caller meets first.
		list.add(new Dictionary(Language.FINNISH, Language.ENGLISH, "fin_eng.db", 29180));
		list.add(new Dictionary(Language.FINNISH, Language.DANISH, "quick_Fin-Dan.db", 1327));
		list.add(new Dictionary(Language.FINNISH, Language.ENGLISH, "quick_finnish-english.db", 1753));
		list.add(new Dictionary(Language.FINNISH, Language.SWEDISH, "quick_finska-svenska.db", 1491));

		list.add(new Dictionary(Language.FRENCH, Language.ENGLISH, "french-english.db", 41398));
		list.add(new Dictionary(Language.FRENCH, Language.DANISH, "quick_Fra-Dan.db", 6086));
		list.add(new Dictionary(Language.FRENCH, Language.DUTCH, "dictd_www.freedict.de_fra-nld.db", 9603));
		list.add(new Dictionary(Language.FRENCH, Language.ENGLISH, "Babylon_French_English_diction.db", 84499));
		list.add(new Dictionary(Language.FRENCH, Language.GERMAN, "dictd_www.freedict.de_fra-deu.db", 6113));
		list.add(new Dictionary(Language.FRENCH, Language.HUNGARIAN, "jdict-French_Hungarian.db", 7882));
		list.add(new Dictionary(Language.FRENCH, Language.SWEDISH, "quick_franska-svenska.db", 9442));
		list.add(new Dictionary(Language.FRENCH, Language.VIETNAMESE, "dictd_phap-viet.db", 47454));

		// GERMAN to ENGLISH appears twice as well. Because the list is ordered, the entry here
		// comes before the later one when the list is iterated.
		list.add(new Dictionary(Language.GERMAN, Language.ENGLISH, "german-english.db", 96803));
		list.add(new Dictionary(Language.GERMAN, Language.DANISH, "quick_tys-dan.db", 6142));
		list.add(new Dictionary(Language.GERMAN, Language.DUTCH, "dictd_www.freedict.de_deu-nld.db", 12811));
		list.add(new Dictionary(Language.GERMAN, Language.ENGLISH, "NEW_Babylon_German_English_dictionary.db", 164638));
		list.add(new Dictionary(Language.GERMAN, Language.FRENCH, "dictd_www.freedict.de_deu-fra.db", 8167));
		list.add(new Dictionary(Language.GERMAN, Language.HUNGARIAN, "jdict-GerHun.db", 37888));
		list.add(new Dictionary(Language.GERMAN, Language.ITALIAN, "dictd_www.freedict.de_deu-ita.db", 4453));
		list.add(new Dictionary(Language.GERMAN, Language.PORTUGUESE, "dictd_www.freedict.de_deu-por.db", 8728));
		// Target languages within a group are not strictly alphabetical. After the English entry
		// leading several groups, the rest follow in order, so code must not binary-search or
		// assume sorted order.
		list.add(new Dictionary(Language.GERMAN, Language.RUSSIAN, "german_rus2.db", 94047));
		list.add(new Dictionary(Language.GERMAN, Language.SWEDISH, "quick_tyska-svenska.db", 28035));
		list.add(new Dictionary(Language.GERMAN, Language.VIETNAMESE, "dictd_duc-viet.db", 45014));

		list.add(new Dictionary(Language.GREEK, Language.ENGLISH, "Babylon_Greek_English.db", 53012));

		list.add(new Dictionary(Language.HEBREW, Language.ENGLISH, "Babylon_Hebrew_English.db", 99755));

		list.add(new Dictionary(Language.HUNGARIAN, Language.DANISH, "quick_ung-dan.db", 1211));
		list.add(new Dictionary(Language.HUNGARIAN, Language.ENGLISH, "hungarian-english", 131568));
		list.add(new Dictionary(Language.HUNGARIAN, Language.SWEDISH, "quick_ungerska-svenska.db", 1345));

		list.add(new Dictionary(Language.ICELANDIC, Language.CZECH, "is_cz_dictionary.db", 4906));
		list.add(new Dictionary(Language.ICELANDIC, Language.SWEDISH, "quick_isl-svenska.db", 515));

		list.add(new Dictionary(Language.INDONESIAN, Language.DANISH, "quick_ind-dan.db", 655));
		list.add(new Dictionary(Language.INDONESIAN, Language.ENGLISH, "quick_indonesian-english.db", 22347));
		list.add(new Dictionary(Language.INDONESIAN, Language.SWEDISH, "quick_indonesiska-svenska.db", 673));

		list.add(new Dictionary(Language.IRISH, Language.ENGLISH, "dictd_www.freedict.de_iri-eng.db", 1184));

		list.add(new Dictionary(Language.ITALIAN, Language.ENGLISH, "Babylon_Italian_English_dictio.db", 74054));
		list.add(new Dictionary(Language.ITALIAN, Language.DANISH, "quick_ita-dan.db", 3458));
		list.add(new Dictionary(Language.ITALIAN, Language.ENGLISH, "quick_italian-english.db", 9634));
		list.add(new Dictionary(Language.ITALIAN, Language.GERMAN, "dictd_www.freedict.de_ita-deu.db", 2820));
		list.add(new Dictionary(Language.ITALIAN, Language.HUNGARIAN, "wordtrans-it-hu.db", 34368));
		list.add(new Dictionary(Language.ITALIAN, Language.SWEDISH, "quick_italienska-svenska.db", 7392));

		list.add(new Dictionary(Language.JAPANESE, Language.ENGLISH, "Babylon_Japanese_English_dicti.db", 212882));
		list.add(new Dictionary(Language.JAPANESE, Language.DANISH, "quick_jap-dan.db", 4588));
		list.add(new Dictionary(Language.JAPANESE, Language.ENGLISH, "quick_japanese-english.db", 49034));
		list.add(new Dictionary(Language.JAPANESE, Language.GERMAN, "dictd_www.freedict.de_jpn-deu.db", 451));
		list.add(new Dictionary(Language.JAPANESE, Language.SWEDISH, "quick_japanska-svenska.db", 7745));
		list.add(new Dictionary(Language.JAPANESE, Language.THAI, "longdo_jp_th.db", 1783));

		list.add(new Dictionary(Language.KOREAN, Language.ENGLISH, "Babylon_Korean_English.db", 93404));

		list.add(new Dictionary(Language.LATIN, Language.ENGLISH, "latin-english.db", 39225));
		list.add(new Dictionary(Language.LATIN, Language.DANISH, "quick_lat-dan.db", 896));
		list.add(new Dictionary(Language.LATIN, Language.ENGLISH, "quick_latin-english.db", 4453));
		list.add(new Dictionary(Language.LATIN, Language.GERMAN, "dictd_www.freedict.de_lat-deu.db", 1797));
		list.add(new Dictionary(Language.LATIN, Language.SWEDISH, "quick_latin-svenska.db", 1000));

		list.add(new Dictionary(Language.NORWEGIAN, Language.DANISH, "quick_Nor-Dan.db", 2377));
		list.add(new Dictionary(Language.NORWEGIAN, Language.ENGLISH, "quick_norwegian-english.db", 6560));
		list.add(new Dictionary(Language.NORWEGIAN, Language.SWEDISH, "quick_norska-svenska.db", 4147));
		list.add(new Dictionary(Language.NORWEGIAN, Language.VIETNAMESE, "dictd_nauy-viet.db", 17450));

		list.add(new Dictionary(Language.POLISH, Language.BELARUSIAN, "slovnyk_pl-be.db", 3532));
		list.add(new Dictionary(Language.POLISH, Language.ENGLISH, "slovnyk_pl-en.db", 20083));
		list.add(new Dictionary(Language.POLISH, Language.RUSSIAN, "slovnyk_pl-ru.db", 12789));
		list.add(new Dictionary(Language.POLISH, Language.SWEDISH, "quick_polska-svenska.db", 239));
		list.add(new Dictionary(Language.POLISH, Language.UKRANIAN, "slovnyk_pl-uk.db", 17429));

		list.add(new Dictionary(Language.PORTUGUESE, Language.DANISH, "quick_por-dan.db", 2533));
		list.add(new Dictionary(Language.PORTUGUESE, Language.ENGLISH, "Babylon_Portuguese_English_dic.db", 57825));
		list.add(new Dictionary(Language.PORTUGUESE, Language.GERMAN, "dictd_www.freedict.de_por-deu.db", 8292));
		list.add(new Dictionary(Language.PORTUGUESE, Language.SWEDISH, "quick_portugisiska-svenska.db", 3180));

		list.add(new Dictionary(Language.ROMANIAN, Language.SWEDISH, "quick_rumanska-svenska.db", 3394));

		// The Russian group repeats RUSSIAN to ENGLISH here and below, and RUSSIAN to GERMAN twice
		// in a row. Each repeat carries its own file name.
		list.add(new Dictionary(Language.RUSSIAN, Language.ENGLISH, "Babylon_Russian_English.db", 87071));
		list.add(new Dictionary(Language.RUSSIAN, Language.BELARUSIAN, "slovnyk_ru-be.db", 12524));
		list.add(new Dictionary(Language.RUSSIAN, Language.CZECH, "ru_cz_slovnik.cz.db", 169507));
		list.add(new Dictionary(Language.RUSSIAN, Language.DANISH, "quick_Rus-Dan.db", 2303));
		list.add(new Dictionary(Language.RUSSIAN, Language.ENGLISH, "slovnyk_ru-en.db", 55815));
		list.add(new Dictionary(Language.RUSSIAN, Language.GERMAN, "deutsch_ru-de.db", 12101));
		list.add(new Dictionary(Language.RUSSIAN, Language.GERMAN, "rus_ger.db", 32001));
		list.add(new Dictionary(Language.RUSSIAN, Language.POLISH, "slovnyk_ru-pl.db", 15488));
		list.add(new Dictionary(Language.RUSSIAN, Language.SWEDISH, "quick_ryska-svenska.db", 12597));
		// Like every other value, this entry's integer is passed through unchanged to Dictionary;
		// nothing in this class reads or compares the integers.
		list.add(new Dictionary(Language.RUSSIAN, Language.UKRANIAN, "slovnyk_ru-uk.db", 458782));
		list.add(new Dictionary(Language.RUSSIAN, Language.VIETNAMESE, "dictd_nga-viet.db", 38037));

		list.add(new Dictionary(Language.SANSKRIT, Language.ENGLISH, "mw-Sanskrit-English.db", 149499));

		list.add(new Dictionary(Language.SLOVAK, Language.ENGLISH, "sk_en_legal.db", 16060));
		list.add(new Dictionary(Language.SLOVAK, Language.SWEDISH, "quick_slovakiska-svenska.db", 1547));

		// SPANISH to ENGLISH is listed three times, the most repeats of any pair, each backed by a
		// separate file.
		list.add(new Dictionary(Language.SPANISH, Language.ENGLISH, "Babylon_Spanish_English_dictio.db", 83818));
		list.add(new Dictionary(Language.SPANISH, Language.DANISH, "quick_spa-dan.db", 4540));
		list.add(new Dictionary(Language.SPANISH, Language.ENGLISH, "dictd_www.freedict.de_spa-eng.db", 4501));
		list.add(new Dictionary(Language.SPANISH, Language.ENGLISH, "quick_spanish-english.db", 19048));
		list.add(new Dictionary(Language.SPANISH, Language.GERMAN, "wordtrans-es-de.db", 17211));
		list.add(new Dictionary(Language.SPANISH, Language.ITALIAN, "wordtrans-es-ita.db", 5677));
		list.add(new Dictionary(Language.SPANISH, Language.SWEDISH, "quick_spanska-svenska.db", 7630));

		list.add(new Dictionary(Language.SWAHILI, Language.DANISH, "quick_swa-dan.db", 535));
		list.add(new Dictionary(Language.SWAHILI, Language.ENGLISH, "dictd_www.freedict.de_swa-eng.db", 1512));
		list.add(new Dictionary(Language.SWAHILI, Language.SWEDISH, "quick_suahili-svenska.db", 530));

		// The Swedish group is long, with twenty-four entries, and has no ENGLISH entry ahead of
		// the others, unlike several groups above.
		list.add(new Dictionary(Language.SWEDISH, Language.AFRIKAANS, "quick_svenska-afrikaan.db", 3119));
		list.add(new Dictionary(Language.SWEDISH, Language.BULGARIAN, "quick_svenska-bulgarien.db", 6951));
		list.add(new Dictionary(Language.SWEDISH, Language.DANISH, "quick_svenska-danska.db", 11498));
		list.add(new Dictionary(Language.SWEDISH, Language.DUTCH, "quick_svenska-hollandska.db", 7065));
		list.add(new Dictionary(Language.SWEDISH, Language.ENGLISH, "swedish-english.db", 30260));
		list.add(new Dictionary(Language.SWEDISH, Language.ESPERANTO, "quick_svenska-esperanto.db", 4895));
		list.add(new Dictionary(Language.SWEDISH, Language.FINNISH, "quick_svenska-finska.db", 2640));
		list.add(new Dictionary(Language.SWEDISH, Language.FRENCH, "quick_svenska-franska.db", 6761));
		list.add(new Dictionary(Language.SWEDISH, Language.GERMAN, "quick_svenska-tyska.db", 25526));
		list.add(new Dictionary(Language.SWEDISH, Language.HUNGARIAN, "quick_svenska-ungerska.db", 2001));
		list.add(new Dictionary(Language.SWEDISH, Language.ICELANDIC, "quick_svenska-islandska.db", 1067));
		list.add(new Dictionary(Language.SWEDISH, Language.INDONESIAN, "quick_svenska-indonesiska.db", 1227));
		list.add(new Dictionary(Language.SWEDISH, Language.ITALIAN, "quick_svenska-italienska.db", 6489));
		list.add(new Dictionary(Language.SWEDISH, Language.JAPANESE, "quick_svenska-japanska.db", 4653));
		list.add(new Dictionary(Language.SWEDISH, Language.LATIN, "quick_svenska-latin.db", 1563));
		list.add(new Dictionary(Language.SWEDISH, Language.NORWEGIAN, "quick_svenska-norska.db", 4554));
		list.add(new Dictionary(Language.SWEDISH, Language.POLISH, "quick_svenska-polska.db", 327));
		list.add(new Dictionary(Language.SWEDISH, Language.PORTUGUESE, "quick_svenska-portugisiska.db", 4631));
		list.add(new Dictionary(Language.SWEDISH, Language.ROMANIAN, "quick_svenska-rumanska.db", 3155));
		list.add(new Dictionary(Language.SWEDISH, Language.RUSSIAN, "quick_svenska-ryska.db", 10424));
		list.add(new Dictionary(Language.SWEDISH, Language.SLOVAK, "quick_svenska-slovakiska.db", 2630));
		list.add(new Dictionary(Language.SWEDISH, Language.SPANISH, "quick_svenska-spanska.db", 7160));
		list.add(new Dictionary(Language.SWEDISH, Language.SWAHILI, "quick_svenska-suahili.db", 906));
		list.add(new Dictionary(Language.SWEDISH, Language.WELSH, "quick_svenska-walesiska.db", 2055));

		list.add(new Dictionary(Language.THAI, Language.ENGLISH, "lexitron-te-2.0.db", 32364));

		list.add(new Dictionary(Language.TURKISH, Language.ENGLISH, "Babylon_Turkish_English.db", 97436));
		list.add(new Dictionary(Language.TURKISH, Language.GERMAN, "dictd_www.freedict.de_tur-deu.db", 940));

		list.add(new Dictionary(Language.UKRANIAN, Language.BELARUSIAN, "slovnyk_uk-be.db", 11864));
		list.add(new Dictionary(Language.UKRANIAN, Language.ENGLISH, "slovnyk_uk-en.db", 53938));
		list.add(new Dictionary(Language.UKRANIAN, Language.POLISH, "slovnyk_uk-pl.db", 16734));
		list.add(new Dictionary(Language.UKRANIAN, Language.RUSSIAN, "slovnyk_uk-ru.db", 440072));

		list.add(new Dictionary(Language.VIETNAMESE, Language.ENGLISH, "dictd_viet-anh.db", 23432));
		list.add(new Dictionary(Language.VIETNAMESE, Language.FRENCH, "dictd_viet-phap.db", 38351));
		list.add(new Dictionary(Language.VIETNAMESE, Language.GERMAN, "dictd_viet-duc.db", 11922));
		// VIETNAMESE to VIETNAMESE is a second same-language entry, alongside ENGLISH to ENGLISH.
		list.add(new Dictionary(Language.VIETNAMESE, Language.VIETNAMESE, "dictd_viet-viet.db", 29697));

		list.add(new Dictionary(Language.WELSH, Language.ENGLISH, "welsh-english.db", 26487));
		list.add(new Dictionary(Language.WELSH, Language.SWEDISH, "quick_walesiska-svenska.db", 1028));

		// Runs only once, inside the single construction, after every add. With the entries above,
		// list.size() is 216, so the message reads "Dicts count: 216".
		Log.d("TransZilla", "Dicts count: " + list.size());
	}

	/**
	 * Lazily creates the shared instance. The first call runs the constructor and builds the full
	 * table; every later call skips construction and returns the stored object.
	 */
	public static Dictionaries getInstance()
	{
		// Only a null field triggers construction, so the table is never rebuilt once the instance
		// exists.
		if (instance == null)
			instance = new Dictionaries();

		return instance;
	}

	/**
	 * Goes through getInstance, so calling this first still builds the table. It returns the
	 * shared list itself, so adding or removing here changes the table for the rest of the
	 * process.
	 */
	public static List getDictionaries()
	{
		return getInstance().list;
	}

	/**
	 * Makes a fresh list of only those dictionaries whose storage file StorageUtils finds, in the
	 * same order as the full table. The context is passed straight through to that check.
	 * Existence is checked on every call, so the result follows files added or removed since the
	 * last call. If none exist, the result is an empty list, not null.
	 */
	public static List getDownloadedDicts(Context context)
	{
		// This local list hides the field of the same name. It is new on each call, so the caller
		// may change it without touching the shared table.
		List list = new ArrayList();

		// The raw shared list is cast to List of Dictionary without a check. That works because
		// the constructor adds only Dictionary objects. Anything else put in through
		// getDictionaries would throw ClassCastException here, not at the add.
		for (Dictionary d : (List<Dictionary>) getDictionaries())
			if (StorageUtils.fileExistsByName(d.getCRC32Filename(), context))
				list.add(d);

		// Returned as a raw List; callers must cast its elements to Dictionary, as the loop above
		// does for the full table.
		return list;
	}
}
