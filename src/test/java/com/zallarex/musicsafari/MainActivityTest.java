/*
 * Drives MainActivity under Robolectric against a MockWebServer and checks toasts, dialogs,
 * started screens and the requests the server recorded. setUp points RetrofitController at the
 * mock server through musicsafari.server, gives a Viu session through viu.token and installs the
 * Viu package, so each test changes only the input it covers. Answers are queued one per expected
 * request before the activity is built. The tests then read the requests in order with
 * takeRequest, and assertNoFurtherRequest shows that the chain stopped.
 */
package com.zallarex.musicsafari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dialog.auth.ViuAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The startup gate, against a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A createUser answer with Status 1, the case that lets the gate go on to the confirm call.
     * refusedUserToastsStatus0 shows that Status 0 stops it. The email and date here must come
     * back in the confirm body.
     */
    private static final String CREATED = "{\"Status\":1,\"EmailAddress\":\"alice@example.com\",\"CreateDate\":\"2026-12-16\"}";
    /**
     * Status 0 is the confirm call's success value. refusedConfirmToastsTokenNotValidate shows
     * that Status 1 is refused.
     */
    private static final String CONFIRMED = "{\"Status\":0}";

    /**
     * JUnit builds a new instance for each test, so every test gets a new server and recorded
     * requests never carry over.
     */
    private final MockWebServer server = new MockWebServer();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set after start, when the port is known. url("/") ends in the slash that Retrofit's base
        // URL needs.
        System.setProperty("musicsafari.server", server.url("/").toString());
        // The session that both ViuAuth returns and the expected request bodies echo: session id
        // s1 and a user name.
        System.setProperty("viu.token", "{\"sessionId\":\"s1\",\"userName\":\"alice\"}");
        PackageInfo viu = new PackageInfo();
        viu.packageName = ViuAuth.VIU_PACKAGE;
        // A package with the Viu name lets ViuAuth's getPackageInfo lookup succeed.
        // missingViuAppToastsAndFinishes removes it again.
        shadowOf(context.getPackageManager()).installPackage(viu);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // viu.token is cleared because system properties outlive a test and some tests change it.
        // musicsafari.server is simply overwritten by the next setUp.
        System.clearProperty("viu.token");
    }

    /**
     * Starts the gate with the server's answers (bodies or whole responses) queued, and idles until
     * it leaves or toasts.
     */
    private MainActivity start(Object... answers) throws InterruptedException {
        for (Object answer : answers) {
            // A string becomes a 200 response with that body. A MockResponse is queued as given,
            // for error codes or dropped connections. MockWebServer serves them in request order,
            // so the order of answers is the order of calls.
            server.enqueue(answer instanceof MockResponse ? (MockResponse) answer : new MockResponse().setBody((String) answer));
        }
        // setup() runs create, start and resume, so the gate's startup runs here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + 5000;
        // With no answers nothing is awaited, since those cases toast or finish during setup.
        // Otherwise the loop polls for up to 5 seconds and stops once the activity finishes or any
        // toast appears.
        while (answers.length > 0 && !activity.isFinishing() && ShadowToast.getLatestToast() == null
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Running queued main-looper tasks delivers the network callbacks posted there.
            // Without this the loop would only time out.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private void assertNoFurtherRequest() throws InterruptedException {
        // Waits 300 ms for a request that should not come. A null from takeRequest means none
        // arrived in that time.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    private JsonObject body(RecordedRequest request) {
        // Reads the body as UTF-8 JSON. Reading consumes the recorded body, so each request can be
        // parsed only once.
        return new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
    }

    @Test
    public void offlineToastsAndSendsNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info is what NetworkAvailability treats as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNoFurtherRequest();
    }

    @Test
    public void missingViuAppToastsAndFinishes() throws Exception {
        // Without the package getPackageInfo throws, and ViuAuth turns that into
        // DialogViuNotFoundException. Its message is the toast text checked below.
        shadowOf(context.getPackageManager()).removePackage(ViuAuth.VIU_PACKAGE);
        MainActivity activity = start();
        assertEquals("Dialog Viu app is not installed", ShadowToast.getTextOfLatestToast());
        // The dialog the gate showed must be dismissed before it finishes, not left open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
        assertNoFurtherRequest();
    }

    @Test
    public void missingSessionFinishes() throws Exception {
        // An empty token makes ViuAuth throw TokenNotFoundException. The gate then finishes
        // without a toast.
        System.setProperty("viu.token", "");
        MainActivity activity = start();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
        assertNull(ShadowToast.getLatestToast());
        assertNoFurtherRequest();
    }

    @Test
    public void sessionWithoutUserNameSendsNothing() throws Exception {
        // A session lacking userName must not lead to a createUser call. The test checks this only
        // by no request arriving.
        System.setProperty("viu.token", "{\"sessionId\":\"s1\"}");
        start();
        assertNoFurtherRequest();
    }

    @Test
    public void refusedUserToastsStatus0() throws Exception {
        // A createUser Status of 0 is a refusal. The gate toasts the status, stays open and sends
        // nothing more.
        MainActivity activity = start("{\"Status\":0}");
        assertEquals("Status 0", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        // The createUser body carries both session fields unchanged from viu.token.
        JsonObject created = body(server.takeRequest());
        assertEquals("s1", created.get("sessionId").getAsString());
        assertEquals("alice", created.get("userName").getAsString());
        assertNoFurtherRequest();
    }

    @Test
    public void refusedConfirmToastsTokenNotValidate() throws Exception {
        start(CREATED, "{\"Status\":1}");
        assertEquals("Token Not Validate", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("/createUser", server.takeRequest().getPath());
        // The confirm body mixes the session with the createUser answer. Token is the session id,
        // UserID and AltUserID are both the user name, and the email and date are copied from
        // CREATED.
        JsonObject confirm = body(server.takeRequest());
        assertEquals("s1", confirm.get("Token").getAsString());
        assertEquals("alice", confirm.get("UserID").getAsString());
        assertEquals("alice", confirm.get("AltUserID").getAsString());
        assertEquals("alice@example.com", confirm.get("EmailAddress").getAsString());
        assertEquals("2026-12-16", confirm.get("CreatedDate").getAsString());
        assertNoFurtherRequest();
    }

    @Test
    public void noPackagesOpensWebSubscriptionWithToken() throws Exception {
        // An empty package list sends the user to the web subscription page.
        MainActivity activity = start(CREATED, CONFIRMED, "{\"responseBody\":[]}");
        assertWebSubscription(activity);
        server.takeRequest();
        // The first two requests are createUser and confirm. Only the third, the package list, is
        // checked here.
        server.takeRequest();
        RecordedRequest list = server.takeRequest();
        // The header is the encoded text alone, with no Basic prefix, unlike the header
        // WebSubscriptionActivity sends for its page. The same value travels on as the Token
        // extra.
        assertEquals("YWxpY2U6czE=", list.getHeader("Authorization"));
        assertEquals(context.getString(R.string.app_id), list.getRequestUrl().queryParameter("appId"));
        // appId and packageId come from the app_id and provider_id string resources, so the test
        // compares against those resources rather than literals.
        assertEquals(context.getString(R.string.provider_id), list.getRequestUrl().queryParameter("packageId"));
    }

    @Test
    public void package40OpensSecondActivity() throws Exception {
        // A list holding package 40 opens SecondActivity instead of the web page.
        MainActivity activity = start(CREATED, CONFIRMED, "{\"responseBody\":[{\"Package_id\":\"40\"}]}");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherPackagesOpenWebSubscriptionWithToken() throws Exception {
        // Any other package id, here 140, goes to the web page just as an empty list does.
        assertWebSubscription(start(CREATED, CONFIRMED, "{\"responseBody\":[{\"Package_id\":\"140\"}]}"));
    }

    @Test
    public void errorStatusDismissesAndToasts() throws Exception {
        // An HTTP 500 on the second call, confirm, counts as a failure. The gate dismisses its
        // dialog, toasts Request failed and stays open.
        MainActivity activity = start(CREATED, new MockResponse().setResponseCode(500));
        assertEquals("Request failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lostConnectionDismissesAndToasts() throws Exception {
        // Dropping the connection at the third request makes the call fail with an I/O error. It
        // is reported with the same toast as an error status.
        start(CREATED, CONFIRMED, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertEquals("Request failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void assertWebSubscription(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebSubscriptionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("YWxpY2U6czE=", next.getStringExtra("Token"));
        // The gate must have started WebSubscriptionActivity with the encoded Token extra and
        // finished itself.
        assertTrue(activity.isFinishing());
    }

}
