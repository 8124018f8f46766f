/*
 * Helpers for ImageView layout and content: a dp-based height setter, a factory that creates an
 * ImageView with given layout params and a drawable, two one-dp divider builders, and a Glide load
 * shortcut.
 */
package com.pribetor.ouhe.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import com.pribetor.ouhe.R;
import com.bumptech.glide.RequestManager;

public class ImageViewUtil {
    public static void setHeight(ImageView liveView, Integer height) {
        //可以获取其父布局类型
        if (liveView == null)
            return;
        // The view must already have layout params, because the new height is written into that
        // existing object. A null height writes 0.
        ViewGroup.LayoutParams vl = liveView.getLayoutParams();
        if (liveView != null && height != null) {
            if (height == null)
                vl.height = 0;
            else
                //修改对应方向尺寸
                vl.height = ScreenSizeUtil.dp2px(liveView.getContext(), height);
        } else {
            //隐藏控件
            vl.height = 0;
        }
    }
    /**
     * The params must suit the parent ViewGroup, because they are attached unchanged.
     */
    public static ImageView creatImageView(Context context, int resId, LinearLayout.LayoutParams layoutParams) {
        ImageView  overPointImageView = new ImageView(context);
        overPointImageView.setLayoutParams(layoutParams);

        overPointImageView.setImageResource(resId);
        return overPointImageView;
    }
    //创建竖线
    public static ImageView creatWidthLine(Context context) {
        // TableRow.LayoutParams extends LinearLayout.LayoutParams, which lets it be passed here.
        // This line is 1 dp wide and as tall as its parent; creatHeightLine swaps the two
        // dimensions.
        return creatImageView(context, R.drawable.qibao_vertical, new TableRow.LayoutParams(DensityUtil.dip2px(context,1), TableRow.LayoutParams.MATCH_PARENT));
    }

    //创建横线
    public static ImageView creatHeightLine(Context context) {
        return creatImageView(context, R.drawable.qibao_vertical, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 1)));
    }

    /**
     * Loads the string model into the view through the given manager, so the load is tied to that
     * manager's lifecycle.
     */
    public static void loadImage(RequestManager gridRequestManager, String s, ImageView diqiuImg) {
        gridRequestManager.load(s).into(diqiuImg);
    }
}
