/*
 * Subclasses JPush's JCommonService without adding or overriding any behavior.
 */
package com.zendenex.zendenex.jpushs;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
