/*
 * Robolectric tests of lower-level helpers: the config decryptor, OkHttpClientProvider's shared
 * client with TelenavSearchClient, MockOnStarService's canned answers, and the per-account
 * encrypted AccountRepository. Only the search test starts a StubServer. stopServer stops it when
 * the field is still set and always clears ServiceBaseUrl.KEY. search bridges the callback-based
 * search to the test thread with a latch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gm.gemini.model.AccountKey;
import com.gm.onstar.telenav.pojo.SearchResponse;
import com.squareup.okhttp.OkHttpClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * Common parts under the screens: the bundled-config decryptor, the shared client of the place
 * search, the demo backend's canned answers and the per-account encrypted store.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonPartsTest {
    private StubServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty(ServiceBaseUrl.KEY);
    }

    // E2

    @Test
    public void configDecryptorGivesBackTheTextEncryptedWithItsKey() throws Exception {
        // Seed 7 makes the 160-byte key file the same on every run.
        byte[] keyFile = new byte[160];
        new Random(7).nextBytes(keyFile);
        ByteArrayInputStream keyStream = new ByteArrayInputStream(keyFile);
        ConfigDecryptor decryptor = new ConfigDecryptor(keyStream);
        // reset returns the ByteArrayInputStream to position 0, so anything reading it later sees
        // the whole key file again.
        keyStream.reset();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Encrypts with the decryptor's own derived key and a 16-byte zero IV, matching the AES
        // block size.
        cipher.init(Cipher.ENCRYPT_MODE, decryptor.deriveKey(), new IvParameterSpec(new byte[16]));
        // Non-ASCII characters make the payload multi-byte UTF-8, so any byte-level mishandling on
        // the way back would change the string.
        String config = "{\"services\":{\"name\":\"Zürich-Süd Straße\",\"url\":\"https://svc.example/é/à/ü/ö/ß/\"},\"padding\":\"ÄÖÜäöüÄÖÜäöüÄÖÜäöü\"}";
        ByteArrayOutputStream sealed = new ByteArrayOutputStream();
        // The sealed layout fed to decrypt is 8 zero bytes followed by the ciphertext.
        sealed.write(new byte[8]);
        sealed.write(cipher.doFinal(config.getBytes(StandardCharsets.UTF_8)));

        InputStream plain = decryptor.decrypt(new ByteArrayInputStream(sealed.toByteArray()));

        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        int n;
        // Reads until -1, since one read may return fewer bytes than the whole plaintext.
        while ((n = plain.read(buffer)) != -1) {
            read.write(buffer, 0, n);
        }
        assertEquals(config, new String(read.toByteArray(), StandardCharsets.UTF_8));
    }

    // E7

    @Test
    public void placeSearchRunsOnTheSharedClientAgainstTheService() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServiceBaseUrl.KEY, server.baseUrl());
        OkHttpClient client = OkHttpClientProvider.get();
        // Repeated calls return the very same client instance.
        assertSame(client, OkHttpClientProvider.get());
        assertEquals(60000, client.getConnectTimeout());
        assertEquals(60000, client.getReadTimeout());
        // The logging interceptor is expected first in the network interceptor list.
        assertTrue(client.networkInterceptors().get(0) instanceof LoggingInterceptor);

        SearchResult found = search();
        assertNotNull(found.response);
        assertEquals("P-1", found.response.results.get(0).id);

        // The field is nulled so stopServer does not stop the server a second time. With the
        // server gone, the search must end through onSearchFailed.
        server.stop();
        server = null;
        assertTrue(search().failed);
    }

    // E20

    @Test
    public void demoOnStarServiceAnswersFromTheBundledFixtures() {
        MockOnStarService demo = new MockOnStarService("US");

        // The "US" demo service answers from fixtures: its first vehicle has the demo VIN, and
        // that VIN can be fetched on its own.
        VehiclesResponse vehicles = demo.getVehiclesRx(0, 10).toBlocking().first();
        assertEquals("DEMOVIN0000000001", vehicles.vehicles.vehicle.get(0).vin);
        assertNotNull(demo.getVehicleRx("DEMOVIN0000000001").toBlocking().first());
        assertNotNull(demo.getAccountRx().toBlocking().first().account);
        // The "DE" demo service has no account fixture, so its account answer is null.
        assertNull(new MockOnStarService("DE").getAccountRx().toBlocking().first());
    }

    // F4

    @Test
    public void credentialsAndTokensAreKeptEncryptedInTheAccountsOwnStore() {
        AccountRepository vault = ((ServiceCacheHost) RuntimeEnvironment.getApplication()).getServices().getAuthVault();
        AccountKey first = AccountKey.accountKeyFromId("first");
        AccountKey second = AccountKey.accountKeyFromId("second");

        vault.saveCredentials(first, new AuthCredentials("id-token-first"));
        vault.saveAccountInfo(first, new AccountState("bearer-first", false, 1234L, "onstar msso"));

        // toString of the stored credentials gives back the id token.
        assertEquals("id-token-first", vault.getCredentials(first).toString());
        assertEquals("bearer-first", vault.getAccountInfo(first).accessToken);
        assertEquals("onstar msso", vault.getAccountInfo(first).scopeGrants);
        // Entries are kept per account key, so the second account sees nothing.
        assertNull(vault.getCredentials(second));
        // The SharedPreferences file is named after the account key. Neither secret may appear in
        // plain text among its values.
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences(first.toString(), Context.MODE_PRIVATE).getAll().toString();
        assertFalse(stored, stored.contains("id-token-first"));
        assertFalse(stored.contains("bearer-first"));

        // removeSession drops the stored credentials of that account.
        vault.removeSession(first);
        assertNull(vault.getCredentials(first));
    }

    /**
     * Runs the search and waits up to 20 s for either callback. Both callbacks count down the same
     * latch, so exactly one outcome is recorded per search.
     */
    private static SearchResult search() throws InterruptedException {
        final SearchResult result = new SearchResult();
        final CountDownLatch done = new CountDownLatch(1);
        new TelenavSearchClient(TelenavEnvironment.NORTH_AMERICA).search("Woodward", new SearchCallback() {
            @Override
            public void onSearchResponse(SearchResponse searchResponse) {
                result.response = searchResponse;
                done.countDown();
            }

            @Override
            public void onSearchFailed() {
                result.failed = true;
                done.countDown();
            }
        }, "42.3290,-83.0456", "en_US", SearchType.NONE, "distance");
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return result;
    }

    /**
     * Filled on the callback thread. The latch's countDown and await make these writes visible to
     * the test thread.
     */
    private static final class SearchResult {
        SearchResponse response;
        boolean failed;
    }
}
