/*
 * Tests the personal information screen, which is reached from the main screen's "个人信息" entry. The
 * screen is kept in an ActivityController, so a test can stop and restart it and check that it
 * reloads. The tests cover showing the profile and a round avatar, picking and uploading a new
 * avatar, and logging out, which clears the token, branch and push alias before MainActivity asks
 * for a new login. The user helper returns the first server user, the account 13800138000 that
 * startLoggedIn uses, so edits to it show up on the next load.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvalor.wuche_shipper.AppTestSupport;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.logout.LogoutActivity;
import com.xu.xbase.tools.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends AppTestSupport {

    /** UserInfoActivity opened from MainActivity's entry, kept in a controller to come back to it. */
    private ActivityController<UserInfoActivity> openUserInfo(MainActivity main) throws Exception {
        // Clicks the entry, checks which activity was started, then builds that activity from the
        // same Intent so it gets the same extras.
        clickText(main.findViewById(R.id.ll_entries), "个人信息");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        // tv_phone stays empty until the profile has loaded.
        waitUntil(() -> screen.get().tv_phone.getText().length() > 0);
        return screen;
    }

    /** A PNG picture of that size, as a picker or camera leaves it. */
    private static File picture(int width, int height) throws Exception {
        File file = File.createTempFile("avatar", ".png");
        // TYPE_INT_RGB starts with all pixels zero, which gives a plain image of the given size;
        // only its shape matters to these tests.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Waits for Glide to show an avatar; cut to a circle, it is square though the picture is not. */
    private static void assertRoundAvatarShown(UserInfoActivity screen) throws Exception {
        // Glide loads the image asynchronously, so the test waits for a bitmap to be set before
        // measuring it.
        waitUntil(() -> screen.iv_header.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) screen.iv_header.getDrawable()).getBitmap();
        // The source pictures are 40x20 and 30x50, so equal sides prove the bitmap was cut to a
        // circle.
        assertEquals(shown.getWidth(), shown.getHeight());
    }

    private JsonObject user() {
        return server.db.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void showsProfileAndReloadsItOnReturn() throws Exception {
        // A local file path serves as the stored avatar, and it is set before the screen opens so
        // the first load shows it.
        user().addProperty("headImg", picture(40, 20).getPath());
        ActivityController<UserInfoActivity> screen = openUserInfo(startLoggedIn());
        UserInfoActivity info = screen.get();
        assertEquals("个人信息", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("张三", info.tv_name.getText().toString());
        assertEquals("13800138000", info.tv_phone.getText().toString());
        assertRoundAvatarShown(info);

        user().addProperty("name", "张三丰");
        // A full stop-and-restart cycle makes the screen fetch the profile again and show the new
        // name.
        screen.pause().stop().restart().start().resume();
        waitUntil(() -> "张三丰".equals(info.tv_name.getText().toString()));
    }

    @Test
    public void avatarIsPickedUploadedShownAndSaved() throws Exception {
        MainActivity main = startLoggedIn();
        UserInfoActivity info = openUserInfo(main).get();
        click(info.iv_header);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // An empty result Intent carries no data Uri, so the upload is refused with an
        // unsupported-format toast.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertEquals("上传图片失败，不支持的图片格式", ShadowToast.getTextOfLatestToast());

        click(info.iv_header);
        pick = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(30, 50))));
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The uploaded file is stored on the server under HOST + "files/", and a screen opened
        // again loads the same avatar.
        assertTrue(user().get("headImg").getAsString().startsWith(UrlContent.HOST + "files/"));
        assertRoundAvatarShown(info);

        assertRoundAvatarShown(openUserInfo(main).get());
    }

    @Test
    public void logoutAsksClearsTheLoginAndMainAsksForANewOne() throws Exception {
        // Saving the token before MainActivity is built lets its startup restore the login.
        // MainActivity is kept in a controller so it can be resumed after logout.
        SPUtils.put(RuntimeEnvironment.getApplication(), "wc_token", server.login("13800138000"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserInfoActivity info = openUserInfo(main.get()).get();
        String token = UrlContent.TOKEN;
        // Sets a branch code, a saved branch and a push alias so the test can see logout clear
        // each one. The static alias field is read by reflection with get(null).
        UrlContent.BRANCH_CODE = "TY01";
        SPUtils.put(info, "branch_code", "TY01");
        JPushInterface.setAlias(info, 100, "SHIP0001");
        Field alias = JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);

        click(info, R.id.tv_log_out);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("操作提醒", ((TextView) popup.getContentView().findViewById(R.id.tv_popup_title)).getText().toString());
        assertEquals("确定要退出当前帐号吗？", ((TextView) popup.getContentView().findViewById(R.id.tv_popup_message)).getText().toString());
        TextView confirm = popup.getContentView().findViewById(R.id.tv_confirm);
        TextView cancel = popup.getContentView().findViewById(R.id.tv_cancel);
        assertEquals("确定", confirm.getText().toString());
        assertEquals("取消", cancel.getText().toString());
        // Cancelling only closes the popup: the screen, token, saved branch and alias all stay as
        // they were.
        click(cancel);
        assertFalse(popup.isShowing());
        assertFalse(info.isFinishing());
        assertEquals(token, UrlContent.TOKEN);
        assertEquals("TY01", SPUtils.get(info, "branch_code", ""));
        assertEquals("SHIP0001", alias.get(null));

        click(info, R.id.tv_log_out);
        assertTrue(popup.isShowing());
        // Confirming clears the token in memory and in storage, resets the branch to
        // DEFAULT_BRANCH_CODE, removes the alias and finishes the screen.
        click(confirm);
        assertFalse(popup.isShowing());
        assertTrue(info.isFinishing());
        assertEquals("", UrlContent.TOKEN);
        assertEquals(UrlContent.DEFAULT_BRANCH_CODE, UrlContent.BRANCH_CODE);
        assertEquals("", SPUtils.get(info, "wc_token", ""));
        assertEquals("", SPUtils.get(info, "branch_code", ""));
        assertNull(alias.get(null));

        // Back on MainActivity with no token, the resume starts LoginActivity. A second resume
        // starts nothing, so the prompt is not repeated on every resume.
        main.pause().stop().restart().start().resume();
        next(main.get(), LoginActivity.class);
        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void rowsOpenPasswordPhoneAndCancelAccountScreens() throws Exception {
        UserInfoActivity info = openUserInfo(startLoggedIn()).get();
        // Each row's screen is identified by both its class and its title text.
        click(info, R.id.ll_modify_password);
        assertEquals("修改密码", title(next(info, ModifyPasswordActivity.class)));
        click(info, R.id.ll_phone);
        assertEquals("修改手机号", title(next(info, ModifyPhoneActivity.class)));
        click(info, R.id.tv_logout);
        assertEquals("注销账号", title(next(info, LogoutActivity.class)));
    }

    private static String title(Activity activity) {
        // Assumes the layout has a tv_title TextView; without one the call throws a
        // NullPointerException.
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }
}
