package org.cocos2dx.javascript;

/**
 * Holds only the parents' gate language, which ADManager sets once at init.
 */
public class ZfcmJiaZhang {
    // "cn" on a device in Chinese, else "en": tells which parents' gate layout to show.
    public String language;
}
