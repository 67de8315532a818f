/*
 * Wraps a Context in a configuration whose locale comes from a language tag, for use from
 * attachBaseContext.
 */
package com.zendenex.zendenex.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * 应用内语言
 */
public class LanguageUtil {

    /**
     * 按语言标记（如 "zh"、"en"、"zh-TW"）包装 Context；标记为空时原样返回，跟随系统语言。
     */
    public static Context attachBaseContext(Context context, String language) {
        if (language == null || language.equals("")) {
            return context;
        }
        // Underscores are replaced so that "zh_TW" parses the same as "zh-TW".
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        // This also changes the JVM-wide default locale, which affects formatters that use the
        // default.
        Locale.setDefault(locale);
        // The configuration is copied, so the original context's configuration is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
