package com.priderio.racing.lib;

import android.os.Handler;

/**
 * MM计费结果的Handler，交给IAPListener使用。
 * Created on the UI thread, whose looper it takes.
 */
public class IAPHandler extends Handler {
}
