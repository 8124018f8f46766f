/*
 * Displays a full-screen, swipeable gallery of zoomable images whose URLs arrive in the launching
 * intent. It starts at a given index and can hide the position counter. Every page view is built
 * up front in initData, and the pager adapter only attaches and detaches those prebuilt views.
 * Each image is requested at the screen's pixel width, tapping an image closes the screen, and the
 * save button downloads the current image at that width. After a full permission grant for request
 * code 101, the download is repeated on a background thread.
 */
package com.pribetor.ouhe.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.utils.DonwloadSaveImg;
import com.pribetor.ouhe.utils.ZoomImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ContentImageActivity extends BaseActivity {
    private ViewPager viewpager;
    private TextView imageCount,saveImage;
    private List<String> Urls;
    private ArrayList<ImageView> viewList;
    /**
     * Tracks the page on screen; the counter and the save button both read it.
     */
    private int currentPosition;

    /**
     * Created with the activity but first queried after setAdapter in initData, by which time
     * viewList is filled.
     */
    PagerAdapter pagerAdapter=new PagerAdapter() {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view==object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in viewList and is re-added by instantiateItem when
            // the page comes back.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(viewList.get(position));
            // The page key is the view itself, which is why isViewFromObject compares by identity.
            return viewList.get(position);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_img);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
        initData();
    }
    private void initView(){
        viewpager=findViewById(R.id.view_pager);
        imageCount= findViewById(R.id.image_count);
        saveImage=findViewById(R.id.save_image);
    }
    private void initData(){
        Intent intent=getIntent();
        currentPosition=intent.getIntExtra("currentPosition",0);
        int hide=intent.getIntExtra("hideCount",0);
        // A hideCount of 1 hides the counter; any other value, including the default 0, shows it.
        if (hide==1){
            imageCount.setVisibility(View.GONE);
        }else {
            imageCount.setVisibility(View.VISIBLE);
        }
        // The imgUrls extra must be present, since the loop below iterates the list directly.
        Urls=intent.getStringArrayListExtra("imgUrls");
        viewList=new ArrayList<>();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        for (String url:Urls) {
            ImageView imageView=new ZoomImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The resize parameter asks for an image as wide as the screen; on failure Glide makes
            // a second request for the same URL.
            Glide.with(this).load(url+"?x-oss-process=image/resize,w_"+outMetrics.widthPixels).error(Glide.with(this).load(url+"?x-oss-process=image/resize,w_"+outMetrics.widthPixels)).into(imageView);
            imageView.setOnClickListener(v->{
                finish();
            });
            viewList.add(imageView);
        }
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(currentPosition);
        // Evaluated left to right, the int sum comes first: at index 0 of five URLs this shows
        // 1/5.
        imageCount.setText(currentPosition+1+"/"+ Urls.size());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition=position;
                imageCount.setText(currentPosition+1+"/"+ Urls.size());
            }
        });
        saveImage.setOnClickListener(v->{
            DonwloadSaveImg.donwloadImg(ContentImageActivity.this,Urls.get(currentPosition)+"?x-oss-process=image/resize,w_"+outMetrics.widthPixels);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 101) {
            // An empty result array means the request was interrupted, and it is treated like a
            // denial.
            if (grantResults.length == 0) {
                Toast.makeText(this,"权限不足安装失败",Toast.LENGTH_SHORT).show();
                return;
            }
            // A single denied permission aborts with the same toast.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(this,"权限不足安装失败",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The download runs off the main thread, recomputes the screen width and uses whatever
            // page is current at that moment.
            new Thread() {
                @Override
                public void run() {
                    try {
                        WindowManager wm = (WindowManager) ContentImageActivity.this.getSystemService(Context.WINDOW_SERVICE);
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        wm.getDefaultDisplay().getMetrics(outMetrics);
                        DonwloadSaveImg.donwloadImg(ContentImageActivity.this,Urls.get(currentPosition)+"?x-oss-process=image/resize,w_"+outMetrics.widthPixels);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }
}
