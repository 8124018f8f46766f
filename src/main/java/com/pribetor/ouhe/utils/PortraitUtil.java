/*
 * Maps numbers to drawable or mipmap resource IDs: level badges for levels 1 to 10, twenty
 * portrait images by index, and nine expert-level icons.
 */
package com.pribetor.ouhe.utils;

import com.pribetor.ouhe.R;

public class PortraitUtil {

    /**
     * 头像图片，固定的，网络请求后的次数，使用随机数进行对应
     */
    private static int [] potraits = new int[]{R.drawable.potrait_0 ,R.drawable.potrait_1 ,R.drawable.potrait_2 ,R.drawable.potrait_3 ,R.drawable.potrait_4 ,R.drawable.potrait_5 ,R.drawable.potrait_6 ,R.drawable.potrait_7 ,R.drawable.potrait_8 ,R.drawable.potrait_9 ,R.drawable.potrait_10 ,R.drawable.potrait_11 ,R.drawable.potrait_12 ,R.drawable.potrait_13 ,R.drawable.potrait_14 ,R.drawable.potrait_15 ,R.drawable.potrait_16 ,R.drawable.potrait_17 ,R.drawable.potrait_18 ,R.drawable.potrait_19 };

    /**
     * Nine icons; levels 1 to 9 use index level - 1.
     */
    private static int[] expertLevel = new int[]{R.mipmap.expert_lv1,R.mipmap.expert_lv2,R.mipmap.expert_lv3,R.mipmap.expert_lv4,R.mipmap.expert_lv5,R.mipmap.expert_lv6,R.mipmap.expert_lv7,R.mipmap.expert_lv8,R.mipmap.expert_lv9};

    /**
     * 通过等级信息，返回系统的头像信息，等级是从1-10
     *
     * @param level
     * @return 等级超出范围时返回null
     */
    public static Integer getLevelResourceId(int level) {
        switch (level) {
            case 1:
                return R.drawable.lv1;
            case 2:
                return R.drawable.lv2;
            case 3:
                return R.drawable.lv3;
            case 4:
                return R.drawable.lv4;
            case 5:
                return R.drawable.lv5;
            case 6:
                return R.drawable.lv6;
            case 7:
                return R.drawable.lv7;
            case 8:
                return R.drawable.lv8;
            case 9:
                return R.drawable.lv9;
            case 10:
                return R.drawable.lv10;
        }
        return null;
    }

    /**
     * 通过随机数获得头像资源数字
     *
     * @param number
     * @return
     */
    public static int getPortraitResourceId(int number) {
        // Valid numbers are 0 to 19, the twenty entries of potraits; any other value throws
        // ArrayIndexOutOfBoundsException.
        return potraits[number];
    }

    public static int getPortraitResourceId(String number) {
        // Integer.valueOf parses the text first, so non-numeric text throws NumberFormatException;
        // after that the same 0 to 19 index rule applies.
        return potraits[Integer.valueOf(number)];
    }

    /**
     * 专家等级图标，超过已有图标数量的等级使用第一个图标
     *
     * @param level
     * @return
     */
    public static int getExpertLevel(int level) {
        // Example: level 3 returns expertLevel[2], and level 10 returns expertLevel[0]. The level
        // must be at least 1, since level - 1 is used as the index.
        if(level>expertLevel.length){
            // 全部相同
            return expertLevel[0];
        }
        return expertLevel[level - 1];
    }


}
