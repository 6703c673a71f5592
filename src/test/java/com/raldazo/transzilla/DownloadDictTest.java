/*
 * Exercises the dictionaries screen end to end. A local file server is put behind the dictionaries
 * URL property, and the screen is opened with one dictionary's position. Taps on that row queue
 * service intents, which the test hands to a DownloadService it built itself. Row state is read
 * from the status text, polled while idling the main looper until it leaves its busy or speed
 * text. Files land in the download directory under the dictionary's CRC32 file name, with a
 * .download suffix while in progress. Tests check those files and which of the row's buttons show.
 */
package com.raldazo.transzilla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdetec.download.services.DownloadService;
import com.galdetec.download.utils.NetworkUtils;
import com.galdetec.download.utils.StorageUtils;
import com.raldazo.transzilla.config.Config;
import com.raldazo.transzilla.config.Dictionaries;
import com.raldazo.transzilla.config.Dictionary;
import com.raldazo.tranzilla.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.DictionaryFileServer;

/** Downloads driven from the dictionaries screen, served by the stand-in file server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDictTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * The service is created once per test and never started on its own; each delivered intent
     * becomes one startCommand on it.
     */
    private ServiceController<DownloadService> service;
    private ListView list;

    @Before
    public void startServer() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = DictionaryFileServer.start(0);
        System.setProperty(Config.DICTIONARIES_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        service = Robolectric.buildService(DownloadService.class).create();
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(Config.DICTIONARIES_URL_PROPERTY);
    }

    private static Dictionary dictionary(String fileName) {
        // Returns the catalogue entry whose URL ends in the given file name. An AssertionError
        // naming the file means no such entry exists.
        for (Dictionary dict : (List<Dictionary>) Dictionaries.getDictionaries()) {
            if (dict.getUrl().endsWith("/" + fileName)) {
                return dict;
            }
        }
        throw new AssertionError(fileName);
    }

    private View openAt(Dictionary dict) {
        // The catalogue position goes in as an extra. Idling lets the list build its rows before
        // the row is found by its URL tag. findViewWithTag gives null if that row was not created.
        int position = Dictionaries.getDictionaries().indexOf(dict);
        Intent intent = DownloadDictActivity_.intent(app).posExtra(position).get();
        list = (ListView) Robolectric.buildActivity(DownloadDictActivity_.class, intent).setup().get()
                .findViewById(R.id.listView);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewWithTag(dict.getUrl());
    }

    /** Hands what the app started to the download service, as the host would. */
    private void deliverStartedServices() {
        // Only intents with the IDownloadService action are delivered. Others are drained and
        // dropped, and every command uses start id 1.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if ("com.raldazo.transzilla.services.IDownloadService".equals(intent.getAction())) {
                service.withIntent(intent).startCommand(0, 1);
            }
        }
    }

    private String statusAfterDownload(View row, String busy) throws InterruptedException {
        TextView status = (TextView) row.findViewById(R.id.status);
        // Waits up to about five seconds while the status shows the busy text or a speed
        // containing kbps, such as 8kbps | 100 / 400. Any other text ends the wait and is
        // returned.
        for (int i = 0; i < 100 && (busy.equals(status.getText().toString())
                || status.getText().toString().contains("kbps")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return status.getText().toString();
    }

    @Test
    public void startDownloadsTheFileAndDeleteRemovesIt() throws Exception {
        Dictionary dict = dictionary("Babylon_English_Spanish.db");
        View row = openAt(dict);
        // The finished file sits in the download directory under the dictionary's CRC32 file name.
        File file = new File(StorageUtils.getDownloadDir(app), dict.getCRC32Filename());
        assertEquals("Not Installed", ((TextView) row.findViewById(R.id.status)).getText().toString());

        row.findViewById(R.id.btnStart).performClick();
        deliverStartedServices();
        assertEquals("Installed", statusAfterDownload(row, "Starting download..."));
        assertTrue(file.exists());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnDelete).getVisibility());

        row.findViewById(R.id.btnDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        deliverStartedServices();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals("Not Installed", ((TextView) row.findViewById(R.id.status)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnStart).getVisibility());
    }

    @Test
    public void aRowWhoseDownloadIsUnderwayKeepsItsProgressWhenShownAgain() throws Exception {
        Dictionary dict = dictionary("Babylon_English_French.db");
        // An empty file with the .download suffix makes the dictionary look partly downloaded when
        // its screen opens.
        File temp = new File(StorageUtils.getDownloadDir(app), dict.getCRC32Filename() + ".download");
        temp.getParentFile().mkdirs();
        temp.createNewFile();
        openAt(dict);
        // A type 0 broadcast for this URL carries a speed text and 25 percent progress. The second
        // openAt then checks that a fresh screen still shows the progress bar and Stop for that
        // row.
        app.sendBroadcast(new Intent("com.raldazo.transzilla.DownloadDictActivity").putExtra("type", 0)
                .putExtra("url", dict.getUrl()).putExtra("process_speed", "8kbps | 100 / 400")
                .putExtra("process_progress", "25"));
        shadowOf(Looper.getMainLooper()).idle();

        View row = openAt(dict);
        assertEquals(View.VISIBLE, row.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnStop).getVisibility());
        assertNotEquals("Not Installed", ((TextView) row.findViewById(R.id.status)).getText().toString());
        temp.delete();
    }

    @Test
    public void theFileNameIsTakenFromTheAddressBeforeItsQuery() {
        // Everything from the question mark on is dropped before the last path segment is taken,
        // so the slash inside from=en/us does not split the name.
        assertEquals("words.db", NetworkUtils.fileNameFromUrl("http://127.0.0.1:8091/dicts/words.db?from=en/us"));
    }

    @Test
    public void aFileTheServerLacksGivesTheErrorRow() throws Exception {
        // The file server does not hold this entry, so the row ends in Error and no finished file
        // is left.
        Dictionary dict = dictionary("dictd_www.freedict.de_afr-eng.db");
        View row = openAt(dict);
        row.findViewById(R.id.btnStart).performClick();
        deliverStartedServices();
        assertEquals("Error", statusAfterDownload(row, "Starting download..."));
        assertFalse(new File(StorageUtils.getDownloadDir(app), dict.getCRC32Filename()).exists());
    }
}
