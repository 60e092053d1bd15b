package com.elviren.bean.utils;

/** App-wide flags. {@code enabled}: the network is available (ConnectionChangeReceiver keeps it). */
public class Settings {
    public static boolean enabled = true;
}
