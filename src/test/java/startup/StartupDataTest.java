/*
 * Tests that the start-up request queued by the application's start reaches a local MockWebServer,
 * encrypted with the key string stored before any reply, and that the fields of the canned reply
 * land in AppConfig, DeviceInfoCollector, Preferences, posted notifications and the block-word
 * table. The same test then sends a second request and checks that it is encrypted with the key
 * from the reply and carries the ids remembered from it. A second test checks that
 * AppHelper.initialize reads the stored policy flag. Static gates are process-wide, so @After
 * restores them. The decrypt helper reverses the body encoding: AES-CBC under a SHA-256 key, with
 * a prefixed IV.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.waitFor;

import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.device.DeviceInfoCollector;
import app.settings.AppConfig;
import app.settings.PrefsCounter;
import common.AppHelper;
import database.AppDatabase;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import prefs.Preferences;

/**
 * Runs under Robolectric, so the application is already created when each test starts, and the
 * start-up request is waiting on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupDataTest {

    /**
     * A canned reply whose values are traced by the first test. Directory_Settings gives 7, 4 and
     * 2 to the three AppConfig limits. Of the two MessageBar_List messages, only the one with a
     * future ToDate is kept. Notification ids 5 and 9 and the last BlockWordList Record_ID, 12,
     * come back in the next request.
     */
    private static final String REPLY = "{"
            + "\"Api_Setting\":{\"Server_Public_Key_Enc\":\"k3y\"},"
            + "\"Directory_Settings\":{\"Allow_Search_For_Contact_By_Number_InDay\":7,"
            + "\"Allow_Search_For_Contact_By_Name_InDay\":4,\"Allow_Delete_Contact_Number_InDay\":2},"
            + "\"Setting_List\":[{\"Name\":\"SearchForContactByName\",\"Value\":\"False\"},"
            + "{\"Name\":\"Restricted_ToDate\",\"Value\":\"2099-01-01\"},{\"Name\":\"Restricted_Reason\",\"Value\":\"spam\"}],"
            + "\"MessageBar_List\":[{\"Title\":\"t1\",\"Body\":\"live message\",\"ToDate\":\"2099-12-31\"},"
            + "{\"Title\":\"t2\",\"Body\":\"old message\",\"ToDate\":\"2000-01-01\"}],"
            + "\"Ads_List\":[{\"Title\":\"ad\",\"Image_Url\":\"http://127.0.0.1/ad/1.png\",\"Open_Url\":\"http://127.0.0.1/\"}],"
            + "\"Notification\":{\"Notification_ID\":5,\"Notification_Title\":\"hi\",\"Notification_Body\":\"private\"},"
            + "\"Notification_Public\":{\"Notification_Public_ID\":9,\"Notification_Public_Title\":\"all\",\"Notification_Public_Body\":\"public\"},"
            + "\"BlockWordList\":[{\"Record_ID\":3,\"Name\":\"w\",\"Type\":\"1\"},{\"Record_ID\":12,\"Name\":\"x\",\"Type\":\"2\"}],"
            + "\"User_Statistic\":{\"NameSearchCount\":6,\"NumberSearchCount\":8,\"DeleteCount\":1},"
            + "\"Version\":{\"Code\":\"99\",\"StopOldVersion\":true}}";

    /**
     * A fresh server for each test, so requests and queued replies never leak from one test into
     * the next.
     */
    private MockWebServer server;

    @Before
    public void start() throws Exception {
        server = new MockWebServer();
        // Binds loopback on port 0, so the system picks a free port and parallel runs cannot
        // clash.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // This must be set before the main looper runs, or the queued request would go to the
        // configured server instead of this one.
        AppConfig.serverUrl = server.url("/").toString();
    }

    @After
    public void stop() throws Exception {
        // Shuts down the listener and fails any request still waiting for a reply.
        server.shutdown();
        // The stored gates are process-wide: put back the defaults for the tests that follow.
        AppConfig.isRated = AppConfig.isPremium = AppConfig.isAdFree = AppConfig.isDebugMode = false;
        AppConfig.isUpdateRequired = false;
        AppConfig.pageCacheLimit = 100;
        AppConfig.requestTimeoutSeconds = 30;
        AppConfig.connectTimeoutSeconds = 10;
        // Null, not an empty list, is the state before any reply.
        AppConfig.contactList = null;
        DeviceInfoCollector.defaultSetting = DeviceInfoCollector.enabledFlag = "";
        DeviceInfoCollector.pendingTitle = DeviceInfoCollector.pendingMessage = DeviceInfoCollector.cachedSetting = "";
    }

    /** The start-up request the app start queued, its reply stored, and the next request's ids. */
    @Test
    public void startUpReplyIsStoredWhereTheAppReadsIt() throws Exception {
        // The reply is queued before the looper runs, so the request finds it at once;
        // MockWebServer answers requests in queue order.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(REPLY));
        // MainApplication.onCreate queued the request; it goes out when the main thread runs.
        shadowOf(Looper.getMainLooper()).idle();
        // takeRequest returns null after 10 seconds with no request, which the next line reports
        // as a failure.
        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(first);
        assertEquals("/initialization", first.getPath());
        // No key is stored yet, so the body is encrypted with the same default key string the
        // preference lookup falls back to.
        JSONObject sent = new JSONObject(decrypt("000", first.getBody().readUtf8()));
        // Nothing is stored in the block-word table yet, so the last id sent is "0".
        assertEquals("0", sent.getString("Last_BlockWords_Record_ID"));
        // Keeps running the main looper until the reply's key is stored; this serves as the signal
        // that the reply has been handled.
        waitFor(() -> "k3y".equals(Preferences.getString("Api_Enc_SecretKey", "000")));

        // The values 7, 4 and 2 come from the three Directory_Settings entries, in order.
        assertEquals(7, AppConfig.pageCacheLimit);
        assertEquals(4, AppConfig.requestTimeoutSeconds);
        assertEquals(2, AppConfig.connectTimeoutSeconds);
        // The first Setting_List entry supplies defaultSetting and enabledFlag, and the Restricted
        // entries supply pendingTitle and pendingMessage.
        assertEquals("SearchForContactByName", DeviceInfoCollector.defaultSetting);
        assertEquals("False", DeviceInfoCollector.enabledFlag);
        assertEquals("2099-01-01", DeviceInfoCollector.pendingTitle);
        assertEquals("spam", DeviceInfoCollector.pendingMessage);
        // The message dated 2099-12-31 is kept and the one dated 2000-01-01 is dropped.
        assertTrue(DeviceInfoCollector.cachedSetting.contains("live message"));
        assertFalse(DeviceInfoCollector.cachedSetting.contains("old message"));
        assertEquals(1, AppConfig.contactList.size());
        // NameSearchCount 6 is stored under this key; 0 is the default read when the key is
        // missing.
        assertEquals(6, Preferences.getInt(0, "NumberOf_Contact_Search_ByName"));
        // After the reply, isRated and isPremium are set and isAdFree stays false; @After clears
        // all three.
        assertTrue(AppConfig.isRated);
        assertTrue(AppConfig.isPremium);
        assertFalse(AppConfig.isAdFree);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications are posted: one from Notification and one from Notification_Public.
        assertEquals(2, shadowOf(manager).size());
        // Both BlockWordList entries are stored as rows, giving a count of 2.
        Cursor words = AppDatabase.getDbHelper().getReadableDatabase().rawQuery("SELECT COUNT(*) FROM BlockWords_Tbl", null);
        words.moveToFirst();
        assertEquals(2, words.getInt(0));
        // Closes the cursor so the readable database handle does not keep it open past the test.
        words.close();

        // The next start sends the remembered ids, encrypted with the key the reply gave.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{}"));
        // Queues a new start-up request, which is sent when the looper is idled on the next line.
        Startup.init();
        shadowOf(Looper.getMainLooper()).idle();
        // Decrypting with "k3y" rather than the default key proves that the stored reply key now
        // encrypts requests.
        JSONObject next = new JSONObject(decrypt("k3y", server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8()));
        assertEquals("5", next.getString("Last_Notification_ID"));
        assertEquals("9", next.getString("Last_Notification_Public_ID"));
        // 12 is the later and higher of the two Record_IDs, 3 and 12.
        assertEquals("12", next.getString("Last_BlockWords_Record_ID"));
    }

    /** The accepted policy, stored by the policy screen, is what the splash reads at the next start. */
    @Test
    public void initializeLoadsTheAcceptedPolicy() {
        // Clears the flag first, so the assertion can only pass if initialize sets it.
        PrefsCounter.isCounterReset = false;
        Preferences.putBoolean("OkToPolicy", true);
        AppHelper.initialize();
        assertTrue(PrefsCounter.isCounterReset);
    }


    /**
     * Reverses the request encoding. The body is Base64 of a 16-byte IV followed by ciphertext,
     * and the AES key is the SHA-256 of the key string, which is 32 bytes and so selects AES-256.
     * For example, 48 decoded bytes split into a 16-byte IV and 32 bytes of ciphertext.
     */
    private static String decrypt(String key, String body) throws Exception {
        byte[] all = Base64.getDecoder().decode(body);
        byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(Arrays.copyOf(all, 16)));
        // doFinal strips the PKCS5 padding, so the result is exactly the JSON text that was sent.
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }
}
