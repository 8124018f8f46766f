// Stand-in for Matisse (not served by the registry): only the members the app calls.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;

public class Item {
    public String mimeType;
    public long size;

    public boolean isGif() {
        return MimeType.GIF.toString().equals(mimeType);
    }
}
