/*
 * Stand-in for JPush's cn.jpush.android.service.JCommonService, written from the app's calls (the
 * JPush push service is an outside service that can't be had here).
 * The service the app extends (jpushs.PushService) so JPush can run in its process; it offers no
 * binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
