package com.bytedance.adsdk.ugeno.action.impl;

import android.content.Context;
import android.os.Message;

import com.bytedance.adsdk.ugeno.util.CallbackHandler;

/**
 * Counts the ticks its handler delivers; each tick message carries its length in ms in arg1.
 */
public class TimerAction extends Action implements CallbackHandler.Callback {

    public int count;

    public CallbackHandler handler;

    public long elapsed;

    public TimerAction(Context context) {
        super(context);
    }

    @Override
    public void handleMsg(Message msg) {
        count++;
        // Sums tick lengths, e.g. three 500 ms ticks give count 3 and elapsed 1500.
        elapsed += msg.arg1;
    }
}
