/*
 * Places a Toast near a given view. It measures the view's visible rectangle on screen and turns
 * the offset between that view's centre and the root view's centre into x and y offsets for
 * Gravity.CENTER. It then moves the result up by the height of the view's parent. setPositionAbove
 * only sets the gravity on a toast the caller owns, while displayToastAboveButton repeats the same
 * calculation and then creates and shows a short toast itself. If the view has no visible
 * rectangle, both offsets stay 0 and the toast is centred.
 */
package com.pribetor.ouhe.utils;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class ToastUtil {
    public static void setPositionAbove(Toast toast, View button) {
        Rect rect = new Rect();
        // The view must have a parent, since its height is read before anything else, even when
        // the view is off screen.
        int barHeight = ((View) button.getParent()).getHeight();

        int currentViewYAxis = 0;
        int currentViewXAxis = 0;
        boolean showPosition = button.getGlobalVisibleRect(rect);
        if (showPosition) {
            //// 获得根View
            View rootView = button.getRootView();

            //top左上角  right右下角   横纵坐标
            // 获得根View的中心坐标
            int rootViewCenterXAxis = rootView.getRight() / 2;
            int rootViewCenterYAxis = rootView.getBottom() / 2;

            // 获得当前按钮的宽和高
            int currentViewWidth = rect.right - rect.left;
            int currentViewHeight = rect.bottom - rect.top;
            // 获得当前按钮的横纵坐标
            int currentViewLeftXAxis = rect.left;
            int currentViewTopYAxis = rect.top;
            //开始计算
            currentViewYAxis = currentViewTopYAxis + (currentViewHeight / 2);
            currentViewXAxis = currentViewLeftXAxis + (currentViewWidth / 2);
            // 位于上或者下
            int distanceY = currentViewYAxis <= rootViewCenterYAxis ? rootViewCenterYAxis - currentViewYAxis : currentViewYAxis - rootViewCenterYAxis;
            if (currentViewYAxis <= rootViewCenterYAxis) {
                currentViewYAxis = -distanceY;
            } else {
                currentViewYAxis = distanceY;
            }
            // 上移父View的高度
            currentViewYAxis -= barHeight;
            if (currentViewXAxis < rootViewCenterXAxis) {
                int distanceX = rootViewCenterXAxis - currentViewXAxis;
                currentViewXAxis = -distanceX;
            }
            // Checked after the previous if may have rewritten x. That value is negative, so with
            // a non-negative centre only one of the two branches changes x.
            if (currentViewXAxis >= rootViewCenterXAxis) {
                int distanceX = currentViewXAxis - rootViewCenterXAxis;
                currentViewXAxis = distanceX;
            }
        }
        toast.setGravity(Gravity.CENTER, currentViewXAxis, currentViewYAxis);
    }

    public static void displayToastAboveButton(View button, String text) {
        Rect rect = new Rect();
        int barHeight = ((View) button.getParent()).getHeight();

        int currentViewYAxis = 0;
        int currentViewXAxis = 0;
        boolean showPosition = button.getGlobalVisibleRect(rect);
        if (showPosition) {
            //// 获得根View
            View rootView = button.getRootView();

            //top左上角  right右下角   横纵坐标
            // 获得根View的中心坐标
            int rootViewCenterXAxis = rootView.getRight() / 2;
            int rootViewCenterYAxis = rootView.getBottom() / 2;

            // 获得当前按钮的宽和高
            int currentViewWidth = rect.right - rect.left;
            int currentViewHeight = rect.bottom - rect.top;
            // 获得当前按钮的横纵坐标
            int currentViewLeftXAxis = rect.left;
            int currentViewTopYAxis = rect.top;
            //开始计算
            currentViewYAxis = currentViewTopYAxis + (currentViewHeight / 2);
            currentViewXAxis = currentViewLeftXAxis + (currentViewWidth / 2);
            // 位于上或者下
            int distanceY = currentViewYAxis <= rootViewCenterYAxis ? rootViewCenterYAxis - currentViewYAxis : currentViewYAxis - rootViewCenterYAxis;
            if (currentViewYAxis <= rootViewCenterYAxis) {
                currentViewYAxis = -distanceY;
            } else {
                currentViewYAxis = distanceY;
            }
            // 上移父View的高度
            currentViewYAxis -= barHeight;
            if (currentViewXAxis < rootViewCenterXAxis) {
                int distanceX = rootViewCenterXAxis - currentViewXAxis;
                currentViewXAxis = -distanceX;
            }
            if (currentViewXAxis >= rootViewCenterXAxis) {
                int distanceX = currentViewXAxis - rootViewCenterXAxis;
                currentViewXAxis = distanceX;
            }
        }
        // The toast is built from the button's context and uses the same offsets as
        // setPositionAbove.
        if (button != null && button.getContext() != null) {
            Toast toast = Toast.makeText(button.getContext(), text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, currentViewXAxis, currentViewYAxis);
            toast.show();
        }
    }
}
