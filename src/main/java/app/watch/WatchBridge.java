/*
 * Bundles several unrelated jobs into one class: four untyped slots hold different things
 * depending on the variant code each constructor stores. Variant 1 links to a watch by registering
 * a wearable message listener and a broadcast receiver, then attaching handlers to a method
 * channel and an event channel; watch messages are re-posted to the main thread. Variant 3 turns
 * text plus attribute ranges into a SpannableString, and the no-argument form backs a lazily
 * created singleton. The permission checks cache Booleans in the second and third slots. As an
 * AsyncCallable, call() builds chained ListenableFuture pipelines chosen by the variant code.
 */
package app.watch;

import actor.CompletionCallback;
import actor.JobCompletionHandler;
import actor.MessageConsumer;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.LocaleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;
import android.util.Log;

import api.ApiClient;
import api.ApiSettings;

import bridge.DeliverMessageTask;
import bridge.WatchMessageListener;
import bridge.WatchMessageReceiver;

import callables.TaskCallable;

import channel.CallChannel;

import checks.Checks;

import com.arcanerelics.arcanehub.MainActivity;
import com.google.android.gms.internal.mlkit_vision_digital_ink.A2_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Hb;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Kd;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Ld;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Md;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Nb;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Qb;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Rd;
import com.google.android.gms.internal.mlkit_vision_digital_ink.S_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.V_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.W_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Wc;
import com.google.android.gms.internal.mlkit_vision_digital_ink.X6;
import com.google.android.gms.internal.mlkit_vision_digital_ink.Zd;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ad;
import com.google.android.gms.internal.mlkit_vision_digital_ink.bd;
import com.google.android.gms.internal.mlkit_vision_digital_ink.e3;
import com.google.android.gms.internal.mlkit_vision_digital_ink.j_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.lc;
import com.google.android.gms.internal.mlkit_vision_digital_ink.q_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.r_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.t_2;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.MoreExecutors;

import compat.CallHandler;
import compat.ReceiverRegistration;

import coroutines.CompletionNode;

import events.StreamChannel;

import io.flutter.view.LocaleStringAttribute;
import io.flutter.view.StringAttribute;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ParentJob;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import listeners.ApiManager;
import listeners.HandleKey;
import listeners.ListenerHandle;
import listeners.ListenerRegistration;
import listeners.QueuedCall;
import listeners.RegisterListenerCall;

import messaging.MessengerLink;

import registration.RegistrationBuilder;

import support.MultiCallback;
import support.UnregisterListenerTask;
import support.WearMessageApi;

import tasks.TaskSource;

public final class WatchBridge implements AsyncCallable {

    /**
     * Created on first getInstance() call and never reset, so every caller shares the same
     * variant-0 object with an empty ArrayDeque in the fourth slot.
     */
    public static WatchBridge instance;
    /**
     * Final and set by every constructor; call() switches on it, with 5 and 6 handled explicitly
     * and every other code falling into the download-chain branch.
     */
    public final int variant;
    /**
     * The four slots are raw Objects and each method casts them to the type its variant stored, so
     * calling a method on an instance built for another variant fails with a ClassCastException.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public WatchBridge(int variant) {
        this.variant = variant;
    }

    public WatchBridge() {
        this.variant = 0;
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = new ArrayDeque<>();
    }

    /**
     * Synchronized so two threads racing on the first call cannot each create and publish a
     * different instance.
     */
    public static synchronized WatchBridge getInstance() {
        if (instance == null) {
            instance = new WatchBridge();
        }
        return instance;
    }

    /**
     * The optional extra and locale strings go into the fourth and third slots, which
     * toSpannableString later applies as whole-text spans.
     */
    public WatchBridge(String text, List<StringAttribute> parts, String extra, String locale) {
        this.variant = 3;
        this.first = text;
        this.second = parts;
        this.fourth = extra;
        this.third = locale;
    }

    /**
     * Returns null when there is no text; otherwise builds spans in order: per-range attributes
     * first, then a whole-text URL span, then a whole-text locale span.
     */
    public SpannableString toSpannableString() {
        String value = (String) first;
        if (value == null) return null;

        SpannableString spannable = new SpannableString(value);

        // A null attribute list simply skips the per-range pass; each attribute's start and end
        // must fall within the text or setSpan throws. For example, text "Pay 68" with a SPELLOUT
        // range 4 to 6 marks only "68" as verbatim.
        List<StringAttribute> attributes = (List<StringAttribute>) second;
        if (attributes != null) {
            for (StringAttribute segment : attributes) {
                // Attribute types other than SPELLOUT and LOCALE fall through the switch and add
                // no span.
                switch (segment.type) {
                    case SPELLOUT:
                        // Makes the text be read verbatim, e.g. "68" not being read "sixty-eight"
                        spannable.setSpan(new TtsSpan.Builder<>(TtsSpan.TYPE_VERBATIM).build(), segment.start, segment.end, 0);
                        break;
                    case LOCALE:
                        LocaleStringAttribute langSegment = (LocaleStringAttribute) segment;

                        // Sets the language of that text
                        Locale locale = Locale.forLanguageTag(langSegment.locale);
                        spannable.setSpan(new LocaleSpan(locale), segment.start, segment.end, 0);
                        break;
                }
            }
        }

        // Null and empty strings are both skipped, so "" never produces a URL span.
        if(fourth != null && !((String) fourth).isEmpty()) {
            spannable.setSpan(new URLSpan((String) fourth), 0, value.length(), 0);
        }

        // With third set to "fr-FR", a LocaleSpan for that tag covers positions 0 to the text
        // length, on top of any per-range locale spans added above.
        if(third != null && !((String) third).isEmpty()) {
            spannable.setSpan(new LocaleSpan(Locale.forLanguageTag((String) third)), 0, value.length(), 0);
        }

        return spannable;
    }

    // Message received from the watch
    public void onWatchMessage(String path, String data) {
        Log.d("WatchBridge", "Received from watch: " + path + " → " + data);
        // Reports only whether the second slot holds a value at the moment the message arrives.
        Log.d("WatchBridge", "eventSink is " + (second != null ? "SET" : "NULL"));
        // Delivery is posted to the main looper rather than done inline, so the caller's thread
        // returns at once and the message is handled on the UI thread.
        new Handler(Looper.getMainLooper()).post(new DeliverMessageTask(this, path, data, 0));
    }

    /**
     * The first call stores the permission result in the third slot; later calls reuse that
     * Boolean without asking the Context again, even if the grant has since changed.
     */
    public boolean hasAccessNetworkStatePermission(Context context) {
        if (third == null) {
            third = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) ==
                    PackageManager.PERMISSION_GRANTED;
        }
        // The missing-permission note is logged only when access is denied and debug logging is
        // enabled for that tag, so a granted permission never logs.
        if (!(Boolean) third && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                    "FirebaseMessaging",
                    "Missing Permission: "
                            + Manifest.permission.ACCESS_NETWORK_STATE
                            + " this should normally be included by the manifest merger, but may needed to"
                            + " be manually added to your manifest");
        }
        return (Boolean) third;
    }

    public boolean hasWakeLockPermission(Context context) {
        // Checks and caches the WAKE_LOCK permission.
        if (second == null) {
            second = context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED;
        }
        // Same pattern as the network-state check, but cached in the second slot; a denied result
        // is logged only under debug logging.
        if (!(Boolean) second && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d(
                    "FirebaseMessaging",
                    "Missing Permission: "
                            + Manifest.permission.WAKE_LOCK
                            + " this should normally be included by the manifest merger, but may needed to"
                            + " be manually added to your manifest");
        }
        return (Boolean) second;
    }

    /**
     * Builds a consumer backed by an unbounded coroutine channel; when the scope has a parent job,
     * a completion handler is hooked to it so the onComplete callback runs when that job finishes.
     */
    public WatchBridge(CoroutineScope scope, CompletionCallback onComplete, MessageConsumer consumer) {
        this.variant = 2;
        this.first = scope;
        this.second = consumer;
        // With UNLIMITED capacity the channel never fills, so the SUSPEND overflow policy never
        // applies.
        this.third = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
        this.fourth = new MultiCallback(4);

        // A scope without a Job in its context yields null here, and then no completion handler is
        // registered at all.
        ParentJob parentJob = (ParentJob) scope.getCoroutineContext().get(Job.Key);
        if (parentJob != null) {
            JobCompletionHandler collector = new JobCompletionHandler(onComplete, this);
            // The arguments ask for the handler on final completion rather than on cancelling, and
            // to run it immediately if the job has already completed.
            parentJob.invokeOnCompletion(false, true, new CompletionNode(collector));
        }
    }

    /**
     * Stores the state for the default branch of call(): the downloads list and the list of blob
     * futures must line up index by index.
     */
    public WatchBridge(bd downloader, List downloads, ArrayList modelBlobFutures, Boolean flag) {
        this.variant = 7;
        this.first = downloader;
        this.third = downloads;
        this.fourth = modelBlobFutures;
        this.second = flag;
    }

    /**
     * The caller picks the variant code; call() only has specific branches for 5 and 6, matching
     * the slot types each branch casts.
     */
    public WatchBridge(Object firstValue, Object secondValue, A2_2 thirdValue, Object fourthValue, int variant) {
        this.variant = variant;
        this.first = firstValue;
        this.second = secondValue;
        this.third = thirdValue;
        this.fourth = fourthValue;
    }

    /**
     * Holds the state used by submitInProgressDownload: the Kd built here in the first slot and
     * the executor in the second.
     */
    public WatchBridge(e3 executor, X6 settings) {
        this.variant = 8;
        this.first = new Kd(19);
        this.fourth = new HashMap<>();
        this.second = executor;
        this.third = settings;
    }

    /**
     * Wires the watch link in a fixed order: the wearable listener registration is queued first,
     * then the broadcast receiver, and the channel handlers are attached last, once the listener
     * and receiver slots are filled.
     */
    public WatchBridge(MainActivity activity, MessengerLink messenger) {
        this.variant = 1;
        this.first = activity;
        CallChannel methodChannel = new CallChannel(messenger, "com.arcanerelics.arcoin/watch");
        StreamChannel eventChannel = new StreamChannel(messenger, "com.arcanerelics.arcoin/watch_events");
        // The listener and receiver are kept in the third and fourth slots so they stay reachable
        // from this object after the constructor returns.
        WatchMessageListener listener = new WatchMessageListener(this);
        this.third = listener;
        WatchMessageReceiver receiver = new WatchMessageReceiver(0, this);
        this.fourth = receiver;

        // Registers the listener for wearable messages
        ApiClient client = new WearMessageApi(activity, ApiSettings.DEFAULT);
        IntentFilter[] filters = new IntentFilter[1];
        IntentFilter filter = new IntentFilter("com.google.android.gms.wearable.MESSAGE_RECEIVED");
        filters[0] = filter;
        // The "wear" scheme with a "*" host matches a message-received intent from any host.
        filter.addDataScheme("wear");
        filter.addDataAuthority("*", null);
        Looper looper = client.looper;
        Checks.requireNonNull(looper, "Looper must not be null");
        ListenerHandle handle = new ListenerHandle(looper, listener);
        RegistrationBuilder builder = new RegistrationBuilder();
        builder.holder = handle;
        // The register and unregister actions both refer to the same listener and filters, so
        // registration and release act on one listener.
        builder.register = new StreamChannel(listener, handle, filters, 1);
        builder.unregister = new MessengerLink(1, listener);
        builder.methodKey = 24016;
        HandleKey key = handle.key;
        Checks.requireNonNull(key, "Key must not be null");
        ListenerHandle holder = (ListenerHandle) builder.holder;
        int methodKey = builder.methodKey;
        Ld register = new Ld(builder, holder, methodKey);
        UnregisterListenerTask unregisterTask = new UnregisterListenerTask(builder, key);
        // Rejects a handle whose key is already null, which means the listener was released before
        // registration could be queued.
        Checks.requireNonNull(holder.key, "Listener has already been released.");
        ApiManager manager = client.manager;
        TaskSource taskSource = new TaskSource();
        // The task source is prepared with the same method key and client that are later used in
        // the queued call.
        manager.prepareTask(taskSource, methodKey, client);
        RegisterListenerCall call = new RegisterListenerCall(new ListenerRegistration(register, unregisterTask), taskSource);
        QueuedCall queuedCall = new QueuedCall(call, manager.sequence.get(), client);
        Handler handler = manager.handler;
        // Registration is handed to the manager's handler as a message instead of being run here,
        // so the constructor returns before the listener is actually registered.
        handler.sendMessage(handler.obtainMessage(8, queuedCall));

        IntentFilter broadcastFilter = new IntentFilter("com.example.ar_coin.WATCH_MESSAGE");
        // On API 33 and above the receiver is registered through ReceiverRegistration; older
        // versions use the plain Context call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistration.registerReceiver(activity, receiver, broadcastFilter);
        } else {
            activity.registerReceiver(receiver, broadcastFilter);
        }
        // Handlers are set only after both registrations, so the channels never receive calls
        // before the listener and receiver exist.
        eventChannel.setHandler(new MultiCallback(2, this));
        methodChannel.setHandler(new CallHandler(4, this));
    }

    /** Submits a request for the in-progress download future with the given key. */
    public ListenableFuture submitInProgressDownload(String key) {
        Zd.l("%s: submitting request for in-progress download future with key: %s", key);

        Kd kd = (Kd) first;
        TaskCallable callable = new TaskCallable(2, this, key);
        e3 executor = (e3) second;
        Rd rd = (Rd) ((Md) kd.k).k;
        S_2 span = W_2.a();
        // The TaskCallable bound to this object and the key is wrapped together with the span
        // captured just above, and the wrapped work is scheduled on the stored executor.
        TaskCallable wrapped = new TaskCallable(1, span, callable);
        return rd.w(new Md(5, wrapped), executor);
    }

    @Override
    public ListenableFuture call() {
        // Each branch reads the slots as the constructor for that variant stored them, so the
        // variant code and the slot contents must match.
        switch (variant) {
            case 5:
                {
                    t_2 source = (t_2) first;
                    ListenableFuture input = (ListenableFuture) second;
                    j_2 transform = (j_2) third;
                    Executor executor = (Executor) fourth;
                    q_2 step = new q_2(source, 2);
                    Executor direct = MoreExecutors.directExecutor();
                    // The first stage runs on the direct executor because it only links the input
                    // to the next step; the caller's transform then runs on the supplied executor.
                    ListenableFuture stage1 = Futures.transformAsync(input, step, direct);
                    ListenableFuture stage2 = Futures.transformAsync(stage1, transform, executor);
                    r_2 callback = new r_2(source, stage1, stage2, 0);
                    S_2 span = W_2.a();
                    // The final step gets both intermediate futures through the r_2 callback and
                    // runs directly on whichever thread finishes stage two.
                    return Futures.transformAsync(stage2, new j_2(3, span, callback), direct);
                }
            case 6:
                {
                    t_2 source = (t_2) first;
                    Hb model = (Hb) second;
                    A2_2 input = (A2_2) third;
                    ArrayList list = (ArrayList) fourth;
                    Rd rd = new Rd(22, source, model);
                    Executor executor = (Executor) source.e;
                    Ld traced = V_2.b(rd);
                    // The traced work is wrapped as a future task and started on the source's
                    // executor right away; the follow-up step runs on that executor once the task
                    // finishes.
                    ListenableFutureTask task = ListenableFutureTask.create(traced);
                    executor.execute(task);
                    lc step = new lc(source, model, input, list);
                    S_2 span = W_2.a();
                    return Futures.transformAsync(task, new j_2(3, span, step), executor);
                }
            default:
                {
                    bd downloader = (bd) first;
                    List filteredDownloads = (List) third;
                    ArrayList modelBlobFutures = (ArrayList) fourth;
                    final Boolean flag = (Boolean) second;

                    Executor executor = downloader.h;
                    // Seeding the chain with an already-completed TRUE makes the first loop pass
                    // start at once and lets an empty list return straight to the final transform.
                    ListenableFuture future = Futures.immediateFuture(Boolean.TRUE);
                    for (int i = 0; i < filteredDownloads.size(); i ++) {
                        Nb download = (Nb) filteredDownloads.get(i);
                        // Blocks until the blob future at the same index finishes and throws if it
                        // failed; modelBlobFutures must have at least as many entries as
                        // filteredDownloads.
                        Qb blob = (Qb) Futures.getUnchecked((Future) modelBlobFutures.get(i));
                        Wc step = new Wc(downloader, download, blob, 1);
                        S_2 span = W_2.a();
                        // Each step is chained onto the previous future, so downloads run one
                        // after another; with two downloads the chain is TRUE, then step 0, then
                        // step 1.
                        future = Futures.transformAsync(future, new j_2(3, span, step), executor);
                    }
                    // The final transform runs after the last step and uses the stored flag,
                    // whatever value the chain itself finished with.
                    return Futures.transform(future, V_2.a(new ad(flag, 1)), executor);
                }
        }
    }
}
