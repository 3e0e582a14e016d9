// Stand-ins for ML Kit's internal tracing and model steps, which pass their input on, on Guava's futures.
package com.google.android.gms.internal;

import android.util.Log;

import api.ApiClient;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import listeners.ListenerHandle;

import registration.RegistrationBuilder;

import tasks.TaskSource;

public final class mlkit_vision_digital_ink {

    public interface e3 extends Executor {
    }

    public static final class Ld implements Callable {

        private final Object first;

        public Ld(RegistrationBuilder builder, ListenerHandle holder, int methodKey) {
            this.first = builder;
        }

        public Ld(Callable callable) {
            this.first = callable;
        }

        public void register(ApiClient client, TaskSource source) {
            ((RegistrationBuilder) first).register.register(client, source);
        }

        @Override
        public Object call() throws Exception {
            return ((Callable) first).call();
        }
    }

    public static final class S_2 {
    }

    public static final class W_2 {

        public static S_2 a() {
            return new S_2();
        }
    }

    public static final class V_2 {

        public static Function a(Function f) {
            return f;
        }

        public static Ld b(Callable c) {
            return new Ld(c);
        }
    }

    public static final class Zd {

        public static void l(String format, Object arg) {
            Log.d("Zd", String.format(format, "Zd", arg));
        }
    }

    public static class A2_2 {
    }

    public static class j_2 extends A2_2 implements AsyncFunction {

        private final AsyncFunction next;

        public j_2(int variant, S_2 span, AsyncFunction next) {
            this.next = next;
        }

        @Override
        public ListenableFuture apply(Object input) throws Exception {
            return next.apply(input);
        }
    }

    public static final class t_2 {

        public Object e;
    }

    public static final class bd {

        public Executor h;
    }

    public static final class Hb {
    }

    public static final class Nb {
    }

    public static final class Qb {
    }

    public static final class X6 {
    }

    public static final class q_2 extends j_2 {

        public q_2(t_2 source, int variant) {
            super(variant, null, Futures::immediateFuture);
        }
    }

    public static final class r_2 extends j_2 {

        public r_2(t_2 source, ListenableFuture first, ListenableFuture second, int variant) {
            super(variant, null, Futures::immediateFuture);
        }
    }

    public static final class Wc extends j_2 {

        public Wc(bd downloader, Nb download, Qb blob, int variant) {
            super(variant, null, Futures::immediateFuture);
        }
    }

    public static final class lc extends j_2 {

        public lc(t_2 source, Hb model, A2_2 input, ArrayList list) {
            super(0, null, value -> Futures.immediateFuture(list));
        }
    }

    public static final class ad implements Function {

        private final Boolean flag;

        public ad(Boolean flag, int variant) {
            this.flag = flag;
        }

        @Override
        public Object apply(Object input) {
            return flag;
        }
    }

    public static final class Rd implements Callable {

        private final Hb model;

        public Rd(int variant, t_2 source, Hb model) {
            this.model = model;
        }

        @Override
        public Object call() {
            return model;
        }

        public ListenableFuture w(Md task, Executor executor) {
            return Futures.submitAsync(task, executor);
        }
    }

    public static final class Md implements AsyncCallable {

        public final Object k;

        public Md(int variant, Object k) {
            this.k = k;
        }

        @Override
        public ListenableFuture call() throws Exception {
            return (ListenableFuture) ((Callable) k).call();
        }
    }

    public static final class Kd {

        public final Object k;

        public Kd(int variant) {
            this.k = new Md(variant, new Rd(variant, null, null));
        }
    }
}
