/*
 * Hosts the five tabs in a ViewPager kept in step with action-bar tabs, owns the TTS engine, and
 * stores in the application the languages that the TTS engine and the recognizer support.
 * afterViews() builds the fragments, the pager adapter and the tab listeners, then sets up ads and
 * calls cacheLanguageDetails(). The TTS engine is created only through onInitTextToSpeech(); its
 * onInit() callback marks it ready and refreshes the cache. Menu visibility depends on
 * getFragmentPos(), and each page change calls invalidateOptionsMenu() so the menu is prepared
 * again.
 */
package com.raldazo.transzilla;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.raldazo.common.util.AdsSetup;
import com.raldazo.common.util.PrefsUtil;
import com.raldazo.translate.Language;
import com.raldazo.transzilla.config.Config;
import com.raldazo.transzilla.config.Constants;
import com.raldazo.tranzilla.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The main screen: the tabs translate, conversation, dictionary (position 2), history and
 * favourites in a pager, and the TTS engine they speak with. MainActivity_ sets the pager and
 * runs afterViews() once the layout is set.
 */
public class MainActivity extends FragmentActivity implements VoiceListner, TextToSpeech.OnInitListener {
    private static final int CONVERSATION = 1;
    static final int DICTIONARY = 2;
    private static final int HISTORY = 3;
    private static final int FAVORITES = 4;
    /**
     * The order sets both the tab text and the pager position, so it must match the index
     * constants above and the fragment slots filled in afterViews().
     */
    private static final int[] TAB_TITLES = { R.string.tab_translate, R.string.tab_conversation,
            R.string.tab_dictionary, R.string.tab_history, R.string.tab_favorites };

    protected ViewPager pager;
    /**
     * Keeps the fragment instances for the activity's life; the menu and page-change handlers cast
     * them by index.
     */
    private final Fragment[] tabs = new Fragment[TAB_TITLES.length];
    private TextToSpeech tts;
    /**
     * volatile, so a write in onInit() is seen by cacheLanguageDetails() on whatever thread it
     * runs.
     */
    private volatile boolean ttsReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    protected void afterViews() {
        tabs[0] = new TranslateFragment_();
        tabs[CONVERSATION] = new ConversationFragment_();
        tabs[DICTIONARY] = new DictionaryFragment_();
        tabs[HISTORY] = new HistoryFragment_();
        tabs[FAVORITES] = new FavoritesFragment_();
        // With five tabs the limit is 4, so no page is destroyed when it goes off screen.
        pager.setOffscreenPageLimit(tabs.length - 1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });

        final ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        ActionBar.TabListener tabListener = new ActionBar.TabListener() {
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
                // Selecting a tab moves the pager. The page-change listener below then selects the
                // same tab, which at most reaches the empty onTabReselected, so the round trip
                // stops there.
                pager.setCurrentItem(tab.getPosition());
            }

            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }

            public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }
        };
        for (int title : TAB_TITLES) {
            actionBar.addTab(actionBar.newTab().setText(title).setTabListener(tabListener));
        }
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                actionBar.setSelectedNavigationItem(position);
                // The history and favourites tabs get onFocus() each time their page is selected.
                if (position == HISTORY) {
                    ((HistoryFragment) tabs[HISTORY]).onFocus();
                } else if (position == FAVORITES) {
                    ((FavoritesFragment) tabs[FAVORITES]).onFocus();
                }
                // Makes onPrepareOptionsMenu() recompute which items to show for the new position.
                invalidateOptionsMenu();
            }
        });

        if (isPaidOrUpgraded()) {
            AdsSetup.hide(this);
        } else {
            AdsSetup.init(this);
        }
        cacheLanguageDetails();
    }

    private boolean isPaidOrUpgraded() {
        // Any one of the three checks counts as having no ads; the last one reads a separate
        // preferences file named TRANSZILLA_PREFS.
        return Config.getConfig().isPaid()
                || PrefsUtil.getBool(Constants.PREFS_UPGRADE_NO_ADS, this)
                || getSharedPreferences("TRANSZILLA_PREFS", MODE_PRIVATE)
                        .getBoolean(Constants.PREFS_UPGRADE_NO_ADS, false);
    }

    /** The position of the tab shown. */
    public int getFragmentPos() {
        return pager.getCurrentItem();
    }

    /**
     * Keeps in the application the languages the TTS engine speaks, once it is ready, and a new
     * checker that asks the recognizer for its languages, once the recognizer has answered.
     */
    public synchronized void cacheLanguageDetails() {
        TransZillaApplication app = (TransZillaApplication) getApplicationContext();
        TextToSpeech engine = tts;
        // Without a ready engine, the TTS list is left as it was, possibly null, and only the
        // recognizer is asked.
        if (engine != null && ttsReady) {
            List<String> spoken = new ArrayList<String>();
            for (Language language : Language.values()) {
                Locale locale = language.getLocale();
                // LANG_AVAILABLE is the lowest non-negative result, so country and variant matches
                // count too, while missing-data and not-supported results are negative.
                if (locale != null && engine.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE) {
                    // The locale zh_CN becomes zh-CN; a language-only locale such as en stays en.
                    spoken.add(locale.toString().replace('_', '-'));
                }
            }
            app.setTtsSuportedLanguages(spoken);
        }
        // A new checker is made each time because its latch opens only once.
        LanguageDetailChecker checker = new LanguageDetailChecker(app);
        checker.check();
        try {
            checker.awaitAnswer();
        } catch (InterruptedException e) {
            // When interrupted, the application keeps whatever checker it had before.
            return;
        }
        // Stored only after the answer, so any checker the application holds has already had its
        // reply.
        app.setLanguageDetailsChecker(checker);
    }

    /** Called by a tab that finds no checker in the application. */
    public void requestLanguageDetailsChecker() {
        cacheLanguageDetails();
    }

    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            ttsReady = true;
            cacheLanguageDetails();
        }
    }

    public void onInitTextToSpeech() {
        if (tts == null) {
            // The activity is both the context and the init listener, so onInit() above receives
            // the status.
            tts = new TextToSpeech(this, this);
        }
    }

    /** Speaks the language from now on, if the engine has it. */
    public boolean onChangeTtsLanguage(Locale locale) {
        // A missing engine, a null locale or any negative availability leaves the current language
        // unchanged and returns false.
        if (tts == null || locale == null || tts.isLanguageAvailable(locale) < TextToSpeech.LANG_AVAILABLE) {
            return false;
        }
        tts.setLanguage(locale);
        return true;
    }

    public void onSpeak(String text) {
        if (tts != null) {
            // QUEUE_ADD appends, so texts spoken in quick succession are read out in turn instead
            // of cutting each other off.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_main, menu);
        return true;
    }

    /** Clear is offered on the conversation, history and favourites tabs, downloads on the dictionary. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        int position = getFragmentPos();
        // Both lookups expect the menu inflated from action_main to contain these ids.
        menu.findItem(R.id.menu_clear).setVisible(position == CONVERSATION || position == HISTORY
                || position == FAVORITES);
        menu.findItem(R.id.menu_download_dicts).setVisible(position == DICTIONARY);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_clear) {
            int position = getFragmentPos();
            if (position == CONVERSATION) {
                ((ConversationFragment) tabs[CONVERSATION]).onClearConversation();
            } else if (position == HISTORY) {
                ((HistoryFragment) tabs[HISTORY]).onClearHistory();
            } else if (position == FAVORITES) {
                ((FavoritesFragment) tabs[FAVORITES]).onClearFavorites();
            }
        } else if (itemId == R.id.menu_download_dicts) {
            DownloadDictActivity_.intent(this).start();
        } else if (itemId == R.id.menu_help) {
            HelpActivity_.intent(this).start();
        } else if (itemId == R.id.menu_about) {
            ((TranslateFragment) tabs[0]).clickAbout();
        } else if (itemId == R.id.menu_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else {
            // Unknown items go to the platform; every item handled above returns true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tts != null) {
            // Releases the engine; setting tts to null makes onSpeak() and onChangeTtsLanguage()
            // do nothing afterwards.
            tts.shutdown();
            tts = null;
        }
        AdsSetup.destroyAds(this);
    }
}
