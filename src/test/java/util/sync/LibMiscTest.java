/*
 * Robolectric tests of small library helpers: the Conscrypt support check, a bounded object pool,
 * a single shared reader of the sign-in preference store, the review error tables, a printer over
 * a stream or a writer, and the message built by OnNextValueException. Each test builds its own
 * objects; only the sign-in reader keeps static state, which that test clears first.
 */
package util.sync;

import static org.junit.Assert.*;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.security.ConscryptSupport;
import app.util.errors.OnNextValueException;
import app.util.errors.StreamPrinter;
import app.review.ReviewErrorCodes;

import auth.cache.SignInPrefs;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.annotation.RetentionPolicy;

import org.conscrypt.Conscrypt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibMiscTest {

    @Test
    public void conscryptVersionIsCheckedAndEnabledOnlyWhenAvailable() {
        // isFeatureEnabled follows Conscrypt.isAvailable, so the test holds whether or not the
        // native provider loads in this JVM.
        assertTrue(ConscryptSupport.isSupported());
        assertEquals(Conscrypt.isAvailable(), ConscryptSupport.isFeatureEnabled());
    }

    @Test
    public void synchronizedPoolKeepsUpToItsSizeAndRefusesDuplicates() {
        // With a capacity of 1, the steps run as follows: acquire on an empty pool gives null; the
        // first release is accepted; releasing the same object again throws; another object is
        // refused because the pool is full; acquire gives back the first object, and then the pool
        // is empty again.
        SynchronizedPool pool = new SynchronizedPool(1);
        Object first = new Object();
        assertNull(pool.acquire());
        assertTrue(pool.release(first));
        assertThrows(IllegalStateException.class, () -> pool.release(first));
        assertFalse(pool.release(new Object()));
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
        // A capacity of zero is rejected when the pool is built.
        assertThrows(IllegalArgumentException.class, () -> new SynchronizedPool(0));
    }

    @Test
    public void signInPrefsReadsTheSignInStoreThroughOneInstance() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses commit rather than apply, so the value is written before the reader is built.
        context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE).edit().putString("defaultGoogleSignInAccount", "a@b").commit();
        // Clears the cached instance so getInstance builds a new one from this context.
        SignInPrefs.instance = null;
        SignInPrefs prefs = SignInPrefs.getInstance(context);
        // A different context wrapper still gets the cached instance back, so the first context
        // decides which store is read.
        assertSame(prefs, SignInPrefs.getInstance(new android.content.ContextWrapper(context)));
        assertEquals("a@b", prefs.getString("defaultGoogleSignInAccount"));
        // A key that is absent gives null rather than an empty string.
        assertNull(prefs.getString("missing"));
        assertThrows(NullPointerException.class, () -> SignInPrefs.getInstance(null));
    }

    @Test
    public void reviewErrorTablesNameEachCode() {
        // The two tables are keyed by code: -1 maps to a name and -2 maps to a message.
        assertEquals("PLAY_STORE_NOT_FOUND", ReviewErrorCodes.namesByCode.get(-1));
        assertEquals("Call first requestReviewFlow to get the ReviewInfo.", ReviewErrorCodes.messagesByCode.get(-2));
    }

    @Test
    public void streamPrinterPrintsToItsStreamOrWriter() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush makes the printed line visible in the buffer at once.
        PrintStream stream = new PrintStream(bytes, true);
        StreamPrinter toStream = new StreamPrinter(0, stream);
        toStream.printLine("cause");
        // getStream returns the same PrintStream the printer was given.
        assertSame(stream, toStream.getStream());
        assertEquals("cause" + System.lineSeparator(), bytes.toString());
        StringWriter text = new StringWriter();
        new StreamPrinter(1, new PrintWriter(text, true)).printLine("next");
        assertEquals("next" + System.lineSeparator(), text.toString());
    }

    @Test
    public void onNextValueExceptionDescribesTheValue() {
        // The message uses the value as text for an Integer and the constant name for an enum.
        assertEquals("OnError while emitting onNext value: 5", new OnNextValueException(5).getMessage());
        assertEquals("OnError while emitting onNext value: SOURCE", new OnNextValueException(RetentionPolicy.SOURCE).getMessage());
        Object plain = new Object();
        OnNextValueException e = new OnNextValueException(plain);
        // For a plain object, the message shows its class name with ".class", while the value
        // field holds String.valueOf of the object.
        assertEquals("OnError while emitting onNext value: java.lang.Object.class", e.getMessage());
        assertEquals(String.valueOf(plain), e.value);
        assertEquals("text", new OnNextValueException("text").value);
    }
}
