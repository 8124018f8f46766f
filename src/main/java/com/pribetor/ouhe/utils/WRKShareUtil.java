/*
 * Builds WeChat share requests for text, images, music, videos and web pages, and sends them
 * through the shared App.mWxApi client. shareToWx reads a JSON entity, trims its title and
 * description, and picks one share method from its "type" field. The image, music, video and
 * web-page shares each start a new thread. On that thread decodeImage downloads the picture
 * through getImageStream and decodes it, the result is scaled to a THUMB_SIZE square,
 * bmpToByteArray encodes it as PNG, and the request is sent. Text sharing and the two install
 * checks run on the caller's thread, and each request is tagged by buildTransaction.
 */
package com.pribetor.ouhe.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.pribetor.ouhe.App;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WRKShareUtil {
    /**
     * Minimum value that getWXAppSupportAPI() must report for isWXAppSupportAPI to return true.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    /**
     * Side length in pixels of the square thumbnail; scaling ignores aspect ratio, so a non-square
     * cover is stretched to 100x100.
     */
    private static final int THUMB_SIZE = 100;

    /**
     * Shows a short toast through the application context and returns false when WeChat is not
     * installed; the share methods do not call this themselves.
     */
    public boolean isWeiXinAppInstall() {
        if (!App.mWxApi.isWXAppInstalled()) {
            Toast.makeText(App.getContext(),"请安装微信",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public boolean isWXAppSupportAPI() {
        // The install check runs first, so a missing app shows the toast and returns false before
        // any version query.
        if (!isWeiXinAppInstall())
            return false;
        return App.mWxApi.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }

    /**
     * 构造一个唯一标识
     *
     * @param type 分享的消息类型 文本、图片、声音、视频、网页
     * @return 唯一标识
     */
    public static String buildTransaction(final String type) {
        // The conditional binds looser than +, so a null type yields only the millisecond time and
        // "text" yields e.g. "text12345". Two calls with the same type in the same millisecond get
        // equal strings.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    /**
     * 分享文本消息到微信
     *
     * @param textStr 文本内容
     * @param weixinContentType 微信分享的模式 （对话或朋友圈）
     *                          微信分享有两种模式对话（WXSceneSession）或朋友圈（WXSceneTimeline）
     */
    public void shareTextToWx(String textStr, int weixinContentType) {
        // Null or empty text returns without sending anything and without feedback.
        if (textStr == null || textStr.length() == 0) {
            return;
        }

        //初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        //填写文本内容
        textObj.text = textStr;

        //用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The text doubles as the description, so the same string appears in both fields.
        msg.description = textStr;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // The scene is passed through unchecked; any int the caller gives reaches WeChat as is.
        req.scene = weixinContentType;

        // 调用api接口发送数据到微信
        App.mWxApi.sendReq(req);
    }


    /**
     * 分享一张图片给微信好友
     *
     * @param imageUrl          分享图片
     * @param weixinContentType 微信分享的模式 （对话或朋友圈）
     *                          微信分享有两种模式对话（WXSceneSession）或朋友圈（WXSceneTimeline）
     */
    public static void shareImageToWx(final String imageUrl,final String title,final String desc ,final int weixinContentType) {
        // Download, decoding and sending all happen on this new thread, so the method returns at
        // once with no result or callback.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Bitmap bmp = null;
                Bitmap original = null;
                try {
                    // Any exception from the download, the decode or the scaling is printed and
                    // leaves bmp null.
                    original = decodeImage(imageUrl);
                    bmp = Bitmap.createScaledBitmap(original, THUMB_SIZE, THUMB_SIZE, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the other card shares, an image share with no thumbnail is dropped
                // silently.
                if (bmp == null) {
                    return;
                }

                // The full-size bitmap becomes the shared image; the scaled copy only serves as
                // the preview thumbnail.
                WXImageObject imageObj = new WXImageObject(original);
                // Releases the full-size decoded bitmap once the shared object holds its data,
                // unless it is the thumbnail itself.
                if (bmp != original) {
                    original.recycle();
                }

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imageObj;
                msg.title = title;
                msg.description = desc;

                // The 100x100 thumbnail is encoded as PNG for the preview data.
                byte[] thumBytes = bmpToByteArray(bmp, true);
                msg.thumbData = thumBytes;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                req.scene = weixinContentType;

                App.mWxApi.sendReq(req);

            }
        }).start();
    }

    /**
     * 分享音乐卡片到微信，需要图片的封面，音乐的标题，音乐的描述，音乐的链接地址
     *
     * @param musicUrl          音乐的链接
     * @param weixinContentType 微信分享的模式 （对话或朋友圈）
     *                          微信分享有两种模式对话（WXSceneSession）或朋友圈（WXSceneTimeline）
     */
    public static void shareMusicToWx(final String musicUrl,final String title,final String description,final String imageUrl, final int weixinContentType) {

        //构造音乐对象
        WXMusicObject musicObject = new WXMusicObject();
        //设置音乐链接
        musicObject.musicUrl = musicUrl;

        //创建媒体消息对象
        final WXMediaMessage msg = new WXMediaMessage();
        // The message is built on the calling thread and captured by the worker, which only adds
        // the thumbnail before sending.
        msg.mediaObject = musicObject;
        //设置音乐的标题
        msg.title = title;
        //设置音乐的描述信息
        msg.description = description;

        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                try {
                    Bitmap original = decodeImage(imageUrl);
                    bmp = Bitmap.createScaledBitmap(original, THUMB_SIZE, THUMB_SIZE, true);
                    // createScaledBitmap can hand back the source itself when it already has the
                    // target size, e.g. a 100x100 cover, so recycling it then would destroy the
                    // thumbnail.
                    if (bmp != original) {
                        original.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If the cover failed, the card is still sent with null thumbData rather than
                // dropped.
                byte[] thumBytes = bmp == null ? null : bmpToByteArray(bmp, true);
                msg.thumbData = thumBytes;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("music");
                req.message = msg;
                req.scene = weixinContentType;

                App.mWxApi.sendReq(req);
            }
        }).start();

    }

    /**
     * 分享视频卡片到微信，需要图片的封面，视频的标题，视频的描述，视频的链接地址
     *
     * @param videoUrl          视频的链接
     * @param weixinContentType 微信分享的模式 （对话或朋友圈）
     *                          微信分享有两种模式对话（WXSceneSession）或朋友圈（WXSceneTimeline）
     */
    public static void shareVideoToWx(final String videoUrl,final String title,final String description,final String imageUrl, final int weixinContentType) {
        //创建视频对象
        WXVideoObject videoObject = new WXVideoObject();
        videoObject.videoUrl = videoUrl;

        //创建媒体消息对象
        final WXMediaMessage msg = new WXMediaMessage(videoObject);
        //设置视频的标题
        msg.title = title;
        // From here on the steps match the music share, except for the "video" transaction tag.
        msg.description = description;

        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                try {
                    Bitmap original = decodeImage(imageUrl);
                    bmp = Bitmap.createScaledBitmap(original, THUMB_SIZE, THUMB_SIZE, true);
                    if (bmp != original) {
                        original.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                byte[] thumBytes = bmp == null ? null : bmpToByteArray(bmp, true);
                msg.thumbData = thumBytes;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("video");
                req.message = msg;
                req.scene = weixinContentType;

                App.mWxApi.sendReq(req);
            }
        }).start();
    }

    /**
     * WEBPAGE
     * 分享一个网页连接到微信
     * @param shareUrl          分享的链接
     * @param weixinContentType 微信分享的模式 （对话或朋友圈）
     *                          微信分享有两种模式对话（WXSceneSession）或朋友圈（WXSceneTimeline）
     */
    public static void shareUrlToWx(final String shareUrl,final String title,final String description,final String imageUrl, final int weixinContentType) {
        //创建一个WXWebpageObject对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareUrl;

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage msg = new WXMediaMessage(webpageObject);
        //填写网页标题
        msg.title = title;
        //填写网页介绍
        msg.description = description;

        // Same thumbnail-then-send sequence as the music and video shares, tagged "webpage".
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                try {
                    Bitmap original = decodeImage(imageUrl);
                    bmp = Bitmap.createScaledBitmap(original, THUMB_SIZE, THUMB_SIZE, true);
                    if (bmp != original) {
                        original.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A missing or failed cover still sends the link card, just without a preview
                // image.
                byte[] thumBytes = bmp == null ? null : bmpToByteArray(bmp, true);
                msg.thumbData = thumBytes;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = weixinContentType;

                App.mWxApi.sendReq(req);
            }
        }).start();
    }

    public static void shareToWx(JSONObject entity, final Context context,final int sessionType){
        // A null entity only shows a toast through the given context; nothing is sent.
        if(entity ==null){
            Toast.makeText(context,"分享的数据为空，无法分享",Toast.LENGTH_SHORT).show();
        }else {
            String title = entity.getString("title");
            // A title longer than 512 chars is cut to its first 511, e.g. 600 becomes 511. A title
            // of exactly 512 is kept.
            if ((title!=null)&&(title.length()>512)) {
                title = title.substring(0, 511);
            }
            String desc = entity.getString("desc");
            // Likewise a description over 1024 chars keeps its first 1023, so a 1025-char text
            // becomes 1023.
            if ((desc!=null)&&(desc.length()>1024)) {
                desc = desc.substring(0, 1023);
            }
            String webpageUrl = entity.getString("link");
            // dataUrl feeds only the video and music cards, link feeds only the web-page card, and
            // imgUrl is either the cover or the shared image itself.
            String dataUrl = entity.getString("dataUrl");
            String imgUrl = entity.getString("imgUrl");



            String type = entity.getString("type");
            // A missing type maps to the empty string, so switching on a null string cannot throw.
            // Any unrecognised type, like "link", falls through to a web-page share.
            switch (type == null ? "" : type) {
                case "video":
                    shareVideoToWx(dataUrl, title, desc, imgUrl, sessionType);
                    break;
                case "music":
                    shareMusicToWx(dataUrl, title, desc, imgUrl, sessionType);
                    break;
                case "link":
                    shareUrlToWx(webpageUrl, title, desc, imgUrl, sessionType);
                    break;
                case "img":
                    // An image share ignores link and dataUrl and sends imgUrl as the picture.
                    shareImageToWx(imgUrl, title, desc, sessionType);
                    break;
                default:
                    shareUrlToWx(webpageUrl, title, desc, imgUrl, sessionType);
                    break;
            }
        }
    }

    /**
     * 获取图片图片资源返回InputStream
     *
     * @param imageUrl 图片地址
     * @return 响应码为200时返回输入流，否则返回null
     * @throws Exception
     */
    public static InputStream getImageStream(String imageUrl) throws Exception {
        // A malformed URL throws here, and the exception propagates to the caller.
        URL url = new URL(imageUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Only the connect phase is limited, to 5000 ms.
        conn.setConnectTimeout(5 * 1000);
        conn.setRequestMethod("GET");
        InputStream inputStream = null;
        // Any status other than 200 closes the connection and returns null, so callers must expect
        // a null stream.
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            inputStream = conn.getInputStream();
        } else {
            conn.disconnect();
        }
        return inputStream;
    }

    private static Bitmap decodeImage(String imageUrl) throws Exception {
        // BitmapFactory.decodeStream returns null for a null stream or data it cannot decode. So a
        // non-200 response or a bad image comes back as null here, and the caller's scaling step
        // then fails inside its own try.
        InputStream inputStream = getImageStream(imageUrl);
        try {
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            // The stream is closed even when decoding throws; a null stream from a failed response
            // is skipped.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * 把bitmap转换成PNG字节数组
     *
     * @param bmp 要转换的图片
     * @param needRecycle 未使用
     * @return PNG字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp,
                                        final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect. The bitmap is not
        // recycled here.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, and the bytes were already copied
            // into result.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
