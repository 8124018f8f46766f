/*
 * Base for the app's fragments. After the view is created it wires a title bar's navigation button
 * to finish the host activity. It answers Lifeful.isAlive by asking the host context, which must
 * itself be Lifeful. Subclasses also get helpers that style the status bar and pad the title bar
 * below it, plus an empty hook for network errors.
 */
package com.pribetor.ouhe.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.pribetor.ouhe.Lifeful;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.NewStatusBarUtil;
import com.pribetor.ouhe.views.TitleBar;

public abstract class BaseFragment extends Fragment implements Lifeful {

    /**
     * Subclasses that override this must call super or the back button gets no handler; layouts
     * without default_main_titlebar are skipped.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBar toolbar = view.findViewById(R.id.default_main_titlebar);
        if (toolbar == null) {
            return;
        }
        // 左侧按钮方法，子类不需要再次定义
        toolbar.setNavigationOnClickListener(v -> getActivity().finish());
    }

    /**
     * A fragment with no context is not alive; a context that is not Lifeful fails the cast, and
     * that failure is rethrown as IllegalStateException.
     */
    @Override
    public boolean isAlive() {
        Context context = getContext();
        if (context == null) return false;
        Lifeful lifeful;
        try {
            lifeful = (Lifeful) context;
        } catch (Exception e) {
            throw new IllegalStateException("未实现Lifeful接口");
        }
        return lifeful.isAlive() && !isDetached();
    }


    /**
     * Dark mode is applied even when the layout has no title bar, but padding is added only when
     * the found view is a TitleBar.
     */
    protected void baseTitleImmersive(View view) {
        NewStatusBarUtil.darkMode(getActivity());

        View titleTarget = view.findViewById(R.id.default_main_titlebar);
        if (titleTarget == null) {
            return;
        }
        if (titleTarget instanceof TitleBar) {
            NewStatusBarUtil.setPaddingSmart(getContext(), titleTarget);
        }
    }


    /**
     * Needs an attached activity; on API 21 and above the translucent flag just added is cleared
     * again, and the window draws an opaque white (0xffffffff) status bar.
     */
    public void setStatusBar() {

        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN//布局全屏会显示状态栏，但是状态栏不会被隐藏掉
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0xffffffff);
            //改变icon颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 默认错误处理方法，可以根据自己的逻辑自己重写该方法来进行处理
     */
    public void handlerNetError(String errorCode, String errorMsg) {

    }
}
