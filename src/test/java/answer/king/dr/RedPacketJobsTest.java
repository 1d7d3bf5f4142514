package answer.king.dr;

import static answer.king.dr.ShellSupport.*;
import static answer.king.dr.WdLoginSupport.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import answer.king.dr.base.bean.SendRewardType;
import answer.king.dr.base.bean.SignSuccessInfo;
import answer.king.dr.base.bean.SysInfo;
import answer.king.dr.base.utils.FormatUtils;
import answer.king.dr.rg.R;
import answer.king.dr.rg.redgroup.RedPacketChatActivity;
import answer.king.dr.rg.redgroup.bean.RedPacketChatItemData;
import answer.king.dr.rg.redgroup.dialog.SignSendRewardDialog;
import answer.king.dr.rg.sign.network.SignRep;

import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Red packets and sign-in against the server replacement: a packet opened in the group chat and
 * claimed through the rewarded video, the count-down packet before its time, and the daily
 * sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public class RedPacketJobsTest {

    @BeforeClass
    public static void server() {
        startServer();
    }

    @Before
    public void setUp() {
        BaseCommonUtil.init(app(), false);
        // TEMP(rg): until the root mapper lists the rg mapper
        try {
            java.lang.reflect.Field f = androidx.databinding.DataBindingUtil.class.getDeclaredField("sMapper");
            f.setAccessible(true);
            ((androidx.databinding.MergedDataBinderMapper) f.get(null)).addMapper((androidx.databinding.DataBinderMapper)
                    Class.forName("answer.king.dr.rg.DataBinderMapperImpl").getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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

    private static RedPacketChatActivity openChat() {
        Intent intent = new Intent(app(), RedPacketChatActivity.class).putExtra("fromType", "2");
        return Robolectric.buildActivity(RedPacketChatActivity.class, intent).setup().get();
    }

    /** The header's coin text: the B version shows it with its cash value, the A version plain. */
    private static String coinHeader(RedPacketChatActivity chat) {
        View root = chat.getWindow().getDecorView();
        return new SysInfo().getData().isStartBVersion() ? text(root, R.id.tv_coin_b_price)
                : text(root, R.id.tv_with_draw_coin);
    }

    private static String coinText(int coins) {
        return new SysInfo().getData().isStartBVersion() ? FormatUtils.getInstance().getIntegralMsg(coins)
                : String.valueOf(coins);
    }

    @Test
    public void packetOpenedInTheChatIsClaimedAndItsCoinsShown() {
        freshUser();
        // Every packet drawn is a small one, the kind paid after a rewarded video.
        SysInfo sys = new SysInfo().getData();
        sys.group_gold_type_weight = "100,0,0";
        sys.addData();

        RedPacketChatActivity chat = openChat();
        assertTrue("coins", runUntil(() -> coinText(0).equals(coinHeader(chat)), 15_000));
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        // The scripted chat: the server's members and messages, a packet in every five rows.
        assertTrue("chat", runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 11, 15_000));
        run(500);
        for (int i = 0; i < list.getChildCount(); i++) System.out.println("ROW " + i + " " + list.getChildAt(i).findViewById(R.id.cls_red_box) + " h=" + list.getChildAt(i).getHeight());
        System.out.println("ITEMS " + list.getAdapter().getItemCount() + " children " + list.getChildCount() + " h=" + list.getHeight());
        View packet = null;
        for (int i = 0; i < list.getChildCount() && packet == null; i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.cls_red_box) != null) {
                packet = row.findViewById(R.id.cls_red_box);
            }
        }
        assertNotNull("a packet row", packet);
        assertEquals("", text((View) packet.getParent().getParent(), R.id.text_state));
        packet.performClick();

        assertTrue(runUntil(() -> dialogWith(R.id.img_btn) != null, 5_000));
        dialogWith(R.id.img_btn).findViewById(R.id.img_btn).performClick();
        // The video is shown and watched; the claim's result lists who took a packet, the user first.
        assertTrue("result", runUntil(() -> dialogWith(R.id.tv_add_price) != null, 20_000));
        Dialog result = dialogWith(R.id.tv_add_price);
        int coins = coins();
        assertTrue(coins > 0);
        assertEquals(coins + "金币", text(result.getWindow().getDecorView(), R.id.tv_add_price));
        RecyclerView users = result.findViewById(R.id.recyclerview);
        run(500);
        assertTrue(users.getAdapter().getItemCount() >= 1);
        assertEquals(coins + "金币", text(users.getChildAt(0), R.id.text_coin_num));

        // Closing it marks the packet taken and shows the new total in the header.
        result.findViewById(R.id.iv_close_dialog).performClick();
        assertTrue("header", runUntil(() -> coinText(coins).equals(coinHeader(chat)), 15_000));
        assertTrue(runUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(R.id.text_state) != null && "已领取".equals(text(row, R.id.text_state))) {
                    return true;
                }
            }
            return false;
        }, 5_000));
        assertEquals(1, new SysInfo().getData().group_receive_count);
    }

    @Test
    public void countDownPacketIsRefusedBeforeItsTime() {
        freshUser();
        RedPacketChatActivity chat = openChat();
        // A new user's box is open at once.
        View box = chat.findViewById(R.id.red_box_container);
        assertTrue("box", runUntil(() -> box.getVisibility() == View.VISIBLE, 15_000));

        // The count-down packet, claimed after its video.
        new SignSendRewardDialog(chat, 0, SendRewardType.home_count_down_red_packet.getType(), 0, 0, "", null, null).show();
        assertTrue("claimed", runUntil(() -> coins() > 0, 20_000));
        int coins = coins();

        // Opened again, the box waits for the next packet and counts down to it.
        RedPacketChatActivity again = openChat();
        TextView countDown = again.findViewById(R.id.text_red_box_count_down);
        assertTrue("count-down", runUntil(() -> countDown.getText().toString().matches("(09|10):\\d\\d"), 15_000));
        assertEquals(View.GONE, again.findViewById(R.id.red_box_container).getVisibility());

        // Claiming before its time is refused and pays nothing.
        ShadowToast.reset();
        new SignSendRewardDialog(again, 0, SendRewardType.home_count_down_red_packet.getType(), 0, 0, "", null, null).show();
        assertTrue(runUntil(() -> ShadowToast.showedToast("红包还没到时间哦"), 20_000));
        assertEquals(coins, coins());
    }

    @Test
    public void secondSignInTheSameDayIsRefused() {
        freshUser();
        List<BaseResponse<SignSuccessInfo>> replies = new ArrayList<>();
        OnServerResponseListener<SignSuccessInfo> listener = new OnServerResponseListener<SignSuccessInfo>() {
            @Override
            public void success(int what, BaseResponse<SignSuccessInfo> response) {
                replies.add(response);
            }

            @Override
            public void error(int what, BaseResponse response) {
                fail("sign-in failed: " + response.getMessage());
            }
        };
        SignRep.Companion.getInstance().toSign(app(), "", listener);
        assertTrue(runUntil(() -> replies.size() == 1, 10_000));
        assertEquals(200, replies.get(0).getCode());
        assertEquals(100, (int) replies.get(0).getData().getReward_num());
        assertEquals(100, coins());

        SignRep.Companion.getInstance().toSign(app(), "", listener);
        assertTrue(runUntil(() -> replies.size() == 2, 10_000));
        assertEquals(60120, replies.get(1).getCode());
        assertEquals("今天已经签到过了", replies.get(1).getMessage());
        assertEquals(100, coins());
    }
}
