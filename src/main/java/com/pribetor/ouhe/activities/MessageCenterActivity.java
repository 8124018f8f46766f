/*
 * Runs a two-tab message screen, notifications and @-mentions, with each tab a fragment in a
 * ViewPager tied to a SlidingTabLayout. One shared delete bar acts on whichever fragment is
 * current. The delete icon swaps to a delete button plus an all-select toggle and turns on delete
 * mode there, and the toggle selects or clears every item. The current fragment is picked by
 * message.isMenuVisible(), falling back to the @ fragment when that is false. Switching tabs
 * resets the bar to its idle icon and clears the new tab's selection and delete mode.
 */
package com.pribetor.ouhe.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.fragments.MessageAtFragment;
import com.pribetor.ouhe.fragments.MessageCenterFragment;
import com.pribetor.ouhe.models.Adapter;
import com.pribetor.ouhe.utils.DensityUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class MessageCenterActivity  extends BaseActivity {

    private SlidingTabLayout slidingTabLayout;

    private ViewPager viewPager;

    private FrameLayout delete;

    private TextView deleteButton;

    private ImageView deleteImage;

    private LinearLayout allSelect;

    private ImageView allSelectBtn;

    private View unAtRead;

    /**
     * Both drawables are loaded once and reused. The allSelect click handler tells the state by
     * comparing identity with checkDraw, so the icon must only ever be set to one of these two
     * objects.
     */
    private Drawable checkDraw;

    private Drawable unCheckDraw;

    private MessageCenterFragment message;

    private MessageAtFragment messageAt;

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center_new);
        this.baseTitleImmersive();

        // Count of unread mentions from the launching intent. When the key is absent it is 0,
        // which skips placing and showing the unread dot.
        int at_unread_size = getIntent().getExtras().getInt("atUnreadSize", 0);

        slidingTabLayout = (SlidingTabLayout)findViewById(R.id.message_center_table);
        viewPager = (ViewPager) findViewById(R.id.message_center_pager);
        //准备数据源
        final Adapter adapter = new Adapter(getSupportFragmentManager());
        // The fragments are added in this order, so pager position 0 is the notice fragment and
        // position 1 is the @ fragment, which onTabSelect relies on.
        message = new MessageCenterFragment();
        adapter.addFragment(message, "通知");
        messageAt = new MessageAtFragment();
        adapter.addFragment(messageAt, "@我的");
        //设置ViewPager适配器
        viewPager.setAdapter(adapter);
        //关联ViewPager和tab
        slidingTabLayout.setViewPager(viewPager);
        //初始化view
        deleteButton = (TextView)findViewById(R.id.delete_button);
        deleteImage = (ImageView)findViewById(R.id.delete_img);
        delete = (FrameLayout)findViewById(R.id.delete);
        allSelect = (LinearLayout)findViewById(R.id.all_select);
        allSelectBtn = (ImageView)findViewById(R.id.all_select_button);
        unAtRead = (View)findViewById(R.id.un_at_Read);
        checkDraw = getResources().getDrawable(R.drawable.message_center_checked);
        unCheckDraw = getResources().getDrawable(R.drawable.message_center_unchecked);
        if (at_unread_size > 0) {
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            // 将未读标记定位到第二个tab上
            ConstraintLayout.LayoutParams  layoutParams = (ConstraintLayout.LayoutParams) unAtRead.getLayoutParams();
            // Integer math on pixels. If dip2px returns 60 for 20f and 84 for 28f, a 1080-pixel
            // screen gives (1080 - 60) / 4 - 84 = 255 - 84 = 171 as the right margin.
            layoutParams.rightMargin = ((screenWidth - DensityUtil.dip2px(this,20f))/4) - DensityUtil.dip2px(this,28f);
            unAtRead.setLayoutParams(layoutParams);
            unAtRead.setVisibility(View.VISIBLE);
        }

        // Selecting tab 1 hides the unread dot for good, since nothing in this class shows it
        // again.
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                deleteImage.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.GONE);
                allSelect.setVisibility(View.GONE);
                if (position == 1) {
                    unAtRead.setVisibility(View.GONE);
                    messageAt.updateSelect(false);
                    messageAt.handleDelete(false);
                } else {
                    message.updateSelect(false);
                    message.handleDelete(false);
                }
            }
            @Override
            public void onTabReselect(int position) {

            }
        });


        delete.setOnClickListener(view -> {
           // The delete icon's visibility serves as the mode flag. When it is visible the screen
           // is idle, so a click enters delete mode; otherwise the click leaves it.
           if (deleteImage.getVisibility() == View.VISIBLE) {
               deleteImage.setVisibility(View.GONE);
               deleteButton.setVisibility(View.VISIBLE);
               allSelect.setVisibility(View.VISIBLE);
               //点击显示checkbox
               if (message.isMenuVisible()) {
                   message.handleDelete(true);
               } else {
                   messageAt.handleDelete(true);
               }
           } else {
               // Leaving delete mode also puts the all-select icon back to unchecked, so it shows
               // unchecked on the next entry.
               deleteImage.setVisibility(View.VISIBLE);
               deleteButton.setVisibility(View.GONE);
               allSelect.setVisibility(View.GONE);
               //隐藏checkbox
               allSelectBtn.setImageDrawable(unCheckDraw);
               if (message.isMenuVisible()) {
                   message.handleDelete(false);
               } else {
                   messageAt.handleDelete(false);
               }
           }
        });

        // The icon starts unchecked, so the first tap on allSelect takes the else branch and
        // selects all.
        allSelectBtn.setImageDrawable(unCheckDraw);
        allSelect.setOnClickListener(view -> {
            //点击全选：获取当前fragment点击checked 改变或设置
            if (allSelectBtn.getDrawable() == checkDraw) {
                allSelectBtn.setImageDrawable(unCheckDraw);
                if (message.isMenuVisible()) {
                    message.updateSelect(false);
                } else {
                    messageAt.updateSelect(false);
                }
            } else {
                allSelectBtn.setImageDrawable(checkDraw);
                if (message.isMenuVisible()) {
                    message.updateSelect(true);
                } else {
                    messageAt.updateSelect(true);
                }
            }
        });
    }

    /**
     * Sets the all-select icon to match isSelect, using the same two drawable objects that the
     * allSelect handler compares by identity.
     */
    public void handlerAllSelect(boolean isSelect) {
        if (isSelect) {
            allSelectBtn.setImageDrawable(checkDraw);
        } else {
            allSelectBtn.setImageDrawable(unCheckDraw);
        }
    }
}
