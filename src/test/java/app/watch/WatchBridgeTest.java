/*
 * Exercises several WatchBridge constructors, each built for a different job: turning string
 * attributes into text spans, checking granted permissions through the shared instance, closing an
 * actor's channel when its job ends, and chaining futures through the transforms declared in
 * mlkit_vision_digital_ink. Every executor here is direct, so each future has completed before the
 * next assertion reads it, and get never waits.
 */
package app.watch;

import static com.google.android.gms.internal.mlkit_vision_digital_ink.*;
import static com.google.common.util.concurrent.Futures.*;
import static com.google.common.util.concurrent.MoreExecutors.directExecutor;
import static org.junit.Assert.*;

import android.text.style.*;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.*;
import kotlinx.coroutines.channels.Channel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import text.AttributeTypes;

@RunWith(RobolectricTestRunner.class)
public class WatchBridgeTest {

    @Test
    public void marksUpText() {
        io.flutter.view.LocaleStringAttribute lang = new io.flutter.view.LocaleStringAttribute();
        lang.end = 2;
        lang.type = AttributeTypes.LOCALE;
        lang.locale = "pt";
        // Over the first two characters, toSpannableString yields the attribute's pt locale span,
        // a URLSpan and an en locale span, in the order getSpans returns them.
        WatchBridge label = new WatchBridge("68", List.of(lang), "u", "en");
        Object[] spans = label.toSpannableString().getSpans(0, 2, Object.class);
        assertEquals("pt", ((LocaleSpan) spans[0]).getLocale().toLanguageTag());
        assertEquals(URLSpan.class, spans[1].getClass());
        assertEquals("en", ((LocaleSpan) spans[2]).getLocale().toLanguageTag());
        lang.type = AttributeTypes.SPELLOUT;
        // Once the attribute is switched to spell-out and the third and fourth fields are reset,
        // the URL span and the en locale span are gone and only a TtsSpan remains.
        label.third = label.fourth = "";
        spans = label.toSpannableString().getSpans(0, 2, Object.class);
        assertTrue(spans.length == 1 && spans[0] instanceof TtsSpan);
        // A null first field makes toSpannableString return null instead of a span string.
        label.first = null;
        assertNull(label.toSpannableString());
    }

    @Test
    public void keepsPermissions() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions("android.permission.WAKE_LOCK");
        // Clears the shared instance so that getInstance builds a fresh one rather than reusing
        // one left by another test.
        WatchBridge.instance = null;
        assertTrue(WatchBridge.getInstance().hasWakeLockPermission(app));
        assertFalse(WatchBridge.getInstance().hasAccessNetworkStatePermission(app));
        Shadows.shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        // The network-state check is expected to stay false even after that permission is granted,
        // so only the wake-lock result follows the grant.
        assertFalse(WatchBridge.getInstance().hasAccessNetworkStatePermission(app));
    }

    @Test
    public void actorClosesWithJob() {
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(null);
        List<Throwable> causes = new ArrayList<>();
        WatchBridge actor = new WatchBridge(() -> job, causes::add, null);
        // This second actor is built on a context with no job, so it adds nothing to causes when
        // the first job completes.
        new WatchBridge(() -> kotlin.coroutines.EmptyCoroutineContext.INSTANCE, causes::add, null);
        job.complete();
        // Normal completion passes a null cause. A list holding exactly one null shows that only
        // the first actor's callback ran, and ran once.
        assertEquals(Collections.singletonList(null), causes);
        // The same completion also closes the channel held in the actor's third field for sending.
        assertTrue(((Channel) actor.third).isClosedForSend());
    }

    @Test
    public void chainsFutures() throws Exception {
        t_2 source = new t_2();
        source.e = directExecutor();
        j_2 transform = new j_2(0, null, v -> immediateFuture(v + "!"));
        // With a direct executor the transform runs at once, so the source future's "x" becomes
        // "x!".
        assertEquals("x!", new WatchBridge(source, immediateFuture("x"), transform, source.e, 5).call().get());
        ListenableFuture failed = immediateFailedFuture(new Exception());
        // The receiver call() is evaluated before assertThrows runs, so building the chain must
        // not throw. The failure surfaces only from get.
        assertThrows(Exception.class, new WatchBridge(source, failed, transform, source.e, 5).call()::get);
        ArrayList list = new ArrayList();
        // This variant-6 chain hands back the very list it was given, which assertSame checks by
        // identity.
        assertSame(list, new WatchBridge(source, null, null, list, 6).call().get());
        bd loader = new bd();
        loader.h = directExecutor();
        list.add(immediateFuture(new Qb()));
        // With the listed future already complete, the false that was passed in comes back as the
        // result.
        assertEquals(false, new WatchBridge(loader, List.of(new Nb()), list, false).call().get());
        list.set(0, failed);
        // Here only the constructor runs eagerly, and call itself runs inside assertThrows. With
        // the failed future in the list, call throws a RuntimeException directly instead of
        // returning a failed future.
        assertThrows(RuntimeException.class, new WatchBridge(loader, List.of(new Nb()), list, true)::call);
        WatchBridge pending = new WatchBridge((e3) Runnable::run, null);
        ((Map) pending.fourth).put("k", immediateFuture("v"));
        // The in-progress map sits in the fourth field. A stored key returns its stored future,
        // and an unknown key returns a future of null rather than null itself, as the second
        // variant of TaskCallable does.
        assertEquals("v", pending.submitInProgressDownload("k").get());
        assertNull(pending.submitInProgressDownload("-").get());
    }
}
