package answer.king.dr;

import static answer.king.dr.ShellSupport.*;
import static answer.king.dr.WdLoginSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import answer.king.dr.base.bean.SendRewardType;
import answer.king.dr.base.bean.SignSuccessInfo;
import answer.king.dr.base.bean.SysInfo;
import answer.king.dr.base.utils.FormatUtils;
import answer.king.dr.rg.R;
import answer.king.dr.rg.redgroup.adapter.RedPacketChatAdapter;
import answer.king.dr.rg.redgroup.RedPacketChatActivity;
import answer.king.dr.rg.redgroup.RedPacketFragment;
import answer.king.dr.rg.redgroup.bean.RedPacketChatItemData;
import answer.king.dr.rg.redgroup.dialog.SignSendRewardDialog;
import answer.king.dr.rg.sign.network.SignRep;

import com.chad.library.adapter.base.BaseViewHolder;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.List;

/**
 * Red packets and sign-in against the server replacement: a packet opened in the group chat and
 * claimed through the rewarded video, the count-down packet before its time, the daily sign-in,
 * and the red-packet tab as Android recreates it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RedPacketJobsTest {

    @BeforeClass
    public static void server() {
        startServer();
    }

    @Before
    public void setUp() {
        // View animations run from drawing, as on a device.
        ShadowView.setUseRealViewAnimations(true);
    }

    @After
    public void tearDown() {
        ShadowView.setUseRealViewAnimations(false);
    }

    /** Lets more than a second pass, so the app's guard against repeated requests lets a call through again. */
    private static void later() {
        run(1100);
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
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
        RedPacketChatAdapter adapter = (RedPacketChatAdapter) list.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getData().size() && position < 0; i++) {
            if (adapter.getData().get(i).getItemType() == RedPacketChatItemData.RED_PACK_TYPE) {
                position = i;
            }
        }
        assertTrue("a packet in the chat", position >= 0);
        list.scrollToPosition(position);
        run(100);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View packet = row.findViewById(R.id.cls_red_box);
        assertNotNull("a packet row", packet);
        assertEquals("", text(row, R.id.text_state));
        // Claimed during the chat's opening replay, which keeps showing a row more every 1.5 s.
        RedPacketChatItemData first = adapter.getData().get(0);
        RedPacketChatItemData claimed = adapter.getData().get(position);
        packet.performClick();

        assertTrue(runUntil(() -> dialogWith(R.id.img_btn) != null, 5_000));
        dialogWith(R.id.img_btn).findViewById(R.id.img_btn).performClick();
        // The video is shown and watched; the claim's result lists who took a packet, the user first.
        assertTrue("result", runUntil(() -> dialogWith(R.id.tv_add_price) != null, 20_000));
        Dialog result = dialogWith(R.id.tv_add_price);
        String won = text(result.getWindow().getDecorView(), R.id.tv_add_price);
        assertTrue(won, won.matches("[1-9]\\d*金币"));
        int reward = Integer.parseInt(won.replace("金币", ""));
        RecyclerView users = result.findViewById(R.id.recyclerview);
        run(500);
        assertTrue(users.getAdapter().getItemCount() >= 1);
        assertEquals(won, text(users.getChildAt(0), R.id.text_coin_num));

        // Closing it marks the packet taken and shows the new total in the header: the server's.
        result.findViewById(R.id.iv_close_dialog).performClick();
        assertTrue("header", runUntil(() -> coinText(reward).equals(coinHeader(chat)), 15_000));
        later();
        assertEquals(reward, coins());
        // The chat goes on with new rows; the earlier rows and the claimed packet stay where they were.
        later();
        later();
        run(100);
        assertSame(first, adapter.getData().get(0));
        assertSame(claimed, adapter.getData().get(position));
        assertEquals("0", adapter.getData().get(position).getState());
        // The row as the list draws it now.
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        assertEquals("已领取", text(holder.itemView, R.id.text_state));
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
        run(5000);
        int coins = coins();
        assertTrue(coins > 0);

        // Opened again, the box waits for the next packet and counts down to it.
        RedPacketChatActivity again = openChat();
        TextView countDown = again.findViewById(R.id.text_red_box_count_down);
        assertTrue("count-down", runUntil(() -> countDown.getText().toString().matches("(09|10):\\d\\d"), 15_000));
        assertEquals(View.GONE, again.findViewById(R.id.red_box_container).getVisibility());

        // Claiming before its time is refused and pays nothing.
        new SignSendRewardDialog(again, 0, SendRewardType.home_count_down_red_packet.getType(), 0, 0, "", null, null).show();
        assertTrue(runUntil(() -> ShadowToast.showedToast("红包还没到时间哦"), 20_000));
        later();
        assertEquals(coins, coins());
    }

    @Test
    public void secondSignInTheSameDayIsRefused() {
        freshUser();
        List<BaseResponse<?>> replies = new ArrayList<>();
        OnServerResponseListener<SignSuccessInfo> listener = new OnServerResponseListener<SignSuccessInfo>() {
            @Override
            public void success(int what, BaseResponse<SignSuccessInfo> response) {
                replies.add(response);
            }

            @Override
            public void error(int what, BaseResponse response) {
                replies.add(response);
            }
        };
        SignRep.Companion.getInstance().toSign(app(), "", listener);
        assertTrue(runUntil(() -> replies.size() == 1, 10_000));
        assertEquals(200, replies.get(0).getCode());
        assertEquals(100, (int) ((SignSuccessInfo) replies.get(0).getData()).getReward_num());
        assertEquals(100, coins());

        // Tapped again later the same day.
        later();
        SignRep.Companion.getInstance().toSign(app(), "", listener);
        assertTrue(runUntil(() -> replies.size() == 2, 10_000));
        assertEquals(60120, replies.get(1).getCode());
        assertEquals("今天已经签到过了", replies.get(1).getMessage());
        assertEquals(100, coins());
    }

    @Test
    public void redPacketTabKeepsItsSettingWhenAndroidRecreatesIt() {
        freshUser();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RedPacketFragment(true), "tab").commitNow();
        host.recreate();
        run(500);
        RedPacketFragment tab = (RedPacketFragment) host.get().getSupportFragmentManager().findFragmentByTag("tab");
        assertNotNull(tab);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.img_close).getVisibility());
    }
}
