/*
 * Counts a duration down on a background thread and reports the remaining seconds to a Handler
 * once per second. setExpire converts milliseconds to seconds and splits them into hour, minute
 * and second fields. The worker thread started by start lowers these fields each second through
 * computeTime and sends a Message whose obj is the remaining total in seconds. The isRun flag,
 * shared by the caller and the worker, ends the loop, and destroy detaches the thread so that it
 * quits at its next identity check.
 */
package com.pribetor.ouhe.views;

import android.os.Handler;
import android.os.Message;

public class CounterDownTimer {
    private Handler timeHandler;
    /**
     * Volatile so the worker sees destroy setting it to null, which makes the identity check fail
     * and stops the loop.
     */
    private volatile Thread thread;
    private long expire;
    /**
     * Read by the worker on each pass; stop, destroy and computeTime at zero clear it.
     */
    private boolean isRun = false;
    private long mHour;
    private long mMin;
    private long mSecond;

    public CounterDownTimer(Handler handler) {
        this.timeHandler = handler;
    }

    public void start() {
        // If a live thread already exists, only the flag is set. No thread is created or started again.
        if(thread != null && thread.isAlive()) {
            isRun = true;
            return;
        }
        this.createTimer();
        isRun = true;
        thread.start();
    }

    /**
     * The worker finishes its current sleep, sends one last tick with the second message code,
     * then leaves the loop; a later start creates a new thread once the old one has died.
     */
    public void stop() {
        isRun = false;
    }

    public void destroy() {
        isRun = false;
        thread = null;
    }

    private void createTimer() {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while(isRun) {
                    try {
                        Thread.sleep(1000);
                        // A thread that destroy has detached, or that a newer thread has replaced,
                        // exits here without sending a tick.
                        if(thread != Thread.currentThread()) {
                            break;
                        }
                        // expire is lowered but not read here; messages carry the total rebuilt
                        // from the hour, minute and second fields.
                        expire--;
                        computeTime();
                        Message msg = Message.obtain();
                        // The second code marks the tick on which counting stopped, either by
                        // reaching zero or by stop.
                        if(isRun) {
                            msg.what = 20190001;
                        } else {
                            msg.what =20190002;
                        }

                        // Example: 1 h 2 min 5 s sends 3725 as a Long.
                        msg.obj = mHour * 60 * 60 + mMin * 60 + mSecond;
                        timeHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void setExpire(long expire) {
        // Example: 3725000 ms becomes 3725 s; a remainder under one second is dropped.
        long second = expire / 1000;
        this.expire = second;
        secondToHMS(second);
    }

    /**
     * Example: 1:00:00 becomes 0:59:59; at 0:00:00 the fields stay at zero and isRun is cleared,
     * which ends the worker loop.
     */
    private void computeTime() {
        mSecond--;
        if(mSecond < 0) {
            mMin--;
            mSecond = 59;
            if(mMin < 0) {
                mMin = 59;
                mHour--;
                if(mHour < 0) {
                    mHour = 0;
                    mMin = 0;
                    mSecond = 0;
                    isRun = false;
                }
            }
        }

    }

    /**
     * Example: 3725 gives mod 125, so 1 h, 2 min, 5 s. Exactly 3600 gives 1 h, 0 min, 0 s.
     */
    private void secondToHMS(long expire) {
        mHour = 0;
        mMin = 0;
        mSecond = 0;
        long mod = expire % 3600;
        if(expire >= 3600) {
            mHour = expire / 3600;
            if(mod != 0) {
                if(mod >= 60) {
                    mMin = mod / 60;
                    mod = mod % 60;
                    if(mod != 0) {
                        mSecond = mod;
                    }
                } else {
                    mSecond = mod;
                }
            }
        } else {
            // Below one hour, 125 gives 2 min 5 s and 59 gives 0 min 59 s.
            mMin  = expire / 60;
            mod = expire % 60;
            if(mod != 0) {
                mSecond = mod;
            }
        }
    }
}
