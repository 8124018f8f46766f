// Stand-in for Matisse (not served by the registry): only the members the app calls.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
