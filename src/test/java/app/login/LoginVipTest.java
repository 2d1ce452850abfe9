/*
 * Drives login and the VIP centre through the real activities under Robolectric against
 * BackendStandIn, which each test starts with no user signed in. Shared helpers log in by one-key
 * login, open the mine tab and open the VIP centre. Each helper polls with await until the
 * asynchronous network work shows on screen or in UserManager. The tests check the saved user, the
 * agreement gate, the products and promotions shown, the free claim's error toast, and a VIP
 * user's purchase from the picker through the pay dialog to the order body the server received.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.avatar.UserManager;
import app.dialog2.PayVipDialog;
import app.mine.MineFragment;

import com.garrera.guitok.R;
import com.garrera.guitok.bean.MineRootHeaderModel;
import com.garrera.guitok.databinding.ActivityVipBinding;
import com.garrera.guitok.fun.MainActivity;
import com.garrera.guitok.fun.home.VipActivity;
import com.garrera.guitok.fun.login.LoginActivity;
import com.garrera.guitok.fun.login.OneKeyLoginActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendStandIn;

/** Login and the VIP centre against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginVipTest {

    /**
     * Runs before every test: it starts the server and logs out, so a user signed in by an earlier
     * test does not carry over.
     */
    @Before
    public void server() throws Exception {
        BackendStandIn.start();
        UserManager.getInstance().logout();
    }

    /**
     * Polls up to 250 times. Each pass advances the main looper's clock by 50 ms and sleeps 10 ms
     * of real time so background calls can answer. That allows at most 12.5 s of looper time and
     * about 2.5 s of real sleep before failing with "timed out".
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Checks once more after the loop, so a condition that turns true on the last pass still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The app's own login: the login screen, the agreement ticked, one-key login with this phone's SIM (seeded user u1). */
    public static void login() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement box must be ticked first; loginWithoutTheAgreementIsRefused shows that
        // without it no activity starts.
        login.findViewById(R.id.iv_agreement).performClick();
        login.findViewById(R.id.tv_one_key_login).performClick();
        // Robolectric only records started activities, so the recorded intent is used to build
        // OneKeyLoginActivity here by hand.
        Intent next = shadowOf(login).getNextStartedActivity();
        Robolectric.buildActivity(OneKeyLoginActivity.class, next).setup();
        await(() -> UserManager.getInstance().isLoggedIn());
    }

    public static <T> T mineTab(Class<T> type) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting position 3 of the bottom bar shows the wanted fragment; idling the looper lets
        // its transaction commit so the fragment can be found.
        main.getBinding().bar.setSelectPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws NoSuchElementException when no attached fragment has the type, which fails
        // the test at once.
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void oneKeyLoginSignsInAndTheMineTabShowsTheUser() throws Exception {
        login();
        assertEquals("u1", UserManager.getInstance().getPk());
        // The profile fields of the login answer are kept (seeded registerDays of u1).
        assertEquals(12, UserManager.getInstance().getUserInfo().getRegisterDays());
        // The saved user reads back as MyApp reads it at the next start.
        assertEquals("u1", new com.google.gson.Gson().fromJson((String) app.media.Preferences.get("key_user_info", ""), com.garrera.guitok.bean.UserInfo.class).getUid());
        MineFragment mine = mineTab(MineFragment.class);
        // The header model is item 0; once it holds a non-null user, its load from the server has
        // finished.
        await(() -> !mine.items.isEmpty() && ((MineRootHeaderModel) mine.items.get(0)).getUser() != null);
        assertEquals(UserManager.getInstance().getUserInfo().getNick(), ((MineRootHeaderModel) mine.items.get(0)).getUser().getNick());
    }

    @Test
    public void loginWithoutTheAgreementIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_one_key_login).performClick();
        // No started intent and a toast instead: the unticked agreement stops login before
        // OneKeyLoginActivity is opened.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("请勾选同意后再进行登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    static VipActivity vip() throws InterruptedException {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Ready once the adapter holds three items from the server's answer and userInfo has been
        // filled in.
        await(() -> vip.getAdapter().getItemCount() == 3 && vip.userInfo != null);
        return vip;
    }

    @Test
    public void theVipCentreShowsTheServersProductsAndPromotions() throws Exception {
        login();
        VipActivity vip = vip();
        // Item 0 must be a promotion carrying the seeded head, and the picker preselects product
        // p1.
        assertEquals("免费领30天会员", ((com.garrera.guitok.bean.VipInfoBean.Promotion) vip.getAdapter().getItems().get(0)).getHead());
        assertEquals("p1", vip.getBinding().buyVipView.getCurrentProductsPK());
    }

    @Test
    public void theFreeVipClaimShowsTheServersAnswer() throws Exception {
        login();
        VipActivity vip = vip();
        vip.getBinding().tvToBeVip.performClick();
        // The claim is refused with a toast until ivCheck ticks the member agreement; the second
        // tap reaches the server, whose failure text comes back as a toast.
        assertEquals("请先阅读并同意会员协议", ShadowToast.getTextOfLatestToast());
        vip.getBinding().ivCheck.performClick();
        vip.getBinding().tvToBeVip.performClick();
        await(() -> "参与失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A user with VIP days (granted by the test itself) opens the VIP centre from the home tab. */
    @Test
    public void aVipUserSeesTheirDaysAndAPurchaseFromThePickerEndsUnpaid() throws Exception {
        // Grants u2 thirty days on the server and saves a local user that holds only its pk, so
        // the days shown can only come from the server's answer.
        BackendStandIn.setVipDays("u2", 30);
        UserManager.getInstance().saveUserInfo(new com.google.gson.Gson().fromJson("{\"pk\":\"u2\"}", com.garrera.guitok.bean.UserInfo.class), false);
        // The finally block logs u2 out even when an assertion fails, so later tests start signed
        // out.
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.ivVip).performClick();
            VipActivity vip = Robolectric.buildActivity(VipActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            await(() -> vip.getAdapter().getItemCount() == 3 && vip.userInfo != null);
            ActivityVipBinding screen = vip.getBinding();
            // The days, the expiry and the picker show; the free claim is gone.
            assertTrue(screen.clUser.isShown() && screen.buyVipView.isShown() && !screen.clNotVip.isShown());
            assertEquals("剩余30天", screen.tvVipDays.getText().toString());
            // The expiry is today plus the thirty granted days, so the expected text follows the
            // date the test runs on.
            assertEquals(LocalDate.now().plusDays(30) + "到期", screen.tvExpire.getText().toString());
            // The picker's second product (45.00) puts its price on the buy button, which opens the pay dialog with it.
            screen.buyVipView.findViewById(R.id.ll_vip_item_2).performClick();
            // Choosing the second product puts its 45.00 price on the buy button as ¥45, without
            // the trailing zeros.
            assertEquals("¥45", screen.tvToBeVip.getText().toString());
            screen.tvToBeVip.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PayVipDialog pay = (PayVipDialog) ShadowDialog.getLatestDialog();
            assertTrue(pay.isShowing());
            assertEquals("45", pay.binding.tvPrice.getText().toString());
            assertEquals("立即支付", pay.binding.tvPay.getText().toString());
            // Paying orders that product; WeChat isn't installed here, and the user has no new days.
            pay.binding.rlOptionTwo.performClick();
            pay.binding.tvPay.performClick();
            await(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
            List<com.google.gson.JsonObject> orders = BackendStandIn.bodiesOf("createVipOrder");
            // The last createVipOrder body must carry p2, the product chosen in the picker.
            assertEquals("p2", orders.get(orders.size() - 1).get("productPk").getAsString());
            // Counts the fetchUserInfo calls before the refresh, so the wait below needs a new
            // call rather than an earlier one.
            int fetched = BackendStandIn.bodiesOf("fetchUserInfo").size();
            vip.refreshVipInfo();
            await(() -> BackendStandIn.bodiesOf("fetchUserInfo").size() > fetched);
            // The extra 200 ms of looper time lets the fetched answer reach the screen after the
            // request has been seen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The days stay at 30: the unpaid order added none.
            assertEquals(30, vip.userInfo.getSheetPlusDays());
            assertEquals("剩余30天", screen.tvVipDays.getText().toString());
        } finally {
            UserManager.getInstance().logout();
        }
    }
}
