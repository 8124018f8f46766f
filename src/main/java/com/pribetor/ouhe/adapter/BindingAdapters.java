/*
 * Static data-binding adapters that layouts reach through custom attributes. They cover plain and
 * faded visibility changes, Glide image loading with rounded corners and home or away
 * placeholders, and portraits that come either from a bundled drawable or from a resized network
 * image. They also cover a relative post-time label and a level badge. Each method acts only on
 * the view it is given, reading that view's current visibility or alpha where the choice depends
 * on them. getTransformation keeps a static map of rounded-corner transformations keyed by radius.
 */
package com.pribetor.ouhe.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.transfer.GlobalTransfer;
import com.pribetor.ouhe.utils.DateTimeUtil;
import com.pribetor.ouhe.utils.DensityUtil;
import com.pribetor.ouhe.utils.PortraitUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class BindingAdapters {
    @BindingAdapter("isGone")
    public static void bindIsGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("isGoneUser")
    public static void bindIsGoneAnim(final View view, boolean gone) {
        // Hiding fades alpha from 1 to 0 over 200 ms and sets GONE only if the fade ends without
        // being cancelled. Views that are already GONE are left untouched.
        if (gone) {
            if (view.getVisibility() != View.GONE) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
                animator.setDuration(200);
                // With auto-cancel, starting another animator on the same view and property
                // cancels this one. A show that arrives mid-fade therefore cancels the hide, and
                // the canceled flag keeps the view from being set to GONE.
                animator.setAutoCancel(true);
                animator.addListener(new AnimatorListenerAdapter() {
                    private boolean canceled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        canceled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!canceled) {
                            view.setVisibility(View.GONE);
                        }
                    }
                });
                animator.start();
            }
        } else {
            // A visible view that is only partly opaque also gets the show animation, for example
            // one left at alpha 0.4 by an interrupted fade. The fade then restarts from 0.
            if (view.getVisibility() != View.VISIBLE || view.getAlpha() < 1f) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                animator.setDuration(200);
                animator.setAutoCancel(true);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The view becomes VISIBLE as the fade starts, so it is shown while alpha
                        // rises from 0.
                        view.setVisibility(View.VISIBLE);
                    }
                });
                animator.start();
            }
        }
    }

    @BindingAdapter("networkImg")
    public static void bindNetworkImg(ImageView imageView, String url) {
        // A null or blank url starts no load, so the ImageView keeps whatever image it held
        // before.
        if (StringUtils.isNotBlank(url)) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    /**
     * Created lazily by getTransformation on its first call.
     */
    private static Map<Integer, Transformation> transformationMap;

    @BindingAdapter(value = {"footballUrlImg", "imgRadiusDp", "isHome"}, requireAll = true)
    public static void bindFootballUrlImg(ImageView imageView, String url, int imgRadiusDp, boolean isHome) {
        // The home or away placeholder is chosen first. It serves as the error image when a url
        // load fails and as the image itself when the url is blank.
        Drawable drawable = isHome ? imageView.getResources().getDrawable(R.mipmap.home_logo) : imageView.getResources().getDrawable(R.mipmap.away_logo);
        if (StringUtils.isNotBlank(url)) {
            // The corner radius is given in dp and converted to pixels through DensityUtil.dip2px
            // for the view's context on each call.
            Glide.with(imageView.getContext()).load(url)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(imageView.getContext(), imgRadiusDp))))
                    .error(Glide.with(imageView.getContext()).load(drawable))
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(drawable)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(imageView.getContext(), imgRadiusDp))))
                    .into(imageView);
        }
    }

    @BindingAdapter(value = {"potraitUrlType", "potraitUrl", "potraitWidth"}, requireAll = true)
    public static void bindPortrait(ImageView imageView, Integer potraitType, String potraitUrl, int potraitWidth) {
        // A null type or a blank url shows the default portrait. Type 0 maps the url to a bundled
        // drawable through PortraitUtil. Any other type loads the url from the network with a
        // resize width query appended, using rounded corners and potrait_0 as the error image.
        if (null != potraitType && !StringUtils.isBlank(potraitUrl)) {
            if (potraitType == 0) {
                imageView.setImageDrawable(imageView.getResources().getDrawable(PortraitUtil.getPortraitResourceId(potraitUrl)));
            } else {
                //加入网络图了
                Glide.with(imageView.getContext())
                        .load(potraitUrl + "?x-oss-process=image/resize,w_" + DensityUtil.dip2px(imageView.getContext(), 50.0F))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(imageView.getContext(), 50.0F))))
                        .error(Glide.with(imageView.getContext()).load(R.drawable.potrait_0))
                        .into(imageView);
            }
        } else {
            imageView.setImageDrawable(imageView.getResources().getDrawable(R.drawable.personal_center_default));
        }
    }

    /**
     * Returns one transformation per radius. A radius seen before gets the same stored instance
     * back; a new radius gets a non-oval transformation with a black border color, built, stored
     * and returned.
     */
    private static Transformation getTransformation(int radiusDp) {
        if (null == transformationMap) {
            transformationMap = new HashMap<>();
        }
        if (transformationMap.containsKey(radiusDp)) {
            return transformationMap.get(radiusDp);
        } else {
            //构建转换器
            Transformation transformation = new RoundedTransformationBuilder()
                    .borderColor(Color.BLACK)
                    .cornerRadiusDp(radiusDp)
                    .oval(false)
                    .build();
            transformationMap.put(radiusDp, transformation);
            return transformation;
        }
    }

    /**
     * @param textView   创建时间
     * @param dateDe
     * @param createTime
     * @param timeStyle
     */
    @BindingAdapter(value = {"creatTime1", "creatTime2", "timeStyle"}, requireAll = true)
    public static void bindCreatTime(TextView textView, long dateDe, long createTime, String timeStyle) {
        //少于一分钟数据异常，指定显示为“刚刚”
        String contentStr;
        // dateDe is compared in milliseconds. Below 60 000, including negative values, the fixed
        // first text is shown and an error is logged. Above 86 400 000, createTime is formatted
        // with timeStyle. Above 3 600 000, whole hours are shown, otherwise whole minutes. Integer
        // division drops remainders, so 5 400 000 shows 1 hour. Exactly 86 400 000 falls to the
        // hours branch and shows 24. Exactly 3 600 000 falls to the minutes branch and shows 60.
        if (dateDe < 60 * 1000L) {
            contentStr = "刚刚";
            Log.e("ArticleShortUtil", "数据异常：贴子发布时间异常，" +
                    " 比当前时间晚 " + (dateDe / (60 * 1000)) + "分");
        } else if (dateDe > 24 * 60 * 60 * 1000) {
            //超过一天，设置为日期显示
            contentStr = DateTimeUtil.parseDateToString(new Date(createTime), timeStyle);
        } else if (dateDe > 60 * 60 * 1000L) {
            //超过一小时，显示为xx小时之前
            contentStr = dateDe / (60 * 60 * 1000L) + "小时之前";
        } else {
            //否则显示成几分钟之前
            contentStr = (dateDe / (60 * 1000L)) + "分之前";
        }

        textView.setText(contentStr);
    }

    /**
     * @param userTitle 需要解析的头衔
     *                  创建代理：23635
     *                  等级
     */
    @BindingAdapter(value = {"userTitle"})
    public static void bindUserTitle(ImageView view, String userTitle) {
        // A null or blank title hides the badge.
        if (StringUtils.isBlank(userTitle)) {
            view.setVisibility(View.GONE);
            return;
        }

        // A null level, or a level with no resource id, hides the view, so the badge is shown only
        // when a drawable resolves.
        Integer level = GlobalTransfer.fetchLvInteger(userTitle);
        if (null != level) {
            Integer resId = PortraitUtil.getLevelResourceId(level);
            if (null == resId) {
                view.setVisibility(View.GONE);
            } else {
                view.setImageDrawable(view.getResources().getDrawable(resId));
                // VISIBLE is set explicitly because an earlier call on the same view may have set
                // it to GONE.
                view.setVisibility(View.VISIBLE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
