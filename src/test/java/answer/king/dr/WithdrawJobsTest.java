/*
 * Drives the wallet page, its dialogs and the withdrawal history through the real activities
 * against the server replacement. Each test makes a fresh server user and earns coins or uses up
 * the new-user option through direct server calls. It then taps the page's views and checks the
 * dialogs, toasts and reloaded texts. userPause sits before taps that send requests, because the
 * app's client drops a repeat of a URL within a second. Activities opened with open are destroyed
 * after each test by closeAll.
 */
package answer.king.dr;

import static answer.king.dr.ShellSupport.*;
import static answer.king.dr.WdLoginSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.rg.redgroup.viewmodel.RedPacketViewModel;
import answer.king.dr.wd.activity.WdMainActivity;
import answer.king.dr.wd.activity.WdRecordActivity;
import answer.king.dr.wd.manager.WithdrawManager;

import apiserver.ApiServer;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdrawals from the wallet page against the server replacement: the login it asks for, the
 * server's answer and what the user then sees, binding the phone, and the history pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WithdrawJobsTest {

    /**
     * One server for the whole class; each test isolates itself with its own freshUser.
     */
    @BeforeClass
    public static void server() {
        startServer();
    }

    /** Frames run as the clock moves, so the screens' endless animations don't hold up the looper. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void closeScreens() {
        // Destroys every opened screen, so a wallet left from one test can't react to the next
        // test's events.
        closeAll();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // The decor view is searched, so ids anywhere in the window are found, not just in the
        // content view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The showing dialog that holds a view with this id, or null. */
    private static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Fails with the id's resource name after 15 s; the extra 300 ms lets the dialog finish laying
     * out before it is found again and returned.
     */
    private static Dialog awaitDialogWith(int id) {
        assertTrue("dialog with " + app().getResources().getResourceEntryName(id),
                runUntil(() -> dialogWith(id) != null, 15_000));
        run(300);
        return dialogWith(id);
    }

    private static WdMainActivity openWallet() {
        Intent intent = new Intent(app(), WdMainActivity.class).putExtra("from_source", "mypage");
        WdMainActivity wallet = open(WdMainActivity.class, intent);
        // An empty coin tip means the page has not received its data yet.
        assertTrue("wallet data", runUntil(() -> !text(wallet, R.id.tv_coin_tip).isEmpty(), 15_000));
        return wallet;
    }

    @Test
    public void withdrawalSucceedsAfterTheLoginItAsksFor() {
        freshUser();
        call(api().newUserCoins(body("data", "", "type", "new_user")));
        // A right answer: 120 coins and 0.3 yuan of cash, which the home page keeps on the device.
        call(api().answer(body("question_id", 1, "answer", "北京")));
        HomeStepInfo[] home = new HomeStepInfo[1];
        // The Kotlin callback must return Unit; storing the info into the array ends the wait
        // below.
        new RedPacketViewModel().getStepCoinInfo(app(), false, info -> {
            home[0] = info;
            return Unit.INSTANCE;
        });
        assertTrue(runUntil(() -> home[0] != null, 10_000));
        WdMainActivity wallet = openWallet();
        // 3000 new-user coins plus the 120 from the right answer gives 3120.
        assertEquals("3120金币", text(wallet, R.id.tv_coin_tip));
        assertEquals("0.3元", text(wallet, R.id.tv_coin_label));
        // What the cash lacks of the 300 yuan goal, to the fen.
        assertTrue(text(wallet, R.id.tv_money_label), text(wallet, R.id.tv_money_label).contains("299.7元"));
        assertFalse(CommonUtils.isLogin());

        // Not logged in: the tap logs in with WeChat, then the withdrawal goes on by itself.
        userPause();
        wallet.findViewById(R.id.tv_withdrawal_submit).performClick();
        Dialog success = awaitDialogWith(R.id.tv_submit);
        assertTrue(CommonUtils.isLogin());
        assertEquals("0.3", text(success, R.id.tv_money));
        assertEquals("还有0.3元红包待提现", text(success, R.id.tv_balance));
        // The WeChat login done during the tap shows up on the server as wx_bind 1.
        assertEquals(1, ((Number) userInfo().get("wx_bind")).intValue());
        // 3000 coins paid out, 500 given on top of the first withdrawal; the page is reloaded.
        assertEquals(620, coins());
        assertTrue(runUntil(() -> "620金币".equals(text(wallet, R.id.tv_coin_tip)), 10_000));
        // With the 0.3 option used, the page moves on to offering 1 yuan.
        assertEquals("1元", text(wallet, R.id.tv_coin_label));
    }

    @Test
    public void withdrawalRefusedForCoinsShowsTheShortfall() {
        freshUser();
        WdMainActivity wallet = openWallet();
        assertEquals("0金币", text(wallet, R.id.tv_coin_tip));

        userPause();
        wallet.findViewById(R.id.tv_withdrawal_submit).performClick();
        Dialog result = awaitDialogWith(R.id.tv_desc3);
        assertEquals("0.3元", text(result, R.id.tv_amount));
        // With 0 coins the shortfall is 3000 - 0 = 3000.
        assertEquals("您的金币余额不足 距提现还差3000金币", text(result, R.id.tv_desc3));
        // The got-it row appears only after a delay, so the clock is run 7 s before it is checked.
        run(7000);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_got_it).getVisibility());
        assertEquals("快速领取金币", text(result, R.id.tv_got_it));
        assertNull("no success popup", dialogWith(R.id.tv_submit));
        assertEquals(0, coins());
    }

    @Test
    public void serverRefusalShowsItsMessageAndNoSuccessPopup() {
        freshUser();
        call(api().newUserCoins(body("data", "", "type", "new_user")));
        WdMainActivity wallet = openWallet();
        // The new-user 0.3 option is used elsewhere while the page still offers it.
        assertEquals(62014, call(api().withdraw(body("type", 1, "money", 0.3))).getCode());

        userPause();
        wallet.findViewById(R.id.tv_withdrawal_submit).performClick();
        assertTrue(runUntil(() -> ShadowToast.showedToast("新人专享提现已使用"), 15_000));
        run(1000);
        assertNull("no success popup", dialogWith(R.id.tv_submit));
        assertTrue("page reloaded", runUntil(() -> "1元".equals(text(wallet, R.id.tv_coin_label)), 10_000));
        // 3000 new-user coins, minus 3000 paid by the direct withdrawal, plus the 500 bonus, gives
        // 500.
        assertEquals(500, coins());
    }

    @Test
    public void guideWithdrawalRefusedForCoinsCountsTheShortfallFromTheCoins() {
        freshUser();
        call(api().answer(body("question_id", 1, "answer", "北京")));
        int coins = coins();
        assertTrue(coins > 0 && coins < 3000);
        // The coins as the home page keeps them on the device.
        HomeStepInfo local = new HomeStepInfo().getData();
        // The guide dialog reads coins from the device copy, not the server; writing the server's
        // count keeps the two equal.
        local.integral = coins;
        local.addData();
        WdMainActivity wallet = openWallet();

        WithdrawManager.getInstance().showConfirmInfoDialog(wallet);
        run(300);
        click(awaitDialogWith(R.id.ll_video_submit), R.id.ll_video_submit);
        Dialog result = awaitDialogWith(R.id.tv_desc3);
        // The shortfall is computed from the stored coins, e.g. 120 coins gives 2880.
        assertEquals("您的金币余额不足 距提现还差" + (3000 - coins) + "金币", text(result, R.id.tv_desc3));
        assertNull(dialogWith(R.id.tv_submit));
    }

    @Test
    public void leavingDuringTheAutoWithdrawalEndsTheAtmMode() {
        freshUser();
        call(api().newUserCoins(body("data", "", "type", "new_user")));
        WdMainActivity wallet = openWallet();
        // doSubmit reads the amount from CommonConfig.money, so it is set first.
        CommonConfig.money = 0.3;
        // As the answer page's withdraw privilege submits it.
        WithdrawManager.getInstance().doSubmit(10013, 10013, "f_wdsubmit");
        assertTrue(runUntil(() -> CommonConfig.isATM, 10_000));
        wallet.finish();
        // Ten seconds after the page is finished, the ATM flag must be off again.
        run(10_000);
        assertFalse(CommonConfig.isATM);
    }

    @Test
    public void bindingThePhoneLetsTheWithdrawalThrough() {
        freshUser();
        call(api().newUserCoins(body("data", "", "type", "new_user")));
        // Uses up the new-user option, so the page's next amount is 1 yuan.
        call(api().withdraw(body("type", 1, "money", 0.3)));
        // Seventy right answers plus their level-up rewards bring the coins to at least 10000, the
        // cost of 1 yuan seen below.
        answerAndLevelUp(70);
        int coins = coins();
        assertTrue(coins >= 10000);
        WdMainActivity wallet = openWallet();
        assertEquals("1元", text(wallet, R.id.tv_coin_label));

        // Above the new-user amount the server wants a bound phone first.
        userPause();
        wallet.findViewById(R.id.tv_withdrawal_submit).performClick();
        Dialog bind = awaitDialogWith(R.id.edit_phone_number);
        String phone = "13800138000";
        ((EditText) bind.findViewById(R.id.edit_phone_number)).setText(phone);
        userPause();
        click(bind, R.id.tv_send_phone_code);
        assertTrue("count-down", runUntil(() -> text(bind, R.id.tv_send_phone_code).endsWith("s后重新获取"), 10_000));
        assertFalse(bind.findViewById(R.id.tv_send_phone_code).isEnabled());
        // The code the server sent to this number, read straight from the server replacement.
        String code = ApiServer.lastSmsCode(phone);
        assertNotNull(code);

        ((EditText) bind.findViewById(R.id.edit_code)).setText("1");
        userPause();
        click(bind, R.id.tv_bind_phone_commit);
        assertTrue(runUntil(() -> ShadowToast.showedToast("验证码错误或已过期"), 10_000));
        assertTrue(bind.isShowing());

        ((EditText) bind.findViewById(R.id.edit_code)).setText(code);
        userPause();
        click(bind, R.id.tv_bind_phone_commit);
        assertTrue(runUntil(() -> !bind.isShowing(), 10_000));
        assertTrue(ShadowToast.showedToast("手机号绑定成功，请重新操作提现"));
        assertEquals(1, ((Number) userInfo().get("phone_bind")).intValue());

        userPause();
        wallet.findViewById(R.id.tv_withdrawal_submit).performClick();
        Dialog success = awaitDialogWith(R.id.tv_submit);
        assertEquals("1", text(success, R.id.tv_money));
        // The 1 yuan withdrawal costs exactly 10000 coins.
        assertEquals(coins - 10000, coins());
    }

    @Test
    public void historyLoadsItsSecondPage() {
        freshUser();
        answerAndLevelUp(70);
        for (int i = 0; i < 5; i++) {
            assertEquals(200, call(api().quizReward(body("data", "", "type", 2))).getCode());
        }
        call(api().newUserCoins(body("data", "", "type", "new_user")));
        // The direct withdrawal adds the history's one minus row, shown first.
        call(api().withdraw(body("type", 1, "money", 0.3)));
        // 6 level-up rewards, 5 answer red packets, 1 withdrawal: 12 rows, 10 a page

        Intent intent = new Intent(app(), WdRecordActivity.class).putExtra("from_source", "mypage");
        WdRecordActivity history = open(WdRecordActivity.class, intent);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Ten rows is the first page; the total line reads 0.30 from the single withdrawal.
        assertTrue("first page", runUntil(() -> list.getAdapter().getItemCount() == 10, 15_000));
        assertEquals("累计提现0.30元", text(history, R.id.tv_amount));
        run(300);
        View first = list.getLayoutManager().findViewByPosition(0);
        // The withdrawal row shows a minus amount in dark grey, and reward rows show a plus in
        // red.
        assertEquals("-0.30", text(first, R.id.tv_money));
        assertEquals(app().getColor(R.color.color_333333), ((TextView) first.findViewById(R.id.tv_money)).getCurrentTextColor());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertTrue(text(second, R.id.tv_money).startsWith("+"));
        assertEquals(app().getColor(R.color.color_F35E4E), ((TextView) second.findViewById(R.id.tv_money)).getCurrentTextColor());

        // Scrolling far past the end triggers the load of the next page, which brings 12 rows.
        list.scrollBy(0, 100_000);
        assertTrue("second page", runUntil(() -> list.getAdapter().getItemCount() == 12, 15_000));
        run(500);
        // A second scroll to the end must add nothing, as the two pages hold all 12 rows.
        list.scrollBy(0, 100_000);
        run(2000);
        assertEquals("no third page", 12, list.getAdapter().getItemCount());
    }
}
