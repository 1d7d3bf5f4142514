package answer.king.dr.rg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import answer.king.dr.base.bean.SendRewardType;
import answer.king.dr.rg.databinding.IncludeCoinProgressLayoutBinding;
import answer.king.dr.rg.databinding.NewRedPacketSuccessEnterLayoutBinding;
import answer.king.dr.rg.newredp.view.WaveOutBgLayout;
import answer.king.dr.rg.redgroup.RedGroupActivity;
import answer.king.dr.rg.redgroup.RedPacketChatActivity;
import answer.king.dr.rg.redgroup.RedPacketFragment;
import answer.king.dr.rg.redgroup.bean.RedPacketFakeUser;
import answer.king.dr.rg.redgroup.dialog.RedGroupDialog;
import answer.king.dr.rg.redgroup.dialog.RedGroupSuccessDialog;
import answer.king.dr.rg.redgroup.dialog.SignSendRewardDialog;

import com.xlhd.basecommon.utils.BaseCommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp")
public class RgScratchTest {
    static void shot(String name, android.view.View decor) throws Exception {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas c = new android.graphics.Canvas(b);
        c.drawColor(android.graphics.Color.WHITE);
        decor.draw(c);
        new java.io.File("/tmp/rg/shots").mkdirs();
        try (java.io.FileOutputStream o = new java.io.FileOutputStream("/tmp/rg/shots/" + name + ".png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
    }

    @Test
    public void scratch() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        BaseCommonUtil.init(app, false);
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        java.lang.reflect.Field f = androidx.databinding.DataBindingUtil.class.getDeclaredField("sMapper");
        f.setAccessible(true);
        ((androidx.databinding.MergedDataBinderMapper) f.get(null)).addMapper((androidx.databinding.DataBinderMapper)
                Class.forName("answer.king.dr.rg.DataBinderMapperImpl").getDeclaredConstructor().newInstance());

        ActivityController<RedGroupActivity> c = Robolectric.buildActivity(RedGroupActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Fragment fr = c.get().getSupportFragmentManager().findFragmentById(R.id.fl_layout);
        assertTrue(fr instanceof RedPacketFragment);
        c.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        fr = c.get().getSupportFragmentManager().findFragmentById(R.id.fl_layout);
        assertTrue(fr instanceof RedPacketFragment);
        System.out.println("close visible after recreate: " + fr.getView().findViewById(R.id.img_close).getVisibility());

        RedPacketChatActivity chat = Robolectric.buildActivity(RedPacketChatActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        shot("group", c.get().getWindow().getDecorView());
        shot("chat", chat.getWindow().getDecorView());
        new RedGroupDialog(chat, "x", () -> {}, () -> {}).show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shot("open", org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ArrayList<RedPacketFakeUser> users = new ArrayList<>();
        users.add(new RedPacketFakeUser(null, "a"));
        users.add(new RedPacketFakeUser(null, "b"));
        new RedGroupSuccessDialog(chat, "0", 120, true, 0.2f, null).setData(users).setTitle(users.get(1)).show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        shot("success", org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        new RedGroupSuccessDialog(chat, "3", 0, false, 0f, null).setData(users).show();
        new SignSendRewardDialog(chat, 0, SendRewardType.RED_GROUP.getType(), 0, 0, "", null, null).show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_send_reward) != null) { System.out.println("send showing=" + d.isShowing()); shot("send", d.getWindow().getDecorView()); }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        new WaveOutBgLayout(chat).startAnim();
        IncludeCoinProgressLayoutBinding.inflate(LayoutInflater.from(chat));
        NewRedPacketSuccessEnterLayoutBinding.inflate(LayoutInflater.from(chat));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }
}
