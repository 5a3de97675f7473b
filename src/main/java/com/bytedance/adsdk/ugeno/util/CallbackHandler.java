package com.bytedance.adsdk.ugeno.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler that holds its callback weakly, so a pending message does not keep the callback alive.
 */
public class CallbackHandler extends Handler {

    public interface Callback {
        void handleMsg(Message msg);
    }

    private final WeakReference<Callback> callback;

    public CallbackHandler(Looper looper, Callback callback) {
        super(looper);
        // Only a weak reference is kept, so the caller must hold the callback strongly or ticks
        // stop once it is collected.
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback target = callback.get();
        // A collected callback means the message is dropped without notice.
        if (target != null) {
            target.handleMsg(msg);
        }
    }
}
