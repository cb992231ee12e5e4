/*
 * Covers the login screen and how a saved login is restored at start. When a login succeeds, the
 * token is stored under "wc_token" and copied into UrlContent.TOKEN and the Bearer Authorization
 * header, and the user's code, branch and role flags are copied into other UrlContent statics. The
 * openLogin helper starts MainActivity with no saved token, which opens LoginActivity, then waits
 * for the branch list to fill tv_branch. The other tests cover the branch picker, local input
 * checks, refusals from the server, the case with no branches, the password toggle and the links
 * to other screens.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.lanvalor.wuche_shipper.AppTestSupport;
import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestSupport {

    private LoginActivity openLogin() throws Exception {
        // With no saved token, MainActivity starts LoginActivity at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final LoginActivity login = next(main, LoginActivity.class);
        // tv_branch is empty until the branch list has been answered; the first branch is then
        // preselected.
        waitUntil(() -> login.tv_branch.getText().length() > 0);
        return login;
    }

    private void fill(LoginActivity login, String phone, String password, boolean agreed) {
        login.et_phone.setText(phone);
        login.et_password.setText(password);
        login.checkbox.setChecked(agreed);
    }

    @Test
    public void startRestoresSavedTokenAndEntriesOpenScreens() throws Exception {
        MainActivity main = startLoggedIn();
        String token = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "wc_token", "");
        // The token saved by startLoggedIn must reach both UrlContent.TOKEN and the shared request
        // headers, and MainActivity must not start the login screen.
        assertEquals(token, UrlContent.TOKEN);
        assertEquals("Bearer " + token, BasesActivity.mHeaders.get("Authorization"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        openEntry(main, "登录", LoginActivity.class);
    }

    @Test
    public void loginWithPickedBranchSavesTokenAndFillsUserInfo() throws Exception {
        LoginActivity login = openLogin();
        assertEquals("太原分公司", login.tv_branch.getText().toString());
        click(login, R.id.ll_branch);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 in the picker is "大同分公司"; its code DT02 ends up in UrlContent.BRANCH_CODE after
        // the login.
        shadowOf(picker).clickOnItem(1);
        assertEquals("大同分公司", login.tv_branch.getText().toString());

        fill(login, "13900139000", "654321", true);
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        // The token is saved under "wc_token", the same key that startup reads back.
        String token = (String) SPUtils.get(login, "wc_token", "");
        assertFalse(token.isEmpty());
        assertEquals(token, UrlContent.TOKEN);
        assertEquals("Bearer " + token, BasesActivity.mHeaders.get("Authorization"));
        assertEquals("13900139000", UrlContent.USER_PHONE);
        // The user 13900139000 maps to SHIP0002 with flags 0, 0 and 1. The user 13800138000 yields
        // different values in the next test, which shows the flags come from each user's role
        // config.
        assertEquals("DT02", UrlContent.BRANCH_CODE);
        assertEquals("SHIP0002", UrlContent.USER_CODE);
        assertEquals("0", UrlContent.SECOND_UPLOAD_DETAIL);
        assertEquals("0", UrlContent.CHOOSE_MAP);
        assertEquals("1", UrlContent.ACCOUNTING);
    }

    @Test
    public void userRoleConfigIsRead() throws Exception {
        LoginActivity login = openLogin();
        fill(login, "13800138000", "123456", true);
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        assertEquals("0", UrlContent.ACCOUNTING);
        assertEquals("1", UrlContent.APPLY_FOR_MONEY);
        assertEquals("0", UrlContent.WITHDRAWAL_APPLICATION);
        assertEquals("1", UrlContent.SECOND_UPLOAD_DETAIL);
    }

    @Test
    public void checksAndRefusalsShowTheirToasts() throws Exception {
        LoginActivity login = openLogin();
        // The first three refusals are asserted without waiting, so they are local checks made
        // before any request. A 5-digit phone fails the phone check, a 3-digit password gives
        // "密码错误", and an unchecked agreement asks for the privacy terms.
        fill(login, "12345", "123456", true);
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.toast1), ShadowToast.getTextOfLatestToast());

        fill(login, "13800138000", "123", true);
        click(login, R.id.btn_login);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        fill(login, "13800138000", "123456", false);
        click(login, R.id.btn_login);
        assertEquals("请阅读并同意" + login.getString(R.string.privacy), ShadowToast.getTextOfLatestToast());

        fill(login, "13800138000", "999999", true);
        click(login, R.id.btn_login);
        // A well-formed but wrong password is refused by the server, so this toast needs a wait,
        // and no token is stored.
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", UrlContent.TOKEN);
    }

    @Test
    public void noBranchRefusesLogin() throws Exception {
        server.db.add("branches", new JsonArray());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = next(main, LoginActivity.class);
        // With an empty branch list nothing is preselected, and the login is refused locally once
        // the loading dialog has closed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        fill(login, "13800138000", "123456", true);
        click(login, R.id.btn_login);
        assertEquals("请选择机构", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showPasswordBoxShowsAndHidesIt() throws Exception {
        LoginActivity login = openLogin();
        login.cb_show_password.setChecked(true);
        // Checking the box swaps the masking method for one that shows the password; unchecking
        // restores masking.
        assertTrue(login.et_password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.cb_show_password.setChecked(false);
        assertTrue(login.et_password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void linksOpenForgetRegisterAndPrivacyPage() throws Exception {
        LoginActivity login = openLogin();
        // LoginActivity stays open, so each link's screen is read through next on the same
        // activity.
        click(login, R.id.tv_forget);
        ForgetActivity forget = next(login, ForgetActivity.class);
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.tv_title)).getText().toString());
        click(login, R.id.tv_register);
        next(login, RegisterActivity.class);
        click(login, R.id.tv_text);
        WebActivity web = next(login, WebActivity.class);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(UrlContent.PRIVACY_PROTOCOL_URL, url);
        // Opens a real HTTP connection to the privacy URL; the "\\A" delimiter makes Scanner
        // return the whole body as one token.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("隐私政策"));
    }
}
