/*
 * Matisse filter that limits GIF size: constraintTypes restricts it to GIF items, and filter
 * returns null, letting the item through, unless it is a GIF over mMaxSize bytes.
 */
package com.pribetor.ouhe.views;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Matisse filter that refuses GIFs larger than maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    private final int mMaxSize;

    public GifSizeFilter(int maxSizeInBytes) {
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!item.isGif() || item.size <= mMaxSize) {
            return null;
        }
        // Whole megabytes by integer division: a limit of 5 * 1024 * 1024 shows 5.
        return new IncapableCause("GIF图片不能超过" + mMaxSize / 1024 / 1024 + "M");
    }
}
