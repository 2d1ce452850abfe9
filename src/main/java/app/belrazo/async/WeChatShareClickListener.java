/*
 * Shares a fixed web page link, with a title, a description and the launcher icon as thumbnail,
 * through the WeChat open SDK. It keeps no state, so the one shared INSTANCE serves every view.
 */
package app.belrazo.async;

import com.garrera.guitok.R;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.garrera.guitok.base.MyApp;
import com.garrera.guitok.fun.belrazo.BelraZoDetailActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public final class WeChatShareClickListener implements View.OnClickListener {

    public static final WeChatShareClickListener INSTANCE = new WeChatShareClickListener();

    @Override
    public final void onClick(View it) {
        int i = BelraZoDetailActivity.initialPage;
        // Shares the download page to a WeChat chat (scene 0) with the app logo as thumbnail.
        IWXAPI api = WXAPIFactory.createWXAPI(MyApp.Companion.getInstance(), "YOUR_WECHAT_APP_ID", true);
        // An API client is created on each tap with signature checking on, and the link object
        // below becomes the message body.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://www.share-site.example/app";
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = "\u4e0b\u8f7d\u7434\u722aApp";
        message.description = "\u5173\u4e8e\u7434\u722aApp";
        Resources resources = MyApp.Companion.getInstance().getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 is ignored for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // Recycling right after compressing is fine, because the encoded bytes already sit in the
        // stream.
        bitmap.recycle();
        byte[] bytes = stream.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the catch only satisfies the
            // checked exception.
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        message.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each tap a different transaction tag, so a response can be matched
        // to its request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = 0;
        api.sendReq(req);
    }
}
